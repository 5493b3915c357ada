/*
 * Drives the app's start path under Robolectric against a local test server whose JSON store the
 * tests edit. The splash loads config, then opens home and on a first run the intro, and the tests
 * check home, the drawer, intent types, push taps and the exit prompt. setUp starts the server and
 * points the app at it through the mpapp.server system property before any screen opens, and
 * tearDown stops it. Helpers open and idle a screen, drain started intents, walk the view tree for
 * shown texts, clickable rows and background colours, and read texts and the token through
 * SessionManager.
 */
package ir.almelix.mpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.activities.CategoriesActivity;
import ir.almelix.mpapp.activities.IntroActivity;
import ir.almelix.mpapp.activities.MainActivity;
import ir.almelix.mpapp.activities.MessagesActivity;
import ir.almelix.mpapp.activities.SplashScreen;
import ir.almelix.mpapp.activities.ActiveSessionsActivity;
import ir.almelix.mpapp.activities.CartActivity;
import ir.almelix.mpapp.activities.FavoriteActivity;
import ir.almelix.mpapp.activities.PhysicalProductActivity;
import ir.almelix.mpapp.activities.PostActivity;
import ir.almelix.mpapp.activities.PostListByTypeActivity;
import ir.almelix.mpapp.activities.SearchActivity;
import ir.almelix.mpapp.activities.SettingsActivity;
import ir.almelix.mpapp.activities.TicketsActivity;
import ir.almelix.mpapp.activities.WebViewActivity;
import ir.almelix.mpapp.libraries.AlmeLixFcmService;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.AppText;
import server.StandInServer;
import storage.SessionManager;
import storage.ThemePrefs;

/** The start from the splash, the intro and the home screen, push and update. */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {
    /**
     * Replaced in configLoadFailingShowsErrorAndRetryWorks, so tearDown stops whichever server is
     * current.
     */
    StandInServer server;
    App app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        // Set before any activity is built, since the app's requests go to this base URL; a later
        // restart on the same port keeps it valid.
        System.setProperty("mpapp.server", server.baseUrl());
        // The cast means the application is an App; started activities are recorded on its shadow,
        // which started() drains.
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // lets the screen's requests come back and its timers run
    static void idle() throws InterruptedException {
        // Thirty rounds of 100 ms main-looper time plus a 20 ms real sleep each give about 3 s of
        // simulated time and 600 ms of real time, so replies from other threads can post back and
        // delayed timers fire.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    <T extends Activity> T open(Class<T> type) throws InterruptedException {
        // setup() runs create, start and resume and makes the window visible, so views exist
        // before idle() lets the screen's requests finish.
        T activity = Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
        idle();
        return activity;
    }

    // the screens started since the last call, first to last
    List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Robolectric hands back the newest started intent first, so each is inserted at index
            // 0 to restore launch order. For example, a splash that starts home then intro yields
            // [Main, Intro]. Draining also empties the queue, which is why some tests call
            // started() only to discard earlier launches.
            names.add(0, intent.getComponent().getClassName());
        }
        return names;
    }

    static List<String> names(Class<?>... types) {
        List<String> names = new ArrayList<>();
        for (Class<?> type : types) {
            names.add(type.getName());
        }
        return names;
    }

    // starts the app from its launcher and goes on to the home screen it opens
    MainActivity startToHome() throws InterruptedException {
        open(SplashScreen.class);
        // Index 0 is the first launch, so this holds whether or not the intro is started after
        // home.
        assertEquals(MainActivity.class.getName(), started().get(0));
        // A fresh home is built from a plain intent, so no extras the splash set are carried over.
        return open(MainActivity.class);
    }

    AppText texts() {
        // Each helper opens its own SessionManager and closes it after one read, so it sees what
        // the screens stored and no handle stays open.
        SessionManager session = new SessionManager(app);
        AppText texts = session.getRootConfig().getAppText();
        session.close();
        return texts;
    }

    String token() {
        SessionManager session = new SessionManager(app);
        // The user id is read as the token; the forced-logout test expects an empty string once it
        // is cleared.
        String token = session.getUserId();
        session.close();
        return token;
    }

    static List<String> shown(View view, List<String> texts) {
        // A view that is not VISIBLE hides all of its descendants too; only non-empty texts are
        // collected, in depth-first order.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    shown(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
        return texts;
    }

    static List<String> shown(Activity activity) {
        return shown(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    // clicks the shown text, or the row holding it
    static void click(View root, String text) {
        // An absent text makes find return null and the next line throw, which fails the calling
        // test.
        View view = find(root, text);
        // Climbs from the matching TextView to the first ancestor that has a click listener, so a
        // text inside a clickable row still clicks the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches on exact string equality and returns the first visible match in depth-first
        // order; a duplicate text later in the tree is never reached.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // The colour drawn behind a view: the nearest card or plain background around it.
    static int behind(View view) {
        // The loop ends only at a view whose background is a GradientDrawable or a ColorDrawable,
        // walking up through parents until one is found.
        for (View v = view; ; v = (View) v.getParent()) {
            // A card's GradientDrawable returns a ColorStateList, and its default colour is taken
            // as the fill.
            if (v.getBackground() instanceof GradientDrawable) return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
            if (v.getBackground() instanceof ColorDrawable) return ((ColorDrawable) v.getBackground()).getColor();
        }
    }

    static View dialog() {
        // Only the most recently shown dialog is read, and it must still be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void startLoadsConfigToHome_forcedLogoutClearsToken_fatalConfigErrorClosesApp() throws Exception {
        // a token the server no longer knows
        SessionManager session = new SessionManager(app);
        session.saveUserJson("token-of-a-removed-session");
        session.close();
        SplashScreen splash = open(SplashScreen.class);
        // Home is launched before the intro on a first run, and the splash finishes after starting
        // both.
        assertEquals(names(MainActivity.class, IntroActivity.class), started());
        assertTrue(splash.isFinishing());
        // The splash is expected to clear the stale token during the start.
        assertEquals("", token());
        // The ok label stored in the root config matches the server's app_text, showing that the
        // config reply was saved.
        assertEquals(server.store.getAsJsonObject("app_text").get("ok").getAsString(), texts().getOk());

        // the server answers 26409: the app says so and closes
        server.store.remove("app_config");
        // With app_config removed, no screen is started, and only the dialog's ok button ends the
        // splash.
        SplashScreen again = open(SplashScreen.class);
        assertEquals(names(), started());
        click(dialog(), texts().getOk());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aPanelWithoutSettingsIsReportedOnTheFirstStartAndClosesTheApp() throws Exception {
        // A JsonNull app_config replaces the existing entry, as distinct from removing it, and is
        // reported with the panel message instead.
        server.store.add("app_config", JsonNull.INSTANCE);
        SplashScreen splash = open(SplashScreen.class);
        assertEquals(names(), started());
        // The dialog's decor view is walked directly, because shown(Activity) reads the activity's
        // window and not the dialog's.
        assertTrue(shown(dialog(), new ArrayList<>()).contains("panel is deprecated please update panel first"));
        click(dialog(), texts().getOk());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void configLoadFailingShowsErrorAndRetryWorks() throws Exception {
        // The port is kept so that the restarted server answers at the base URL already stored in
        // the system property.
        int port = server.port;
        server.stop();
        SplashScreen splash = open(SplashScreen.class);
        assertEquals(View.VISIBLE, splash.binding.errorText.getVisibility());
        assertEquals(View.VISIBLE, splash.binding.retry.getVisibility());
        assertEquals(names(), started());

        server = StandInServer.start(port);
        // Retry runs the config load again on the same splash instance, without rebuilding it.
        splash.binding.retry.performClick();
        idle();
        assertEquals(MainActivity.class.getName(), started().get(0));
    }

    @Test
    public void introShowsOnFirstRunOnly() throws Exception {
        open(SplashScreen.class);
        assertEquals(names(MainActivity.class, IntroActivity.class), started());
        IntroActivity intro = open(IntroActivity.class);
        assertTrue(shown(intro).contains("Read, shop and learn"));
        click(intro.getWindow().getDecorView(), texts().getSkip());
        assertTrue(intro.isFinishing());

        open(SplashScreen.class);
        // On a second start only home is launched, so skipping the intro records the first run as
        // done.
        assertEquals(names(MainActivity.class), started());
    }

    @Test
    public void homeShowsBlocksAndRefreshesFromServer() throws Exception {
        MainActivity main = startToHome();
        List<String> texts = shown(main);
        assertTrue(texts.contains("Latest articles"));
        assertTrue(texts.contains("Read, shop and learn in one place."));
        // the line of posts comes from the server's category 1
        assertTrue(texts.contains("Second article"));
        // Red mug must not appear, so items outside the block's category are not mixed into the
        // line.
        assertFalse(texts.contains("Red mug"));

        // a block button opens its screen
        started();
        click(main.getWindow().getDecorView(), "All categories");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CategoriesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("cat_id"));

        // the server's home changes; a pull to refresh shows the new one
        JsonObject title = server.store.getAsJsonArray("home_data").get(0).getAsJsonObject().getAsJsonObject("title");
        title.addProperty("title_data", "Fresh articles");
        View content = main.binding.content.swipeRefreshLayout;
        long t = android.os.SystemClock.uptimeMillis();
        // Down, move and up share one timestamp; the drag from y 10 to y 400 is what the swipe
        // layout reads as a pull.
        content.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        content.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 10, 400, 0));
        content.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, 400, 0));
        idle();
        assertTrue(shown(main).contains("Fresh articles"));

        // the home button shows home again too
        title.addProperty("title_data", "Newest articles");
        // Only the screen after the second press is asserted, so the check holds whether or not
        // the first press alone reloads home.
        main.binding.homeBinding.homeButton.performClick();
        idle();
        main.binding.homeBinding.homeButton.performClick();
        idle();
        assertTrue(shown(main).contains("Newest articles"));
    }

    @Test
    public void homeAudioPausesOnASecondPressAfterAnotherTrackEnded() throws Exception {
        for (String title : new String[] {"First track", "Second track"}) {
            // Each track is appended as a home block parsed from lenient JSON with unquoted keys
            // and single quotes, which Gson's parseString accepts; every field is a string,
            // margins and radius included.
            server.store.getAsJsonArray("home_data").add(com.google.gson.JsonParser.parseString("{audio: {audio_url: 'http://127.0.0.1/media/sample.mp3', title: '"
                    + title + "', color: '#3F51B5', background_color: '#FFFFFF', text_color: '#212121', radius: '8', sticky: '0', margin: '8', margin_bottom: '8', visible_for: 'all'}}"));
        }
        MainActivity main = startToHome();
        // the first track plays to its end
        main.voicePlayers.get(0).viewHolder.playpause.performClick();
        idle();
        com.google.android.exoplayer2.c0_2 first = main.audioPlayers.get(0);
        // Sets the first player's state field to 4 and passes the same value to H on each listener
        // in l.listeners, so the screen's listeners see the change without real playback.
        first.state = 4;
        for (com.google.android.exoplayer2.w_2.c_2 listener : first.l.listeners) listener.H(4);
        // the second track is started, then paused
        View second = main.voicePlayers.get(1).viewHolder.playpause;
        // isShown requires the button and all of its ancestors to be visible.
        assertTrue(second.isShown());
        second.performClick();
        // The two clicks run with no idle between them: the first starts the second player and the
        // second pauses it.
        assertTrue(main.audioPlayers.get(1).isPlaying());
        second.performClick();
        assertFalse(main.audioPlayers.get(1).isPlaying());
    }

    @Test
    public void drawerAndBottomBarOpenTheirScreens_loginOpensAccount() throws Exception {
        MainActivity main = startToHome();
        View root = main.getWindow().getDecorView();
        // Opens the drawer from its icon; the drawer item is then found by its shown text.
        main.binding.actionBar.menuIcon.performClick();
        started();
        click(root, "Messages");
        assertEquals(names(MessagesActivity.class), started());
        // Picking the item hides the navigation view again.
        assertEquals(View.GONE, main.binding.navigationView.getVisibility());

        click(root, "Shop");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CategoriesActivity.class.getName(), intent.getComponent().getClassName());
        // Shop passes category 3, unlike the home block's category 1.
        assertEquals("3", intent.getStringExtra("cat_id"));

        // The drawer is opened again because picking Messages closed it.
        main.binding.actionBar.menuIcon.performClick();
        click(root, texts().getLoginOrSignup());
        assertEquals(names(AccountActivity.class), started());
    }

    @Test
    public void darkThemeToggleAndExit() throws Exception {
        MainActivity main = startToHome();
        // The flag is read from a fresh ThemePrefs before and after the toggle, so the test holds
        // whichever theme the run starts in, and the click must store the flip.
        boolean dark = new ThemePrefs(app).isDarkTheme();
        main.binding.actionBar.themeToggle.performClick();
        assertEquals(!dark, new ThemePrefs(app).isDarkTheme());

        // A new home is opened so its layout is built under the toggled theme.
        MainActivity home = open(MainActivity.class);
        // a line's card keeps its price, and the form its title, readable in the dark theme
        for (String text : new String[]{"Free", "Contact form"}) {
            TextView shown = (TextView) find(home.getWindow().getDecorView(), text);
            // Only the RGB bits are compared and alpha is dropped; for example, 0xFF212121 on
            // 0x80212121 gives 0x212121 on both sides and fails.
            assertNotEquals(text, behind(shown) & 0xFFFFFF, shown.getCurrentTextColor() & 0xFFFFFF);
        }
        // Back on home raises the exit dialog, and only its exit button finishes the screen.
        home.onBackPressed();
        click(dialog(), texts().getExit());
        assertTrue(home.isFinishing());
    }

    @Test
    public void messagesReadStayReadAfterRestart() throws Exception {
        MainActivity main = startToHome();
        // the action bar's messages option counts the unread message
        assertEquals(View.VISIBLE, main.binding.actionBar.actionBarOptionBubble.getVisibility());
        started();
        // Earlier launches were drained just before, so the option's launch is the only one read.
        main.binding.actionBar.actionBarOption.performClick();
        assertEquals(names(MessagesActivity.class), started());
        // The screen is opened directly; the later restart then shows that viewing it recorded the
        // read state.
        MessagesActivity messages = open(MessagesActivity.class);
        assertTrue(shown(messages).contains("Thanks for installing the app"));
        messages.finish();

        // a new start still counts it read
        main = startToHome();
        // A bubble that is gone means the read state survived a fresh splash and home.
        assertEquals(View.GONE, main.binding.actionBar.actionBarOptionBubble.getVisibility());
    }

    @Test
    public void intentTypesOpenTheirScreens() throws Exception {
        MainActivity main = startToHome();
        // Each row holds the intent type, the intent data, the expected screen, the extra key or
        // null, and the expected value. Type 113 appears twice to cover empty and non-empty data,
        // and type 118 sets force to 1 from empty data.
        Object[][] table = {
                {"100", "1", CategoriesActivity.class, "cat_id", "1"},
                {"101", "2", PostActivity.class, "post_id", "2"},
                {"102", "http://example.org/", WebViewActivity.class, "url", "http://example.org/"},
                {"105", "", AccountActivity.class, null, null},
                {"106", "3", SearchActivity.class, "cat_id", "3"},
                {"107", "", MessagesActivity.class, null, null},
                {"108", "", SettingsActivity.class, null, null},
                {"110", "", TicketsActivity.class, null, null},
                {"113", "", FavoriteActivity.class, null, null},
                {"113", "1", FavoriteActivity.class, "for_products", "1"},
                {"118", "", ActiveSessionsActivity.class, "force", "1"},
                {"122", "product", PostListByTypeActivity.class, "type", "product"},
                {"126", "", MainActivity.class, null, null},
                {"128", "", CartActivity.class, null, null},
                {"131", "5", PhysicalProductActivity.class, "post_id", "5"},
        };
        for (Object[] row : table) {
            // A new launcher per row is built from the home screen's drawer, session and config,
            // and the newest started intent is taken as that row's.
            new IntentLauncher(main.binding.drawerLayout, main, main.userSession, main.rootConfig).launch((String) row[0], (String) row[1]);
            Intent intent = shadowOf(app).getNextStartedActivity();
            // The type string is the assertion message, so a failure names its row.
            assertEquals(row[0] + "", ((Class<?>) row[2]).getName(), intent.getComponent().getClassName());
            if (row[3] != null) {
                assertEquals(row[0] + "", row[4], intent.getStringExtra((String) row[3]));
            }
        }
        // a link type opens the browser on the link, over http when it has no scheme
        new IntentLauncher(main.binding.drawerLayout, main, main.userSession, main.rootConfig).launch("1", "example.org");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.org", view.getDataString());
    }

    @Test
    public void pushNotificationOpensSplashThenItsTarget() throws Exception {
        // create() runs the service's onCreate before onMessageReceived is called.
        AlmeLixFcmService fcm = Robolectric.buildService(AlmeLixFcmService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("intent_type", "101");
        data.put("intent_data", "2");
        // The push carries type 101 with data 2, the same pair the table maps to PostActivity with
        // post_id 2.
        fcm.onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("New article", "Read it now", null)));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 relies on this push being the only notification posted in the test.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New article", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // the tap opens the splash with the push's intent, which home then opens
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(SplashScreen.class, tap).setup();
        idle();
        Intent home = null;
        // The queue hands out the newest intent first and each MainActivity match overwrites the
        // last, so home ends as the earliest MainActivity launch; for [Main, Intro], Intro is read
        // first, then Main.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent().getClassName().equals(MainActivity.class.getName())) {
                home = intent;
            }
        }
        assertEquals("101", home.getStringExtra("intent_type"));
        // Home built with that intent is what starts the post, so the splash must have copied both
        // intent_type and intent_data onto it.
        Robolectric.buildActivity(MainActivity.class, home).setup();
        idle();
        Intent target = shadowOf(app).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("2", target.getStringExtra("post_id"));
    }

    @Test
    public void updateFromTheExitPromptOpensTheMarketLink() throws Exception {
        JsonObject config = server.store.getAsJsonObject("app_config");
        // Type 1 is the link type checked at the end of intentTypesOpenTheirScreens, so the update
        // button opens its data as a view intent.
        config.addProperty("update_button_intent_type_bazaar", "1");
        config.addProperty("update_button_intent_data_bazaar", "https://cafebazaar.ir/app/ir.almelix.mpapp");
        MainActivity main = startToHome();
        // Clears the start's launches so that the update button's view intent is the one read.
        started();
        main.onBackPressed();
        click(dialog(), texts().getUpdate());
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("https://cafebazaar.ir/app/ir.almelix.mpapp", market.getDataString());
        // Update leaves home running, unlike exit.
        assertFalse(main.isFinishing());
    }
}
