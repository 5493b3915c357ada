/*
 * Starts GatewayActivity to pay for a form order. It passes purchase type "form_order", the order
 * id as a string and the final amount, and waits for a result under request code 2611.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;

import ir.almelix.mpapp.models.FormOrder;

import listeners.ClickAction;

public final class FormOrderPaymentAction extends ClickAction {
    public final FormOrderActivity activity;
    public final FormOrder formOrder;

    public FormOrderPaymentAction(FormOrderActivity activity, FormOrder formOrder) {
        this.activity = activity;
        this.formOrder = formOrder;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(activity.context, GatewayActivity.class);
        intent.putExtra("purchase_type", "form_order");
        intent.putExtra("type_id", String.valueOf(formOrder.getId()));
        intent.putExtra("form_order_final_price", formOrder.getFinalAmount());
        // The resubmit action uses the same request code, 2611.
        activity.context.startActivityForResult(intent, 2611);
    }
}
