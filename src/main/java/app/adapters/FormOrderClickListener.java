/*
 * Forwards a tap on a form-order card to the adapter's FormOrderListener with the position
 * captured at bind. The listener is read from the adapter on each tap, so a null listener makes
 * the tap do nothing.
 */
package app.adapters;

import listeners.ClickAction;

public final class FormOrderClickListener extends ClickAction {
    public final FormOrderAdapter.FormOrderViewHolder holder;
    public final int position;

    public FormOrderClickListener(FormOrderAdapter.FormOrderViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onAction() {

        if (holder.getAdapter().listener != null) {
            holder.getAdapter().listener.onItemClick(position);
        }
    }
}
