/*
 * Opens the system chooser for a GET_CONTENT pick of any type. When the configured transfer
 * attachment formats are non-empty, the pick is narrowed to MIME types built from them. Before
 * launching, it records layoutTag as an extra on the activity's intent.
 */
package ir.almelix.mpapp.libraries;

import android.content.Intent;

import ir.almelix.mpapp.models.AppConfig;
import listeners.ClickAction;

public final class FileChooserAction extends ClickAction {
    public final DialogHelper dialogHelper;
    public final AppConfig appConfig;
    public final String layoutTag;

    public FileChooserAction(DialogHelper dialogHelper, AppConfig appConfig, String layoutTag) {
        this.dialogHelper = dialogHelper;
        this.appConfig = appConfig;
        this.layoutTag = layoutTag;
    }

    @Override
    public final void onAction() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        if (!appConfig.getTransferMoneyAttachmentFormats().equals("")) {
            // Example: "pdf, jpg" splits into "pdf" and " jpg". Trimming gives "pdf" and "jpg",
            // and each is mapped by AppUtil.getMimeType into the extra array.
            String[] split = appConfig.getTransferMoneyAttachmentFormats().split(",");
            String[] extraMimeTypes = new String[split.length];
            for (int i = 0; i < split.length; i++) {
                String ext = split[i];
                ext = ext.trim();
                extraMimeTypes[i] = AppUtil.getMimeType(ext);
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes);
        }
        // Tag the activity's intent with the layout that asked for the file
        Intent intent1 = dialogHelper.activity.getIntent() != null ? dialogHelper.activity.getIntent() : new Intent();
        intent1.putExtra("layoutTag", layoutTag);
        // The pick result returns to the activity's onActivityResult under request code 10104.
        dialogHelper.activity.startActivityForResult(Intent.createChooser(intent, "Select File"), 10104);
    }
}
