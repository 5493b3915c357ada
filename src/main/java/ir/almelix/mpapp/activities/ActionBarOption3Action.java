/*
 * Click handler for MainActivity's third action-bar option. It hides the option, then passes the
 * intent type and data configured for that option to an IntentLauncher built from the activity's
 * drawer, context, session and root config.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import ir.almelix.mpapp.libraries.IntentLauncher;
import listeners.ClickAction;

public final class ActionBarOption3Action extends ClickAction {
    public final MainActivity activity;

    public ActionBarOption3Action(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // The option stays hidden after being used.
        this.activity.binding.actionBar.actionBarOption3.setVisibility(View.GONE);
        // The target of the option comes entirely from appConfig, so changing where it leads means
        // changing that config rather than this class.
        new IntentLauncher(this.activity.binding.drawerLayout, this.activity.mainActivity, this.activity.userSession, this.activity.rootConfig).launch(this.activity.appConfig.getActionBarOption3IntentType(), this.activity.appConfig.getActionBarOption3IntentData());
    }
}
