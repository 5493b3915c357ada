/*
 * Puts a reply's decrypted text into the holder's reply view. On error nothing is set, and the
 * view keeps the empty text bind gave it.
 */
package app.adapters;

import ir.almelix.mpapp.libraries.NativeStringParser;

public final class ReplyTextCallback implements NativeStringParser.ResultCallback{
    public final TicketReplyAdapter.ReplyViewHolder holder;

    public ReplyTextCallback(TicketReplyAdapter.ReplyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(String decryptedText) {
        holder.binding.replyText.setText(decryptedText);
    }

    @Override
    public void onError(String errorMessage) {

    }
}
