/*
 * Routes the buttons of a dialog shown by the form order activity; besides the two buttons, a
 * plain dismissal does nothing, so the form stays open.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;

/**
 * Dialog callback: the positive button opens intent type "105", and the negative button closes the
 * form.
 */
public final class FormOrderDialogListener implements DialogHelper.DialogCallback{

    public final FormOrderActivity activity;

    public FormOrderDialogListener(FormOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNegative() {
        activity.finish();
    }

    @Override
    public final void onPositive() {
        // The launcher gets the activity's root layout, context, session and root config.
        new IntentLauncher(
                activity.views.rootLayout,
                activity.context,
                activity.session,
                activity.rootConfig).launch("105", "");
    }

    @Override
    public final void onDismiss() {
    }
}
