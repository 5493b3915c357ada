/*
 * Swipe-to-refresh listener that reloads the ticket list by calling TicketsActivity.loadTickets on
 * each pull.
 */
package ir.almelix.mpapp.activities;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class TicketsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TicketsActivity activity;

    public TicketsRefreshListener(TicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadTickets();
    }
}
