package ir.almelix.mpapp.activities;

import app.adapters.TicketsRepository;

import java.util.List;

/**
 * Holds the ticket list and activity for ticket load results.
 */
public final class TicketsListSource implements TicketsRepository.TicketsLoadCallback {
    public final TicketsActivity activity;
    public final List tickets;

    public TicketsListSource(TicketsActivity activity, List tickets) {
        this.activity = activity;
        this.tickets = tickets;
    }
}
