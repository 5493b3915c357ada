/*
 * Hides the ticket screen's loading view, then asks the activity to reload first its replies and
 * then the ticket itself through its static loaders.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import listeners.ClickAction;

public final class TicketRefreshTask extends ClickAction {
    public final TicketShowActivity activity;

    public TicketRefreshTask(TicketShowActivity ticketShowActivity) {
        this.activity = ticketShowActivity;
    }

    @Override
    public final void onAction() {
        this.activity.binding.loading.setVisibility(View.GONE);
        TicketShowActivity.loadReplies(this.activity);
        TicketShowActivity.loadTicket(this.activity);
    }
}
