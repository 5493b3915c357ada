/*
 * Starts GalleryShowActivity for a grid tap. It passes the activity's whole imagePaths list as
 * "data", the tapped position as "pos" and saveOption as "save_option", so the full-screen view
 * receives the full list rather than one image.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;

import app.adapters.GalleryGridAdapter;

/**
 * Gallery grid listener: a tapped image opens the full-screen gallery at that image.
 */
public final class GalleryListener implements GalleryGridAdapter.GalleryGridListener {
    public final GalleryActivity activity;

    public GalleryListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, GalleryShowActivity.class);
        intent.putExtra("data", activity.imagePaths);
        intent.putExtra("pos", position);
        intent.putExtra("save_option", activity.saveOption);
        activity.startActivity(intent);
    }
}
