/*
 * Holds the gallery activity for the pager adapter's listener role, and no methods are overridden
 * here.
 */
package ir.almelix.mpapp.activities;

import app.adapters.GalleryPagerAdapter;

public final class GalleryCallback implements GalleryPagerAdapter.GalleryPagerListener {
    public final GalleryShowActivity activity;

    public GalleryCallback(GalleryShowActivity activity) {
        this.activity = activity;
    }
}
