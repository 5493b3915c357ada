/*
 * Drives the account screens under Robolectric against a StandInServer that each test starts on a
 * free port, publishes through the mpapp.server system property and seeds or inspects through its
 * store and tables. Screens are opened the way the app opens them, with SplashScreen first to load
 * the config and then AccountActivity, or with the intent an earlier screen started. Tests type
 * into view bindings, click, and then call settle so that main-looper work and server replies
 * land. Each result is checked on both sides: the server's users, sessions and otps rows, and the
 * token SessionManager holds on the device. Dialog helpers walk view trees to read labels and to
 * press buttons by their text.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.activities.ActiveSessionsActivity;
import ir.almelix.mpapp.activities.EditProfileActivity;
import ir.almelix.mpapp.activities.LogOutDialogActivity;
import ir.almelix.mpapp.activities.OrdersListActivity;
import ir.almelix.mpapp.activities.WalletActivity;
import ir.almelix.mpapp.fragments.account.LogedInUserFragment;
import ir.almelix.mpapp.activities.SplashScreen;
import server.StandInServer;
import storage.SessionManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** The account: log in, sign up, reset password, profile, sessions, log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * A new server for every test, so rows and app_config edits made by one test are gone in the
     * next.
     */
    StandInServer server;

    /**
     * The base URL is published as a system property before any activity is built.
     */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so tests never collide on a fixed one.
        server = StandInServer.start(0);
        System.setProperty("mpapp.server", server.baseUrl());
        // Pins the device id to this-device, the same device_id signIn sends and the one whose
        // session the sessions tests expect to survive.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "this-device");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper in twenty 100 ms steps with a 20 ms real sleep after each. That is
     * about 2 s of looper time and 0.4 s of wall time, so replies from background threads can be
     * posted and then run.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The app's start with these login settings; then the login screen, as the app opens it (intent type 105). */
    AccountActivity start(String passwordOrOtp, String phoneOrEmail) throws Exception {
        // The settings go into app_config before SplashScreen runs, so the config the app starts
        // with already holds them.
        JsonObject config = server.store.getAsJsonObject("app_config");
        // The tests pass "" and "" for a password login by email, or "otp" with "phone" or "email"
        // for a login by code.
        config.addProperty("signup_password_or_otp", passwordOrOtp);
        config.addProperty("signup_phone_or_email", phoneOrEmail);
        // setup drives the splash through create, start and resume; settle then lets its config
        // request finish before the account screen is built.
        Robolectric.buildActivity(SplashScreen.class, new Intent()).setup();
        settle();
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class, new Intent()).setup().get();
        settle();
        return activity;
    }

    /**
     * Unchecked cast to whatever type the caller assigns. An unknown tag gives null, and a
     * fragment of the wrong type throws ClassCastException at the assignment. The tests use each
     * fragment's class name as its tag.
     */
    static <T> T shown(FragmentActivity activity, String tag) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Reads the code field of the otps row the server finds for this identity, the code a user
     * would receive by SMS or email.
     */
    String code(String identity) {
        return StandInServer.str(server.find("otps", "identity", identity), "code");
    }

    /**
     * Each call opens mpapp.db through a new helper, so reads here see what the screens stored;
     * callers close it when done.
     */
    SessionManager session() {
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    /** The token the app now holds, "" for a guest. */
    String token() {
        // Closed right after the read, so repeated calls don't pile up open connections.
        SessionManager session = session();
        String token = session.getUserId();
        session.close();
        return token;
    }

    /** The texts of the dialog on top, and a click on its button with this text (null: none). */
    static String dialog(String click) {
        // Only the latest dialog is looked at. A dismissed or absent one reads as "", which tests
        // use to check that nothing was shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        StringBuilder texts = new StringBuilder();
        // One pass collects every label and finds the view whose text equals click.
        View button = walk(dialog.getWindow().getDecorView(), click, texts);
        // click climbs from the matched label to the nearest view with a listener, since the label
        // itself often isn't clickable.
        if (click != null) click(button);
        // The texts were collected before the click, so they describe the dialog as it was shown.
        return texts.toString();
    }

    /**
     * Depth-first from view: each TextView's text is appended with a newline, and the first view
     * in that order whose text equals text is returned, or null. A null text never matches, so
     * passing null only collects the labels.
     */
    static View walk(View view, String text, StringBuilder texts) {
        View found = null;
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
            if (((TextView) view).getText().toString().equals(text)) found = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View f = walk(((ViewGroup) view).getChildAt(i), text, texts);
                // The earliest match is kept, but every child is still walked so that texts holds
                // all the labels.
                if (found == null) found = f;
            }
        }
        return found;
    }

    @Test
    public void passwordLoginStoresTheSession() throws Exception {
        // "" and "" select a password login with an email field.
        AccountActivity activity = start("", "");
        LoginFragment login = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("LoginFragment");
        login.binding.email.setText("user@example.org");
        login.binding.password.setText("pass1234");
        login.binding.submitCard.performClick();
        settle();

        // The stored login_data token must map on the server to user id 1, the user this email and
        // password belong to.
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(session.isLoggedIn());
        assertEquals("1", StandInServer.str(server.userByToken(session.getUserId()), "id"));
        // The activity reports RESULT_OK to whatever started it.
        assertEquals(Activity.RESULT_OK, shadowResult(activity));
        // After the login the account home replaces the login form.
        assertNotNull(shown(activity, "LogedInUserFragment"));
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAWrongPasswordAndSendsUnknownUsersToSignUp() throws Exception {
        AccountActivity activity = start("", "");
        LoginFragment login = shown(activity, "LoginFragment");
        login.binding.email.setText("user@example.org");
        // The password is still empty at this point.
        login.binding.submitCard.performClick();
        settle();
        // nothing is sent: no refusal comes back
        assertEquals("", dialog(null));
        // No session row was created either.
        assertTrue(server.table("sessions").isEmpty());

        login.binding.password.setText("wrong");
        login.binding.submitCard.performClick();
        settle();
        // The refusal dialog shows the wrong-password message.
        assertTrue(dialog(null).contains("رمز عبور اشتباه است"));
        assertEquals("", token());
        // A refused password is cleared from its field, while the email stays.
        assertEquals("", login.binding.password.getText().toString());

        // an unknown user (code 26311) gets the register form, filled with what was typed
        login.binding.email.setText("new@example.org");
        login.binding.password.setText("secret12");
        login.binding.submitCard.performClick();
        settle();
        // The unknown user's email and password carry over into the register form.
        AccountRegisterFragment register = shown(activity, "AccountRegisterFragment");
        assertEquals("new@example.org", register.binding.identity.getText().toString());
        assertEquals("secret12", register.binding.password.getText().toString());
        // Sending the user to sign up logs nobody in.
        assertEquals("", token());
    }

    @Test
    public void otpLoginByPhone() throws Exception {
        // The code login by phone shows a phone field in place of the email field.
        AccountActivity activity = start("otp", "phone");
        LoginFragment login = shown(activity, "LoginFragment");
        login.binding.phone.setText("09120000000");
        login.binding.submitCard.performClick();
        settle();
        OtpVerifyFragment otp = shown(activity, "OtpVerifyFragment");
        // The code screen shows the number the code was sent to.
        assertEquals("09120000000", otp.binding.addressTv.getText().toString());
        otp.binding.otp.setText(code("09120000000"));
        otp.binding.submitCard.performClick();
        settle();

        // The stored token must map to user 1, the user who owns this phone number.
        assertEquals("1", StandInServer.str(server.userByToken(token()), "id"));
        assertNotNull(shown(activity, "LogedInUserFragment"));
    }

    @Test
    public void otpRefusesEmptyWrongAndExpiredCodesAndResendWaitsForItsCountdown() throws Exception {
        AccountActivity activity = start("otp", "email");
        LoginFragment login = shown(activity, "LoginFragment");
        login.binding.email.setText("user@example.org");
        login.binding.submitCard.performClick();
        settle();
        OtpVerifyFragment otp = shown(activity, "OtpVerifyFragment");
        // Submitting with an empty code sends nothing, so no refusal appears; the code row from
        // the first submit is still there.
        otp.binding.submitCard.performClick();
        settle();
        assertEquals("", dialog(null));
        assertNotNull(server.find("otps", "identity", "user@example.org"));

        String first = code("user@example.org");
        // Picks a code sure to differ from the real one: 11111, or 22222 when the real code is
        // 11111.
        otp.binding.otp.setText(first.equals("11111") ? "22222" : "11111");
        otp.binding.submitCard.performClick();
        settle();
        // Clicking Ok closes the refusal, so the later dialog checks don't read it again.
        assertTrue(dialog("Ok").contains("کد وارد شده اشتباه است"));
        assertEquals("", token());

        // resend is hidden until the countdown (otp_expire_time_mins) runs out
        assertEquals(View.GONE, otp.binding.resendOtpText.getVisibility());
        // Moves the clock three minutes; settle then runs the countdown ticks that fell due.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        settle();
        assertEquals(View.VISIBLE, otp.binding.resendOtpText.getVisibility());
        // the first code has expired meanwhile
        server.find("otps", "identity", "user@example.org").addProperty("expires", System.currentTimeMillis() - 1);
        // The first code, though it matches, must no longer log the user in.
        otp.binding.otp.setText(first);
        otp.binding.submitCard.performClick();
        settle();
        assertEquals("", token());

        // A resend stores a new code, which code() then reads for the next submit.
        otp.binding.resendOtpText.performClick();
        settle();
        otp.binding.otp.setText(code("user@example.org"));
        otp.binding.submitCard.performClick();
        settle();
        assertNotNull(server.userByToken(token()));
    }

    @Test
    public void signUpWithACodeThenLoggedIn() throws Exception {
        JsonObject config = server.store.getAsJsonObject("app_config");
        // Intent type 102 with a URL makes the rules link open that page in WebViewActivity, as
        // the checks below show.
        config.addProperty("rules_intent_type", "102");
        config.addProperty("rules_intent_data", "http://127.0.0.1/rules");
        AccountActivity activity = start("otp", "email");
        LoginFragment login = shown(activity, "LoginFragment");
        // Switches from the login form to the register form.
        login.binding.registerNowText.performClick();
        settle();
        AccountRegisterFragment register = shown(activity, "AccountRegisterFragment");
        // the rules link opens the page the config names
        register.binding.rulesText.performClick();
        // getNextStartedActivity hands back and removes the next intent the activity started.
        Intent rules = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("ir.almelix.mpapp.activities.WebViewActivity", rules.getComponent().getClassName());
        assertEquals("http://127.0.0.1/rules", rules.getStringExtra("url"));

        register.binding.identity.setText("new@example.org");
        register.binding.submitCard.performClick();
        settle();
        // No account exists yet after the code is requested; the server creates it only when the
        // code is verified.
        assertNull(server.userByIdentity("new@example.org"));
        OtpVerifyFragment otp = shown(activity, "OtpVerifyFragment");
        // The code screen knows it is finishing a sign-up rather than a login.
        assertEquals("register", otp.flowType);
        otp.binding.otp.setText(code("new@example.org"));
        otp.binding.submitCard.performClick();
        settle();

        JsonObject user = server.userByToken(token());
        assertEquals("new@example.org", StandInServer.str(user, "email"));
        // Verifying by code marks the new email as verified.
        assertEquals("1", StandInServer.str(user, "email_verify"));
        assertNotNull(shown(activity, "LogedInUserFragment"));
    }

    @Test
    public void forgottenPasswordIsResetWithACode() throws Exception {
        AccountActivity activity = start("", "");
        LoginFragment login = shown(activity, "LoginFragment");
        login.binding.forgetPasswordText.performClick();
        settle();
        ForgetPasswordFragment forget = shown(activity, "ForgetPasswordFragment");
        forget.binding.email.setText("user@example.org");
        forget.binding.submitCard.performClick();
        settle();
        OtpVerifyFragment otp = shown(activity, "OtpVerifyFragment");
        // The new-password field shows only in the password-reset flow.
        assertEquals(View.VISIBLE, otp.binding.newpassword.getVisibility());
        otp.binding.otp.setText(code("user@example.org"));
        otp.binding.newpassword.setText("newpass99");
        otp.binding.submitCard.performClick();
        settle();

        // The server's user row holds the new password, and the reset also leaves the device
        // logged in as user 1.
        assertEquals("newpass99", StandInServer.str(server.userByIdentity("user@example.org"), "password"));
        assertEquals("1", StandInServer.str(server.userByToken(token()), "id"));
    }

    @Test
    public void deviceLimitOpensTheSessionsScreenWhereRemovingOneLetsTheLoginGoOn() throws Exception {
        // Three sessions of user 1 on other devices, each token also listed in the user's tokens
        // array. The test expects this to reach the device limit.
        JsonObject user = server.userByIdentity("user@example.org");
        for (int i = 1; i <= 3; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("id", i);
            s.addProperty("user_id", "1");
            s.addProperty("token", "other-" + i);
            s.addProperty("device_name", "Phone " + i);
            s.addProperty("device_id", "device-" + i);
            server.table("sessions").add(s);
            user.getAsJsonArray("tokens").add("other-" + i);
        }
        AccountActivity activity = start("", "");
        LoginFragment login = shown(activity, "LoginFragment");
        login.binding.email.setText("user@example.org");
        login.binding.password.setText("pass1234");
        login.binding.submitCard.performClick();
        settle();
        // A held-back login stores no token.
        assertEquals("", token());
        // Presses the dialog button labelled with the app's select-session text, which opens the
        // sessions screen.
        dialog(activity.appText.getSelectSession());
        Intent sessions = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ActiveSessionsActivity.class.getName(), sessions.getComponent().getClassName());
        // force "1" marks the screen as opened by the device limit.
        assertEquals("1", sessions.getStringExtra("force"));

        // Built from the intent the login screen started, so it gets the same extras.
        ActiveSessionsActivity screen = Robolectric.buildActivity(ActiveSessionsActivity.class, sessions).setup().get();
        settle();
        // One row for each seeded session.
        assertEquals(3, screen.views.yourSessionsRoot.getChildCount());
        assertTrue(dialogTexts(screen.views.yourSessionsRoot).contains("Phone 2"));
        // Deletes the session in the second row; the dialog call that follows confirms it.
        screen.views.yourSessionsRoot.getChildAt(1).findViewById(ir.almelix.mpapp.R.id.delete_session).performClick();
        dialog(activity.appText.getDelete());
        settle();
        assertEquals(2, server.table("sessions").size());

        // The same login submitted again now fits under the limit and adds this device's session,
        // which makes three again.
        login.binding.submitCard.performClick();
        settle();
        assertEquals("1", StandInServer.str(server.userByToken(token()), "id"));
        assertEquals(3, server.table("sessions").size());
    }

    /**
     * Collects the labels of any view tree, not only a dialog's, by walking it with a null text.
     */
    static String dialogTexts(View root) {
        StringBuilder texts = new StringBuilder();
        walk(root, null, texts);
        return texts.toString();
    }

    /** The user logged in on this device, the way a login leaves the app: its token and the user's root config. */
    String signIn() throws Exception {
        JsonObject params = new JsonObject();
        params.addProperty("identity", "user");
        params.addProperty("password", "pass1234");
        params.addProperty("device_name", "Robolectric");
        params.addProperty("device_id", "this-device");
        // Runs the server's User/simpleLogin action directly instead of going through the screens,
        // and takes the new token it returns.
        String token = (String) StandInServer.ACTIONS.get("User/simpleLogin").run(server, params);
        // With user_id set to the token, AppConfig/get answers with the config for this user.
        params.addProperty("user_id", token);
        SessionManager session = session();
        // Stores the config the way the app keeps it, so screens built after this skip the splash.
        session.dbHelper.saveRootConfig(StandInServer.ACTIONS.get("AppConfig/get").run(server, params).toString());
        // A non-empty login_data is what makes isLoggedIn true.
        session.saveUserJson(token);
        session.close();
        return token;
    }

    /** The account screen of a logged-in user and its account home. */
    LogedInUserFragment accountHome(AccountActivity activity) {
        return shown(activity, "LogedInUserFragment");
    }

    /** Clicks the account menu row with this text and answers the activity it starts. */
    static Intent openRow(AccountActivity activity, String text) {
        // Finds the menu row by its label among the account items.
        View row = walk(((LogedInUserFragment) shown(activity, "LogedInUserFragment")).binding.accountItemsRoot, text, new StringBuilder());
        click(row);
        // The row's click starts an activity; its intent is returned and removed from the queue.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Climbs from the view to the nearest ancestor that has a click listener and clicks it. At the
     * root, which has no View parent, the climb stops and the root itself is clicked.
     */
    static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void accountHomeShowsTheUserTheMenuAndTheWallet() throws Exception {
        signIn();
        // Built directly, without the splash, because signIn already stored the root config and
        // the token.
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class, new Intent()).setup().get();
        settle();
        LogedInUserFragment home = accountHome(activity);
        // the user reload waits on the native check, which the stand-in refuses: tried from behind it
        ArrayList<String> token = new ArrayList<>();
        // The token is passed inside a list, the form ErrorCallback takes it in.
        token.add(token());
        // Runs ErrorCallback.onSuccess with the home fragment and the stored token; settle lets
        // its request and reply complete.
        new ErrorCallback(home, token).onSuccess(0);
        settle();
        assertEquals("Sample User", home.binding.accountNameText.getText().toString());
        // The expected balance uses the app's own price formatter, so the test doesn't depend on
        // the currency format.
        assertEquals(ir.almelix.mpapp.libraries.AppUtil.formatPrice(home.appConfig, 100000), home.binding.walletBalance.getText().toString());
        String rows = dialogTexts(home.binding.accountItemsRoot);
        assertTrue(rows.contains("Orders") && rows.contains("Edit profile") && rows.contains("Log out"));

        // The wallet card opens WalletActivity, and the Orders row opens OrdersListActivity.
        home.binding.walletInfo.performClick();
        assertEquals(WalletActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(OrdersListActivity.class.getName(), openRow(activity, "Orders").getComponent().getClassName());
    }

    @Test
    public void editedProfileIsKept() throws Exception {
        signIn();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, new Intent()).setup().get();
        settle();
        Intent intent = openRow(account, "Edit profile");
        assertEquals(EditProfileActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent the menu row started.
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        settle();
        assertEquals("Sample User", activity.binding.editName.getText().toString());
        // the email card is labelled
        View emailLabel = walk(activity.getWindow().getDecorView(), "Change email", new StringBuilder());
        // The label must be visible and must be a direct child of the email card.
        assertTrue(emailLabel.isShown() && emailLabel.getParent() == activity.binding.editCardEmail);
        activity.binding.editName.setText("New Name");
        // showItemsDialog opens the list as a dialog, and dialog() clicks the item by its text;
        // the city is picked after the province.
        activity.binding.provinceSpinner.showItemsDialog();
        dialog("Isfahan");
        activity.binding.citySpinner.showItemsDialog();
        dialog("Kashan");
        activity.binding.editMelliCode.setText("0098765432");
        activity.binding.editAddress.setText("No. 2, Other street");
        activity.binding.editPostalCode.setText("9876543210");
        activity.binding.editCreditCard.setText("6037991111111111");
        // Saving sends every edited field. The checks below read the user by the identity "user"
        // and expect each field to match.
        activity.binding.saveCard.performClick();
        settle();

        JsonObject user = server.userByIdentity("user");
        assertEquals("New Name", StandInServer.str(user, "name"));
        assertEquals("Isfahan", StandInServer.str(user, "province"));
        assertEquals("Kashan", StandInServer.str(user, "city"));
        assertEquals("0098765432", StandInServer.str(user, "melli_code"));
        assertEquals("No. 2, Other street", StandInServer.str(user, "address"));
        assertEquals("9876543210", StandInServer.str(user, "postal_code"));
        assertEquals("6037991111111111", StandInServer.str(user, "credit_card_number"));
    }

    @Test
    public void phoneIsChangedWithACode() throws Exception {
        server.store.getAsJsonObject("app_config").addProperty("signup_phone_or_email", "phone");
        signIn();
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, new Intent()).setup().get();
        settle();
        // the user taps the label on the card
        View label = walk(activity.getWindow().getDecorView(), "Change phone", new StringBuilder());
        // A width above zero shows that the label was laid out, not only attached.
        assertTrue(label.isShown() && label.getWidth() > 0);
        // Clicks the nearest clickable ancestor of the label, which opens the dialog asking for
        // the new number.
        click(label);
        settle();
        Dialog request = ShadowDialog.getLatestDialog();
        // Types into the first visible EditText of the request dialog.
        editText(request.getWindow().getDecorView()).setText("09121111111");
        request.findViewById(ir.almelix.mpapp.R.id.submit_card).performClick();
        settle();
        // Verifying the code happens in a second dialog, which is now the latest one.
        Dialog verify = ShadowDialog.getLatestDialog();
        editText(verify.getWindow().getDecorView()).setText(code("09121111111"));
        verify.findViewById(ir.almelix.mpapp.R.id.submit_card).performClick();
        settle();

        // The server keeps the new number only after the code is verified.
        assertEquals("09121111111", StandInServer.str(server.userByIdentity("user"), "phone"));
        // the card shows the new number in place of the old one
        assertTrue(activity.binding.dataPhone.isShown());
        assertEquals("09121111111", activity.binding.dataPhone.getText().toString());
    }

    /**
     * Returns the first visible EditText in depth-first order, or null. isShown skips fields that
     * are hidden or sit under a hidden parent.
     */
    static android.widget.EditText editText(View view) {
        if (view instanceof android.widget.EditText && view.isShown()) return (android.widget.EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText e = editText(((ViewGroup) view).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void activeSessionsAreListedAndOneIsRemoved() throws Exception {
        // A second session of user 1 on another device, its token also listed in the user's
        // tokens.
        JsonObject other = new JsonObject();
        other.addProperty("id", 7);
        other.addProperty("user_id", "1");
        other.addProperty("token", "other-token");
        other.addProperty("device_name", "Tablet");
        other.addProperty("device_id", "tablet-1");
        server.table("sessions").add(other);
        server.userByIdentity("user").getAsJsonArray("tokens").add("other-token");
        // signIn adds this device's own session, which makes two.
        signIn();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, new Intent()).setup().get();
        settle();
        ActiveSessionsActivity screen = Robolectric.buildActivity(ActiveSessionsActivity.class, openRow(account, "Active sessions")).setup().get();
        settle();
        assertEquals(2, screen.views.yourSessionsRoot.getChildCount());
        assertTrue(dialogTexts(screen.views.yourSessionsRoot).contains("Tablet"));
        // this device's own session can't be removed here
        int own = dialogTexts(screen.views.yourSessionsRoot.getChildAt(0)).contains("Tablet") ? 1 : 0;
        // own is the index of the row that is not Tablet, 1 when row 0 is Tablet and 0 otherwise,
        // so 1 - own is always the other row.
        screen.views.yourSessionsRoot.getChildAt(own).findViewById(ir.almelix.mpapp.R.id.delete_session).performClick();
        // Deleting this device's own session asks nothing.
        assertEquals("", dialog(null));
        screen.views.yourSessionsRoot.getChildAt(1 - own).findViewById(ir.almelix.mpapp.R.id.delete_session).performClick();
        // Confirms deleting the other session with the app's delete label.
        dialog(screen.appText.getDelete());
        settle();

        // The Tablet's row and token are gone on the server, while this device's session remains.
        assertNull(server.find("sessions", "device_id", "tablet-1"));
        assertNull(server.userByToken("other-token"));
        assertNotNull(server.find("sessions", "device_id", "this-device"));
    }

    @Test
    public void logOutEndsThisDevicesSession() throws Exception {
        String token = signIn();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, new Intent()).setup().get();
        settle();
        // Clicking Log out shows a confirmation; the app's yes label then starts
        // LogOutDialogActivity.
        openRow(account, "Log out");
        dialog(account.appText.getYes());
        Intent intent = Shadows.shadowOf(account).getNextStartedActivity();
        assertEquals(LogOutDialogActivity.class.getName(), intent.getComponent().getClassName());
        // The logout work runs when this activity is set up, and settle lets its request finish.
        LogOutDialogActivity logOut = Robolectric.buildActivity(LogOutDialogActivity.class, intent).setup().get();
        settle();

        // The token no longer maps to a user, this device's session row is gone, and the device
        // holds "" again.
        assertNull(server.userByToken(token));
        assertNull(server.find("sessions", "device_id", "this-device"));
        assertEquals("", token());
        assertTrue(logOut.isFinishing());
    }

    /**
     * The result code the activity last passed to setResult.
     */
    static int shadowResult(FragmentActivity activity) {
        return Shadows.shadowOf(activity).getResultCode();
    }
}
