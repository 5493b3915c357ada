/*
 * Shows a grid of images, one per URL. onCreateViewHolder inflates a row and requires its image
 * view, and onBindViewHolder starts a load of the URL at that position. Each bind attaches a
 * GalleryItemClickListener that reports the position through the adapter's optional
 * GalleryGridListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageRowBinding;

import imaging.ImageLoader;

import ir.almelix.mpapp.R;

import java.util.ArrayList;

/**
 * Grid of image URLs; the listener may stay null.
 */
public final class GalleryGridAdapter extends RecyclerView.Adapter {

    /**
     * Backs both getItemCount and onBindViewHolder; a position is used directly as an index into
     * this list.
     */
    public ArrayList<String> urls;
    public Context context;
    public GalleryGridListener listener;

    public GalleryGridAdapter(ArrayList<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    public interface GalleryGridListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_grid_item, parent, false);
        int id = R.id.image;
        // Only one view is required, and its absence throws with its resource name. The root is
        // then cast to LinearLayout, so the layout's root must be one.
        ImageView image = (ImageView) views.ViewFinder.findChildViewById(id, v);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }
        return new GalleryGridViewHolder(new ImageRowBinding((LinearLayout) v, image));
    }

    @Override
    public final int getItemCount() {
        return urls.size();
    }

    public final class GalleryGridViewHolder extends RecyclerView.ViewHolder {
        public final ImageRowBinding binding;

        public GalleryGridViewHolder(ImageRowBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        // Gives the item's click listener access to the enclosing adapter
        GalleryGridAdapter getAdapter() {
            return GalleryGridAdapter.this;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {


        final GalleryGridViewHolder vh = (GalleryGridViewHolder) holder;
        // Every bind issues a new request, so a recycled holder is loaded with the URL of its new
        // position.
        ImageLoader.with(context).loadRequest(urls.get(position)).M(0.1F).into(vh.binding.image);
        // Captures this holder and the position; the adapter's listener is checked only when the
        // image is tapped.
        vh.binding.image.setOnClickListener(new GalleryItemClickListener(vh, position));
    }
}
