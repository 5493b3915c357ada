/*
 * Click action that opens a two-choice dialog built from the owning DownloadDialogActivity's root
 * layout and configs. The dialog is labelled with its are-you-sure, cancel-download and
 * resume-download texts, and a DownloadDialogCallback wrapping this action handles the choice.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import listeners.ClickAction;

public final class DownloadDialogAction2
extends ClickAction {
    public final DownloadDialogActivity activity;

    public DownloadDialogAction2(DownloadDialogActivity downloadDialogActivity) {
        this.activity = downloadDialogActivity;
    }

    @Override
    public final void onAction() {
        new DialogHelper(this.activity.viewHolder.rootLayout, this.activity.activity, this.activity.appConfigLoader, this.activity.rootConfig).showDialog(true, this.activity.appText.getAreYouSure(), "", this.activity.appText.getCancelDownload(), this.activity.appText.getResumeDownload(), "", new DownloadDialogCallback(this));
    }
}
