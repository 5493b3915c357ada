/*
 * Closes the form orders list screen when the action fires, returning to the screen beneath it in
 * the back stack.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class FinishFormOrdersAction extends ClickAction
{
    public final FormOrdersListActivity activity;

    public FinishFormOrdersAction(FormOrdersListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        activity.finish();
    }
}
