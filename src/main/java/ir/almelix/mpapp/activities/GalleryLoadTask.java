/*
 * Starts sharing the image shown in GalleryShowActivity. It swaps the share icon for a loading
 * indicator and disables the share layout. It then builds a request through the app's Glide
 * request builder for the image at currentPosition and hands it to a ShareImageTarget that holds
 * this task.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Executors;

import listeners.ClickAction;
import ir.almelix.mpapp.libraries.AppRequestBuilder;
import ir.almelix.mpapp.libraries.AppRequestManager;

public final class GalleryLoadTask extends ClickAction {

    public final GalleryShowActivity activity;

    public GalleryLoadTask(GalleryShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        GalleryShowActivity activity = this.activity;
        // The icon, indicator and enabled state change before the request starts, so the busy
        // state shows for the whole load.
        activity.binding.shareIc.setVisibility(View.GONE);
        activity.binding.shareLoading.setVisibility(View.VISIBLE);
        activity.binding.shareLayout.setEnabled(false);
        RequestBuilder builder = (AppRequestBuilder) ((AppRequestManager) Glide.c(activity.activity).c(activity.activity)).t().H((String) activity.imageList.get(activity.currentPosition));
        builder.D(new ShareImageTarget(this), builder, Executors.a);
    }
}
