/*
 * Click handler for one bottom bar entry: when tapped, it reads the entry's intent type and intent
 * data and passes both, with the owning MainActivity, to MainActivity.parseString, which decides
 * what opens.
 */
package ir.almelix.mpapp.activities;

import listeners.ClickAction;
import ir.almelix.mpapp.models.BottombarItemsItem;

public final class BottombarClickAction extends ClickAction {
    public final MainActivity mainActivity;
    /**
     * The entry's intent fields are read when the tap happens, not when this action is built.
     */
    public final BottombarItemsItem item;

    public BottombarClickAction(MainActivity mainActivity, BottombarItemsItem item) {
        this.mainActivity = mainActivity;
        this.item = item;
    }

    @Override
    public final void onAction() {
        String intentType = this.item.getIntentType();
        String intentData = this.item.getIntentData();
        MainActivity.parseString(this.mainActivity, intentType, intentData);
    }
}
