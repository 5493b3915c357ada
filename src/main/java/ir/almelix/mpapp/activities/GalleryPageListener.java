/*
 * Implements ViewPager.h_2 for the gallery screen, storing only the int passed to b in the
 * activity's currentPosition; a and c do nothing.
 */
package ir.almelix.mpapp.activities;

import androidx.viewpager.widget.ViewPager;

public final class GalleryPageListener implements ViewPager.h_2 {
    public final GalleryShowActivity activity;

    public GalleryPageListener(GalleryShowActivity galleryShowActivity) {
        this.activity = galleryShowActivity;
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void b(int i) {
        this.activity.currentPosition = i;
    }

    @Override
    public final void c(int i, float f) {
    }
}
