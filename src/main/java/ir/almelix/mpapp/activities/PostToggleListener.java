/*
 * Checked-change listener for the post screen's dark-theme switch. It always retints the switch.
 * When the OS is not controlling the theme, it also stores the chosen theme, marks it as
 * user-changed, hides the card, and calls dismissLoadingDialog and then runDelayed on the
 * activity.
 */
package ir.almelix.mpapp.activities;

import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import ir.almelix.mpapp.libraries.AppUtil;

public final class PostToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PostActivity activity;
    public final SwitchCompat switchView;
    public final CardView card;

    public PostToggleListener(PostActivity activity, SwitchCompat switchView, CardView card) {
        this.activity = activity;
        this.switchView = switchView;
        this.card = card;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PostActivity postActivity = activity;
        // Tinting happens before the OS check, so the switch colour follows its state even when no
        // theme is saved.
        AppUtil.tintSwitch(postActivity.selfActivity, switchView, isChecked, postActivity.appConfig.getMainAppElementsColor());
        // The theme is saved below API 29, or when follow-system is off; otherwise only the tint
        // changes.
        if (Build.VERSION.SDK_INT < 29 || !activity.prefs.isFollowSystemTheme()) {
            card.setVisibility(View.GONE);
            // The two branches differ only in the dark-theme value saved, which always equals
            // isChecked.
            if (!isChecked) {
                activity.prefs.setDarkTheme(false);
                activity.prefs.setDarkThemeChangedByUser(true);
                PostActivity.dismissLoadingDialog(activity);
                PostActivity.runDelayed(activity);
            } else {
                activity.prefs.setDarkTheme(true);
                activity.prefs.setDarkThemeChangedByUser(true);
                PostActivity.dismissLoadingDialog(activity);
                PostActivity.runDelayed(activity);
            }
        }

    }
}
