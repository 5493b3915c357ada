/*
 * Handles a click on a post card by passing the position captured at bind time to the adapter's
 * itemClickListener. While no listener is set, the click does nothing.
 */
package app.adapters;

import listeners.ClickAction;

public final class PostClickAction2 extends ClickAction {
    public final PostListAdapter.PostViewHolder holder;
    public final int position;

    public PostClickAction2(PostListAdapter.PostViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onAction() {
        if (holder.adapter.itemClickListener != null) {
            holder.adapter.itemClickListener.onItemClick(position);
        }
    }
}
