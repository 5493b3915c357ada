/*
 * Click handler for the wallet row in GatewayActivity: it launches action "132" through
 * IntentLauncher using the host's root view, context, session and config, then posts a
 * FinishRunnable for the host 600 ms later.
 */
package ir.almelix.mpapp.activities;

import android.os.Handler;

import ir.almelix.mpapp.libraries.IntentLauncher;
import listeners.ClickAction;

public final class IncreaseBalanceAction extends ClickAction {
    /**
     * Must come from the GatewayActivity constructor of WalletBalanceCallback, since host is null
     * otherwise.
     */
    public final WalletBalanceCallback callback;

    public IncreaseBalanceAction(WalletBalanceCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAction() {
        IntentLauncher intentLauncher = new IntentLauncher(
                callback.host.views.rootLayout,
                callback.host.context,
                callback.host.sessionManager,
                callback.host.rootConfig
        );
        intentLauncher.launch("132", "");

        // A no-argument Handler runs on the current thread's looper, so the runnable runs on that
        // same thread after the delay.
        new Handler().postDelayed(new FinishRunnable(callback.host), 600);
    }
}
