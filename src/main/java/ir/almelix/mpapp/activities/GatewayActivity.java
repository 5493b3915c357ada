/*
 * Runs a checkout screen for one purchase. It shows the bill for the purchase type given in the
 * intent, lists the payment gateways configured for that type and the current market, and handles
 * coupons, file attachments and checking the result with the server. onCreate styles the window,
 * binds every view, reads the purchase extras and applies styles; the prices and gateway rows are
 * built only once the OnlineDAO completion callback fires. verifyPurchase reads the gateway,
 * purchase type, id and token back from ThemePrefs, sends the matching check and ends in
 * showPurchaseSuccess, showPaymentSuccess, showFailure or showRetryError. The inProgress flag is
 * shared by all of these: it is set while a request runs, and while it is true handleBack refuses
 * to leave the screen.
 */
package ir.almelix.mpapp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.GatewayResultResponseHandler;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.MarketInfo;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.DonatesItem;
import ir.almelix.mpapp.models.GatewaysItem;
import ir.almelix.mpapp.models.GatewaysMapItem;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.SubscribesItem;
import ir.almelix.mpapp.models.WalletItem;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import ir.myket.billingclient.util.IAB;

import drawables.BackgroundHelper;
import billing.BillingHelper;
import binding.ActivityGatewayBinding;
import app.binding.CheckableItemBinding;
import listeners.ClickAction;
import account.LoadingStyler;
import views.ViewFinder;
import util.MapBuilder;
import storage.SessionManager;
import storage.ThemePrefs;
import strings.TextBuilder;
import styling.TextStyler;
import tint.CompoundButtonTint;
import app.util.ActivityTracker;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * The static helpers take the activity as `me` and change the same views and flags the instance
 * methods use, so the whole screen state lives in the binding and in the public fields below.
 */
public class GatewayActivity extends AppCompatActivity {
    public static final int NO_ACTION = 0;
    public OnlineDAO dao;
    public SessionManager sessionManager;
    public ThemePrefs themePrefs;
    public AppConfig appConfig;
    public AppText appText;
    public FontProvider fontProvider;
    public NativeStringParser stringParser;
    /**
     * Set to this in onCreate, as is host; both names are used for views, dialogs and themed
     * colors, so they always refer to the same activity.
     */
    public GatewayActivity context;
    public boolean isDarkTheme;
    public LayoutInflater layoutInflater;
    /**
     * Starts as the "purchase_type" extra, or "" when that extra is absent. It selects the pricing
     * branch, the coupon visibility and what showPurchaseSuccess does next. verifyPurchase
     * overwrites it with the value stored in ThemePrefs.
     */
    public String purchaseType;
    /**
     * Id from the "type_id" extra, or "" when absent. It is parsed to find the subscribe, donate
     * or wallet item, and is shown after " #" in the order titles.
     */
    public String typeId;
    public String singlePostTitle;
    /**
     * For singlepost and order this holds the price extra, and for form_order it holds the final
     * price extra. It is parsed in onComplete, so it must be numeric text for a nonzero bill.
     */
    public String priceText;
    public String priceOffText;
    public GatewayActivity host;
    public MarketInfo marketInfo;
    public BillingHelper billingHelper;
    /**
     * True while a payment, check or config request is running. handleBack then shows a snackbar
     * instead of closing. showSavingState, loadRootConfig, verifyPurchase and the market setup set
     * it; each result path clears it.
     */
    public boolean inProgress;
    /**
     * Dialog whose dialogView onActivityResult searches for the attachment row. It must hold the
     * open dialog before a picked file comes back.
     */
    public DialogHelper layoutHelper;
    /**
     * Bound once in onCreate. Every method here reads views through it, so none of them may run
     * before onCreate has set it.
     */
    public ActivityGatewayBinding views;
    public RootConfig rootConfig;
    /**
     * Read in onResume. When it is true, it is cleared and one verification runs on the next
     * resume.
     */
    public boolean pendingCheck = false;
    /**
     * Code of the preselected gateway, also saved under "gateway" in ThemePrefs. verifyPurchase
     * reloads it from there, and onResume compares it with the two market codes.
     */
    public String gatewayCode = "";
    /**
     * Set to true in onCreate when the incoming price already carries a discount, that is when
     * priceOff is above 0.
     */
    public boolean couponApplied = false;
    /**
     * While true, handleBack asks for confirmation before leaving, because leaving drops the
     * coupon. resetCouponUi sets it back to false.
     */
    public boolean couponActive = false;
    public String couponCode = "";
    /**
     * Price before any coupon: the discounted price when one was given, otherwise the full price.
     * resetCouponUi copies it back into currentPrice.
     */
    public int totalPrice = 0;
    /**
     * Amount shown in the final amount row. It equals totalPrice until a coupon changes it.
     */
    public int currentPrice = 0;
    public boolean pendingPayment = false;
    public int retryCount = 0;

    /**
     * Shown when an offline gateway check returns result code 26201. The status block gets the
     * success icon, the checking text as its headline and a thank-you line. Unlike
     * showPurchaseSuccess, it neither reloads the config nor touches inProgress or the bottom bar,
     * so they stay as verifyPurchase left them.
     */
    public static void showPaymentSuccess(GatewayActivity me) {
        me.views.gatewayPrePayLayout.setVisibility(View.GONE);
        me.views.gatewayInfoLayout.setVisibility(View.VISIBLE);
        me.views.paymentStatusIcon.setVisibility(View.VISIBLE);
        me.views.paymentStatusText.setVisibility(View.VISIBLE);
        me.views.paymentStatusSecondText.setVisibility(View.VISIBLE);
        me.views.paymentStatusIcon.setIcon(AppUtil.getIcon(me.appConfig.getPaymentSuccessfulIconCode()));
        me.views.paymentStatusIcon.setColorFilter(AppUtil.parseColor(me.appConfig.getPaymentSuccessfulIconColor()), PorterDuff.Mode.SRC_IN);

        me.views.paymentStatusText.setText(me.appText.getChecking());
        me.views.paymentStatusText.setTextColor(AppUtil.getThemedColor(me.host, me.appConfig.getSuccessfulTextColor(), me.isDarkTheme, 5));
        me.views.paymentStatusSecondText.setText(me.appText.getThankYouForYourShopping());
        me.views.paymentStatusSecondText.setTextColor(AppUtil.getThemedColor(me.host, me.appConfig.getAppEnvironmentTransparentTextColor(), me.isDarkTheme, 3));
    }

    /**
     * Shown when a check returns 26200. It swaps the pay form for the status block with the
     * success icon and texts, then branches on purchaseType to decide what the bottom button does
     * next.
     */
    public static void showPurchaseSuccess(GatewayActivity me, String purchaseType) {
        me.views.gatewayPrePayLayout.setVisibility(View.GONE);
        me.views.gatewayInfoLayout.setVisibility(View.VISIBLE);
        me.views.paymentStatusIcon.setVisibility(View.VISIBLE);
        me.views.paymentStatusText.setVisibility(View.VISIBLE);
        me.views.paymentStatusSecondText.setVisibility(View.VISIBLE);
        me.views.paymentStatusIcon.setIcon(AppUtil.getIcon(me.appConfig.getPaymentSuccessfulIconCode()));
        me.views.paymentStatusIcon.setColorFilter(AppUtil.parseColor(me.appConfig.getPaymentSuccessfulIconColor()), PorterDuff.Mode.SRC_IN);

        me.views.paymentStatusText.setText(me.appText.getPaymentSuccessfullyDone());
        me.views.paymentStatusText.setTextColor(AppUtil.getThemedColor(me.host, me.appConfig.getSuccessfulTextColor(), me.isDarkTheme, 5));
        me.views.paymentStatusSecondText.setText(me.appText.getThankYouForYourShopping());
        me.views.paymentStatusSecondText.setTextColor(AppUtil.getThemedColor(me.host, me.appConfig.getAppEnvironmentTransparentTextColor(), me.isDarkTheme, 3));
        // For a donation, the second line becomes a support message and the return button appears
        // at once. Because "donate" is not "form_order", the else branch below still runs
        // loadRootConfig, and its success calls showReturnButton again.
        if (purchaseType.equals("donate")) {
            me.views.paymentStatusSecondText.setText(me.appText.getThankYouForYourSupport());
            me.views.paymentStatusSecondText.setTextColor(AppUtil.getThemedColor(me.host, me.appConfig.getAppEnvironmentTextColor(), me.isDarkTheme, 5));
            me.inProgress = false;
            me.showReturnButton();
        }
        // A form order skips the config reload. The bottom card becomes an enabled button with a
        // fixed label, and its click goes to GatewayFinishAction rather than handleBack. The final
        // amount row is hidden.
        if (purchaseType.equals("form_order")) {
            me.inProgress = false;
            me.views.gotoNextCard.setAlpha(1.0f);
            me.views.gotoNextCard.setEnabled(true);
            CueBundleCreator.tintCardBackground(me.appConfig, me.views.gotoNextCard);
            me.views.gotoNextText.setText("بازگشت به پیگیری سفارش فرم");
            me.views.gotoNextIcon.setVisibility(View.GONE);
            me.views.gotoNextLoading.setVisibility(View.GONE);
            me.views.gotoNextText.setVisibility(View.VISIBLE);
            me.views.bottomLayoutBackground.setVisibility(View.VISIBLE);
            me.views.finalAmountRoot.setVisibility(View.GONE);
            me.views.gotoNextCard.setOnClickListener(new GatewayFinishAction(me));
        } else {
            me.loadRootConfig();
        }
    }

    /**
     * canceled picks the headline text. verifyPurchase passes its isPending argument as
     * allowRetry. So a failure found by the check in onResume brings back the pay form with an
     * enabled submit, while a check started any other way hides both the pay form and the bottom
     * bar.
     */
    public static void showFailure(GatewayActivity me, boolean canceled, boolean allowRetry, String faMessage) {
        if (allowRetry) {
            me.views.gatewayPrePayLayout.setVisibility(View.VISIBLE);
            me.setSubmitEnabled(true);
            me.views.bottomLayoutBackground.setVisibility(View.VISIBLE);
        } else {
            me.views.gatewayPrePayLayout.setVisibility(View.GONE);
            me.views.bottomLayoutBackground.setVisibility(View.GONE);
        }
        me.views.gatewayInfoLayout.setVisibility(View.VISIBLE);
        me.inProgress = false;
        me.views.paymentStatusIcon.setVisibility(View.VISIBLE);
        me.views.paymentStatusText.setVisibility(View.VISIBLE);
        me.views.paymentStatusSecondText.setVisibility(View.VISIBLE);
        me.views.paymentStatusIcon.setIcon(AppUtil.getIcon(me.appConfig.getPaymentFailureIconCode()));
        me.views.paymentStatusIcon.setColorFilter(AppUtil.parseColor(me.appConfig.getPaymentFailureIconColor()), PorterDuff.Mode.SRC_IN);
        if (canceled) {
            me.views.paymentStatusText.setText(me.appText.getPaymentFinishedWithUserCanceled());
        } else {
            me.views.paymentStatusText.setText(me.appText.getPaymentFinishedWithFailure());
        }
        // A blank server message leaves only the retry hint. Otherwise the server message and the
        // retry hint are joined by a newline, so a message "X" shows as "X", then "please retry"
        // on the next line.
        if (faMessage.trim().equals("")) {
            me.views.paymentStatusSecondText.setText(me.appText.getPleaseRetry());
        } else {
            me.views.paymentStatusSecondText.setText(TextBuilder.create(faMessage, "\n").append(me.appText.getPleaseRetry()).toString());
        }
        me.views.paymentStatusText.setTextColor(AppUtil.getThemedColor(me.host, me.appConfig.getFailureTextColor(), me.isDarkTheme, 5));
        me.views.paymentStatusSecondText.setTextColor(AppUtil.getThemedColor(me.host, me.appConfig.getAppEnvironmentTransparentTextColor(), me.isDarkTheme, 3));
    }

    /**
     * Lifts the overlay that showSavingState put up, once the pending purchase is answered.
     */
    public static void setProcessing(GatewayActivity me, boolean done) {
        me.views.overlay.setVisibility(done ? View.GONE : View.VISIBLE);
    }

    /**
     * Starts a market purchase for sku. The helper's disposal and setup checks run first, and then
     * the sku, the listener built here and this activity are passed to helper.iab with the
     * helper's context.
     */
    public static void launchPurchase(GatewayActivity me, String sku) {
        GatewayPurchaseListener purchaseFinishedListener = new GatewayPurchaseListener(me);
        BillingHelper helper = me.billingHelper;
        GatewayActivity purchaseActivity = me.context;
        helper.checkNotDisposed();
        helper.checkSetupDone("launchPurchaseFlow");
        helper.iab.h(helper.context, purchaseActivity, sku, purchaseFinishedListener);
    }

    /**
     * Shows or hides the coupon check's spinner; while it runs, the code field and its button are
     * locked.
     */
    public static void setCouponLoading(GatewayActivity me, boolean loading) {
        me.views.couponLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        me.views.couponSubmit.setVisibility(loading ? View.GONE : View.VISIBLE);
        me.views.couponEt.setEnabled(!loading);
        me.views.couponSubmit.setEnabled(!loading);
    }

    /**
     * Puts the coupon section back to its entry state and restores the price. isUserCancel hides
     * the whole coupon input, for when the switch is turned off. Otherwise the input stays visible
     * so a new code can be typed. Example: with totalPrice 80000 and a coupon that brought
     * currentPrice to 60000, the final amount goes back to 80000.
     */
    public static void resetCouponUi(GatewayActivity me, boolean isUserCancel) {
        me.couponCode = "";
        me.views.doneCouponLayout.setVisibility(View.GONE);
        me.views.couponEnterLayout.setVisibility(View.VISIBLE);
        me.views.couponLoading.setVisibility(View.GONE);
        me.views.couponSubmit.setVisibility(View.VISIBLE);
        if (isUserCancel) {
            me.views.couponFullDataLayout.setVisibility(View.GONE);
        } else {
            me.views.couponFullDataLayout.setVisibility(View.VISIBLE);
        }
        me.couponActive = false;
        me.views.couponToggle.setEnabled(true);
        me.views.couponEt.setEnabled(true);
        // beginDelayedTransition is called before the row is hidden, so hiding the coupon amount
        // row is animated.
        TransitionManager.beginDelayedTransition(me.views.root);
        me.views.amountWithCouponRow.setVisibility(View.GONE);
        me.currentPrice = me.totalPrice;
        me.views.finalAmountPrice.setText(AppUtil.formatPrice(me.appConfig, me.currentPrice));
    }

    /**
     * Asks whether to remove the coupon. The answer goes to GatewayDialogCallback together with
     * isCheckBoxClick, so that class can tell a switch tap apart from the change button.
     */
    public static void showDeleteCouponDialog(GatewayActivity me, boolean isCheckBoxClick) {
        DialogHelper layoutHelper = new DialogHelper(me.views.root, me.context, me.sessionManager, me.rootConfig);
        layoutHelper.showDialog(false, me.appText.getDeleteCoupon(), me.appText.getAreYouSureYouWantToDeleteCoupon(), "", me.appText.getDelete(), me.appText.getCancel(), new GatewayDialogCallback(me, isCheckBoxClick));
    }

    /**
     * Gate for every way of leaving: the system back key, the back icon and the return button. It
     * refuses while a request runs, asks for confirmation while a coupon is active, and otherwise
     * finishes.
     */
    public final void handleBack() {
        if (inProgress) {
            AppUtil.showSnackbar(appConfig, context, views.root, appText.getDontCloseThisPageUntilGetResponse());
        } else {
            if (couponActive) {
                DialogHelper layoutHelper = new DialogHelper(views.root, context, sessionManager, rootConfig);
                // The confirmation answer is handled by GatewayDialogListener; this branch does
                // not call finish itself.
                layoutHelper.showDialog(true, appText.getJsonMemberReturn(), appText.getCancelPaymentWillRemoveCouponNote(), "", appText.getJsonMemberReturn(), appText.getCancel(), new GatewayDialogListener(this));
            } else {
                finish();
            }
        }
    }

    /**
     * Hides the wallet row's texts and check icon and shows its spinner before the request.
     * WalletBalanceCallback receives the row binding so it can fill in or restore those views.
     */
    public final void loadWalletBalance(CheckableItemBinding selfCheckable) {
        selfCheckable.loadingIndicator.setVisibility(View.VISIBLE);
        selfCheckable.checkIcon.setVisibility(View.GONE);
        selfCheckable.subtitleText.setVisibility(View.GONE);
        selfCheckable.titleText.setVisibility(View.GONE);
        dao.getWalletBalance(sessionManager.getUserId(), new WalletBalanceCallback(this, selfCheckable));
    }

    /**
     * Walks the gateway rows in display order and reads each row's gateway_code text. It returns
     * the first of the two market codes it finds, whether or not that row's checkbox is checked.
     * Example: rows "wallet" then a market code give that market code, while rows "wallet" alone
     * give "".
     */
    public final String findSelectedGatewayCode() {
        if (views.gatewayRoot.getChildCount() > 0) {
            for (int i = 0; i < views.gatewayRoot.getChildCount(); i++) {
                // Each row here was inflated from item_gateway, so it contains a gateway_code
                // TextView; a view added to gatewayRoot without one would make this lookup return
                // null.
                String gCode = ((TextView) views.gatewayRoot.getChildAt(i).findViewById(R.id.gateway_code)).getText().toString().trim();
                if (gCode.equals("cafebazaar") || gCode.equals("myket")) {
                    return gCode;
                }
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * Maps the market code found by findSelectedGatewayCode to the matching "check the app is
     * installed" hint. It returns "" when no market gateway is listed, so callers can test for
     * empty text.
     */
    public final String selectedGatewayWarning() {
        String code = findSelectedGatewayCode();

        if (code.equals("cafebazaar")) {
            return appText.getPleaseCheckIfBazaarInNotInstalled();
        }
        if (code.equals("myket")) {
            return appText.getPleaseCheckIfMyketInNotInstalled();
        }
        return "";
    }

    /**
     * Downloads the root config again after a purchase, with the saving progress texts shown and
     * back blocked. On success the new config is stored, the result is set to OK and the return
     * button appears. On failure the server's message and a retry link are shown.
     */
    public final void loadRootConfig() {
        inProgress = true;
        views.savingRootconfigLoading.setVisibility(View.VISIBLE);
        views.savingRootconfigText.setVisibility(View.VISIBLE);
        views.savingRootconfigPleaseWait.setVisibility(View.VISIBLE);
        views.savingRootconfigSuccessText.setVisibility(View.GONE);
        views.savingRootconfigSuccessIcon.setVisibility(View.GONE);
        views.savingRootconfigFailedText.setVisibility(View.GONE);
        views.savingRootconfigFailedIcon.setVisibility(View.GONE);
        views.savingRootconfigExplain.setVisibility(View.GONE);
        views.savingRootconfigRetry.setVisibility(View.GONE);
        // Both callbacks first check isDestroyed, because the answer can arrive after the screen
        // has closed and its views are no longer shown.
        dao.getAppConfig(sessionManager.getUserId(), new OnlineDAO.RootConfigCallback() {
            @Override
            public void onSuccess(RootConfig result) {
                if (!context.isDestroyed()) {
                    inProgress = false;
                    // Stores the fresh config as JSON and updates the shown user name.
                    // setResult(RESULT_OK) then tells the activity that started this one that the
                    // purchase data was saved.
                    sessionManager.dbHelper.saveRootConfig(result.toJson());
                    sessionManager.setUserName(result.getUserShowName());
                    views.savingRootconfigLoading.setVisibility(View.GONE);
                    views.savingRootconfigText.setVisibility(View.GONE);
                    views.savingRootconfigPleaseWait.setVisibility(View.GONE);
                    views.savingRootconfigSuccessText.setVisibility(View.VISIBLE);
                    views.savingRootconfigSuccessIcon.setVisibility(View.VISIBLE);
                    context.setResult(RESULT_OK);
                    showReturnButton();
                }
            }

            @Override
            public void onFailure(SimpleError message) {
                if (!context.isDestroyed()) {
                    inProgress = false;
                    views.savingRootconfigLoading.setVisibility(View.GONE);
                    views.savingRootconfigText.setVisibility(View.GONE);
                    views.savingRootconfigPleaseWait.setVisibility(View.GONE);
                    views.savingRootconfigFailedText.setVisibility(View.VISIBLE);
                    views.savingRootconfigFailedIcon.setVisibility(View.VISIBLE);
                    views.savingRootconfigExplain.setVisibility(View.VISIBLE);
                    views.savingRootconfigRetry.setVisibility(View.VISIBLE);
                    views.savingRootconfigExplain.setText(message.getErrorMessage());
                    // Retry runs the whole method again, so the indicators reset to loading before
                    // the new request.
                    views.savingRootconfigRetry.setOnClickListener(new ClickAction() {
                        @Override
                        public void onAction() {
                            loadRootConfig();
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the coupon row only when the config flag is "1" and the purchase is not a donation or
     * a wallet top-up; otherwise the row is hidden. A true hasReducePrice hides only the inner
     * input part, whatever the row's visibility is.
     */
    public final void setCouponVisibility(boolean hasReducePrice) {
        if (appConfig.getPaymentCouponActive().equals("1")) {
            if (purchaseType.equals("donate") || purchaseType.equals("wallet")) {
                views.couponRow.setVisibility(View.GONE);
            } else {
                views.couponRow.setVisibility(View.VISIBLE);
            }
        } else {
            views.couponRow.setVisibility(View.GONE);
        }
        if (hasReducePrice) {
            views.couponFullDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Enabling also makes the bottom bar visible and restores the label and icon. Disabling keeps
     * the bar as it is, dims the card to 0.8 and shows a spinner on it in place of the label.
     */
    public final void setSubmitEnabled(boolean enable) {
        if (enable) {
            views.bottomLayoutBackground.setVisibility(View.VISIBLE);
            views.gotoNextCard.setEnabled(true);
            views.gotoNextCard.setAlpha(1f);
            views.gotoNextLoading.setVisibility(View.GONE);
            views.gotoNextText.setVisibility(View.VISIBLE);
            views.gotoNextIcon.setVisibility(View.VISIBLE);
        } else {
            views.gotoNextCard.setEnabled(false);
            views.gotoNextCard.setAlpha(0.8f);
            views.gotoNextLoading.setVisibility(View.VISIBLE);
            views.gotoNextText.setVisibility(View.GONE);
            views.gotoNextIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Locks the screen before a payment request. inProgress is set, the full overlay is shown and
     * the submit is disabled, and the status and failure blocks and the info layout are hidden.
     * The overlay stays until setProcessing(me, true) removes it.
     */
    public final void showSavingState() {
        inProgress = true;
        views.overlay.setVisibility(View.VISIBLE);
        setSubmitEnabled(false);
        views.paymentStatusIcon.setVisibility(View.GONE);
        views.paymentStatusText.setVisibility(View.GONE);
        views.paymentStatusSecondText.setVisibility(View.GONE);
        views.checkingFailedIcon.setVisibility(View.GONE);
        views.checkingFailedText.setVisibility(View.GONE);
        views.checkingFailedExplain.setVisibility(View.GONE);
        views.checkingFailedExplain.setVisibility(View.GONE);
        views.checkingRetry.setVisibility(View.GONE);
        views.gatewayInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Turns the pay card into a return button and hides the final amount row. Its click goes
     * through handleBack, so the in-progress and coupon rules still apply when leaving.
     */
    public final void showReturnButton() {
        views.gotoNextCard.setAlpha(1f);
        views.gotoNextCard.setEnabled(true);
        CueBundleCreator.tintCardBackground(appConfig, views.gotoNextCard);

        views.gotoNextText.setText(appText.getJsonMemberReturn());
        views.gotoNextIcon.setVisibility(View.GONE);
        views.gotoNextLoading.setVisibility(View.GONE);
        views.gotoNextText.setVisibility(View.VISIBLE);
        views.bottomLayoutBackground.setVisibility(View.VISIBLE);
        views.finalAmountRoot.setVisibility(View.GONE);
        views.gotoNextCard.setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                handleBack();
            }
        });
    }

    /**
     * Uploads the picked file for an attachment row. The Uri is converted to a File, and the row's
     * file_* views are collected and passed to GatewayResultHandler, which gets the upload's
     * answer. The container must hold every one of those ids.
     */
    public final void uploadAttachment(LinearLayout container, Uri filePath) {
        File file = AppUtil.uriToFile(context, filePath);
        LinearLayout fileWrapper = container.findViewById(R.id.file_wrapper);
        LinearLayout textWrapper = container.findViewById(R.id.file_text_wrapper);
        AVLoadingIndicatorView loader = container.findViewById(R.id.file_loading);

        IconicsImageView OKIcon = container.findViewById(R.id.file_upload_check);

        IconicsImageView deleteIcon = container.findViewById(R.id.file_delete);

        IconicsImageView fileIcon = container.findViewById(R.id.file_ic);

        TextView pathText = container.findViewById(R.id.file_val);
        TextView size = container.findViewById(R.id.file_text);

        dao.uploadFile(sessionManager.getUserId(), file, new GatewayResultHandler(this, pathText, OKIcon, deleteIcon, loader, fileWrapper, size, fileIcon, textWrapper));
    }

    /**
     * Handles only request code 10104 when it returns RESULT_OK with data. Any other result goes
     * no further than super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10104) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri filePath = data.getData();
                    Intent intent = getIntent();
                    String fileLimit = appConfig.getTransferMoneyAttachmentMaxSize();
                    String view_container = intent.getStringExtra("layoutTag");
                    // The limit is given in megabytes, with 50 used as the fallback passed to
                    // parseIntOrDefault. Example: "5" gives 5 * 1024 * 1024 = 5242880 bytes, and a
                    // file is accepted when its counted size is at most that.
                    int fileSizeLimit = AppUtil.parseIntOrDefault(50, fileLimit);
                    // try-with-resources closes the stream on every path. An IOException is only
                    // printed, so the row stays unchanged and no message is shown.
                    try (InputStream localInputStream = getContentResolver().openInputStream(filePath)) {
                        if (AppUtil.countBytes(localInputStream, fileSizeLimit * 1024 * 1024) <= fileSizeLimit * 1024 * 1024) {
                            // The row is found inside the open dialog by the tag stored under
                            // "layoutTag" in this activity's intent. If no view has that tag, the
                            // picked file is dropped without notice.
                            LinearLayout container = (LinearLayout) layoutHelper.dialogView.findViewWithTag(view_container);
                            if (container != null) {
                                LinearLayout p3 = container.findViewById(R.id.file_wrapper);
                                LinearLayout pp = container.findViewById(R.id.file_text_wrapper);
                                // Before the upload, the size is shown, the file icon is swapped
                                // for a spinner and the wrapper is disabled, so the row cannot be
                                // used again while the upload runs.
                                pp.setGravity(Gravity.END);
                                TextView size = p3.findViewById(R.id.file_text);
                                AVLoadingIndicatorView loader = p3.findViewById(R.id.file_loading);
                                IconicsImageView ic = p3.findViewById(R.id.file_ic);
                                size.setText(AppUtil.formatFileSize(AppUtil.fileSizeFromUri(context, filePath)));
                                ic.setVisibility(View.GONE);
                                loader.setVisibility(View.VISIBLE);
                                p3.setEnabled(false);
                                uploadAttachment(container, filePath);
                            }
                        } else {
                            // Files over the limit only get a toast with fixed text, and nothing
                            // is uploaded.
                            AppUtil.showToast(host, "حجم فایل بیش از حد مجاز است");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sends the system back key through handleBack. super is not called, so back never closes the
     * screen by itself; the lint suppression covers that.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {
        handleBack();
    }

    /**
     * Builds the whole screen in order: session and config, theme flags, system bars, window flags
     * and orientation, view binding, intent extras, styling, and finally the OnlineDAO. Its
     * completion callback fills in the prices and gateways.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context and host are set first because every step below reaches the activity through
        // them.
        context = this;
        host = this;
        sessionManager = new SessionManager(this);
        themePrefs = new ThemePrefs(host);
        fontProvider = new FontProvider(host);
        // The root config must already be stored in the session, because appConfig and appText,
        // used everywhere below, are taken from it.
        rootConfig = sessionManager.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        layoutInflater = context.getLayoutInflater();
        marketInfo = new MarketInfo();
        inProgress = false;
        pendingCheck = false;

        context.getWindow();
        ThemePrefs startThemePrefs = new ThemePrefs(context);
        // This startup block runs only when the user has never changed the theme, meaning the pref
        // is "" or "0". The depend_on_device modes follow the system on API 29 and up, with dark
        // taken from the night_mode resource; below 29 they fall back to dark for "_yes" and light
        // for "_no". "yes" means dark, and any other value means light.
        String darkThemeChangedByUser = startThemePrefs.getString("DarkThemeChangedByUser");
        if (darkThemeChangedByUser.equals("") || darkThemeChangedByUser.equals("0")) {
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startThemePrefs.setFollowSystemTheme(true);
                    if (context.getResources().getString(R.string.night_mode).equals("night")) {
                        startThemePrefs.setDarkTheme(true);
                    } else {
                        startThemePrefs.setDarkTheme(false);
                    }
                } else {
                    startThemePrefs.setFollowSystemTheme(false);
                    startThemePrefs.setDarkTheme(true);
                }
            } else if (appStartWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startThemePrefs.setFollowSystemTheme(true);
                    if (context.getResources().getString(R.string.night_mode).equals("night")) {
                        startThemePrefs.setDarkTheme(true);
                    } else {
                        startThemePrefs.setDarkTheme(false);
                    }
                } else {
                    startThemePrefs.setFollowSystemTheme(false);
                    startThemePrefs.setDarkTheme(false);
                }
            } else if (appStartWithDarkTheme.equals("yes")) {
                startThemePrefs.setFollowSystemTheme(false);
                startThemePrefs.setDarkTheme(true);
            } else {
                startThemePrefs.setFollowSystemTheme(false);
                startThemePrefs.setDarkTheme(false);
            }
        }
        // The dark flag is read through themePrefs, the instance built at the top of onCreate,
        // after the block above may have written new values.
        isDarkTheme = themePrefs.isDarkTheme();

        // Follow the device night mode when the user lets the system decide
        ThemePrefs deviceThemePrefs = new ThemePrefs(context);
        boolean darkTheme = isDarkTheme;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 29 and up with follow-system on, the night_mode resource decides again and is
        // written back. A stored dark flag is therefore replaced on every start while the user
        // lets the system decide.
        if (sdkInt >= 29 && deviceThemePrefs.isFollowSystemTheme()) {
            if (context.getResources().getString(R.string.night_mode).equals("night")) {
                deviceThemePrefs.setDarkTheme(true);
                darkTheme = true;
            } else {
                deviceThemePrefs.setDarkTheme(false);
                darkTheme = false;
            }
        }
        isDarkTheme = darkTheme;

        // windowThemePrefs is a fresh instance read after the writes above. In dark theme, bit
        // 0x2000 is cleared from the current system UI flags before DarkStatusBar applies them. In
        // light mode "1", bit 0x2000 is set and the status bar color becomes -1. Otherwise the
        // config color is applied.
        Window window = context.getWindow();
        ThemePrefs windowThemePrefs = new ThemePrefs(context);
        if (windowThemePrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            DarkStatusBar.apply(decorView, decorView.getSystemUiVisibility() & ~0x2000,
                    appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
            window.setStatusBarColor(-1);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        // The navigation bar is handled in two ways. Below API 27 only colors are set: a dark
        // color, fixed #E3E3E3 for light mode "1", or the config color. From API 27, bit 0x10 is
        // cleared for dark or set for light mode, mirroring the status bar handling.
        if (sdkInt < 27) {
            if (windowThemePrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else if (sdkInt >= 27) {
            if (windowThemePrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                SystemUiStyler.applyDarkNavigationBar(decorView, decorView.getSystemUiVisibility() & ~0x10, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x10);
                window.setNavigationBarColor(-1);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }
        // When the screenshot policy matches "1", FLAG_SECURE keeps the window out of screenshots
        // and off non-secure displays. Otherwise the flag is cleared explicitly, so a reused
        // window never keeps it.
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (windowThemePrefs.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Any value other than the three named ones, "full_user" included, falls through to
        // FULL_USER.
        String orientationLimit = appConfig.getOrientationLimit();
        switch (orientationLimit) {
            case "full_sensor":
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "portrait":
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "full_user":
            default:
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }
        new ActivityTracker(context, appConfig);

        // Inflated with no parent; setContentView attaches it after every required view has been
        // found.
        View view = getLayoutInflater().inflate(R.layout.activity_gateway, null, false);
        ActivityGatewayBinding binding = null;
        int viewId;
        // Every view of the layout is required; the first missing one is reported below
        bind:
        {
            viewId = R.id.actionbar;
            LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (actionbar == null) break bind;
            viewId = R.id.actionbar_title;
            TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (actionbarTitle == null) break bind;
            viewId = R.id.amount_currency_symbol;
            ImageView amountCurrencySymbol = (ImageView) ViewFinder.findChildViewById(viewId, view);
            if (amountCurrencySymbol == null) break bind;
            viewId = R.id.amount_price;
            TextView amountPrice = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (amountPrice == null) break bind;
            viewId = R.id.amount_row;
            LinearLayout amountRow = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (amountRow == null) break bind;
            viewId = R.id.amount_text;
            TextView amountText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (amountText == null) break bind;
            viewId = R.id.amount_with_coupon_currency_symbol;
            ImageView amountWithCouponCurrencySymbol = (ImageView) ViewFinder.findChildViewById(viewId, view);
            if (amountWithCouponCurrencySymbol == null) break bind;
            viewId = R.id.amount_with_coupon_price;
            TextView amountWithCouponPrice = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (amountWithCouponPrice == null) break bind;
            viewId = R.id.amount_with_coupon_row;
            LinearLayout amountWithCouponRow = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (amountWithCouponRow == null) break bind;
            viewId = R.id.amount_with_coupon_text;
            TextView amountWithCouponText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (amountWithCouponText == null) break bind;
            viewId = R.id.amount_with_discount_currency_symbol;
            ImageView amountWithDiscountCurrencySymbol = (ImageView) ViewFinder.findChildViewById(viewId, view);
            if (amountWithDiscountCurrencySymbol == null) break bind;
            viewId = R.id.amount_with_discount_price;
            TextView amountWithDiscountPrice = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (amountWithDiscountPrice == null) break bind;
            viewId = R.id.amount_with_discount_row;
            LinearLayout amountWithDiscountRow = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (amountWithDiscountRow == null) break bind;
            viewId = R.id.amount_with_discount_text;
            TextView amountWithDiscountText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (amountWithDiscountText == null) break bind;
            viewId = R.id.back_icon;
            IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
            if (backIcon == null) break bind;
            viewId = R.id.billing_amounts_items_holder;
            LinearLayout billingAmountsItemsHolder = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (billingAmountsItemsHolder == null) break bind;
            viewId = R.id.billing_header;
            TextView billingHeader = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (billingHeader == null) break bind;
            viewId = R.id.billing_header_icon;
            IconicsImageView billingHeaderIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
            if (billingHeaderIcon == null) break bind;
            viewId = R.id.billing_name;
            TextView billingName = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (billingName == null) break bind;
            viewId = R.id.bottom_layout_background;
            LinearLayout bottomLayoutBackground = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (bottomLayoutBackground == null) break bind;
            viewId = R.id.checking_failed_explain;
            TextView checkingFailedExplain = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (checkingFailedExplain == null) break bind;
            viewId = R.id.checking_failed_icon;
            IconicsImageView checkingFailedIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
            if (checkingFailedIcon == null) break bind;
            viewId = R.id.checking_failed_text;
            TextView checkingFailedText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (checkingFailedText == null) break bind;
            viewId = R.id.checking_retry;
            TextView checkingRetry = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (checkingRetry == null) break bind;
            viewId = R.id.coupon_change;
            TextView couponChange = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (couponChange == null) break bind;
            viewId = R.id.coupon_discount_value;
            TextView couponDiscountValue = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (couponDiscountValue == null) break bind;
            viewId = R.id.coupon_enter_layout;
            LinearLayout couponEnterLayout = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (couponEnterLayout == null) break bind;
            viewId = R.id.coupon_et;
            EditText couponEt = (EditText) ViewFinder.findChildViewById(viewId, view);
            if (couponEt == null) break bind;
            viewId = R.id.coupon_full_data_layout;
            LinearLayout couponFullDataLayout = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (couponFullDataLayout == null) break bind;
            viewId = R.id.coupon_icon;
            IconicsImageView couponIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
            if (couponIcon == null) break bind;
            viewId = R.id.coupon_layout;
            // coupon_layout must exist but is not kept, because the binding has no field for it.
            if ((LinearLayout) ViewFinder.findChildViewById(viewId, view) == null) break bind;
            viewId = R.id.coupon_loading;
            AVLoadingIndicatorView couponLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(viewId, view);
            if (couponLoading == null) break bind;
            viewId = R.id.coupon_row;
            LinearLayout couponRow = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (couponRow == null) break bind;
            viewId = R.id.coupon_status_icon;
            IconicsImageView couponStatusIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
            if (couponStatusIcon == null) break bind;
            viewId = R.id.coupon_status_text;
            TextView couponStatusText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (couponStatusText == null) break bind;
            viewId = R.id.coupon_submit;
            TextView couponSubmit = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (couponSubmit == null) break bind;
            viewId = R.id.coupon_title;
            TextView couponTitle = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (couponTitle == null) break bind;
            viewId = R.id.coupon_toggle;
            SwitchCompat couponToggle = (SwitchCompat) ViewFinder.findChildViewById(viewId, view);
            if (couponToggle == null) break bind;
            viewId = R.id.done_coupon_layout;
            LinearLayout doneCouponLayout = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (doneCouponLayout == null) break bind;
            viewId = R.id.final_amount_currency_symbol;
            ImageView finalAmountCurrencySymbol = (ImageView) ViewFinder.findChildViewById(viewId, view);
            if (finalAmountCurrencySymbol == null) break bind;
            viewId = R.id.final_amount_price;
            TextView finalAmountPrice = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (finalAmountPrice == null) break bind;
            viewId = R.id.final_amount_root;
            LinearLayout finalAmountRoot = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (finalAmountRoot == null) break bind;
            viewId = R.id.final_amount_text;
            TextView finalAmountText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (finalAmountText == null) break bind;
            viewId = R.id.gateway_icon;
            IconicsImageView gatewayIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
            if (gatewayIcon == null) break bind;
            viewId = R.id.gateway_info_layout;
            LinearLayout gatewayInfoLayout = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (gatewayInfoLayout == null) break bind;
            viewId = R.id.gateway_pre_pay_layout;
            LinearLayout gatewayPrePayLayout = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (gatewayPrePayLayout == null) break bind;
            viewId = R.id.gateway_root;
            LinearLayout gatewayRoot = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (gatewayRoot == null) break bind;
            viewId = R.id.gateway_title;
            TextView gatewayTitle = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (gatewayTitle == null) break bind;
            viewId = R.id.goto_next_card;
            CardView gotoNextCard = (CardView) ViewFinder.findChildViewById(viewId, view);
            if (gotoNextCard == null) break bind;
            viewId = R.id.goto_next_icon;
            IconicsImageView gotoNextIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
            if (gotoNextIcon == null) break bind;
            viewId = R.id.goto_next_loading;
            AVLoadingIndicatorView gotoNextLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(viewId, view);
            if (gotoNextLoading == null) break bind;
            viewId = R.id.goto_next_text;
            TextView gotoNextText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (gotoNextText == null) break bind;
            viewId = R.id.info_gateway;
            LinearLayout infoGateway = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (infoGateway == null) break bind;
            viewId = R.id.info_gateway_icon;
            IconicsImageView infoGatewayIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
            if (infoGatewayIcon == null) break bind;
            viewId = R.id.info_gateway_text;
            TextView infoGatewayText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (infoGatewayText == null) break bind;
            viewId = R.id.licence1;
            ImageView licence1 = (ImageView) ViewFinder.findChildViewById(viewId, view);
            if (licence1 == null) break bind;
            viewId = R.id.licence2;
            ImageView licence2 = (ImageView) ViewFinder.findChildViewById(viewId, view);
            if (licence2 == null) break bind;
            viewId = R.id.licence3;
            ImageView licence3 = (ImageView) ViewFinder.findChildViewById(viewId, view);
            if (licence3 == null) break bind;
            viewId = R.id.licence4;
            ImageView licence4 = (ImageView) ViewFinder.findChildViewById(viewId, view);
            if (licence4 == null) break bind;
            viewId = R.id.licence_images;
            // licence_images is required in the same way but not passed to the binding.
            if ((LinearLayout) ViewFinder.findChildViewById(viewId, view) == null) break bind;
            viewId = R.id.loading;
            AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(viewId, view);
            if (loading == null) break bind;
            viewId = R.id.loading_second_text;
            TextView loadingSecondText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (loadingSecondText == null) break bind;
            viewId = R.id.loading_text;
            TextView loadingText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (loadingText == null) break bind;
            viewId = R.id.overlay;
            View overlay = ViewFinder.findChildViewById(viewId, view);
            if (overlay == null) break bind;
            viewId = R.id.payment_status_icon;
            IconicsImageView paymentStatusIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
            if (paymentStatusIcon == null) break bind;
            viewId = R.id.payment_status_second_text;
            TextView paymentStatusSecondText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (paymentStatusSecondText == null) break bind;
            viewId = R.id.payment_status_text;
            TextView paymentStatusText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (paymentStatusText == null) break bind;
            // The root is the inflated view itself cast to LinearLayout. It is not looked up, so
            // it can never trigger the break.
            LinearLayout rootLayout = (LinearLayout) view;
            viewId = R.id.saving_rootconfig_explain;
            TextView savingRootconfigExplain = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (savingRootconfigExplain == null) break bind;
            viewId = R.id.saving_rootconfig_failed_icon;
            IconicsImageView savingRootconfigFailedIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
            if (savingRootconfigFailedIcon == null) break bind;
            viewId = R.id.saving_rootconfig_failed_text;
            TextView savingRootconfigFailedText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (savingRootconfigFailedText == null) break bind;
            viewId = R.id.saving_rootconfig_loading;
            AVLoadingIndicatorView savingRootconfigLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(viewId, view);
            if (savingRootconfigLoading == null) break bind;
            viewId = R.id.saving_rootconfig_please_wait;
            TextView savingRootconfigPleaseWait = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (savingRootconfigPleaseWait == null) break bind;
            viewId = R.id.saving_rootconfig_retry;
            TextView savingRootconfigRetry = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (savingRootconfigRetry == null) break bind;
            viewId = R.id.saving_rootconfig_success_icon;
            IconicsImageView savingRootconfigSuccessIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
            if (savingRootconfigSuccessIcon == null) break bind;
            viewId = R.id.saving_rootconfig_success_text;
            TextView savingRootconfigSuccessText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (savingRootconfigSuccessText == null) break bind;
            viewId = R.id.saving_rootconfig_text;
            TextView savingRootconfigText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (savingRootconfigText == null) break bind;
            viewId = R.id.trust_icon;
            IconicsImageView trustIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
            if (trustIcon == null) break bind;
            viewId = R.id.trust_text;
            TextView trustText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (trustText == null) break bind;
            binding = new ActivityGatewayBinding(rootLayout, actionbar, actionbarTitle,
                    amountCurrencySymbol, amountPrice, amountRow, amountText, amountWithCouponCurrencySymbol,
                    amountWithCouponPrice, amountWithCouponRow, amountWithCouponText, amountWithDiscountCurrencySymbol,
                    amountWithDiscountPrice, amountWithDiscountRow, amountWithDiscountText, backIcon,
                    billingAmountsItemsHolder, billingHeader, billingHeaderIcon, billingName, bottomLayoutBackground,
                    checkingFailedExplain, checkingFailedIcon, checkingFailedText, checkingRetry, couponChange,
                    couponDiscountValue, couponEnterLayout, couponEt, couponFullDataLayout, couponIcon, couponLoading,
                    couponRow, couponStatusIcon, couponStatusText, couponSubmit, couponTitle, couponToggle,
                    doneCouponLayout, finalAmountCurrencySymbol, finalAmountPrice, finalAmountRoot, finalAmountText,
                    gatewayIcon, gatewayInfoLayout, gatewayPrePayLayout, gatewayRoot, gatewayTitle, gotoNextCard,
                    gotoNextIcon, gotoNextLoading, gotoNextText, infoGateway, infoGatewayIcon, infoGatewayText,
                    licence1, licence2, licence3, licence4, loading, loadingSecondText, loadingText, overlay,
                    paymentStatusIcon, paymentStatusSecondText, paymentStatusText, rootLayout,
                    savingRootconfigExplain, savingRootconfigFailedIcon, savingRootconfigFailedText,
                    savingRootconfigLoading, savingRootconfigPleaseWait, savingRootconfigRetry,
                    savingRootconfigSuccessIcon, savingRootconfigSuccessText, savingRootconfigText, trustIcon,
                    trustText);
        }
        // binding is null only when a lookup broke out early. The message then carries the full
        // resource name of viewId, for example the name ending in "id/coupon_et" if that view were
        // missing.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }
        views = binding;
        setContentView(views.rootLayout);

        // Both extras default to "" when absent, so the equals checks below never see null.
        Intent intent = getIntent();
        purchaseType = "";
        typeId = "";
        if (intent.hasExtra("purchase_type")) {
            purchaseType = intent.getStringExtra("purchase_type");
        }
        if (intent.hasExtra("type_id")) {
            typeId = intent.getStringExtra("type_id");
        }

        // The price extras depend on the type: a single post has a title, price and discounted
        // price; an order has a price and discounted price; a form order has only a final price,
        // so priceOffText stays unset for it.
        if (purchaseType.equals("singlepost")) {
            if (intent.hasExtra("single_post_title")) {
                singlePostTitle = intent.getStringExtra("single_post_title");
            }
            if (intent.hasExtra("single_post_price")) {
                priceText = intent.getStringExtra("single_post_price");
            }
            if (intent.hasExtra("single_post_price_off")) {
                priceOffText = intent.getStringExtra("single_post_price_off");
            }
        }

        if (purchaseType.equals("order")) {
            if (intent.hasExtra("order_price")) {
                priceText = intent.getStringExtra("order_price");
            }
            if (intent.hasExtra("order_price_off")) {
                priceOffText = intent.getStringExtra("order_price_off");
            }
        }

        if (purchaseType.equals("form_order")) {
            if (intent.hasExtra("form_order_final_price")) {
                priceText = intent.getStringExtra("form_order_final_price");
            }
        }
        views.actionbarTitle.setText(appText.getPayment());
        AppUtil.styleActionBar(host, appConfig, fontProvider, isDarkTheme, views.backIcon, views.actionbarTitle, views.actionbar);

        views.backIcon.setOnClickListener(new GatewayBackAction(this));
        // A user who is not logged in gets a dialog offering login, but setup below still runs.
        // GatewayDialogListener2 handles the answer.
        if (!sessionManager.isLoggedIn()) {
            DialogHelper h = new DialogHelper(views.root, context, sessionManager, rootConfig);
            h.showDialog(false, appText.getError(), appText.getYouNeedLoginToAccessThis(), appText.getLogin(), appText.getCancel(), "", new GatewayDialogListener2(this));
        }
        // applyStyles runs before the DAO, because it hides the billing name and amounts that
        // onComplete later shows. Running it afterwards would hide them again.
        applyStyles();
        views.couponSubmit.setOnClickListener(new CouponApplyAction(this));
        // The bottom bar stays hidden until onComplete has built the gateways; onError never shows
        // it.
        views.bottomLayoutBackground.setVisibility(View.GONE);
        // onComplete does the rest of the setup. onError only shows a toast, leaving the screen
        // styled but without prices, gateways or a visible pay button.
        dao = new OnlineDAO(appText, appConfig, host, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {
                // The string parser needs the dao, so it is created here. The market setup at the
                // end of this callback uses it.
                stringParser = new NativeStringParser(context, dao);
                views.billingName.setVisibility(View.VISIBLE);
                views.billingAmountsItemsHolder.setVisibility(View.VISIBLE);
                // Each branch sets price and priceOff for its purchase type. When the subscribe,
                // donate or wallet item is missing, a toast is shown and the break skips the
                // amount rows, leaving totalPrice and currentPrice at 0.
                pricing:
                {
                    int price;
                    int priceOff;
                    // The subscription is found by comparing each item id with the parsed typeId,
                    // and the first match is used.
                    if (purchaseType.equals("subscribe")) {
                        List<SubscribesItem> subscribes = rootConfig.getSubscribes();
                        SubscribesItem mItem = null;
                        int id = AppUtil.parseInt(typeId);
                        for (int i = 0; i < subscribes.size(); ++i) {
                            if (subscribes.get(i).getId() == id) {
                                mItem = subscribes.get(i);
                                break;
                            }
                        }
                        if (mItem != null) {
                            views.billingName.setText(mItem.getName());
                            price = mItem.getPrice();
                            priceOff = mItem.getPriceOff();
                        } else {
                            AppUtil.showToast(host, "Subscribe Item Not Exist");
                            break pricing;
                        }
                    } else if (purchaseType.equals("donate")) {
                        List<DonatesItem> donates = rootConfig.getDonates();
                        DonatesItem mItem = null;
                        int id = AppUtil.parseInt(typeId);
                        for (int i = 0; i < donates.size(); ++i) {
                            if (donates.get(i).getId() == id) {
                                mItem = donates.get(i);
                                break;
                            }
                        }
                        if (mItem != null) {
                            views.billingName.setText(AppUtil.localizeNumbers(appConfig, mItem.getName()));
                            price = AppUtil.parseInt(mItem.getPrice());
                            priceOff = 0;
                        } else {
                            AppUtil.showToast(host, "Donate Item Not Exist");
                            break pricing;
                        }
                    } else if (purchaseType.equals("singlepost")) {
                        views.billingName.setText(singlePostTitle);
                        price = AppUtil.parseInt(priceText);
                        priceOff = AppUtil.parseInt(priceOffText);
                    } else if (purchaseType.equals("wallet")) {
                        List<WalletItem> wallet = rootConfig.getWallet();
                        WalletItem mItem = null;
                        int id = AppUtil.parseInt(typeId);
                        for (int i = 0; i < wallet.size(); ++i) {
                            if (wallet.get(i).getId() == id) {
                                mItem = wallet.get(i);
                                break;
                            }
                        }
                        if (mItem != null) {
                            views.billingName.setText(AppUtil.localizeNumbers(appConfig, mItem.getTitle()));
                            price = AppUtil.parseInt(mItem.getPrice());
                            priceOff = 0;
                        } else {
                            AppUtil.showToast(host, "Wallet Item Not Exist");
                            break pricing;
                        }
                    } else if (purchaseType.equals("order")) {
                        views.billingName.setText(appText.getPaymentOrderWithNumber() + " #" + typeId);
                        price = AppUtil.parseInt(priceText);
                        priceOff = AppUtil.parseInt(priceOffText);
                    } else if (purchaseType.equals("form_order")) {
                        views.billingName.setText("پرداخت سفارش فرم #" + typeId);
                        price = AppUtil.parseInt(priceText);
                        priceOff = AppUtil.parseInt(priceOffText);
                    } else {
                        verifyPurchase(false);
                        priceOff = 0;
                        price = 0;
                    }
                    // A discount replaces the full price as the base. Example: price 120000 and
                    // priceOff 90000 set totalPrice and currentPrice to 90000, show 120000 struck
                    // through above 90000, and put 90000 in the final row.
                    if (priceOff > 0) {
                        couponApplied = true;
                        totalPrice = priceOff;
                        currentPrice = priceOff;
                        views.amountRow.setVisibility(View.VISIBLE);
                        views.amountWithDiscountRow.setVisibility(View.VISIBLE);
                        views.amountText.setText(appText.getBillingAmount());
                        views.amountWithDiscountText.setText(appText.getAmountWithDiscount());
                        TextStyler.applyFont(appConfig, fontProvider, false, views.amountWithDiscountText);
                        views.amountWithDiscountText.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                        TextStyler.applyFont(appConfig, fontProvider, false, views.amountText);
                        views.amountText.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                        TextStyler.applyFont(appConfig, fontProvider, false, views.amountWithDiscountPrice);
                        views.amountWithDiscountPrice.setTextColor(AppUtil.getThemedColor(host, appConfig.getPriceTextColor(), isDarkTheme, 5));
                        TextStyler.applyFont(appConfig, fontProvider, false, views.amountPrice);
                        // The strike-through flag is ORed into the existing paint flags, so the
                        // flags the font setup left are kept.
                        views.amountPrice.setPaintFlags(views.amountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        views.amountPrice.setTextColor(AppUtil.getThemedColor(host, appConfig.getPriceOldTextColor(), isDarkTheme, 3));
                        views.amountWithDiscountPrice.setText(AppUtil.formatPrice(appConfig, priceOff));
                        views.amountPrice.setText(AppUtil.formatPrice(appConfig, price));
                        PlaybackStateRestorer.setCurrencyIcon(appConfig, views.amountWithDiscountCurrencySymbol);
                        views.amountWithDiscountCurrencySymbol.setColorFilter(AppUtil.getThemedColor(host, appConfig.getPriceTextColor(), isDarkTheme, 4), PorterDuff.Mode.SRC_IN);
                        PlaybackStateRestorer.setCurrencyIcon(appConfig, views.amountCurrencySymbol);
                        views.amountCurrencySymbol.setColorFilter(AppUtil.getThemedColor(host, appConfig.getPriceOldTextColor(), isDarkTheme, 3), PorterDuff.Mode.SRC_IN);
                        views.finalAmountPrice.setText(AppUtil.formatPrice(appConfig, priceOff));
                    } else {
                        totalPrice = price;
                        currentPrice = price;
                        views.amountWithDiscountRow.setVisibility(View.GONE);
                        views.amountRow.setVisibility(View.VISIBLE);
                        views.amountText.setText(appText.getBillingAmount());
                        TextStyler.applyFont(appConfig, fontProvider, false, views.amountText);
                        views.amountText.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                        TextStyler.applyFont(appConfig, fontProvider, false, views.amountPrice);
                        views.amountPrice.setTextColor(AppUtil.getThemedColor(host, appConfig.getPriceTextColor(), isDarkTheme, 5));
                        views.amountPrice.setText(AppUtil.formatPrice(appConfig, price));
                        PlaybackStateRestorer.setCurrencyIcon(appConfig, views.amountCurrencySymbol);
                        views.amountCurrencySymbol.setColorFilter(AppUtil.getThemedColor(host, appConfig.getPriceTextColor(), isDarkTheme, 4), PorterDuff.Mode.SRC_IN);
                        views.finalAmountPrice.setText(AppUtil.formatPrice(appConfig, price));
                    }
                    // With both values 0, both amount rows are hidden, while the final row still
                    // shows 0 formatted as a price.
                    if (price == 0 && priceOff == 0) {
                        views.amountWithDiscountRow.setVisibility(View.GONE);
                        views.amountRow.setVisibility(View.GONE);
                    }
                }
                // A missing gateway map shows the "settings not correct" message, and no rows are
                // built.
                List<GatewaysMapItem> gatewaysMap = rootConfig.getGatewaysMap();
                if (gatewaysMap == null) {
                    AppUtil.showToast(host, "GatewaysMapItem is NULL!");
                    views.infoGateway.setVisibility(View.VISIBLE);
                    views.infoGatewayText.setText(appText.getGatewaySettingsIsNotCorrect());
                } else {
                    String gatewayIdsToShow = "";
                    // An entry matches when both its purchase type and its market equal the
                    // current ones. The loop does not stop at a match, so the last matching
                    // entry's gateway list wins.
                    for (int i = 0; i < gatewaysMap.size(); ++i) {
                        GatewaysMapItem mItem = gatewaysMap.get(i);
                        if (mItem.getPurchaseType().equals(purchaseType) && mItem.getMarket().equals(marketInfo.currentMarket)) {
                            gatewayIdsToShow = mItem.getGateways();
                        }
                    }
                    // An empty list, whether no entry matched or the matching entry held "", shows
                    // the "no gateway for this payment method" message.
                    if (gatewayIdsToShow.equals("")) {
                        AppUtil.showToast(host, "gatewayIdsToShow is EMPTY!");
                        views.infoGateway.setVisibility(View.VISIBLE);
                        views.infoGatewayText.setText(appText.getNoGatewayFoundForThisPaymentMethod());
                    } else {
                        // The list is split on commas and ids are compared as strings exactly as
                        // written, so " 4" would not match id 4. Rows follow the order of
                        // getGateways: with "4,2" and gateways 2, 3 and 4 the rows are 2 then 4.
                        ArrayList<String> gatewayIdsToShowList = new ArrayList<>();
                        gatewayIdsToShowList.addAll(new LinkedList<>(Arrays.asList(gatewayIdsToShow.split(","))));
                        ArrayList<GatewaysItem> modifiedList = new ArrayList<>();
                        List<GatewaysItem> gatewaysItems = rootConfig.getGateways();
                        for (int i = 0; i < gatewaysItems.size(); ++i) {
                            if (gatewayIdsToShowList.contains(String.valueOf(gatewaysItems.get(i).getId()))) {
                                modifiedList.add(gatewaysItems.get(i));
                            }
                        }
                        // Ids that name no configured gateway leave the list empty, and that shows
                        // the "no gateway selected" message.
                        if (modifiedList.size() <= 0) {
                            AppUtil.showToast(host, "gatewaysItems List Size is ZERO!");
                            views.infoGateway.setVisibility(View.VISIBLE);
                            views.infoGatewayText.setText(appText.getNoGatewaySelectedForThisPaymentMethod());
                        } else {
                            views.infoGateway.setVisibility(View.GONE);
                            views.gatewayRoot.setVisibility(View.VISIBLE);
                            // checkBoxes holds one checkbox per row in row order. Each
                            // GatewaySelectAction gets the shared list, its own index and the
                            // gateway list, so a tap can uncheck the others.
                            ArrayList<AppCompatCheckBox> checkBoxes = new ArrayList<>();
                            for (int i = 0; i < modifiedList.size(); ++i) {
                                GatewaysItem item = modifiedList.get(i);
                                View itemView = layoutInflater.inflate(R.layout.item_gateway, null, false);
                                CheckableItemBinding itemBinding = null;
                                int itemViewId;
                                LinearLayout itemRoot = null;
                                AppCompatCheckBox checkbox = null;
                                View divider = null;
                                TextView gatewayCodeText = null;
                                TextView gatewayDescription = null;
                                IconicsImageView gatewayIconView = null;
                                ImageView gatewayLogo = null;
                                TextView gatewayTitleText = null;
                                TextView gotoWallet = null;
                                TextView walletBalance = null;
                                ImageView walletBalanceCurrencySymbol = null;
                                AVLoadingIndicatorView walletBalanceLoading = null;
                                LinearLayout walletBalanceRoot = null;
                                // Each row uses the same required-view pattern as the screen
                                // binding. itemRoot is assigned before the wallet lookups and is
                                // passed to the binding twice.
                                bindItem:
                                {
                                    itemViewId = R.id.checkbox;
                                    checkbox = (AppCompatCheckBox) ViewFinder.findChildViewById(itemViewId, itemView);
                                    if (checkbox == null) break bindItem;
                                    itemViewId = R.id.divider;
                                    divider = ViewFinder.findChildViewById(itemViewId, itemView);
                                    if (divider == null) break bindItem;
                                    itemViewId = R.id.gateway_code;
                                    gatewayCodeText = (TextView) ViewFinder.findChildViewById(itemViewId, itemView);
                                    if (gatewayCodeText == null) break bindItem;
                                    itemViewId = R.id.gateway_description;
                                    gatewayDescription = (TextView) ViewFinder.findChildViewById(itemViewId, itemView);
                                    if (gatewayDescription == null) break bindItem;
                                    itemViewId = R.id.gateway_icon;
                                    gatewayIconView = (IconicsImageView) ViewFinder.findChildViewById(itemViewId, itemView);
                                    if (gatewayIconView == null) break bindItem;
                                    itemViewId = R.id.gateway_logo;
                                    gatewayLogo = (ImageView) ViewFinder.findChildViewById(itemViewId, itemView);
                                    if (gatewayLogo == null) break bindItem;
                                    itemViewId = R.id.gateway_title;
                                    gatewayTitleText = (TextView) ViewFinder.findChildViewById(itemViewId, itemView);
                                    if (gatewayTitleText == null) break bindItem;
                                    itemViewId = R.id.goto_wallet;
                                    gotoWallet = (TextView) ViewFinder.findChildViewById(itemViewId, itemView);
                                    if (gotoWallet == null) break bindItem;
                                    itemRoot = (LinearLayout) itemView;
                                    itemViewId = R.id.wallet_balance;
                                    walletBalance = (TextView) ViewFinder.findChildViewById(itemViewId, itemView);
                                    if (walletBalance == null) break bindItem;
                                    itemViewId = R.id.wallet_balance_currency_symbol;
                                    walletBalanceCurrencySymbol = (ImageView) ViewFinder.findChildViewById(itemViewId, itemView);
                                    if (walletBalanceCurrencySymbol == null) break bindItem;
                                    itemViewId = R.id.wallet_balance_loading;
                                    walletBalanceLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(itemViewId, itemView);
                                    if (walletBalanceLoading == null) break bindItem;
                                    itemViewId = R.id.wallet_balance_root;
                                    walletBalanceRoot = (LinearLayout) ViewFinder.findChildViewById(itemViewId, itemView);
                                    if (walletBalanceRoot == null) break bindItem;
                                    itemBinding = new CheckableItemBinding(itemRoot, checkbox, divider,
                                            gatewayCodeText, gatewayDescription, gatewayIconView, gatewayLogo,
                                            gatewayTitleText, gotoWallet, itemRoot, walletBalance,
                                            walletBalanceCurrencySymbol, walletBalanceLoading, walletBalanceRoot);
                                }
                                if (itemBinding == null) {
                                    throw new NullPointerException("Missing required view with ID: "
                                            .concat(itemView.getResources().getResourceName(itemViewId)));
                                }

                                itemRoot.setOnClickListener(new GatewaySelectAction(GatewayActivity.this, checkBoxes, i, modifiedList));
                                // A logo takes precedence over an icon. When both are blank,
                                // neither is shown and the row has only text.
                                if (item.getLogo().equals("")) {
                                    gatewayLogo.setVisibility(View.GONE);
                                    if (item.getIcon().equals("")) {
                                        gatewayIconView.setVisibility(View.GONE);
                                    } else {
                                        gatewayIconView.setIcon(AppUtil.getIcon(item.getIcon()));
                                        gatewayIconView.setColorFilter(AppUtil.parseColor(item.getIconColor()), PorterDuff.Mode.SRC_IN);
                                    }
                                } else {
                                    gatewayLogo.setVisibility(View.VISIBLE);
                                    gatewayIconView.setVisibility(View.GONE);
                                    AppUtil.loadImage(context, item.getLogo(), gatewayLogo, appConfig, isDarkTheme);
                                }
                                CompoundButtonTint.setTintList(checkbox, ColorStateList.valueOf(AppUtil.parseColor(appConfig.getMainAppElementsColor())));
                                checkBoxes.add(checkbox);
                                // Every row starts unchecked; the first row is checked after the
                                // loop.
                                checkbox.setChecked(false);
                                // The code is stored in the row's gateway_code text, where
                                // findSelectedGatewayCode reads it back.
                                gatewayCodeText.setText(item.getCode());
                                gatewayTitleText.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                                TextStyler.applyFont(appConfig, fontProvider, true, gatewayTitleText);
                                gatewayDescription.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 2));
                                gatewayDescription.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                gatewayTitleText.setText(item.getTitle());
                                gatewayDescription.setText(item.getDesc());
                                // A blank description hides the description line, so no empty line
                                // is shown.
                                if (item.getDesc().trim().equals("")) {
                                    gatewayDescription.setVisibility(View.GONE);
                                }
                                // Only the last row hides its divider.
                                if (modifiedList.size() - 1 == i) {
                                    divider.setVisibility(View.GONE);
                                }
                                // The wallet row gets a balance area and an increase-balance
                                // button. The balance loads only for a logged-in user; otherwise
                                // the spinner, symbol and amount are hidden.
                                if (item.getCode().equals("wallet")) {
                                    walletBalanceRoot.setVisibility(View.VISIBLE);
                                    walletBalance.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 2));
                                    TextStyler.applyFont(appConfig, fontProvider, false, walletBalance);
                                    walletBalanceLoading.setIndicator(appConfig.getLoadingModel());
                                    walletBalanceLoading.setIndicatorColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
                                    PlaybackStateRestorer.setCurrencyIcon(appConfig, walletBalanceCurrencySymbol);
                                    walletBalanceCurrencySymbol.setColorFilter(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3), PorterDuff.Mode.SRC_IN);
                                    walletBalanceLoading.setVisibility(View.GONE);
                                    if (sessionManager.isLoggedIn()) {
                                        loadWalletBalance(itemBinding);
                                    } else {
                                        walletBalanceLoading.setVisibility(View.GONE);
                                        walletBalanceCurrencySymbol.setVisibility(View.GONE);
                                        walletBalance.setVisibility(View.GONE);
                                    }
                                    gotoWallet.setText(appText.getIncreaseBalance());
                                    ButtonStyler.setButtonTextColor(appConfig, gotoWallet);
                                    gotoWallet.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                    GradientDrawable roundedGradient = new GradientDrawable();
                                    roundedGradient.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                    roundedGradient.setColor(AppUtil.parseColor(appConfig.getMainAppElementsColor()));
                                    gotoWallet.setBackground(roundedGradient);
                                } else {
                                    walletBalanceRoot.setVisibility(View.GONE);
                                }
                                // Rows are added in list order, so the row at child index i has
                                // the checkbox at checkBoxes index i.
                                views.gatewayRoot.addView(itemRoot);
                            }
                            // The first gateway is preselected and saved under "gateway", where
                            // verifyPurchase reads it. A market gateway in first place also hides
                            // the coupon row.
                            if (checkBoxes.size() > 0) {
                                gatewayCode = modifiedList.get(0).getCode();
                                if (gatewayCode.equals("cafebazaar") || gatewayCode.equals("myket")) {
                                    views.couponRow.setVisibility(View.GONE);
                                }
                                themePrefs.putString("gateway", gatewayCode);
                                checkBoxes.get(0).setChecked(true);
                            }
                        }
                    }
                }
                // The market setup runs when a market gateway appears anywhere in the list. The
                // key comes from that market's config field. With no market gateway, the labeled
                // block is left before any loading UI is shown.
                String gCode = findSelectedGatewayCode();
                marketSetup:
                {
                    String decryptKey;
                    if (gCode.equals("cafebazaar")) {
                        decryptKey = appConfig.getBazaarGatewayRsaKey();
                    } else if (gCode.equals("myket")) {
                        decryptKey = appConfig.getMyketGatewayRsaKey();
                    } else {
                        break marketSetup;
                    }
                    views.loading.setVisibility(View.VISIBLE);
                    views.loadingText.setVisibility(View.VISIBLE);
                    views.loadingText.setText(appText.getPleaseWait());
                    views.loadingSecondText.setVisibility(View.VISIBLE);
                    views.loadingSecondText.setText(appText.getConnectingToMarketGateway());
                    // Submit stays disabled and inProgress stays set until GatewaySetupCallback
                    // gets the decrypted key from decryptAsync.
                    setSubmitEnabled(false);
                    inProgress = true;
                    stringParser.decryptAsync(decryptKey, new GatewaySetupCallback(GatewayActivity.this));
                }
                // The bottom bar and the GatewayPaymentHandler are attached even when no gateway
                // row was built.
                views.bottomLayoutBackground.setVisibility(View.VISIBLE);
                views.gotoNextCard.setOnClickListener(new GatewayPaymentHandler(GatewayActivity.this));
            }

            @Override
            public void onError(String message) {
                AppUtil.showToast(host, "Error: " + message);
            }
        });
    }

    /**
     * After super, the session is closed and the billing helper is released: helper.iab is called
     * with the helper's context, then the helper is marked disposed and its context dropped. Any
     * exception there is only printed, so teardown finishes and the field is cleared.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (sessionManager != null) {
            sessionManager.close();
        }
        try {
            BillingHelper helper = billingHelper;
            if (helper != null) {
                IAB iab = helper.iab;
                if (iab != null) {
                    iab.b(helper.context);
                }
                helper.disposed = true;
                helper.context = null;
            }
            billingHelper = null;
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * The flag is cleared before the check, so a later resume does not repeat it. Market gateways
     * are skipped here. Passing true lets a failed check bring back the pay form.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (pendingCheck) {
            pendingCheck = false;
            if (!(gatewayCode.equals("cafebazaar") || gatewayCode.equals("myket"))) {
                verifyPurchase(true);
            }
        }
    }

    /**
     * Switches the screen to the checking state and sends the check for the stored gateway. The
     * gateway, purchase type, purchase id and token are read from ThemePrefs rather than from the
     * fields, so whatever starts a payment must have stored those keys first.
     */
    public final void verifyPurchase(boolean isPending) {
        views.gatewayPrePayLayout.setVisibility(View.GONE);
        views.gatewayInfoLayout.setVisibility(View.VISIBLE);
        inProgress = true;
        views.paymentStatusIcon.setVisibility(View.GONE);
        views.paymentStatusText.setVisibility(View.GONE);
        views.paymentStatusSecondText.setVisibility(View.GONE);
        views.loading.setVisibility(View.VISIBLE);
        views.loadingText.setVisibility(View.VISIBLE);
        views.loadingSecondText.setVisibility(View.VISIBLE);
        views.loadingText.setText(appText.getChecking());
        views.bottomLayoutBackground.setVisibility(View.GONE);
        views.checkingFailedIcon.setVisibility(View.GONE);
        views.checkingFailedText.setVisibility(View.GONE);
        views.checkingFailedExplain.setVisibility(View.GONE);
        views.checkingRetry.setVisibility(View.GONE);

        gatewayCode = themePrefs.getString("gateway");
        // purchaseType is replaced by the stored value, so showPurchaseSuccess acts on the type
        // that was actually paid.
        purchaseType = themePrefs.getString("purchase_type");

        String purchaseId = themePrefs.getString("purchase_id");
        String purchaseToken = themePrefs.getString("purchase_token");

        // Five server-side codes send a MajorRequestJson to "Purchase" with action check_purchase_
        // plus the code, carrying the package name, user_id and purchaseid. The two market codes
        // go through checkBazaarPurchase together with the token. "off", "" and any other code
        // show the retry panel with a message.
        switch (gatewayCode) {
            case "zarinpal": {
                OnlineDAO onlineDAO = dao;
                String userId = sessionManager.getUserId();
                OnlineDAO.PurchaseVerifyCallback callback = new OnlineDAO.PurchaseVerifyCallback() {
                    @Override
                    public void onSuccess(Bs5Response basicRsult) {
                        if (!context.isDestroyed()) {
                            inProgress = false;
                            views.loading.setVisibility(View.GONE);
                            views.loadingText.setVisibility(View.GONE);
                            views.loadingSecondText.setVisibility(View.GONE);
                            // Only 26200 counts as success. Any other code goes to showFailure
                            // with the server's message, and isPending decides whether the pay
                            // form comes back.
                            if (basicRsult.getCode() == 26200) {
                                showPurchaseSuccess(GatewayActivity.this, purchaseType);
                            } else {
                                showFailure(GatewayActivity.this, false, isPending, basicRsult.getFa());
                            }
                        }
                    }

                    @Override
                    public void onFailure(SimpleError simpleError) {
                        // A transport failure shows the retry panel, and its button runs this
                        // check again.
                        if (!context.isDestroyed()) {
                            showRetryError(simpleError.getErrorMessage());
                        }
                    }
                };
                // MapBuilder builds the first two pairs, and purchaseid is then added to the same
                // map before the request is wrapped.
                HashMap map = MapBuilder.of("packagename", "daneshyar.application", "user_id", userId);
                map.put("purchaseid", purchaseId);
                MajorRequestJson json = new MajorRequestJson(onlineDAO.apiToken, "Purchase", "check_purchase_zarinpal", map);
                onlineDAO.api.send(json).enqueue(new GatewayResultResponseHandler(onlineDAO, callback));
                break;
            }
            case "payping": {
                OnlineDAO onlineDAO = dao;
                String userId = sessionManager.getUserId();
                OnlineDAO.PurchaseVerifyCallback callback = new OnlineDAO.PurchaseVerifyCallback() {
                    @Override
                    public void onSuccess(Bs5Response basicRsult) {
                        if (!context.isDestroyed()) {
                            inProgress = false;
                            views.loading.setVisibility(View.GONE);
                            views.loadingText.setVisibility(View.GONE);
                            views.loadingSecondText.setVisibility(View.GONE);
                            if (basicRsult.getCode() == 26200) {
                                showPurchaseSuccess(GatewayActivity.this, purchaseType);
                            } else {
                                showFailure(GatewayActivity.this, false, isPending, basicRsult.getFa());
                            }
                        }
                    }

                    @Override
                    public void onFailure(SimpleError simpleError) {
                        if (!context.isDestroyed()) {
                            showRetryError(simpleError.getErrorMessage());
                        }
                    }
                };
                HashMap map = MapBuilder.of("packagename", "daneshyar.application", "user_id", userId);
                map.put("purchaseid", purchaseId);
                MajorRequestJson json = new MajorRequestJson(onlineDAO.apiToken, "Purchase", "check_purchase_payping", map);
                onlineDAO.api.send(json).enqueue(new GatewayResultResponseHandler(onlineDAO, callback));
                break;
            }
            case "wallet": {
                OnlineDAO onlineDAO = dao;
                String userId = sessionManager.getUserId();
                OnlineDAO.PurchaseVerifyCallback callback = new OnlineDAO.PurchaseVerifyCallback() {
                    @Override
                    public void onSuccess(Bs5Response basicRsult) {
                        if (!context.isDestroyed()) {
                            inProgress = false;
                            views.loading.setVisibility(View.GONE);
                            views.loadingText.setVisibility(View.GONE);
                            views.loadingSecondText.setVisibility(View.GONE);
                            if (basicRsult.getCode() == 26200) {
                                showPurchaseSuccess(GatewayActivity.this, purchaseType);
                            } else {
                                showFailure(GatewayActivity.this, false, isPending, basicRsult.getFa());
                            }
                        }
                    }

                    @Override
                    public void onFailure(SimpleError simpleError) {
                        if (!context.isDestroyed()) {
                            showRetryError(simpleError.getErrorMessage());
                        }
                    }
                };
                HashMap map = MapBuilder.of("packagename", "daneshyar.application", "user_id", userId);
                map.put("purchaseid", purchaseId);
                MajorRequestJson json = new MajorRequestJson(onlineDAO.apiToken, "Purchase", "check_purchase_wallet", map);
                onlineDAO.api.send(json).enqueue(new GatewayResultResponseHandler(onlineDAO, callback));
                break;
            }
            case "offline_atdes": {
                OnlineDAO onlineDAO = dao;
                String userId = sessionManager.getUserId();
                OnlineDAO.PurchaseVerifyCallback callback = new OnlineDAO.PurchaseVerifyCallback() {
                    @Override
                    public void onSuccess(Bs5Response basicRsult) {
                        if (!context.isDestroyed()) {
                            inProgress = false;
                            views.loading.setVisibility(View.GONE);
                            views.loadingText.setVisibility(View.GONE);
                            views.loadingSecondText.setVisibility(View.GONE);
                            // These offline gateways have a second positive code: 26201 goes to
                            // showPaymentSuccess, which shows the checking headline and does not
                            // reload the config.
                            if (basicRsult.getCode() == 26200) {
                                showPurchaseSuccess(GatewayActivity.this, purchaseType);
                            } else if (basicRsult.getCode() == 26201) {
                                showPaymentSuccess(GatewayActivity.this);
                            } else {
                                showFailure(GatewayActivity.this, false, isPending, basicRsult.getFa());
                            }
                        }
                    }

                    @Override
                    public void onFailure(SimpleError simpleError) {
                        if (!context.isDestroyed()) {
                            showRetryError(simpleError.getErrorMessage());
                        }
                    }
                };
                HashMap map = MapBuilder.of("packagename", "daneshyar.application", "user_id", userId);
                map.put("purchaseid", purchaseId);
                MajorRequestJson json = new MajorRequestJson(onlineDAO.apiToken, "Purchase", "check_purchase_offline_atdes", map);
                onlineDAO.api.send(json).enqueue(new GatewayResultResponseHandler(onlineDAO, callback));
                break;
            }
            case "offline_transfer": {
                OnlineDAO onlineDAO = dao;
                String userId = sessionManager.getUserId();
                OnlineDAO.PurchaseVerifyCallback callback = new OnlineDAO.PurchaseVerifyCallback() {
                    @Override
                    public void onSuccess(Bs5Response basicRsult) {
                        if (!context.isDestroyed()) {
                            inProgress = false;
                            views.loading.setVisibility(View.GONE);
                            views.loadingText.setVisibility(View.GONE);
                            views.loadingSecondText.setVisibility(View.GONE);
                            if (basicRsult.getCode() == 26200) {
                                showPurchaseSuccess(GatewayActivity.this, purchaseType);
                            } else if (basicRsult.getCode() == 26201) {
                                showPaymentSuccess(GatewayActivity.this);
                            } else {
                                showFailure(GatewayActivity.this, false, isPending, basicRsult.getFa());
                            }
                        }
                    }

                    @Override
                    public void onFailure(SimpleError simpleError) {
                        if (!context.isDestroyed()) {
                            showRetryError(simpleError.getErrorMessage());
                        }
                    }
                };
                HashMap map = MapBuilder.of("packagename", "daneshyar.application", "user_id", userId);
                map.put("purchaseid", purchaseId);
                MajorRequestJson json = new MajorRequestJson(onlineDAO.apiToken, "Purchase", "check_purchase_offline_transfer",
                        map);
                onlineDAO.api.send(json).enqueue(new GatewayResultResponseHandler(onlineDAO, callback));
                break;
            }
            case "cafebazaar":
                // The market check also sends the purchase token, and it names the market as an
                // argument so the same DAO call serves both markets.
                dao.checkBazaarPurchase(sessionManager.getUserId(), purchaseId, "cafebazaar", purchaseToken, new OnlineDAO.PurchaseVerifyCallback() {
                    @Override
                    public void onSuccess(Bs5Response basicRsult) {
                        if (!context.isDestroyed()) {
                            inProgress = false;
                            views.loading.setVisibility(View.GONE);
                            views.loadingText.setVisibility(View.GONE);
                            views.loadingSecondText.setVisibility(View.GONE);
                            if (basicRsult.getCode() == 26200) {
                                showPurchaseSuccess(GatewayActivity.this, purchaseType);
                            } else {
                                showFailure(GatewayActivity.this, false, isPending, basicRsult.getFa());
                            }
                        }
                    }

                    @Override
                    public void onFailure(SimpleError simpleError) {
                        if (!context.isDestroyed()) {
                            showRetryError(simpleError.getErrorMessage());
                        }
                    }
                });
                break;
            case "myket":
                dao.checkBazaarPurchase(sessionManager.getUserId(), purchaseId, "myket", purchaseToken, new OnlineDAO.PurchaseVerifyCallback() {
                    @Override
                    public void onSuccess(Bs5Response basicRsult) {
                        if (!context.isDestroyed()) {
                            inProgress = false;
                            views.loading.setVisibility(View.GONE);
                            views.loadingText.setVisibility(View.GONE);
                            views.loadingSecondText.setVisibility(View.GONE);
                            if (basicRsult.getCode() == 26200) {
                                showPurchaseSuccess(GatewayActivity.this, purchaseType);
                            } else {
                                showFailure(GatewayActivity.this, false, isPending, basicRsult.getFa());
                            }
                        }
                    }

                    @Override
                    public void onFailure(SimpleError simpleError) {
                        if (!context.isDestroyed()) {
                            showRetryError(simpleError.getErrorMessage());
                        }
                    }
                });
                break;
            // A gateway stored as "off" cannot be checked, and the user is told the gateway is
            // offline.
            case "off":
                showRetryError(appText.getGatewayIsOfflineAndYouCantPurchase());
                break;
            // An empty value means no gateway was stored under "gateway".
            case "":
                showRetryError(appText.getNoGatewayIsSelected());
                break;
            default:
                showRetryError(appText.getSelectedGatewayIsNotSupportedInThisVersion());
                break;
        }
    }

    /**
     * Styles every view once from appConfig and appText and sets the starting visibility. The pay
     * form is shown, the info layout and every status, loading and saving block is hidden, and the
     * billing name and amounts stay hidden until onComplete shows them.
     */
    public final void applyStyles() {
        views.root.setBackgroundColor(AppUtil.getThemedColor(appConfig, host, isDarkTheme, appConfig.getGatewayBackgroundColor(), 4));
        views.bottomLayoutBackground.setBackgroundColor(AppUtil.getThemedColor(appConfig, host, isDarkTheme, appConfig.getGatewayBackgroundColor(), 4));
        views.gatewayInfoLayout.setVisibility(View.GONE);
        views.gatewayPrePayLayout.setVisibility(View.VISIBLE);

        views.billingHeaderIcon.setIcon(AppUtil.getIcon(appConfig.getPaymentBillingHeaderIconCode()));
        views.billingHeaderIcon.setColorFilter(AppUtil.parseColor(appConfig.getPaymentBillingHeaderIconColor()), PorterDuff.Mode.SRC_IN);

        views.billingHeader.setText(appText.getBilling());
        views.billingHeader.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        TextStyler.applyFont(appConfig, fontProvider, true, views.billingHeader);
        views.loading.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig, views.loading);
        views.savingRootconfigLoading.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig, views.savingRootconfigLoading);

        // Each licence image is hidden when its URL is blank. Otherwise it is loaded, and it gets
        // its own click action.
        if (appConfig.getPaymentLicence1Img().trim().equals("")) {
            views.licence1.setVisibility(View.GONE);
        } else {
            AppUtil.loadImage(host, appConfig.getPaymentLicence1Img().trim(), views.licence1, appConfig, isDarkTheme);
            views.licence1.setOnClickListener(new GatewayPaymentLicenseAction(this));
        }
        if (appConfig.getPaymentLicence2Img().trim().equals("")) {
            views.licence2.setVisibility(View.GONE);
        } else {
            AppUtil.loadImage(host, appConfig.getPaymentLicence2Img().trim(), views.licence2, appConfig, isDarkTheme);
            views.licence2.setOnClickListener(new GatewayPaymentLicence2Action(this));
        }
        if (appConfig.getPaymentLicence3Img().trim().equals("")) {
            views.licence3.setVisibility(View.GONE);
        } else {
            AppUtil.loadImage(host, appConfig.getPaymentLicence3Img().trim(), views.licence3, appConfig, isDarkTheme);
            views.licence3.setOnClickListener(new GatewayPaymentLicence3Action(this));
        }
        if (appConfig.getPaymentLicence4Img().trim().equals("")) {
            views.licence4.setVisibility(View.GONE);
        } else {
            AppUtil.loadImage(host, appConfig.getPaymentLicence4Img().trim(), views.licence4, appConfig, isDarkTheme);
            views.licence4.setOnClickListener(new GatewayLicenceAction(this));
        }
        TextStyler.applyFont(appConfig, fontProvider, true, views.billingName);
        views.billingName.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentHeaderTextsColor(), isDarkTheme, 5));

        // true hides the coupon input until the switch is turned on, while the row itself follows
        // the config flag and the purchase type.
        setCouponVisibility(true);
        views.couponIcon.setIcon(AppUtil.getIcon(appConfig.getPaymentCouponHeaderIconCode()));
        views.couponIcon.setColorFilter(AppUtil.parseColor(appConfig.getPaymentCouponHeaderIconColor()), PorterDuff.Mode.SRC_IN);

        views.couponTitle.setText(appText.getCoupon());
        views.couponTitle.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        TextStyler.applyFont(appConfig, fontProvider, true, views.couponTitle);

        AppUtil.tintSwitch(host, views.couponToggle, false, appConfig.getMainAppElementsColor());
        // The coupon switch reports its changes to GatewayToggleListener.
        views.couponToggle.setOnCheckedChangeListener(new GatewayToggleListener(this));

        views.doneCouponLayout.setVisibility(View.GONE);
        views.couponEnterLayout.setVisibility(View.VISIBLE);
        views.couponLoading.setVisibility(View.GONE);
        LoadingStyler.applyColor(appConfig, views.couponLoading);
        views.couponLoading.setIndicator(appConfig.getLoadingModel());
        ButtonStyler.setButtonTextColor(appConfig, views.couponSubmit);
        TextStyler.applyFont(appConfig, fontProvider, true, views.couponSubmit);
        views.couponSubmit.setText(appText.getSubmit());
        // This drawable is also set as the background of savingRootconfigRetry further down, so
        // those two views share one drawable instance.
        GradientDrawable roundedGradient = new GradientDrawable();
        roundedGradient.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        BackgroundHelper.applyColor(appConfig, roundedGradient);
        views.couponSubmit.setBackground(roundedGradient);

        GradientDrawable roundedGradient1 = new GradientDrawable();
        roundedGradient1.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        // The coupon field gets a 2dp stroke in the themed field color, and no fill color is set.
        roundedGradient1.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(appConfig, host, isDarkTheme, appConfig.getEditProfileFieldsBgColor(), 3));
        RatingBundleFactory.applyFont(appConfig, fontProvider, false, views.couponEt);
        views.couponEt.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        views.couponEt.setBackground(roundedGradient1);
        views.couponEt.setHint(appText.getEnterCoupon());
        views.couponEt.setHintTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 1));

        // The coupon success icon uses a fixed icon name rather than one from the config.
        views.couponStatusIcon.setIcon(AppUtil.getIcon("mdi-check-all"));
        views.couponStatusIcon.setColorFilter(AppUtil.getThemedColor(host, appConfig.getSuccessfulTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
        views.couponStatusText.setTextColor(AppUtil.getThemedColor(context, appConfig.getSuccessfulTextColor(), isDarkTheme, 5));
        TextStyler.applyFont(appConfig, fontProvider, false, views.couponStatusText);

        ButtonStyler.setButtonTextColor(appConfig, views.couponChange);
        TextStyler.applyFont(appConfig, fontProvider, true, views.couponChange);
        views.couponChange.setText(appText.getChangeCoupon());
        GradientDrawable changeGradient = new GradientDrawable();
        changeGradient.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        BackgroundHelper.applyColor(appConfig, changeGradient);
        views.couponChange.setBackground(changeGradient);
        // The change-coupon button is handled by GatewayRefreshAction.
        views.couponChange.setOnClickListener(new GatewayRefreshAction(this));

        views.couponDiscountValue.setTextColor(AppUtil.getThemedColor(context, appConfig.getSuccessfulTextColor(), isDarkTheme, 5));
        TextStyler.applyFont(appConfig, fontProvider, false, views.couponDiscountValue);

        views.amountWithCouponRow.setVisibility(View.GONE);

        TextStyler.applyFont(appConfig, fontProvider, false, views.amountWithCouponText);
        views.amountWithCouponText.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
        TextStyler.applyFont(appConfig, fontProvider, false, views.amountWithCouponPrice);
        views.amountWithCouponPrice.setTextColor(AppUtil.getThemedColor(host, appConfig.getPriceTextColor(), isDarkTheme, 5));
        PlaybackStateRestorer.setCurrencyIcon(appConfig, views.amountWithCouponCurrencySymbol);
        views.amountWithCouponCurrencySymbol.setColorFilter(AppUtil.getThemedColor(host, appConfig.getPriceTextColor(), isDarkTheme, 4), PorterDuff.Mode.SRC_IN);

        views.gatewayIcon.setIcon(AppUtil.getIcon(appConfig.getPaymentGatewayHeaderIconCode()));
        views.gatewayIcon.setColorFilter(AppUtil.parseColor(appConfig.getPaymentGatewayHeaderIconColor()), PorterDuff.Mode.SRC_IN);
        views.gatewayTitle.setText(appText.getPaymentMethod());
        views.gatewayTitle.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        TextStyler.applyFont(appConfig, fontProvider, true, views.gatewayTitle);

        views.infoGatewayIcon.setIcon(AppUtil.getIcon(appConfig.getPaymentNoGatewayIconCode()));
        views.infoGatewayIcon.setColorFilter(AppUtil.parseColor(appConfig.getPaymentNoGatewayIconColor()), PorterDuff.Mode.SRC_IN);
        views.infoGatewayText.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        TextStyler.applyFont(appConfig, fontProvider, false, views.infoGatewayText);
        views.infoGatewayText.setText(appText.getNoPaymentMethod());

        TextStyler.applyFont(appConfig, fontProvider, false, views.loadingText);
        views.loadingText.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        TextStyler.applyFont(appConfig, fontProvider, false, views.loadingSecondText);
        views.loadingSecondText.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
        views.loadingSecondText.setText(appText.getPleaseWait());

        views.checkingFailedIcon.setIcon(AppUtil.getIcon(appConfig.getPaymentFailureIconCode()));
        views.checkingFailedIcon.setColorFilter(AppUtil.parseColor(appConfig.getPaymentFailureIconColor()), PorterDuff.Mode.SRC_IN);
        TextStyler.applyFont(appConfig, fontProvider, false, views.checkingFailedText);
        views.checkingFailedText.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        TextStyler.applyFont(appConfig, fontProvider, false, views.checkingFailedExplain);
        views.checkingFailedExplain.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));

        GradientDrawable retryGradient = new GradientDrawable();
        retryGradient.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        BackgroundHelper.applyColor(appConfig, retryGradient);
        views.checkingRetry.setBackground(retryGradient);
        views.checkingRetry.setText(appText.getTryAgain());
        TextStyler.applyFont(appConfig, fontProvider, false, views.checkingRetry);

        TextStyler.applyFont(appConfig, fontProvider, true, views.paymentStatusText);

        TextStyler.applyFont(appConfig, fontProvider, false, views.paymentStatusSecondText);
        views.paymentStatusSecondText.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 4));

        TextStyler.applyFont(appConfig, fontProvider, false, views.savingRootconfigText);
        views.savingRootconfigText.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        views.savingRootconfigText.setText(appText.getSavingPaymentData());
        TextStyler.applyFont(appConfig, fontProvider, false, views.savingRootconfigPleaseWait);
        views.savingRootconfigPleaseWait.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
        views.savingRootconfigPleaseWait.setText(appText.getPleaseWait());
        TextStyler.applyFont(appConfig, fontProvider, false, views.savingRootconfigSuccessText);
        views.savingRootconfigSuccessText.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        views.savingRootconfigSuccessText.setText(appText.getPaymentDataSaved());
        views.savingRootconfigSuccessIcon.setIcon(AppUtil.getIcon("mdi-check-all"));
        views.savingRootconfigSuccessIcon.setColorFilter(AppUtil.parseColor(appConfig.getPaymentSuccessfulIconColor()), PorterDuff.Mode.SRC_IN);
        TextStyler.applyFont(appConfig, fontProvider, false, views.savingRootconfigFailedText);
        views.savingRootconfigFailedText.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        views.savingRootconfigFailedText.setText(appText.getPaymentDataSavingFailed());
        views.savingRootconfigFailedIcon.setColorFilter(AppUtil.parseColor(appConfig.getPaymentFailureIconColor()), PorterDuff.Mode.SRC_IN);
        TextStyler.applyFont(appConfig, fontProvider, false, views.savingRootconfigExplain);
        views.savingRootconfigExplain.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
        views.savingRootconfigRetry.setBackground(roundedGradient);
        views.savingRootconfigRetry.setText(appText.getTryAgain());
        TextStyler.applyFont(appConfig, fontProvider, false, views.savingRootconfigRetry);

        TextStyler.applyFont(appConfig, fontProvider, false, views.trustText);
        views.trustText.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 1));
        views.trustText.setText(appText.getWithButtonBelowYouWillRedirectToGateway());

        // The pay card starts with the payment label and the buy color. showReturnButton and the
        // form_order branch later change its label, tint and click.
        views.gotoNextCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        views.gotoNextCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getBuyBtnColor()));
        TextStyler.applyFont(appConfig, fontProvider, true, views.gotoNextText);
        ButtonStyler.setButtonTextColor(appConfig, views.gotoNextText);
        views.gotoNextText.setText(appText.getPayment());
        views.gotoNextLoading.setIndicator(appConfig.getLoadingModel());
        views.gotoNextLoading.setIndicatorColor(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()));
        views.gotoNextLoading.setVisibility(View.GONE);
        views.gotoNextIcon.setIcon(AppUtil.getIcon(appConfig.getPaymentButtonIconCode()));
        views.gotoNextIcon.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()), PorterDuff.Mode.SRC_IN);
        views.trustIcon.setIcon(AppUtil.getIcon(appConfig.getPaymentTrustIconCode()));
        views.trustIcon.setColorFilter(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 1), PorterDuff.Mode.SRC_IN);

        // Every status, loading and saving block starts hidden; each later state shows only its
        // own part.
        views.savingRootconfigRetry.setVisibility(View.GONE);
        views.checkingRetry.setVisibility(View.GONE);
        views.savingRootconfigExplain.setVisibility(View.GONE);
        views.savingRootconfigFailedIcon.setVisibility(View.GONE);
        views.savingRootconfigFailedText.setVisibility(View.GONE);
        views.savingRootconfigSuccessIcon.setVisibility(View.GONE);
        views.savingRootconfigSuccessText.setVisibility(View.GONE);
        views.savingRootconfigPleaseWait.setVisibility(View.GONE);
        views.savingRootconfigLoading.setVisibility(View.GONE);
        views.savingRootconfigText.setVisibility(View.GONE);
        views.paymentStatusText.setVisibility(View.GONE);
        views.paymentStatusSecondText.setVisibility(View.GONE);
        views.paymentStatusIcon.setVisibility(View.GONE);
        views.loading.setVisibility(View.GONE);
        views.loadingText.setVisibility(View.GONE);
        views.loadingSecondText.setVisibility(View.GONE);
        views.checkingFailedExplain.setVisibility(View.GONE);
        views.checkingFailedIcon.setVisibility(View.GONE);
        views.checkingFailedText.setVisibility(View.GONE);

        TextStyler.applyFont(appConfig, fontProvider, false, views.finalAmountText);
        views.finalAmountText.setTextColor(AppUtil.getThemedColor(context, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 2));
        views.finalAmountText.setText(appText.getFinalPaymentAmount());

        TextStyler.applyFont(appConfig, fontProvider, true, views.finalAmountPrice);
        views.finalAmountPrice.setTextColor(AppUtil.getThemedColor(context, appConfig.getPriceTextColor(), isDarkTheme, 5));
        PlaybackStateRestorer.setCurrencyIcon(appConfig, views.finalAmountCurrencySymbol);
        views.finalAmountCurrencySymbol.setColorFilter(AppUtil.getThemedColor(context, appConfig.getPriceTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);

        // These two stay hidden until onComplete has a price to show.
        views.billingName.setVisibility(View.GONE);
        views.billingAmountsItemsHolder.setVisibility(View.GONE);
    }

    /**
     * Final error screen with no retry. It shows a snackbar, hides the pay form and the bottom
     * bar, and shows the failure block with the given headline and text. inProgress is cleared so
     * back works again.
     */
    public final void showResultMessage(String headText, String contentText) {
        inProgress = false;
        AppUtil.showSnackbar(0, appConfig, context, views.root, contentText);
        views.gatewayPrePayLayout.setVisibility(View.GONE);
        views.gatewayInfoLayout.setVisibility(View.VISIBLE);
        views.bottomLayoutBackground.setVisibility(View.GONE);
        views.loading.setVisibility(View.GONE);
        views.loadingText.setVisibility(View.GONE);
        views.loadingSecondText.setVisibility(View.GONE);
        views.checkingRetry.setVisibility(View.GONE);
        views.checkingFailedIcon.setVisibility(View.VISIBLE);
        views.checkingFailedText.setVisibility(View.VISIBLE);
        views.checkingFailedExplain.setVisibility(View.VISIBLE);
        views.checkingFailedExplain.setVisibility(View.VISIBLE);
        views.checkingFailedText.setText(headText);
        views.checkingFailedExplain.setText(contentText);
    }

    /**
     * Failure block for a check that could not finish. It does not touch the pay form or the
     * bottom bar, which verifyPurchase already hid. Retry calls verifyPurchase(false), so if that
     * check fails, the pay form stays hidden.
     */
    public final void showRetryError(String message) {
        inProgress = false;
        views.loading.setVisibility(View.GONE);
        views.loadingText.setVisibility(View.GONE);
        views.loadingSecondText.setVisibility(View.GONE);
        views.checkingRetry.setVisibility(View.VISIBLE);
        views.checkingFailedIcon.setVisibility(View.VISIBLE);
        views.checkingFailedText.setVisibility(View.VISIBLE);
        views.checkingFailedExplain.setVisibility(View.VISIBLE);
        views.checkingRetry.setVisibility(View.VISIBLE);
        views.checkingFailedText.setText(appText.getError());
        views.checkingFailedExplain.setText(message);
        views.checkingRetry.setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                verifyPurchase(false);
            }
        });
    }

    /**
     * Error from a payment request made before leaving for a gateway. Submit is enabled again and
     * a snackbar is shown, and the failure block appears without a retry link. The pay form is
     * left visible.
     */
    public final void showPaymentError(String message) {
        inProgress = false;
        setSubmitEnabled(true);
        AppUtil.showSnackbar(0, appConfig, context, views.root, message);
        views.loading.setVisibility(View.GONE);
        views.loadingText.setVisibility(View.GONE);
        views.loadingSecondText.setVisibility(View.GONE);
        views.checkingRetry.setVisibility(View.GONE);
        views.checkingFailedIcon.setVisibility(View.VISIBLE);
        views.checkingFailedText.setVisibility(View.VISIBLE);
        views.checkingFailedExplain.setVisibility(View.VISIBLE);
        views.checkingFailedExplain.setVisibility(View.VISIBLE);
        views.checkingFailedText.setText(appText.getError());
        views.checkingFailedExplain.setText(message);
    }
}
