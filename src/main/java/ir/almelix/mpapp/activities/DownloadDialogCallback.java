/*
 * Dialog callback for the download screen in which only the positive button does anything. It
 * cancels the tracked download unless DownloadTaskManager reports it as COMPLETED, then finishes
 * the host activity, which it reaches through the owning action. Dismiss and negative presses are
 * ignored.
 */
package ir.almelix.mpapp.activities;

import status.DownloadStatus;
import app.util.DownloadTaskManager;
import ir.almelix.mpapp.libraries.DialogHelper;

public final class DownloadDialogCallback implements DialogHelper.DialogCallback {
    public final DownloadDialogAction2 owner;

    public DownloadDialogCallback(DownloadDialogAction2 downloadDialogAction2) {
        this.owner = downloadDialogAction2;
    }

    @Override // ir.almelix.mpapp.libraries.DialogHelper.DialogCallback
    public final void onDismiss() {
    }

    @Override // ir.almelix.mpapp.libraries.DialogHelper.DialogCallback
    public final void onPositive() {
        DownloadDialogAction2 downloadDialogAction2 = this.owner;
        // Cancel a download that is still running before closing
        if (DownloadTaskManager.getTaskStatus(downloadDialogAction2.activity.downloadId) != DownloadStatus.COMPLETED) {
            DownloadTaskManager.cancelTask(downloadDialogAction2.activity.downloadId);
        }
        // Finishing runs whether or not a cancel was issued, so a completed download also closes
        // the screen.
        downloadDialogAction2.activity.activity.finish();
    }

    @Override // ir.almelix.mpapp.libraries.DialogHelper.DialogCallback
    public final void onNegative() {
    }
}
