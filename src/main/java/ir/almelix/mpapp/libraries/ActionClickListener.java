/*
 * On any click, builds an IntentLauncher from the screen's container, activity, session manager
 * and root config, then launches intent type "105" with empty data.
 */
package ir.almelix.mpapp.libraries;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final FormScreen screen;

    @Override
    public final void onClick(View view) {
        new IntentLauncher(screen.container,
                screen.activity,
                screen.sessionManager,
                screen.rootConfig)
                .launch("105", "");

    }

    public ActionClickListener(FormScreen screen) {
        this.screen = screen;
    }
}
