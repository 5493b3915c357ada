package ir.almelix.mpapp.activities;

import listeners.ClickAction;

/**
 * Back button handler that simply closes the contact-us screen.
 */
public final class BackClickListener extends ClickAction {
    public final ContactUsActivity activity;

    public BackClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // No result is set, so a caller waiting for one receives RESULT_CANCELED.
        this.activity.finish();
    }
}
