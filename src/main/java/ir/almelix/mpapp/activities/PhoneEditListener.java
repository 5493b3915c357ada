package ir.almelix.mpapp.activities;

import listeners.ClickAction;

/**
 * Phone card of the profile: starts the phone change (or verification).
 */
public final class PhoneEditListener extends ClickAction {
    public final EditProfileActivity activity;

    public PhoneEditListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The submit action compares the mode literally with "phone", so the string must match
        // exactly.
        EditProfileActivity.showChangeRequestDialog(activity, "phone");
    }
}
