/*
 * Click action, attached by CategoryFragment to its action bar icon, that launches the intent
 * configured on a category item. It builds the launcher from the fragment's content frame,
 * activity, session and root config.
 */
package app.cart;

import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.CategoriesItem;

import listeners.ClickAction;

public final class BreadcrumbClickAction extends ClickAction {
    public final CategoryFragment owner;
    public final CategoriesItem item;

    public BreadcrumbClickAction(CategoryFragment owner, CategoriesItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onAction() {
        new IntentLauncher(this.owner.binding.contentFrame, this.owner.activity, this.owner.dbHelper, this.owner.rootConfig).launch(this.item.getActionbarIconIntentType(), this.item.getActionbarIconIntentData());
    }
}
