/*
 * Click action that builds a fresh IntentLauncher from the host DialogHelper's container,
 * activity, session manager and root config on each click, then launches it with fixed arguments.
 */
package ir.almelix.mpapp.libraries;

import listeners.ClickAction;

public final class OpenScreenTask extends ClickAction {
    public final DialogHelper screen;

    public OpenScreenTask(DialogHelper screen) {
        this.screen = screen;
    }

    @Override
    public void onAction() {
        IntentLauncher launcher = new IntentLauncher(
            screen.container,
            screen.activity,
            screen.sessionManager,
            screen.rootConfig
        );
        launcher.launch("105", "");
    }
}
