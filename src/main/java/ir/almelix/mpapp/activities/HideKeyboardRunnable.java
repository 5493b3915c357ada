/*
 * Closes the find-in-page bar of the activity reached through PostDelayedTask. It hides the soft
 * keyboard for the bar's text field, clears the text and hides the bar.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class HideKeyboardRunnable
implements Runnable {
    public final PostDelayedTask target;

    public HideKeyboardRunnable(PostDelayedTask postDelayedTask) {
        this.target = postDelayedTask;
    }

    @Override
    public final void run() {
        // Any exception is only printed, so a failure at an early step leaves the later steps
        // undone.
        try {
            ((InputMethodManager)this.target.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.target.activity.binding.findInPageEt.getWindowToken(), 0);
            this.target.activity.binding.findInPageEt.setText((CharSequence)"");
            this.target.activity.binding.findInPageLayout.setVisibility(View.GONE);
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
