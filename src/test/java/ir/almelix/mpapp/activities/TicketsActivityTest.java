/*
 * Drives the support screens (ticket list and thread, contact form, form orders) through
 * Robolectric against a StandInServer whose tables the tests read back to check what the screens
 * sent. Before every test signIn starts a server and stores a signed-in session and root config in
 * app storage, and after it stop shuts that server down. Screens are opened either directly with
 * an Intent or through open, which goes via IntentLauncher. After each step that talks to the
 * server the tests call settle, and the helpers texts, withText and click find widgets by their
 * visible text rather than by ids.
 */
package ir.almelix.mpapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.IntentLauncher;
import server.StandInServer;
import storage.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Support tickets, contact us and form orders. */
@RunWith(RobolectricTestRunner.class)
public class TicketsActivityTest {
    /**
     * Replaced in every signIn and stopped in stop; tests read its tables directly and run its
     * actions to seed rows without going through the screens.
     */
    StandInServer server;

    /**
     * Adds the token to the first user's tokens before anything uses it; later assertions expect
     * rows stored for this session to carry user_id "1".
     */
    @Before
    public void signIn() throws Exception {
        server = StandInServer.start(0);
        // Set before any SessionManager or screen is created in this class.
        System.setProperty("mpapp.server", server.baseUrl());
        // the user is signed in with a session the server knows, and the app holds the root config
        server.table("users").get(0).getAsJsonObject().getAsJsonArray("tokens").add("test-token");
        JsonObject params = new JsonObject();
        params.addProperty("user_id", "test-token");
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // The root config comes from running the server's own AppConfig/get action with the token
        // as user_id, so the stored config matches what this server sends; it is saved as its JSON
        // text.
        session.dbHelper.saveRootConfig(StandInServer.ACTIONS.get("AppConfig/get").run(server, params).toString());
        // Marks the session as signed in with the token; tests that need a guest overwrite this
        // with an empty string.
        session.saveUserJson("test-token");
        // Closed here; the helpers below open their own SessionManager on the same application and
        // read what was saved above.
        session.close();
    }

    @After
    public void stop() {
        // Shuts down the server started in signIn, so the next test's signIn starts its own.
        server.stop();
    }

    /**
     * Lets queued main-thread work and background requests finish. Each of the 40 rounds advances
     * the main looper by 100 ms, running tasks due by then, and sleeps 25 ms of real time so other
     * threads can post their results. In all that is about 4 s of looper time and 1 s of wall
     * time, and a response slower than that is not seen by the assertion that follows.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    @Test
    public void newTicketFromTheDialogIsStoredOnTheServer() throws Exception {
        // setup() takes the activity through create, start and resume, so anything the screen
        // starts on creation has begun before settle.
        TicketsActivity activity = Robolectric.buildActivity(TicketsActivity.class).setup().get();
        settle();

        // The dialog's views are reached through attachmentBinding, which the assertion below
        // expects to be set once the click is handled.
        activity.binding.writeNew.performClick();
        settle();
        assertNotNull(activity.attachmentBinding);
        activity.attachmentBinding.subjectEt.setText("Order question");
        activity.attachmentBinding.replyEt.setText("Where is my parcel?");
        // The answer is computed from the question the dialog shows, so it stays right whatever
        // numbers the screen picked.
        activity.attachmentBinding.captchaEt.setText(answer(activity.attachmentBinding.captchaTv));
        // an uploaded attachment can be removed, which lets the user pick a file again
        java.io.File receipt = new java.io.File(activity.getFilesDir(), "receipt.txt");
        java.nio.file.Files.write(receipt.toPath(), "paid".getBytes());
        activity.attachmentBinding.fileWrapper.performClick();
        // getNextStartedActivityForResult pops the picker intent started by the click above, so it
        // must come after that click; receiveResult then feeds RESULT_OK and the file's Uri back
        // to the activity.
        Shadows.shadowOf(activity).receiveResult(Shadows.shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        settle();
        // A picked file shows a non-empty name in fileVal and a visible delete control, and both
        // must hold.
        assertTrue(activity.attachmentBinding.fileVal.getText().length() > 0 && activity.attachmentBinding.fileDelete.isShown());
        // After the delete the ticket below is submitted with the attachment removed.
        activity.attachmentBinding.fileDelete.performClick();
        assertTrue(activity.attachmentBinding.fileWrapper.isEnabled());
        activity.attachmentBinding.submitCard.performClick();
        settle();

        // Exactly one row, so the single submit made a single ticket.
        JsonArray tickets = server.table("tickets");
        assertEquals(1, tickets.size());
        JsonObject ticket = tickets.get(0).getAsJsonObject();
        assertEquals("Order question", ticket.get("subject").getAsString());
        // "1" is the id of the first user, whose tokens received test-token in signIn.
        assertEquals("1", ticket.get("user_id").getAsString());
        // the message is kept as the client encrypted it
        assertEquals("Where is my parcel?", StandInServer.decode(ticket.getAsJsonArray("replies").get(0).getAsJsonObject().get("text").getAsString()));
    }

    @Test
    public void aStreamedFileOverTheLimitIsNotAttached() throws Exception {
        // Same start as the test above, up to the open new-ticket dialog.
        TicketsActivity activity = Robolectric.buildActivity(TicketsActivity.class).setup().get();
        settle();
        activity.binding.writeNew.performClick();
        settle();
        // a 15 MB file that its provider streams, with no bytes reported ready before reading
        Uri picked = Uri.parse("content://com.example.files/document/15");
        // ShadowContentResolver returns this stream for the content Uri. The stream overrides only
        // read(), so available() keeps InputStream's default of 0 and the size can be learned only
        // by reading: 15 × 1024 × 1024 = 15,728,640 bytes.
        Shadows.shadowOf(activity.getContentResolver()).registerInputStream(picked, new java.io.InputStream() {
            int left = 15 * 1024 * 1024;

            @Override
            public int read() {
                // left-- compares the old value, so reads return 7 while it counts from 15,728,640
                // down to 1, and every read after that returns -1.
                return left-- > 0 ? 7 : -1;
            }
        });
        activity.attachmentBinding.fileWrapper.performClick();
        Shadows.shadowOf(activity).receiveResult(Shadows.shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        // Compared in full with the latest toast, so any change to that message's wording breaks
        // this check.
        assertEquals("حجم فایل بیش از حد مجاز است", ShadowToast.getTextOfLatestToast());
        // fileWrapper staying enabled shows the file was not attached and the user can pick again.
        assertTrue(activity.attachmentBinding.fileWrapper.isEnabled());
    }

    /** The screen IntentLauncher opens for a server intent type, as a drawer or account item does. */
    static <T extends Activity> T open(Class<T> type, String intentType, String data) {
        // A fresh SessionManager reads the session and root config saved in signIn or changed
        // later by the test, and that config is passed to IntentLauncher.
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // A plain AppCompatActivity hosts the launch, so the started Intent is only recorded on
        // its shadow.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new IntentLauncher(new View(host), host, session, session.getRootConfig()).launch(intentType, data);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        // Fails at once if the intent type leads to another screen; an implicit intent would give
        // a null component and throw here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The target is built with the launcher's own Intent, so it sees the same extras as it
        // would in the app.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Collects in pre-order the text of every TextView under view, which includes Buttons and
     * EditTexts because they subclass TextView. A view that is INVISIBLE or GONE is skipped
     * together with its whole subtree, so hidden rows and dialogs are left out.
     */
    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * The tests both call contains on this list and pass it as an assertion message.
     */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        texts(root, out);
        return out;
    }

    /**
     * Depth-first in child order; returns the first visible TextView whose text equals text
     * exactly, or null. Hidden subtrees are skipped as in texts.
     */
    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The answer a user works out from the captcha question shown, "Multiply 3 in 4 is". */
    public static String answer(TextView question) {
        // isShown checks the view and all its ancestors, so a hidden captcha fails here instead of
        // yielding an answer.
        assertTrue(question.isShown());
        // Java's \D treats only ASCII 0-9 as digits, so runs of anything else, including any digit
        // normalizeDigits leaves non-ASCII, become single spaces before trim and split. For
        // "Multiply 3 in 4 is" this gives " 3 4 " and then ["3", "4"].
        String[] numbers = AppUtil.normalizeDigits(question.getText().toString()).replaceAll("\\D+", " ").trim().split(" ");
        // Only the first two numbers are used: 3 × 4 gives "12". With a single number the index 1
        // throws, and with none the split yields [""] and parseInt throws.
        return String.valueOf(Integer.parseInt(numbers[0]) * Integer.parseInt(numbers[1]));
    }

    /** Clicks the view showing the text, or the nearest clickable parent holding it. */
    static void click(View root, String text) {
        // The first match in tree order is taken, so when two visible views share the text only
        // the earlier one is clicked.
        View view = withText(root, text);
        // On failure the message lists every visible text under root, showing what the screen
        // displayed instead.
        assertNotNull(text + " in " + texts(root), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        // By here view is the match or its nearest ancestor with a click listener; if none had
        // one, the climb stopped at the topmost View and that one is clicked.
        view.performClick();
    }

    /**
     * Seeds a ticket by running the server's Ticket/open_ticket action directly, with the message
     * passed through StandInServer.encode as the client would send it. It returns the last row of
     * the tickets table, and the tests later read new replies and status changes through that same
     * object.
     */
    JsonObject openTicket(String subject, String message, String attachment) throws Exception {
        JsonObject params = new JsonObject();
        params.addProperty("user_id", "test-token");
        params.addProperty("subject", subject);
        params.addProperty("priority", "1");
        params.addProperty("reply", StandInServer.encode(message));
        params.addProperty("attachment", attachment);
        // The action's return value is ignored, and the new row is looked up in the table instead.
        StandInServer.ACTIONS.get("Ticket/open_ticket").run(server, params);
        JsonArray tickets = server.table("tickets");
        // Taking the last row relies on the action appending to the table.
        return tickets.get(tickets.size() - 1).getAsJsonObject();
    }

    @Test
    public void myTicketsAreListedAndRefreshedAndGuestsAreSentToLogin() throws Exception {
        // Seeded before the list opens, so it has to appear in the first load.
        openTicket("Order question", "Where is my parcel?", "");
        // Opened through IntentLauncher with type "110"; open checks that it lands on
        // TicketsActivity.
        TicketsActivity activity = open(TicketsActivity.class, "110", "");
        settle();
        // The full text list serves as the failure message.
        assertTrue(texts(activity.binding.recyclerview).toString(), texts(activity.binding.recyclerview).contains("Order question"));

        // a ticket opened elsewhere shows after a pull to refresh
        openTicket("Invoice", "Please send the invoice", "");
        // The refresh flag is set by hand and the listener is called directly, standing in for the
        // swipe gesture.
        activity.binding.swipeLayout.setRefreshing(true);
        new TicketsRefreshListener(activity).onRefresh();
        settle();
        assertTrue(texts(activity.binding.recyclerview).contains("Invoice"));

        // a tapped row opens its thread
        click(activity.binding.recyclerview, "Invoice");
        // The row's click starts TicketShowActivity, and the second seeded ticket's id "2" comes
        // as the ticket_id extra.
        Intent thread = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TicketShowActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("2", thread.getStringExtra("ticket_id"));

        // a guest gets the login prompt, and its button opens the account screen
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // An empty user JSON turns the stored session into a guest session for the screens opened
        // after it.
        session.saveUserJson("");
        TicketsActivity guest = open(TicketsActivity.class, "110", "");
        settle();
        // The login prompt is taken as the latest dialog, and its decor view is searched for the
        // screen's own login label from appText.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), guest.appText.getLogin());
        assertEquals(AccountActivity.class.getName(), Shadows.shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ticketThreadShowsDecryptedRepliesTakesAReplyAndCloses() throws Exception {
        // The seeded ticket carries an attachment URL, which the thread screen offers as a
        // download.
        JsonObject ticket = openTicket("Broken download", "The file does not open", "http://127.0.0.1/files/receipt.pdf");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketShowActivity.class);
        // The thread screen is opened directly, with the seeded row's id and its subject as
        // extras.
        intent.putExtra("ticket_id", ticket.get("id").getAsString());
        intent.putExtra("ticket_subject", "Broken download");
        TicketShowActivity activity = Robolectric.buildActivity(TicketShowActivity.class, intent).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        // The stored message was encoded, so finding the plain text shows the screen decodes
        // replies before displaying them.
        assertTrue(texts(root).toString(), texts(root).contains("The file does not open"));

        // the attachment opens the download screen
        click(root, "دانلود فایل ضمیمه");
        // Clicking the attachment label starts DownloadDialogActivity with the seeded URL as its
        // url extra.
        Intent download = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadDialogActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("http://127.0.0.1/files/receipt.pdf", download.getStringExtra("url"));

        // a reply with a wrong captcha is not sent, a right one is stored encrypted
        activity.binding.newReplyCard.performClick();
        settle();
        activity.attachmentViews.replyEt.setText("It works now, thanks");
        // The captcha gets one more than scrollPosition × retryCount, an answer the submit
        // rejects, as the count of 1 below shows: only the opening message.
        activity.attachmentViews.captchaEt.setText(String.valueOf(activity.scrollPosition * activity.retryCount + 1));
        activity.attachmentViews.submitCard.performClick();
        settle();
        assertEquals(1, ticket.getAsJsonArray("replies").size());
        // with a picked file, uploaded before the reply goes out
        activity.attachmentViews.fileWrapper.performClick();
        java.io.File shot = new java.io.File(activity.getCacheDir(), "shot.png");
        java.nio.file.Files.write(shot.toPath(), new byte[]{1, 2, 3});
        // The picker intent was started by the click above, and the file only needs to exist by
        // the time receiveResult hands back its Uri.
        Shadows.shadowOf(activity).receiveResult(Shadows.shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        settle();
        assertTrue(activity.attachmentViews.fileDelete.isShown());
        // Only the captcha is corrected now, using the question as it is shown.
        activity.attachmentViews.captchaEt.setText(answer(activity.attachmentViews.captchaTv));
        activity.attachmentViews.submitCard.performClick();
        settle();
        // The new reply is the second entry, after the opening message.
        assertEquals(2, ticket.getAsJsonArray("replies").size());
        JsonObject reply = ticket.getAsJsonArray("replies").get(1).getAsJsonObject();
        assertEquals("It works now, thanks", StandInServer.decode(reply.get("text").getAsString()));
        // The stored attachment decodes to a URL under the server's base URL, so the picked file
        // was uploaded and its server URL sent instead of the local Uri; the decoded value is the
        // failure message.
        assertTrue(StandInServer.decode(reply.get("attachment").getAsString()), StandInServer.decode(reply.get("attachment").getAsString()).startsWith(server.baseUrl()));
        // The thread shows the new reply without reopening the screen.
        assertTrue(texts(root).contains("It works now, thanks"));

        // closing it marks it closed; a closed ticket takes no reply
        activity.binding.closeTicketCard.performClick();
        settle();
        assertEquals("closed", ticket.get("status").getAsString());
        assertEquals(View.VISIBLE, activity.binding.closeExplainText.getVisibility());
        activity.binding.newReplyCard.performClick();
        settle();
        activity.attachmentViews.replyEt.setText("One more thing");
        // This time the captcha is the bare product; the reply count staying at 2 below shows
        // nothing was stored for the closed ticket.
        activity.attachmentViews.captchaEt.setText(String.valueOf(activity.scrollPosition * activity.retryCount));
        activity.attachmentViews.submitCard.performClick();
        settle();
        assertEquals(2, ticket.getAsJsonArray("replies").size());
        assertEquals("closed", ticket.get("status").getAsString());
    }

    @Test
    public void contactUsMessageIsSentAfterTheCaptchaAndLengthChecks() throws Exception {
        // Opened through IntentLauncher with type "109".
        ContactUsActivity activity = open(ContactUsActivity.class, "109", "");
        settle();
        View root = activity.getWindow().getDecorView();
        activity.views.subjectEt.setText("Shipping");
        activity.views.phoneEmailEt.setText("user@example.com");
        activity.views.textEt.setText("Too short");
        // One more than captchaFirst × captchaSecond, an answer the form rejects. The error text
        // is checked right after the click with no settle, so that check runs before any request
        // could return.
        activity.views.captchaEt.setText(String.valueOf(activity.captchaFirst * activity.captchaSecond + 1));
        activity.views.submitCard.performClick();
        assertTrue(texts(root).contains(activity.appText.getWrongCaptcha()));

        // Only the captcha is corrected, leaving the message length as the next check to fail.
        activity.views.captchaEt.setText(answer(activity.views.captchaTv));
        activity.views.submitCard.performClick();
        assertTrue(texts(root).contains(activity.appText.getMessageIsTooShort()));
        // After settle the table is still empty, so neither rejected submit reached the server.
        settle();
        assertEquals(0, server.table("contact_messages").size());

        // A longer message now passes, with the captcha still right from before.
        activity.views.textEt.setText("When will my parcel arrive?");
        activity.views.submitCard.performClick();
        settle();
        JsonArray messages = server.table("contact_messages");
        assertEquals(1, messages.size());
        assertEquals("When will my parcel arrive?", messages.get(0).getAsJsonObject().get("text").getAsString());
        // user_id "1" ties the message to the signed-in session's user.
        assertEquals("1", messages.get(0).getAsJsonObject().get("user_id").getAsString());
    }

    /** An order form and the user's order of it, made as the form screen makes it. */
    JsonObject submitFormOrder() throws Exception {
        // deepCopy leaves the first form row unchanged while the copy becomes form 9, with its own
        // nature, title and a price of 50000.
        JsonObject form = server.table("forms").get(0).getAsJsonObject().deepCopy();
        form.addProperty("id", 9);
        form.addProperty("nature", "form_order");
        form.addProperty("title", "Logo design");
        // The gateway purchase is later expected to carry this amount.
        form.addProperty("init_price", 50000);
        server.table("forms").add(form);
        JsonObject params = new JsonObject();
        params.addProperty("user_id", "test-token");
        params.addProperty("form_id", "9");
        // The response is a JSON array in text, one object per answered field with its title, type
        // and list of answers; the map_location answer is the pair that later appears in the geo
        // link.
        params.addProperty("response", "[{\"title\":\"Your name\",\"type\":\"text\",\"response\":[\"Ali\"]},"
                + "{\"title\":\"Shop\",\"type\":\"map_location\",\"response\":[\"35.7,51.4\"]}]");
        // Submitted as the form screen would submit it, without the UI; the last form_orders row
        // is the new order, and later changes show through it.
        StandInServer.ACTIONS.get("Form/submit_form_order").run(server, params);
        JsonArray orders = server.table("form_orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void myFormOrdersOpenAnOrderWithItsAnswersLogsAndPayment() throws Exception {
        // with no order yet the list fails to load, and the error's OK leaves the screen
        FormOrdersListActivity none = open(FormOrdersListActivity.class, "112", "");
        settle();
        // The error dialog's OK, found by the screen's own label, finishes the list screen.
        PostActivityTest.tapDialogButton(none.appText.getOk());
        assertTrue(none.isFinishing());

        // The log entry is appended straight into the order's form_order_logs array, with a text,
        // a file and empty button and intent fields.
        JsonObject order = submitFormOrder();
        JsonObject log = new JsonObject();
        log.addProperty("date", "2026-12-01 10:00:00");
        log.addProperty("role_label", "admin");
        log.addProperty("response_text", "Draft attached");
        log.addProperty("response_file", "http://127.0.0.1/files/draft.zip");
        log.addProperty("response_btn_text", "");
        log.addProperty("response_intent_type", "");
        log.addProperty("response_intent_data", "");
        order.getAsJsonArray("form_order_logs").add(log);

        // A second list screen is opened, now with the order present.
        FormOrdersListActivity list = open(FormOrdersListActivity.class, "112", "");
        settle();
        // The row is found by the title set in submitFormOrder, and its click passes the order id
        // as form_order_id.
        click(list.binding.recyclerview, "Logo design");
        Intent intent = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(order.get("id").getAsString(), intent.getStringExtra("form_order_id"));

        // The order screen is built from the list's own Intent.
        FormOrderActivity activity = Robolectric.buildActivity(FormOrderActivity.class, intent).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        List<String> shown = texts(root);
        // Shows both the text answer and the log's response text.
        assertTrue(shown.toString(), shown.contains("Ali") && shown.contains("Draft attached"));

        // the admin's file opens the download screen, the map answer a geo link
        click(root, "دانلود فایل ضمیمه");
        // The attachment label in the log starts the download screen with the log's file URL.
        assertEquals("http://127.0.0.1/files/draft.zip", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // The geo Uri repeats the map answer's pair as location and query; registering a
        // ResolveInfo for exactly this intent lets the shadow package manager resolve it to an
        // activity.
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:35.7,51.4?q=35.7,51.4"));
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new android.content.pm.ActivityInfo();
        maps.activityInfo.packageName = "maps";
        maps.activityInfo.name = "maps.Map";
        Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(geo, maps);
        // The started intent's data string must match the one built above exactly.
        click(root, "مشاهده در نقشه");
        assertEquals("geo:35.7,51.4?q=35.7,51.4", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());

        // a waiting order is paid on the gateway screen, and stays unpaid
        click(root, activity.appText.getPayNow());
        // Pay now leads to GatewayActivity with purchase_type form_order and the order id as
        // type_id.
        Intent pay = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GatewayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("form_order", pay.getStringExtra("purchase_type"));
        assertEquals(order.get("id").getAsString(), pay.getStringExtra("type_id"));
        // Starting the gateway alone leaves the order unpaid.
        assertEquals("unpaid", order.get("payment_status").getAsString());
        // The gateway is built from the screen's Intent; its next card makes the first purchase
        // row, whose amount matches the form's init_price of 50000.
        GatewayActivity gateway = Robolectric.buildActivity(GatewayActivity.class, pay).setup().get();
        settle();
        gateway.views.gotoNextCard.performClick();
        settle();
        assertEquals("50000", server.table("purchases").get(0).getAsJsonObject().get("amount").getAsString());

        // a guest is asked to log in, and "Login" opens the account screen
        new SessionManager(RuntimeEnvironment.getApplication()).saveUserJson("");
        // The guest screen reuses the list's Intent, so it asks for the same order.
        FormOrderActivity guest = Robolectric.buildActivity(FormOrderActivity.class, intent).setup().get();
        settle();
        // tapDialogButton from PostActivityTest presses the prompt's button that carries the login
        // label.
        PostActivityTest.tapDialogButton(guest.appText.getLogin());
        assertEquals(AccountActivity.class.getName(), Shadows.shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formOrderIsResubmittedOrAnsweredFromItsScreen() throws Exception {
        // The status is set on the row before the screen loads it.
        JsonObject order = submitFormOrder();
        order.addProperty("status", "need_resubmit");
        // The order screen is opened directly, with only the order id as an extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormOrderActivity.class);
        intent.putExtra("form_order_id", order.get("id").getAsString());
        FormOrderActivity activity = Robolectric.buildActivity(FormOrderActivity.class, intent).setup().get();
        settle();
        // No settle before reading the started activity: this click starts PostActivity at once,
        // with form_id "9" and form_resubmit "1".
        activity.views.gotoNextCard.performClick();
        Intent resubmit = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), resubmit.getComponent().getClassName());
        assertEquals("9", resubmit.getStringExtra("form_id"));
        assertEquals("1", resubmit.getStringExtra("form_resubmit"));

        // an order in progress takes a text reply into its log
        order.addProperty("status", "working");
        // The row is changed in place, and a new screen is built because the current one has
        // already loaded the old status.
        order.addProperty("what_user_can_reply", "text");
        activity = Robolectric.buildActivity(FormOrderActivity.class, intent).setup().get();
        settle();
        // For an order in progress the same card opens the reply dialog; no captcha is filled in
        // here, unlike the ticket replies.
        activity.views.gotoNextCard.performClick();
        settle();
        activity.attachmentViews.replyEt.setText("Please use blue");
        activity.attachmentViews.submitCard.performClick();
        settle();
        JsonArray logs = order.getAsJsonArray("form_order_logs");
        // The new order started with no log entries, so this one entry holds the reply text.
        assertEquals(1, logs.size());
        assertEquals("Please use blue", logs.get(0).getAsJsonObject().get("response_text").getAsString());

        // or a file, uploaded before the reply goes out
        order.addProperty("what_user_can_reply", "file");
        // Rebuilt again so the screen picks up the file reply mode.
        FormOrderActivity files = Robolectric.buildActivity(FormOrderActivity.class, intent).setup().get();
        settle();
        files.views.gotoNextCard.performClick();
        settle();
        files.attachmentViews.fileWrapper.performClick();
        java.io.File draft = new java.io.File(files.getCacheDir(), "draft.png");
        java.nio.file.Files.write(draft.toPath(), new byte[]{1, 2, 3});
        // Same picker flow as the ticket reply: click, write the file, hand back its Uri.
        Shadows.shadowOf(files).receiveResult(Shadows.shadowOf(files).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(draft)));
        settle();
        files.attachmentViews.submitCard.performClick();
        settle();
        // The second log entry holds a file URL under the server's base URL, so the file was
        // uploaded before the reply went out.
        assertEquals(2, logs.size());
        assertTrue(logs.get(1).getAsJsonObject().get("response_file").getAsString().startsWith(server.baseUrl()));
    }
}
