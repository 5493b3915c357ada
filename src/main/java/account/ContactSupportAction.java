/*
 * Click action for the logged-in account screen that opens a support destination by passing
 * IntentLauncher a fixed intent type and empty data, using the fragment's root view, activity,
 * session and root config.
 */
package account;

import ir.almelix.mpapp.fragments.account.LogedInUserFragment;
import ir.almelix.mpapp.libraries.IntentLauncher;

import listeners.ClickAction;

public final class ContactSupportAction extends ClickAction {
    public final LogedInUserFragment fragment;

    public ContactSupportAction(LogedInUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        new IntentLauncher(
                fragment.binding.rootView,
                fragment.accountActivity,
                fragment.session, fragment.rootConfig
        ).launch("132", "");
    }
}
