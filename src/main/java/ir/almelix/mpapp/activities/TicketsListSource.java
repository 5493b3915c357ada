/*
 * Tickets list listener for TicketsActivity. A tap on a position looks up that ticket in the
 * shared list and starts TicketShowActivity with the ticket's id and subject, under request code
 * 111.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;

import app.adapters.TicketsRepository;
import ir.almelix.mpapp.models.Ticket;

import java.util.List;

public final class TicketsListSource implements TicketsRepository.TicketsLoadCallback {
    public final TicketsActivity activity;
    public final List tickets;

    public TicketsListSource(TicketsActivity activity, List tickets) {
        this.activity = activity;
        this.tickets = tickets;
    }

    // Opens the tapped ticket's thread; result 111 from it reloads the list.
    @Override
    public void onItemClick(int position) {
        // The position must index the same list the adapter shows, or get() throws
        // IndexOutOfBoundsException.
        Ticket ticket = (Ticket) tickets.get(position);
        Intent intent = new Intent(activity, TicketShowActivity.class);
        intent.putExtra("ticket_id", ticket.getId());
        intent.putExtra("ticket_subject", ticket.getSubject());
        activity.startActivityForResult(intent, 111);
    }
}
