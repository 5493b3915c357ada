/*
 * Click action in SearchActivity that works only while no search has started. It gives the search
 * button a filled rounded background and button text color from the app config, and turns the
 * filter button into plain themed text with no background. It then marks the first load and runs a
 * search. Once searchStarted is true, taps do nothing.
 */
package ir.almelix.mpapp.activities;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import listeners.ClickAction;
import ir.almelix.mpapp.libraries.AppUtil;
import drawables.BackgroundHelper;

public final class SearchThemeAction extends ClickAction {
    public final SearchActivity activity;

    public SearchThemeAction(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (!this.activity.searchStarted) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(this.activity.appConfig));
            BackgroundHelper.applyColor(this.activity.appConfig, gradientDrawable);
            this.activity.binding.searchButton.setBackground(gradientDrawable);
            // isFirstLoad is set before performSearch reads it, so this search always receives
            // true as its first-load flag.
            this.activity.isFirstLoad = true;
            TextView searchButton = this.activity.binding.searchButton;
            ButtonStyler.setButtonTextColor(this.activity.appConfig, searchButton);
            this.activity.binding.filterButton.setTextColor(AppUtil.getThemedColor(this.activity.activity, this.activity.appConfig.getAppEnvironmentTextColor(), this.activity.isDarkTheme, 3));
            // A null background removes the filter button's previous drawable, leaving only its
            // text color.
            this.activity.binding.filterButton.setBackground(null);
            SearchActivity.performSearch(this.activity, this.activity.isFirstLoad, true);
        }
    }
}
