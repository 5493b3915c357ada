/*
 * Click action that finishes the activity held by the given DialogHelper.
 */
package ir.almelix.mpapp.libraries;

public final class FinishActivityTask extends listeners.ClickAction {

    public final DialogHelper owner;

    public FinishActivityTask(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.activity.finish();
    }
}
