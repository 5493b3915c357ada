package ir.almelix.mpapp.libraries;

/**
 * Dialog callback whose confirm closes the launcher's activity and all below it in the task; open
 * and close do nothing.
 */
public final class ExitConfirmCallback implements DialogHelper.DialogCallback {
    public final IntentLauncher launcher;

    @Override
    public final void onOpen() {
    }

    @Override
    public final void onConfirm() {
        this.launcher.activity.finishAffinity();
    }

    @Override
    public final void onClose() {
    }

    public ExitConfirmCallback(IntentLauncher launcher) {
        this.launcher = launcher;
    }
}
