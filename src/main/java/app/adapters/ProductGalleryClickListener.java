/*
 * Sends a tap on a product gallery image to the adapter's ProductGalleryListener with the position
 * captured at bind time. The listener is read at tap time and skipped when null.
 */
package app.adapters;

import listeners.ClickAction;

public final class ProductGalleryClickListener extends ClickAction {
    public final ProductGalleryAdapter.ProductGalleryViewHolder holder;
    public final int position;

    public ProductGalleryClickListener(ProductGalleryAdapter.ProductGalleryViewHolder holder,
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
