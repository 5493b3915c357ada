/*
 * Menu action of the web view screen that opens the current url through an IntentLauncher with
 * type "1", then closes the menu dialog.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;
import ir.almelix.mpapp.libraries.IntentLauncher;

public final class WebViewMenuAction extends ClickAction {

    public final WebViewActivity activity;

    public WebViewMenuAction(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        new IntentLauncher(
                activity.binding.rootLayout,
                activity.activity,
                activity.session,
                activity.rootConfig).launch("1", activity.url);
        activity.dialog.dismiss();
    }
}
