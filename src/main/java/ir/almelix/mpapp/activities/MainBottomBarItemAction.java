package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.models.BottombarItemsItem;
import listeners.ClickAction;

/**
 * Bottom bar click that passes the item's intent type and data on to MainActivity.parseString.
 */
public final class MainBottomBarItemAction extends ClickAction {

    public final MainActivity activity;
    public final BottombarItemsItem item;

    public MainBottomBarItemAction(MainActivity activity, BottombarItemsItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onAction() {
        // Delegate logic to the static parser in MainActivity
        MainActivity.parseString(activity, item.getIntentType(), item.getIntentData());
    }
}
