/*
 * Saves the shipping address typed into the dialog's form. It validates the fields, closes without
 * saving when an edit changed nothing, and stores the address in the session. Then it either hands
 * the address straight to the shipping listener, or, for a logged-in user adding an address,
 * starts async encryption of the name. ShippingParseCallback receives the other fields and the
 * OnlineDAO to carry the work on. The form reuses FilterFormBinding views, so inputs are read from
 * views whose names do not match their fields.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.binding.FilterFormBinding;
import app.checkout.ShippingFragment;
import app.checkout.ShippingReceiver;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.ShippingDataObject;
import ir.almelix.mpapp.models.UserObject;

import listeners.ClickAction;

public final class SaveAddressAction extends ClickAction {
    public final DialogHelper helper;
    public final FilterFormBinding binding;
    public final AppConfig appConfig;
    public final Dialog dialog;
    public final AppText appText;
    public final boolean editing;
    public final NativeStringParser parser;
    public final OnlineDAO onlineDAO;

    public SaveAddressAction(DialogHelper dialogHelper, FilterFormBinding filterFormBinding, AppConfig appConfig, Dialog dialog, AppText appText, boolean editing, NativeStringParser nativeStringParser, OnlineDAO onlineDAO) {
        this.helper = dialogHelper;
        this.binding = filterFormBinding;
        this.appConfig = appConfig;
        this.dialog = dialog;
        this.appText = appText;
        this.editing = editing;
        this.parser = nativeStringParser;
        this.onlineDAO = onlineDAO;
    }

    @Override
    public final void onAction() {
        DialogHelper dialogHelper = this.helper;
        FilterFormBinding filterFormBinding = this.binding;
        // Field mapping: minPriceInput holds the name, maxPriceInput the phone, categorySpinner
        // the province, sortSpinner the city, searchInput the address and keywordInput the postal
        // code.
        String name = filterFormBinding.minPriceInput.getText().toString();
        String phone = filterFormBinding.maxPriceInput.getText().toString();
        String province = filterFormBinding.categorySpinner.getSelectedItemStringData();
        String city = filterFormBinding.sortSpinner.getSelectedItemStringData();
        String address = filterFormBinding.searchInput.getText().toString();
        String postalCode = filterFormBinding.keywordInput.getText().toString();
        boolean nameFilled = AppUtil.isNotEmpty(name);
        boolean allFilled = true;
        // Name, phone, province, city and address are always required. If any one is empty,
        // allFilled becomes false.
        if (!(nameFilled && AppUtil.isNotEmpty(phone) && AppUtil.isNotEmpty(province) && AppUtil.isNotEmpty(city) && AppUtil.isNotEmpty(address))) {
            allFilled = false;
        }
        AppConfig appConfig = this.appConfig;
        // The postal code is required only when the config intensity is exactly the string "2".
        boolean postalCodeRequired = appConfig.getEditProfilePostalCodeFieldIntensity().equals("2");
        Dialog dialog = this.dialog;
        // This reads as (postalCodeRequired && postal code empty) || !allFilled. Example: with
        // intensity "1", an empty postal code and everything else filled, the test is false and
        // saving goes on. With intensity "2" and the same input, the snackbar is shown.
        if (postalCodeRequired && !AppUtil.isNotEmpty(postalCode) || !allFilled) {
            // The snackbar is attached to the dialog window's decor view, and the dialog stays
            // open so the fields can be corrected.
            AppUtil.showSnackbar(appConfig, dialogHelper.context, (ViewGroup) dialog.getWindow().getDecorView(), this.appText.getFieldsCantBeEmpty());
            return;
        }
        Context context = dialogHelper.context;
        // Only when editing, and all six values equal the ones the helper holds, does it report
        // "no changes" on the shipping fragment's root layout and close without saving.
        if (editing && dialogHelper.shippingName.equals(name) && dialogHelper.shippingPhone.equals(phone) && dialogHelper.shippingProvince.equals(province) && dialogHelper.shippingCity.equals(city) && dialogHelper.shippingAddress.equals(address) && dialogHelper.shippingPostalCode.equals(postalCode)) {
            DialogHelper.ShippingListener shippingListener = dialogHelper.shippingListener;
            if (shippingListener != null) {
                // The listener is cast to ShippingReceiver, so any other ShippingListener
                // implementation would throw ClassCastException here.
                ShippingFragment shippingFragment = ((ShippingReceiver) shippingListener).owner.context;
                AppUtil.showSnackbar(shippingFragment.appConfig, shippingFragment.activity, shippingFragment.binding.rootLayout, shippingFragment.appText.getAddressHasNoChanges());
            }
            dialog.dismiss();
            return;
        }
        ShippingDataObject shippingDataObject = new ShippingDataObject();
        shippingDataObject.setShippingName(name);
        shippingDataObject.setShippingPhone(phone);
        shippingDataObject.setShippingProvince(province);
        shippingDataObject.setShippingCity(city);
        shippingDataObject.setShippingAddress(address);
        shippingDataObject.setShippingPostalCode(postalCode);
        // The address is written to the session before the branches below. On the logged-in path
        // it is stored locally before the async step begins.
        dialogHelper.sessionManager.saveShippingData(shippingDataObject.toJson());
        // An edit only updates local data and notifies the listener. The async path below is
        // reached only when adding.
        if (editing) {
            DialogHelper.ShippingListener shippingListener2 = dialogHelper.shippingListener;
            if (shippingListener2 != null) {
                ((ShippingReceiver) shippingListener2).onShippingDataSaved(shippingDataObject);
            }
            dialog.dismiss();
            return;
        }
        NativeStringParser nativeStringParser = this.parser;
        OnlineDAO onlineDAO = this.onlineDAO;
        Dialog dialog2 = this.dialog;
        UserObject userObject = dialogHelper.sessionManager.getRootConfig().getUserObject();
        // With no user object, the address is handed to the listener and the dialog closes without
        // the async step.
        if (userObject == null) {
            DialogHelper.ShippingListener shippingListener3 = dialogHelper.shippingListener;
            if (shippingListener3 != null) {
                ((ShippingReceiver) shippingListener3).onShippingDataSaved(shippingDataObject);
            }
            dialog2.dismiss();
        } else {
            AppUtil.hideKeyboard(context);
            // The apply card is disabled and the loader shown, so the button cannot be tapped
            // again while the async work runs.
            filterFormBinding.filterCard.setEnabled(false);
            filterFormBinding.filterLoader.setVisibility(View.VISIBLE);
            filterFormBinding.applyText.setVisibility(View.GONE);
            String shippingName = shippingDataObject.getShippingName();
            String shippingProvince = shippingDataObject.getShippingProvince();
            String shippingCity = shippingDataObject.getShippingCity();
            String shippingAddress = shippingDataObject.getShippingAddress();
            String shippingPostalCode = shippingDataObject.getShippingPostalCode();
            String melliCode = userObject.getMelliCode();
            String creditCardNumber = userObject.getCreditCardNumber();
            // Only the name is encrypted here. The other address fields, the user's melli code and
            // card number, the OnlineDAO and the dialog go to ShippingParseCallback, which
            // continues when the result arrives.
            nativeStringParser.encryptAsync(shippingName, new ShippingParseCallback(dialogHelper, nativeStringParser, creditCardNumber, onlineDAO, shippingProvince, shippingCity, melliCode, shippingAddress, shippingPostalCode, shippingDataObject, dialog2, shippingName));
        }
    }
}
