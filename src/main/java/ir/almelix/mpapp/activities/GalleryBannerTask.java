/*
 * On a tap in GalleryShowActivity, builds an IntentLauncher from the activity's root layout, its
 * activity reference, session and root config. It then launches action code 120 with the image
 * currently shown.
 */
package ir.almelix.mpapp.activities;

import android.widget.FrameLayout;

import listeners.ClickAction;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.RootConfig;
import storage.SessionManager;

public final class GalleryBannerTask extends ClickAction {

    public final GalleryShowActivity activity;

    public GalleryBannerTask(GalleryShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        GalleryShowActivity activity = this.activity;

        RootConfig rootConfig = activity.rootConfig;
        SessionManager session = activity.appRepository;
        GalleryShowActivity activityRef = activity.activity;
        FrameLayout container = activity.binding.rootLayout;
        IntentLauncher launcher = new IntentLauncher(container, activityRef, session, rootConfig);

        // currentPosition must be a valid index into imageList, or get throws.
        launcher.launch("120", activity.imageList.get(activity.currentPosition));
    }
}
