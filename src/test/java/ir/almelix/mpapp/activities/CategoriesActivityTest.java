/*
 * Exercises the app's list screens under Robolectric against a StandInServer started fresh for
 * each test: categories, search, discount and purchased lists, a subscription's posts and
 * favourites. loadConfig stores a user or a guest with the config the server returns, and must run
 * before open. open reads that config to pass the screen's intent pair to IntentLauncher from one
 * host activity, reused by later opens in the same test. The tests edit server rows first to set
 * up each case. After that they pump the looper with waitFor or click, or send touch events with
 * dragUpTo and pull, and judge the screen by the visible texts collected from its view tree.
 */
package ir.almelix.mpapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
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

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.RootConfig;
import server.StandInServer;
import storage.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Categories, opening a post from a list, search, discount lists, purchased posts, a subscription's posts and
 * favourites, each opened the way the app opens it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest {
    /**
     * Started on a fresh port for each test; tests edit its rows in place through find and table
     * before opening screens.
     */
    StandInServer server;
    Application app;
    /**
     * Null until the first loadConfig, which is why stopServer checks it.
     */
    SessionManager session;
    /**
     * Created by the first open and reused as the starting screen for every later open in the same
     * test.
     */
    AppCompatActivity host;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        // Publishes the chosen address as the mpapp.server property before any screen is built.
        System.setProperty("mpapp.server", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        // A test that fails before loadConfig has no session to close.
        if (session != null) session.close();
        server.stop();
    }

    /** A category opened through IntentLauncher (type "100") lists its posts from the server. */
    @Test
    public void categoryListsItsPosts() throws Exception {
        // A guest config is enough for public categories.
        loadConfig(null);
        CategoriesActivity activity = open(CategoriesActivity.class, "100", "1");
        waitFor(() -> texts(activity).contains("Second article"));

        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Every block type"));
        assertTrue(texts.toString(), texts.contains("Second article"));
        // The members-only post is not listed in category 1 for a guest.
        assertTrue(texts.toString(), !texts.contains("Members article"));
    }

    /** A subcategory opens under the breadcrumb with its posts in the category's order; a tap opens one. */
    @Test
    public void subcategoryShowsBreadcrumbSortedPostsAndOpensThem() throws Exception {
        // Category 4 is set to list its posts oldest first, and posts 5 and 6 are moved into it.
        server.find("categories", "id", "4").addProperty("subitems_order", "oldest");
        server.find("posts", "id", "5").addProperty("cat_id", 4);
        server.find("posts", "id", "6").addProperty("cat_id", 4);
        loadConfig(null);
        // Category 3 holds Mugs as a subcategory tile; the wait ends when that tile's text is
        // shown.
        CategoriesActivity activity = open(CategoriesActivity.class, "100", "3");
        waitFor(() -> texts(activity).contains("Mugs"));
        // the shop holds only the subcategory's tile: drawn with its room, no spinner left
        assertTrue(onScreen(find(activity.getWindow().getDecorView(), "Mugs and cups")));
        assertFalse(activity.views.loadingView.isShown());

        click(activity, "Mugs");
        waitFor(() -> texts(activity).contains("Red mug"));
        // Opening the subcategory adds a second breadcrumb entry.
        assertEquals(2, activity.views.breadcrumb.getChildCount());
        List<String> texts = texts(activity);
        // Positions in the collected texts follow layout order, so Red mug coming first shows the
        // category's order was applied.
        assertTrue(texts.toString(), texts.indexOf("Red mug") < texts.indexOf("Recipe e-book"));

        click(activity, "Red mug");
        // A product post opens PhysicalProductActivity with its id as post_id.
        Intent product = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PhysicalProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("5", product.getStringExtra("post_id"));

        // Back returns to the parent's tiles and drops the breadcrumb to one entry.
        activity.onBackPressed();
        waitFor(() -> texts(activity).contains("Mugs"));
        assertEquals(1, activity.views.breadcrumb.getChildCount());

        // A second screen on category 1, where an article opens PostActivity instead.
        CategoriesActivity articles = open(CategoriesActivity.class, "100", "1");
        waitFor(() -> texts(articles).contains("Second article"));
        click(articles, "Second article");
        Intent post = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("2", post.getStringExtra("post_id"));
    }

    /** Offline: a category seen before shows its cached posts; one never seen tells there is no connection. */
    @Test
    public void offlineCategoryShowsTheCachedCopy() throws Exception {
        loadConfig(null);
        // The first visit lets the app keep category 1's posts before the server is stopped.
        CategoriesActivity online = open(CategoriesActivity.class, "100", "1");
        waitFor(() -> texts(online).contains("Second article"));
        server.stop();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network a new screen of category 1 is expected to show the kept posts.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        CategoriesActivity offline = open(CategoriesActivity.class, "100", "1");
        waitFor(() -> texts(offline).contains("Second article"));
        assertTrue(texts(offline).contains("Every block type"));

        // Category 2 was never loaded, so only the no-connection dialog with the config's error
        // text is expected and none of its posts.
        CategoriesActivity unseen = open(CategoriesActivity.class, "100", "2");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogTexts().contains(session.getRootConfig().getAppText().getErrorNoInternet()));
        assertFalse(texts(unseen).contains("Members article"));
    }

    /** Search: titles and contents within a category; a category result opens the category; the rules on the text. */
    @Test
    public void searchByTitleAndContentWithinACategory() throws Exception {
        // Set on the server's app_config before loadConfig, so the stored config turns on the
        // switch between title and content search.
        server.store.getAsJsonObject("app_config").addProperty("search_switch_between_titles_contents", "1");
        loadConfig(null);
        SearchActivity search = open(SearchActivity.class, "106", "1");
        // nativeStringParser being set marks the screen as ready for input.
        waitFor(() -> search.nativeStringParser != null);

        // empty and too short texts never reach the server
        search.binding.searchEt.setText("  ");
        // Spaces only count as too short: the screen shows the at-least-3-chars text and
        // searchStarted stays false.
        search.binding.goIcon.performClick();
        assertTrue(texts(search).contains(search.appText.getEnterAtLeast3Chars()));
        assertFalse(search.searchStarted);

        search.binding.searchEt.setText("article");
        search.binding.goIcon.performClick();
        // A search within category 1 for "article" lists the public articles but not the
        // members-only one.
        waitFor(() -> texts(search).contains("Second article"));
        assertTrue(texts(search).contains("Locked article"));
        assertFalse(texts(search).contains("Members article"));
        // the results take the screen, and the user drags the list up to a result below them
        assertTrue(onScreen(find(search.getWindow().getDecorView(), "Locked article")));
        // Locked article is in view while Second article is in the tree but below the window, so
        // the list is dragged up to reach it.
        assertFalse(onScreen(find(search.getWindow().getDecorView(), "Second article")));
        dragUpTo(search, "Second article");
        click(search, "Second article");
        assertEquals("2", Shadows.shadowOf(app).getNextStartedActivity().getStringExtra("post_id"));

        // a title search with no result shows the nothing-found view
        search.binding.searchEt.setText("sample title");
        // A title search for text found only in a post's contents shows the nothing-found view.
        search.binding.goIcon.performClick();
        waitFor(() -> search.binding.nothingFoundView.getVisibility() == View.VISIBLE);
        assertTrue(texts(search).contains(search.appText.getNothingFoundForYourSearch()));

        // the same text is found in the contents
        search.binding.searchInContents.performClick();
        // Switching to contents repeats the search and finds the post holding the text, and no
        // longer lists Second article.
        waitFor(() -> texts(search).contains("Every block type"));
        assertFalse(texts(search).contains("Second article"));

        // the clear icon empties the query box and hides the results
        assertTrue(search.binding.cleanUpSearch.isShown());
        // The clear icon empties the query box and removes the results from the visible texts.
        search.binding.cleanUpSearch.performClick();
        assertEquals("", search.binding.searchEt.getText().toString());
        assertFalse(texts(search).contains("Every block type"));

        // everywhere, a category matches and opens as a category
        SearchActivity everywhere = open(SearchActivity.class, "106", "");
        // Empty data opens search without a category, where categories can match too.
        waitFor(() -> everywhere.nativeStringParser != null);
        everywhere.binding.searchEt.setText("Mug");
        everywhere.binding.goIcon.performClick();
        waitFor(() -> texts(everywhere).contains("Mugs"));
        click(everywhere, "Mugs");
        Intent category = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(CategoriesActivity.class.getName(), category.getComponent().getClassName());
        // The category result opens CategoriesActivity with cat_id "4".
        assertEquals("4", category.getStringExtra("cat_id"));
    }

    /** The discount list shows every discounted post; one with a deadline counts down to it. */
    @Test
    public void discountListShowsCountdowns() throws Exception {
        JsonObject mug = server.find("posts", "id", "5");
        mug.addProperty("pp_is_amazing_discount", 2);
        // The deadline is now plus 3 hours and 60 seconds, written with Locale.US so the digits
        // are plain; a few seconds later the countdown still reads 03 hours and 00 or 01 minutes,
        // hence the "03 : 0" prefix.
        mug.addProperty("pp_amazing_discount_deadline", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() + 3 * 3600_000L + 60_000L)));
        loadConfig(null);
        PostListByTypeActivity list = open(PostListByTypeActivity.class, "122", "amazing_discount");
        waitFor(() -> texts(list).contains("Red mug"));
        assertTrue(texts(list).contains("Recipe e-book"));
        assertFalse(texts(list).contains("Second article"));
        String countdown = null;
        // The countdown is the last visible text with three parts joined by " : ".
        for (String text : texts(list)) if (text.matches(".+ : .+ : .+")) countdown = text;
        assertTrue(texts(list).toString(), countdown != null && countdown.startsWith(AppUtil.localizeNumbers(list.appConfig, "03 : 0")));
        // and it ticks
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(texts(list).contains(countdown));
        click(list, "Red mug");
        assertEquals(PhysicalProductActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The time-limited list holds the mug, which has a deadline, and not the e-book.
        PostListByTypeActivity timed = open(PostListByTypeActivity.class, "122", "amazing_discount_time_limit");
        waitFor(() -> texts(timed).contains("Red mug"));
        assertFalse(texts(timed).contains("Recipe e-book"));
    }

    /** Purchases list only what is paid; guests are sent to login. */
    @Test
    public void purchasedListsHoldOnlyPaidPurchases() throws Exception {
        loadConfig(null);
        // A guest opening the purchased list gets the login dialog; its login text leads to
        // AccountActivity.
        PostListByTypeActivity guest = open(PostListByTypeActivity.class, "122", "list_purchased_single_post");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickDialog(guest.appText.getLogin());
        assertEquals(AccountActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        loadConfig("token-1");
        // A pending purchase alone leaves the list empty.
        server.table("purchases").add(purchase("3", "singlepost", "pending"));
        PostListByTypeActivity unpaid = open(PostListByTypeActivity.class, "122", "list_purchased_single_post");
        waitFor(() -> unpaid.binding.nothingFoundView.getVisibility() == View.VISIBLE);
        assertFalse(texts(unpaid).contains("Locked article"));

        server.table("purchases").add(purchase("4", "singlepost", "paid"));
        server.table("purchases").add(purchase("6", "product", "paid"));
        // Only the paid single post is listed, and the paid product shows in the virtual products
        // list instead.
        PostListByTypeActivity paid = open(PostListByTypeActivity.class, "122", "list_purchased_single_post");
        waitFor(() -> texts(paid).contains("Members article"));
        assertFalse(texts(paid).contains("Locked article"));
        PostListByTypeActivity virtual = open(PostListByTypeActivity.class, "122", "list_purchased_virtual_products");
        waitFor(() -> texts(virtual).contains("Recipe e-book"));
        assertFalse(texts(virtual).contains("Members article"));
    }

    /** A subscription's posts, under its name. */
    @Test
    public void subscriptionListsItsPosts() throws Exception {
        loadConfig(null);
        PostListByTypeActivity list = open(PostListByTypeActivity.class, "137", "1");
        waitFor(() -> texts(list).contains("Members article"));
        assertFalse(texts(list).contains("Second article"));
        // The title names the subscription the data id points at.
        assertEquals("All posts attached to Monthly", list.binding.actionbarTitle.getText().toString());
    }

    /** Favourite posts and products; a pull refreshes the list; guests are sent to login. */
    @Test
    public void favouritesListAndRefresh() throws Exception {
        loadConfig(null);
        FavoriteActivity guest = open(FavoriteActivity.class, "113", "");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickDialog(guest.appText.getLogin());
        assertEquals(AccountActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        loadConfig("token-1");
        FavoriteActivity posts = open(FavoriteActivity.class, "113", "");
        waitFor(() -> texts(posts).contains("Second article"));
        // User 1's favs row is edited directly, and a pull on the swipe layout makes the list
        // reload it.
        JsonArray favs = server.find("users", "id", "1").getAsJsonArray("favs");
        favs.add("3");
        favs.add("5");
        pull(posts.views.swipeLayout);
        waitFor(() -> texts(posts).contains("Locked article"));
        // The favourite product is not in the posts list; it shows when the same screen is opened
        // with data "1".
        assertFalse(texts(posts).contains("Red mug"));
        click(posts, "Locked article");
        assertEquals("3", Shadows.shadowOf(app).getNextStartedActivity().getStringExtra("post_id"));

        FavoriteActivity products = open(FavoriteActivity.class, "113", "1");
        waitFor(() -> texts(products).contains("Red mug"));
        assertFalse(texts(products).contains("Second article"));
    }

    /** Job 35: a pull that finds no favourites leaves the list ready for the next pull. */
    @Test
    public void favouritesRefreshAgainAfterAnEmptyList() throws Exception {
        loadConfig("token-1");
        FavoriteActivity posts = open(FavoriteActivity.class, "113", "");
        waitFor(() -> texts(posts).contains("Second article"));
        JsonArray favs = server.find("users", "id", "1").getAsJsonArray("favs");
        // Removing the first favourite is expected to leave none, so the pull ends on the
        // nothing-found view.
        favs.remove(0);
        pull(posts.views.swipeLayout);
        waitFor(() -> posts.views.nothingFoundView.isShown());
        favs.add("3");
        // The second pull must load again after the empty result and show the re-added post.
        pull(posts.views.swipeLayout);
        waitFor(() -> texts(posts).contains("Locked article"));
    }

    // A user (logged in with the token, or a guest for null) with the config the start screen stores from AppConfig/get.
    void loadConfig(String token) throws Exception {
        // One session is shared by every call in a test; each non-null token is added again to
        // user 1's tokens, so calling twice with the same token gives it twice.
        if (session == null) session = new SessionManager(app);
        if (token != null) server.find("users", "id", "1").getAsJsonArray("tokens").add(token);
        // A guest is stored as an empty user token and the config is fetched with an empty
        // user_id.
        session.saveUserJson(token == null ? "" : token);
        JsonObject params = new JsonObject();
        params.addProperty("user_id", token == null ? "" : token);
        session.dbHelper.saveRootConfig(StandInServer.ACTIONS.get("AppConfig/get").run(server, params).toString());
    }

    JsonObject purchase(String postId, String type, String status) {
        JsonObject o = new JsonObject();
        // Ids run 1, 2, 3 in the order rows are built, since each row is expected to be added
        // right after it is built.
        o.addProperty("id", server.table("purchases").size() + 1);
        o.addProperty("user_id", "1");
        o.addProperty("type_id", postId);
        o.addProperty("purchase_type", type);
        o.addProperty("status", status);
        return o;
    }

    // Opens the screen the way the app does: the server's intent pair through IntentLauncher, from a host screen.
    <T extends Activity> T open(Class<T> screen, String type, String data) throws Exception {
        // Reading the config here makes open fail if loadConfig has not run.
        RootConfig rootConfig = session.getRootConfig();
        if (host == null) host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new IntentLauncher(host.getWindow().getDecorView(), host, session, rootConfig).launch(type, data);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        // The intent pair must lead to the expected screen class; the intent is taken off the
        // queue so later checks see only newer ones.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // Lets the main looper run, and the server's replies come back, until the screen is in the state looked for.
    static void waitFor(BooleanSupplier state) throws InterruptedException {
        // Up to 100 rounds of 100 ms looper time and 20 ms real sleep, ending as soon as the state
        // holds.
        for (int i = 0; i < 100 && !state.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The state is checked once more, so a state reached on the last round still passes.
        assertTrue(state.getAsBoolean());
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with all its children, but views scrolled out of
        // the window are still collected; onScreen covers that case.
        if (view.getVisibility() != View.VISIBLE) return;
        // Texts are gathered depth-first in child order, so indexOf in the list compares positions
        // in the layout.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    // The user's tap on the shown text: the nearest view around it that listens for clicks.
    static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        // Fails with the text as its message when nothing shown with that text was found.
        assertTrue(text, view != null);
        view.performClick();
        // Half a second of looper time lets the click's work and any started screen go through.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    static void clickDialog(String text) {
        // Works on the newest dialog Robolectric has recorded, which tests first wait for.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    static View find(View view, String text) {
        // Unlike ShopTest.find, only visible views and their visible children are searched.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // Drawn on the screen with a size, not only in the view tree.
    static boolean onScreen(View view) {
        // isShown needs the view and its ancestors visible, and getGlobalVisibleRect is true only
        // when part of the view lies inside the window.
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    // A finger dragging the screen's list up, a third of the screen at a time, until the text shows.
    static void dragUpTo(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // On a screen 1,200 px tall each drag runs from 800 to 400 at the horizontal middle, in
        // four moves of 100 px, 20 ms apart.
        float x = root.getWidth() / 2f, from = root.getHeight() * 2 / 3f, to = root.getHeight() / 3f;
        // At most ten drags, stopping as soon as the text is drawn inside the window.
        for (int i = 0; i < 10 && !onScreen(find(root, text)); i++) {
            long now = SystemClock.uptimeMillis();
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int step = 1; step <= 4; step++) {
                activity.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 4, 0));
            }
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, to, 0));
        }
        assertTrue(text, onScreen(find(root, text)));
    }

    // A finger pulling the list down from its top.
    static void pull(View list) {
        // Sent to the list itself, so the coordinates are the list's own: down near its top at y
        // 10, moves to 200 and 400 within 100 ms, then up at 400.
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, 400, 0));
    }
}
