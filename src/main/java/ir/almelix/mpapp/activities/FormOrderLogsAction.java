/*
 * Click action for a form-order log entry that launches whatever intent type and intent data the
 * entry itself carries. It does this through an IntentLauncher built on each click from the
 * activity's root layout, context, session and root config.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.FormOrderLogsItem;

import listeners.ClickAction;

public final class FormOrderLogsAction extends ClickAction {
    public final FormOrderActivity activity;
    public final FormOrderLogsItem logsItem;

    public FormOrderLogsAction(FormOrderActivity activity, FormOrderLogsItem logsItem) {
        this.activity = activity;
        this.logsItem = logsItem;
    }

    @Override
    public final void onAction() {
        (new IntentLauncher(activity.views.rootLayout, activity.context, activity.session, activity.rootConfig)).launch(logsItem.getResponseIntentType(), logsItem.getResponseIntentData());
    }
}
