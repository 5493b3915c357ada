/*
 * Builds the checkout step where the shopper reviews the delivery address and picks a shipping
 * method, writing the choice back to the host CartActivity. onCreate reads the session store,
 * theme preference, fonts and cached root config; onCreateView inflates and styles the layout,
 * shows a loading state, and starts an OnlineDAO that requests config for the stored user id
 * through ShippingDataCallback. refresh picks between stored shipping data and the user profile,
 * fills the address box, saves a shipping record to the store, and then calls loadShippingMethods.
 * loadShippingMethods filters methods by the address's location, builds one checkable row per
 * method, and keeps cartActivity.shippingCost in step with the checked row.
 */
package app.checkout;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.TransitionManager;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.CartShippingBinding;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.CartActivity;
import ir.almelix.mpapp.activities.CueBundleCreator;
import ir.almelix.mpapp.activities.ButtonStyler;
import ir.almelix.mpapp.activities.PlaybackStateRestorer;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.ShippingCostObject;
import ir.almelix.mpapp.models.ShippingDataObject;
import ir.almelix.mpapp.models.ShippingMethodsItem;
import ir.almelix.mpapp.models.UserObject;

import views.ViewFinder;
import styling.TextStyler;
import account.LoadingStyler;
import storage.SessionManager;
import storage.ThemePrefs;
import listeners.ClickAction;
import tint.CompoundButtonTint;

import java.util.ArrayList;
import java.util.List;

public class ShippingFragment extends Fragment {
    /**
     * Set only in onCreateView, so refresh and loadShippingMethods may run only after the view has
     * been created.
     */
    public CartShippingBinding binding;
    /**
     * Filled by casting getActivity(), so this fragment works only inside a CartActivity. Through
     * it the fragment reads counter and the action bar binding, and writes currentStep and
     * shippingCost.
     */
    public CartActivity cartActivity;
    public FragmentActivity activity;
    /**
     * Session store that supplies the root config and user id, and holds the shipping record as
     * JSON. That record is read by hasShippingData and loadShippingMethods and written by refresh
     * and copyUserAddress.
     */
    public SessionManager shippingStore;
    /**
     * Taken from the activity rather than from the onCreateView parameter. loadShippingMethods
     * uses it to inflate the method rows.
     */
    public LayoutInflater inflater;
    public AppText appText;
    public AppConfig appConfig;
    public RootConfig rootConfig;
    /**
     * This file only ever sets it to true, from refresh, once a complete address has been found
     * and shown.
     */
    public boolean addressFilled=false;
    /**
     * True while a method row is checked. Row clicks switch it on or off, and loadShippingMethods
     * sets it when it restores or defaults a selection.
     */
    public boolean shippingMethodSelected=false;
    public OnlineDAO onlineDAO;
    public NativeStringParser stringParser;
    public boolean darkTheme;
    public ThemePrefs userPreferences;
    public FontProvider fontHelper;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartActivity=(CartActivity) getActivity();
        activity=getActivity();
        shippingStore=new SessionManager(activity);
        userPreferences=new ThemePrefs(activity);
        fontHelper=new FontProvider(activity);
        inflater=cartActivity.getLayoutInflater();
        rootConfig=shippingStore.getRootConfig();
        appConfig=rootConfig.getAppConfig();
        appText=rootConfig.getAppText();
        // The theme is read once here, so later styling uses the value from when the fragment was
        // created.
        darkTheme=userPreferences.isDarkTheme();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to the container itself.
        View v = inflater.inflate(R.layout.fragment_cart_shipping, container, false);
        // Every lookup goes through requireChild, so a layout that lacks an id fails here with the
        // resource name instead of failing later on a null view.
        LinearLayout addressBox = (LinearLayout) requireChild(R.id.address_box, v);
        CardView addressChangesBtn = (CardView) requireChild(R.id.address_changes_btn, v);
        TextView addressChangesBtnText = (TextView) requireChild(R.id.address_changes_btn_text, v);
        TextView addressData = (TextView) requireChild(R.id.address_data, v);
        TextView addressTitle = (TextView) requireChild(R.id.address_title, v);
        TextView cityData = (TextView) requireChild(R.id.city_data, v);
        TextView cityTitle = (TextView) requireChild(R.id.city_title, v);
        View divider = requireChild(R.id.divider, v);
        CardView gotoNextCard = (CardView) requireChild(R.id.goto_next_card, v);
        TextView gotoNextText = (TextView) requireChild(R.id.goto_next_text, v);
        LinearLayout infoAddressBox = (LinearLayout) requireChild(R.id.info_address_box, v);
        IconicsImageView infoAddressIcon = (IconicsImageView) requireChild(R.id.info_address_icon, v);
        AVLoadingIndicatorView infoAddressLoading = (AVLoadingIndicatorView) requireChild(R.id.info_address_loading, v);
        TextView infoAddressText = (TextView) requireChild(R.id.info_address_text, v);
        LinearLayout infoShippingMethod = (LinearLayout) requireChild(R.id.info_shipping_method, v);
        IconicsImageView infoShippingMethodIcon = (IconicsImageView) requireChild(R.id.info_shipping_method_icon, v);
        TextView infoShippingMethodText = (TextView) requireChild(R.id.info_shipping_method_text, v);
        TextView phoneData = (TextView) requireChild(R.id.phone_data, v);
        TextView phoneTitle = (TextView) requireChild(R.id.phone_title, v);
        TextView postalCodeData = (TextView) requireChild(R.id.postal_code_data, v);
        TextView postalCodeTitle = (TextView) requireChild(R.id.postal_code_title, v);
        TextView provinceData = (TextView) requireChild(R.id.province_data, v);
        TextView provinceTitle = (TextView) requireChild(R.id.province_title, v);
        TextView receiverData = (TextView) requireChild(R.id.receiver_data, v);
        TextView receiverTitle = (TextView) requireChild(R.id.receiver_title, v);
        // The inflated root is itself the LinearLayout. It is passed to the binding twice, as the
        // first argument and again in the rootLayout position.
        LinearLayout rootLayout = (LinearLayout) v;
        TextView shippingHeader = (TextView) requireChild(R.id.shipping_header, v);
        IconicsImageView shippingHeaderIcon = (IconicsImageView) requireChild(R.id.shipping_header_icon, v);
        TextView shippingMethod = (TextView) requireChild(R.id.shipping_method, v);
        IconicsImageView shippingMethodIcon = (IconicsImageView) requireChild(R.id.shipping_method_icon, v);
        LinearLayout shippingMethodsRoot = (LinearLayout) requireChild(R.id.shipping_methods_root, v);
        LinearLayout totalLayoutBackground = (LinearLayout) requireChild(R.id.total_layout_background, v);
        // The constructor arguments are positional, so their order must match the
        // CartShippingBinding constructor exactly or views will land in the wrong fields.
        binding=new CartShippingBinding(rootLayout, addressBox, addressChangesBtn,
                addressChangesBtnText, addressData, addressTitle, cityData, cityTitle,
                divider, gotoNextCard, gotoNextText, infoAddressBox, infoAddressIcon,
                infoAddressLoading, infoAddressText, infoShippingMethod, infoShippingMethodIcon, infoShippingMethodText,
                phoneData, phoneTitle, postalCodeData, postalCodeTitle, provinceData,
                provinceTitle, receiverData, receiverTitle, rootLayout, shippingHeader,
                shippingHeaderIcon, shippingMethod, shippingMethodIcon, shippingMethodsRoot,
                totalLayoutBackground);
        // Records on the host activity that the shipping step is the one now showing, and retitles
        // the shared action bar.
        cartActivity.currentStep="shipping";
        cartActivity.binding.actionbarTitle.setText(appText.getAddressAndShipping());
        // The root and the total-area background get the same themed colour, built from the same
        // fallback and arguments.
        binding.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig,activity,darkTheme,"#ffffff",4));
        binding.totalLayoutBackground.setBackgroundColor(AppUtil.getThemedColor(appConfig,activity,darkTheme,"#ffffff",4));
        binding.shippingHeaderIcon.setIcon(AppUtil.getIcon(appConfig.getCartShippingHeaderIcon()));
        binding.shippingHeaderIcon.setColorFilter(AppUtil.parseColor(appConfig.getCartShippingHeaderIconColor()), PorterDuff.Mode.SRC_IN);
        binding.shippingHeader.setText(appText.getAddressAndReceiver());
        LoadingStyler.applyTextColor(appConfig,activity,darkTheme,5, binding.shippingHeader);
        TextStyler.applyFont(appConfig,fontHelper,true, binding.shippingHeader);
        TextStyler.applyFont(appConfig,fontHelper,false, binding.infoAddressText);
        LoadingStyler.applyTextColor(appConfig,activity,darkTheme,4, binding.infoAddressText);
        binding.infoAddressLoading.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig, binding.infoAddressLoading);
        binding.infoAddressIcon.setIcon(AppUtil.getIcon(appConfig.getCartNoAddressHeaderIcon()));
        binding.infoAddressIcon.setColorFilter(AppUtil.parseColor(appConfig.getCartNoAddressHeaderIconColor()), PorterDuff.Mode.SRC_IN);
        TextStyler.applyFont(appConfig,fontHelper,false, binding.provinceTitle);
        // Each title uses the transparent text colour and gets a ": " suffix, so a title and its
        // value read as one line, such as the province label followed by the province name.
        binding.provinceTitle.setTextColor(AppUtil.getThemedColor(activity,appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 3));
        binding.provinceTitle.setText(appText.getProvince() + ": ");
        TextStyler.applyFont(appConfig,fontHelper,false, binding.cityTitle);
        binding.cityTitle.setTextColor(AppUtil.getThemedColor(activity,appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 3));
        binding.cityTitle.setText(appText.getCity() + ": ");
        TextStyler.applyFont(appConfig,fontHelper,false, binding.addressTitle);
        binding.addressTitle.setTextColor(AppUtil.getThemedColor(activity,appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 3));
        binding.addressTitle.setText(appText.getPostalAddress() + ": ");
        TextStyler.applyFont(appConfig,fontHelper,false, binding.provinceData);
        LoadingStyler.applyTextColor(appConfig,activity,darkTheme,5, binding.provinceData);
        TextStyler.applyFont(appConfig,fontHelper,false, binding.cityData);
        LoadingStyler.applyTextColor(appConfig,activity,darkTheme,5, binding.cityData);
        TextStyler.applyFont(appConfig,fontHelper,false, binding.addressData);
        LoadingStyler.applyTextColor(appConfig,activity,darkTheme,5, binding.addressData);
        TextStyler.applyFont(appConfig,fontHelper,false, binding.receiverTitle);
        binding.receiverTitle.setTextColor(AppUtil.getThemedColor(activity,appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 3));
        binding.receiverTitle.setText(appText.getReceiver() + ": ");
        TextStyler.applyFont(appConfig,fontHelper,false, binding.phoneTitle);
        binding.phoneTitle.setTextColor(AppUtil.getThemedColor(activity,appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 3));
        binding.phoneTitle.setText(appText.getReceiverPhone() + ": ");
        TextStyler.applyFont(appConfig,fontHelper,true, binding.receiverData);
        LoadingStyler.applyTextColor(appConfig,activity,darkTheme,5, binding.receiverData);
        TextStyler.applyFont(appConfig,fontHelper,false, binding.phoneData);
        LoadingStyler.applyTextColor(appConfig,activity,darkTheme,5, binding.phoneData);
        TextStyler.applyFont(appConfig,fontHelper,false, binding.postalCodeTitle);
        binding.postalCodeTitle.setTextColor(AppUtil.getThemedColor(activity,appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 3));
        binding.postalCodeTitle.setText(appText.getPostalCode() + ": ");
        TextStyler.applyFont(appConfig,fontHelper,false, binding.postalCodeData);
        LoadingStyler.applyTextColor(appConfig,activity,darkTheme,5, binding.postalCodeData);
        CueBundleCreator.tintCardBackground(appConfig, binding.gotoNextCard);
        binding.gotoNextCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        TextStyler.applyFont(appConfig,fontHelper,true, binding.gotoNextText);
        ButtonStyler.setButtonTextColor(appConfig, binding.gotoNextText);
        binding.gotoNextText.setText(appText.getConfirmAndContinue());
        CueBundleCreator.tintCardBackground(appConfig, binding.addressChangesBtn);
        // The address button's corner radius is the configured card radius converted from dp to
        // pixels.
        binding.addressChangesBtn.setRadius(AppUtil.dpToPx(appConfig.getAppEnvironmentCardRadius()));
        ButtonStyler.setButtonTextColor(appConfig, binding.addressChangesBtnText);
        TextStyler.applyFont(appConfig,fontHelper,true, binding.addressChangesBtnText);
        // The comparison is an exact string match, so only the value "0" hides the postal code
        // row. "00" or " 0" would leave it visible.
        if(appConfig.getEditProfilePostalCodeFieldIntensity().equals("0")){
            binding.postalCodeTitle.setVisibility(View.GONE);
            binding.postalCodeData.setVisibility(View.GONE);
        }
        binding.shippingMethodIcon.setIcon(AppUtil.getIcon(appConfig.getCartShippingMethodHeaderIcon()));
        binding.shippingMethodIcon.setColorFilter(AppUtil.parseColor(appConfig.getCartNoAddressHeaderIconColor()), PorterDuff.Mode.SRC_IN);
        binding.shippingMethod.setText(appText.getShippingMethod());
        LoadingStyler.applyTextColor(appConfig,activity,darkTheme,5, binding.shippingMethod);
        TextStyler.applyFont(appConfig,fontHelper,true, binding.shippingMethod);
        binding.infoShippingMethodIcon.setIcon(AppUtil.getIcon(appConfig.getCartNoShippingMethodHeaderIcon()));
        binding.infoShippingMethodIcon.setColorFilter(AppUtil.parseColor(appConfig.getCartNoShippingMethodHeaderIconColor()), PorterDuff.Mode.SRC_IN);
        LoadingStyler.applyTextColor(appConfig,activity,darkTheme,5, binding.infoShippingMethodText);
        TextStyler.applyFont(appConfig,fontHelper,false, binding.infoShippingMethodText);
        // The lines that follow set up the waiting state: spinner and "loading" text shown,
        // address box, method info panel and change button hidden. refresh replaces all of this
        // once data is available.
        binding.divider.setVisibility(View.VISIBLE);
        // The confirm card is wired now and gets this fragment, so it can act on whatever state
        // the fragment holds when it is tapped.
        binding.gotoNextCard.setOnClickListener(new ShippingConfirmListener(ShippingFragment.this));
        binding.infoAddressLoading.setVisibility(View.VISIBLE);
        binding.infoAddressIcon.setVisibility(View.GONE);
        binding.infoAddressText.setText(appText.getLoading());
        binding.infoAddressBox.setVisibility(View.VISIBLE);
        binding.addressBox.setVisibility(View.GONE);
        // This "enter address first" text is set in advance. The panel stays hidden until refresh
        // shows it in the no-address case.
        binding.infoShippingMethodText.setText(appText.getEnterAddressFirst());
        binding.infoShippingMethod.setVisibility(View.GONE);
        binding.addressChangesBtn.setVisibility(View.GONE);
        // The DAO reports readiness through this callback. Only on completion is the string parser
        // created and the config for the stored user id requested, with ShippingDataCallback
        // receiving the result. On error a toast is shown and the loading spinner stays up.
        onlineDAO=new OnlineDAO(appText, appConfig, activity, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {
                // The parser is built here, so stringParser is null until the DAO has completed.
                stringParser=new NativeStringParser(cartActivity, onlineDAO);
                onlineDAO.getAppConfig(shippingStore.getUserId(), new ShippingDataCallback(ShippingFragment.this));
            }

            @Override
            public void onError(String error) {
                AppUtil.showToast(activity , "Error: " + error);
            }
        });
        return v;
    }

    // Finds a child of the inflated layout or fails with the missing view's resource name.
    private static View requireChild(int id, View root) {
        View child = ViewFinder.findChildViewById(id, root);
        if (child == null) {
            // getResourceName turns the numeric id into its package-qualified resource name, so
            // the exception message names the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Static and given the fragment explicitly. It reads fragment.binding, so it needs a created
     * view.
     */
    public static void refresh(ShippingFragment fragment) {
        // Starts a delayed transition on the root, so every visibility change made below is
        // animated together. Passing null selects the default transition.
        TransitionManager.beginDelayedTransition(fragment.binding.rootLayout, null);
        fragment.binding.infoAddressLoading.setVisibility(View.GONE);
        fragment.binding.infoAddressBox.setVisibility(View.GONE);
        // Whatever the outcome, the loading spinner is hidden and the add/change button is shown.
        fragment.binding.addressChangesBtn.setVisibility(View.VISIBLE);
        // An address counts as filled when either source is complete. Complete means name,
        // province, city, address and phone are all non-empty, and the postal code is not
        // required.
        boolean isAddressFilled = fragment.hasShippingData() || fragment.hasUserAddress();
        if (isAddressFilled) {
            fragment.binding.addressChangesBtnText.setText(fragment.appText.getChangeAddressAndReceiver());
            fragment.binding.addressBox.setVisibility(View.VISIBLE);
            fragment.binding.infoAddressBox.setVisibility(View.GONE);

            // Only the stored shipping record is complete, so it is shown unchanged.
            if (fragment.hasShippingData() && !fragment.hasUserAddress()) {
                ShippingDataObject shippingData = fragment.shippingStore.getShippingData();
                fragment.binding.receiverData.setText(shippingData.getShippingName());
                fragment.binding.provinceData.setText(shippingData.getShippingProvince());
                fragment.binding.cityData.setText(shippingData.getShippingCity());
                fragment.binding.addressData.setText(shippingData.getShippingAddress());
                fragment.binding.phoneData.setText(shippingData.getShippingPhone());
                fragment.binding.postalCodeData.setText(shippingData.getShippingPostalCode());
            }

            // Only the profile is complete. It is shown and also copied into the store, because
            // loadShippingMethods, called below, reads province and city from the stored record,
            // not from the profile.
            if (!fragment.hasShippingData() && fragment.hasUserAddress()) {
                UserObject userObject = fragment.rootConfig.getUserObject();
                fragment.binding.receiverData.setText(userObject.getName());
                fragment.binding.provinceData.setText(userObject.getProvince());
                fragment.binding.cityData.setText(userObject.getCity());
                fragment.binding.addressData.setText(userObject.getAddress());
                fragment.binding.phoneData.setText(userObject.getPhone());
                fragment.binding.postalCodeData.setText(userObject.getPostalCode());
                fragment.copyUserAddress(userObject);
            }

            // Both sources are complete, and the stored shipping record takes priority over the
            // profile.
            if (fragment.hasShippingData() && fragment.hasUserAddress()) {
                ShippingDataObject shippingData = fragment.shippingStore.getShippingData();
                fragment.binding.receiverData.setText(shippingData.getShippingName());
                fragment.binding.provinceData.setText(shippingData.getShippingProvince());
                fragment.binding.cityData.setText(shippingData.getShippingCity());
                fragment.binding.addressData.setText(shippingData.getShippingAddress());
                fragment.binding.phoneData.setText(shippingData.getShippingPhone());
                fragment.binding.postalCodeData.setText(shippingData.getShippingPostalCode());
            }

            fragment.addressFilled = true;
            // Runs after the store has been seeded, so the location filter sees the same address
            // that is displayed.
            fragment.loadShippingMethods();
        } else {
            // Neither source is complete. Both info panels are shown, so the method panel keeps
            // its "enter address first" text, and the button offers to add an address.
            fragment.binding.infoShippingMethod.setVisibility(View.VISIBLE);
            fragment.binding.infoAddressBox.setVisibility(View.VISIBLE);
            fragment.binding.infoAddressText.setText(fragment.appText.getNoAddressSubmitted());
            fragment.binding.infoAddressIcon.setVisibility(View.VISIBLE);
            fragment.binding.infoAddressText.setVisibility(View.VISIBLE);
            fragment.binding.addressChangesBtnText.setText(fragment.appText.getAddAddressAndReceiver());
            fragment.binding.addressBox.setVisibility(View.GONE);

            // The store is still seeded so later steps find a record. A partial profile is copied
            // over any stored record; with no profile, a record whose six fields are empty strings
            // is saved instead.
            UserObject userObject = fragment.rootConfig.getUserObject();
            if (userObject != null) {
                fragment.copyUserAddress(userObject);
            } else {
                ShippingDataObject shippingData = new ShippingDataObject();
                shippingData.setShippingName("");
                shippingData.setShippingProvince("");
                shippingData.setShippingCity("");
                shippingData.setShippingAddress("");
                shippingData.setShippingPhone("");
                shippingData.setShippingPostalCode("");
                fragment.shippingStore.saveShippingData(shippingData.toJson());
            }
        }
        // Attached on every refresh, replacing the previous listener, so the edit action always
        // holds this fragment.
        fragment.binding.addressChangesBtn.setOnClickListener(new ShippingEditDialogTask(fragment));
    }

    /**
     * Returns false when no record is stored. For example, name, province, city and address filled
     * but phone empty gives false. The postal code is not checked.
     */
    public final boolean hasShippingData() {
        ShippingDataObject shippingData= shippingStore.getShippingData();
        if(shippingData==null){
            return false;
        }
        else {
            return !shippingData.getShippingName().equals("") &&
                    !shippingData.getShippingProvince().equals("") &&
                    !shippingData.getShippingCity().equals("") &&
                    !shippingData.getShippingAddress().equals("") &&
                    !shippingData.getShippingPhone().equals("") ;
        }
    }
    /**
     * Same completeness rule as hasShippingData, applied to the user object in rootConfig. A null
     * user object gives false.
     */
    public final boolean hasUserAddress() {
        UserObject userObject = rootConfig.getUserObject();
        if (userObject == null) {
            return false; // No user object found, so no user address
        } else {
            // Check if all required address fields are filled in the user object
            return !userObject.getName().equals("") &&
                    !userObject.getProvince().equals("") &&
                    !userObject.getCity().equals("") &&
                    !userObject.getAddress().equals("") &&
                    !userObject.getPhone().equals("") ;
        }
    }

    /**
     * Shows the methods that apply to the stored address and keeps exactly one row checked
     * whenever at least one method is shown.
     */
    public final void loadShippingMethods() {
        ShippingDataObject shippingData=shippingStore.getShippingData();
        AppConfig storeConfig=rootConfig.getAppConfig();
        List<ShippingMethodsItem> allShippingMethods=rootConfig.getShippingMethods();
        ArrayList<ShippingMethodsItem> shippingMethodArray=new ArrayList<>();
        // A null method list skips filtering and falls through to the "no shipping method" message
        // below.
        if(allShippingMethods==null){
            shippingMethodArray=null;
        }
        else {
            // "local" methods only apply when the address is in the store's province and city
            for(int i=0;i<allShippingMethods.size();i++){
                ShippingMethodsItem item=allShippingMethods.get(i);
                String visibleFor=item.getVisibleFor();
                // Visibility rules: "none" is never shown and "all" is always shown. When the
                // address's province and city both equal the store's, "local" is also shown;
                // otherwise "nonlocal" or "non_local" is. For example, a store in province P, city
                // C and an address in P, city D is non-local, so local methods are hidden. Any
                // other value is dropped.
                if(!visibleFor.equals("none")){
                    if(item.getVisibleFor().equals("all")){
                        shippingMethodArray.add(item);
                    }
                    else if(shippingData.getShippingProvince().equals(storeConfig.getStoreLocationProvince())
                            && shippingData.getShippingCity().equals(storeConfig.getStoreLocationCity())){
                        if(item.getVisibleFor().equals("local")){
                            shippingMethodArray.add(item);
                        }
                    }
                    else if(item.getVisibleFor().equals("nonlocal") || item.getVisibleFor().equals("non_local")){
                        shippingMethodArray.add(item);
                    }
                }
            }
        }
        if(shippingMethodArray!=null&&shippingMethodArray.size()>0){
            binding.infoShippingMethod.setVisibility(View.GONE);
            binding.shippingMethodsRoot.setVisibility(View.VISIBLE);
            // Clears earlier rows so that repeated refreshes do not stack duplicate method rows.
            binding.shippingMethodsRoot.removeAllViews();
            // Checkboxes are added once per method in list order, so index i here matches index i
            // in shippingMethodArray. The click handler and the restore loop below both rely on
            // this.
            final ArrayList<AppCompatCheckBox> checkBoxes=new ArrayList<>();
            for(int i=0;i<shippingMethodArray.size();i++){
                final ShippingMethodsItem shippingMethodsItem=shippingMethodArray.get(i);
                final int position=i;
                // Inflated without a parent and attached by addView at the end of the loop body.
                View shippingMethodElement=inflater.inflate(R.layout.item_shipping_method, null, false);
                final AppCompatCheckBox shippingMethodCheckBox=(AppCompatCheckBox) requireChild(R.id.checkbox, shippingMethodElement);
                final ImageView currencySymbol=(ImageView) requireChild(R.id.currency_symbol, shippingMethodElement);
                final ImageView currencySymbolOld=(ImageView) requireChild(R.id.currency_symbol_old, shippingMethodElement);
                requireChild(R.id.divider, shippingMethodElement);
                final TextView price=(TextView) requireChild(R.id.price, shippingMethodElement);
                final TextView priceOld=(TextView) requireChild(R.id.price_old, shippingMethodElement);
                final LinearLayout priceOldLayout=(LinearLayout) requireChild(R.id.price_old_layout, shippingMethodElement);
                final LinearLayout itemLayout=(LinearLayout) shippingMethodElement;
                final TextView shippingMethodDescription=(TextView) requireChild(R.id.shipping_description, shippingMethodElement);
                final ImageView shippingLogo=(ImageView) requireChild(R.id.shipping_logo, shippingMethodElement);
                requireChild(R.id.shipping_method_code, shippingMethodElement);
                final TextView shippingMethodTitle=(TextView) requireChild(R.id.shipping_title, shippingMethodElement);
                // Tapping a row toggles it. A checked row is unchecked, and the selection flag and
                // shippingCost are cleared. Otherwise every box is unchecked first, so at most one
                // stays checked, and the cost is recomputed from the current cart counter.
                itemLayout.setOnClickListener(new ClickAction() {
                    @Override
                    public void onAction() {
                        if(checkBoxes.get(position).isChecked()){
                            checkBoxes.get(position).setChecked(false);
                            shippingMethodSelected=false;
                            cartActivity.shippingCost=null;
                        }
                        else {
                            AppUtil.uncheckAll(checkBoxes);
                            checkBoxes.get(position).setChecked(true);
                            shippingMethodSelected=true;
                            cartActivity.shippingCost=AppUtil.getShippingCost(shippingMethodsItem, cartActivity.counter, appText);
                        }
                    }
                });
                // An empty logo string hides the image; any other value is loaded into it.
                if(shippingMethodsItem.getLogo().equals("")){
                    shippingLogo.setVisibility(View.GONE);
                }
                else {
                    shippingLogo.setVisibility(View.VISIBLE);
                    AppUtil.loadImage(cartActivity,  shippingMethodsItem.getLogo(), shippingLogo,appConfig, darkTheme);
                }
                checkBoxes.add(shippingMethodCheckBox);
                CompoundButtonTint.setTintList(shippingMethodCheckBox, ColorStateList.valueOf(AppUtil.parseColor(appConfig.getMainAppElementsColor())));
                LoadingStyler.applyTextColor(appConfig,activity,darkTheme,5, shippingMethodTitle);
                TextStyler.applyFont(appConfig,fontHelper,true, shippingMethodTitle);
                shippingMethodDescription.setTextColor(AppUtil.getThemedColor(activity,appConfig.getAppEnvironmentTransparentTextColor(),darkTheme, 2));
                TextStyler.applyFont(appConfig,fontHelper,false, shippingMethodDescription);
                price.setTextColor(AppUtil.getThemedColor(activity,appConfig.getPriceTextColor(),darkTheme, 5));
                TextStyler.applyFont(appConfig,fontHelper,false, price);
                PlaybackStateRestorer.setCurrencyIcon(appConfig, currencySymbol);
                currencySymbol.setColorFilter(AppUtil.getThemedColor(activity,appConfig.getPriceTextColor(),darkTheme, 5), PorterDuff.Mode.SRC_IN);
                priceOld.setTextColor(AppUtil.getThemedColor(activity,appConfig.getPriceOldTextColor(),darkTheme, 3));
                TextStyler.applyFont(appConfig,fontHelper,false, priceOld);
                PlaybackStateRestorer.setCurrencyIcon(appConfig, currencySymbolOld);
                currencySymbolOld.setColorFilter(AppUtil.getThemedColor(activity,appConfig.getPriceOldTextColor(),darkTheme, 3), PorterDuff.Mode.SRC_IN);
                // First pass at the price display, based on the computed cost object. With no cost
                // amount or label, one price is shown; otherwise a struck-through old price sits
                // beside the final price. When an amount is "0", its label replaces the number and
                // the currency icon is hidden.
                ShippingCostObject shippingCostObject=AppUtil.getShippingCost(shippingMethodsItem, cartActivity.counter, appText);
                if(shippingCostObject.getShippingCostAmount().equals("") && shippingCostObject.getShippingCostLabel().equals("")){
                    priceOldLayout.setVisibility(View.GONE);
                    if(shippingCostObject.getShippingFinalCostAmount().equals("0")){
                        price.setText(shippingCostObject.getShippingFinalCostLabel());
                        currencySymbol.setVisibility(View.GONE);
                    }
                    else {
                        price.setText(AppUtil.formatPrice(appConfig, shippingMethodsItem.getPrice()));
                    }
                }
                else {
                    priceOldLayout.setVisibility(View.VISIBLE);
                    priceOld.setPaintFlags(priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if(shippingCostObject.getShippingCostAmount().equals("0")){
                        currencySymbolOld.setVisibility(View.GONE);
                        priceOld.setText(shippingCostObject.getShippingCostLabel());
                    }
                    else {
                        priceOld.setText(AppUtil.formatPrice(appConfig, shippingCostObject.getShippingCostAmount()));
                    }
                    if(shippingCostObject.getShippingFinalCostAmount().equals("0")){
                        currencySymbol.setVisibility(View.GONE);
                        price.setText(shippingCostObject.getShippingFinalCostLabel());
                    }
                    else {
                        price.setText(AppUtil.formatPrice(appConfig, shippingCostObject.getShippingFinalCostAmount()));
                    }
                }
                // This block runs after the cost-object pass and overwrites its texts and
                // visibility. A zero or empty price means free shipping, or pay at destination
                // when the code contains "pay_at_des" or the payment way is "atdes". For example,
                // a pay-at-destination method with minimum 50000 and counter 60000 shows "free"
                // with pay-at-destination struck through.
                if(shippingMethodsItem.getPrice().equals("") || shippingMethodsItem.getPrice().equals("0")){
                    if(shippingMethodsItem.getMethodCode().contains("pay_at_des") || shippingMethodsItem.getPaymentWay().equals("atdes")){
                        if(shippingMethodsItem.getFreeShippingMinimum().equals("") || shippingMethodsItem.getFreeShippingMinimum().equals("0")){
                            priceOldLayout.setVisibility(View.GONE);
                            price.setText(appText.getPayAtDes());
                            currencySymbol.setVisibility(View.GONE);
                        }
                        else {
                            // The free-shipping minimum is parsed as an integer and compared with
                            // cartActivity.counter. Reaching it exactly counts, since the test is
                            // less-than-or-equal.
                            if(AppUtil.parseInt(shippingMethodsItem.getFreeShippingMinimum())<=cartActivity.counter){
                                priceOldLayout.setVisibility(View.VISIBLE);
                                price.setText(appText.getFree());
                                currencySymbol.setVisibility(View.GONE);
                                priceOld.setPaintFlags(priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                priceOld.setText(appText.getPayAtDes());
                                currencySymbolOld.setVisibility(View.GONE);
                            }
                            else {
                                priceOldLayout.setVisibility(View.GONE);
                                price.setText(appText.getPayAtDes());
                                currencySymbol.setVisibility(View.GONE);
                            }
                        }
                    }
                    else {
                        // A zero-price method that is not pay-at-destination is shown simply as
                        // free, without a currency icon or old price.
                        price.setText(appText.getFree());
                        currencySymbol.setVisibility(View.GONE);
                        priceOldLayout.setVisibility(View.GONE);
                    }
                }
                else {
                    // A priced method with no minimum shows its formatted price. For example,
                    // price 30000 with minimum 200000 and counter 250000 shows "free" with 30000
                    // struck through and the old currency icon turned back on.
                    if(shippingMethodsItem.getFreeShippingMinimum().equals("") || shippingMethodsItem.getFreeShippingMinimum().equals("0")){
                        priceOldLayout.setVisibility(View.GONE);
                        price.setText(AppUtil.formatPrice(appConfig, shippingMethodsItem.getPrice()));
                    }
                    else {
                        if(AppUtil.parseInt(shippingMethodsItem.getFreeShippingMinimum())<=cartActivity.counter){
                            priceOldLayout.setVisibility(View.VISIBLE);
                            price.setText(appText.getFree());
                            currencySymbol.setVisibility(View.GONE);
                            priceOld.setText(AppUtil.formatPrice(appConfig, shippingMethodsItem.getPrice()));
                            priceOld.setPaintFlags(priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            currencySymbolOld.setVisibility(View.VISIBLE);
                        }
                        else {
                            priceOldLayout.setVisibility(View.GONE);
                            price.setText(AppUtil.formatPrice(appConfig, shippingMethodsItem.getPrice()));
                        }
                    }
                }
                shippingMethodTitle.setText(shippingMethodsItem.getName());
                shippingMethodDescription.setText(shippingMethodsItem.getDescription());
                binding.shippingMethodsRoot.addView(itemLayout);
            }
            // Restores an earlier choice: if the activity's cost code matches a listed method
            // code, that row is checked and the method returns. The existing cost object is kept,
            // not recomputed for the current counter.
            if(cartActivity.shippingCost!=null){
                for(int i=0;i<shippingMethodArray.size();i++){
                    if(shippingMethodArray.get(i).getMethodCode().equals(cartActivity.shippingCost.getShippingCode())){
                        checkBoxes.get(i).setChecked(true);
                        shippingMethodSelected=true;
                        return;
                    }
                }
            }
            // When nothing is restored, the first row becomes the default and its cost is
            // computed, so the step never shows methods with none checked.
            if(shippingMethodArray.size()>0){
                checkBoxes.get(0).setChecked(true);
                shippingMethodSelected=true;
                cartActivity.shippingCost=AppUtil.getShippingCost(shippingMethodArray.get(0), cartActivity.counter, appText);
            }
        }
        else {
            // The list was empty or null. The rows are hidden and the panel explains that no
            // method serves this address.
            binding.shippingMethodsRoot.setVisibility(View.GONE);
            binding.infoShippingMethod.setVisibility(View.VISIBLE);
            binding.infoShippingMethodText.setText(appText.getThereIsNoShippingMethodForThisAddress());
            binding.infoShippingMethodIcon.setVisibility(View.VISIBLE);
            binding.infoShippingMethodText.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Copies all six profile fields, postal code included, into a new record and saves it as JSON,
     * replacing whatever shipping record was stored.
     */
    public final void copyUserAddress(UserObject userObject) {
        ShippingDataObject shippingData = new ShippingDataObject();
        shippingData.setShippingName(userObject.getName());
        shippingData.setShippingProvince(userObject.getProvince());
        shippingData.setShippingCity(userObject.getCity());
        shippingData.setShippingAddress(userObject.getAddress());
        shippingData.setShippingPhone(userObject.getPhone());
        shippingData.setShippingPostalCode(userObject.getPostalCode());
        shippingStore.saveShippingData(shippingData.toJson());
    }
}
