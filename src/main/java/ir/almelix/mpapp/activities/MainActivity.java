/*
 * Builds and runs the app's home screen from the stored root config. onCreate picks the theme,
 * binds the views of activity_main and wires the action bar, drawer and bottom bar. It then
 * creates an OnlineDAO whose completion callback calls renderHomePage. renderHomePage reads the
 * config's home JSON array: most rows go to a fresh FormScreen, while audio and video rows get
 * players kept in lists on this activity. Those lists and the playing indexes are shared by the
 * player listeners and the lifecycle methods: pauseAll runs on pause and before each re-render,
 * and onDestroy releases every player after clearing the main-thread handler.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.k_2;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.mikepenz.iconics.view.IconicsImageView;

import org.json.JSONArray;
import org.json.JSONObject;

import app.binding.MainActivityBinding;
import app.util.ActivityTracker;
import imaging.ImageLoader;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.ExitAppTask;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.FormScreen;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.libraries.MarketInfo;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.libraries.UpdateMarketTask;
import ir.almelix.mpapp.libraries.VoicePlayer;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.BottombarItemsItem;
import ir.almelix.mpapp.models.NavdrawerItemsItem;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.postitems.AccountVal;
import ir.almelix.mpapp.models.postitems.AudioVal;
import ir.almelix.mpapp.models.postitems.ButtonDualVal;
import ir.almelix.mpapp.models.postitems.ButtonVal;
import ir.almelix.mpapp.models.postitems.DateVal;
import ir.almelix.mpapp.models.postitems.FormLoaderVal;
import ir.almelix.mpapp.models.postitems.GridVal;
import ir.almelix.mpapp.models.postitems.HtmlVal;
import ir.almelix.mpapp.models.postitems.ImageDualVal;
import ir.almelix.mpapp.models.postitems.ImageQuadVal;
import ir.almelix.mpapp.models.postitems.ImageSliderVal;
import ir.almelix.mpapp.models.postitems.ImageVal;
import ir.almelix.mpapp.models.postitems.ImageZoomVal;
import ir.almelix.mpapp.models.postitems.LineCatsByCatVal;
import ir.almelix.mpapp.models.postitems.LinePostByCatVal;
import ir.almelix.mpapp.models.postitems.LinePostByIdsVal;
import ir.almelix.mpapp.models.postitems.LinePostByTypeVal;
import ir.almelix.mpapp.models.postitems.NotifVal;
import ir.almelix.mpapp.models.postitems.PollLoaderVal;
import ir.almelix.mpapp.models.postitems.PostSliderVal;
import ir.almelix.mpapp.models.postitems.SpaceVal;
import ir.almelix.mpapp.models.postitems.TableVal;
import ir.almelix.mpapp.models.postitems.TextButtonVal;
import ir.almelix.mpapp.models.postitems.TextVal;
import ir.almelix.mpapp.models.postitems.TimerVal;
import ir.almelix.mpapp.models.postitems.TitleVal;
import ir.almelix.mpapp.models.postitems.VideoAparatVal;
import ir.almelix.mpapp.models.postitems.VideoVal;
import listeners.ClickAction;
import storage.SessionManager;
import storage.ThemePrefs;
import views.ViewFinder;

import java.util.ArrayList;

/**
 * The home screen: action bar with the configured options, the home blocks (rendered by
 * FormScreen, audio and video rows here), the bottom bar and the navigation drawer. It opens the
 * intent a notification carried once it is shown.
 */
public class MainActivity extends AppCompatActivity {
    public static int defaultFlag = 0;

    public MainActivity mainActivity;
    public MainActivity context;
    public MainActivityBinding binding;
    public SessionManager userSession;
    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    public ThemePrefs prefs;
    public boolean isDarkTheme;
    public FontProvider fontHelper;
    public LayoutInflater inflater;
    public OnlineDAO onlineDao;
    public NativeStringParser stringParser;
    public MarketInfo marketInfo;
    public FormScreen formScreen;
    /**
     * Runs the progress updater and the delayed start task on the UI thread; onDestroy removes
     * every pending callback on it, so neither can run against released players or a dead window.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // The intent a notification opened the app with, run once home is shown
    public String schemeIntentType = "";
    /**
     * getStringExtra returns null for a missing key, so when intent_type is present but
     * intent_data is not, this field becomes null rather than staying empty.
     */
    public String schemeIntentData = "";

    /**
     * audioPlayers and voicePlayers are parallel: createAudio adds to both in one call and
     * renderHomePage clears both together, so entry i of each belongs to the same audio row.
     */
    public final ArrayList<c0_2> audioPlayers = new ArrayList<>();
    public final ArrayList<VoicePlayer> voicePlayers = new ArrayList<>();
    /**
     * A video row's position here is the index its VideoPlayerListener was built with, because
     * createVideo passes the list size just before adding.
     */
    public final ArrayList<k_2> videoPlayers = new ArrayList<>();
    /**
     * -1 means no row is playing; renderHomePage resets both playing indexes to -1 whenever it
     * rebuilds the lists, so a stale index never points into a new list.
     */
    public int playingAudioIndex = -1;
    public int playingVideoIndex = -1;
    /**
     * onVideoStarted copies this value into playingVideoIndex; nothing in this class sets it.
     */
    public int currentVideoIndex = -1;
    // Set when a track has ended, cleared while a track plays
    public boolean initialized = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mainActivity = this;
        this.context = this;
        userSession = new SessionManager(this);
        prefs = new ThemePrefs(this);
        fontHelper = new FontProvider(this);
        marketInfo = new MarketInfo();
        // The root config comes from the session's storage, so the first screen is drawn from the
        // config saved by an earlier load; OnlineDAO and the home button's request replace it
        // later.
        rootConfig = userSession.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        inflater = getLayoutInflater();

        // The config's start theme is applied only while the user has not picked a theme.
        String darkThemeChangedByUser = prefs.getString("DarkThemeChangedByUser");
        // With a stored "1" (or any other non-empty value but "0") the user's own dark or light
        // choice is kept and the config is not read at all.
        if (darkThemeChangedByUser.equals("") || darkThemeChangedByUser.equals("0")) {
            String startTheme = appConfig.getAppStartWithDarkTheme();
            // Example: a start theme of "depend_on_device_but_yes" on API 29 or later follows the
            // system; on API 28 it turns following off and sets dark. On old devices only "yes"
            // and that value give dark, so any other value gives light.
            if (startTheme.startsWith("depend_on_device") && Build.VERSION.SDK_INT >= 29) {
                prefs.setFollowSystemTheme(true);
            } else {
                prefs.setFollowSystemTheme(false);
                prefs.setDarkTheme(startTheme.equals("yes") || startTheme.equals("depend_on_device_but_yes"));
            }
        }
        // Following the system overrides the stored dark flag on each start. Dark is chosen when
        // the night_mode string resource resolves to "night" under the current configuration.
        if (Build.VERSION.SDK_INT >= 29 && prefs.isFollowSystemTheme()) {
            prefs.setDarkTheme(getResources().getString(R.string.night_mode).equals("night"));
        }
        // Captured once: every color, icon and FormScreen built below uses this value, so it stays
        // fixed for the life of this activity instance.
        isDarkTheme = prefs.isDarkTheme();
        AppUtil.styleSystemBars(appConfig, this);
        AppUtil.initActivity(this, appConfig);
        AppUtil.applyOrientation(this, appConfig);
        if (prefs.isKeepScreenOn()) {
            // 128 is FLAG_KEEP_SCREEN_ON.
            getWindow().addFlags(128);
        }
        new ActivityTracker(this, appConfig);

        // The layout is inflated without a parent and set as content afterwards; every later
        // reference to a view goes through this binding, so it must be built before any listener
        // or style call below.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        binding = new MainActivityBinding((DrawerLayout) view.findViewById(R.id.drawer_layout),
                (LinearLayout) ViewFinder.findChildViewById(R.id.main_layout, view),
                new MainActivityBinding.ActionBar((LinearLayout) ViewFinder.findChildViewById(R.id.actionbar, view),
                        (IconicsImageView) ViewFinder.findChildViewById(R.id.menu_icon, view),
                        (ImageView) ViewFinder.findChildViewById(R.id.logo_image, view),
                        (TextView) ViewFinder.findChildViewById(R.id.actionbar_title, view),
                        (IconicsImageView) ViewFinder.findChildViewById(R.id.theme_toggle, view),
                        (IconicsImageView) ViewFinder.findChildViewById(R.id.action_bar_option, view),
                        (TextView) ViewFinder.findChildViewById(R.id.action_bar_option_bubble, view),
                        (IconicsImageView) ViewFinder.findChildViewById(R.id.action_bar_option2, view),
                        (TextView) ViewFinder.findChildViewById(R.id.action_bar_option2_bubble, view),
                        (IconicsImageView) ViewFinder.findChildViewById(R.id.action_bar_option3, view),
                        (TextView) ViewFinder.findChildViewById(R.id.action_bar_option3_bubble, view)),
                new MainActivityBinding.Content((SwipeRefreshLayout) ViewFinder.findChildViewById(R.id.swipe_layout, view),
                        (LinearLayout) ViewFinder.findChildViewById(R.id.home_root, view)),
                new MainActivityBinding.Home((LinearLayout) ViewFinder.findChildViewById(R.id.bottom_bar, view),
                        ViewFinder.findChildViewById(R.id.home_button, view)),
                new MainActivityBinding.AppBar((CoordinatorLayout) ViewFinder.findChildViewById(R.id.snackbar_container, view)),
                (FrameLayout) ViewFinder.findChildViewById(R.id.loading_cover, view),
                (LinearLayout) ViewFinder.findChildViewById(R.id.navigation_drawer, view),
                (TextView) ViewFinder.findChildViewById(R.id.drawer_user_name, view),
                (TextView) ViewFinder.findChildViewById(R.id.drawer_login, view),
                (LinearLayout) ViewFinder.findChildViewById(R.id.drawer_items, view));
        setContentView(view);

        // Only a notification launch carries intent_type; a normal start leaves both scheme fields
        // at their defaults.
        String intentType = getIntent().getStringExtra("intent_type");
        if (intentType != null) {
            schemeIntentType = intentType;
            schemeIntentData = getIntent().getStringExtra("intent_data");
        }

        binding.actionBar.title.setText(appConfig.getAppName());
        // Styling the action bar first matters: setupOption and the theme toggle copy the title's
        // text color, which is read after this call has set it.
        AppUtil.styleActionBar(this, appConfig, fontHelper, isDarkTheme, binding.actionBar.menuIcon, binding.actionBar.title, binding.actionBar.root);
        binding.actionBar.menuIcon.setIcon(AppUtil.getIcon("menu"));
        binding.actionBar.themeToggle.setIcon(AppUtil.getIcon(isDarkTheme ? "weather-sunny" : "weather-night"));
        binding.actionBar.themeToggle.setColorFilter(binding.actionBar.title.getCurrentTextColor());
        // The toggle is shown only when the config's user-can-change value is exactly "1"; any
        // other value hides it.
        binding.actionBar.themeToggle.setVisibility(appConfig.getUserCanChangeDarkTheme().equals("1") ? View.VISIBLE : View.GONE);
        binding.actionBar.themeToggle.setOnClickListener(new MainThemeToggleAction(this));
        binding.actionBar.actionBarOption.setOnClickListener(new ActionBarOptionAction(this));
        binding.actionBar.actionBarOption2.setOnClickListener(new ActionBarOption2Action(this));
        binding.actionBar.actionBarOption3.setOnClickListener(new ActionBarOption3Action(this));
        // The drawer is a plain view shown and hidden by visibility, not opened through
        // DrawerLayout; back, the home button, openIntent and parseString all hide it the same
        // way.
        binding.actionBar.menuIcon.setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                binding.navigationView.setVisibility(View.VISIBLE);
            }
        });
        binding.navigationView.setVisibility(View.GONE);
        binding.navigationView.setBackgroundColor(AppUtil.getThemedColor(appConfig, this, isDarkTheme, appConfig.getAppEnvironmentBoxesBackgroundColor(), 3));
        binding.drawerLogin.setOnClickListener(new MainActivityLoginAction(this));
        binding.content.swipeRefreshLayout.setOnRefreshListener(new ConfigRefreshListener(this));
        binding.homeBinding.homeButton.setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                // The home button shows home again and reloads the config behind it
                binding.navigationView.setVisibility(View.GONE);
                // The home rows are redrawn at once from the config held now, before the fresh
                // config arrives.
                renderHomePage(MainActivity.this);
                if (onlineDao != null) {
                    // The button is disabled before the request starts, so a second tap cannot
                    // send another config request until something enables it again;
                    // MainConfigCallback receives the result.
                    binding.homeBinding.homeButton.setEnabled(false);
                    onlineDao.getAppConfig(userSession.getUserId(), new MainConfigCallback(MainActivity.this));
                }
            }
        });
        ((IconicsImageView) binding.homeBinding.homeButton).setIcon(AppUtil.getIcon("home"));
        applyHomeBackground();

        // A logo hands the cover's removal to ImageLoadListener; with no logo (null or blank after
        // trimming) the cover goes at once and the title stays visible.
        if (appConfig.getAppLogo() != null && !appConfig.getAppLogo().trim().equals("")) {
            ImageLoader.with(this).loadRequest(appConfig.getAppLogo().trim()).addListener(new ImageLoadListener(this)).into(binding.header.logoImage);
        } else {
            showSplash(false);
        }

        // onCreate does not call renderHomePage itself; the rows appear when this callback
        // completes or a later render runs. The isDestroyed check stops a late reply from
        // rebuilding views of a finished activity.
        onlineDao = new OnlineDAO(appText, appConfig, this, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {
                if (!isDestroyed()) {
                    renderHomePage(MainActivity.this);
                }
            }

            @Override
            public void onError(String error) {
                AppUtil.showSnackbar(appConfig, MainActivity.this, binding.mainLayout, appText.getError() + " " + error);
            }
        });
        // Built after onlineDao because it takes the DAO; renderHomePage hands both to each
        // FormScreen it creates.
        stringParser = new NativeStringParser(this, onlineDao);
        renderNavigationDrawer(this);
        renderBottomBar(this);
        setupActionBarBubbles(this);
        // The delayed task is posted to run at 500 ms and the media progress updater at 1 s, both
        // on the handler that onDestroy clears.
        handler.postDelayed(new MediaProgressUpdater(this), 1000);
        handler.postDelayed(new MainDelayedTask(this), 500);
    }

    public final void applyHomeBackground() {
        binding.mainLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, this, isDarkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 5));
    }

    /**
     * Removes the start cover once the action bar logo has loaded or failed.
     */
    public final void showSplash(boolean logoLoaded) {
        binding.loadingCover.setVisibility(View.GONE);
        // A loaded logo hides the title text so only the image shows; showSplash(false) keeps the
        // app name visible instead.
        binding.actionBar.title.setVisibility(logoLoaded ? View.GONE : View.VISIBLE);
    }

    /**
     * The home blocks, rendered like a post's rows; audio and video rows play here, one at a time.
     */
    public static void renderHomePage(MainActivity activity) {
        // Old players are paused and released before their lists are cleared. createAudio takes
        // the list size as a row's index, so the lists must be empty for indexes to restart at 0.
        // Example: rows audio, video, audio get audio indexes 0 and 1 and video index 0.
        pauseAll(activity);
        for (int i = 0; i < activity.audioPlayers.size(); i++) {
            activity.audioPlayers.get(i).release();
        }
        for (int i = 0; i < activity.videoPlayers.size(); i++) {
            activity.videoPlayers.get(i).release();
        }
        activity.audioPlayers.clear();
        activity.voicePlayers.clear();
        activity.videoPlayers.clear();
        activity.playingAudioIndex = -1;
        activity.playingVideoIndex = -1;
        LinearLayout home = activity.binding.content.rootLayout;
        home.removeAllViews();
        // The previous FormScreen is paused before it is replaced, since nothing else keeps a
        // reference to it after this assignment.
        if (activity.formScreen != null) {
            activity.formScreen.onPause();
        }
        FormScreen screen = new FormScreen(home, activity.fontHelper, activity, activity.inflater, activity.appConfig,
                activity.isDarkTheme, activity.userSession, activity.rootConfig, activity.onlineDao, activity.stringParser);
        activity.formScreen = screen;
        // Null or blank home data leaves the home area empty, as its views were already removed
        // above.
        String data = activity.rootConfig.getHomeData() == null ? "" : activity.rootConfig.getHomeData().trim();
        if (data.equals("")) {
            return;
        }
        JSONArray rows;
        try {
            // A home text that is not a JSON array becomes a single message row instead of failing
            // the whole screen.
            rows = new JSONArray(data);
        } catch (Exception e) {
            home.addView(screen.createMessageRow(activity.appText.getPostIsNotInCorrectFormatToRender()).getView());
            return;
        }
        // The top spacer uses the post page's vertical spacing, so the home rows line up like a
        // post's rows.
        home.addView(screen.createTopSpacer(activity.appConfig.getPostPageItemsVerticalSpacing()));
        for (int i = 0; i < rows.length(); i++) {
            String type = "";
            try {
                JSONObject row = rows.getJSONObject(i);
                // Each row is an object whose first key names its type and whose value is that
                // type's data. Example: {"title": {...}} gives type "title", and the inner
                // object's text goes to TitleVal.fromJson; any further keys are ignored.
                type = row.keys().next();
                String json = row.get(type).toString();
                View rowView;
                // Some create methods return a holder whose view is taken with getView, the others
                // return the view itself; each case's result is added in order.
                switch (type) {
                    case "title": rowView = screen.createTitle(TitleVal.fromJson(json)).getView(); break;
                    case "text": rowView = screen.createText(TextVal.fromJson(json)).getView(); break;
                    case "image": rowView = screen.createImage(ImageVal.fromJson(json)); break;
                    case "image_raw": rowView = screen.createRawImage(ImageVal.fromJson(json)); break;
                    case "space": rowView = screen.createSpace(SpaceVal.fromJson(json)); break;
                    case "image_zoom": rowView = screen.createImageZoom(ImageZoomVal.fromJson(json)); break;
                    case "image_dual": rowView = screen.createImageDual(ImageDualVal.fromJson(json)); break;
                    case "image_quad": rowView = screen.createImageQuad(ImageQuadVal.fromJson(json)); break;
                    case "image_slider": rowView = screen.createImageSlider(ImageSliderVal.fromJson(json)); break;
                    case "table": rowView = screen.createTable(TableVal.fromJson(json)).getView(); break;
                    case "button": rowView = screen.createButton(ButtonVal.fromJson(json)).getView(); break;
                    case "button_dual": rowView = screen.createButtonDual(ButtonDualVal.fromJson(json)).getView(); break;
                    case "grid": rowView = screen.createGrid(GridVal.fromJson(json)); break;
                    case "text_button": rowView = screen.createTextButton(TextButtonVal.fromJson(json)); break;
                    case "line_posts_byids": rowView = screen.createLinePostsByIds(LinePostByIdsVal.fromJson(json)); break;
                    case "line_posts_bycat": rowView = screen.createLinePostsByCat(LinePostByCatVal.fromJson(json)); break;
                    case "line_posts_bytype": rowView = screen.createLinePostsByType(LinePostByTypeVal.fromJson(json)); break;
                    case "line_cats_bycat": rowView = screen.createLineCatsByCat(LineCatsByCatVal.fromJson(json)); break;
                    case "post_slider": rowView = screen.createPostSlider(PostSliderVal.fromJson(json)); break;
                    case "html": rowView = screen.createHtml(HtmlVal.fromJson(json)); break;
                    case "timer": rowView = screen.createTimer(TimerVal.fromJson(json)); break;
                    case "notif": rowView = screen.createNotif(NotifVal.fromJson(json)); break;
                    case "date": rowView = screen.createDate(DateVal.fromJson(json)); break;
                    case "account": rowView = screen.createAccount(AccountVal.fromJson(json)); break;
                    case "pollloader": rowView = screen.createPollLoader(PollLoaderVal.fromJson(json)); break;
                    case "formloader": rowView = screen.createFormLoader(FormLoaderVal.fromJson(json), "0", ""); break;
                    case "video_aparat": rowView = screen.createAparatVideo(VideoAparatVal.fromJson(json)); break;
                    // Audio and video rows are built here, not in FormScreen, because their
                    // players must join this activity's lists to be paused and released with it.
                    case "audio": rowView = createAudio(activity, screen, AudioVal.fromJson(json)); break;
                    case "video": rowView = createVideo(activity, screen, VideoVal.fromJson(json)); break;
                    // An unknown type adds a "<type> Not Supported" row and the loop goes on with
                    // the next row.
                    default: rowView = screen.createMessageRow(type + " Not Supported").getView(); break;
                }
                home.addView(rowView);
            } catch (Exception e) {
                home.addView(screen.createMessageRow(type + " Error: Empty Json, please enter data in json").getView());
            }
        }
    }

    public static View createAudio(MainActivity activity, FormScreen screen, AudioVal audioVal) {
        // The index is the list size before adding, and the same value goes to the VoicePlayer,
        // the PlayerListener and the VoiceSelectListener, so each listener of this row addresses
        // its own entry in both lists.
        int index = activity.audioPlayers.size();
        VoicePlayer voicePlayer = new VoicePlayer(activity);
        voicePlayer.bind(activity, audioVal, activity.isDarkTheme, activity.appConfig, activity.fontHelper, index);
        c0_2 player = new c0_2(new j_2.b_2(activity));
        player.e0(q_2.a(Uri.parse(audioVal.getAudioUrl())));
        player.e();
        player.l.a(new PlayerListener(activity, index, voicePlayer));
        voicePlayer.setPlayPauseCallBack(new VoiceSelectListener(activity, index, player));
        activity.audioPlayers.add(player);
        activity.voicePlayers.add(voicePlayer);
        // wrap applies the row's side and bottom margins, the same way FormScreen's other rows are
        // spaced.
        return screen.wrap(voicePlayer, audioVal.getMargin(), audioVal.getMarginBottom());
    }

    public static View createVideo(MainActivity activity, FormScreen screen, VideoVal videoVal) {
        View videoView = activity.inflater.inflate(R.layout.post_item_video, null);
        StyledPlayerView playerView = videoView.findViewById(R.id.player_view);
        CardView playerCard = videoView.findViewById(R.id.player_card);
        // The card's corner radius comes from the row in dp and is converted to pixels for
        // setRadius.
        playerCard.setRadius(AppUtil.dpToPx(videoVal.getRadius()));
        k_2 player = new j_2.b_2(activity).a();
        player.e0(q_2.a(Uri.parse(videoVal.getVideoUrl())));
        playerView.setPlayer(player);
        player.e();
        // The listener gets the video's position before it is added, which is its index in
        // videoPlayers.
        player.l.a(new VideoPlayerListener(activity, videoVal, playerView, playerCard, player, activity.videoPlayers.size()));
        activity.videoPlayers.add(player);
        return screen.wrap(videoView, videoVal.getMargin(), videoVal.getMarginBottom());
    }

    /**
     * A video started: the audio rows stop so only one medium plays.
     */
    public final void onVideoStarted() {
        // Only one medium plays: starting a video makes every audio player's call with false and
        // resets the audio icons. Example: with playingAudioIndex 2, pauseOtherPlayers(this, 2,
        // true) sets every row, row 2 included, to show play.
        playingVideoIndex = currentVideoIndex;
        for (int i = 0; i < audioPlayers.size(); i++) {
            audioPlayers.get(i).z(false);
        }
        if (playingAudioIndex != -1) {
            pauseOtherPlayers(this, playingAudioIndex, true);
        }
        // Cleared after the icons are reset, so the check above still sees which row had been
        // playing.
        playingAudioIndex = -1;
    }

    /**
     * Every audio row but index shows play; index shows play when paused, pause otherwise.
     */
    public static void pauseOtherPlayers(MainActivity activity, int index, boolean paused) {
        for (int i = 0; i < activity.voicePlayers.size(); i++) {
            // Example with three rows: index 1 and paused false show pause on row 1 and play on
            // rows 0 and 2; an index of -1 sets every row to play.
            if (i == index && !paused) {
                activity.voicePlayers.get(i).showPauseIcon();
            } else {
                activity.voicePlayers.get(i).showPlayIcon();
            }
        }
    }

    /**
     * Acts on the players only; audio row icons are left as they were.
     */
    public static void pauseAll(MainActivity activity) {
        for (int i = 0; i < activity.audioPlayers.size(); i++) {
            activity.audioPlayers.get(i).z(false);
        }
        for (int i = 0; i < activity.videoPlayers.size(); i++) {
            activity.videoPlayers.get(i).pause();
        }
    }

    /**
     * The user's name or the login row, then the configured drawer items.
     */
    public static void renderNavigationDrawer(MainActivity activity) {
        // A signed-in user sees the config's show name and no login row; a guest sees the welcome
        // text and a visible login row.
        if (activity.userSession.isLoggedIn()) {
            activity.binding.drawerUserName.setText(activity.rootConfig.getUserShowName());
            activity.binding.drawerLogin.setVisibility(View.GONE);
        } else {
            activity.binding.drawerUserName.setText(activity.appText.getDearWelcome());
            activity.binding.drawerLogin.setText(activity.appText.getLoginOrSignup());
            activity.binding.drawerLogin.setVisibility(View.VISIBLE);
        }
        int textColor = AppUtil.getThemedColor(activity, activity.appConfig.getAppEnvironmentTextColor(), activity.isDarkTheme, 5);
        activity.binding.drawerUserName.setTextColor(textColor);
        activity.binding.drawerLogin.setTextColor(AppUtil.parseColor(activity.appConfig.getMainAppElementsColor()));
        // Old rows are removed first, so calling this again rebuilds the list without duplicates;
        // a null item list leaves only the header.
        activity.binding.drawerItems.removeAllViews();
        if (activity.rootConfig.getNavdrawerItems() == null) {
            return;
        }
        for (NavdrawerItemsItem item : activity.rootConfig.getNavdrawerItems()) {
            View row = activity.inflater.inflate(R.layout.main_drawer_item, activity.binding.drawerItems, false);
            TextView text = row.findViewById(R.id.text);
            IconicsImageView icon = row.findViewById(R.id.icon);
            text.setText(item.getTitle());
            text.setTextColor(textColor);
            text.setTypeface(activity.fontHelper.getTypeface(activity.appConfig.getFontOfAppEnvironment(), false));
            // A null icon code is passed as an empty string so getIcon always gets a string.
            icon.setIcon(AppUtil.getIcon(item.getIconCode() == null ? "" : item.getIconCode()));
            icon.setColorFilter(textColor);
            row.setOnClickListener(new MainNavDrawerItemAction(activity, item));
            activity.binding.drawerItems.addView(row);
        }
    }

    /**
     * The home button, then one button per configured bottom bar item.
     */
    public static void renderBottomBar(MainActivity activity) {
        LinearLayout bar = activity.binding.homeBinding.bottomBar;
        bar.setBackgroundColor(AppUtil.getThemedColor(activity.appConfig, activity, activity.isDarkTheme, activity.appConfig.getAppEnvironmentBoxesBackgroundColor(), 3));
        // The home button and every bar item share this one themed color for icons and texts.
        int color = AppUtil.getThemedColor(activity, activity.appConfig.getMainAppElementsColor(), activity.isDarkTheme, 5);
        ((IconicsImageView) activity.binding.homeBinding.homeButton).setColorFilter(color);
        // With no configured items the bar holds only the home button.
        if (activity.rootConfig.getBottombarItems() == null) {
            return;
        }
        for (BottombarItemsItem item : activity.rootConfig.getBottombarItems()) {
            View button = activity.inflater.inflate(R.layout.main_bottombar_item, bar, false);
            TextView text = button.findViewById(R.id.text);
            IconicsImageView icon = button.findViewById(R.id.icon);
            text.setText(item.getTitle());
            text.setTextColor(color);
            icon.setIcon(AppUtil.getIcon(item.getIconCode() == null ? "" : item.getIconCode()));
            icon.setColorFilter(color);
            button.setOnClickListener(new BottombarClickAction(activity, item));
            bar.addView(button);
        }
    }

    /**
     * Shows each action bar option that has an intent, with its bubble count.
     */
    public static void setupActionBarBubbles(MainActivity activity) {
        AppConfig appConfig = activity.rootConfig.getAppConfig();
        MainActivityBinding.ActionBar bar = activity.binding.actionBar;
        setupOption(activity, bar.actionBarOption, bar.actionBarOptionBubble, appConfig.getActionBarOptionIntentType(), appConfig.getActionBarOptionIconCode());
        setupOption(activity, bar.actionBarOption2, bar.actionBarOption2Bubble, appConfig.getActionBarOption2IntentType(), appConfig.getActionBarOption2IconCode());
        setupOption(activity, bar.actionBarOption3, bar.actionBarOption3Bubble, appConfig.getActionBarOption3IntentType(), appConfig.getActionBarOption3IconCode());
    }

    public static void setupOption(MainActivity activity, IconicsImageView option, TextView bubble, String intentType, String iconCode) {
        // An option is hidden with its bubble when its intent type is null, blank or "0";
        // otherwise it shows its icon and a bubble drawn by AppUtil.setBubble with white text.
        if (intentType == null || intentType.trim().equals("") || intentType.equals("0")) {
            option.setVisibility(View.GONE);
            bubble.setVisibility(View.GONE);
            return;
        }
        option.setVisibility(View.VISIBLE);
        option.setIcon(AppUtil.getIcon(iconCode == null ? "" : iconCode));
        // Uses the title's current text color, which styleActionBar set in onCreate before
        // setupActionBarBubbles runs.
        option.setColorFilter(activity.binding.actionBar.title.getCurrentTextColor());
        AppUtil.setBubble(intentType, activity.rootConfig, activity.userSession, bubble, activity.appConfig.getNewMessageBubbleColor(),
                "#FFFFFF", activity.fontHelper, activity.appConfig.getBubbleSizeInAccount());
    }

    /**
     * Bottom bar taps: "0" or an empty type shows home again; anything else opens like a drawer
     * item.
     */
    public static void parseString(MainActivity activity, String intentType, String intentData) {
        // The type is trimmed before the comparison, so " 0 " also shows home; any other type goes
        // through openIntent.
        if (intentType == null || intentType.trim().equals("") || intentType.trim().equals("0")) {
            activity.binding.navigationView.setVisibility(View.GONE);
            renderHomePage(activity);
            return;
        }
        openIntent(activity, intentType, intentData);
    }

    /**
     * Closes the drawer and opens the item's intent.
     */
    public static void openIntent(MainActivity activity, String intentType, String intentData) {
        activity.binding.navigationView.setVisibility(View.GONE);
        // The launcher is given the DrawerLayout as its view along with the session and root
        // config held now.
        new IntentLauncher(activity.binding.drawerLayout, activity, activity.userSession, activity.rootConfig).launch(intentType, intentData);
    }

    /**
     * Back closes the drawer first; otherwise it asks before leaving, offering the update too.
     */
    @Override
    public final void onBackPressed() {
        // A visible drawer takes the first back press: it is hidden and nothing else happens.
        if (binding.navigationView.getVisibility() == View.VISIBLE) {
            binding.navigationView.setVisibility(View.GONE);
            return;
        }
        // The exit dialog is built by hand: a message, then Exit, Update and Cancel buttons
        // aligned to the end. All three share one ExitListener and the dialog, so each can act on
        // both.
        Dialog dialog = new Dialog(this);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(AppUtil.dpToPx(16), AppUtil.dpToPx(16), AppUtil.dpToPx(16), AppUtil.dpToPx(16));
        box.setBackground(AppUtil.getDialogBackground(this, appConfig, isDarkTheme));
        TextView message = new TextView(this);
        message.setText(appText.getAreYouSure());
        message.setTextColor(AppUtil.getThemedColor(this, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        box.addView(message);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        ExitListener listener = new ExitListener(this);
        buttons.addView(dialogButton(appText.getExit(), new ExitAppTask(dialog, listener, true)));
        buttons.addView(dialogButton(appText.getUpdate(), new UpdateMarketTask(dialog, listener, false)));
        buttons.addView(dialogButton(appText.getCancel(), new ExitAppTask(dialog, listener, false)));
        box.addView(buttons);
        dialog.setContentView(box);
        dialog.show();
    }

    public final TextView dialogButton(String text, ClickAction action) {
        TextView button = new TextView(this);
        button.setText(text);
        // The small bottom padding keeps the text buttons close under the message.
        button.setPadding(AppUtil.dpToPx(12), AppUtil.dpToPx(12), AppUtil.dpToPx(12), AppUtil.dpToPx(4));
        button.setTextColor(AppUtil.parseColor(appConfig.getMainAppElementsColor()));
        button.setOnClickListener(action);
        return button;
    }

    /**
     * Hands the home screen to the exit dialog's buttons.
     */
    public static final class ExitListener implements DialogHelper.DialogExitListener {
        public final MainActivity activity;

        public ExitListener(MainActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Media stops when the screen leaves the foreground; onResume resumes only the form
        // screen, so players stay paused until the user plays again.
        pauseAll(this);
        if (formScreen != null) {
            formScreen.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (formScreen != null) {
            formScreen.onResume();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Callbacks are removed before the players are released, so the progress updater cannot
        // run against a released player.
        handler.removeCallbacksAndMessages(null);
        for (int i = 0; i < audioPlayers.size(); i++) {
            audioPlayers.get(i).release();
        }
        for (int i = 0; i < videoPlayers.size(); i++) {
            videoPlayers.get(i).release();
        }
        if (userSession != null) {
            // The session is closed last, after the players no longer need it.
            userSession.close();
        }
    }
}
