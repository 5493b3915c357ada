/*
 * Handles the submit click of a dynamic form. When the user is logged in it walks every form row
 * in fieldsContainer, checks each by its type label and turns it into a FormResponse. It then
 * either shows all collected errors in one snackbar or posts the responses as JSON in a "Form"
 * request. Rows keep their data in child views and view tags (type, title, minimum length,
 * required star, item codes), so these checks depend on the layout ids the rows were built with.
 * Users who are not logged in get a login dialog instead.
 */
package ir.almelix.mpapp.libraries;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.google.android.flexbox.FlexboxLayout;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import listeners.ClickAction;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.dataproviders.Bs5ParsedCallback;
import ir.almelix.mpapp.models.FormResponse;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import ir.almelix.mpapp.models.postitems.FullFormVal;
import ir.almelix.mpapp.models.postitems.subitems.FormValItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every view and value it needs is fixed in final fields at construction, so a rebuilt form needs
 * a new task.
 */
public final class FormSubmitTask extends ClickAction {
    public final FormScreen screen;
    public final CardView submitCard;
    public final AVLoadingIndicatorView loadingIndicator;
    public final TextView submitLabel;
    public final LinearLayout fieldsContainer;
    /**
     * Holds the final_price view, whose tag is read before sending.
     */
    public final LinearLayout priceContainer;
    /**
     * Supplies the form id and nature sent with the request; the nature decides the API action.
     */
    public final FullFormVal form;
    /**
     * Sent unchanged as the "resubmit" request parameter.
     */
    public final String resubmitId;
    /**
     * Sent unchanged as the "resubmit_fo_id" request parameter.
     */
    public final String resubmitFoId;
    public final LinearLayout footerContainer;
    public final IconicsImageView infoIcon;
    public final TextView hintText;
    public final TextView statusText;


    public FormSubmitTask(FormScreen screen, CardView submitCard, AVLoadingIndicatorView loadingIndicator, TextView submitLabel, LinearLayout fieldsContainer, LinearLayout priceContainer, FullFormVal form, String resubmitId, String resubmitFoId, LinearLayout footerContainer, IconicsImageView infoIcon, TextView hintText, TextView statusText) {
        this.screen = screen;
        this.submitCard = submitCard;
        this.loadingIndicator = loadingIndicator;
        this.submitLabel = submitLabel;
        this.fieldsContainer = fieldsContainer;
        this.priceContainer = priceContainer;
        this.form = form;
        this.resubmitId = resubmitId;
        this.resubmitFoId = resubmitFoId;
        this.footerContainer = footerContainer;
        this.infoIcon = infoIcon;
        this.hintText = hintText;
        this.statusText = statusText;
    }

    /**
     * Checking the rows runs on the calling thread; only the network request is asynchronous.
     */
    @Override
    public final void onAction() {
        FormScreen formScreen = this.screen;
        // Login is checked first; for a logged-out user no row is checked and the login dialog at
        // the end is shown instead.
        if (formScreen.sessionManager.isLoggedIn()) {
            // The card is disabled before the rows are checked so a second tap cannot start a
            // parallel submit; the branch that sends nothing re-enables it further down.
            submitCard.setEnabled(false);
            loadingIndicator.setVisibility(View.VISIBLE);
            submitLabel.setVisibility(View.GONE);

            // Responses are appended in row order, so the JSON array follows the on-screen order
            // of the rows that produce one.
            ArrayList<FormResponse> responses = new ArrayList<>();
            // An error does not stop the loop: every row is checked and each message is appended
            // with a trailing newline, giving one combined list.
            boolean hasError = false;
            String errorMessage = "";
                // Validate every visible field and collect its response
                for (int it = 0; it < fieldsContainer.getChildCount(); it++) {
                    // Each child is one rendered form row.
                    View formItem = fieldsContainer.getChildAt(it);
                    // Visibility and the conditional-operator tag are read from this inner root,
                    // not from the row view itself.
                    LinearLayout formItemRoot = formItem.findViewById(R.id.root);

                    // Read from a view tag, so it is null when no tag was set; it is copied into
                    // each response as it is.
                    String conditionalOperator = (String) formItemRoot.getTag(R.id.tag_form_onditional_operator);

                    // The row kind comes from the text of a type TextView; a kind that no branch
                    // below matches adds neither a response nor an error.
                    String itemType = ((TextView) formItem.findViewById(R.id.type)).getText().toString();
                    String title = ((TextView) formItem.findViewById(R.id.title)).getText().toString();
                    // Whether a row is required depends on isShown, which is false when the star
                    // or any ancestor is not visible.
                    IconicsImageView requiredStar = formItem.findViewById(R.id.required_star);

                    int rootVisibility = formItemRoot.getVisibility();

                    // Rows whose root is gone are neither checked nor submitted.
                    if (rootVisibility == View.GONE)
                        continue;

                    // All plain input kinds share the same length and required checks; only email
                    // adds a pattern check.
                    if (itemType.equals("text") ||
                            itemType.equals("phone") ||
                            itemType.equals("email") ||
                            itemType.equals("password") ||
                            itemType.equals("number") ||
                            itemType.equals("number2")) {
                        EditText editText = formItem.findViewById(R.id.edittext);
                        TextView minChar = formItem.findViewById(R.id.min_char);
                        // The minimum length comes from a text view and is parsed with 0 as the
                        // default, which sets no minimum.
                        int itemMinChar = AppUtil.parseIntOrDefault(0, minChar.getText().toString());

                        // A minimum applies only to non-empty input: with a minimum of 5, "abc"
                        // fails with the formatted at-least message, while empty input fails only
                        // when the star is shown.
                        if (editText.getText().toString().length() > 0) {
                            if (editText.getText().toString().length() < itemMinChar) {
                                errorMessage = errorMessage + title + " " + String.format(screen.appText.getMustBeAtLeastXCharacters(), itemMinChar) + "\n";
                                hasError = true;
                            } else {
                                // Email format is checked only after the length check passes, so
                                // an address that is too short reports just the length error.
                                if (itemType.equals("email")) {
                                    String email = editText.getText().toString();
                                    if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                        errorMessage = errorMessage + String.format(screen.appText.getEmailAddressIsNotValid(), title) + "\n";
                                        hasError = true;
                                    }
                                }
                            }
                        } else {
                            if (requiredStar.isShown()) {
                                errorMessage = errorMessage + title + " " + screen.appText.getIsRequired() + "\n";
                                hasError = true;
                            }
                        }
                        // The response is built even when this row failed; it is never sent,
                        // because any error cancels the whole submit.
                        ArrayList<Object> res = new ArrayList<>();
                        res.add(editText.getText().toString());
                        FormResponse response = new FormResponse();
                        response.setType(itemType);
                        response.setTitle(title);
                        response.setConditionalOperator(conditionalOperator);
                        response.setResponse(res);
                        responses.add(response);
                    } else if (itemType.equals("date_fa") ||
                            itemType.equals("date_en"))
                    {
                        ArrayList<Object> res = new ArrayList<>();
                        TextView dateVal = formItem.findViewById(R.id.date_val);
                        // A date counts as missing when its label is blank after trimming.
                        if (dateVal.getText().toString().trim().equals("") && requiredStar.isShown()) {
                            errorMessage = errorMessage + title + " " + screen.appText.getIsRequired() + "\n";
                            hasError = true;
                        }
                        res.add(dateVal.getText().toString());
                        FormResponse response = new FormResponse();
                        response.setType(itemType);
                        response.setTitle(title);
                        response.setConditionalOperator(conditionalOperator);
                        response.setResponse(res);
                        responses.add(response);
                    } else if (itemType.equals("select")) {
                        ArrayList<Object> res = new ArrayList<>();

                        AlmelixSpinner spinner = formItem.findViewById(R.id.spinner);

                        // An unselected spinner fails only when required; its string data is still
                        // added as the response.
                        if (!spinner.isSelected()) {
                            if (requiredStar.isShown()) {
                                errorMessage = errorMessage + title + " " + screen.appText.getIsRequired() + "\n";
                                hasError = true;
                            }
                        }

                        res.add(spinner.getSelectedItemStringData());
                        FormResponse response = new FormResponse();
                        response.setType(itemType);
                        response.setTitle(title);
                        response.setConditionalOperator(conditionalOperator);
                        response.setResponse(res);
                        responses.add(response);
                    } else if (itemType.equals("select2")) {
                        ArrayList<Object> res = new ArrayList<>();

                        AlmelixSpinner spinner = formItem.findViewById(R.id.spinner);

                        if (!spinner.isSelected()) {
                            if (requiredStar.isShown()) {
                                errorMessage = errorMessage + title + " " + screen.appText.getIsRequired() + "\n";
                                hasError = true;
                            }
                        }

                        // Unlike select, an unselected select2 adds no response at all, so an
                        // optional unanswered row is left out of the JSON.
                        if (spinner.isSelected()) {
                            int selectedOption = spinner.getSelectedItemIndex();
                            // The options JSON kept in the spinner tag is parsed again and indexed
                            // by the selected position, so the tag's order must match the
                            // spinner's item order.
                            List<?> formVals = FormValItem.fromJsonArray((String) spinner.getTag(R.id.tag_spinner_val));
                            FormValItem formValItem = (FormValItem) formVals.get(selectedOption);

                            String itemCode = formValItem.getItemCode();
                            String text = formValItem.getText();
                            // cond_val goes through AppUtil.formatCondVal before sending, as it
                            // does for checkbox2.
                            String condVal = AppUtil.formatCondVal(formValItem.getCondVal());

                            // The chosen option is sent as a one-element list holding a map with
                            // item_code, text and cond_val keys.
                            HashMap<String, String> resMap = new HashMap<>();
                            resMap.put("item_code", itemCode);
                            resMap.put("text", text);
                            resMap.put("cond_val", condVal);
                            res.add(resMap);

                            FormResponse response = new FormResponse();
                            response.setType(itemType);
                            response.setTitle(title);
                            response.setConditionalOperator(conditionalOperator);
                            response.setResponse(res);
                            responses.add(response);
                        }
                    } else if (itemType.equals("checkbox")) {
                        ArrayList<Object> res = new ArrayList<>();

                        FlexboxLayout itemValsFlexbox = formItem.findViewById(R.id.flex_root);
                        // Any checked box clears this flag; a required group with nothing checked
                        // gives one error.
                        boolean notChecked = true;

                        for (int it2 = 0; it2 < itemValsFlexbox.getChildCount(); it2++) {
                            View checkboxItemView = itemValsFlexbox.getChildAt(it2);
                            AppCompatCheckBox checkbox = checkboxItemView.findViewById(R.id.checkbox);
                            TextView text = checkboxItemView.findViewById(R.id.title);
                            if (checkbox.isChecked()) {
                                // Only the trimmed labels of checked boxes are collected; with
                                // none checked the response is an empty list.
                                res.add(text.getText().toString().trim());
                                notChecked = false;
                            }
                        }

                        if (requiredStar.isShown()) {
                            if (notChecked) {
                                errorMessage = errorMessage + title + " " + screen.appText.getIsRequired() + "\n";
                                hasError = true;
                            }
                        }

                        FormResponse response = new FormResponse();
                        response.setType(itemType);
                        response.setTitle(title);
                        response.setConditionalOperator(conditionalOperator);
                        response.setResponse(res);
                        responses.add(response);
                    } else if (itemType.equals("checkbox2")) {
                        ArrayList<Object> res = new ArrayList<>();

                        FlexboxLayout itemValsFlexbox = formItem.findViewById(R.id.flex_root);

                        // Each checked box becomes one map built from tags on the checkbox, so
                        // several selections give several maps in the response.
                        ArrayList<HashMap<String, String>> selectedCheckboxesArray = new ArrayList<>();

                        boolean notChecked = true;

                        for (int it2 = 0; it2 < itemValsFlexbox.getChildCount(); it2++) {
                            View checkboxItemView = itemValsFlexbox.getChildAt(it2);
                            AppCompatCheckBox checkbox = checkboxItemView.findViewById(R.id.checkbox);

                            if (checkbox.isChecked()) {
                                String itemCode = (String) checkbox.getTag(R.id.tag_checkbox_item_code);
                                String itemText = (String) checkbox.getTag(R.id.tag_checkbox_item_text);
                                String condVal = AppUtil.formatCondVal((String) checkbox.getTag(R.id.tag_checkbox_val));
                                EditText count = checkboxItemView.findViewById(R.id.cond_count_edittext);

                                // Rows without a quantity field send an empty qty instead of
                                // leaving the key out.
                                String qty = "";
                                if (count != null)
                                    qty = count.getText().toString().trim();
                                HashMap<String, String> resMap = new HashMap<>();
                                resMap.put("item_code", itemCode);
                                resMap.put("text", itemText);
                                resMap.put("qty", qty);
                                resMap.put("cond_val", condVal);
                                selectedCheckboxesArray.add(resMap);
                                notChecked = false;
                            }
                        }

                        if (requiredStar.isShown()) {
                            if (notChecked) {
                                errorMessage = errorMessage + title + " " + screen.appText.getIsRequired() + "\n";
                                hasError = true;
                            }
                        }

                        res.addAll(selectedCheckboxesArray);

                        FormResponse response = new FormResponse();
                        response.setType(itemType);
                        response.setTitle(title);
                        response.setConditionalOperator(conditionalOperator);
                        response.setResponse(res);
                        responses.add(response);
                    } else if (itemType.equals("hidden_item") ||
                            itemType.equals("unsupported")) {
                        ArrayList<Object> res = new ArrayList<>();
                        // These kinds carry no user input, so the type name itself is sent as the
                        // only value.
                        res.add(itemType);
                        FormResponse response = new FormResponse();
                        response.setType(itemType);
                        response.setTitle(title);
                        response.setConditionalOperator(conditionalOperator);
                        response.setResponse(res);
                        responses.add(response);
                    } else if (itemType.equals("captcha")) {
                        // The expected answer is kept in a text view inside the row.
                        TextView answerView = formItem.findViewById(R.id.answer);
                        EditText captchaInputView = formItem.findViewById(R.id.edittext);

                        // The captcha is checked whether or not the star is shown and adds no
                        // response, so it only decides whether the submit goes ahead.
                        if (captchaInputView.getText().toString().trim().equals("")) {
                            errorMessage = errorMessage + screen.appText.getPleaseEnterCaptcha() + "\n";
                            hasError = true;
                        } else {
                            // The trimmed input must equal the stored answer exactly, case
                            // included.
                            if (!answerView.getText().toString().equals(captchaInputView.getText().toString().trim())) {
                                errorMessage = errorMessage + screen.appText.getWrongCaptcha() + "\n";
                                hasError = true;
                            }
                        }
                    } else if (itemType.equals("file")) {
                        ArrayList<Object> res = new ArrayList<>();
                        TextView fileNameView = formItem.findViewById(R.id.file_val);

                        // The chosen file is represented by the name text in file_val; blank means
                        // no file was chosen.
                        if (fileNameView.getText().toString().trim().equals("") && requiredStar.isShown()) {
                            errorMessage = errorMessage + title + " " + screen.appText.getIsRequired() + "\n";
                            hasError = true;
                        }

                        res.add(fileNameView.getText().toString());
                        FormResponse response = new FormResponse();
                        response.setType(itemType);
                        response.setTitle(title);
                        response.setConditionalOperator(conditionalOperator);
                        response.setResponse(res);
                        responses.add(response);
                    } else if (itemType.equals("province_city")) {
                        ArrayList<Object> res = new ArrayList<>();

                        AlmelixSpinner stateSpinner = formItem.findViewById(R.id.spinner_province);
                        AlmelixSpinner cityButton = formItem.findViewById(R.id.spinner_city);

                        // Fails when either spinner is unselected, so a province without a city
                        // still counts as missing.
                        if (!stateSpinner.isSelected() || !cityButton.isSelected()) {
                            if (requiredStar.isShown()) {
                                errorMessage = errorMessage + title + " " + screen.appText.getIsRequired() + "\n";
                                hasError = true;
                            }
                        }

                        // Both choices go into one string, each behind a fixed label and joined by
                        // " | ", instead of separate values.
                        res.add("استان: " + stateSpinner.getSelectedItemStringData() + " | شهر: " + cityButton.getSelectedItemStringData());
                        FormResponse response = new FormResponse();
                        response.setType(itemType);
                        response.setTitle(title);
                        response.setConditionalOperator(conditionalOperator);
                        response.setResponse(res);
                        responses.add(response);
                    } else if (itemType.equals("map_location")) {
                        ArrayList<Object> res = new ArrayList<>();
                        // The location data is the text held in map_selected_data.
                        TextView locationView = formItem.findViewById(R.id.map_selected_data);

                        if (locationView.getText().toString().trim().equals("") && requiredStar.isShown()) {
                            errorMessage = errorMessage + title + " " + screen.appText.getIsRequired() + "\n";
                            hasError = true;
                        }

                        res.add(locationView.getText().toString());
                        FormResponse response = new FormResponse();
                        response.setType(itemType);
                        response.setTitle(title);
                        response.setConditionalOperator(conditionalOperator);
                        response.setResponse(res);
                        responses.add(response);
                    }
                }
            String formData;
            // Any error gives one snackbar with all messages, trimmed to drop the last newline,
            // and nothing is sent.
            if (hasError) {
                String err = errorMessage.trim();
                AppUtil.showSnackbar(0,
                        formScreen.appConfig,
                        formScreen.activity,
                        formScreen.container,
                        err);
                formData = null;
            } else {
                // The responses are serialized only when every row passed.
                formData = FormResponse.toJsonArray(responses);
            }
            if (formData != null) {
                TextView finalPriceView = priceContainer.findViewById(R.id.final_price);
                String price = (String) finalPriceView.getTag(R.id.tag_form_final_price);
                OnlineDAO dao = formScreen.onlineDao;
                // The user id comes from the session, which was just confirmed as logged in.
                String userId = formScreen.sessionManager.getUserId();
                // The form id is sent in its string form.
                String formId = String.valueOf(form.getId());
                String nature = form.getNature();
                // The callback is handed this task and is passed to the DAO's parsing callback
                // below.
                FormSubmitCallback2 callback = new FormSubmitCallback2(this);
                // Parameters: a fixed package name, the session user, this form's id, both
                // resubmit values and the responses JSON.
                HashMap params = new HashMap();
                params.put("packagename", "com.example.formclient");
                params.put("user_id", userId);
                params.put("form_id", formId);
                params.put("resubmit", resubmitId);
                params.put("resubmit_fo_id", resubmitFoId);
                params.put("response", formData);
                // Order forms are submitted with their own action
                String action = nature.equals("form_order") ? "submit_form_order" : "write";
                // Token, the "Form" name, the chosen action and the parameters are wrapped into
                // one request object.
                MajorRequestJson requestJson = new MajorRequestJson(dao.apiToken, "Form", action, params);
                // Sent asynchronously; this path never re-enables the card, so it stays disabled
                // until the reply is handled elsewhere.
                dao.api.postMajorRequest(requestJson).enqueue(new Bs5ParsedCallback(dao, callback));
            } else {
                // Checking failed, so restore the button state that was set at the start.
                submitCard.setEnabled(true);
                submitLabel.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.GONE);
            }
        } else {
            // Logged-out users get a dialog built from the login texts, with login and cancel
            // buttons; its result goes to ConfirmActionCallback with this task.
            new DialogHelper(formScreen.container, formScreen.activity, formScreen.sessionManager, formScreen.rootConfig).showDialog(
                    false,
                    formScreen.appText.getLogin(),
                    formScreen.appText.getFormNeedLoginDesc(),
                    formScreen.appText.getLogin(),
                    formScreen.appText.getCancel(),
                    "",
                    new ConfirmActionCallback(this));
        }
    }
}
