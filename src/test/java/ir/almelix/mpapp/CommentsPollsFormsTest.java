/*
 * Robolectric tests that drive comments, polls and forms through the app's real screens against a
 * StandInServer, then check its in-memory tables. Each test first calls start, which seeds the
 * session and the stored root config. It then opens a screen through IntentLauncher, the home
 * page's side menu or a direct PostActivity intent. Server replies arrive off the main thread, so
 * waitFor and settle keep idling the main looper until the screen reaches the expected state.
 * Views are found by their shown text through a depth-first search. Many taps go to the found
 * text's grandparent, the view that receives the click.
 */
package ir.almelix.mpapp;

import static ir.almelix.mpapp.activities.TicketsActivityTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.activities.CommentsActivity;
import ir.almelix.mpapp.activities.FormOrderActivity;
import ir.almelix.mpapp.activities.MainActivity;
import ir.almelix.mpapp.activities.PostActivity;
import ir.almelix.mpapp.libraries.AlmelixSpinner;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.IntentLauncher;
import server.StandInServer;
import storage.SessionManager;
import storage.ThemePrefs;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Comments (with the captcha), polls and forms, opened the way the app opens them. Polls and forms are
 * opened directly: a post's blocks are behind the licence check, which refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsPollsFormsTest {
    StandInServer server;
    /**
     * Set by a test that stops the server itself, so stopServer does not stop it a second time.
     */
    boolean stopped;
    App app;
    SessionManager session;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        // The server's address is published as the mpapp.server property before any screen is
        // built.
        System.setProperty("mpapp.server", server.baseUrl());
        app = (App) RuntimeEnvironment.getApplication();
        session = new SessionManager(app);
    }

    @After
    public void stopServer() {
        if (!stopped) server.stop();
        session.close();
    }

    // The user signs in (or stays a guest) and the app holds the root config it loads at its start.
    void start(boolean signedIn) throws Exception {
        // A signed-in user gets "test-token" added to the first user's tokens, so the server
        // accepts the same token the session is saved with.
        if (signedIn) server.table("users").get(0).getAsJsonObject().getAsJsonArray("tokens").add("test-token");
        session.saveUserJson(signedIn ? "test-token" : "");
        JsonObject params = new JsonObject();
        params.addProperty("user_id", signedIn ? "test-token" : "");
        // The config is produced by running the server's own AppConfig/get action with the user id
        // and stored straight into the session's database. Screens then read it on start without a
        // network round trip; a guest gets an empty user id.
        session.dbHelper.saveRootConfig(StandInServer.ACTIONS.get("AppConfig/get").run(server, params).toString());
    }

    // Opens what an intent pair points at from a screen of the app, and builds the screen it starts.
    <T extends Activity> T open(Class<T> screen, String type, String data) {
        // A bare host activity stands in for the screen that launches the intent. The launcher's
        // started intent is checked for the expected class before that class is built from it, so
        // a wrong target fails here, not later.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new IntentLauncher(host.getWindow().getDecorView(), host, session, session.getRootConfig()).launch(type, data);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    @Test
    public void commentsAreListedAndANewCommentAndAReplyAreListedAfterTheServerStoresThem() throws Exception {
        start(true);
        CommentsActivity comments = open(CommentsActivity.class, "119", "1");
        // The stored post has one comment; the count reaching 1 shows the list has loaded before
        // the dialog is used.
        waitFor(() -> comments.binding.recyclerview.getChildCount() == 1);
        assertNotNull(find(comments.binding.recyclerview, "Thanks for the article."));

        comments.binding.writeNew.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_et)).setText("Reader");
        ((EditText) dialog.findViewById(R.id.comment_et)).setText("A new comment");
        ((EditText) dialog.findViewById(R.id.captcha_et)).setText(answer(dialog.findViewById(R.id.captcha_tv)));
        dialog.findViewById(R.id.submit_card).performClick();
        // The list count reaching 2 shows the comment went through the server and the list was
        // reloaded; the server's second row is checked directly.
        waitFor(() -> comments.binding.recyclerview.getChildCount() == 2);
        assertEquals("A new comment", server.table("comments").get(1).getAsJsonObject().get("comment_text").getAsString());
        assertNotNull(find(comments.binding.recyclerview, "A new comment"));

        // a reply to the first comment is listed right after it
        comments.binding.recyclerview.getChildAt(0).findViewById(R.id.reply).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.name_et)).setText("Reader");
        ((EditText) reply.findViewById(R.id.comment_et)).setText("A reply");
        ((EditText) reply.findViewById(R.id.captcha_et)).setText(answer(reply.findViewById(R.id.captcha_tv)));
        reply.findViewById(R.id.submit_card).performClick();
        waitFor(() -> comments.binding.recyclerview.getChildCount() == 3);
        // The reply is stored with the first comment's id as its parent and is listed at position
        // 1, right under that comment.
        assertEquals(1, server.table("comments").get(2).getAsJsonObject().get("reply_of_comment_id").getAsInt());
        assertNotNull(find(comments.binding.recyclerview.getChildAt(1), "A reply"));
    }

    @Test
    public void aVoteInAPollOpenedFromTheMenuShowsTheResultsAndAPlainFormIsStored() throws Exception {
        start(true);
        PostActivity post = fromMenu(PostActivity.class, "Topic poll");
        waitFor(() -> find(post.binding.coordinatorRoot, "Travel") != null);

        View travel = find(post.binding.coordinatorRoot, "Travel");
        ((View) travel.getParent().getParent()).performClick();
        // A single vote on Travel makes it 100% and Cooking 0%. The server counts it on poll item
        // 1, so Travel is the second item.
        waitFor(() -> "100%".equals(percentOf(find(post.binding.coordinatorRoot, "Travel"))));
        assertEquals("0%", percentOf(find(post.binding.coordinatorRoot, "Cooking")));
        JsonArray items = server.table("polls").get(0).getAsJsonObject().getAsJsonArray("poll_items");
        assertEquals("1", items.get(1).getAsJsonObject().get("voters").getAsString());

        PostActivity form = openForm("1");
        ViewGroup fields = form.findViewById(R.id.form_fields_root);
        ((EditText) fields.getChildAt(0).findViewById(R.id.edittext)).setText("Reader");
        ((EditText) fields.getChildAt(1).findViewById(R.id.edittext)).setText("Hello there");
        ((View) find(form.binding.coordinatorRoot, "Send").getParent().getParent()).performClick();
        waitFor(() -> server.table("form_responses").size() == 1);
        String response = server.table("form_responses").get(0).getAsJsonObject().get("response").getAsString();
        assertTrue(response, response.contains("Reader") && response.contains("Hello there"));
        // Storing the response is not enough; the form must also show its success text.
        waitFor(() -> find(form.binding.coordinatorRoot, "اطلاعات فرم با موفقیت ثبت شد") != null);
    }

    @Test
    public void thePollAndTheFormOnTheHomePageAreShownInTheDarkThemeAndTakeAVote() throws Exception {
        // The dark theme is also marked as the user's own choice, so MainActivity's start-theme
        // logic leaves it alone instead of applying the config's start theme.
        new ThemePrefs(app).setDarkTheme(true);
        new ThemePrefs(app).setDarkThemeChangedByUser(true);
        start(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        waitFor(() -> find(root, "Travel") != null && find(root, "Send") != null);
        // the form's light texts stand on a dark box
        View formBox = (View) find(root, "Contact form").getParent().getParent();
        // A red channel under 0x80 on the form box's color stands for a dark background behind the
        // light texts.
        assertTrue(Color.red(((ColorDrawable) formBox.getBackground()).getColor()) < 0x80);
        ((View) find(root, "Travel").getParent().getParent()).performClick();
        waitFor(() -> "100%".equals(percentOf(find(root, "Travel"))));
        JsonArray items = server.table("polls").get(0).getAsJsonObject().getAsJsonArray("poll_items");
        assertEquals("1", items.get(1).getAsJsonObject().get("voters").getAsString());
    }

    @Test
    public void anOrderFormWithEveryFieldTypeUploadsItsFileAndOpensTheFormOrder() throws Exception {
        start(true);
        PostActivity form = openForm("2");
        // Field order of form 2: 0 name, 1 email, 2 copies, 4 paper, 5 file, 6 lamination.
        ViewGroup fields = form.findViewById(R.id.form_fields_root);
        ((EditText) fields.getChildAt(0).findViewById(R.id.edittext)).setText("Reader");
        ((EditText) fields.getChildAt(1).findViewById(R.id.edittext)).setText("reader@example.org");
        ((EditText) fields.getChildAt(2).findViewById(R.id.edittext)).setText("3");
        // the required lamination shows only for A4 paper; with A3 it is neither asked nor sent
        assertEquals(View.GONE, fields.getChildAt(6).getVisibility());
        choose(fields.getChildAt(4), "A4");
        assertEquals(View.VISIBLE, fields.getChildAt(6).getVisibility());
        choose(fields.getChildAt(4), "A3");
        assertEquals(View.GONE, fields.getChildAt(6).getVisibility());
        pickFile(form, fields.getChildAt(5), "print.txt");
        // The file field shows a value only after the upload has returned, and the server then
        // holds exactly one file.
        waitFor(() -> !((TextView) fields.getChildAt(5).findViewById(R.id.file_val)).getText().toString().isEmpty());
        assertEquals(1, server.files.size());

        ((View) find(form.binding.coordinatorRoot, "Order").getParent().getParent()).performClick();
        waitFor(() -> server.table("form_orders").size() == 1);
        JsonObject order = server.table("form_orders").get(0).getAsJsonObject();
        assertEquals("unpaid", order.get("payment_status").getAsString());
        String response = order.getAsJsonArray("form_order_responses").get(0).getAsJsonObject().get("response").getAsString();
        // The response carries the email, the A3 choice and the uploaded file's server path; the
        // hidden lamination field adds nothing.
        assertTrue(response, response.contains("reader@example.org") && response.contains("a3") && response.contains("/files/1_print.txt"));
        assertTrue(response, !response.contains("Lamination"));

        // the new form order opens, on its way to payment (after the file chooser the form started)
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        // Each getNextStartedActivity call takes one started intent. The loop idles and reads
        // again up to 40 times, so the form order's intent has about four seconds of looper time
        // to arrive.
        for (int i = 0; i < 40 && (next == null || next.getComponent() == null); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            next = Shadows.shadowOf(app).getNextStartedActivity();
        }
        assertEquals(FormOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("id").getAsString(), next.getStringExtra("form_order_id"));
        // The order is opened with its server id and with auto_redirect "1".
        assertEquals("1", next.getStringExtra("auto_redirect"));
    }

    @Test
    public void aFormOfCheckboxesAProvinceAndCityAMapPointAndACaptchaIsSentFilledAgainAndShownInAnOrder() throws Exception {
        start(true);
        PostActivity form = fromMenu(PostActivity.class, "Visit request");
        // The visit request form has five fields: services, extras, area, location and captcha.
        waitFor(() -> ((ViewGroup) form.findViewById(R.id.form_fields_root)).getChildCount() == 5);
        ViewGroup fields = form.findViewById(R.id.form_fields_root);
        // shown checks that each box is laid out and visible before it is tapped, so a hidden
        // field cannot pass by being clicked in the tree.
        shown(box(fields.getChildAt(0), "Cleaning")).performClick();
        shown(box(fields.getChildAt(0), "Painting")).performClick();
        shown(box(fields.getChildAt(1), "Ladder")).performClick();
        // the province is found through the list's search box, which leaves it first of the shown rows
        shown(fields.getChildAt(2).findViewById(R.id.spinner_province)).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) shown(ShadowDialog.getLatestDialog().findViewById(R.id.edittext))).setText("isf");
        find(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview), "Isfahan").performClick();
        pick(fields.getChildAt(2).findViewById(R.id.spinner_city), "Kashan");
        MapView map = (MapView) shown(fields.getChildAt(3).findViewById(R.id.map_view));
        // A tap at 70% across and 30% down the map places a point. The field then shows it as two
        // decimals with six places each and the map holds one overlay.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, map.getWidth() * 0.7f, map.getHeight() * 0.3f, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, map.getWidth() * 0.7f, map.getHeight() * 0.3f, 0));
        TextView point = fields.getChildAt(3).findViewById(R.id.map_selected_data);
        String location = point.getText().toString();
        assertTrue(location, location.matches("\\d+\\.\\d{6},\\d+\\.\\d{6}") && map.getOverlays().size() == 1);

        // a wrong captcha sends nothing
        EditText captcha = (EditText) shown(fields.getChildAt(4).findViewById(R.id.edittext));
        String answer = answer(fields.getChildAt(4).findViewById(R.id.description));
        // Appending a digit always makes the answer wrong. Example: "12" becomes "121".
        captcha.setText(answer + "1");
        View send = (View) find(form.binding.coordinatorRoot, "Book").getParent().getParent();
        send.performClick();
        settle();
        assertNotNull(find(form.getWindow().getDecorView(), "Wrong captcha"));
        assertEquals(0, server.table("form_responses").size());
        captcha.setText(answer);
        send.performClick();
        waitFor(() -> server.table("form_responses").size() == 1);
        String response = server.table("form_responses").get(0).getAsJsonObject().get("response").getAsString();
        // Gson parses both sides leniently, so the unquoted expected text is valid; comparing the
        // parsed trees ignores key order and spacing. The captcha field is not part of the
        // response.
        assertEquals(JsonParser.parseString("[{type: checkbox, title: Services, conditional_operator: '', response: [Cleaning, Painting]},"
                + "{type: checkbox2, title: Extras, conditional_operator: '', response: [{item_code: ladder, text: Ladder, qty: '', cond_val: '20000'}]},"
                + "{type: province_city, title: Area, conditional_operator: '', response: ['استان: Isfahan | شهر: Kashan']},"
                + "{type: map_location, title: Location, conditional_operator: '', response: ['" + location + "']}]"), JsonParser.parseString(response));

        // filled in again, every field is empty
        waitFor(() -> find(form.binding.coordinatorRoot, "Resend form") != null);
        find(form.binding.coordinatorRoot, "Resend form").performClick();
        shown(find(form.binding.coordinatorRoot, "Book"));
        assertFalse(box(fields.getChildAt(0), "Cleaning").isChecked() || box(fields.getChildAt(1), "Ladder").isChecked());
        assertFalse(((AlmelixSpinner) fields.getChildAt(2).findViewById(R.id.spinner_province)).isSelected());
        // Joining the two texts checks in one assertion that the map point and the captcha are
        // both empty.
        assertEquals("", point.getText().toString() + captcha.getText());
        assertEquals(0, map.getOverlays().size());

        // as an order's answer, the form order's screen shows them, each row no taller than its texts, readable in the
        // dark theme (on a box the dark page shows through), and opens the point on a map
        JsonObject orderForm = server.find("forms", "id", "3").deepCopy();
        orderForm.addProperty("id", 9);
        orderForm.addProperty("nature", "form_order");
        server.table("forms").add(orderForm);
        JsonObject params = new JsonObject();
        params.addProperty("user_id", "test-token");
        params.addProperty("form_id", "9");
        params.addProperty("response", response);
        StandInServer.ACTIONS.get("Form/submit_form_order").run(server, params);
        Intent intent = new Intent(app, FormOrderActivity.class);
        intent.putExtra("form_order_id", "1");
        new ThemePrefs(app).setDarkTheme(true);
        new ThemePrefs(app).setDarkThemeChangedByUser(true);
        FormOrderActivity order = Robolectric.buildActivity(FormOrderActivity.class, intent).setup().get();
        View root = order.getWindow().getDecorView();
        waitFor(() -> find(root, "Cleaning | Painting") != null);
        settle();
        // The map row must stay under 100 dp tall, and the card's color alpha under 0x80 lets the
        // dark page show through.
        assertTrue(((View) find(root, "مشاهده در نقشه").getParent().getParent()).getHeight() < AppUtil.dpToPx(100));
        assertTrue(Color.alpha(((GradientDrawable) order.findViewById(R.id.card_root).getBackground()).getColor().getDefaultColor()) < 0x80);
        assertNotNull(find(root, "Ladder | 20000"));
        assertNotNull(find(root, "استان: Isfahan | شهر: Kashan"));
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + location + "?q=" + location));
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "maps";
        maps.activityInfo.name = "maps.Map";
        Shadows.shadowOf(order.getPackageManager()).addResolveInfoForIntent(geo, maps);
        find(root, "مشاهده در نقشه").performClick();
        assertEquals(geo.getDataString(), Shadows.shadowOf(order).getNextStartedActivity().getDataString());
    }

    @Test
    public void guestsAreSentToLoginToCommentAndToVote() throws Exception {
        // Guest commenting is disabled in the server's config before start, so the stored config
        // already carries it.
        server.store.getAsJsonObject("app_config").addProperty("comment_allowed_for_guest", "0");
        start(false);
        CommentsActivity comments = open(CommentsActivity.class, "119", "1");
        waitFor(() -> comments.binding.recyclerview.getChildCount() == 1);
        comments.binding.writeNew.performClick();
        // A guest's tap shows a dialog whose login button opens AccountActivity instead of the
        // comment form.
        clickDialogButton(comments.rootConfig.getAppText().getLogin());
        assertEquals(AccountActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        PostActivity post = openDirect("for_direct_poll_present", "poll_id", "1");
        waitFor(() -> find(post.binding.coordinatorRoot, "Travel") != null);
        ((View) find(post.binding.coordinatorRoot, "Travel").getParent().getParent()).performClick();
        clickDialogButton(comments.rootConfig.getAppText().getLogin());
        assertEquals(AccountActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.table("poll_votes").size());
        // Neither action reached the server: no poll vote is stored and only the seeded comment
        // remains.
        assertEquals(1, server.table("comments").size());
    }

    @Test
    public void aWrongCaptchaAnEmptyRequiredFieldAndAFailedUploadSendNothing() throws Exception {
        start(true);
        CommentsActivity comments = open(CommentsActivity.class, "119", "1");
        waitFor(() -> comments.binding.recyclerview.getChildCount() == 1);
        comments.binding.writeNew.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_et)).setText("Reader");
        ((EditText) dialog.findViewById(R.id.comment_et)).setText("A new comment");
        ((EditText) dialog.findViewById(R.id.captcha_et)).setText(String.valueOf(comments.multiplyX * comments.multiplyY + 1));
        dialog.findViewById(R.id.submit_card).performClick();
        settle();
        // A rejected captcha keeps the dialog open with its submit button still visible, and the
        // server has no new comment.
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.submit_card).getVisibility());
        assertEquals(1, server.table("comments").size());

        // the required name, copies, paper and file are left empty
        PostActivity form = openForm("2");
        ViewGroup fields = form.findViewById(R.id.form_fields_root);
        ((View) find(form.binding.coordinatorRoot, "Order").getParent().getParent()).performClick();
        settle();
        assertEquals(0, server.table("form_orders").size());
        assertEquals(View.VISIBLE, find(form.binding.coordinatorRoot, "Order").getVisibility());

        // the upload fails: the picker is ready again and the field keeps no file
        server.stop();
        stopped = true;
        pickFile(form, fields.getChildAt(5), "print.txt");
        waitFor(() -> fields.getChildAt(5).findViewById(R.id.file_wrapper).isEnabled());
        assertEquals("", ((TextView) fields.getChildAt(5).findViewById(R.id.file_val)).getText().toString());
        assertEquals("انتخاب فایل", ((TextView) fields.getChildAt(5).findViewById(R.id.file_text)).getText().toString());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    // Opens a row of the home page's side menu and builds the screen it starts.
    static <T extends Activity> T fromMenu(Class<T> screen, String row) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.binding.actionBar.menuIcon.performClick();
        View item = find(home.binding.navigationView, row);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        return Robolectric.buildActivity(screen, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    // A poll or form opened directly, as the app opens a form to send again.
    PostActivity openDirect(String flag, String key, String id) {
        Intent intent = new Intent(app, PostActivity.class);
        // The flag extra set to "1" marks a direct poll or form; the id goes under the given key.
        intent.putExtra(flag, "1");
        intent.putExtra(key, id);
        return Robolectric.buildActivity(PostActivity.class, intent).setup().get();
    }

    PostActivity openForm(String formId) throws InterruptedException {
        PostActivity form = openDirect("for_direct_form_present", "form_id", formId);
        waitFor(() -> ((ViewGroup) form.findViewById(R.id.form_fields_root)).getChildCount() > 0);
        return form;
    }

    // The user taps a file field and picks a file in the system chooser.
    void pickFile(PostActivity form, View field, String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        // A real file with small contents is written where the app can read it.
        Files.write(file.toPath(), "print me".getBytes());
        field.findViewById(R.id.file_wrapper).performClick();
        // The file field starts the system chooser for a result; the test answers it with
        // RESULT_OK and the file's URI, as a user's pick would.
        Intent chooser = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static void choose(View selectField, String option) {
        pick(selectField.findViewById(R.id.spinner), option);
    }

    static void pick(View spinner, String option) {
        shown(spinner).performClick();
        find(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview), option).performClick();
    }

    // The check box beside a checkbox field's value.
    static CheckBox box(View field, String value) {
        // The check box sits beside the value's text under the same parent.
        return ((View) find(field, value).getParent()).findViewById(R.id.checkbox);
    }

    static View shown(View view) {
        // A view passes only when it is on screen and laid out with a nonzero width and height.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    static void clickDialogButton(String label) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        button.performClick();
        // One idle lets the click's work on the main looper run before the caller checks for the
        // screen it starts.
        ShadowLooper.idleMainLooper();
    }

    static String percentOf(View optionTitle) {
        // The option title's parent row holds the percentage as its third child.
        return ((TextView) ((LinearLayout) optionTitle.getParent()).getChildAt(2)).getText().toString();
    }

    // The first view under root that shows this text.
    static View find(View root, String text) {
        // The match is exact on the whole text; the search runs depth-first and returns the first
        // view found in child order, or null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void settle() throws InterruptedException {
        // Fifteen rounds of 100 ms on the looper plus a 20 ms sleep give background replies time
        // to land when there is no state to wait for, such as when nothing should happen.
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    // Lets the main looper run, and the server's replies come back, until the screen is in the state looked for.
    static void waitFor(BooleanSupplier state) throws InterruptedException {
        // Up to 100 rounds of idling and sleeping, about 12 s in all; if the state is still not
        // reached, the final assertion fails the test.
        for (int i = 0; i < 100 && !state.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(true, state.getAsBoolean());
    }
}
