package app.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

/**
 * Hides the intro page's loading spinner once its image finishes, whether it loaded or not.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final IntroSliderAdapter.IntroViewHolder holder;

    public ImageLoadListener(IntroSliderAdapter.IntroViewHolder holder) {
        this.holder = holder;
    }

    /**
     * On failure the spinner is hidden, so it never spins over a broken image.
     */
    @Override
    public boolean a(GlideException e) {
        holder.binding.loading.setVisibility(View.GONE);
        // Returning false lets Glide go on with its own handling of the result.
        return false;
    }

    /**
     * Same as the failure path: the spinner goes either way, and false leaves the drawable for
     * Glide to set.
     */
    @Override
    public boolean d(Drawable resource) {
        holder.binding.loading.setVisibility(View.GONE);
        return false;
    }
}
