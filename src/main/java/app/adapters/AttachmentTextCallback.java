/*
 * Turns a ticket reply's decrypted attachment into a tappable download link. TicketReplyAdapter
 * hides the attachment view and starts the decryption. On success this callback shows the view,
 * styles it with the adapter's font and themed clickable colour, and sets a fixed label. A click
 * then hands the decrypted text to an IntentLauncher built from the ticket screen's container,
 * context, session and config.
 */
package app.adapters;

import android.view.View;

import ir.almelix.mpapp.activities.TicketShowActivity;
import ir.almelix.mpapp.activities.TicketShowListener;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.libraries.NativeStringParser;

import listeners.ClickAction;

import styling.TextStyler;

public final class AttachmentTextCallback implements NativeStringParser.ResultCallback {
    public final TicketReplyAdapter.ReplyViewHolder holder;

    public AttachmentTextCallback(TicketReplyAdapter.ReplyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(String decryptedText) {
        // The adapter left this view GONE during bind, so a successful decryption is the only path
        // that shows it.
        holder.binding.attachmentDl.setVisibility(View.VISIBLE);
        TextStyler.applyFont(holder.adapter.appConfig, holder.adapter.fontProvider, true, holder.binding.attachmentDl);
        holder.binding.attachmentDl.setTextColor(AppUtil.getThemedColor(holder.adapter.activity, holder.adapter.appConfig.getAppEnvironmentClickableTextsColor(), holder.adapter.isDark, 5));
        holder.binding.attachmentDl.setText("دانلود فایل ضمیمه");
        holder.binding.attachmentDl.setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                if (holder.adapter.listener != null) {
                    // The adapter's listener is typed as the empty ReplyClickListener, but it must
                    // be a TicketShowListener here or the cast throws ClassCastException on click.
                    TicketShowActivity ticketShowActivity = ((TicketShowListener) holder.adapter.listener).activity;
                    // The launcher gets the fixed code "120" with the decrypted attachment text
                    // captured from onSuccess.
                    new IntentLauncher(
                            ticketShowActivity.binding.container,
                            ticketShowActivity.context,
                            ticketShowActivity.session,
                            ticketShowActivity.rootConfig
                    ).launch("120", decryptedText);
                }
            }
        });
    }

    /**
     * Failure does nothing, so the link stays hidden as bind left it.
     */
    @Override
    public void onError(String errorMessage) {

    }
}
