/*
 * Back click action that closes the messages screen by finishing its activity whenever it fires.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class MessagesBackAction extends ClickAction {
    public final MessagesActivity activity;

    public MessagesBackAction(MessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.finish();
    }
}
