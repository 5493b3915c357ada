package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.LoadingItemBinding;

import storage.SessionManager;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.PhysicalProductActivity;
import ir.almelix.mpapp.libraries.AppRequestManager;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.physicalproducts.PpGalleryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a physical product's gallery images, each with a loading indicator shown while its image
 * loads. The constructor takes config and text from the SessionManager's RootConfig.
 * onBindViewHolder styles and shows the indicator, then loads the item URL with a
 * GalleryImageLoadListener that hides the indicator again when the load ends. A tap is reported to
 * the ProductGalleryListener set through setOnItemClickListener.
 */
public final class ProductGalleryAdapter extends RecyclerView.Adapter {

    /**
     * Set once in the constructor from the host's RootConfig, so a later change to the session's
     * config does not reach this adapter.
     */
    public final AppConfig config;
    public final AppText text;
    public final List<PpGalleryItem> items;
    public ProductGalleryListener listener;
    public final AppCompatActivity activity;
    /**
     * Used by GalleryImageLoadListener as the place to show its error snackbar.
     */
    public final ViewGroup container;

    public interface ProductGalleryListener {
        /**
         * The default body is empty, so an implementer only needs to override it if taps should do
         * something.
         */
        default void onItemClick(int position) {
        }
    }

    /**
     * Receives a PhysicalProductActivity and a CoordinatorLayout but stores them as the wider
     * AppCompatActivity and ViewGroup types.
     */
    public ProductGalleryAdapter(SessionManager host, CoordinatorLayout container,
                                 ArrayList<PpGalleryItem> items, PhysicalProductActivity activity) {

        this.items = items;
        this.container = container;
        this.activity = activity;
        RootConfig rootConfig = host.getRootConfig();
        config = rootConfig.getAppConfig();
        text = rootConfig.getAppText();
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_gallery_item, parent, false);
        // id holds the view that is looked up, so a missing one can be reported
        int id = R.id.image;
        ImageView image = (ImageView) views.ViewFinder.findChildViewById(id, v);
        if (image != null) {
            // As in the other adapters, id is left on whichever lookup failed, image first and
            // then loading.
            id = R.id.loading;
            AVLoadingIndicatorView loader = (AVLoadingIndicatorView) views.ViewFinder.findChildViewById(id, v);
            if (loader != null) {
                // The inflated root is cast, so product_gallery_item must have a LinearLayout
                // root.
                return new ProductGalleryViewHolder(new LoadingItemBinding((LinearLayout) v, image, loader));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ProductGalleryViewHolder vh = (ProductGalleryViewHolder) holder;
        PpGalleryItem item = items.get(position);

        vh.binding.loader.setIndicator(config.getLoadingModel());
        vh.binding.loader.setIndicatorColor(AppUtil.parseColor(config.getLoadingColor()));
        // Made visible on every bind because a recycled holder may still have it hidden by its
        // earlier load's listener.
        vh.binding.loader.setVisibility(View.VISIBLE);
        AppRequestManager requestManager = (AppRequestManager) Glide.c(activity).c(activity);
        // The cache options come from config's image-caching setting and are applied before the
        // request is built.
        requestManager.applyDefaultOptions(AppUtil.getCacheOptions(activity, config.getImageCaching()));
        // The listener is built for this holder, so the loader it hides and the adapter it reads
        // belong to this row.
        RequestBuilder builder = requestManager.loadRequest(item.getUrl()).K(new GalleryImageLoadListener(vh));
        builder.into(vh.binding.image);
        // Captures the position at bind time for the click listener.
        vh.binding.image.setOnClickListener(new ProductGalleryClickListener(vh, position));
    }


    @Override
    public final int getItemCount() {

        return items.size();
    }


    public final class ProductGalleryViewHolder extends RecyclerView.ViewHolder {
        public final LoadingItemBinding binding;

        public ProductGalleryViewHolder(LoadingItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        // Gives the item's listeners access to the enclosing adapter
        ProductGalleryAdapter getAdapter() {
            return ProductGalleryAdapter.this;
        }
    }

    /**
     * Passing null clears the listener, and ProductGalleryClickListener checks for null before
     * each call.
     */
    public final void setOnItemClickListener(ProductGalleryListener listener) {
        this.listener = listener;
    }
}
