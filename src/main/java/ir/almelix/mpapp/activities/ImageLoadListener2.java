/*
 * Listens to one Glide image request of the categories screen. Both callbacks touch only the
 * activity's shared loading view.
 */
package ir.almelix.mpapp.activities;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

/**
 * Hides the categories loading view once the background image finishes, whether it loaded or not.
 */
public final class ImageLoadListener2 implements RequestListener<Drawable> {
    public final CategoriesActivity activity;

    public ImageLoadListener2(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(GlideException e) {
        activity.views.loadingView.setVisibility(View.GONE);
        // Returning false leaves the event unhandled, so Glide still passes the failure or the
        // drawable on to the target itself.
        return false;
    }

    @Override
    public boolean d(Drawable resource) {
        activity.views.loadingView.setVisibility(View.GONE);
        return false;
    }
}
