/*
 * Closes the gallery activity each time onAction runs, without setting any result for the caller.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class GalleryFinishAction extends ClickAction {
    public final GalleryActivity activity;

    public GalleryFinishAction(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
