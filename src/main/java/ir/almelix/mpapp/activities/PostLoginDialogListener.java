package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;

/**
 * Dialog callback for a post screen; only the positive button acts, launching target "105" with an
 * empty extra argument.
 */
public final class PostLoginDialogListener implements DialogHelper.DialogCallback {
    public final FavoriteToggleAction holder;

    public PostLoginDialogListener(FavoriteToggleAction holder) {
        this.holder = holder;
    }

    @Override
    public void onNegative() {
        // Not implemented for this dialog
    }

    @Override
    public void onPositive() {
        PostActivity a = holder.activity;
        // Builds a fresh launcher per click, so nothing is cached between dialog uses.
        new IntentLauncher(a.binding.coordinatorRoot, a.activity,
                a.dataManager, a.rootConfig).launch("105", "");
    }

    @Override
    public void onDismiss() {}
}
