package ir.almelix.mpapp.activities;

import android.graphics.drawable.GradientDrawable;

import ir.almelix.mpapp.libraries.AppUtil;
import listeners.ClickAction;
import drawables.BackgroundHelper;

public final class SearchStyleAction extends ClickAction {

    public final SearchActivity activity;

    public SearchStyleAction(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Does nothing once a search has started, so repeated taps cannot start more searches.
        if (!activity.searchStarted) {

            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(activity.appConfig));
            BackgroundHelper.applyColor(activity.appConfig, background);
            activity.binding.searchButton.setBackground(background);

            // isFirstLoad is cleared before performSearch reads it, so the search always gets
            // false here.
            activity.isFirstLoad = false;

            // apply button color theme
            ButtonStyler.setButtonTextColor(activity.appConfig, activity.binding.searchButton);

            activity.binding.clearButton.setTextColor(AppUtil.getThemedColor(activity.activity, activity.appConfig.getAppEnvironmentTextColor(), activity.isDarkTheme, 3));
            // Taking away the clear button's background leaves only its themed text color.
            activity.binding.clearButton.setBackground(null);

            SearchActivity.performSearch(activity, activity.isFirstLoad, true);
        }
    }
}
