/*
 * Click action that opens the rules page set in the register fragment's app config, passing its
 * intent type and data to IntentLauncher along with that fragment's root, activity, session and
 * root config.
 */
package account;

import ir.almelix.mpapp.libraries.IntentLauncher;

import listeners.ClickAction;

public final class RulesClickAction extends ClickAction {
    public final AccountRegisterFragment fragment;

    public RulesClickAction(AccountRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        new IntentLauncher(
                fragment.binding.root,
                fragment.accountActivity,
                fragment.session, fragment.rootConfig
        ).launch(fragment.appConfig.getRulesIntentType(), fragment.appConfig.getRulesIntentData());
    }
}
