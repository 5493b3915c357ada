/*
 * Click action that empties the bound EditText in place by clearing its Editable, so the same text
 * object stays attached.
 */
package ir.almelix.mpapp.libraries;

import android.widget.EditText;

import listeners.ClickAction;

public final class ClearTextTask extends ClickAction {
    public final EditText input;

    public ClearTextTask(EditText input) {
        this.input = input;
    }

    @Override
    public void onAction() {
        input.getText().clear();
    }
}
