/*
 * Click action that closes an exit dialog and, when finishAll is set, finishes the main activity
 * together with the activities below it in its task.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import ir.almelix.mpapp.activities.MainActivity;

public final class ExitAppTask extends listeners.ClickAction {

    public final Dialog dialog;
    public final DialogHelper.DialogExitListener callback;
    public final boolean finishAll;

    public ExitAppTask(Dialog dialog, MainActivity.ExitListener callback, boolean finish) {
        this.dialog = dialog;
        this.callback = callback;
        this.finishAll = finish;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
        // With no callback the task stops after the dismiss, even if finishAll is true, because
        // the activity is reached only through the callback.
        if (callback == null) return;
        if (finishAll) ((MainActivity.ExitListener) callback).activity.mainActivity.finishAffinity();
    }
}
