package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class WebViewReloadAction extends ClickAction {

    public final WebViewActivity activity;

    public WebViewReloadAction(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Dismiss the dialog before reloading
        activity.dialog.dismiss();
        // The dialog is dismissed first so it does not stay over the page while it reloads.
        activity.binding.webView.reload();
    }
}
