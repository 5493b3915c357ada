package ir.almelix.mpapp.activities;

import android.view.View;

import ir.almelix.mpapp.libraries.AppUtil;
import listeners.ClickAction;

/**
 * Closes the find-in-page bar. Clearing the text also clears the highlights through the bar's
 * text watcher.
 */
public final class FindInPageCloseClickListener extends ClickAction {
    public final PostActivity activity;

    public FindInPageCloseClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Hiding the bar without clearing the text would leave the matches highlighted.
        activity.binding.findInPageEt.setText("");
        activity.binding.findInPageLayout.setVisibility(View.GONE);
        AppUtil.hideKeyboard(activity.activity);
    }
}
