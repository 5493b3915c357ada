package ir.almelix.mpapp.activities;

import listeners.ClickAction;

/**
 * Retry loads the content again through loadContent, unlike reload, which only refreshes the web
 * view.
 */
public final class WebViewRetryAction extends ClickAction {
    public final WebViewActivity activity;
    public WebViewRetryAction(WebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAction() {
        activity.loadContent();
    }
}
