/*
 * Handles a tap on MainActivity's first action-bar option. It hides that option, then passes the
 * option's intent type and data from appConfig to an IntentLauncher built on the activity's
 * drawer, session manager and root config.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.RootConfig;

import storage.SessionManager;
import listeners.ClickAction;

public final class ActionBarOptionAction extends ClickAction {
    public final MainActivity activity;

    public ActionBarOptionAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Only the first option is hidden here; the second option's view is left as it is.
        activity.binding.actionBar.actionBarOption.setVisibility(View.GONE);
        RootConfig rootConfig = activity.rootConfig;
        SessionManager sessionManager = activity.userSession;
        MainActivity context = activity.mainActivity;
        DrawerLayout drawer = activity.binding.drawer;
        new IntentLauncher(drawer, context, sessionManager, rootConfig).launch(
                activity.appConfig.getActionBarOptionIntentType(),
                activity.appConfig.getActionBarOptionIntentData()
        );
    }
}
