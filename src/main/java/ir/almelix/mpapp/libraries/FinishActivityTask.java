package ir.almelix.mpapp.libraries;

/**
 * Finishes the dialog owner's activity.
 */
public final class FinishActivityTask extends click.ClickAction {

    public final DialogHelper owner;

    public FinishActivityTask(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
