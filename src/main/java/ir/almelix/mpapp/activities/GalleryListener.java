package ir.almelix.mpapp.activities;

import app.adapters.GalleryGridAdapter;

/**
 * Gallery grid listener; it only holds the activity.
 */
public final class GalleryListener implements GalleryGridAdapter.GalleryGridListener {
    public final GalleryActivity activity;

    public GalleryListener(GalleryActivity activity) {
        this.activity = activity;
    }

}
