/*
 * Asks the system to show the soft keyboard for one EditText when run.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import colors.ThemeColors;
import viewcompat.InsetsController;
import viewcompat.ViewCompat;

public final class ShowKeyboardRunnable implements Runnable {
    public final View view;
    public final boolean forceShow;

    public ShowKeyboardRunnable(EditText editText) {
        this.view = editText;
        this.forceShow = false;
    }

    @Override
    public final void run() {
        View view = this.view;
        // The only constructor sets forceShow to false, so run goes straight to
        // InputMethodManager.showSoftInput. The controller path runs only if forceShow is set and
        // ViewCompat.h returns non-null.
        if (this.forceShow) {
            InsetsController controller = ViewCompat.h(view);
            if (controller != null) {
                controller.impl.showKeyboard();
                return;
            }
        }
        ((InputMethodManager) ThemeColors.ResourceColors.getService(view.getContext(), InputMethodManager.class)).showSoftInput(view, 1);
    }
}
