/*
 * Dialog callback for CommentsActivity, reached through a CommentsListSource. The positive button
 * launches intent type "105" with empty data through an IntentLauncher built from the activity's
 * root layout, session and root config. The negative button finishes the activity, and dismissing
 * does nothing.
 */
package ir.almelix.mpapp.activities;

import android.widget.LinearLayout;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.RootConfig;

import storage.SessionManager;

public final class CommentsDialogListener implements DialogHelper.DialogCallback {
    public final CommentsListSource holder;

    public CommentsDialogListener(CommentsListSource holder) {
        this.holder = holder;
    }

    @Override
    public void onPositive() {
        CommentsActivity activity = holder.activity;
        RootConfig rootConfig = activity.rootConfig;
        SessionManager sessionManager = activity.sessionManager;
        CommentsActivity context = activity.baseContext;
        LinearLayout container = activity.binding.rootLayout;
        new IntentLauncher(container, context, sessionManager, rootConfig).
                launch("105", "");
    }

    @Override
    public void onNegative() {
        holder.activity.finish();
    }

    @Override
    public void onDismiss() {

    }
}
