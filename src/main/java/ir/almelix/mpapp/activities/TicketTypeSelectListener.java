/*
 * Turns the spinner's zero-based position into TicketsActivity.currentPage by adding one, so
 * position 0 gives page 1. The title is ignored.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.AlmelixSpinner;

public final class TicketTypeSelectListener
implements AlmelixSpinner.OnItemSelectListener {
    public final TicketsActivity activity;

    public TicketTypeSelectListener(TicketsActivity ticketsActivity) {
        this.activity = ticketsActivity;
    }

    @Override
    public final void onItemSelected(int position, String title) {
        this.activity.currentPage = 1 + position;
    }
}
