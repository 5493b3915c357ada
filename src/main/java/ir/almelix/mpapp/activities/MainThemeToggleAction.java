/*
 * Toggles the main screen between dark and light themes on click, saving the choice in prefs and
 * recreating the activity so the new theme takes effect.
 */
package ir.almelix.mpapp.activities;

import android.os.Build;

import ir.almelix.mpapp.libraries.AppUtil;
import listeners.ClickAction;

public final class MainThemeToggleAction extends ClickAction {

    public final MainActivity activity;

    public MainThemeToggleAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // check android os version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && activity.prefs.isFollowSystemTheme()) {
            // On Android 10 (Q) and later, while the app follows the system theme, the toggle is
            // refused with this snackbar and no pref changes.
            AppUtil.showSnackbar(activity.appConfig,
                    activity.mainActivity,
                    activity.binding.content.rootLayout,
                    activity.appText.getDarkThemeIsControllingByOsYouCantChangeIt());
        } else {
            // Set Preferences
            if (activity.prefs.isDarkTheme()) {
                activity.prefs.setDarkTheme(false);
                activity.prefs.setDarkThemeChangedByUser(true);
                activity.isDarkTheme = false;
            } else {
                activity.prefs.setDarkTheme(true);
                activity.prefs.setDarkThemeChangedByUser(true);
                activity.isDarkTheme = true;
            }
            // Example: dark on becomes dark off and is marked as a user change; the themeChanged
            // flag is then set in either direction before the restart.
            activity.prefs.setThemeChanged(true);
            // Restart activity
            activity.mainActivity.recreate();
        }
    }
}
