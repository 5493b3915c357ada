package ir.almelix.mpapp.activities;

import listeners.ClickAction;

/**
 * Back button handler that simply closes the form order screen.
 */
public final class FormOrderCloseAction extends ClickAction {
    public final FormOrderActivity activity;

    public FormOrderCloseAction(FormOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // No result is set, so a caller waiting for one receives RESULT_CANCELED.
        this.activity.finish();
    }
}
