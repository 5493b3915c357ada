/*
 * Handles the server's answer after a form is posted. On success it hides the fields and price
 * rows, shows the result panel, and then takes one of three paths: a form order being resubmitted,
 * a new form order, or any other form. Both order paths open FormOrderActivity and finish this
 * activity, either after 1.5 seconds or when the status text is tapped. The other path shows the
 * message, may offer a resend button that clears the form, and runs the form's on-success action.
 * On failure it restores the submit button and shows the error.
 */
package ir.almelix.mpapp.libraries;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.flexbox.FlexboxLayout;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.FormOrderActivity;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.postitems.FullFormVal;

import org.osmdroid.views.MapView;

public final class FormSubmitCallback2 implements OnlineDAO.PostActionCallback {
    public final FormSubmitTask viewHolder;

    public FormSubmitCallback2(FormSubmitTask viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onSuccess(Bs5Response data) {
        // The answer can arrive after the activity is gone; returning early keeps the code from
        // touching its views or starting activities from it.
        if (viewHolder.screen.activity.isDestroyed()) return;
        FullFormVal formItem = viewHolder.form;
        // Only the nature "form_order" takes a payment path; a null nature would throw here.
        boolean isPaymentMode = formItem.getNature().equals("form_order");
        // show the result panel and hide the form
        viewHolder.footerContainer.setVisibility(View.VISIBLE);
        viewHolder.fieldsContainer.setVisibility(View.GONE);
        viewHolder.priceContainer.setVisibility(View.GONE);
        viewHolder.infoIcon.setIcon(AppUtil.getIcon(viewHolder.screen.appConfig.getFormSuccessfullySubmittedIcon()));
        if (isPaymentMode) {
            // Only the exact string "1" counts as a resubmit; any other value, "0" included, takes
            // the new order path.
            boolean isReSubmit = viewHolder.resubmitId.equals("1");
            if (isReSubmit) {
                viewHolder.hintText.setText("ثبت مجدد اطلاعات فرم با موفقیت انجام شد\nدر صورتی که بصورت خودکار به برگه سفارش منتقل نشدید بروی دکمه زیر کلیک کنید");
                AppUtil.showSnackbar(1, viewHolder.screen.appConfig, viewHolder.screen.activity, viewHolder.screen.container, "ثبت مجدد اطلاعات فرم با موفقیت انجام شد");
                viewHolder.statusText.setText("بازگشت به سفارش فرم");
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.submitCard.setEnabled(true);
                viewHolder.submitCard.setVisibility(View.GONE);
                viewHolder.loadingIndicator.setVisibility(View.GONE);
                // The Handler is bound to the looper of the calling thread, so this callback must
                // run on a thread that has one, as the main thread does. The runnable checks
                // isDestroyed again because the activity may have closed during the 1500 ms wait.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (viewHolder.screen.activity.isDestroyed()) return;
                        Intent formOrderIntent = new Intent(viewHolder.screen.activity, FormOrderActivity.class);
                        formOrderIntent.putExtra("form_order_id", viewHolder.resubmitFoId);
                        // A resubmit reopens the existing order given by resubmitFoId with
                        // auto_redirect "0", while the new order path passes "1".
                        formOrderIntent.putExtra("auto_redirect", "0");
                        viewHolder.screen.activity.startActivity(formOrderIntent);
                        viewHolder.screen.activity.finish();
                    }
                }, 1500L);
                // Tapping the status text does the same navigation right away instead of waiting
                // for the timer.
                viewHolder.statusText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent formOrderIntent = new Intent(viewHolder.screen.activity, FormOrderActivity.class);
                        formOrderIntent.putExtra("form_order_id", viewHolder.resubmitFoId);
                        formOrderIntent.putExtra("auto_redirect", "0");
                        viewHolder.screen.activity.startActivity(formOrderIntent);
                        viewHolder.screen.activity.finish();
                    }
                });
            } else {
                viewHolder.hintText.setText(data.getFa() + "\nدر صورتی که بصورت خودکار به صفحه پرداخت منتقل نشدید بروی دکمه زیر کلیک کنید");
                viewHolder.statusText.setText(viewHolder.screen.appText.getPayment());
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.submitCard.setEnabled(true);
                viewHolder.submitCard.setVisibility(View.GONE);
                viewHolder.loadingIndicator.setVisibility(View.GONE);
                // The new order's id comes from the response data and is held in a local, so both
                // the delayed runnable and the click listener can capture it.
                String formOrderId = data.getData();
                AppUtil.showSnackbar(1, viewHolder.screen.appConfig, viewHolder.screen.activity, viewHolder.screen.container, data.getFa());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (viewHolder.screen.activity.isDestroyed()) return;
                        Intent formOrderIntent = new Intent(viewHolder.screen.activity, FormOrderActivity.class);
                        formOrderIntent.putExtra("form_order_id", formOrderId);
                        formOrderIntent.putExtra("auto_redirect", "1");
                        viewHolder.screen.activity.startActivity(formOrderIntent);
                        viewHolder.screen.activity.finish();
                    }
                }, 1500L);
                viewHolder.statusText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent formOrderIntent = new Intent(viewHolder.screen.activity, FormOrderActivity.class);
                        formOrderIntent.putExtra("form_order_id", formOrderId);
                        formOrderIntent.putExtra("auto_redirect", "1");
                        viewHolder.screen.activity.startActivity(formOrderIntent);
                        viewHolder.screen.activity.finish();
                    }
                });
            }
        } else {
            // not a form order
            viewHolder.hintText.setText(data.getFa());
            // The resend button shows only when the value is exactly 1. Its click listener is set
            // either way, but it cannot be tapped while hidden.
            if (formItem.getUserCanResendData() == 1) {
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.statusText.setText(viewHolder.screen.appText.getResendForm());
            } else {
                viewHolder.statusText.setVisibility(View.GONE);
            }
            // The submit button is re-enabled while hidden so that it works again once the resend
            // click brings it back.
            viewHolder.submitCard.setEnabled(true);
            viewHolder.submitCard.setVisibility(View.GONE);
            viewHolder.loadingIndicator.setVisibility(View.GONE);
            viewHolder.statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Undoes the panel swap done on success, showing the fields, prices and submit
                    // button again.
                    viewHolder.footerContainer.setVisibility(View.GONE);
                    viewHolder.fieldsContainer.setVisibility(View.VISIBLE);
                    viewHolder.priceContainer.setVisibility(View.VISIBLE);
                    viewHolder.submitCard.setVisibility(View.VISIBLE);
                    viewHolder.submitLabel.setVisibility(View.VISIBLE);
                    // reset every input item of the form
                    ViewGroup fieldsContainer = viewHolder.fieldsContainer;
                    // Each child must hold a TextView with id type. Its text picks how that field
                    // is reset, and types not listed here keep their values.
                    for (int i = 0; i < fieldsContainer.getChildCount(); i++) {
                        View item = fieldsContainer.getChildAt(i);
                        String type = ((TextView) item.findViewById(R.id.type)).getText().toString();
                        if (type.equals("text") || type.equals("phone") || type.equals("email") || type.equals("password")
                                || type.equals("number") || type.equals("number2")) {
                            ((EditText) item.findViewById(R.id.edittext)).getText().clear();
                        } else if (type.equals("date_fa") || type.equals("date_en")) {
                            // A date field keeps its value and its displayed text in two separate
                            // views, and both are emptied.
                            TextView dateVal = (TextView) item.findViewById(R.id.date_val);
                            TextView dateShow = (TextView) item.findViewById(R.id.date_show);
                            dateVal.setText("");
                            dateShow.setText("");
                        } else if (type.equals("select") || type.equals("select2")) {
                            ((AlmelixSpinner) item.findViewById(R.id.spinner)).resetDisplay();
                        } else if (type.equals("province_city")) {
                            AlmelixSpinner provinceSpinner = (AlmelixSpinner) item.findViewById(R.id.spinner_province);
                            AlmelixSpinner citySpinner = (AlmelixSpinner) item.findViewById(R.id.spinner_city);
                            provinceSpinner.resetDisplay();
                            citySpinner.resetDisplay();
                        } else if (type.equals("map_location")) {
                            MapView mapView = (MapView) item.findViewById(R.id.map_view);
                            TextView selectedData = (TextView) item.findViewById(R.id.map_selected_data);
                            // Removing every overlay drops whatever was drawn on the map, and
                            // invalidate makes the map redraw without it.
                            mapView.getOverlays().clear();
                            mapView.invalidate();
                            selectedData.setText("");
                        } else if (type.equals("checkbox") || type.equals("checkbox2")) {
                            ViewGroup flexRoot = (FlexboxLayout) item.findViewById(R.id.flex_root);
                            for (int j = 0; j < flexRoot.getChildCount(); j++) {
                                CompoundButton checkBox = (AppCompatCheckBox) flexRoot.getChildAt(j)
                                        .findViewById(R.id.checkbox);
                                // Only boxes that are checked are changed, so boxes that are
                                // already clear are left untouched.
                                if (checkBox.isChecked()) {
                                    checkBox.setChecked(false);
                                }
                            }
                        } else if (type.equals("captcha")) {
                            TextView answer = (TextView) item.findViewById(R.id.answer);
                            ((EditText) item.findViewById(R.id.edittext)).getText().clear();
                            TextView description = (TextView) item.findViewById(R.id.description);
                            // Builds a new captcha question for the resent form. With first 3 and
                            // second 4, the formatted question uses 3 and 4, and the hidden answer
                            // view gets "12".
                            int first = AppUtil.randomInt(2, 5);
                            int second = AppUtil.randomInt(1, 7);
                            String question = String.format(viewHolder.screen.appText.getMultiplyXInXIs(), first, second);
                            // Only the question shown to the user has its digits localized; the
                            // stored answer stays as plain String.valueOf digits.
                            description.setText(AppUtil.localizeNumbers(viewHolder.screen.appConfig, question));
                            answer.setText(String.valueOf(first * second));
                        }
                    }
                }
            });
            // Type 1 is passed for this success message, while onFailure passes 0.
            AppUtil.showSnackbar(1, viewHolder.screen.appConfig, viewHolder.screen.activity, viewHolder.screen.container, data.getFa());
            // run the form's on-success action
            IntentLauncher intentLauncher = new IntentLauncher(viewHolder.screen.container, viewHolder.screen.activity, viewHolder.screen.sessionManager, viewHolder.screen.rootConfig);
            // The on-success action runs only on this non-order path, right after the message is
            // shown.
            intentLauncher.launch(formItem.getOnSuccessIntentType(), formItem.getOnSuccessIntentData());
        }
    }

    @Override
    public void onFailure(SimpleError error) {
        if (viewHolder.screen.activity.isDestroyed()) return;
        // The form stays filled in; the button, its label and the loading indicator are put back
        // so the user can submit again.
        viewHolder.submitCard.setEnabled(true);
        viewHolder.submitLabel.setVisibility(View.VISIBLE);
        viewHolder.loadingIndicator.setVisibility(View.GONE);
        AppUtil.showSnackbar(0, viewHolder.screen.appConfig, viewHolder.screen.activity, viewHolder.screen.container, error.getErrorMessage());
    }
}
