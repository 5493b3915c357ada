/*
 * Click action that finishes the owning WebViewActivity, closing the screen at once.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;

public final class WebViewFinishAction
extends ClickAction {
    public final WebViewActivity activity;

    public WebViewFinishAction(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onAction() {
        this.activity.finish();
    }
}
