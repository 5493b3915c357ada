package ir.almelix.mpapp.activities;

import listeners.ClickAction;

/**
 * Back button handler that simply closes the tickets screen.
 */
public final class TicketsCloseAction extends ClickAction {
    public final TicketsActivity activity;

    public TicketsCloseAction(TicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Nothing is saved or sent; the screen just finishes.
        this.activity.finish();
    }
}
