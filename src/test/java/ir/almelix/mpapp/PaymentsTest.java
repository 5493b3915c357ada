/*
 * Runs Robolectric tests that drive the app's payment screens against a StandInServer started
 * fresh for each test, whose JSON tables and stored files the tests both seed and inspect. signIn
 * registers a token on the first user, saves it as the session user, and copies the server's
 * current root config into local storage. Each test then builds screens from intents, taps their
 * views, and waits with waitFor until the screen or the server's tables reach the expected state.
 * Any edit to the server's store that should reach a screen is followed by loadConfig before that
 * screen is built, because screens read the locally saved config.
 */
package ir.almelix.mpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.activities.ActiveSubscribesActivity;
import ir.almelix.mpapp.activities.DonateActivity;
import ir.almelix.mpapp.activities.GatewayActivity;
import ir.almelix.mpapp.activities.PurchaseHistoryActivity;
import ir.almelix.mpapp.activities.SubscribesActivity;
import ir.almelix.mpapp.activities.WalletActivity;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.IntentLauncher;
import server.StandInServer;
import storage.SessionManager;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Payments: each one opened the way the app opens it, against the server stand-in. Every check of a
 * payment answers unpaid; only a test's own write into the server's store makes something paid or active.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    /**
     * Replaced in every signIn and stopped in stop, so no table or file written by one test is
     * seen by the next.
     */
    StandInServer server;
    App app;

    @Before
    public void signIn() throws Exception {
        // The address is read back through baseUrl rather than fixed, and is published as the
        // mpapp.server property before any config load or screen build in the test.
        server = StandInServer.start(0);
        System.setProperty("mpapp.server", server.baseUrl());
        app = (App) RuntimeEnvironment.getApplication();
        // Only this token is added to the first user's tokens, so a session holding any other
        // token, such as the ended-token case further down, is one the server does not accept.
        server.table("users").get(0).getAsJsonObject().getAsJsonArray("tokens").add("pay-token");
        SessionManager session = new SessionManager(app);
        // Each helper opens its own SessionManager and closes it once the write is done, before
        // any screen opens its own.
        session.saveUserJson("pay-token");
        session.close();
        loadConfig("pay-token");
    }

    @After
    public void stop() {
        server.stop();
    }

    // The root config the app holds, as the server gives it now.
    void loadConfig(String token) throws Exception {
        JsonObject params = new JsonObject();
        params.addProperty("user_id", token);
        SessionManager session = new SessionManager(app);
        // Calls the server's AppConfig/get action directly, with the token as user_id, and stores
        // the resulting JSON text as the root config, so no screen has to fetch it first.
        session.dbHelper.saveRootConfig(StandInServer.ACTIONS.get("AppConfig/get").run(server, params).toString());
        session.close();
    }

    // Opens an intent type the way the app's menus do, and returns the screen it starts.
    Intent launch(String type, String data) {
        // A bare host activity, driven through create, start and resume by setup, gives
        // IntentLauncher a real window and decor view to work with.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SessionManager session = new SessionManager(app);
        new IntentLauncher(home.getWindow().getDecorView(), home, session, session.getRootConfig()).launch(type, data);
        // getNextStartedActivity takes the launch off the application's queue, so a later call
        // sees only activities started after this one.
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /**
     * Carries the two extras that each gateway test varies: the kind of purchase and the id of the
     * item being bought.
     */
    static Intent gatewayIntent(String purchaseType, String typeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GatewayActivity.class);
        intent.putExtra("purchase_type", purchaseType);
        intent.putExtra("type_id", typeId);
        return intent;
    }

    GatewayActivity openGateway(Intent intent) throws InterruptedException {
        GatewayActivity gateway = Robolectric.buildActivity(GatewayActivity.class, intent).setup().get();
        // The gateway list fills only once the screen has loaded, so the first row appearing marks
        // a screen ready to be tapped.
        waitFor(() -> gateway.views.gatewayRoot.getChildCount() > 0);
        return gateway;
    }

    // Picks a listed gateway by its title, as the user taps its row: shown before paying, with a size.
    static void pick(GatewayActivity gateway, String title) {
        // Rows are tried in order and the first match wins. The title only has to appear somewhere
        // in the row's text, so a title found inside another row's text would select that row.
        for (int i = 0; i < gateway.views.gatewayRoot.getChildCount(); i++) {
            View row = gateway.views.gatewayRoot.getChildAt(i);
            // Hidden rows and rows with zero height are skipped, so a row that is present but not
            // laid out is never clicked.
            if (row.isShown() && row.getHeight() > 0 && shown(row).contains(title)) {
                row.performClick();
                return;
            }
        }
        // Fails the test with the missing title rather than clicking nothing.
        throw new AssertionError("no gateway " + title);
    }

    // The user comes back from the browser: the screen resumes and checks the purchase.
    static void comeBack(ActivityController<GatewayActivity> controller) throws InterruptedException {
        // Pausing and then resuming the same controller stands for leaving to the browser and
        // returning, and it is the resume that starts the purchase check.
        controller.pause().resume();
        waitFor(() -> controller.get().views.paymentStatusText.getVisibility() == View.VISIBLE);
    }

    JsonObject onlyPurchase() {
        JsonArray purchases = server.table("purchases");
        // Asserting exactly one row also catches a purchase that was created twice.
        assertEquals(1, purchases.size());
        return purchases.get(0).getAsJsonObject();
    }

    String browserLink() {
        // Consumes the next started activity, so calling this even without using its result proves
        // a view intent was fired and clears it from the queue.
        Intent browser = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        return browser.getDataString();
    }

    // Every text the view tree shows.
    static String shown(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is INVISIBLE or GONE adds nothing, and neither do its children, because the
        // recursion stops there.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Buttons are TextViews too, so button labels are part of the result. Each text ends in a
        // newline, in depth-first order.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling the main looper runs any work the click posted, such as a dismiss or a request
        // callback, before the caller's next assertion.
        ShadowLooper.idleMainLooper();
    }

    // Taps the dialog button that shows this label.
    static void tap(Dialog dialog, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case, so
        // the next line keeps only exact matches.
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !((TextView) v).getText().toString().equals(label));
        // Throws if no view's text equals the label exactly. The cast above assumes every match is
        // a TextView.
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void walletShowsBalanceAndATopUpPackageOpensTheGatewayScreen() throws Exception {
        // Whatever activity the launcher started for this type is handed straight to
        // WalletActivity as its intent.
        Intent opened = launch("132", "");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, opened).setup().get();
        waitFor(() -> wallet.views.walletBalance.getVisibility() == View.VISIBLE);
        // Expected text is built with the same AppUtil formatting the screen uses, so the check
        // holds whatever digits or separators the config selects. The 100000 is the seeded balance
        // that the wallet test reads back from the users table.
        assertEquals(AppUtil.formatPrice(wallet.appConfig, 100000), wallet.views.walletBalance.getText().toString());
        assertTrue(shown(wallet).contains(AppUtil.localizeNumbers(wallet.appConfig, "Charge 500,000")));

        // The row at index 1 is the second package, and its buy button must start the gateway
        // screen with purchase_type wallet and type_id 2.
        wallet.views.walletItemsRoot.getChildAt(1).findViewById(R.id.buy_btn_card).performClick();
        Intent gateway = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(GatewayActivity.class.getName(), gateway.getComponent().getClassName());
        assertEquals("wallet", gateway.getStringExtra("purchase_type"));
        assertEquals("2", gateway.getStringExtra("type_id"));
    }

    @Test
    public void zarinpalCreatesAPendingPurchaseOpensItsLinkAndShowsItUnpaid() throws Exception {
        // The controller is kept so comeBack can later pause and resume this same screen.
        ActivityController<GatewayActivity> controller = Robolectric.buildActivity(GatewayActivity.class, gatewayIntent("subscribe", "2"));
        GatewayActivity gateway = controller.setup().get();
        waitFor(() -> gateway.views.gatewayRoot.getChildCount() > 0);
        String listed = shown(gateway.views.gatewayRoot);
        assertTrue(listed.contains("Zarinpal") && listed.contains("PayPing") && listed.contains("Wallet"));
        // Plan 2 costs 900000, which is more than the seeded 100000 wallet balance used in the
        // refusal check below.
        assertEquals(AppUtil.formatPrice(gateway.appConfig, 900000), gateway.views.finalAmountPrice.getText().toString());

        // No gateway row is picked here, yet a purchase is still created, and its gateway and
        // amount fields are checked below.
        gateway.views.gotoNextCard.performClick();
        // Waiting for inProgress to clear as well as for the row ensures the browser intent has
        // already been fired when browserLink reads it.
        waitFor(() -> server.table("purchases").size() == 1 && !gateway.inProgress);
        JsonObject purchase = onlyPurchase();
        assertEquals("zarinpal", purchase.get("gateway").getAsString());
        assertEquals("900000", purchase.get("amount").getAsString());
        // The link is the server's base URL, then pay/, then the new purchase's id, so it points
        // at this exact purchase.
        assertEquals(server.baseUrl() + "pay/" + purchase.get("id").getAsString(), browserLink());

        comeBack(controller);
        assertEquals(gateway.appText.getPaymentFinishedWithFailure(), gateway.views.paymentStatusText.getText().toString());
        // The second line must begin with the server's fixed unpaid message in Persian, and the
        // purchase stays waiting, so the check alone changes nothing.
        assertTrue(gateway.views.paymentStatusSecondText.getText().toString().startsWith("پرداخت انجام نشده است"));
        assertEquals("waiting", onlyPurchase().get("status").getAsString());
        // the failure offers the pay button again
        assertTrue(gateway.views.gotoNextCard.isShown());
        // Paying again after a failure creates a second purchase rather than reusing the first
        // one.
        gateway.views.gotoNextCard.performClick();
        waitFor(() -> server.table("purchases").size() == 2);
    }

    @Test
    public void walletPaymentIsCreatedAndCheckedAndNotEnoughBalanceIsSaid() throws Exception {
        // a plan dearer than the balance is refused before any request
        GatewayActivity dear = openGateway(gatewayIntent("subscribe", "2"));
        pick(dear, "Wallet");
        // Picking a row leaves the screen waiting for payment, and that flag is the signal that
        // the selection has registered.
        waitFor(() -> dear.pendingPayment);
        dear.views.gotoNextCard.performClick();
        // Worked case: balance 100000 is less than the 900000 price, so the screen shows the
        // not-enough message and the zero purchase count confirms that no request was sent.
        assertTrue(shown(dear).contains(dear.appText.getWalletBalanceIsNotEnough()));
        assertEquals(0, server.table("purchases").size());

        // Plan 1 costs 100000, exactly the balance, so a wallet payment is allowed to go ahead.
        ActivityController<GatewayActivity> controller = Robolectric.buildActivity(GatewayActivity.class, gatewayIntent("subscribe", "1"));
        GatewayActivity gateway = controller.setup().get();
        waitFor(() -> gateway.views.gatewayRoot.getChildCount() > 0);
        pick(gateway, "Wallet");
        waitFor(() -> gateway.pendingPayment);
        assertTrue(shown(gateway.views.gatewayRoot).contains(AppUtil.formatPrice(gateway.appConfig, 100000)));
        gateway.views.gotoNextCard.performClick();
        // Cancelling the confirm dialog clears inProgress and creates nothing, which the zero
        // count checks.
        tap(ShadowDialog.getLatestDialog(), R.id.cancel_btn_text);
        waitFor(() -> !gateway.inProgress);
        assertEquals(0, server.table("purchases").size());
        // A second tap brings the confirm dialog back, and only its OK button sends the create
        // request.
        gateway.views.gotoNextCard.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shown(confirm.getWindow().getDecorView()).contains(gateway.appText.getAreYouSureUWantToPayThisBillByWallet()));
        tap(confirm, R.id.ok_btn_text);
        waitFor(() -> server.table("purchases").size() == 1 && !gateway.inProgress);
        assertEquals("wallet", onlyPurchase().get("gateway").getAsString());
        // A wallet payment still opens a browser link, just as the online gateway did.
        browserLink();

        comeBack(controller);
        assertEquals(gateway.appText.getPaymentFinishedWithFailure(), gateway.views.paymentStatusText.getText().toString());
        // After the check the balance is still 100000, so the unpaid check deducted nothing.
        assertEquals(100000, server.table("users").get(0).getAsJsonObject().get("wallet_balance").getAsInt());
    }

    @Test
    public void offlineAtdesPaymentIsCreatedAndCheckedUnpaid() throws Exception {
        ActivityController<GatewayActivity> controller = Robolectric.buildActivity(GatewayActivity.class, gatewayIntent("subscribe", "1"));
        GatewayActivity gateway = controller.setup().get();
        waitFor(() -> gateway.views.gatewayRoot.getChildCount() > 0);
        // This gateway also asks for confirmation, and its OK button is the one that creates the
        // purchase.
        pick(gateway, "Pay at delivery");
        gateway.views.gotoNextCard.performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.ok_btn_text);
        waitFor(() -> server.table("purchases").size() == 1 && !gateway.inProgress);
        assertEquals("offline_atdes", onlyPurchase().get("gateway").getAsString());
        browserLink();

        comeBack(controller);
        assertEquals(gateway.appText.getPaymentFinishedWithFailure(), gateway.views.paymentStatusText.getText().toString());
        // As with the other gateways, the check on return leaves the purchase waiting.
        assertEquals("waiting", onlyPurchase().get("status").getAsString());
    }

    @Test
    public void bankTransferUploadsTheProofImageAndStaysUnpaid() throws Exception {
        GatewayActivity gateway = openGateway(gatewayIntent("subscribe", "1"));
        pick(gateway, "Bank transfer");
        gateway.views.gotoNextCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the user picks the receipt image
        tap(dialog, R.id.file_wrapper);
        Intent chooser = Shadows.shadowOf(gateway).getNextStartedActivityForResult().intent;
        File receipt = new File(gateway.getFilesDir(), "receipt.png");
        // Writes four known bytes so the size of the upload can be checked below.
        Files.write(receipt.toPath(), new byte[]{1, 2, 3, 4});
        // The chosen image is handed back as a file URI to the file just written.
        Shadows.shadowOf(gateway).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        TextView fileValue = dialog.findViewById(R.id.file_val);
        // file_val fills only once the upload has answered, so the OK tap that follows already has
        // a proof path.
        waitFor(() -> fileValue.getText().length() > 0);

        tap(dialog, R.id.ok_btn_text);
        waitFor(() -> gateway.views.paymentStatusText.getVisibility() == View.VISIBLE);
        JsonObject purchase = onlyPurchase();
        assertEquals("offline_transfer", purchase.get("gateway").getAsString());
        String proof = purchase.get("transfer_proof_img").getAsString();
        assertEquals(fileValue.getText().toString(), proof);
        // The stored key is the part after the last slash; for example, a path ending in /abc.png
        // is looked up as abc.png. Its four bytes show that the whole file arrived.
        assertEquals(4, server.files.get(proof.substring(proof.lastIndexOf('/') + 1)).length);
        assertEquals(gateway.appText.getPaymentFinishedWithFailure(), gateway.views.paymentStatusText.getText().toString());
    }

    @Test
    public void marketBillingKeyGoesThroughTheCipherAndTheMarketAnswersNoPurchase() throws Exception {
        // this test's own config: a Bazaar gateway with its encoded key, for single posts
        server.store.getAsJsonObject("app_config").addProperty("bazaar_gateway_rsa_key", StandInServer.encode("MIIBIjAN-test-key"));
        // Every map entry for singlepost gets a gateways value of 6, so the screen lists only what
        // that value selects for this purchase type.
        for (int i = 0; i < server.table("gateways_map").size(); i++) {
            JsonObject map = server.table("gateways_map").get(i).getAsJsonObject();
            if (map.get("purchase_type").getAsString().equals("singlepost")) map.addProperty("gateways", "6");
        }
        // Without reloading, the screen would still read the config saved in signIn, without these
        // edits.
        loadConfig("pay-token");
        Intent intent = gatewayIntent("singlepost", "3");
        // A single-post purchase carries its title, price and discount in the intent, next to the
        // two shared extras.
        intent.putExtra("single_post_title", "Members post");
        intent.putExtra("single_post_price", "50000");
        intent.putExtra("single_post_price_off", "0");
        GatewayActivity gateway = openGateway(intent);
        // The market connection fails in this environment, so the screen shows its failure text
        // instead of a list. No purchase is created on the server.
        waitFor(() -> gateway.views.checkingFailedText.getVisibility() == View.VISIBLE);
        assertEquals("MIIBIjAN-test-key", gateway.billingHelper.publicKey);
        assertEquals(gateway.appText.getErrorWhileConnectingToMarketGateway(), gateway.views.checkingFailedText.getText().toString());
        assertEquals(0, server.table("purchases").size());

        // Back still finishes the screen after the failure.
        gateway.onBackPressed();
        assertTrue(gateway.isFinishing());
    }

    @Test
    public void couponLowersTheAmountAndAWrongOneIsRefused() throws Exception {
        GatewayActivity gateway = openGateway(gatewayIntent("subscribe", "1"));
        gateway.views.couponToggle.setChecked(true);
        // A code the server does not know, used to test refusal first.
        gateway.views.couponEt.setText("NOPE");
        // the coupon entry opens with a transition; the next frame (which Robolectric does not draw for a switch alone)
        // runs it before the user can tap
        gateway.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        // Idling a whole second of looper time lets the transition's timed steps finish before the
        // tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        gateway.views.couponSubmit.performClick();
        // The submit button coming back marks the end of the coupon request.
        waitFor(() -> gateway.views.couponSubmit.getVisibility() == View.VISIBLE);
        assertTrue(shown(gateway).contains("کد تخفیف معتبر نیست"));
        // After the refused code, the amount stays at plan 1's full 100000.
        assertEquals(AppUtil.formatPrice(gateway.appConfig, 100000), gateway.views.finalAmountPrice.getText().toString());

        gateway.views.couponEt.setText("OFF10");
        gateway.views.couponSubmit.performClick();
        waitFor(() -> gateway.couponActive);
        // Worked case: with OFF10 the 100000 price is shown as 90000.
        assertEquals(AppUtil.formatPrice(gateway.appConfig, 90000), gateway.views.finalAmountPrice.getText().toString());
        gateway.views.gotoNextCard.performClick();
        waitFor(() -> server.table("purchases").size() == 1 && !gateway.inProgress);
        // The accepted code is sent with the create request and saved on the purchase row.
        assertEquals("OFF10", onlyPurchase().get("coupon_code").getAsString());
    }

    @Test
    public void paymentLicenceOpensItsLink() throws Exception {
        // An empty file is registered so the licence image URL has something to serve.
        server.files.put("licence1.png", new byte[0]);
        JsonObject config = server.store.getAsJsonObject("app_config");
        config.addProperty("payment_licence1_img", server.baseUrl() + "files/licence1.png");
        // Only licence1's fields are set, so licence2 is expected to stay GONE.
        config.addProperty("payment_licence1_intent_type", "1");
        config.addProperty("payment_licence1_intent_data", "https://example.org/licence");
        loadConfig("pay-token");
        GatewayActivity gateway = openGateway(gatewayIntent("subscribe", "1"));
        assertEquals(View.VISIBLE, gateway.views.licence1.getVisibility());
        assertEquals(View.GONE, gateway.views.licence2.getVisibility());

        gateway.views.licence1.performClick();
        // Clicking the licence fires a view intent for exactly the configured data string.
        assertEquals("https://example.org/licence", browserLink());
    }

    @Test
    public void subscriptionPlanOpensTheGatewayScreen() throws Exception {
        Intent opened = launch("104", "");
        SubscribesActivity plans = Robolectric.buildActivity(SubscribesActivity.class, opened).setup().get();
        waitFor(() -> shown(plans).contains("Yearly"));
        assertTrue(shown(plans).contains("Monthly"));

        // The first row is the monthly plan, whose buy button must pass type_id 1.
        View monthly = plans.views.subscribesRoot.getChildAt(0);
        monthly.findViewById(R.id.buy_btn_card).performClick();
        Intent gateway = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(GatewayActivity.class.getName(), gateway.getComponent().getClassName());
        assertEquals("subscribe", gateway.getStringExtra("purchase_type"));
        assertEquals("1", gateway.getStringExtra("type_id"));
    }

    @Test
    public void activeSubscriptionsAreNoneWhileUnpaid() throws Exception {
        ActiveSubscribesActivity none = Robolectric.buildActivity(ActiveSubscribesActivity.class, launch("115", "")).setup().get();
        // With no subscribe_orders rows, the screen shows its empty-state text.
        waitFor(() -> none.views.noSubscribeText.getVisibility() == View.VISIBLE);

        // the test's own call on the stand-in: an active order of the monthly plan
        JsonObject order = new JsonObject();
        order.addProperty("id", "1");
        order.addProperty("user_id", "1");
        order.addProperty("subscribe_id", 1);
        order.addProperty("title", "Monthly");
        order.addProperty("status", "active");
        order.addProperty("expire_date", "2027-01-14");
        // The order row is written straight into the server's table, followed by a config reload
        // before the screen is built again.
        server.table("subscribe_orders").add(order);
        loadConfig("pay-token");
        // A new screen and a new launch are used, so the list is loaded after the order exists.
        ActiveSubscribesActivity active = Robolectric.buildActivity(ActiveSubscribesActivity.class, launch("115", "")).setup().get();
        waitFor(() -> shown(active).contains("Monthly"));
    }

    @Test
    public void purchaseHistoryListsTheUsersPurchases() throws Exception {
        GatewayActivity gateway = openGateway(gatewayIntent("subscribe", "1"));
        // Creates one unpaid purchase through the gateway listed by default, for the history
        // screen to show.
        gateway.views.gotoNextCard.performClick();
        waitFor(() -> server.table("purchases").size() == 1 && !gateway.inProgress);

        PurchaseHistoryActivity history = Robolectric.buildActivity(PurchaseHistoryActivity.class, launch("114", "")).setup().get();
        // The row text joins the purchase type and item id, here subscribe and 1.
        waitFor(() -> shown(history.binding.recyclerview).contains("subscribe 1"));
        assertEquals(1, history.binding.recyclerview.getChildCount());
        // The status is still waiting, so the row is labelled as not paid.
        assertTrue(shown(history.binding.recyclerview).contains("Not paid"));
    }

    @Test
    public void donationFromTheMenuKeepsThePendingDonationAndIsNotPaid() throws Exception {
        // Opened through the menu item with that label, using the helper from
        // CommentsPollsFormsTest.
        DonateActivity donate = CommentsPollsFormsTest.fromMenu(DonateActivity.class, "Support us");
        View pay = donate.binding.donatesRoot.getChildAt(0).findViewById(R.id.buy_btn_card);
        // the amount is on the pay button, in the button's text colour
        assertTrue(shown(donate).contains("Small donation") && shown(pay).contains(AppUtil.formatPrice(donate.appConfig, 20000)));
        pay.performClick();
        // Tapping pay only records a pending donation in local storage. No purchase reaches the
        // server.
        assertEquals("donate_pending", donate.dao.dbHelper.get("pending_action"));
        assertEquals("0", donate.dao.dbHelper.get("pending_donate"));
        assertEquals(0, server.table("purchases").size());
    }

    @Test
    public void aGuestIsSentToLoginAndAFailedPendingPurchaseShowsTheServersMessage() throws Exception {
        SessionManager session = new SessionManager(app);
        // Saving an empty user turns the session into a guest, so the gateway screen asks for a
        // login as soon as it is created.
        session.saveUserJson("");
        session.close();
        GatewayActivity guest = Robolectric.buildActivity(GatewayActivity.class, gatewayIntent("subscribe", "1")).setup().get();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(shown(login.getWindow().getDecorView()).contains(guest.appText.getYouNeedLoginToAccessThis()));
        // The button is found by its exact label, and it must start AccountActivity.
        tap(login, guest.appText.getLogin());
        assertEquals(AccountActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // signed in on the app, but the server has ended the session
        session = new SessionManager(app);
        // This token was never added to the user's tokens, so the app believes it is signed in
        // while the server refuses the request.
        session.saveUserJson("ended-token");
        session.close();
        GatewayActivity gateway = openGateway(gatewayIntent("subscribe", "1"));
        gateway.views.gotoNextCard.performClick();
        waitFor(() -> gateway.views.checkingFailedExplain.getVisibility() == View.VISIBLE);
        assertEquals(0, server.table("purchases").size());
        // The explanation shows the server's own message in Persian, no purchase is created, and
        // the button stays enabled so the user can try again.
        assertEquals("ابتدا وارد حساب کاربری شوید", gateway.views.checkingFailedExplain.getText().toString());
        assertTrue(gateway.views.gotoNextCard.isEnabled());
    }

    // Lets the main looper run, and the server's replies come back, until the screen is in the state looked for.
    static void waitFor(BooleanSupplier state) throws InterruptedException {
        // At most 100 rounds, each advancing 100 ms of looper time plus 20 ms of real sleep, which
        // is about 10 s of looper time and 2 s of real sleep at worst.
        for (int i = 0; i < 100 && !state.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // If the state is never reached, the test fails here instead of carrying on with a stale
        // screen.
        assertTrue(state.getAsBoolean());
    }
}
