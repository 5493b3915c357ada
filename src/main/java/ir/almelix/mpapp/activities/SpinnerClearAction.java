/*
 * Click action that opens the item dialog of the AlmelixSpinner it wraps. It changes no selection
 * itself.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.AlmelixSpinner;
import listeners.ClickAction;

public final class SpinnerClearAction
extends ClickAction {
    public final AlmelixSpinner spinner;

    public SpinnerClearAction(AlmelixSpinner almelixSpinner) {
        this.spinner = almelixSpinner;
    }

    @Override
    public final void onAction() {
        this.spinner.showItemsDialog();
    }
}
