/*
 * Opens the dialog in which the cart's shipping receiver and address are added or changed,
 * prefilled from the shipping data in the fragment's session store. onAction copies that data into
 * a new DialogHelper, which also gets a ShippingReceiver for this task. It then inflates the
 * dialog layout and looks up each child view, throwing with the missing view's resource name if
 * any lookup fails. It styles the views from the app config and texts and fills the province and
 * city lists from bundled JSON assets. The save click goes to SaveAddressAction with the dialog,
 * binding and helper, and the fragment's addressFilled flag picks between add and change wording;
 * with no stored shipping data only a toast appears.
 */
package app.checkout;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.FilterFormBinding;

import views.ViewFinder;

import storage.SessionManager;

import listeners.ClickAction;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.CartActivity;
import ir.almelix.mpapp.activities.FontBindingCallbacks;
import ir.almelix.mpapp.activities.DialogDirectionHelper;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.AlmelixSpinner;
import ir.almelix.mpapp.libraries.CitySelectListener;
import ir.almelix.mpapp.libraries.DialogCloseTask;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.DismissListener;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.libraries.SaveAddressAction;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.City;
import ir.almelix.mpapp.models.Province;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.ShippingDataObject;

import java.util.Iterator;
import java.util.List;

/**
 * Click action bound to one ShippingFragment. It keeps only that fragment and reads every other
 * input from it each time onAction runs, so changes to the fragment's stored shipping data or
 * addressFilled flag between clicks reach the next opening.
 */
public final class ShippingEditDialogTask extends ClickAction {
    /**
     * The fragment whose session store, root config, binding, activity, DAO and string parser feed
     * the dialog. These must already be set when the click happens, because onAction dereferences
     * them directly.
     */
    public final ShippingFragment context;

    public ShippingEditDialogTask(ShippingFragment context) {
        this.context = context;
    }

    /**
     * Runs on every click. Each call builds a new DialogHelper and a new dialog, so nothing from
     * an earlier opening is reused except what the session store holds. The helper carries the
     * copied shipping fields, the province and city name lists and the shipping listener, and it
     * is the object later handed to CitySelectListener, SaveAddressAction and DismissListener.
     */
    @Override
    public final void onAction() {
        SessionManager sessionManager = context.shippingStore;
        RootConfig rootConfig = context.rootConfig;
        LinearLayout rootLayout = context.binding.rootLayout;
        CartActivity cartActivity = context.cartActivity;
        // The helper is built from the fragment's root layout, activity, session store and root
        // config. From here on the method reads the config, activity, font provider and dark-mode
        // flag back from the helper rather than from the fragment.
        DialogHelper dialogHelper = new DialogHelper(rootLayout, cartActivity, sessionManager, rootConfig);
        // getShippingData can return null. In that case the whole dialog setup is skipped and only
        // the toast at the end of the method runs.
        ShippingDataObject shippingData = context.shippingStore.getShippingData();
        // addressFilled is copied into a local boolean here. If the fragment's flag changes while
        // the dialog is open, this dialog's title, save label and what SaveAddressAction receives
        // stay as they were at opening.
        boolean addressFilled = context.addressFilled;
        OnlineDAO onlineDAO = context.onlineDAO;
        NativeStringParser nativeStringParser = context.stringParser;
        // The ShippingReceiver, built around this task, is attached before any view exists. It is
        // therefore in place on the helper before any listener created below receives that helper.
        dialogHelper.shippingListener = new ShippingReceiver(this);
        RootConfig helperConfig = dialogHelper.rootConfig;
        AppConfig appConfig = helperConfig.getAppConfig();
        AppText appText = helperConfig.getAppText();
        helperConfig.getUserObject();
        AppCompatActivity appCompatActivity = dialogHelper.activity;
        if (shippingData != null) {
            // The six stored shipping fields are copied onto the helper, and the views below are
            // filled from these copies rather than from shippingData. shippingProvince and
            // shippingCity are later trimmed, so they must not be null.
            dialogHelper.shippingName = shippingData.getShippingName();
            dialogHelper.shippingPhone = shippingData.getShippingPhone();
            dialogHelper.shippingProvince = shippingData.getShippingProvince();
            dialogHelper.shippingCity = shippingData.getShippingCity();
            dialogHelper.shippingAddress = shippingData.getShippingAddress();
            dialogHelper.shippingPostalCode = shippingData.getShippingPostalCode();
            // dialogType is read once and used three times: to pick the theme, to choose between
            // BottomSheetDialog and plain Dialog, and to decide whether the window is resized.
            String dialogType = appConfig.getDialogType();
            boolean darkMode = dialogHelper.darkMode;
            int theme = AppUtil.getDialogTheme(dialogType, darkMode);
            // The layout is inflated with no parent and not attached. Its root view is later given
            // to setContentView, which puts it into the dialog window.
            View view = appCompatActivity.getLayoutInflater().inflate(R.layout.dialog_almelix_edit_shipping_data, null, false);
            // id is reassigned before each lookup. When a lookup returns null, id still holds that
            // view's id, and the exception thrown after the nested checks names it. If the close
            // icon itself is missing, id is still R.id.close at the throw.
            int id = R.id.close;
            IconicsImageView closeIcon = (IconicsImageView) ViewFinder.findChildViewById(id, view);
            if (closeIcon != null) {
                // The inflated root is cast to LinearLayout. A layout whose root is another type
                // fails here with a ClassCastException, before the remaining lookups run.
                LinearLayout root = (LinearLayout) view;
                id = R.id.edit_profile_root;
                // Some lookups are only checked for presence and their views are not kept:
                // edit_profile_root, header_box and the address, city, name, phone and province
                // rows. Only the postal code row is kept, because its visibility is set later.
                if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.edittext_address;
                    EditText editTextAddress = (EditText) ViewFinder.findChildViewById(id, view);
                    if (editTextAddress != null) {
                        id = R.id.edittext_name;
                        EditText editTextName = (EditText) ViewFinder.findChildViewById(id, view);
                        if (editTextName != null) {
                            id = R.id.edittext_phone;
                            EditText editTextPhone = (EditText) ViewFinder.findChildViewById(id, view);
                            if (editTextPhone != null) {
                                id = R.id.edittext_postal_code;
                                EditText editTextPostalCode = (EditText) ViewFinder.findChildViewById(id, view);
                                if (editTextPostalCode != null) {
                                    id = R.id.header_box;
                                    if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                                        id = R.id.required_star_address;
                                        IconicsImageView starAddress = (IconicsImageView) ViewFinder.findChildViewById(id, view);
                                        if (starAddress != null) {
                                            id = R.id.required_star_city;
                                            IconicsImageView starCity = (IconicsImageView) ViewFinder.findChildViewById(id, view);
                                            if (starCity != null) {
                                                id = R.id.required_star_name;
                                                IconicsImageView starName = (IconicsImageView) ViewFinder.findChildViewById(id, view);
                                                if (starName != null) {
                                                    id = R.id.required_star_phone;
                                                    IconicsImageView starPhone = (IconicsImageView) ViewFinder.findChildViewById(id, view);
                                                    if (starPhone != null) {
                                                        id = R.id.required_star_postal_code;
                                                        IconicsImageView starPostalCode = (IconicsImageView) ViewFinder.findChildViewById(id, view);
                                                        if (starPostalCode != null) {
                                                            id = R.id.required_star_province;
                                                            IconicsImageView starProvince = (IconicsImageView) ViewFinder.findChildViewById(id, view);
                                                            if (starProvince != null) {
                                                                id = R.id.root_address;
                                                                if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                                                                    id = R.id.root_city;
                                                                    if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                                                                        id = R.id.root_name;
                                                                        if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                                                                            id = R.id.root_phone;
                                                                            if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                                                                                id = R.id.root_postal_code;
                                                                                LinearLayout rootPostalCode = (LinearLayout) ViewFinder.findChildViewById(id, view);
                                                                                if (rootPostalCode != null) {
                                                                                    id = R.id.root_province;
                                                                                    if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                                                                                        id = R.id.save_card;
                                                                                        CardView saveCard = (CardView) ViewFinder.findChildViewById(id, view);
                                                                                        if (saveCard != null) {
                                                                                            id = R.id.save_loading;
                                                                                            AVLoadingIndicatorView saveLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, view);
                                                                                            if (saveLoading != null) {
                                                                                                id = R.id.save_text;
                                                                                                TextView saveText = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                if (saveText != null) {
                                                                                                id = R.id.spinner_city;
                                                                                                AlmelixSpinner spinnerCity = (AlmelixSpinner) ViewFinder.findChildViewById(id, view);
                                                                                                if (spinnerCity != null) {
                                                                                                id = R.id.spinner_province;
                                                                                                AlmelixSpinner spinnerProvince = (AlmelixSpinner) ViewFinder.findChildViewById(id, view);
                                                                                                if (spinnerProvince != null) {
                                                                                                id = R.id.title;
                                                                                                TextView title = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                if (title != null) {
                                                                                                id = R.id.title_address;
                                                                                                TextView titleAddress = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                if (titleAddress != null) {
                                                                                                id = R.id.title_city;
                                                                                                TextView titleCity = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                if (titleCity != null) {
                                                                                                id = R.id.title_name;
                                                                                                TextView titleName = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                if (titleName != null) {
                                                                                                id = R.id.title_phone;
                                                                                                TextView titlePhone = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                if (titlePhone != null) {
                                                                                                id = R.id.title_postal_code;
                                                                                                TextView titlePostalCode = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                if (titlePostalCode != null) {
                                                                                                id = R.id.title_province;
                                                                                                TextView titleProvince = (TextView) ViewFinder.findChildViewById(id, view);
                                                                                                if (titleProvince != null) {
                                                                                                // root is passed twice, as the first and third
                                                                                                // argument, along with the looked-up views. The
                                                                                                // province and city lists, the address and postal
                                                                                                // code texts and the save click are later reached
                                                                                                // through the binding's categorySpinner,
                                                                                                // sortSpinner, searchInput, keywordInput and
                                                                                                // filterCard. Styling, in contrast, uses the local
                                                                                                // variables directly.
                                                                                                FilterFormBinding binding = new FilterFormBinding(root, closeIcon, root,
                                                                                                        editTextAddress, editTextName, editTextPhone, editTextPostalCode,
                                                                                                        starAddress, starCity, starName, starPhone, starPostalCode,
                                                                                                        starProvince, rootPostalCode, saveCard, saveLoading, saveText,
                                                                                                        spinnerCity, spinnerProvince, title, titleAddress, titleCity,
                                                                                                        titleName, titlePhone, titlePostalCode, titleProvince);
                                                                                                Dialog dialog;
                                                                                                // Only the exact string "bottom" gives a
                                                                                                // BottomSheetDialog. Any other value, including a
                                                                                                // differently cased one, gives a plain Dialog with
                                                                                                // the same theme, and that dialog's window is then
                                                                                                // stretched to full width with content height.
                                                                                                if (dialogType.equals("bottom")) {
                                                                                                dialog = new BottomSheetDialog(appCompatActivity, theme);
                                                                                                } else {
                                                                                                dialog = new Dialog(appCompatActivity, theme);
                                                                                                }
                                                                                                dialog.setContentView(root);
                                                                                                // Being cancelable lets the back key dismiss the
                                                                                                // dialog. Any dismissal, including one started by
                                                                                                // the close icon, reaches the DismissListener set a
                                                                                                // few lines below.
                                                                                                dialog.setCancelable(true);
                                                                                                // The keyboard stays hidden when the dialog opens.
                                                                                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                                                                                if (!dialogType.equals("bottom")) {
                                                                                                // Bottom sheets keep their own sizing.
                                                                                                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                                }
                                                                                                // The dialog title is the only text whose typeface
                                                                                                // is requested with the bold flag true. The save
                                                                                                // text, field titles, inputs and spinners all use
                                                                                                // the same app font with false.
                                                                                                String fontOfAppEnvironment = appConfig.getFontOfAppEnvironment();
                                                                                                FontProvider fontProvider = dialogHelper.fontProvider;
                                                                                                title.setTypeface(fontProvider.getTypeface(fontOfAppEnvironment, true));
                                                                                                title.setTextColor(AppUtil.getThemedColor(appCompatActivity,
                                                                                                        appConfig.getAppEnvironmentHeaderTextsColor(), darkMode, 5));
                                                                                                // addressFilled picks the wording: the change texts
                                                                                                // when an address already exists, the add texts
                                                                                                // otherwise. The same choice is made again for the
                                                                                                // save label and is passed on to SaveAddressAction.
                                                                                                if (addressFilled) {
                                                                                                title.setText(appText.getChangeAddressAndReceiver());
                                                                                                } else {
                                                                                                title.setText(appText.getAddAddressAndReceiver());
                                                                                                }
                                                                                                // Visibility depends on getSpecification, not on the
                                                                                                // text just set. A specification that trims to
                                                                                                // nothing hides the title whichever of the two texts
                                                                                                // it holds, and the text is set either way.
                                                                                                if (appText.getSpecification().trim().equals("")) {
                                                                                                title.setVisibility(View.GONE);
                                                                                                }
                                                                                                // A close icon code that trims to nothing only hides
                                                                                                // the icon. The icon, tint and click listener below
                                                                                                // are still applied to it.
                                                                                                if (appConfig.getDialogCloseIconCode().trim().equals("")) {
                                                                                                closeIcon.setVisibility(View.GONE);
                                                                                                }
                                                                                                closeIcon.setIcon(AppUtil.getIcon(appConfig.getDialogCloseIconCode()));
                                                                                                int closeIconColor = AppUtil.parseColor(appConfig.getDialogCloseIconColor());
                                                                                                PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                                                                                                closeIcon.setColorFilter(closeIconColor, mode);
                                                                                                // The close icon gets the dialog itself, while the
                                                                                                // dismiss listener gets the helper. This way the
                                                                                                // helper's listener runs on every dismissal, not
                                                                                                // only on icon clicks.
                                                                                                closeIcon.setOnClickListener(new DialogCloseTask(dialog));
                                                                                                dialog.setOnDismissListener(new DismissListener(dialogHelper));
                                                                                                root.setBackground(AppUtil.getDialogBackground(appCompatActivity, appConfig, darkMode));
                                                                                                // The province, city and address stars are made
                                                                                                // visible on every opening. The name and phone stars
                                                                                                // keep the visibility the layout gives them and are
                                                                                                // only tinted below.
                                                                                                starProvince.setVisibility(View.VISIBLE);
                                                                                                starCity.setVisibility(View.VISIBLE);
                                                                                                starAddress.setVisibility(View.VISIBLE);
                                                                                                // The postal code intensity string decides the row:
                                                                                                // "0" removes the whole postal code row with GONE,
                                                                                                // "2" shows its required star, and any other value,
                                                                                                // such as "1", leaves row and star as the layout has
                                                                                                // them.
                                                                                                if (appConfig.getEditProfilePostalCodeFieldIntensity().equals("0")) {
                                                                                                rootPostalCode.setVisibility(View.GONE);
                                                                                                } else if (appConfig.getEditProfilePostalCodeFieldIntensity().equals("2")) {
                                                                                                starPostalCode.setVisibility(View.VISIBLE);
                                                                                                }
                                                                                                saveCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getEditProfileSaveBtnColor()));
                                                                                                // The configured card radius string passes through
                                                                                                // parseInt and then dpToPx before it becomes the
                                                                                                // card's corner radius.
                                                                                                saveCard.setRadius(AppUtil.dpToPx(AppUtil.parseInt(appConfig.getAppEnvironmentCardRadius())));
                                                                                                saveText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                                                                                saveText.setTextColor(AppUtil.parseColor(appConfig.getEditProfileSaveBtnTextColor()));
                                                                                                if (addressFilled) {
                                                                                                saveText.setText(appText.getSubmitChanges());
                                                                                                } else {
                                                                                                saveText.setText(appText.getSubmitNewAddress());
                                                                                                }
                                                                                                // The indicator takes the same color as the save
                                                                                                // text and uses the configured loading model. It
                                                                                                // starts hidden, so the save text is what shows on
                                                                                                // the card at first.
                                                                                                saveLoading.setIndicatorColor(AppUtil.parseColor(appConfig.getEditProfileSaveBtnTextColor()));
                                                                                                saveLoading.setIndicator(appConfig.getLoadingModel());
                                                                                                saveLoading.setVisibility(View.GONE);
                                                                                                // the field titles are styled in a chain, each call passing its typeface on to the next
                                                                                                titlePostalCode.setTypeface(FontBindingCallbacks.applyFont(titleAddress,
                                                                                                        FontBindingCallbacks.applyFont(titleCity,
                                                                                                        FontBindingCallbacks.applyFont(titleProvince,
                                                                                                        FontBindingCallbacks.applyFont(titlePhone,
                                                                                                        FontBindingCallbacks.applyFont(titleName,
                                                                                                        fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false),
                                                                                                        appConfig, fontProvider, false), appConfig, fontProvider, false),
                                                                                                        appConfig, fontProvider, false), appConfig, fontProvider, false),
                                                                                                        appConfig, fontProvider, false));
                                                                                                // All six field titles get the same header color
                                                                                                // with the same last argument, 5, that the dialog
                                                                                                // title's color call uses. Name, phone, province,
                                                                                                // city, address and postal code are colored in the
                                                                                                // same order in which their typefaces are chained
                                                                                                // above.
                                                                                                titleName.setTextColor(AppUtil.getThemedColor(appCompatActivity, appConfig.getEditProfileHeaderTextColor(), darkMode, 5));
                                                                                                titlePhone.setTextColor(AppUtil.getThemedColor(appCompatActivity, appConfig.getEditProfileHeaderTextColor(), darkMode, 5));
                                                                                                titleProvince.setTextColor(AppUtil.getThemedColor(appCompatActivity, appConfig.getEditProfileHeaderTextColor(), darkMode, 5));
                                                                                                titleCity.setTextColor(AppUtil.getThemedColor(appCompatActivity, appConfig.getEditProfileHeaderTextColor(), darkMode, 5));
                                                                                                titleAddress.setTextColor(AppUtil.getThemedColor(appCompatActivity, appConfig.getEditProfileHeaderTextColor(), darkMode, 5));
                                                                                                titlePostalCode.setTextColor(AppUtil.getThemedColor(appCompatActivity, appConfig.getEditProfileHeaderTextColor(), darkMode, 5));
                                                                                                // Field labels come straight from AppText. Unlike
                                                                                                // the dialog title and the save text, they do not
                                                                                                // depend on addressFilled.
                                                                                                titleName.setText(appText.getName());
                                                                                                titlePhone.setText(appText.getPhone());
                                                                                                titleProvince.setText(appText.getProvince());
                                                                                                titleCity.setText(appText.getCity());
                                                                                                titleAddress.setText(appText.getPostalAddress());
                                                                                                titlePostalCode.setText(appText.getPostalCode());
                                                                                                // A single fieldBackground instance is set on the
                                                                                                // name, phone and postal code inputs and on both
                                                                                                // spinners. The address input gets
                                                                                                // addressBackground, built with the same radius and
                                                                                                // stroke. The stroke is dpToPx(2) wide and its color
                                                                                                // comes from the fields background setting.
                                                                                                GradientDrawable fieldBackground = new GradientDrawable();
                                                                                                fieldBackground.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                                                                                fieldBackground.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(appConfig, appCompatActivity, darkMode,
                                                                                                        appConfig.getEditProfileFieldsBgColor(), 3));
                                                                                                GradientDrawable addressBackground = new GradientDrawable();
                                                                                                addressBackground.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                                                                                addressBackground.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(appConfig, appCompatActivity, darkMode,
                                                                                                        appConfig.getEditProfileFieldsBgColor(), 3));
                                                                                                GradientDrawable lockedBackground = new GradientDrawable();
                                                                                                lockedBackground.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                                                                                lockedBackground.setColor(AppUtil.getThemedColor(appConfig, appCompatActivity, darkMode,
                                                                                                        appConfig.getEditProfileLockedFieldsBgColor(), 4));
                                                                                                editTextName.setBackground(fieldBackground);
                                                                                                editTextAddress.setBackground(addressBackground);
                                                                                                editTextPostalCode.setBackground(fieldBackground);
                                                                                                editTextPhone.setBackground(fieldBackground);
                                                                                                editTextName.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                                                                                editTextAddress.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                                                                                editTextPostalCode.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                                                                                editTextPhone.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                                                                                // The province spinner takes the field text color
                                                                                                // for its text and selected item, and the hint color
                                                                                                // for its not-selected state. Its font matches the
                                                                                                // inputs.
                                                                                                spinnerProvince.setBackground(fieldBackground);
                                                                                                spinnerProvince.setTextColor(AppUtil.getThemedColor(appCompatActivity, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));
                                                                                                spinnerProvince.setNotSelectedItemTextColor(AppUtil.getThemedColor(appCompatActivity, appConfig.getEditProfileFieldsHintColor(), darkMode, 1));
                                                                                                spinnerProvince.setSelectedItemTextColor(AppUtil.getThemedColor(appCompatActivity, appConfig.getEditProfileFieldsTextColor(), darkMode, 5));
                                                                                                spinnerProvince.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                                                                                spinnerCity.setBackground(fieldBackground);
                                                                                                spinnerCity.setTextColor(AppUtil.getThemedColor(appCompatActivity, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));
                                                                                                spinnerCity.setNotSelectedItemTextColor(AppUtil.getThemedColor(appCompatActivity, appConfig.getEditProfileFieldsHintColor(), darkMode, 1));
                                                                                                spinnerCity.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                                                                                editTextName.setTextColor(AppUtil.getThemedColor(appCompatActivity, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));
                                                                                                editTextAddress.setTextColor(AppUtil.getThemedColor(appCompatActivity, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));
                                                                                                editTextPostalCode.setTextColor(AppUtil.getThemedColor(appCompatActivity, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));
                                                                                                editTextPhone.setTextColor(AppUtil.getThemedColor(appCompatActivity, appConfig.getEditProfileFieldsTextColor(), darkMode, 4));
                                                                                                // SRC_IN keeps each star icon's shape and replaces
                                                                                                // its color with the required star color. The close
                                                                                                // icon was tinted with the same mode object.
                                                                                                starName.setColorFilter(AppUtil.parseColor(appConfig.getAppRequiredStarColor()), mode);
                                                                                                starProvince.setColorFilter(AppUtil.parseColor(appConfig.getAppRequiredStarColor()), mode);
                                                                                                starCity.setColorFilter(AppUtil.parseColor(appConfig.getAppRequiredStarColor()), mode);
                                                                                                starAddress.setColorFilter(AppUtil.parseColor(appConfig.getAppRequiredStarColor()), mode);
                                                                                                starPostalCode.setColorFilter(AppUtil.parseColor(appConfig.getAppRequiredStarColor()), mode);
                                                                                                starPhone.setColorFilter(AppUtil.parseColor(appConfig.getAppRequiredStarColor()), mode);
                                                                                                // Name and phone go straight into their EditTexts.
                                                                                                // The address and postal code are set later through
                                                                                                // the binding's searchInput and keywordInput.
                                                                                                editTextName.setText(dialogHelper.shippingName);
                                                                                                editTextPhone.setText(dialogHelper.shippingPhone);
                                                                                                // Provinces are read from the provinces.json asset
                                                                                                // on every opening. The full Province list is kept
                                                                                                // because both findProvinceId and CitySelectListener
                                                                                                // take it, while the spinner only gets the names.
                                                                                                List<Province> provinces = Province.fromJsonArray(AppUtil.readAssetFile(appCompatActivity, "provinces.json"));
                                                                                                Iterator<Province> iterator = provinces.iterator();
                                                                                                while (iterator.hasNext()) {
                                                                                                // Names are added in the order provinces.json lists
                                                                                                // them, and the spinner is initialised with the list
                                                                                                // only after the loop.
                                                                                                dialogHelper.provinceNames.add(iterator.next().getName());
                                                                                                }
                                                                                                // categorySpinner is initialised with the helper's
                                                                                                // session store, root config, activity, dark-mode
                                                                                                // flag and province names, the binding's rootView
                                                                                                // and the province label text.
                                                                                                binding.categorySpinner.initialize(dialogHelper.sessionManager, dialogHelper.rootConfig, binding.rootView,
                                                                                                        dialogHelper.activity, dialogHelper.provinceNames, appText.getProvince(), "", dialogHelper.darkMode);
                                                                                                // Cities are loaded only when a province is already
                                                                                                // stored. findProvinceId maps the stored name to an
                                                                                                // id, cityNames is cleared, and each city in
                                                                                                // cities.json with that province id is added. For
                                                                                                // example, if the stored province resolves to 8,
                                                                                                // only cities whose getProvinceId() is 8 go in, in
                                                                                                // file order. With no stored province, cityNames is
                                                                                                // left as the helper holds it.
                                                                                                if (!dialogHelper.shippingProvince.trim().equals("")) {
                                                                                                int provinceId = AppUtil.findProvinceId(dialogHelper.shippingProvince, provinces);
                                                                                                dialogHelper.cityNames.clear();
                                                                                                // The whole city list, not only the filtered names,
                                                                                                // is stored on the helper. The listeners that
                                                                                                // receive the helper can reach it there.
                                                                                                dialogHelper.cities = City.fromJsonArray(AppUtil.readAssetFile(appCompatActivity, "cities.json"));
                                                                                                for (int i = 0; i < dialogHelper.cities.size(); ++i) {
                                                                                                if (dialogHelper.cities.get(i).getProvinceId() != provinceId) continue;
                                                                                                dialogHelper.cityNames.add(dialogHelper.cities.get(i).getName());
                                                                                                }
                                                                                                // The stored province name goes to the province
                                                                                                // spinner only in this branch, after the matching
                                                                                                // city names are built.
                                                                                                binding.categorySpinner.setHardCodedStringData(dialogHelper.shippingProvince);
                                                                                                }
                                                                                                // sortSpinner is initialised after the filtering
                                                                                                // above, so a stored province opens with its cities
                                                                                                // already in the list. The empty-list message uses
                                                                                                // the please-select-province text.
                                                                                                binding.sortSpinner.initialize(dialogHelper.sessionManager, dialogHelper.rootConfig, binding.rootView,
                                                                                                        dialogHelper.activity, dialogHelper.cityNames, appText.getCity(), "", dialogHelper.darkMode);
                                                                                                binding.sortSpinner.setMessageWhenListIsEmpty(appText.getPleaseSelectProvinceFirst());
                                                                                                // A stored city name is handed to the city spinner
                                                                                                // whenever it is not blank, independent of whether a
                                                                                                // province was stored.
                                                                                                if (!dialogHelper.shippingCity.trim().equals("")) {
                                                                                                binding.sortSpinner.setHardCodedStringData(dialogHelper.shippingCity);
                                                                                                }
                                                                                                // The province selection listener is attached after
                                                                                                // both spinners are initialised and preset. It gets
                                                                                                // the helper, the full province list and the
                                                                                                // binding.
                                                                                                binding.categorySpinner.setOnSpinnerItemSelect(new CitySelectListener(dialogHelper, provinces, binding));
                                                                                                binding.searchInput.setText(dialogHelper.shippingAddress);
                                                                                                binding.keywordInput.setText(dialogHelper.shippingPostalCode);
                                                                                                // SaveAddressAction receives the helper with its
                                                                                                // copied fields, the binding, config, dialog, texts,
                                                                                                // the addressFilled flag and the fragment's string
                                                                                                // parser and DAO. It is bound to the binding's
                                                                                                // filterCard.
                                                                                                SaveAddressAction saveAction = new SaveAddressAction(dialogHelper, binding, appConfig, dialog,
                                                                                                        appText, addressFilled, nativeStringParser, onlineDAO);
                                                                                                binding.filterCard.setOnClickListener(saveAction);
                                                                                                // Layout direction is set only when the window
                                                                                                // exists: "rtl" gives 1, and any other value, such
                                                                                                // as "ltr", gives 0.
                                                                                                if (dialog.getWindow() != null) {
                                                                                                if (appConfig.getAppLayoutsDirection().equals("rtl")) {
                                                                                                DialogDirectionHelper.setDialogLayoutDirection(dialog, 1);
                                                                                                } else {
                                                                                                DialogDirectionHelper.setDialogLayoutDirection(dialog, 0);
                                                                                                }
                                                                                                }
                                                                                                // show is the last step, after every view, listener
                                                                                                // and direction is set, so the dialog first appears
                                                                                                // fully prepared. The return then skips the
                                                                                                // exception that follows the nested checks.
                                                                                                dialog.show();
                                                                                                return;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // reached when a view of the layout is missing; id holds the one that failed
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Reached only when getShippingData returned null. The helper built at the start is left
        // unused and no dialog is created.
        AppUtil.showToast(appCompatActivity, "shippingObject is Null");
    }
}
