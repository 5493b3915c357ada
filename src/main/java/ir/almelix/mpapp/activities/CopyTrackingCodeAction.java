/*
 * Copies an order's post tracking code, trimmed of surrounding whitespace, to the system clipboard
 * as plain text labelled "Tracking Code". It then shows OrderActivity's configured confirmation
 * text in a snackbar on the root layout.
 */
package ir.almelix.mpapp.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Order;

import listeners.ClickAction;

public final class CopyTrackingCodeAction extends ClickAction {
    public final OrderActivity activity;
    public final Order order;

    public CopyTrackingCodeAction(OrderActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onAction() {
        ClipboardManager manager = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // setPrimaryClip replaces whatever the clipboard held before.
        manager.setPrimaryClip(ClipData.newPlainText("Tracking Code", order.getPostTracking().trim()));
        AppUtil.showSnackbar(activity.appConfig, activity.activity, activity.binding.rootLayout,
                activity.appText.getPostTrackingCodeCopied()
        );
    }
}
