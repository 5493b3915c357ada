package ir.almelix.mpapp.libraries;

/**
 * Dialog callback whose confirm closes the launcher's activity and all below it in the task; cancel
 * and dismissal do nothing.
 */
public final class ExitConfirmCallback implements DialogHelper.DialogCallback {
    public final IntentLauncher launcher;

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onPositive() {
        this.launcher.activity.finishAffinity();
    }

    @Override
    public final void onNegative() {
    }

    public ExitConfirmCallback(IntentLauncher launcher) {
        this.launcher = launcher;
    }
}
