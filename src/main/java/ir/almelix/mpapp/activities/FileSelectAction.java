package ir.almelix.mpapp.activities;

import android.content.Intent;
import ir.almelix.mpapp.libraries.AppUtil;
import listeners.ClickAction;

/**
 * Picks the file of a form order reply; the result comes back to FormOrderActivity with request
 * code 10103.
 */
public final class FileSelectAction extends ClickAction {
    public final FormOrderActivity activity;

    public FileSelectAction(FormOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Any type, unless the config lists the allowed formats (comma-separated).
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        if (!activity.appConfig.getTicketsAttachmentFormats().equals("")) {
            String[] mimeTypeExtensions = activity.appConfig.getTicketsAttachmentFormats().split(",");
            String[] mimeTypes = new String[mimeTypeExtensions.length];
            for (int m = 0; m < mimeTypeExtensions.length; m++) {
                mimeTypes[m] = AppUtil.getMimeType(mimeTypeExtensions[m].trim());
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        // 10103 must match the request code FormOrderActivity checks for the returned file.
        activity.context.startActivityForResult(Intent.createChooser(intent, "Select File"), 10103);
    }
}
