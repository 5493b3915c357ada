/*
 * Click action that finishes the owning TicketShowActivity, closing the screen and returning to
 * whatever is below it on the back stack.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class TicketShowBackAction
extends ClickAction {
    public final TicketShowActivity activity;

    public TicketShowBackAction(TicketShowActivity ticketShowActivity) {
        this.activity = ticketShowActivity;
    }

    @Override
    public final void onAction() {
        this.activity.finish();
    }
}
