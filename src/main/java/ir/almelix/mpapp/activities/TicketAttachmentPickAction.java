/*
 * Opens a system chooser for picking a ticket attachment. It accepts any type unless the config
 * lists allowed formats, and it starts the chooser for a result under request code 10103.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;

import ir.almelix.mpapp.libraries.AppUtil;
import listeners.ClickAction;

public final class TicketAttachmentPickAction extends ClickAction {
    public final TicketShowActivity activity;

    public TicketAttachmentPickAction(TicketShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        if (!activity.appConfig.getTicketsAttachmentFormats().equals("")) {
            String a = activity.appConfig.getTicketsAttachmentFormats();
            String[] mimeTypeExtensions = a.split(",");
            String[] mimeTypes = new String[mimeTypeExtensions.length];

            for (int m = 0; m < mimeTypeExtensions.length; m++) {
                mimeTypes[m] = AppUtil.getMimeType(mimeTypeExtensions[m].trim());
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        activity.context.startActivityForResult(Intent.createChooser(intent, "Select File"),
                10103);
    }
}
