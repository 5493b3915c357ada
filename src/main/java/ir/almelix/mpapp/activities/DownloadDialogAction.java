package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class DownloadDialogAction extends ClickAction {
    public final DownloadDialogActivity activity;

    public DownloadDialogAction(DownloadDialogActivity activity2) {
        this.activity = activity2;
    }

    /**
     * The layout is reset before both calls on downloadId, so the UI no longer shows the download
     * while it is handled.
     */
    @Override
    public void onAction() {
        int defaultDownloadId = DownloadDialogActivity.DEFAULT_DOWNLOAD_ID;
        this.activity.resetLayout();
        h7.f_2.d(this.activity.downloadId);
        h7.f_2.e(this.activity.downloadId);
    }
}
