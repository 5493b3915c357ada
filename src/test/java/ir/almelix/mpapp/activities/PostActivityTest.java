package ir.almelix.mpapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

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

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Post;
import server.StandInServer;
import storage.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Reading a post, opened the way AppUtil.openPost opens it (extra post_id). The online
 * title line goes through the licence check GetPositionById, which the stand-in refuses, so the
 * first (online) open only caches the post; the post is then read from behind the check, from the
 * cached copy the screen shows when offline. Every block of the seed's post 1 renders.
 * The post's other uses (gates, likes, favourites, the quick menu, next and previous) are tried
 * the same way, from behind the check: each post is opened online once, then read offline.
 */
@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {
    /**
     * The network this test starts with; open() puts it back after an earlier open left the screen
     * offline.
     */
    StandInServer server;
    Application app;
    ConnectivityManager connectivity;
    NetworkInfo network;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        // Set before any screen is built, so the server's address is in place when the first
        // screen starts.
        System.setProperty("mpapp.server", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        network = connectivity.getActiveNetworkInfo();
        // the server offers the quick menu's rows and has ad zones set
        JsonObject config = server.store.getAsJsonObject("app_config");
        for (String row : new String[]{"share_posts", "find_in_pages", "add_to_favorite_posts", "jump_to_bottom_top"}) {
            config.addProperty(row, "1");
        }
        config.addProperty("tapsell_interstitial_key", "interstitial-zone");
        config.addProperty("tapsell_rewarded_key", "rewarded-zone");
        // the launcher stores the root config the post screen reads
        Robolectric.buildActivity(SplashScreen.class).setup();
        idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void readsACachedPost() {
        Intent intent = new Intent(app, PostActivity.class).putExtra("post_id", "1");
        // online: the post is cached, then the refused licence check on the title line stops the load
        try {
            Robolectric.buildActivity(PostActivity.class, intent).setup();
            idle();
            // Reached only if the online load got past the licence check, which the refused check
            // should never allow.
            fail("the licence check passed");
        } catch (IndexOutOfBoundsException refused) {
            // GetPositionById answered -1
        }

        // With no active network the screen reads the copy cached by the online open above.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        PostActivity activity = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        idle();

        List<String> texts = new ArrayList<>();
        collectTexts(activity.binding.postContainer, texts);
        // The loading view is hidden only once the cached post has been laid out.
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertTrue(texts.toString(), texts.contains("A sample title"));
        assertTrue(texts.toString(), texts.contains("Plain body text of the sample post."));
        assertTrue(texts.toString(), texts.contains("Sample audio"));
        // a block that fails to render shows "<type> Error: ..." in its place
        assertFalse(texts.toString(), texts.toString().contains(" Error: "));
    }

    @Test
    public void gatedPostsStayClosedUntilTheRightPassword() throws Exception {
        // an under-construction post shows only its notice to a guest
        server.find("posts", "id", "2").addProperty("is_under_construction", 1);
        PostActivity building = open("2");
        waitFor(() -> building.binding.underConstructView.getVisibility() == View.VISIBLE);
        assertEquals(building.appText.getPostIsUnderConstruction(), building.binding.underConstructDescription.getText().toString());
        // No children in the container means no block of the post was rendered.
        assertEquals(0, building.binding.postContainer.getChildCount());

        // a password-protected post: an empty or wrong password keeps it locked
        PostActivity locked = open("3");
        waitFor(() -> locked.binding.passwordView.getVisibility() == View.VISIBLE);
        for (String password : new String[]{"", "wrong-word"}) {
            locked.binding.passwordLayoutPasswordEt.setText(password);
            locked.binding.passwordLayoutSubmitCard.performClick();
            settle();
            assertEquals(View.VISIBLE, locked.binding.passwordView.getVisibility());
            // A refused password empties the field, so each try starts from "".
            assertEquals("", locked.binding.passwordLayoutPasswordEt.getText().toString());
        }
        assertEquals(0, locked.binding.postContainer.getChildCount());
        // the right one opens it and, with "remember" ticked, fills the field next time
        locked.binding.passwordLayoutPasswordEt.setText("secret-word");
        locked.binding.passwordLayoutSubmitCard.performClick();
        waitFor(() -> locked.binding.passwordView.getVisibility() == View.GONE && texts(locked).contains("Plain body text of the sample post."));
        // Built straight after open(), so the network is still null and the remembered password is
        // read offline.
        PostActivity again = Robolectric.buildActivity(PostActivity.class, postIntent("3")).setup().get();
        waitFor(() -> again.binding.passwordView.getVisibility() == View.VISIBLE);
        assertEquals("secret-word", again.binding.passwordLayoutPasswordEt.getText().toString());
        assertEquals(0, again.binding.postContainer.getChildCount());
    }

    @Test
    public void subscriberOnlyAndPaidPostsStayLocked() throws Exception {
        // post 4 needs subscription 1; a guest is offered buy, login, preview and an ad
        server.find("posts", "id", "4").addProperty("openwith_rewarded_ad", 1);
        PostActivity members = open("4");
        waitFor(() -> members.binding.subscribeView.getVisibility() == View.VISIBLE);
        assertEquals(0, members.binding.postContainer.getChildCount());
        members.binding.subscribeLayoutBuyLayout.performClick();
        // nextStarted() takes started screens in order, so each click is matched to the screen it
        // started.
        assertEquals(SubscribesActivity.class.getName(), nextStarted().getComponent().getClassName());
        members.binding.subscribeLayoutLogin.performClick();
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the ad stand-in has no ad: the screen says so and the post stays locked
        members.binding.subscribeLayoutWatchAd.performClick();
        settle();
        assertTrue(dialogTexts().contains(members.appText.getShowPostIsPossibleAfterWatchRewardedAd()));
        // Dismissed so the later checks read the subscribe view, not this dialog.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(View.VISIBLE, members.binding.subscribeView.getVisibility());
        assertEquals(0, members.binding.postContainer.getChildCount());
        members.binding.subscribeLayoutPreview.performClick();
        settle();
        assertEquals(View.VISIBLE, members.binding.previewWarningCard.getVisibility());
        assertTrue(texts(members).contains("Preview of members article"));

        // a single-buy post shows its preview and a buy button that opens the gateway
        JsonObject single = server.find("posts", "id", "2");
        single.addProperty("single_buy", 1);
        single.addProperty("price", 30000);
        PostActivity paid = open("2");
        waitFor(() -> paid.binding.priceLayoutBackground.getVisibility() == View.VISIBLE);
        assertTrue(texts(paid).contains("Preview of second article"));
        assertFalse(texts(paid).contains("Plain body text of the sample post."));
        paid.binding.buyBtnCard.performClick();
        Intent gateway = nextStarted();
        assertEquals(GatewayActivity.class.getName(), gateway.getComponent().getClassName());
        assertEquals("singlepost", gateway.getStringExtra("purchase_type"));
        assertEquals("2", gateway.getStringExtra("type_id"));
        assertEquals("30000", gateway.getStringExtra("single_post_price"));
        // Only the gateway is started; opening it records no purchase.
        assertEquals(0, server.table("purchases").size());
    }

    @Test
    public void adAndQuizGatedPosts() throws Exception {
        // behind an interstitial, the ad stand-in has no ad and the post opens as the code does
        server.find("posts", "id", "2").addProperty("open_with_interstitial_ad", 1);
        PostActivity ad = open("2");
        waitFor(() -> texts(ad).contains("Plain body text of the sample post."));
        // behind a rewarded ad the screen asks for the ad first
        server.find("posts", "id", "2").addProperty("open_with_interstitial_ad", 0);
        server.find("posts", "id", "2").addProperty("openwith_rewarded_ad", 1);
        PostActivity rewarded = open("2");
        settle();
        assertTrue(dialogTexts().contains(rewarded.appText.getShowPostIsPossibleAfterWatchRewardedAd()));
        assertEquals(0, rewarded.binding.postContainer.getChildCount());
        // "Watch ad" asks for the ad; the stand-in has none, so the retry prompt follows, whose "Cancel" closes the post
        Dialog asked = ShadowDialog.getLatestDialog();
        tapDialogButton(rewarded.appText.getWatchAd());
        // A failed ad request alone does not close the post; only "Cancel" does.
        assertFalse(rewarded.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() != asked && dialogTexts().contains(rewarded.appText.getShowPostIsPossibleAfterWatchRewardedAd()));
        tapDialogButton(rewarded.appText.getCancel());
        assertTrue(rewarded.isFinishing());

        // a post that needs a quiz offers the quiz
        JsonObject quizPost = server.find("posts", "id", "7");
        JsonObject quiz = server.table("quizzes").get(0).getAsJsonObject();
        quizPost.addProperty("depend_on_quiz", 1);
        quizPost.addProperty("is_depended_quiz_passed", "server_have_answer_but_no_user_answer_found");
        // A deep copy, so the post holds its own quiz object rather than sharing the one in the
        // quizzes table.
        quizPost.add("depended_quiz_data", quiz.deepCopy());
        PostActivity quizGated = open("7");
        settle();
        assertEquals(0, quizGated.binding.postContainer.getChildCount());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog, quizGated.appText.getGotoDependedQuiz());
        Intent started = nextStarted();
        assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(quiz.get("id").getAsString(), started.getStringExtra("quiz_id"));
    }

    @Test
    public void likesAndFavourites() throws Exception {
        // like, then unlike; the server's count follows
        PostActivity post = open("2");
        waitFor(() -> post.binding.likesLayout.getVisibility() == View.VISIBLE);
        post.binding.likesLayout.performClick();
        // The count goes 3 to 4 on the like and back to 3 on the unlike.
        waitFor(() -> likes("2") == 4);
        post.binding.likesLayout.performClick();
        waitFor(() -> likes("2") == 3);

        // a guest is asked to log in; a user's favourite reaches the server
        post.binding.actionbarIcon.performClick();
        quickMenuRow(post, R.id.m_add_to_fav).performClick();
        settle();
        assertTrue(dialogTexts().contains(post.appText.getYouNeedLoginToAccessThis()));
        tapDialogButton(post.appText.getLogin());
        assertEquals(AccountActivity.class.getName(), nextStarted().getComponent().getClassName());
        signIn();
        JsonObject account = server.table("users").get(0).getAsJsonObject();
        // Favourites are cleared first, so the wait below passes only once the add has reached the
        // server.
        account.remove("favs");
        PostActivity user = open("2");
        // post is set only once the post has loaded, and the quick menu needs it.
        waitFor(() -> user.post != null);
        user.binding.actionbarIcon.performClick();
        quickMenuRow(user, R.id.m_add_to_fav).performClick();
        // Ids are stored as strings, so the match is against "2", not the number 2.
        waitFor(() -> account.has("favs") && account.getAsJsonArray("favs").contains(new com.google.gson.JsonPrimitive("2")));
    }

    @Test
    public void postNotFound() throws Exception {
        // the online open of a post the server does not have shows the 404 text
        PostActivity missing = Robolectric.buildActivity(PostActivity.class, postIntent("99")).setup().get();
        waitFor(() -> missing.binding.errorLayout.getVisibility() == View.VISIBLE);
        assertTrue(dialogTexts().contains(missing.appText.getPostNotFound404Error()));
    }

    @Test
    public void quickMenuSettingsFindShareAndJump() throws Exception {
        // font size, line spacing and dark theme, saved, are kept when the post is reopened
        PostActivity post = open("1");
        post.binding.actionbarIcon.performClick();
        ((SeekBar) quickMenuRow(post, R.id.m_seek)).setProgress(18 - 12);
        ((SeekBar) quickMenuRow(post, R.id.m_line_spacing_seek)).setProgress(12);
        // The settings are saved before the night toggle, so the reopened screen shows both the
        // saved sizes and the theme.
        quickMenuRow(post, R.id.save_settings_card).performClick();
        post.binding.actionbarIcon.performClick();
        ((CompoundButton) quickMenuRow(post, R.id.m_night_toggle)).setChecked(true);
        settle();
        // Built while the network is still null, so the reopened post is read from the cache with
        // the saved settings.
        PostActivity reopened = Robolectric.buildActivity(PostActivity.class, postIntent("1")).setup().get();
        settle();
        assertTrue(reopened.isDarkTheme);
        reopened.binding.actionbarIcon.performClick();
        assertEquals(6, ((SeekBar) quickMenuRow(reopened, R.id.m_seek)).getProgress());
        assertEquals(12, ((SeekBar) quickMenuRow(reopened, R.id.m_line_spacing_seek)).getProgress());
        TextView body = (TextView) find(reopened.binding.postContainer, "Plain body text of the sample post.");
        // Line spacing 12 is applied as 12 dp of extra spacing, compared in pixels with a small
        // float tolerance.
        assertEquals(AppUtil.dpToPx(12), body.getLineSpacingExtra(), 0.01);

        // find counts the matches; next and previous move between them
        quickMenuRow(reopened, R.id.m_findinpage).performClick();
        assertEquals(View.VISIBLE, reopened.binding.findInPageLayout.getVisibility());
        reopened.binding.findInPageEt.setText("sample");
        // The down button is enabled only once the search has found matches.
        waitFor(() -> reopened.binding.findInPageDown.isEnabled());
        String first = reopened.binding.findInPageResult.getText().toString();
        reopened.binding.findInPageDown.performClick();
        settle();
        // Down moves from match 1 to match 2; up goes back to 1 and restores the first result
        // text.
        assertEquals(2, reopened.pageNumber);
        assertFalse(first.equals(reopened.binding.findInPageResult.getText().toString()));
        reopened.binding.findInPageUp.performClick();
        settle();
        assertEquals(1, reopened.pageNumber);
        assertEquals(first, reopened.binding.findInPageResult.getText().toString());

        // jump to the bottom, then back to the top
        ScrollView scroll = reopened.binding.postContainerScrollview;
        reopened.binding.actionbarIcon.performClick();
        quickMenuRow(reopened, R.id.m_godown).performClick();
        // Each round steps the scroll one frame; the bottom is the content height less the view's
        // own height.
        waitFor(() -> {
            scroll.computeScroll();
            return scroll.getScrollY() == scroll.getChildAt(0).getHeight() - scroll.getHeight();
        });
        reopened.binding.actionbarIcon.performClick();
        quickMenuRow(reopened, R.id.m_goup).performClick();
        // the host draws no frames, so the scroll animation is stepped as a frame would step it
        waitFor(() -> {
            scroll.computeScroll();
            return scroll.getScrollY() == 0;
        });

        // share sends the post's title and text
        reopened.binding.actionbarIcon.performClick();
        quickMenuRow(reopened, R.id.m_share).performClick();
        // The share goes through a chooser, which carries the share intent in EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // The text starts with the title and a blank line, then the body.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(reopened.post.getTitle() + "\n\n"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Plain body text of the sample post."));
    }

    @Test
    public void nextAndPreviousPostOfTheList() throws Exception {
        // opened from category 1's list (posts 3, 2, 1, newest first), post 2 offers both neighbours
        JsonObject params = new JsonObject();
        params.addProperty("cat_id", "1");
        // The list comes from the server's own list action, so it has the keys the post screen
        // reads.
        String list = StandInServer.ACTIONS.get("Post/get_list_by_cat").run(server, params).toString();
        PostActivity post = open(postIntent("2").putExtra("from_list", 1).putExtra("list_array", list));
        waitFor(() -> post.binding.jumpToNextLayout.getVisibility() == View.VISIBLE);
        // In the newest-first list 3, 2, 1, the previous post of 2 is 3 and the next is 1.
        assertEquals("Locked article", post.binding.prevPostTitle.getText().toString());
        assertEquals("Every block type", post.binding.nextPostTitle.getText().toString());
        post.binding.nextl.performClick();
        Intent next = nextStarted();
        assertEquals("1", next.getStringExtra("post_id"));
        // the next screen gets the same list, in the keys it reads back
        List<Post> passedOn = Post.fromJsonArray(next.getStringExtra("list_array"));
        // The order of the list is kept when it is passed on.
        assertEquals(Arrays.asList(3, 2, 1), Arrays.asList(passedOn.get(0).getId(), passedOn.get(1).getId(), passedOn.get(2).getId()));
        assertEquals("Locked article", passedOn.get(0).getTitle());
        post.binding.prevl.performClick();
        assertEquals("3", nextStarted().getStringExtra("post_id"));
    }

    // Opens a post the way AppUtil.openPost does: online once (it is cached, then the refused
    // licence check stops the load), then offline from the cached copy, behind the check.
    PostActivity open(String id) throws Exception {
        return open(postIntent(id));
    }

    PostActivity open(Intent intent) throws Exception {
        // The network is put back, since an earlier open() left it null.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);
        try {
            Robolectric.buildActivity(PostActivity.class, intent).setup();
            // Never true, so the loop ends only when the refused check throws; if it does not
            // within 100 rounds, the AssertionError is not caught and the test fails.
            waitFor(() -> false);
        } catch (IndexOutOfBoundsException refused) {
            // GetPositionById answered -1
        }
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        PostActivity activity = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    Intent postIntent(String id) {
        return new Intent(app, PostActivity.class).putExtra("post_id", id);
    }

    // A logged-in user with the config the app loads at its start.
    void signIn() throws Exception {
        // The server accepts the token only once it is in the user's token list.
        server.table("users").get(0).getAsJsonObject().getAsJsonArray("tokens").add("token-1");
        JsonObject params = new JsonObject();
        params.addProperty("user_id", "token-1");
        SessionManager session = new SessionManager(app);
        session.saveUserJson("token-1");
        // The root config is the one the server returns for this token, as for a logged-in user.
        session.dbHelper.saveRootConfig(StandInServer.ACTIONS.get("AppConfig/get").run(server, params).toString());
    }

    int likes(String id) {
        return server.find("posts", "id", id).get("like_counter").getAsInt();
    }

    Intent nextStarted() {
        // Each call takes the started intent off the queue, so two calls never return the same
        // one.
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertTrue("nothing was started", intent != null);
        return intent;
    }

    static View quickMenuRow(PostActivity activity, int id) {
        // The quick menu rows live in the dialog the quick menu opens, not in the activity's
        // layout.
        return activity.loadingDialog.findViewById(id);
    }

    static List<String> texts(PostActivity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.binding.postContainer, texts);
        return texts;
    }

    static String dialogTexts() {
        List<String> texts = new ArrayList<>();
        collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts.toString();
    }

    // Taps the button of the latest dialog that shows this label, checking it is shown.
    public static void tapDialogButton(String label) {
        // The looper is run first, so a dialog posted to it is shown before it is looked up.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), label);
        // A width above zero means the button was laid out, not only added.
        assertTrue(label + " is not shown", dialog.isShowing() && button != null && button.isShown() && button.getWidth() > 0);
        button.performClick();
        settle();
    }

    static void click(View root, String text) {
        // The text may sit inside the view that holds the click listener, so the search walks up
        // the parents to the first one that has one.
        for (View view = find(root, text); view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.hasOnClickListeners()) {
                view.performClick();
                return;
            }
        }
        fail("nothing to click shows " + text);
    }

    static View find(View root, String text) {
        // Only a whole-text match counts, not a part of the text.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void settle() {
        // About 800 ms of looper time and 160 ms of real time, for work that needs no condition to
        // wait for.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            sleep(20);
        }
    }

    // Lets the main looper run, and the server's replies come back, until the state is reached.
    static void waitFor(BooleanSupplier state) {
        // At most 100 rounds: 10 s of looper time and about 5 s of real time.
        for (int i = 0; i < 100 && !state.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // real time too, for the server's replies
            sleep(50);
        }
        // Checked once more so a state never reached fails the test.
        assertTrue(state.getAsBoolean());
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    static void idle() {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    static void collectTexts(View view, List<String> texts) {
        // Hidden or gone views and everything under them are left out, so only what is shown is
        // counted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
