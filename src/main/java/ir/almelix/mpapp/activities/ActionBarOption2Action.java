/*
 * Handles a tap on MainActivity's second action-bar option. It hides that option, then passes the
 * option's intent type and data from appConfig to an IntentLauncher built from the activity's
 * drawer, session manager and root config.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.RootConfig;

import storage.SessionManager;
import listeners.ClickAction;

public final class ActionBarOption2Action extends ClickAction {
    public final MainActivity activity;

    public ActionBarOption2Action(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The option is hidden before the launch, and nothing here shows it again.
        activity.binding.actionBar.actionBarOption2.setVisibility(View.GONE);
        RootConfig rootConfig = activity.rootConfig;
        SessionManager sessionManager = activity.userSession;
        MainActivity context = activity.mainActivity;
        DrawerLayout drawer = activity.binding.drawer;
        new IntentLauncher(drawer, context, sessionManager, rootConfig).launch(
                activity.appConfig.getActionBarOption2IntentType(),
                activity.appConfig.getActionBarOption2IntentData()
        );
    }
}
