/*
 * Click action that opens the spinner's list of items in a dialog.
 */
package ir.almelix.mpapp.libraries;

public final class SpinnerDismissTask extends listeners.ClickAction {

    public final AlmelixSpinner spinner;

    public SpinnerDismissTask(AlmelixSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onAction() {
        spinner.showItemsDialog();
    }
}
