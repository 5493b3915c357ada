/*
 * Runnable that shows the register fragment's prefillMessage in a snackbar, but does nothing if
 * the activity has already been destroyed when it runs.
 */
package account;

import ir.almelix.mpapp.libraries.AppUtil;

public final class ShowErrorTask implements Runnable {
    public final AccountRegisterFragment host;

    public ShowErrorTask(AccountRegisterFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.accountActivity.isDestroyed()) return;
        AppUtil.showSnackbar(host.appConfig, host.accountActivity, host.binding.root, host.prefillMessage);
    }
}
