/*
 * Click action bound to one navigation drawer item. On click it passes that item's intent type and
 * intent data to MainActivity.openIntent, so each drawer row carries its own target.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.models.NavdrawerItemsItem;

import listeners.ClickAction;

public final class MainNavDrawerItemAction extends ClickAction {
    public final MainActivity activity;
    public final NavdrawerItemsItem item;

    public MainNavDrawerItemAction(MainActivity activity, NavdrawerItemsItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onAction() {
        NavdrawerItemsItem item = this.item;
        MainActivity.openIntent(this.activity, item.getIntentType(), item.getIntentData());
    }
}
