/*
 * Reply click listener that holds the TicketShowActivity it was built with and declares no methods
 * of its own.
 */
package ir.almelix.mpapp.activities;

import app.adapters.TicketReplyAdapter;

public final class TicketShowListener implements TicketReplyAdapter.ReplyClickListener {
    public final TicketShowActivity activity;

    public TicketShowListener(TicketShowActivity ticketShowActivity) {
        this.activity = ticketShowActivity;
    }
}
