/*
 * Turns a tap on the payment button into the action for the gateway chosen in GatewayActivity,
 * based on the activity's gatewayCode string. Wallet and confirmation codes build and show a
 * themed confirmation dialog, and its buttons pass the user's choice to a per-gateway listener.
 * The bank-transfer code builds a larger dialog with account rows, a file picker and a
 * proof-submit action. Market and online codes first call showSavingState and then start a
 * pending-purchase request whose result goes to a per-gateway callback. The empty, "off" and
 * unknown codes, and the wallet failure paths, end the attempt instead: they clear inProgress and
 * hide the loading view, and the insufficient-balance path also re-enables the submit button.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import listeners.ClickAction;
import styling.FontStyler;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.dataproviders.GatewayResponseHandler;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.DismissAction;
import ir.almelix.mpapp.libraries.DialogDismissCallback;
import ir.almelix.mpapp.libraries.DialogDismissSecondaryCallback;
import ir.almelix.mpapp.libraries.DialogDismissPrimaryCallback;
import ir.almelix.mpapp.libraries.FileChooserAction;
import ir.almelix.mpapp.libraries.ResetFilePickerViews;
import ir.almelix.mpapp.libraries.SubmitTransferProofAction;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import util.MapBuilder;
import strings.TextBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * A ClickAction that holds one GatewayActivity. onAction reads the activity's gateway code, price,
 * config, DAO and session fields. It writes back only inProgress and layoutHelper, and changes the
 * submit-button and loading-view state on the error paths.
 */
public final class GatewayPaymentHandler extends ClickAction {
    /**
     * The only state this handler holds. Every branch reads from it and writes to it, so this
     * handler must not outlive the activity it was built with.
     */
    public final GatewayActivity activity;

    public GatewayPaymentHandler(GatewayActivity gatewayActivity) {
        this.activity = gatewayActivity;
    }

    /**
     * Each switch branch ends in its own return, so at most one gateway path runs per call.
     * Switching on a String matches with equals, so a null gatewayCode throws NullPointerException
     * before any case is tried.
     */
    @Override
    public final void onAction() {
        GatewayActivity gatewayActivity = this.activity;
        // Matching is exact and case-sensitive: a code such as "Wallet" is not matched and falls
        // to the default error branch.
        String gatewayCode = gatewayActivity.gatewayCode;
        switch (gatewayCode) {
            case "wallet": {
                // The wallet dialog is built only when pendingPayment is set. Otherwise control
                // drops to the snackbar below, which reports that the balance was not received.
                if (gatewayActivity.pendingPayment) {
                    // retryCount is the value compared with the price and later shown as the
                    // wallet balance. For example, 500 against a price of 800 stops here with the
                    // not-enough snackbar, while 800 against 800 passes because the test is
                    // strictly less-than.
                    if (gatewayActivity.retryCount < gatewayActivity.currentPrice) {
                        AppUtil.showSnackbar(0, gatewayActivity.appConfig, gatewayActivity.context, gatewayActivity.views.rootLayout, gatewayActivity.appText.getWalletBalanceIsNotEnough());
                        // This path resets three things that a failed attempt must not leave set:
                        // submit is enabled again, the spinner is hidden and inProgress is
                        // cleared.
                        gatewayActivity.setSubmitEnabled(true);
                        gatewayActivity.views.loading.setVisibility(View.GONE);
                        gatewayActivity.inProgress = false;
                        return;
                    }
                    RootConfig rootConfig = gatewayActivity.rootConfig;
                    LinearLayout rootLayout = gatewayActivity.views.rootLayout;
                    GatewayActivity context = gatewayActivity.context;
                    new ArrayList();
                    new ArrayList();
                    // The dark-theme preference is stored as a string. Any value other than "" or
                    // "0" counts as dark, so "1" gives a dark dialog and a missing key gives a
                    // light one.
                    String string = PreferenceManager.getDefaultSharedPreferences(context).getString("DarkTheme", "");
                    boolean isDarkTheme = !string.equals("") && !string.equals("0");
                    FontProvider fontProvider = new FontProvider(context);
                    // Balance and price are turned into text here because formatPrice below takes
                    // strings.
                    String balanceText = String.valueOf(gatewayActivity.retryCount);
                    String priceText = String.valueOf(gatewayActivity.currentPrice);
                    // One listener instance is shared by both dialog buttons, so it must tell the
                    // confirm action apart from the cancel action through the dismiss wrapper it
                    // is handed.
                    WalletPurchaseListener callback = new WalletPurchaseListener(gatewayActivity);
                    AppConfig appConfig = rootConfig.getAppConfig();
                    AppText appText = rootConfig.getAppText();
                    String dialogType = appConfig.getDialogType();
                    // The theme depends on both the dialog style from config and the dark flag, so
                    // a bottom sheet and a centred dialog can get different themes in the same
                    // mode.
                    int dialogTheme = AppUtil.getDialogTheme(dialogType, isDarkTheme);
                    View dialogView = View.inflate(context, R.layout.dialog_confirm_wallet_pay, null);
                    // A dialogType of exactly "bottom" gives a BottomSheetDialog; every other
                    // value, including an empty one, gives a plain Dialog.
                    Dialog dialog = dialogType.equals("bottom") ? new BottomSheetDialog(context, dialogTheme) : new Dialog(context, dialogTheme);
                    dialog.setContentView(dialogView);
                    dialog.setCancelable(true);
                    // The keyboard does not pop up when the dialog opens.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    if (!dialogType.equals("bottom")) {
                        // Only the plain dialog is resized. A bottom sheet sizes itself.
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // All of these ids must exist in dialog_confirm_wallet_pay. findViewById
                    // returns null for a missing id, and the first call on that view would then
                    // throw.
                    LinearLayout dialogBackground = (LinearLayout) dialogView.findViewById(R.id.dialog_background);
                    IconicsImageView walletIcon = (IconicsImageView) dialogView.findViewById(R.id.wallet_icon);
                    TextView okButtonText = (TextView) dialogView.findViewById(R.id.ok_btn_text);
                    TextView cancelButtonText = (TextView) dialogView.findViewById(R.id.cancel_btn_text);
                    CardView okButton = (CardView) dialogView.findViewById(R.id.ok_btn);
                    CardView cancelButton = (CardView) dialogView.findViewById(R.id.cancel_btn);
                    TextView descText = (TextView) dialogView.findViewById(R.id.desc);
                    TextView walletText = (TextView) dialogView.findViewById(R.id.wallet_text);
                    TextView walletBalanceText = (TextView) dialogView.findViewById(R.id.wallet_balance);
                    ImageView amountCurrencyIcon = (ImageView) dialogView.findViewById(R.id.amount_currency_symbol);
                    TextView toPayText = (TextView) dialogView.findViewById(R.id.to_pay_text);
                    TextView toPayAmountText = (TextView) dialogView.findViewById(R.id.to_pay_amount);
                    ImageView toPayCurrencyIcon = (ImageView) dialogView.findViewById(R.id.to_pay_currency_symbol);
                    // The background drawable is built from config and the dark flag, so it
                    // follows the same theme choice as the dialog itself.
                    dialogBackground.setBackground(AppUtil.getDialogBackground(context, appConfig, isDarkTheme));
                    walletIcon.setIcon(AppUtil.getIcon(appConfig.getWalletHeaderIcon()));
                    walletIcon.setColorFilter(AppUtil.parseColor(appConfig.getDialogIconColor()), PorterDuff.Mode.SRC_IN);
                    // The confirm label gets the bold variant on its own. In the nested calls that
                    // follow, read from the inside out, cancelButtonText gets the regular
                    // typeface, then descText, walletText (bold flag true), walletBalanceText and
                    // toPayText (bold flag true) are styled in turn, and the last returned
                    // typeface goes to toPayAmountText.
                    okButtonText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
                    // Each call styles one view and hands back the typeface for the next one
                    toPayAmountText.setTypeface(FontBindingCallbacks.applyFont(toPayText,
                            FontBindingCallbacks.applyFont(walletBalanceText,
                                    FontBindingCallbacks.applyFont(walletText,
                                            FontBindingCallbacks.applyFont(descText,
                                                    FontBindingCallbacks.applyFont(cancelButtonText, fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false), appConfig, fontProvider, false),
                                                    appConfig, fontProvider, false), appConfig, fontProvider, true), appConfig, fontProvider, false), appConfig, fontProvider, true));
                    // Both currency icons use the same symbol resource and the same themed tint,
                    // so the balance row and the to-pay row always match.
                    amountCurrencyIcon.setImageResource(AppUtil.getCurrencyIconRes(appConfig.getCurrencySymbol()));
                    amountCurrencyIcon.setColorFilter(AppUtil.getThemedColor(context, appConfig.getDialogTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
                    toPayCurrencyIcon.setImageResource(AppUtil.getCurrencyIconRes(appConfig.getCurrencySymbol()));
                    toPayCurrencyIcon.setColorFilter(AppUtil.getThemedColor(context, appConfig.getDialogTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
                    walletText.setText(appText.getAmountOfWalletBalance());
                    toPayText.setText(appText.getFinalPaymentAmount());
                    // Both amounts go through the same formatPrice call, so balance and price are
                    // formatted the same way.
                    walletBalanceText.setText(AppUtil.formatPrice(appConfig, balanceText));
                    toPayAmountText.setText(AppUtil.formatPrice(appConfig, priceText));
                    // The description uses theme level 4 while the other dialog texts use 5, which
                    // keeps it visually apart from the amount rows.
                    descText.setText(appText.getAreYouSureUWantToPayThisBillByWallet());
                    descText.setTextColor(AppUtil.getThemedColor(context, appConfig.getDialogTextColor(), isDarkTheme, 4));
                    walletText.setTextColor(AppUtil.getThemedColor(context, appConfig.getDialogTextColor(), isDarkTheme, 5));
                    walletBalanceText.setTextColor(AppUtil.getThemedColor(context, appConfig.getDialogTextColor(), isDarkTheme, 5));
                    toPayText.setTextColor(AppUtil.getThemedColor(context, appConfig.getDialogTextColor(), isDarkTheme, 5));
                    toPayAmountText.setTextColor(AppUtil.getThemedColor(context, appConfig.getDialogTextColor(), isDarkTheme, 5));
                    // The confirm card uses the buy colour and the cancel card uses the neutral
                    // dialog colour. Both get the same corner radius, parsed from config and
                    // converted from dp to pixels.
                    okButton.setCardBackgroundColor(AppUtil.parseColor(appConfig.getBuyBtnColor()));
                    cancelButton.setCardBackgroundColor(AppUtil.parseColor(appConfig.getDialogNeutralBtnColor()));
                    okButton.setRadius(AppUtil.dpToPx(AppUtil.parseInt(appConfig.getAppEnvironmentCardRadius())));
                    cancelButton.setRadius(AppUtil.dpToPx(AppUtil.parseInt(appConfig.getAppEnvironmentCardRadius())));
                    okButtonText.setTextColor(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()));
                    cancelButtonText.setTextColor(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()));
                    okButtonText.setText(appText.getPayment());
                    cancelButtonText.setText(appText.getCancel());
                    // Click listeners are attached to the text views, not to the CardViews around
                    // them, so only taps that land on the label text trigger an action. Confirm
                    // and cancel use different dismiss wrappers around the shared listener.
                    okButtonText.setOnClickListener(new DismissAction(dialog, callback));
                    cancelButtonText.setOnClickListener(new DialogDismissCallback(dialog, callback));
                    // Only an exact "rtl" value gives direction 1; any other value, including
                    // "RTL", gives 0.
                    if (dialog.getWindow() != null) {
                        if (appConfig.getAppLayoutsDirection().equals("rtl")) {
                            DialogDirectionHelper.setDialogLayoutDirection(dialog, 1);
                        } else {
                            DialogDirectionHelper.setDialogLayoutDirection(dialog, 0);
                        }
                    }
                    // Once the dialog is shown, this method does not reset inProgress or the
                    // loading view; that is left to whatever the dialog's listener does later.
                    dialog.show();
                    return;
                }
                // Reached when pendingPayment is false. Unlike the insufficient-balance snackbar,
                // this call has no leading int argument.
                AppUtil.showSnackbar(gatewayActivity.appConfig, gatewayActivity.context, gatewayActivity.views.rootLayout, gatewayActivity.appText.getWalletBalanceNotReceived());
                gatewayActivity.setSubmitEnabled(true);
                gatewayActivity.views.loading.setVisibility(View.GONE);
                gatewayActivity.inProgress = false;
                return;
            }
            case "cafebazaar":
                // The saving state is shown before the request starts, so the user sees progress
                // during the network call.
                gatewayActivity.showSavingState();
                // This market request passes the user, purchase type, type id and the market's
                // bazaarKey, but no coupon code, unlike the two online branches further down.
                gatewayActivity.dao.createPendingPurchase(gatewayActivity.sessionManager.getUserId(), gatewayActivity.purchaseType, gatewayActivity.typeId, gatewayActivity.marketInfo.bazaarKey, new BazaarPurchaseCallback(gatewayActivity));
                return;
            // Builds the same kind of confirmation dialog as the wallet branch, without the
            // balance row and with a title. The price is the only value shown.
            case "offline_atdes": {
                RootConfig rootConfig = gatewayActivity.rootConfig;
                LinearLayout rootLayout = gatewayActivity.views.rootLayout;
                GatewayActivity context = gatewayActivity.context;
                new ArrayList();
                new ArrayList();
                // The dark flag is read from preferences here in the same way as in the wallet
                // branch; the bank-transfer branch takes it from DialogHelper instead.
                String string = PreferenceManager.getDefaultSharedPreferences(context).getString("DarkTheme", "");
                boolean isDarkTheme = !string.equals("") && !string.equals("0");
                FontProvider fontProvider = new FontProvider(context);
                String priceText = String.valueOf(gatewayActivity.currentPrice);
                // As in the wallet branch, one listener serves both buttons of this dialog.
                OfflineAtdesPurchaseListener callback = new OfflineAtdesPurchaseListener(gatewayActivity);
                AppConfig appConfig = rootConfig.getAppConfig();
                AppText appText = rootConfig.getAppText();
                String dialogType = appConfig.getDialogType();
                int dialogTheme = AppUtil.getDialogTheme(dialogType, isDarkTheme);
                // The layout dialog_confirm_atdes_pay must hold every id looked up below.
                View dialogView = View.inflate(context, R.layout.dialog_confirm_atdes_pay, null);
                Dialog dialog = dialogType.equals("bottom") ? new BottomSheetDialog(context, dialogTheme) : new Dialog(context, dialogTheme);
                dialog.setContentView(dialogView);
                dialog.setCancelable(true);
                // The keyboard is kept hidden when the dialog opens, and only the plain dialog is
                // stretched to full width.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                if (!dialogType.equals("bottom")) {
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                LinearLayout dialogBackground = (LinearLayout) dialogView.findViewById(R.id.dialog_background);
                TextView okButtonText = (TextView) dialogView.findViewById(R.id.ok_btn_text);
                TextView cancelButtonText = (TextView) dialogView.findViewById(R.id.cancel_btn_text);
                CardView okButton = (CardView) dialogView.findViewById(R.id.ok_btn);
                CardView cancelButton = (CardView) dialogView.findViewById(R.id.cancel_btn);
                TextView titleText = (TextView) dialogView.findViewById(R.id.title);
                TextView descText = (TextView) dialogView.findViewById(R.id.desc);
                TextView toPayText = (TextView) dialogView.findViewById(R.id.to_pay_text);
                TextView toPayAmountText = (TextView) dialogView.findViewById(R.id.to_pay_amount);
                ImageView toPayCurrencyIcon = (ImageView) dialogView.findViewById(R.id.to_pay_currency_symbol);
                dialogBackground.setBackground(AppUtil.getDialogBackground(context, appConfig, isDarkTheme));
                // Each call styles one view and hands back the font name for the next one
                toPayAmountText.setTypeface(fontProvider.getTypeface(FontStyler.styleText(fontProvider,
                        FontStyler.styleText(fontProvider,
                                FontStyler.styleText(fontProvider,
                                        FontStyler.styleText(fontProvider,
                                                FontStyler.styleText(fontProvider, appConfig.getFontOfAppEnvironment(), true, okButtonText, appConfig),
                                                false, cancelButtonText, appConfig), false, descText, appConfig), true, titleText, appConfig), false, toPayText,
                        appConfig), true));
                // The nested styleText calls above pass a font name, not a typeface, from view to
                // view. Read from the inside out, okButtonText is styled bold, then
                // cancelButtonText, descText, titleText (bold) and toPayText, and the final name
                // is turned into a bold typeface for toPayAmountText.
                toPayCurrencyIcon.setImageResource(AppUtil.getCurrencyIconRes(appConfig.getCurrencySymbol()));
                toPayCurrencyIcon.setColorFilter(AppUtil.getThemedColor(context, appConfig.getDialogTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
                toPayText.setText(appText.getFinalPaymentAmount());
                toPayAmountText.setText(AppUtil.formatPrice(appConfig, priceText));
                // This dialog shows the title and explanation texts for this gateway rather than
                // the wallet question.
                descText.setText(appText.getConfirmAtdesExplain());
                titleText.setText(appText.getConfirmAtdes());
                // The title uses theme level 5 and the description level 4, matching the pattern
                // used for description text in the wallet dialog.
                titleText.setTextColor(AppUtil.getThemedColor(context, appConfig.getDialogTextColor(), isDarkTheme, 5));
                descText.setTextColor(AppUtil.getThemedColor(context, appConfig.getDialogTextColor(), isDarkTheme, 4));
                toPayText.setTextColor(AppUtil.getThemedColor(context, appConfig.getDialogTextColor(), isDarkTheme, 5));
                toPayAmountText.setTextColor(AppUtil.getThemedColor(context, appConfig.getDialogTextColor(), isDarkTheme, 5));
                okButton.setCardBackgroundColor(AppUtil.parseColor(appConfig.getBuyBtnColor()));
                cancelButton.setCardBackgroundColor(AppUtil.parseColor(appConfig.getDialogNeutralBtnColor()));
                okButton.setRadius(AppUtil.dpToPx(AppUtil.parseInt(appConfig.getAppEnvironmentCardRadius())));
                cancelButton.setRadius(AppUtil.dpToPx(AppUtil.parseInt(appConfig.getAppEnvironmentCardRadius())));
                okButtonText.setTextColor(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()));
                cancelButtonText.setTextColor(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()));
                okButtonText.setText(appText.getConfirmPayment());
                cancelButtonText.setText(appText.getCancel());
                // Here confirm is wrapped in DialogDismissSecondaryCallback and cancel in
                // DialogDismissPrimaryCallback. Both wrap the same listener, so swapping the two
                // wrappers swaps what each button does.
                okButtonText.setOnClickListener(new DialogDismissSecondaryCallback(dialog, callback));
                cancelButtonText.setOnClickListener(new DialogDismissPrimaryCallback(dialog, callback));
                if (dialog.getWindow() != null) {
                    if (appConfig.getAppLayoutsDirection().equals("rtl")) {
                        DialogDirectionHelper.setDialogLayoutDirection(dialog, 1);
                    } else {
                        DialogDirectionHelper.setDialogLayoutDirection(dialog, 0);
                    }
                }
                // As with the wallet dialog, progress state is not reset here after showing.
                dialog.show();
                return;
            }
            case "offline_transfer": {
                // A new DialogHelper is created on every call and stored on the activity,
                // replacing any helper from an earlier transfer dialog.
                gatewayActivity.layoutHelper = new DialogHelper(gatewayActivity.views.rootLayout, gatewayActivity.context, gatewayActivity.sessionManager, gatewayActivity.rootConfig);
                String priceText = String.valueOf(gatewayActivity.currentPrice);
                TransferPayCallback callback = new TransferPayCallback(gatewayActivity);
                DialogHelper dialogHelper = gatewayActivity.layoutHelper;
                AppConfig appConfig = dialogHelper.rootConfig.getAppConfig();
                AppText appText = dialogHelper.rootConfig.getAppText();
                String dialogType = appConfig.getDialogType();
                // The dark flag comes from the helper rather than from the preference read used in
                // the other dialog branches.
                boolean isDarkTheme = dialogHelper.darkMode;
                int dialogTheme = AppUtil.getDialogTheme(dialogType, isDarkTheme);
                // The helper's activity is used as the context for inflating the view and building
                // the dialog.
                View dialogView = View.inflate(dialogHelper.activity, R.layout.dialog_confirm_transfer_pay, null);
                Dialog dialog = dialogType.equals("bottom") ? new BottomSheetDialog(dialogHelper.activity, dialogTheme) : new Dialog(dialogHelper.activity, dialogTheme);
                // The helper keeps this dialog's root view. It is set before the listeners built
                // below, which all receive the helper.
                dialogHelper.dialogView = dialogView;
                dialog.setContentView(dialogView);
                dialog.setCancelable(true);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                if (!dialogType.equals("bottom")) {
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                LinearLayout dialogBackground = (LinearLayout) dialogView.findViewById(R.id.dialog_background);
                TextView okButtonText = (TextView) dialogView.findViewById(R.id.ok_btn_text);
                CardView okButton = (CardView) dialogView.findViewById(R.id.ok_btn);
                TextView titleText = (TextView) dialogView.findViewById(R.id.title);
                TextView descText = (TextView) dialogView.findViewById(R.id.desc);
                TextView transferDetailLabel = (TextView) dialogView.findViewById(R.id.transfer_detail_label);
                TextView transferDetailImageLabel = (TextView) dialogView.findViewById(R.id.transfer_detail_img_label);
                // transferDetailInput holds the tracking code or description typed by the user;
                // the submit action below reads it.
                EditText transferDetailInput = (EditText) dialogView.findViewById(R.id.transfer_detail_et);
                // Container that addTransferAccount fills with one row per configured account.
                LinearLayout cardNumbersRoot = (LinearLayout) dialogView.findViewById(R.id.credit_card_numbers_root);
                IconicsImageView fileIcon = (IconicsImageView) dialogView.findViewById(R.id.file_ic);
                IconicsImageView fileUploadCheck = (IconicsImageView) dialogView.findViewById(R.id.file_upload_check);
                IconicsImageView fileDelete = (IconicsImageView) dialogView.findViewById(R.id.file_delete);
                TextView fileText = (TextView) dialogView.findViewById(R.id.file_text);
                LinearLayout fileInputParent = (LinearLayout) dialogView.findViewById(R.id.file_input_parent);
                final LinearLayout fileWrapper = (LinearLayout) dialogView.findViewById(R.id.file_wrapper);
                final LinearLayout fileTextWrapper = (LinearLayout) dialogView.findViewById(R.id.file_text_wrapper);
                AVLoadingIndicatorView fileLoading = (AVLoadingIndicatorView) dialogView.findViewById(R.id.file_loading);
                TextView fileLimits = (TextView) dialogView.findViewById(R.id.file_limits);
                final TextView fileValue = (TextView) dialogView.findViewById(R.id.file_val);
                dialogBackground.setBackground(AppUtil.getDialogBackground(dialogHelper.activity, appConfig, isDarkTheme));
                // Corner radius and fill are taken from config through helper calls. A second
                // GradientDrawable is built for the file box instead of reusing this one, so each
                // view owns its own drawable state.
                GradientDrawable inputBackground = new GradientDrawable();
                inputBackground.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                inputBackground.setColor(AppUtil.getThemedColor(appConfig, dialogHelper.activity, isDarkTheme, "#ebebeb4f", 4));
                // The input border is 2 dp wide and its colour is themed from a fixed fallback.
                inputBackground.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(dialogHelper.activity, "#81818178", isDarkTheme, 1));
                FontProvider fontProvider = dialogHelper.fontProvider;
                transferDetailInput.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                transferDetailInput.setTextColor(AppUtil.getThemedColor(dialogHelper.activity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                transferDetailInput.setBackground(inputBackground);
                GradientDrawable fileBackground = new GradientDrawable();
                fileBackground.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                fileBackground.setColor(AppUtil.getThemedColor(appConfig, dialogHelper.activity, isDarkTheme, "#ebebeb4f", 4));
                fileBackground.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(appConfig, dialogHelper.activity, isDarkTheme, "#81818178", 1));
                fileIcon.setColorFilter(AppUtil.getThemedColor(dialogHelper.activity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
                // The upload-check and delete icons use fixed literal colours that do not change
                // with the theme.
                fileUploadCheck.setColorFilter(AppUtil.parseColor("#00d004"), PorterDuff.Mode.SRC_IN);
                fileDelete.setColorFilter(AppUtil.parseColor("#e60000"), PorterDuff.Mode.SRC_IN);
                fileText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                fileText.setTextColor(AppUtil.getThemedColor(dialogHelper.activity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                fileWrapper.setBackground(fileBackground);
                // The loading indicator's style comes from config and its colour comes from the
                // environment text colour.
                fileLoading.setIndicator(appConfig.getLoadingModel());
                fileLoading.setIndicatorColor(AppUtil.getThemedColor(dialogHelper.activity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                fileLimits.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                fileLimits.setTextColor(AppUtil.getThemedColor(dialogHelper.activity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 1));
                // The file label and the limits line are fixed text in the app's own language, not
                // entries from appText.
                fileText.setText("انتخاب فایل");
                // The limits line always states the maximum attachment size from config. The
                // allowed formats are appended only when the format string is not empty: with
                // "jpg,png" the sentence is extended, while with "" only the size part is shown.
                String limitsText = "حداکثر حجم مجاز " + appConfig.getTransferMoneyAttachmentMaxSize() + " مگابایت";
                if (!appConfig.getTransferMoneyAttachmentFormats().equals("")) {
                    limitsText = TextBuilder.create(limitsText, " و فرمت مجاز ").append(appConfig.getTransferMoneyAttachmentFormats()).toString();
                }
                fileLimits.setText(limitsText);
                // The same random string is set as the tag of fileInputParent and given to
                // FileChooserAction, so the two share a key, and a new key is drawn for every
                // dialog built.
                final String fileInputTag = UUID.randomUUID().toString();
                fileInputParent.setTag(fileInputTag);
                fileWrapper.setOnClickListener(new FileChooserAction(dialogHelper, appConfig, fileInputTag));
                // The delete icon is given every view that the picker changes, so it can return
                // the file box to its empty state, including the stored file value.
                fileDelete.setOnClickListener(new ResetFilePickerViews(fileValue, fileUploadCheck, fileIcon, fileText, fileDelete, fileWrapper, fileTextWrapper));
                // Each call styles one view and hands back the typeface for the next one
                titleText.setTypeface(FontBindingCallbacks.applyFont(transferDetailImageLabel,
                        FontBindingCallbacks.applyFont(transferDetailLabel,
                                FontBindingCallbacks.applyFont(descText,
                                        FontBindingCallbacks.applyFont(okButtonText, fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true), appConfig, fontProvider, false),
                                        appConfig, fontProvider, false), appConfig, fontProvider, false), appConfig, fontProvider, true));
                // The description is built with String.format: the appText template gets the
                // formatted price plus a space and the currency name as its one argument. A
                // template with no specifier ignores the argument, and one that needs two
                // arguments throws MissingFormatArgumentException.
                descText.setText(String.format(appText.getPleaseTransferMoneyToCardExplain(), AppUtil.formatPrice(appConfig, priceText) + " " + appText.getCurrency()));
                titleText.setText(appText.getPayWithBankTrasnfer());
                // The nested applyFont calls above style okButtonText (bold typeface), descText,
                // transferDetailLabel and transferDetailImageLabel (bold flag) in turn, and the
                // result is set on titleText.
                transferDetailLabel.setText(appText.getTransferTranckingCodeAndDescription());
                // The receipt-image label is fixed text, like the file label above.
                transferDetailImageLabel.setText("تصویر رسید انتقال وجه");
                titleText.setTextColor(AppUtil.getThemedColor(dialogHelper.activity, appConfig.getDialogTextColor(), isDarkTheme, 5));
                descText.setTextColor(AppUtil.getThemedColor(dialogHelper.activity, appConfig.getDialogTextColor(), isDarkTheme, 4));
                transferDetailLabel.setTextColor(AppUtil.getThemedColor(dialogHelper.activity, appConfig.getDialogTextColor(), isDarkTheme, 4));
                transferDetailImageLabel.setTextColor(AppUtil.getThemedColor(dialogHelper.activity, appConfig.getDialogTextColor(), isDarkTheme, 4));
                okButton.setCardBackgroundColor(AppUtil.parseColor(appConfig.getBuyBtnColor()));
                okButton.setRadius(AppUtil.dpToPx(AppUtil.parseInt(appConfig.getAppEnvironmentCardRadius())));
                okButtonText.setTextColor(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()));
                // Up to four accounts are shown, and each one is added only when its data string
                // is not empty. If only accounts 1 and 3 are configured, two rows are added, in
                // the order 1 then 3.
                if (!appConfig.getPaymentTransfer1Data().equals("")) {
                    dialogHelper.addTransferAccount(appConfig.getPaymentTransfer1Data(), appConfig.getPaymentTransfer1Title(), appConfig.getPaymentTransfer1Owner(), cardNumbersRoot, appConfig, appText);
                }
                if (!appConfig.getPaymentTransfer2Data().equals("")) {
                    dialogHelper.addTransferAccount(appConfig.getPaymentTransfer2Data(), appConfig.getPaymentTransfer2Title(), appConfig.getPaymentTransfer2Owner(), cardNumbersRoot, appConfig, appText);
                }
                if (!appConfig.getPaymentTransfer3Data().equals("")) {
                    dialogHelper.addTransferAccount(appConfig.getPaymentTransfer3Data(), appConfig.getPaymentTransfer3Title(), appConfig.getPaymentTransfer3Owner(), cardNumbersRoot, appConfig, appText);
                }
                if (!appConfig.getPaymentTransfer4Data().equals("")) {
                    dialogHelper.addTransferAccount(appConfig.getPaymentTransfer4Data(), appConfig.getPaymentTransfer4Title(), appConfig.getPaymentTransfer4Owner(), cardNumbersRoot, appConfig, appText);
                }
                okButtonText.setText(appText.getConfirmPayment());
                // This dialog has only a confirm button. The submit action gets the text input,
                // the file value view, the dialog and the callback, so it reads what the user
                // entered when it is clicked, not when the dialog is built. Back or outside taps
                // can still dismiss the dialog because it is cancelable.
                okButtonText.setOnClickListener(new SubmitTransferProofAction(dialogHelper, transferDetailInput, fileValue, appConfig, dialog, callback));
                if (dialog.getWindow() != null) {
                    if (appConfig.getAppLayoutsDirection().equals("rtl")) {
                        DialogDirectionHelper.setDialogLayoutDirection(dialog, 1);
                    } else {
                        DialogDirectionHelper.setDialogLayoutDirection(dialog, 0);
                    }
                }
                // As in the other dialog branches, progress state stays unchanged after the dialog
                // is shown.
                dialog.show();
                return;
            }
            // An empty code means no gateway was chosen. Progress is cleared before the error is
            // shown, so the user can try again.
            case "":
                gatewayActivity.inProgress = false;
                gatewayActivity.views.loading.setVisibility(View.GONE);
                gatewayActivity.showPaymentError(gatewayActivity.appText.getNoGatewayIsSelected());
                return;
            // "off" gives its own message that purchasing is unavailable, with the same reset as
            // the empty case.
            case "off":
                gatewayActivity.inProgress = false;
                gatewayActivity.views.loading.setVisibility(View.GONE);
                gatewayActivity.showPaymentError(gatewayActivity.appText.getGatewayIsOfflineAndYouCantPurchase());
                return;
            case "zarinpal": {
                // The saving state goes up before the request is built and sent.
                gatewayActivity.showSavingState();
                OnlineDAO onlineDAO = gatewayActivity.dao;
                String userId = gatewayActivity.sessionManager.getUserId();
                String purchaseType = gatewayActivity.purchaseType;
                String typeId = gatewayActivity.typeId;
                String couponCode = gatewayActivity.couponCode;
                GatewayCallback callback = new GatewayCallback(gatewayActivity);
                // The map starts with a fixed package name and the user id; the type, purchase
                // type, coupon, device name and device id are then added. A null coupon code is
                // stored as a null value, which HashMap allows.
                HashMap params = MapBuilder.of("packagename", "com.example.app", "user_id", userId);
                params.put("type_id", typeId);
                params.put("purchase_type", purchaseType);
                params.put("coupon_code", couponCode);
                params.put("device_name", AppUtil.getDeviceName());
                // The device id is read through the DAO's own context, not the activity's.
                params.put("device_id", AppUtil.getDeviceId(onlineDAO.context));
                // The request carries the DAO's API token, the "Purchase" group and the action
                // name for this gateway. This action name is the only part that differs from the
                // other online branch.
                MajorRequestJson requestJson = new MajorRequestJson(onlineDAO.apiToken, "Purchase", "create_pending_purchase_zarinpal", params);
                // The call built by sendMajorRequest is enqueued with GatewayResponseHandler,
                // which wraps the DAO and this gateway's callback. The method returns without
                // waiting for the result.
                onlineDAO.api.sendMajorRequest(requestJson).enqueue(new GatewayResponseHandler(onlineDAO, callback));
                return;
            }
            case "myket":
                // Matches the other market branch, but uses myketKey and MyketPurchaseCallback,
                // and also sends no coupon code.
                gatewayActivity.showSavingState();
                gatewayActivity.dao.createPendingPurchase(gatewayActivity.sessionManager.getUserId(), gatewayActivity.purchaseType, gatewayActivity.typeId, gatewayActivity.marketInfo.myketKey, new MyketPurchaseCallback(gatewayActivity));
                return;
            case "payping": {
                // Builds the same parameter map as the first online branch and sends it with its
                // own action name to the same GatewayResponseHandler.
                gatewayActivity.showSavingState();
                OnlineDAO onlineDAO = gatewayActivity.dao;
                String userId = gatewayActivity.sessionManager.getUserId();
                String purchaseType = gatewayActivity.purchaseType;
                String typeId = gatewayActivity.typeId;
                String couponCode = gatewayActivity.couponCode;
                GatewayCallback callback = new GatewayCallback(gatewayActivity);
                HashMap params = MapBuilder.of("packagename", "com.example.app", "user_id", userId);
                params.put("type_id", typeId);
                params.put("purchase_type", purchaseType);
                params.put("coupon_code", couponCode);
                params.put("device_name", AppUtil.getDeviceName());
                params.put("device_id", AppUtil.getDeviceId(onlineDAO.context));
                // Only the action string separates this request from the first online gateway's
                // request.
                MajorRequestJson requestJson = new MajorRequestJson(onlineDAO.apiToken, "Purchase", "create_pending_purchase_payping", params);
                onlineDAO.api.sendMajorRequest(requestJson).enqueue(new GatewayResponseHandler(onlineDAO, callback));
                return;
            }
            default:
                // Any code not listed above, such as a gateway this build has no branch for, lands
                // here. Progress is cleared and a not-supported message is shown.
                gatewayActivity.inProgress = false;
                gatewayActivity.views.loading.setVisibility(View.GONE);
                gatewayActivity.showPaymentError(gatewayActivity.appText.getSelectedGatewayIsNotSupportedInThisVersion());
                return;
        }
    }
}
