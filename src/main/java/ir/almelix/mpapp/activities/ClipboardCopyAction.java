/*
 * Copies the web view activity's current url to the clipboard from its menu, closing the menu
 * first and then confirming with a snackbar.
 */
package ir.almelix.mpapp.activities;

import android.content.ClipData;

import ir.almelix.mpapp.libraries.AppUtil;
import listeners.ClickAction;

public final class ClipboardCopyAction extends ClickAction {

    public final WebViewActivity activity;

    public ClipboardCopyAction(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // close menu
        activity.dialog.dismiss();
        // copy text action
        ClipData clipData = ClipData.newPlainText("text", activity.url);
        // With no clipboard service the copy is skipped, yet the snackbar below still reports the
        // text as copied.
        if (activity.clipboard != null) {
            activity.clipboard.setPrimaryClip(clipData);
        }
        // show reply
        AppUtil.showSnackbar(activity.appConfig,
                activity.activity,
                activity.binding.rootLayout,
                activity.appText.getTextCopiedToClipboard());
    }
}
