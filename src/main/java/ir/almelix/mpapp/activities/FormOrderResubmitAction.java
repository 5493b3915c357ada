/*
 * Reopens PostActivity to present a form order's form again for resubmission. It passes the form
 * id and order id as strings, sets the flags "for_direct_form_present" and "form_resubmit" to "1",
 * and waits for a result under request code 2611.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;

import ir.almelix.mpapp.models.FormOrder;

import listeners.ClickAction;

public final class FormOrderResubmitAction extends ClickAction {
    public final FormOrderActivity activity;
    public final FormOrder formOrder;

    public FormOrderResubmitAction(FormOrderActivity activity, FormOrder formOrder) {
        this.activity = activity;
        this.formOrder = formOrder;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(activity.activity, PostActivity.class);
        intent.putExtra("for_direct_form_present", "1");
        intent.putExtra("form_id", String.valueOf(formOrder.getFormId()));
        intent.putExtra("form_order_id", String.valueOf(formOrder.getId()));
        intent.putExtra("form_resubmit", "1");
        activity.context.startActivityForResult(intent, 2611);
    }
}
