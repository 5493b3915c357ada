package ir.almelix.mpapp.activities;

import click.ClickAction;

/**
 * Reloads a ticket: replies first, then the ticket.
 */
public final class TicketRefreshTask extends ClickAction {
    public final TicketShowActivity activity;

    public TicketRefreshTask(TicketShowActivity ticketShowActivity) {
        this.activity = ticketShowActivity;
    }

    @Override
    public final void onClick() {
        // Hides the loading view before the reload starts.
        this.activity.binding.loadingView.setVisibility(8);
        TicketShowActivity.loadReplies(this.activity);
        TicketShowActivity.loadTicket(this.activity);
    }
}
