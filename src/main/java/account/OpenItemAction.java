/*
 * Click action for one account menu entry. It opens the item's own intent type and data through
 * IntentLauncher, using the logged-in fragment's root view, activity, session and root config.
 */
package account;

import ir.almelix.mpapp.fragments.account.LogedInUserFragment;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.AccountItemsItem;

import listeners.ClickAction;

public final class OpenItemAction extends ClickAction {
    public final LogedInUserFragment fragment;
    public final AccountItemsItem item;

    public OpenItemAction(LogedInUserFragment fragment, AccountItemsItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onAction() {
        // Type and data are read from the item when the click happens, not when the action is
        // created.
        new IntentLauncher(
                fragment.binding.rootView,
                fragment.accountActivity,
                fragment.session, fragment.rootConfig
        ).launch(item.getIntentType(), item.getIntentData());
    }
}
