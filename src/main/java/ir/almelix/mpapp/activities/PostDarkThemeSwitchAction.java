/*
 * Click action for the dark-theme row on the post screen. It sets the switch to the opposite of
 * the activity's current theme, unless the OS controls the theme.
 */
package ir.almelix.mpapp.activities;

import android.os.Build;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import ir.almelix.mpapp.libraries.AppUtil;

import listeners.ClickAction;

public final class PostDarkThemeSwitchAction extends ClickAction {
    public final PostActivity activity;
    public final LinearLayout container;
    public final SwitchCompat switchView;

    public PostDarkThemeSwitchAction(PostActivity activity, LinearLayout container, SwitchCompat switchView) {
        this.activity = activity;
        this.container = container;
        this.switchView = switchView;
    }

    @Override
    public final void onAction() {
        // On API 29 and above with follow-system enabled, the switch is left as it is and a
        // snackbar explains why. Below API 29 the follow-system preference is not consulted.
        if (Build.VERSION.SDK_INT >= 29 && activity.prefs.isFollowSystemTheme()) {
            AppUtil.showSnackbar(activity.appConfig, activity.activity, container, activity.appText.getDarkThemeIsControllingByOsYouCantChangeIt());
        } else {
            // The new checked state is the inverse of isDarkTheme, not of the switch's own current
            // state.
            if (activity.isDarkTheme) {
                switchView.setChecked(false);
            } else {
                switchView.setChecked(true);
            }

        }
    }
}
