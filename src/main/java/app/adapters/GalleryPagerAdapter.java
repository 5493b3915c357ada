package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.binding.ZoomImageBinding;

import imaging.ImageLoader;

import ir.almelix.mpapp.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.List;

/**
 * Produces one zoomable image page per URL. c inflates a page, requires its image view, starts
 * loading the URL, sets fit-to-width display, adds the root to the container and returns that root
 * as the page object. d matches a view against that object by identity, a removes it, and b
 * reports the URL count.
 */
public final class GalleryPagerAdapter extends s1.a_2 {

    public List<String> urls;
    public Context context;
    public GalleryPagerListener listener;
    /**
     * Overwritten each time c runs, so it refers only to the most recently created page.
     */
    public ZoomImageBinding binding;

    @Override
    public final int b() {
        return urls.size();
    }

    @Override
    public final boolean d(View view, @NonNull Object o) {
        // Identity comparison works because c returns the page's root view itself as the object.
        return view == o;
    }

    public interface GalleryPagerListener {
    }

    @Override
    public final void a(ViewGroup container, @NonNull Object object) {
        // The object is the root view returned by c, which is why it can be cast and removed
        // directly.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public final Object c(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_pager_item, container, false);
        int id = R.id.image_view;
        ImageViewTouch image = (ImageViewTouch) views.ViewFinder.findChildViewById(id, view);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        binding = new ZoomImageBinding((FrameLayout) view, image);
        ImageLoader.with(context).loadRequest(urls.get(position)).M(0.15F).into(binding.image);

        binding.image.setDisplayType(ImageViewTouchBase.DisplayType.FIT_WIDTH);
        binding.image.setSingleTapListener(
                new ImageViewTouch.OnImageViewTouchSingleTapListener() {
                    @Override
                    public void onSingleTapConfirmed() {
                        // Single taps are ignored
                    }
                }
        );

        // The page was inflated without attaching, so it must be added here before its root is
        // returned.
        container.addView(binding.rootLayout);
        return binding.rootLayout;
    }
}
