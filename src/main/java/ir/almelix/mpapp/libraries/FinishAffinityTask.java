/*
 * Click action that finishes the host screen's activity together with the activities below it in
 * the current task that share its affinity.
 */
package ir.almelix.mpapp.libraries;

import listeners.ClickAction;

public final class FinishAffinityTask extends ClickAction {
    public final DialogHelper screen;

    public FinishAffinityTask(DialogHelper screen) {
        this.screen = screen;
    }

    @Override
    public void onAction() {
        screen.activity.finishAffinity();
    }
}
