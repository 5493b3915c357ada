package ir.almelix.mpapp.activities;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final MainActivity activity;

    public ImageLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(GlideException e) {
        activity.binding.header.logoImage.setVisibility(View.VISIBLE);
        activity.showSplash(false);
        // Both handlers return false, leaving the result unconsumed so Glide still updates its
        // target as usual.
        return false;
    }

    @Override
    public boolean d(Drawable resource) {
        activity.binding.header.logoImage.setVisibility(View.VISIBLE);
        activity.showSplash(true);
        return false;
    }
}
