/*
 * On tap, finishes the activity held by the given DialogHelper; the dialog itself is not dismissed
 * here.
 */
package ir.almelix.mpapp.libraries;

import listeners.ClickAction;

/**
 * Declining the quiz leaves the locked post.
 */
public final class DialogCancelClickListener extends ClickAction {
    public final DialogHelper helper;

    public DialogCancelClickListener(DialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAction() {
        helper.activity.finish();
    }
}
