/*
 * Click action that calls the web view activity's handleBack, so it behaves the same as that
 * screen's own back handling.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class WebViewReloadAction2 extends ClickAction {
    public final WebViewActivity activity;

    public WebViewReloadAction2(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        int flags = WebViewActivity.NO_FLAGS;
        this.activity.handleBack();
    }
}
