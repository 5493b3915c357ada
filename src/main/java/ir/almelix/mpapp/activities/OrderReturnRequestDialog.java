/*
 * Builds in code the dialog that asks why an order should be returned: a title, a reason field and
 * a submit label stacked vertically. Colours and fonts come from the app config and dark mode. The
 * configured dialog type picks the dialog kind: a bottom sheet for "bottom" and a plain dialog
 * otherwise, each with the matching theme. The reason field is handed to ReturnOrderDialog inside
 * a form binding, together with the dialog, its type and its theme. The activity is reached back
 * through OrderDialogCallback.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.SimpleEditFormBinding;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.ReturnOrderDialog;
import listeners.ClickAction;
import styling.TextStyler;

/**
 * "Ask to return the order" on the order screen: a dialog for the reason. Its submit goes to
 * ReturnOrderDialog, which checks the reason and asks for confirmation before sending it.
 */
public final class OrderReturnRequestDialog extends ClickAction {
    public final OrderActivity activity;

    public OrderReturnRequestDialog(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        OrderActivity a = activity;
        DialogHelper helper = new DialogHelper(a.binding.rootLayout, a.activity, a.userSession, a.rootConfig);
        String dialogType = a.appConfig.getDialogType();
        // The theme depends on both the dialog type and dark mode. The same value is passed on to
        // ReturnOrderDialog, so any dialog it opens matches this one.
        int theme = AppUtil.getDialogTheme(dialogType, helper.darkMode);
        Dialog dialog = dialogType.equals("bottom") ? new BottomSheetDialog(a.activity, theme) : new Dialog(a.activity, theme);
        LinearLayout root = new LinearLayout(a.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp is converted to pixels once and reused for all four sides of the padding and for
        // the space above the submit label.
        int padding = AppUtil.dpToPx(16);
        root.setPadding(padding, padding, padding, padding);
        root.setBackground(AppUtil.getDialogBackground(a.activity, a.appConfig, helper.darkMode));
        TextView title = new TextView(a.activity);
        title.setText(a.appText.getRequestReturnTheOrder());
        title.setTextColor(AppUtil.getThemedColor(a.activity, a.appConfig.getDialogHeaderColor(), helper.darkMode, 5));
        TextStyler.applyFont(a.appConfig, helper.fontProvider, true, title);
        EditText reason = new EditText(a.activity);
        reason.setHint(a.appText.getPleaseEnterExplainField());
        reason.setTextColor(AppUtil.getThemedColor(a.activity, a.appConfig.getDialogTextColor(), helper.darkMode, 5));
        TextView submit = new TextView(a.activity);
        submit.setText(a.appText.getSubmitRequest());
        submit.setTextColor(AppUtil.parseColor(a.appConfig.getDialogPositiveBtnColor()));
        // Only top padding is set here, which separates the submit label from the reason field.
        submit.setPadding(0, padding, 0, 0);
        TextStyler.applyFont(a.appConfig, helper.fontProvider, true, submit);
        root.addView(title);
        root.addView(reason);
        root.addView(submit);
        // Only the reason field of the form binding is read.
        SimpleEditFormBinding form = new SimpleEditFormBinding(root, null, null, null, null, null, null, null, null, reason, null);
        // The listener gets the dialog before setContentView and show have run on it.
        submit.setOnClickListener(new ReturnOrderDialog(helper, form, a.appConfig, dialog, a.appText, dialogType, theme, new OrderDialogCallback(a)));
        dialog.setContentView(root);
        // A plain dialog is widened to the full width and sized to its content, and setLayout is
        // called after setContentView. A bottom sheet keeps its own layout, so it skips this step.
        if (!dialogType.equals("bottom")) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
