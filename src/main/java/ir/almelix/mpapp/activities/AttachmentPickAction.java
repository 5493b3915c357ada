/*
 * Opens the system content picker for a ticket attachment, narrowing the offered file types when
 * the config lists allowed formats, and hands the chosen file back to the owner activity through
 * its activity result.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;

import listeners.ClickAction;
import ir.almelix.mpapp.libraries.AppUtil;

public final class AttachmentPickAction extends ClickAction
{
    public final TicketsActivity activity;

    public AttachmentPickAction(TicketsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAction()
    {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        if(!activity.appConfig.getTicketsAttachmentFormats().equals(""))
        {
            String[] extensions = activity.appConfig.getTicketsAttachmentFormats().split(",");
            String[] mimetypes = new String[extensions.length];
            for(int i=0; i<extensions.length; i++)
            {
                mimetypes[i] = AppUtil.getMimeType(extensions[i].trim());
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        }
        // The chooser is started from ownerActivity, so that activity's onActivityResult receives
        // the file under request code 10102, and the code there must match.
        activity.ownerActivity.startActivityForResult(Intent.createChooser(intent, "Select File"),10102);
    }
}
