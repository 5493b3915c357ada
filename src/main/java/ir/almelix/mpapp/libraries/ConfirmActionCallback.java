/*
 * When the user confirms the dialog, builds an IntentLauncher from the screen state held by the
 * given FormSubmitTask and launches action type "105" with empty data; dismissing or declining
 * does nothing.
 */
package ir.almelix.mpapp.libraries;

public final class ConfirmActionCallback implements DialogHelper.DialogCallback {
    public final FormSubmitTask viewHolder;

    public ConfirmActionCallback(FormSubmitTask viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onPositive() {
        IntentLauncher intentLauncher = new IntentLauncher(viewHolder.screen.container, viewHolder.screen.activity, viewHolder.screen.sessionManager, viewHolder.screen.rootConfig);
        intentLauncher.launch("105", "");
    }

    @Override
    public void onNegative() {

    }
}
