/*
 * Relays a tap on a gallery grid image to the adapter's GalleryGridListener with the position
 * captured at bind time. If no listener is set when the tap happens, it does nothing.
 */
package app.adapters;

import listeners.ClickAction;

public final class GalleryItemClickListener extends ClickAction {
    public final GalleryGridAdapter.GalleryGridViewHolder holder;
    public final int position;

    public GalleryItemClickListener(GalleryGridAdapter.GalleryGridViewHolder holder,
                             int position) {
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
