package app.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import ir.almelix.mpapp.libraries.AppUtil;

/**
 * Watches one ProductGalleryAdapter row's image load and hides that row's loading indicator in
 * both callbacks. Callback a also shows a snackbar with the adapter's cannot-load-image text,
 * using the adapter's config, activity and container. Both callbacks return false.
 */
public final class GalleryImageLoadListener implements RequestListener<Drawable> {

    public final ProductGalleryAdapter.ProductGalleryViewHolder holder;

    public GalleryImageLoadListener(ProductGalleryAdapter.ProductGalleryViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public final boolean d(Drawable resource) {
        holder.binding.loader.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean a(GlideException e) {
        holder.binding.loader.setVisibility(View.GONE);
        // The snackbar is shown in the adapter's container, which is the CoordinatorLayout passed
        // to its constructor.
        AppUtil.showSnackbar(holder.getAdapter().config, holder.getAdapter().activity, holder.getAdapter().container, holder.getAdapter().text.getErrorCantLoadImage());
        return false;
    }
}
