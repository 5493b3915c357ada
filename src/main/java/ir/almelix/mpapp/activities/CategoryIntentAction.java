/*
 * Click action for a category entry: it builds an IntentLauncher from the categories activity's
 * container view, context, config helper and root config, then launches the item's action-bar icon
 * intent.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.CategoriesItem;
import listeners.ClickAction;

public final class CategoryIntentAction extends ClickAction {
    public final CategoriesActivity activity;
    public final CategoriesItem item;

    public CategoryIntentAction(CategoriesActivity activity, CategoriesItem categoriesItem) {
        this.activity = activity;
        this.item = categoriesItem;
    }

    @Override
    public void onAction() {
        // The intent type and data both come from the item, so each category can send this click
        // to a different target.
        new IntentLauncher(this.activity.views.container, this.activity.activity, this.activity.configHelper, this.activity.rootConfig).launch(this.item.getActionbarIconIntentType(), this.item.getActionbarIconIntentData());
    }
}
