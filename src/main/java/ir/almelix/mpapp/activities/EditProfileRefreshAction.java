/*
 * Click action that hands control to the EditProfileActivity's confirmExit when it fires.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class EditProfileRefreshAction extends ClickAction {
    public final EditProfileActivity activity;

    public EditProfileRefreshAction(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.confirmExit();
    }
}
