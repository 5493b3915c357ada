package ir.almelix.mpapp.activities;

import listeners.ClickAction;

/**
 * Email card of the profile: starts the email change (or verification).
 */
public final class EmailEditListener extends ClickAction {
    public final EditProfileActivity activity;

    public EmailEditListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The "email" key picks which field the change dialog handles.
        EditProfileActivity.showChangeRequestDialog(activity, "email");
    }
}
