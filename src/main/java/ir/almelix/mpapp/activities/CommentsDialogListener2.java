/*
 * Dialog callback for the activity behind CommentsLoginAction. A negative choice finishes that
 * activity, a positive choice launches intent type "105" with empty data through IntentLauncher,
 * and dismissal does nothing, so the activity stays open.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;

public final class CommentsDialogListener2 implements DialogHelper.DialogCallback {
    public final CommentsLoginAction host;

    public CommentsDialogListener2(CommentsLoginAction host) {
        this.host = host;
    }

    @Override
    public final void onNegative() {
        this.host.activity.finish();
    }

    @Override
    public final void onPositive() {
        new IntentLauncher(this.host.activity.binding.rootLayout, this.host.activity.baseContext, this.host.activity.sessionManager, this.host.activity.rootConfig).launch("105", "");
    }

    @Override
    public final void onDismiss() {
    }
}
