/*
 * A click handler for a message row that hands the message's intent type and intent data to an
 * IntentLauncher.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import storage.SessionManager;

import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.MessagesItem;
import ir.almelix.mpapp.models.RootConfig;

import listeners.ClickAction;

public final class MessageClickAction extends ClickAction {
    public final MessageAdapter.MessageViewHolder holder;
    public final MessagesItem message;

    public MessageClickAction(MessageAdapter.MessageViewHolder holder, MessagesItem message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onAction() {
        // The adapter's fields are read through the holder when the row is clicked, and a new
        // IntentLauncher is built on every click.
        RootConfig rootConfig = holder.adapter.rootConfig;
        SessionManager loginManager = holder.adapter.loginManager;
        AppCompatActivity activity = holder.adapter.activity;
        ViewGroup parent = holder.adapter.parent;
        IntentLauncher launcher =
                new IntentLauncher(parent, activity, loginManager, rootConfig);

        launcher.launch(message.getIntentType(), message.getIntentData());
    }
}
