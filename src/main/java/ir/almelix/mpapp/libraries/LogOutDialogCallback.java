/*
 * Dialog callback whose positive answer opens the log-out activity for a result. A negative answer
 * or a dismiss does nothing.
 */
package ir.almelix.mpapp.libraries;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import ir.almelix.mpapp.App;
import ir.almelix.mpapp.activities.LogOutDialogActivity;

public final class LogOutDialogCallback implements DialogHelper.DialogCallback {
    public final IntentLauncher launcher;

    public LogOutDialogCallback(IntentLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        // The intent is built from the launcher's context but started from its activity, so the
        // result returns to that activity.
        Intent intent = new Intent(this.launcher.context, LogOutDialogActivity.class);
        IntentLauncher intentLauncher = this.launcher;
        ComponentActivity componentActivity = intentLauncher.activity;
        int i = App.DEFAULT_FLAG;
        // The result is delivered to that activity's result handler tagged with request code 2611.
        componentActivity.startActivityForResult(intent, 2611);
    }

    @Override
    public final void onDismiss() {
    }
}
