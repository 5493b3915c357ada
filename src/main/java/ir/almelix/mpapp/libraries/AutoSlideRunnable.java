/*
 * Advances the slider by one page on each run and wraps to the start. If the owner's activity is
 * destroyed, it removes its own pending posts from the Handler and returns without touching the
 * pager. It does not repost itself, so the next run must be scheduled by whoever posts it.
 */
package ir.almelix.mpapp.libraries;

import android.os.Handler;

import app.binding.PagerBinding;

import java.util.List;

public final class AutoSlideRunnable implements Runnable {
    public final FormScreen owner;
    public final Handler handler;
    public final PagerBinding binding;
    public final List slides;

    public AutoSlideRunnable(FormScreen owner, Handler handler, PagerBinding binding, List slides) {
        this.owner = owner;
        this.handler = handler;
        this.binding = binding;
        this.slides = slides;
    }

    @Override
    public final void run() {
        if (owner.activity.isDestroyed()) {
            try {
                handler.removeCallbacks(this);
            } catch (Exception e) {
            }
            return;
        }
        PagerBinding pagerBinding = binding;
        // Wrap back to the first slide after the last one
        if (pagerBinding.viewPager.getCurrentItem() >= slides.size() - 1) {
            pagerBinding.viewPager.b(0);
        } else {
            pagerBinding.viewPager.b(pagerBinding.viewPager.getCurrentItem() + 1);
        }
    }
}
