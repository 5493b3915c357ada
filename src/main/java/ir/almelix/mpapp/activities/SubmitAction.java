/*
 * Opens the system downloads screen from the download dialog.
 */
package ir.almelix.mpapp.activities;

import android.app.DownloadManager;
import android.content.Intent;

import ir.almelix.mpapp.libraries.AppUtil;
import listeners.ClickAction;

/**
 * Open-folder button of the download dialog: shows the device's downloads.
 */
public final class SubmitAction extends ClickAction {
    public final DownloadDialogActivity activity;

    public SubmitAction(DownloadDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        try {
            // Starting this throws when no app handles the downloads action; the catch shows the
            // exception's message in a snackbar on the dialog instead of crashing.
            activity.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
        } catch (Exception e) {
            AppUtil.showSnackbar(activity.appConfig, activity, activity.viewHolder.rootLayout, e.getMessage());
        }
    }
}
