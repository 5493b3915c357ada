/*
 * Opens the downloaded file in another app with an ACTION_VIEW intent, typed from the file name's
 * extension. A failed launch is shown in a snackbar.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.webkit.MimeTypeMap;

import ir.almelix.mpapp.libraries.AppUtil;
import listeners.ClickAction;

/**
 * Opens the downloaded file in an app that can view it.
 */
public final class OpenFileAction extends ClickAction {
    public final DownloadDialogActivity activity;

    public OpenFileAction(DownloadDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        String extension = MimeTypeMap.getFileExtensionFromUrl(activity.fileName);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A name with an unknown or missing extension gives a null type, so the wildcard lets any
        // viewer offer itself.
        intent.setDataAndType(activity.fileUri, mimeType == null ? "*/*" : mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // startActivity throws when no app handles the intent; the catch shows the message instead
        // of crashing.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            AppUtil.showSnackbar(activity.appConfig, activity, activity.viewHolder.rootLayout, e.getMessage());
        }
    }
}
