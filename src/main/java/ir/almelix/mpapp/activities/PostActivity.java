/*
 * Shows one content post as a vertical list of rows built from a JSON array, after deciding
 * whether the current user may see it. onCreate sets the theme, system bars and fixed widgets,
 * then waits for OnlineDAO's completion callback, which picks one of four modes: decrypted direct
 * text, a single form, a single poll, or a post loaded online or from the local cache. For a
 * normal post, checkAccessGate, checkSubscriptionAccess, checkSinglePurchase, checkQuizDependency
 * and showAdThenOpen run as a chain. Each step either stops on a blocking screen or hands on to
 * the next, until openPost runs. renderPostJson turns the row JSON into views and fills parallel
 * lists of audio players, video players, fullscreen flags and searchable rows, which the
 * find-in-page, audio and fullscreen-video code index into. Audio plays through a bound
 * BackgroundMusicService that holds this activity as its host, while each video row has its own
 * player that this activity pauses and releases on its lifecycle.
 */
package ir.almelix.mpapp.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.request.RequestListener;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikepenz.iconics.typeface.library.iconics.MaterialDesignIcon;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.broadcastreceivers.MusicNotificationDismissedReceiver;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppRequestBuilder;
import ir.almelix.mpapp.libraries.AppRequestManager;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogCancelClickListener;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.FormScreen;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.libraries.MarketInfo;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.libraries.OpenQuizClickListener;
import ir.almelix.mpapp.libraries.TaskRunner;
import ir.almelix.mpapp.libraries.VoicePlayer;
import ir.almelix.mpapp.libraries.VoicePlayerAnimationListener;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.Purchase;
import ir.almelix.mpapp.models.QuizKeyModel;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.SubscribeOrderItem;
import ir.almelix.mpapp.models.SubscribesItem;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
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
import ir.almelix.mpapp.models.postrow.PostRowModel;
import ir.almelix.mpapp.services.BackgroundMusicService;
import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;

import views.ViewFinder;
import styling.TextStyler;
import app.binding.DetailScreenBinding;
import drawables.BackgroundHelper;
import e8.LikeCallback;
import storage.SessionManager;
import storage.ThemePrefs;
import f7.JsonArrayNode;
import f7.JsonNode;
import f7.JsonNullNode;
import f7.JsonObjectNode;
import f7.JsonParsing;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import account.LoadingStyler;
import app.util.ActivityTracker;
import h7.OrderedTreeMap;
import styling.FontStyler;
import imaging.ImageLoader;
import listeners.ClickAction;
import icons.IconDrawable;
import media.VideoDimensions;
import tint.CompoundButtonTint;

/**
 * Implements MusicStopCallback so MusicNotificationDismissedReceiver can reach this screen through
 * its static stopCallback slot, and PostActivityHost so a bound BackgroundMusicService can keep
 * this instance in its host field.
 */
public class PostActivity extends AppCompatActivity implements MusicNotificationDismissedReceiver.MusicStopCallback, BackgroundMusicService.PostActivityHost {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Direct modes bypass the post and its whole access chain. The completion callback in onCreate
     * tests them in the order direct data, form, poll, so if several of their extras are present
     * only the first one applies.
     */
    public boolean directDataOnly = false;
    /**
     * Title and body for direct data mode, both taken from intent extras and left empty when
     * absent. The body is not shown as is: it goes through stringParser.decryptAsync and the
     * result reaches DirectDataDecryptCallback.
     */
    public String directDataTitle = "", directDataContent = "";
    public boolean isDirectForm = false;
    /**
     * formOrderId and formResubmit fall back to "0" when their extras are absent. They are passed
     * to createFormLoader for every formloader row, including formloader rows inside an ordinary
     * post.
     */
    public String formId = "", formOrderId = "", formResubmit = "0";
    public boolean isDirectPoll = false;
    public String pollId = "";
    /**
     * Plain text of every title and text row, each followed by a newline, in render order.
     * renderPostJson resets it to empty before building rows, so it only ever holds the current
     * render.
     */
    public String accumulatedText = "";
    /**
     * Both flags are set by the access checks before the full content renders, and renderPostJson
     * reads them to add the already-purchased and subscribers-only notice cards at the top.
     */
    public boolean hasPurchased = false;
    public boolean hasActiveSubscribe = false;
    /**
     * Index into exoPlayers of the video treated as active, or -1 for none. The fullscreen button,
     * the player callbacks, handleBack, pauseAllAudio and onDestroy all read or write it, and
     * exitFullscreenVideo relies on it pointing at the fullscreen video.
     */
    public int playingIndex = -1;

    /**
     * Rows that carry searchable text (title, text, table, button, button_dual and audio rows),
     * kept in render order. scrollToMatch walks this list to turn a match number into a view and
     * scroll position.
     */
    public final ArrayList<PostRowModel> postRows = new ArrayList<>();

    /**
     * Created in onCreate with a completion callback. Its api, client and apiToken are used by the
     * like requests and PositionLoader, and uploadFile by form attachments.
     */
    public OnlineDAO onlineDao;
    public PostActivity selfActivity;
    public RootConfig rootConfig;
    public AppText appText;
    public AppConfig appConfig;
    public DetailScreenBinding binding;
    /**
     * Session store for login state, user id, cached posts, stored quiz answers and the
     * liked_posts database. onDestroy closes it.
     */
    public SessionManager dataManager;
    public ThemePrefs prefs;
    public LayoutInflater inflater;
    public FontProvider fontHelper;
    /**
     * onCreate assigns it only on the normal post path. renderPostJson checks the direct modes
     * before reading it, because those modes never get here with a post.
     */
    public Post post;
    public String subscribeOrders;
    public int postId;
    public PostActivity activity;
    /**
     * fromList is true only when list_array parsed without error. isDarkTheme is the effective
     * theme after the follow-system override in onCreate, not the raw stored flag.
     */
    public boolean fromList, isDarkTheme;
    /**
     * True while preview content is rendered over a locked post. handleBack uses it to return to
     * the subscribe screen instead of closing.
     */
    public boolean isPreviewMode = false;
    public int pageNumber = 1, loadCount = 0;
    public String pendingData = "";
    /**
     * Its currentMarket is compared with its key fields by isVisibleFor to hide rows per market.
     */
    public MarketInfo storeTypeChecker;
    /**
     * Dismissed only through dismissLoadingDialog, which accepts a null or already-hidden dialog.
     */
    public Dialog loadingDialog;

    /**
     * Row factory rebuilt on every renderPostJson call. onPause and onResume forward to it only
     * once it exists.
     */
    public FormScreen formLoaderHolder;

    /**
     * Implemented in the native library loaded by the static block. PositionLoader calls it with
     * the DAO's Retrofit instance through taskRunner, and the int result goes to
     * PostTitleCallback.
     */
    public native int GetPositionById(Retrofit retrofit);

    /**
     * Created in the OnlineDAO completion callback. It decrypts subscription orders, purchases,
     * quiz answers and direct data, so any step that reads those must run after that callback.
     */
    public NativeStringParser stringParser;
    /**
     * Posts of the list this screen was opened from. setupJumpToNext finds postId in it to pick
     * the previous and next neighbours.
     */
    public ArrayList<Post> postList;
    public int currentPostIndex;
    /**
     * voicePlayers and audioVals are parallel and indexed by the audio row number assigned in
     * renderPostJson. The same number is sent to the music service as current_index, and
     * musicService.currentIndex is used as an index back into voicePlayers.
     */
    public ArrayList<VoicePlayer> voicePlayers;
    /**
     * exoPlayers, videoVals and fullscreenFlags are parallel lists indexed by the video number
     * passed to createVideoView. Entries are appended in that order, so position i refers to video
     * i in all three.
     */
    public ArrayList<com.google.android.exoplayer2.j_2> exoPlayers;
    public ArrayList<VideoVal> videoVals;
    public ArrayList<Boolean> fullscreenFlags;
    /**
     * Raw list of AudioVal, the playlist sent in JSON form to the music service when it has to be
     * started.
     */
    public ArrayList audioVals;
    /**
     * Set by onServiceConnected and never reset to null, so the audio code pairs it with
     * serviceBound before relying on a live connection.
     */
    public BackgroundMusicService musicService;
    /**
     * True only between onServiceConnected and onServiceDisconnected.
     */
    public boolean serviceBound = false;
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName arg0, IBinder binder) {
            // Caches the service and stores this activity as its host, so the service holds a
            // reference back to this screen for as long as it is connected.
            BackgroundMusicService service = ((BackgroundMusicService.LocalBinder) binder).getService();
            musicService = service;
            service.host = PostActivity.this;
            serviceBound = true;
        }

        @Override
        public final void onServiceDisconnected(ComponentName arg0) {
            serviceBound = false;
            // Drops the service's reference to this activity. musicService itself keeps its last
            // value, which is why serviceBound is checked alongside it.
            musicService.host = null;
        }
    };
    /**
     * Runs PositionLoader and hands its result to PostTitleCallback in the offline path.
     */
    public final TaskRunner taskRunner = new TaskRunner();
    /**
     * Whether the post was already liked in the local table when setupLikesViewsDates ran. The
     * like click handler treats the post's like counter as already including that like, and shows
     * the count relative to this starting state.
     */
    public boolean isLiked = false;

    static {
        // Runs once when the class loads, before any instance exists, so the native method is
        // bound before GetPositionById can be called.
        System.loadLibrary("JNIEncrypt");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activity and selfActivity both point at this instance, and the rest of the class and the
        // helper listeners use them interchangeably.
        activity = this;
        selfActivity = PostActivity.this;
        dataManager = new SessionManager(this);
        prefs = new ThemePrefs(selfActivity);
        fontHelper = new FontProvider(selfActivity);
        // rootConfig supplies appConfig for colors, fonts and feature switches, and appText for
        // every user-visible string on this screen.
        rootConfig = dataManager.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        // The player and row lists start empty. renderPostJson clears them again before every
        // render, so their indexes always start from 0.
        voicePlayers = new ArrayList<>();
        exoPlayers = new ArrayList<>();
        videoVals = new ArrayList<>();
        fullscreenFlags = new ArrayList<>();
        audioVals = new ArrayList<>();

        inflater = activity.getLayoutInflater();
        fromList = false;

        // Initial dark theme choice, unless the user already changed it
        ThemePrefs themePrefs = new ThemePrefs(activity);
        String darkThemeChangedByUser = themePrefs.getString("DarkThemeChangedByUser");
        if (darkThemeChangedByUser.equals("") || darkThemeChangedByUser.equals("0")) {
            // Mapping of the app-start setting. Both depend_on_device values follow the system on
            // API 29 and above, taking dark from the night_mode string there. Below 29, _but_yes
            // forces dark and _but_no forces light. yes forces dark, and any other value forces
            // light with follow-system off.
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    themePrefs.setFollowSystemTheme(true);
                    if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                        themePrefs.setDarkTheme(true);
                    } else {
                        themePrefs.setDarkTheme(false);
                    }
                } else {
                    themePrefs.setFollowSystemTheme(false);
                    themePrefs.setDarkTheme(true);
                }
            } else if (appStartWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    themePrefs.setFollowSystemTheme(true);
                    if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                        themePrefs.setDarkTheme(true);
                    } else {
                        themePrefs.setDarkTheme(false);
                    }
                } else {
                    themePrefs.setFollowSystemTheme(false);
                    themePrefs.setDarkTheme(false);
                }
            } else if (appStartWithDarkTheme.equals("yes")) {
                themePrefs.setFollowSystemTheme(false);
                themePrefs.setDarkTheme(true);
            } else {
                themePrefs.setFollowSystemTheme(false);
                themePrefs.setDarkTheme(false);
            }
        }
        // Even when the user picked a theme by hand, a stored follow-system flag on API 29 and
        // above replaces the dark flag with the current night_mode string and writes it back.
        // isDarkTheme ends up as that value.
        isDarkTheme = prefs.isDarkTheme();
        ThemePrefs systemThemePrefs = new ThemePrefs(activity);
        boolean darkTheme = isDarkTheme;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29 && systemThemePrefs.isFollowSystemTheme()) {
            if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                systemThemePrefs.setDarkTheme(true);
                darkTheme = true;
            } else {
                systemThemePrefs.setDarkTheme(false);
                darkTheme = false;
            }
        }
        isDarkTheme = darkTheme;

        // The system bar setup reads the stored dark flag through a new ThemePrefs, which the
        // block above has just updated. In dark mode the light-status-bar flag is cleared so the
        // icons stay light. Light mode "1" gives a white bar with dark icons. Anything else uses
        // the configured color.
        Window window = activity.getWindow();
        ThemePrefs windowPrefs = new ThemePrefs(activity);
        if (windowPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            DarkStatusBar.apply(decorView,
                    decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        // Below API 27 only the bar color changes, and light mode uses a fixed light gray because
        // the light-navigation-bar flag is set only on the API 27 branch. From 27 on, light mode
        // sets that flag so the icons turn dark on a white bar.
        if (sdkInt < 27) {
            if (windowPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else if (sdkInt >= 27) {
            if (windowPrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                SystemUiStyler.applyDarkNavigationBar(decorView,
                        decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                window.setNavigationBarColor(Color.WHITE);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }
        // FLAG_SECURE keeps this window out of screenshots and screen recording when the
        // screenshot policy matches "1". It is cleared otherwise so an earlier setting does not
        // carry over. exitFullscreenVideo repeats this same block.
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Keep-screen-on follows the stored preference in both directions.
        if (windowPrefs.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        String orientationLimit = appConfig.getOrientationLimit();
        // Unknown values fall through to full_user, so the default is
        // SCREEN_ORIENTATION_FULL_USER.
        switch (orientationLimit) {
            case "full_sensor":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "portrait":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "full_user":
            default:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }

        new ActivityTracker(activity, appConfig);

        AppUtil.applyThemePrefs(prefs, activity);

        storeTypeChecker = new MarketInfo();
        // Trimmed copy of the user's subscription orders. isVisibleFor treats an empty string as a
        // user with no purchase and any other value as one with some purchase.
        subscribeOrders = rootConfig.getSubscribeOrders().trim();
        // The binding must be set as content before any of its fields below are styled.
        binding = DetailScreenBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Intent intent = getIntent();
        // postId stays 0 when the extra is missing or not numeric, and both the cache lookup and
        // the music service check then use 0.
        postId = 0;
        if (intent.hasExtra("post_id")) {
            String s = intent.getStringExtra("post_id");
            if (AppUtil.isNumeric(s)) {
                postId = AppUtil.parseInt(s);
            }
        }
        postList = new ArrayList<>();
        // A parse failure resets fromList to false, and setupJumpToNext then hides the
        // next/previous bar.
        if (intent.hasExtra("from_list")) {
            try {
                fromList = true;
                String listArray = intent.getStringExtra("list_array");
                postList.addAll(Post.fromJsonArray(listArray));
            } catch (Exception e) {
                e.getMessage();
                fromList = false;
            }
        }

        if (intent.hasExtra("for_direct_data_show_only")) {
            directDataOnly = true;
            if (intent.hasExtra("direct_data_show_data")) {
                try {
                    directDataContent = intent.getStringExtra("direct_data_show_data");
                } catch (Exception e) {
                }
            }
            if (intent.hasExtra("direct_data_show_title")) {
                try {
                    directDataTitle = intent.getStringExtra("direct_data_show_title");
                } catch (Exception e) {
                }
            }
        }
        if (intent.hasExtra("for_direct_form_present")) {
            isDirectForm = true;
            if (intent.hasExtra("form_id")) {
                try {
                    formId = intent.getStringExtra("form_id");
                    formOrderId = intent.getStringExtra("form_order_id");
                    formResubmit = intent.getStringExtra("form_resubmit");
                    // getStringExtra returns null for absent extras, so the optional order id and
                    // resubmit flag are normalized to "0" here.
                    if (formResubmit == null) {
                        formResubmit = "0";
                    }
                    if (formOrderId == null) {
                        formOrderId = "0";
                    }
                } catch (Exception e) {
                }
            }
        }
        if (intent.hasExtra("for_direct_poll_present")) {
            isDirectPoll = true;
            if (intent.hasExtra("poll_id")) {
                try {
                    pollId = intent.getStringExtra("poll_id");
                } catch (Exception e) {
                }
            }
        }

        // "0" clears the collapsing toolbar's scroll flags, so the action bar stays fixed while
        // the content scrolls.
        if (appConfig.getScrollToHideActionbarInPosts().equals("0")) {
            AppBarLayout.LayoutParams layoutParams =
                    (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
            layoutParams.setScrollFlags(0);
        }

        binding.loading.setIndicator(appConfig.getLoadingModel());
        // The full-screen loading view uses the configured indicator model and color. The access
        // chain hides it once a screen or content is ready.
        LoadingStyler.applyColor(appConfig, binding.loading);
        binding.loadingView.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getLoadingViewBackgroundColor(), 4));
        binding.pleaseWatchFullAdView.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 2));

        TextStyler.applyFont(appConfig, fontHelper, false, binding.pleaseWatchFullAdText);
        binding.pleaseWatchFullAdText.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        binding.pleaseWatchFullAdText.setText(appText.getPleaseWatchFullAdToOpenPost());
        TextStyler.applyFont(appConfig, fontHelper, true, binding.pleaseWatchFullAdButton);
        ButtonStyler.setButtonTextColor(appConfig, binding.pleaseWatchFullAdButton);
        binding.pleaseWatchFullAdButton.setText(appText.getWatchAdAndShowPost());
        // One rounded drawable, tinted by BackgroundHelper, is shared by the preview button and
        // the watch-ad button. checkSubscriptionAccess later gives the preview button a drawable
        // of its own.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        BackgroundHelper.applyColor(appConfig, drawable);
        binding.subscribeLayoutPreview.setBackground(drawable);
        binding.pleaseWatchFullAdButton.setBackground(drawable);
        binding.pleaseWatchFullAdButton.setOnClickListener(new PostRefreshTask(this));
        // The price bar starts hidden. checkSinglePurchase shows it only for single-buy posts.
        binding.priceLayoutBackground.setVisibility(View.GONE);

        binding.findInPageEt.clearFocus();

        // The sticky voice bar and the find-in-page bar take the action bar color so they match
        // it. The light action bar option switches their icons and text from white to a themed
        // dark tint.
        if (isDarkTheme) {
            binding.stickyVoiceLayout.setBackgroundColor(AppUtil.parseColor(appConfig.getDarkThemeMainActionbarBackgroundColor()));
            binding.findInPageLayout.setBackgroundColor(AppUtil.parseColor(appConfig.getDarkThemeMainActionbarBackgroundColor()));
        } else {
            binding.stickyVoiceLayout.setBackgroundColor(AppUtil.parseColor(appConfig.getActionBarColor()));
            binding.findInPageLayout.setBackgroundColor(AppUtil.parseColor(appConfig.getActionBarColor()));
        }
        if (appConfig.getLightActionBar().equals("1")) {
            binding.stickyVoicePlaypause.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            binding.stickyVoiceLoading.setIndicatorColor(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5));
            binding.stickyVoiceClose.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            binding.stickyVoiceCaption.setTextColor(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5));
            binding.stickyVoiceTotaltime.setTextColor(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5));

            binding.findInPageClose.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            binding.findInPageDown.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            binding.findInPageUp.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            binding.findInPageClearText.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            binding.findInPageLoading.setIndicatorColor(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5));
            binding.findInPageResult.setTextColor(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5));
            binding.findInPageEt.setTextColor(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5));
            // The hint color carries an alpha channel, so the placeholder looks fainter than typed
            // text.
            binding.findInPageEt.setHintTextColor(AppUtil.getThemedColor(selfActivity, "#20202040", isDarkTheme, 1));
        } else {
            binding.stickyVoicePlaypause.setColorFilter(Color.WHITE);
            binding.stickyVoiceClose.setColorFilter(Color.WHITE);
            binding.stickyVoiceCaption.setTextColor(Color.WHITE);
            binding.stickyVoiceTotaltime.setTextColor(Color.WHITE);
            binding.stickyVoiceLoading.setIndicatorColor(Color.WHITE);

            binding.findInPageClose.setColorFilter(Color.WHITE);
            binding.findInPageDown.setColorFilter(Color.WHITE);
            binding.findInPageUp.setColorFilter(Color.WHITE);
            binding.findInPageClearText.setColorFilter(Color.WHITE);
            binding.findInPageLoading.setIndicatorColor(Color.WHITE);
            binding.findInPageResult.setTextColor(Color.WHITE);
            binding.findInPageEt.setTextColor(Color.WHITE);
            binding.findInPageEt.setHintTextColor(AppUtil.parseColor("#ffffff90"));
        }
        binding.stickyVoiceLoading.setIndicator(appConfig.getLoadingModel());
        binding.findInPageLoading.setIndicator(appConfig.getLoadingModel());
        TextStyler.applyFont(appConfig, fontHelper, false, binding.stickyVoiceCaption);
        TextStyler.applyFont(appConfig, fontHelper, false, binding.stickyVoiceTotaltime);
        TextStyler.applyFont(appConfig, fontHelper, false, binding.findInPageResult);
        RatingBundleFactory.applyFont(appConfig, fontHelper, false, binding.findInPageEt);
        binding.findInPageEt.setHint(appText.getFindInPage());
        // The search box gets its own rounded background in the configured find-in-page color.
        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        drawable2.setColor(AppUtil.parseColor(appConfig.getFindInPageSearchBoxBackgroundColor()));
        binding.findInPageBoxBackground.setBackground(drawable2);
        binding.findInPageDown.setAlpha(0.5f);
        binding.findInPageUp.setAlpha(0.5f);

        // Repeats the sticky bar coloring and also tints the skip-next and skip-previous buttons,
        // which the earlier block leaves untinted.
        if (isDarkTheme) {
            binding.stickyVoiceLayout.setBackgroundColor(AppUtil.parseColor(appConfig.getDarkThemeMainActionbarBackgroundColor()));
        } else {
            binding.stickyVoiceLayout.setBackgroundColor(AppUtil.parseColor(appConfig.getActionBarColor()));
        }
        if (appConfig.getLightActionBar().equals("1")) {
            binding.stickyVoicePlaypause.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            binding.stickyVoiceSkipNext.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            binding.stickyVoiceSkipPrevious.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            binding.stickyVoiceClose.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            binding.stickyVoiceCaption.setTextColor(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5));
            binding.stickyVoiceTotaltime.setTextColor(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5));
        } else {
            binding.stickyVoicePlaypause.setColorFilter(Color.WHITE);
            binding.stickyVoiceClose.setColorFilter(Color.WHITE);
            binding.stickyVoiceSkipNext.setColorFilter(Color.WHITE);
            binding.stickyVoiceSkipPrevious.setColorFilter(Color.WHITE);
            binding.stickyVoiceCaption.setTextColor(Color.WHITE);
            binding.stickyVoiceTotaltime.setTextColor(Color.WHITE);
        }
        TextStyler.applyFont(appConfig, fontHelper, false, binding.stickyVoiceCaption);
        TextStyler.applyFont(appConfig, fontHelper, false, binding.stickyVoiceTotaltime);
        // The sticky player bar starts hidden. Its close, tap, play/pause and skip buttons are
        // wired to helper listeners that receive this activity.
        binding.stickyVoiceLayout.setVisibility(View.GONE);
        binding.stickyVoiceClose.setOnClickListener(new StickyVoiceCloseClickListener(this));
        binding.stickyVoiceLayout.setOnClickListener(new StickyVoiceLayoutClickListener(this));
        binding.stickyVoicePlaypause.setOnClickListener(new MusicToggleAction(this));
        binding.stickyVoiceSkipNext.setOnClickListener(new SkipAction(this));
        binding.stickyVoiceSkipPrevious.setOnClickListener(new PostSkipTrackAction(this));
        // The find-in-page bar starts hidden, with no result and its up/down buttons disabled at
        // half opacity. A cached post can show it by default.
        binding.findInPageLayout.setVisibility(View.GONE);
        binding.findInPageClose.setOnClickListener(new FindInPageCloseClickListener(this));
        binding.findInPageEt.addTextChangedListener(new SearchTextWatcher2(this));
        binding.findInPageLoading.setVisibility(View.GONE);
        binding.findInPageResult.setText("");
        binding.findInPageUp.setEnabled(false);
        binding.findInPageDown.setEnabled(false);
        binding.findInPageUp.setAlpha(0.5f);
        binding.findInPageDown.setAlpha(0.5f);
        binding.findInPageUp.setOnClickListener(new PreviousPageListener(this));
        binding.findInPageDown.setOnClickListener(new PostPageClickListener(this));
        binding.findInPageClearText.setOnClickListener(new PostClearAction(this));
        if (appConfig.getLightActionBar().equals("1")) {
            binding.actionbarIcon.setColorFilter(AppUtil.getThemedColor(selfActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
        } else {
            binding.actionbarIcon.setColorFilter(AppUtil.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
        }

        AppUtil.styleActionBar(selfActivity, appConfig, fontHelper, isDarkTheme,
                binding.backIcon, binding.actionbarTitle, binding.actionbar);
        binding.backIcon.setOnClickListener(new PostBackAction(this));

        // Likes, comments and password views start hidden. The access chain, setupLikesViewsDates
        // and setupComments reveal them as needed.
        binding.likesLayout.setVisibility(View.GONE);
        binding.commentsLayout.setVisibility(View.GONE);
        binding.passwordView.setVisibility(View.GONE);

        // Static slot. A newer PostActivity overwrites it, and onDestroy clears it only while it
        // still points at this instance.
        MusicNotificationDismissedReceiver.stopCallback = this;

        // Rebinds only when a running service reports this same post id, so reopening a post
        // reattaches its controls to audio that is already playing. Otherwise binding waits until
        // a track is played.
        if (BackgroundMusicService.isRunning && postId == BackgroundMusicService.postId) {
            Intent serviceIntent = new Intent(activity, BackgroundMusicService.class);
            bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        }
        // Everything that needs a ready DAO or the string parser is deferred into onComplete.
        // stringParser is created there, so the access checks and renderPostJson cannot run before
        // this callback.
        onlineDao = new OnlineDAO(appText, appConfig, selfActivity, new OnlineDAO.CompletionCallback() {
            @Override
            public final void onComplete() {
                stringParser = new NativeStringParser(activity, onlineDao);
                // Direct data mode hides all post chrome, shows the passed title and hands the
                // body to decryptAsync. DirectDataDecryptCallback takes over from there.
                if (directDataOnly) {
                    binding.coordinatorRoot.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, "#ffffff", 4));
                    binding.actionbarIcon.setVisibility(View.GONE);
                    binding.commentsLayout.setVisibility(View.GONE);
                    binding.loadingView.setVisibility(View.GONE);
                    binding.priceLayoutBackground.setVisibility(View.GONE);
                    binding.jumpToNextLayout.setVisibility(View.GONE);
                    binding.likesLayout.setVisibility(View.GONE);
                    binding.viewsLayout.setVisibility(View.GONE);
                    binding.dateLayout.setVisibility(View.GONE);
                    binding.lastUpdateLayout.setVisibility(View.GONE);

                    binding.actionbarTitle.setText(directDataTitle);
                    stringParser.decryptAsync(directDataContent, new DirectDataDecryptCallback(PostActivity.this));

                } else if (isDirectForm) {
                    // Wraps the form id in a one-row post so the ordinary renderer builds the
                    // form. For example, formId 12 gives [{"formloader":{"id":"12"}}].
                    String data = "[{\"formloader\":{\"id\":\"" + formId + "\"}}]";

                    binding.coordinatorRoot.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, "#ffffff", 4));
                    binding.actionbarIcon.setVisibility(View.GONE);
                    binding.commentsLayout.setVisibility(View.GONE);
                    binding.loadingView.setVisibility(View.GONE);
                    binding.priceLayoutBackground.setVisibility(View.GONE);
                    binding.jumpToNextLayout.setVisibility(View.GONE);
                    binding.likesLayout.setVisibility(View.GONE);
                    binding.viewsLayout.setVisibility(View.GONE);
                    binding.dateLayout.setVisibility(View.GONE);
                    binding.lastUpdateLayout.setVisibility(View.GONE);
                    binding.actionbarTitle.setText(appText.getForm());

                    renderPostJson(data);
                } else if (isDirectPoll) {
                    // Same wrapping for a poll. For example, pollId 5 gives
                    // [{"pollloader":{"id":"5"}}], rendered with the poll title in the action bar.
                    String data = "[{\"pollloader\":{\"id\":\"" + pollId + "\"}}]";

                    binding.coordinatorRoot.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, "#ffffff", 4));
                    binding.actionbarIcon.setVisibility(View.GONE);
                    binding.commentsLayout.setVisibility(View.GONE);
                    binding.loadingView.setVisibility(View.GONE);
                    binding.priceLayoutBackground.setVisibility(View.GONE);
                    binding.jumpToNextLayout.setVisibility(View.GONE);
                    binding.likesLayout.setVisibility(View.GONE);
                    binding.viewsLayout.setVisibility(View.GONE);
                    binding.dateLayout.setVisibility(View.GONE);
                    binding.lastUpdateLayout.setVisibility(View.GONE);
                    binding.actionbarTitle.setText(appText.getPoll());

                    renderPostJson(data);
                } else {
                    // Normal post path. The loading view covers the screen and the toolbar stays
                    // hidden until content or a blocking screen is ready.
                    int postId1 = postId;
                    binding.loadingView.setVisibility(View.VISIBLE);
                    binding.collapsingToolbar.setVisibility(View.GONE);
                    binding.loadingView.bringToFront();

                    // The user id is sent as the token only for logged-in users; guests send null.
                    String token = null;
                    if (dataManager.isLoggedIn())
                        token = dataManager.getUserId();

                    // Offline, the post can come only from the local cache. With no cached copy,
                    // the no-internet dialog is shown and nothing else loads.
                    if (!AppUtil.isNetworkAvailable(selfActivity)) {
                        Post postTemp = dataManager.getPostById(postId1);
                        if (postTemp == null) {
                            new DialogHelper(binding.coordinatorRoot, activity, dataManager, rootConfig)
                                    .showDialog(false, appText.getError(),
                                            appText.getErrorNoInternet(), appText.getOk(), "", "",
                                            new PostDialogListener(PostActivity.this));

                        } else {
                            post = postTemp;
                            if (!post.getType().trim().equals("intent")) {
                                binding.loadingView.setVisibility(View.GONE);
                            }
                            if (post.getHideOptionMenu() == 1) {
                                binding.actionbarIcon.setVisibility(View.GONE);
                            } else {
                                binding.actionbarIcon.setVisibility(View.VISIBLE);
                            }
                            if (post.getShowFindInPageByDefault() == 1) {
                                binding.findInPageLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.findInPageLayout.setVisibility(View.GONE);
                            }
                            // Background is applied first so the blocking screens and content draw
                            // over the right color or image.
                            applyBackground(post);

                            // The title list is passed to PostTitleCallback together with the
                            // native PositionLoader result.
                            ArrayList<String> streams = new ArrayList<>();
                            streams.add(post.getTitle());

                            taskRunner.execute(new PositionLoader(), new PostTitleCallback(PostActivity.this, streams));

                            // The action bar stays hidden while the access chain runs. Later steps
                            // show it when preview or content is displayed.
                            binding.actionbar.setVisibility(View.GONE);
                            checkAccessGate();

                        }
                    } else {
                        // Online, the server copy is requested, and PostLoadCallback receives it
                        // together with the id that was asked for.
                        onlineDao.getPost(String.valueOf(postId1), token,
                                new PostLoadCallback(PostActivity.this, postId1));
                    }

                    // The option menu is wired only on the normal post path; the direct modes hide
                    // its icon.
                    binding.actionbarIcon.setOnClickListener(new PostQuickMenuDialog(PostActivity.this));
                }
            }

            @Override
            public final void onError(String message) {
                // DAO start-up failure only shows a toast, so the screen stays in its initial
                // state.
                AppUtil.showToast(selfActivity, "Error: " + message);
            }
        });
    }

    /**
     * Uses an image only when the background string has at least 2 characters; shorter values,
     * including empty, count as none and the post's own background color fills the root. The image
     * request has a 5000 ms HTTP timeout. On failure the root falls back to the category
     * background color, not the post's color. Both callbacks hide the loading view and show the
     * toolbar.
     */
    public final void applyBackground(Post post) {
        if (post.getBackground().length() < 2) {
            binding.collapsingToolbar.setVisibility(View.VISIBLE);
            binding.postsBackgroundImage.setVisibility(View.GONE);
            binding.coordinatorRoot.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, post.getBackgroundColor(), 4));
        } else {
            AppRequestManager requestManager = ImageLoader.with(selfActivity);
            // Caching behavior follows the configured image-caching option.
            requestManager.applyDefaultOptions(AppUtil.getCacheOptions(selfActivity, appConfig.getImageCaching()));
            AppRequestBuilder<Drawable> request = requestManager.loadRequest(post.getBackground())
                    .addListener(new RequestListener<Drawable>() {

                        @Override
                        public final boolean a(GlideException e) {
                            binding.loadingView.setVisibility(View.GONE);
                            binding.collapsingToolbar.setVisibility(View.VISIBLE);
                            binding.postsBackgroundImage.setVisibility(View.GONE);
                            binding.coordinatorRoot.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getCategoryBackgroundColor(), 4));
                            return false;
                        }

                        @Override
                        public final boolean d(Drawable resource) {
                            binding.loadingView.setVisibility(View.GONE);
                            binding.collapsingToolbar.setVisibility(View.VISIBLE);
                            return false;
                        }
                    });
            ((AppRequestBuilder) request.set(HttpGlideUrlLoader.TIMEOUT, 5000)).into(binding.postsBackgroundImage);
        }
    }

    /**
     * On each ACTION_DOWN outside the focused EditText's visible rectangle, clears its focus and
     * hides the keyboard. The event is passed on in every case, so the tap still reaches its
     * target.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    view.clearFocus();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Fills the price bar and buy card. dimmedCard is true when the user already owns the post:
     * the card fades to 0.4 alpha and a tap shows a snackbar instead of opening checkout.
     */
    public final void setupPriceAndBuy(boolean dimmedCard) {
        binding.priceLayoutBackground.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getAppEnvironmentBackgroundOfTextsColor(), 5));
        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        drawable2.setColor(AppUtil.parseColor(appConfig.getDiscountPercentBgColor()));
        binding.discount.setTextColor(AppUtil.parseColor(appConfig.getDiscountPercentTxtColor()));
        binding.discount.setBackground(drawable2);
        // Adds strike-through to the old price on top of whatever paint flags the view already
        // has.
        binding.priceOld.setPaintFlags(binding.priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextStyler.applyFont(appConfig, fontHelper, true, binding.price);
        TextStyler.applyFont(appConfig, fontHelper, false, binding.priceOld);
        TextStyler.applyFont(appConfig, fontHelper, true, binding.discount);
        binding.priceOld.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getPriceOldTextColor(), isDarkTheme, 2));
        binding.price.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getPriceTextColor(), isDarkTheme, 5));
        PlaybackStateRestorer.setCurrencyIcon(appConfig, binding.currencySymbol);
        binding.currencySymbol.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getPriceTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
        // A priceOff above 0 marks a discount. priceOff is shown as the price, price is shown
        // struck through beside it, and the badge shows AppUtil.getDiscountPercent(price,
        // priceOff) followed by a percent sign.
        if (post.getPriceOff() > 0) {
            binding.price.setVisibility(View.VISIBLE);
            binding.priceOld.setVisibility(View.VISIBLE);
            binding.price.setText(AppUtil.localizeNumbers(appConfig, post.getPriceOff()));
            binding.priceOld.setText(AppUtil.localizeNumbers(appConfig, post.getPrice()));
            int percent = AppUtil.getDiscountPercent(post.getPrice(), post.getPriceOff());
            binding.discount.setText(AppUtil.localizeNumbers(appConfig, String.valueOf(percent)) + "%");
            binding.discount.setVisibility(View.VISIBLE);
        } else {
            binding.price.setVisibility(View.VISIBLE);
            binding.priceOld.setVisibility(View.GONE);
            binding.discount.setVisibility(View.GONE);
            // A zero price without discount shows the free text and hides the currency symbol.
            if (post.getPrice() == 0) {
                binding.price.setText(appText.getFree());
                binding.currencySymbol.setVisibility(View.GONE);
            } else {
                binding.price.setText(AppUtil.localizeNumbers(appConfig, post.getPrice()));
                binding.currencySymbol.setVisibility(View.VISIBLE);
            }
        }

        if (dimmedCard) {
            binding.buyBtnCard.setAlpha(0.4f);
        }
        binding.buyBtnCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getBuyBtnColor()));
        binding.buyBtnCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        binding.buyBtnIcon.setIcon(AppUtil.getIcon(appConfig.getBuyBtnIcon()));
        TextStyler.applyFont(appConfig, fontHelper, true, binding.buyBtnText);
        binding.buyBtnText.setText(appText.getBuyBtnText());
        ButtonStyler.setButtonTextColor(appConfig, binding.buyBtnText);
        binding.buyBtnIcon.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()), PorterDuff.Mode.SRC_IN);
        binding.buyBtnCard.setOnClickListener(new ClickAction() {
            @Override
            public final void onAction() {
                if (dimmedCard) {
                    AppUtil.showSnackbar(appConfig, activity, binding.coordinatorRoot, appText.getYouAlreadyPurchasedThisProduct());
                } else {
                    // Checkout runs in GatewayActivity with request code 2611, and every extra is
                    // passed as a string. Its result arrives in onActivityResult, where
                    // AppUtil.handleActivityResult receives every request code.
                    Intent intent = new Intent(selfActivity, GatewayActivity.class);
                    intent.putExtra("purchase_type", "singlepost");
                    intent.putExtra("type_id", String.valueOf(post.getId()));
                    intent.putExtra("single_post_title", post.getTitle());
                    intent.putExtra("single_post_price", String.valueOf(post.getPrice()));
                    intent.putExtra("single_post_price_off", String.valueOf(post.getPriceOff()));
                    activity.startActivityForResult(intent, 2611);
                }
            }
        });
    }

    /**
     * Wires one audio row to the shared music service and records it. The row's index in
     * voicePlayers and audioVals is its position when the adds at the end run, which matches
     * audioIndex only because renderPostJson clears both lists before rendering.
     */
    public final void setupAudioPlayer(VoicePlayer audioPlayer, AudioVal audioVal, int audioIndex) {
        audioPlayer.setPlayPauseCallBack(new VoicePlayer.PlayPauseCallBack() {
            @Override
            public final void onPlayPause(int index) {
                // Pauses every video player first, so toggling or starting audio stops any video.
                pauseAllAudio();
                boolean finishedPlaying;
                boolean preparing;
                // finishedPlaying is read from the service only when it has a player that is not
                // playing; otherwise it counts as false. With no bound service, both flags are
                // false.
                if (serviceBound && musicService != null) {
                    if (musicService.player == null || musicService.isPlaying()) {
                        finishedPlaying = false;
                    } else {
                        finishedPlaying = musicService.finishedPlaying;
                    }
                    preparing = musicService.preparing;
                } else {
                    finishedPlaying = false;
                    preparing = false;
                }
                // Same track of the same post that has not finished is a toggle. Playing pauses
                // it, with every row showing play; still preparing asks the service for the index
                // again; anything else resumes.
                if (serviceBound && index == musicService.currentIndex
                        && BackgroundMusicService.postId == postId && !finishedPlaying) {
                    if (musicService.isPlaying()) {
                        resetAudioPlayers(activity, index, true);
                        musicService.pausePlayback();
                        return;
                    }
                    if (preparing) {
                        resetAudioPlayers(activity, index, false);
                        musicService.playIndex(index);
                        return;
                    }
                    resetAudioPlayers(activity, index, false);
                    musicService.resumePlayback();
                    return;
                }
                // Every other case starts the tapped track, either through the bound service or by
                // first reaching the service.
                resetAudioPlayers(activity, index, false);
                ArrayList tracks = audioVals;
                pauseAllAudio();
                if (musicService != null && serviceBound) {
                    musicService.playIndex(index);
                } else {
                    Intent intent = new Intent(activity, BackgroundMusicService.class);
                    // A running but unbound service is bound first. The play call is deferred 200
                    // ms by PostAudioServiceRunnable because musicService is set only once
                    // onServiceConnected runs.
                    if (BackgroundMusicService.isRunning) {
                        activity.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
                        new Handler().postDelayed(new PostAudioServiceRunnable(index, activity, tracks), 200);
                    } else {
                        // A stopped service is started with the post id, the whole track list as
                        // JSON and the chosen index, then bound so this screen gets musicService.
                        intent.putExtra("post_id", postId);
                        intent.putExtra("audio_list", AudioVal.toJsonArray(tracks));
                        intent.putExtra("current_index", index);
                        activity.startService(intent);
                        activity.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
                    }
                }
            }
        });

        audioPlayer.setSeekChangeCallBack(new VoicePlayer.SeekChangeCallBack() {
            @Override
            public final void onSeekChanged(int index, int seconds) {
                // Only the track the service is on reacts. The seconds are scaled to milliseconds
                // before reaching the service's player, for example 75 becomes 75000.
                if (index == musicService.currentIndex) {
                    musicService.player.d0(5, seconds * 1000);
                }
            }
        });
        audioPlayer.bind(activity, audioVal, isDarkTheme, appConfig, fontHelper, audioIndex);

        // Added after bind, so a failure inside bind leaves both lists without this row.
        voicePlayers.add(audioPlayer);
        audioVals.add(audioVal);
    }

    /**
     * Hides likes, views and both dates when the post's hideLikeViewDates is 1. Otherwise each of
     * the four rows shows only when its own config flag is "1".
     */
    public final void setupLikesViewsDates() {
        if (post.getHideLikeViewDates() == 1) {
            binding.likesLayout.setVisibility(View.GONE);
            binding.viewsLayout.setVisibility(View.GONE);
            binding.dateLayout.setVisibility(View.GONE);
            binding.lastUpdateLayout.setVisibility(View.GONE);
        } else {
            if (appConfig.getShowLikesOfPost().equals("1")) {
                binding.likesLayout.setVisibility(View.VISIBLE);
                binding.viewsIc.setColorFilter(AppUtil.getThemedColor(selfActivity, "#0000005F", isDarkTheme, 3), PorterDuff.Mode.SRC_IN);
                binding.likesTv.setText(AppUtil.localizeNumbers(appConfig, post.getLikeCounter()));
                binding.likesTv.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                TextStyler.applyFont(appConfig, fontHelper, false, binding.likesTv);
                // The starting icon and isLiked come from the local liked_posts table, not from
                // the server.
                if (dataManager.isPostLiked(postId)) {
                    isLiked = true;
                    binding.likesIc.setIcon(new IconDrawable(activity, MaterialDesignIcon.a_2.mdi_heart));
                    binding.likesIc.setColorFilter(AppUtil.parseColor(appConfig.getLikeIconColor()), PorterDuff.Mode.SRC_IN);
                } else {
                    isLiked = false;
                    binding.likesIc.setIcon(new IconDrawable(activity, MaterialDesignIcon.a_2.mdi_heart_outline));
                    binding.likesIc.setColorFilter(AppUtil.getThemedColor(selfActivity, "#0000005F", isDarkTheme, 3), PorterDuff.Mode.SRC_IN);
                }
                binding.likesLayout.setOnClickListener(new ClickAction() {
                    @Override
                    public final void onAction() {
                        // The local table is re-read on every click, so repeated taps alternate.
                        // Counts are shown relative to the load-time state. With a counter of 10
                        // and isLiked true, unliking shows 9 and liking again shows 10. With
                        // isLiked false, liking shows 11 and unliking shows 10.
                        if (dataManager.isPostLiked(postId)) {
                            binding.likesIc.setIcon(new IconDrawable(activity, MaterialDesignIcon.a_2.mdi_heart_outline));
                            binding.likesIc.setColorFilter(AppUtil.getThemedColor(selfActivity, "#0000005F", isDarkTheme, 3), PorterDuff.Mode.SRC_IN);
                            // The local row changes only while the database is open. The server
                            // request is sent either way, and LikeCallback handles its response.
                            SQLiteDatabase database = dataManager.dbHelper.database;
                            if (database.isOpen()) {
                                database.delete("liked_posts", "post_id=" + postId, null);
                            }
                            if (isLiked) {
                                binding.likesTv.setText(AppUtil.localizeNumbers(appConfig, post.getLikeCounter() - 1));
                            } else {
                                binding.likesTv.setText(AppUtil.localizeNumbers(appConfig, post.getLikeCounter()));
                            }
                            String id = String.valueOf(postId);
                            HashMap params = new HashMap<>();
                            params.put("packagename", "daneshyar.application");
                            params.put("id", id);
                            // The request names the Post module and the remove_like_a_post action,
                            // with the API token, a fixed package name and the post id. The like
                            // branch below sends like_a_post with the same parameters.
                            MajorRequestJson requestJson = new MajorRequestJson(onlineDao.apiToken, "Post", "remove_like_a_post", params);
                            onlineDao.api.majorRequest(requestJson).enqueue(new LikeCallback());
                        } else {
                            binding.likesIc.setIcon(new IconDrawable(activity, MaterialDesignIcon.a_2.mdi_heart));
                            binding.likesIc.setColorFilter(AppUtil.parseColor(appConfig.getLikeIconColor()), PorterDuff.Mode.SRC_IN);
                            SQLiteDatabase database = dataManager.dbHelper.database;
                            if (database.isOpen()) {
                                ContentValues values = new ContentValues();
                                values.put("post_id", Integer.valueOf(postId));
                                database.insert("liked_posts", null, values);
                            }
                            if (isLiked) {
                                binding.likesTv.setText(AppUtil.localizeNumbers(appConfig, post.getLikeCounter()));
                            } else {
                                binding.likesTv.setText(AppUtil.localizeNumbers(appConfig, post.getLikeCounter() + 1));
                            }
                            String id = String.valueOf(postId);
                            HashMap params = new HashMap<>();
                            params.put("packagename", "daneshyar.application");
                            params.put("id", id);
                            MajorRequestJson requestJson = new MajorRequestJson(onlineDao.apiToken, "Post", "like_a_post", params);
                            onlineDao.api.majorRequest(requestJson).enqueue(new LikeCallback());
                        }
                    }
                });
            } else {
                binding.likesLayout.setVisibility(View.GONE);
            }

            // The views row shows the server view counter with an eye icon, localized by
            // AppUtil.localizeNumbers.
            if (appConfig.getShowViewsOfPost().equals("1")) {
                binding.viewsLayout.setVisibility(View.VISIBLE);
                binding.viewsIc.setIcon(new IconDrawable(activity, MaterialDesignIcon.a_2.mdi_eye));
                binding.viewsIc.setColorFilter(AppUtil.getThemedColor(selfActivity, "#0000005F", isDarkTheme, 3), PorterDuff.Mode.SRC_IN);
                binding.viewsTv.setText(AppUtil.localizeNumbers(appConfig, post.getViewCounter()));
                binding.viewsTv.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                TextStyler.applyFont(appConfig, fontHelper, false, binding.viewsTv);
            } else {
                binding.viewsLayout.setVisibility(View.GONE);
            }

            if (appConfig.getShowDateOfPost().equals("1")) {
                binding.dateLayout.setVisibility(View.VISIBLE);
                binding.dateTv.setText(AppUtil.formatDate(appConfig, post.getDate()));
                binding.dateIc.setIcon(new IconDrawable(activity, MaterialDesignIcon.a_2.mdi_calendar));
                binding.dateIc.setColorFilter(AppUtil.getThemedColor(selfActivity, "#0000005F", isDarkTheme, 3), PorterDuff.Mode.SRC_IN);
                binding.dateTv.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                TextStyler.applyFont(appConfig, fontHelper, false, binding.dateTv);
            } else {
                binding.dateLayout.setVisibility(View.GONE);
            }

            if (appConfig.getShowLastUpdateOfPost().equals("1")) {
                // The update date shows only when its string is longer than 2 characters. Shorter
                // values, including empty, hide the row.
                if (post.getDateUpdated().length() > 2) {
                    binding.lastUpdateLayout.setVisibility(View.VISIBLE);
                    binding.lastUpdateTv.setText(AppUtil.formatDate(appConfig, post.getDateUpdated()));
                    binding.lastUpdateTvText.setText(appText.getLastUpdateAt());
                    binding.lastUpdateIc.setColorFilter(AppUtil.getThemedColor(selfActivity, "#0000005F", isDarkTheme, 3), PorterDuff.Mode.SRC_IN);
                    binding.lastUpdateTv.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                    binding.lastUpdateTvText.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                    TextStyler.applyFont(appConfig, fontHelper, false, binding.lastUpdateTv);
                    TextStyler.applyFont(appConfig, fontHelper, false, binding.lastUpdateTvText);
                    TextStyler.applyFont(appConfig, fontHelper, false, binding.lastUpdateTvText);
                } else {
                    binding.lastUpdateLayout.setVisibility(View.GONE);
                }
            } else {
                binding.lastUpdateLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * First link of the access chain. An under-construction post blocks everyone except a
     * logged-in user whose user object has isAdmin 1; admins get a snackbar and continue. A
     * password shows the password form and stops, and PostPasswordAction continues from there.
     * Otherwise a login-only post shows guests the login dialog, and every other case moves on to
     * checkSubscriptionAccess.
     */
    public final void checkAccessGate() {
        if (post.getIsUnderConstruction() != 0) {
            if (!dataManager.isLoggedIn()
                    || !(dataManager.getRootConfig().getUserObject() != null && dataManager.getRootConfig().getUserObject().getIsAdmin() == 1)) {
                binding.loadingView.setVisibility(View.GONE);
                binding.underConstructView.setVisibility(View.VISIBLE);
                binding.underConstructView.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 2));
                binding.underConstructBackIcon.setIcon(AppUtil.getIcon(appConfig.getBackArrowIconCode()));
                binding.underConstructBackIcon.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
                TextStyler.applyFont(appConfig, fontHelper, false, binding.underConstructTitle);
                binding.underConstructTitle.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                TextStyler.applyFont(appConfig, fontHelper, false, binding.underConstructDescription);
                binding.underConstructDescription.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                binding.underConstructBackIcon.setOnClickListener(new ClickAction() {
                    @Override
                    public final void onAction() {
                        finish();
                    }
                });
                binding.underConstructTitle.setText(post.getTitle());
                binding.underConstructIcon.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4), PorterDuff.Mode.SRC_IN);
                binding.underConstructIcon.setIcon(AppUtil.getIcon(appConfig.getUnderConstructionIconCode()));
                binding.underConstructDescription.setText(appText.getPostIsUnderConstruction());
                // The construction screen is the final state; nothing further in the chain runs.
                return;
            } else {
                AppUtil.showSnackbar(appConfig, activity, binding.coordinatorRoot, appText.getPostIsUnderConstruction() + "\n" + appText.getYouHaveAccessToThisAsAnAdmin());
            }
        }
        // Reached only when construction does not block, so the construction screen is hidden
        // before the password check.
        binding.underConstructView.setVisibility(View.GONE);

        // Any password with non-blank text protects the post. Whitespace-only values count as no
        // password.
        if (post.getPasswordProtected().trim().length() > 0) {
            binding.loadingView.setVisibility(View.GONE);
            binding.passwordView.setVisibility(View.VISIBLE);
            binding.passwordView.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 2));
            binding.passwordLayoutBackIcon.setIcon(AppUtil.getIcon(appConfig.getBackArrowIconCode()));
            binding.passwordLayoutBackIcon.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            TextStyler.applyFont(appConfig, fontHelper, false, binding.passwordLayoutTitle);
            binding.passwordLayoutTitle.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
            TextStyler.applyFont(appConfig, fontHelper, false, binding.passwordLayoutDescription);
            binding.passwordLayoutDescription.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
            TextStyler.applyFont(appConfig, fontHelper, false, binding.passwordLayoutRememberText);
            binding.passwordLayoutRememberText.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
            TextStyler.applyFont(appConfig, fontHelper, true, binding.passwordLayoutSubmitText);
            ButtonStyler.setButtonTextColor(appConfig, binding.passwordLayoutSubmitText);
            binding.passwordLayoutBackIcon.setOnClickListener(new PostBackAction(this));
            binding.passwordLayoutSubmitCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
            binding.passwordLayoutSubmitCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getMainAppElementsColor()));

            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
            drawable.setColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getAppEnvironmentBackgroundOfTextsColor(), 4));
            binding.passwordLayoutPasswordEt.setHint(appText.getPassword());
            binding.passwordLayoutPasswordEt.setHintTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 2));
            RatingBundleFactory.applyFont(appConfig, fontHelper, false, binding.passwordLayoutPasswordEt);
            binding.passwordLayoutPasswordEt.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
            binding.passwordLayoutPasswordEt.setBackground(drawable);

            // A remembered password is stored under post_password followed by the post id, and it
            // is prefilled. An empty stored value leaves the field blank.
            if (!prefs.getString("post_password" + post.getId()).equals("")) {
                binding.passwordLayoutPasswordEt.setText(prefs.getString("post_password" + post.getId()));
            }

            binding.passwordLayoutSubmitCard.setOnClickListener(new PostPasswordAction(this));

            binding.passwordLayoutTitle.setText(post.getTitle());
            binding.passwordLayoutDescription.setText(appText.getThisPostIsPasswordProtectedEnterPass());
            binding.passwordLayoutSubmitText.setText(appText.getSubmitAndEnter());
            binding.passwordLayoutRememberText.setText(appText.getRememberPasswordForThisPost());
            CompoundButtonTint.setTintList(binding.passwordLayoutRememberCheckbox, ColorStateList.valueOf(AppUtil.parseColor(appConfig.getMainAppElementsColor())));
            // Remember starts checked on each showing of the form.
            binding.passwordLayoutRememberCheckbox.setChecked(true);
        } else {
            binding.passwordView.setVisibility(View.GONE);

            if (post.getOnlyForLogedinUsers() == 1) {
                if (!dataManager.isLoggedIn()) {
                    binding.loadingView.setVisibility(View.GONE);
                    new DialogHelper(binding.coordinatorRoot, activity, dataManager, rootConfig)
                            .showLoginDialog(appText.getYouNeedLoginToAccessThis(), true);
                } else {
                    checkSubscriptionAccess();
                }
            } else {
                checkSubscriptionAccess();
            }
        }
    }

    /**
     * Runs the subscription gate only when the post lists subscription ids; otherwise it hides the
     * subscribe view and goes straight to checkSinglePurchase. With ids, the post opens only for a
     * logged-in user holding at least one active order whose subscribe id is in the list.
     */
    public final void checkSubscriptionAccess() {
        if (AppUtil.isNotEmpty(post.getSubscribeIds())) {
            // After the checks below this is true when the post stays locked
            boolean hasValidSub = false;
            boolean hasExpiredSub = false;

            if (dataManager.isLoggedIn()) {
                String orders = rootConfig.getSubscribeOrders();
                // Orders are parsed through stringParser, which must already exist.
                List<SubscribeOrderItem> activeSubs = AppUtil.parseSubscribeOrders(stringParser, orders);

                if (activeSubs.size() > 0) {
                    for (int k = 0; k < activeSubs.size(); k++) {
                        SubscribeOrderItem sb = activeSubs.get(k);
                        // Ids are matched with their quotes. For example, a list ["3","12"]
                        // matches order id 12 through the quoted text "12", while order id 1 does
                        // not match inside 12. An expired match only sets the expired banner flag;
                        // any active match unlocks.
                        if (post.getSubscribeIds().trim().contains("\"" + sb.getSubscribeId() + "\"")) {
                            if (sb.getStatus().trim().equals("expired")) {
                                hasExpiredSub = true;
                            } else if (sb.getStatus().trim().equals("active")) {
                                hasActiveSubscribe = true;
                                hasValidSub = true;
                            }
                        }
                    }
                    // Trace: one active matching order sets it true, the flip makes it false and
                    // the post proceeds. Only expired or unrelated orders leave it false, the flip
                    // makes it true, and the subscribe screen shows.
                    hasValidSub = !hasValidSub;
                } else {
                    // A logged-in user with no orders stays locked, as does a guest below.
                    hasValidSub = true;
                }
            } else {
                hasValidSub = true;
            }

            if (!hasValidSub) {
                binding.subscribeView.setVisibility(View.GONE);
                checkSinglePurchase();
                return;
            }

            // Builds the subscribe screen, which stays up until the user buys, previews or watches
            // an ad.
            binding.loadingView.setVisibility(View.GONE);
            binding.subscribeView.setVisibility(View.VISIBLE);
            binding.subscribeView.setBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 2));
            binding.subscribeLayoutBackIcon.setIcon(AppUtil.getIcon(appConfig.getBackArrowIconCode()));
            binding.subscribeLayoutBackIcon.setColorFilter(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            TextStyler.applyFont(appConfig, fontHelper, false, binding.subscribeLayoutTitle);
            binding.subscribeLayoutTitle.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
            TextStyler.applyFont(appConfig, fontHelper, false, binding.subscribeLayoutDescription);
            binding.subscribeLayoutDescription.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
            TextStyler.applyFont(appConfig, fontHelper, true, binding.subscribeLayoutBuyText);
            ButtonStyler.setButtonTextColor(appConfig, binding.subscribeLayoutBuyText);
            binding.subscribeLayoutBuyLayout.setBackgroundColor(AppUtil.parseColor(appConfig.getBuyBtnColor()));
            TextStyler.applyFont(appConfig, fontHelper, false, binding.subscribeLayoutDescription2);
            binding.subscribeLayoutDescription2.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
            TextStyler.applyFont(appConfig, fontHelper, true, binding.subscribeLayoutSubscribeExpired);
            binding.subscribeLayoutSubscribeExpired.setTextColor(AppUtil.parseColor(appConfig.getExpiredSubscribeTextColor()));
            GradientDrawable drawableSubExpired = new GradientDrawable();
            drawableSubExpired.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
            drawableSubExpired.setColor(AppUtil.parseColor(appConfig.getExpiredSubscribeBackgroundColor()));
            binding.subscribeLayoutSubscribeExpired.setBackground(drawableSubExpired);
            binding.subscribeLayoutBackIcon.setOnClickListener(new ClickAction() {
                @Override
                public final void onAction() {
                    finish();
                }
            });

            // A post that allows a rewarded ad offers it as an alternative to buying.
            // showRewardedAd resumes the chain at checkSinglePurchase once the ad closes.
            if (post.getOpenwithRewardedAd() == 1) {
                binding.subscribeLayoutDescription.setText(appText.getShowPostIsPossibleAfterWatchRewardedAdOrBuyASubscribe());
                binding.subscribeLayoutWatchAd.setVisibility(View.VISIBLE);
                binding.subscribeLayoutWatchAd.setText(appText.getWatchAdAndShowPost());
                TextStyler.applyFont(appConfig, fontHelper, false, binding.subscribeLayoutWatchAd);
                binding.subscribeLayoutWatchAd.setTextColor(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()));
                GradientDrawable drawableSub = new GradientDrawable();
                drawableSub.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                BackgroundHelper.applyColor(appConfig, drawableSub);
                binding.subscribeLayoutWatchAd.setBackground(drawableSub);
                binding.subscribeLayoutWatchAd.setOnClickListener(new ClickAction() {
                    @Override
                    public final void onAction() {
                        showRewardedAd(PostActivity.this);
                    }
                });
            } else {
                binding.subscribeLayoutWatchAd.setVisibility(View.GONE);
                binding.subscribeLayoutDescription.setText(appText.getYouNeedBuySubscribeToAccessThisPost());
            }

            // countJsonItems on the trimmed id list picks the plural or singular hint, for example
            // ["3","12"] counts 2.
            if (AppUtil.countJsonItems(post.getSubscribeIds().trim()) > 1) {
                binding.subscribeLayoutDescription2.setText(appText.getYouCanAccessThisPostByHavingOneOfAboveSubscribes());
            } else {
                binding.subscribeLayoutDescription2.setText(appText.getYouCanAccessThisPostByHavingAboveSubscribe());
            }

            // Each defined subscription whose quoted id appears in the post's list gets a card.
            // Tapping any card, or the buy bar below, launches IntentLauncher code 104 with the
            // full id list.
            List<SubscribesItem> subscribeList = rootConfig.getSubscribes();
            if (subscribeList.size() < 1) {
                // No defined subscriptions at all gives two snackbars; defined ones that match
                // none of the post's ids give one.
                AppUtil.showSnackbar(appConfig, activity, binding.coordinatorRoot, "NO DEFINED SUBSCRIBE FOUND");
                AppUtil.showSnackbar(appConfig, activity, binding.coordinatorRoot, "Id of needed subscribe on this post can't be found on defined subscribes");
            } else {
                int found = 0;
                for (int j = 0; j < subscribeList.size(); j++) {
                    if (post.getSubscribeIds().trim().contains("\"" + subscribeList.get(j).getId() + "\"")) {
                        found++;
                        // The item layout is inflated without a parent and bound by hand. Each
                        // required child is looked up in turn, and i keeps the id of the last
                        // lookup tried.
                        View v = inflater.inflate(R.layout.item_subscribe_for_post, null, false);
                        int i = R.id.card;
                        CardView card = (CardView) ViewFinder.findChildViewById(i, v);
                        if (card != null) {
                            i = R.id.icon;
                            IconicsImageView icon = (IconicsImageView) ViewFinder.findChildViewById(i, v);
                            if (icon != null) {
                                LinearLayout rootView = (LinearLayout) v;
                                i = R.id.title;
                                TextView title = (TextView) ViewFinder.findChildViewById(i, v);
                                if (title != null) {
                                    card.setCardBackgroundColor(AppUtil.getThemedBackgroundColor(appConfig, selfActivity, isDarkTheme, appConfig.getAppEnvironmentBoxesBackgroundColor(), 3));
                                    card.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                    icon.setIcon(AppUtil.getIcon(subscribeList.get(j).getIconCode()));
                                    icon.setColorFilter(AppUtil.parseColor(subscribeList.get(j).getIconColor()), PorterDuff.Mode.SRC_IN);
                                    TextStyler.applyFont(appConfig, fontHelper, false, title);
                                    title.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                                    title.setText(subscribeList.get(j).getName());
                                    card.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View view) {
                                            new IntentLauncher(binding.coordinatorRoot, activity, dataManager, rootConfig)
                                                    .launch("104", post.getSubscribeIds());
                                        }
                                    });
                                    binding.subscribeLayoutSubsRoot.addView(rootView);
                                    // A fully bound card skips the throw below.
                                    continue;
                                }
                            }
                        }
                        // Reached only when card, icon or title is missing. The message names the
                        // id held in i, which is the lookup that returned null.
                        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
                    }
                }
                if (found == 0) {
                    AppUtil.showSnackbar(appConfig, activity, binding.coordinatorRoot, "Id of needed subscribe on this post can't be found on defined subscribes");
                }
            }

            // The expired banner shows only when the post is locked and at least one matching
            // order had status expired.
            if (hasExpiredSub) {
                binding.subscribeLayoutSubscribeExpired.setVisibility(View.VISIBLE);
                binding.subscribeLayoutSubscribeExpired.setText(appText.getYourSubscribeHasExpired());
            } else {
                binding.subscribeLayoutSubscribeExpired.setVisibility(View.GONE);
            }

            // Guests get a login prompt, since a purchase made on another login cannot be checked
            // without one.
            if (dataManager.isLoggedIn()) {
                binding.subscribeLayoutIfAlreadyPurchasedLogin.setVisibility(View.GONE);
                binding.subscribeLayoutLogin.setVisibility(View.GONE);
            } else {
                binding.subscribeLayoutIfAlreadyPurchasedLogin.setVisibility(View.VISIBLE);
                binding.subscribeLayoutLogin.setVisibility(View.VISIBLE);
                binding.subscribeLayoutIfAlreadyPurchasedLogin.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                binding.subscribeLayoutIfAlreadyPurchasedLogin.setText(appText.getIfYouAlreadyPurchasedAnySubscribePleaseLogin());
                TextStyler.applyFont(appConfig, fontHelper, false, binding.subscribeLayoutIfAlreadyPurchasedLogin);
                TextStyler.applyFont(appConfig, fontHelper, true, binding.subscribeLayoutLogin);
                ButtonStyler.setButtonTextColor(appConfig, binding.subscribeLayoutLogin);
                binding.subscribeLayoutLogin.setText(appText.getLogin());
                GradientDrawable drawableLogin = new GradientDrawable();
                drawableLogin.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                BackgroundHelper.applyColor(appConfig, drawableLogin);
                binding.subscribeLayoutLogin.setBackground(drawableLogin);
                binding.subscribeLayoutLogin.setOnClickListener(new ClickAction() {
                    @Override
                    public final void onAction() {
                        new IntentLauncher(binding.coordinatorRoot, activity, dataManager, rootConfig).launch("105", "");
                    }
                });
            }

            // A post with preview data offers a preview button. Otherwise the button is hidden.
            if (AppUtil.isNotEmpty(post.getDataPreview())) {
                binding.subscribeLayoutPreview.setVisibility(View.VISIBLE);
                GradientDrawable drawablePreview = new GradientDrawable();
                drawablePreview.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                drawablePreview.setColor(AppUtil.parseColor(appConfig.getLowFocusButtonColor()));
                binding.subscribeLayoutPreview.setBackground(drawablePreview);
                TextStyler.applyFont(appConfig, fontHelper, true, binding.subscribeLayoutPreview);
                binding.subscribeLayoutPreview.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getLowFocusButtonTextColor(), isDarkTheme, 5));
                binding.subscribeLayoutPreview.setText(appText.getPreviewOfPost());
                binding.previewWarningCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getPreviewWarningCardBackgroundColor()));
                binding.previewWarningCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                TextStyler.applyFont(appConfig, fontHelper, true, binding.previewWarningReturn);
                binding.previewWarningReturn.setText(appText.getJsonMemberReturn());
                ButtonStyler.setButtonTextColor(appConfig, binding.previewWarningReturn);
                TextStyler.applyFont(appConfig, fontHelper, false, binding.previewWarningText);
                binding.previewWarningText.setText(appText.getYouAreInPreview());
                ButtonStyler.setButtonTextColor(appConfig, binding.previewWarningText);
                // Preview swaps the subscribe screen for the rendered preview with a warning card.
                // isPreviewMode lets handleBack return to the subscribe screen instead of closing.
                binding.subscribeLayoutPreview.setOnClickListener(new ClickAction() {
                    @Override
                    public final void onAction() {
                        binding.subscribeView.setVisibility(View.GONE);
                        binding.previewWarningCard.setVisibility(View.VISIBLE);
                        binding.actionbar.setVisibility(View.VISIBLE);
                        renderPostJson(post.getDataPreview());
                        isPreviewMode = true;
                    }
                });
                // Return undoes the preview swap but leaves the rendered preview views in
                // postContainer until the next render.
                binding.previewWarningReturn.setOnClickListener(new ClickAction() {
                    @Override
                    public final void onAction() {
                        binding.actionbar.setVisibility(View.GONE);
                        binding.subscribeView.setVisibility(View.VISIBLE);
                        binding.previewWarningCard.setVisibility(View.GONE);
                        isPreviewMode = false;
                    }
                });
            } else {
                binding.subscribeLayoutPreview.setVisibility(View.GONE);
            }

            binding.subscribeLayoutBuyText.setText(appText.getReadDetailsAndBuySubscribe());
            binding.subscribeLayoutTitle.setText(post.getTitle());

            binding.passwordLayoutBackIcon.setOnClickListener(new ClickAction() {
                @Override
                public final void onAction() {
                    finish();
                }
            });

            binding.subscribeLayoutBuyLayout.setOnClickListener(new ClickAction() {
                @Override
                public final void onAction() {
                    new IntentLauncher(binding.coordinatorRoot, activity, dataManager, rootConfig)
                            .launch("104", post.getSubscribeIds());
                }
            });
            // The chain stops here while the subscribe screen is up.
            return;
        }

        binding.subscribeView.setVisibility(View.GONE);
        checkSinglePurchase();
    }

    /**
     * For single-buy posts, a logged-in user with a paid singlepost purchase for this post id
     * continues the chain with a dimmed buy card. Anyone else sees the preview data with likes,
     * comments and an active buy card, and the chain stops. Posts that are not single-buy hide the
     * price bar and go on to checkQuizDependency.
     */
    public final void checkSinglePurchase() {
        if (post.getSingleBuy() == 1) {
            boolean hasPurchaseRecord = false;
            if (dataManager.isLoggedIn()) {
                List<Purchase> purchaseList;
                String purchasesData = rootConfig.getPurchases();
                // A purchases string of 0 or 1 characters after trimming counts as no purchases
                // and is not decrypted.
                if (purchasesData.trim().length() > 1) {
                    String decrypted = stringParser.decrypt(purchasesData);
                    purchaseList = Purchase.fromJsonArray(decrypted);
                } else {
                    purchaseList = new ArrayList<>();
                }

                if (purchaseList.size() > 0) {
                    boolean found = false;
                    for (int k = 0; k < purchaseList.size(); k++) {
                        Purchase purchase = purchaseList.get(k);
                        // A purchase must match all three: type singlepost, type id equal to this
                        // post, and status paid. Pending or other types do not count.
                        if (purchase.getPurchaseType().trim().equals("singlepost")
                                && post.getId() == purchase.getTypeId() && purchase.getStatus().trim().equals("paid")) {
                            found = true;
                        }
                    }
                    if (found) {
                        hasPurchaseRecord = true;
                        hasPurchased = true;
                    }
                }
            }

            // An owner goes on through the quiz and ad steps, and the price bar still shows with
            // its buy card dimmed.
            if (hasPurchaseRecord) {
                checkQuizDependency();
                setupPriceAndBuy(true);
            } else {
                binding.loadingView.setVisibility(View.GONE);
                binding.actionbar.setVisibility(View.VISIBLE);
                // Non-owners see only the preview data, which may be empty; renderPostJson then
                // shows its empty-post message.
                renderPostJson(post.getDataPreview());
                setupLikesViewsDates();
                setupComments();
                setupPriceAndBuy(false);
            }
            binding.priceLayoutBackground.setVisibility(View.VISIBLE);

        } else {
            binding.priceLayoutBackground.setVisibility(View.GONE);
            checkQuizDependency();
        }
    }

    /**
     * Quiz gate. A post that does not depend on a quiz goes straight to showAdThenOpen. Otherwise
     * the server status decides. A status other than the five handled here does nothing further,
     * leaving the current screen as it is.
     */
    public final void checkQuizDependency() {
        if (post.getDependOnQuiz() != 0) {
            String quizStatus = post.getIsDependedQuizPassed();
            if (quizStatus.equals("quiz_is_independent") || quizStatus.equals("wrong_depended_quiz_id")) {
                showAdThenOpen();
            } else if (quizStatus.equals("server_does_not_save_answers")) {
                List<QuizKeyModel> answers = dataManager.getQuizAnswers(post.getDependedQuizData().getId());
                if (answers != null) {
                    // With no server-side answers, answers saved on this device are scored against
                    // the quiz key through stringParser, with 3 as the first argument where the
                    // server branch passes the quiz's negative mark. Having no saved answers shows
                    // the quiz dialog.
                    int percentage = AppUtil.calculateQuizPercent(3, stringParser, post.getDependedQuizData().getQuizKey(), answers);
                    // Passing needs a percentage at least equal to minPercentToPass. For example,
                    // with a minimum of 70, a score of 70 passes and 69 fails.
                    if (percentage >= post.getDependedQuizData().getMinPercentToPass()) {
                        showAdThenOpen();
                    } else {
                        showQuizDialog();
                    }
                } else {
                    showQuizDialog();
                }
            } else if (quizStatus.equals("server_have_answer_but_user_is_not_loggedin")) {
                // The server keeps answers per user, so a guest must log in first.
                binding.loadingView.setVisibility(View.GONE);
                new DialogHelper(binding.coordinatorRoot, activity, dataManager, rootConfig)
                        .showLoginDialog(appText.getYouNeedLoginToAccessThis(), true);
            } else if (quizStatus.equals("server_have_answer_but_no_user_answer_found")) {
                showQuizDialog();
            } else if (quizStatus.equals("server_have_answer")) {
                // The user's answers come encrypted with the post, are decrypted and parsed, then
                // scored with the quiz's own negative mark.
                int percentage = AppUtil.calculateQuizPercent(post.getDependedQuizData().getNegativeMark(), stringParser, post.getDependedQuizData().getQuizKey(),
                        QuizKeyModel.fromJsonArray(stringParser.decrypt(post.getDependedQuizData().getQuizUserAnswer())));
                if (percentage >= post.getDependedQuizData().getMinPercentToPass()) {
                    showAdThenOpen();
                } else {
                    showQuizDialog();
                }
            }
        } else {
            showAdThenOpen();
        }
    }

    /**
     * Last link of the chain. An interstitial is shown only when none of five conditions hold: the
     * post does not ask for one, interstitials are inactive, the post has subscription ids, the
     * interstitial key is blank, or the user has any subscription orders. If any holds, the
     * rewarded gate is checked in the same way, and when that is skipped too the post opens
     * directly.
     */
    public final void showAdThenOpen() {
        boolean needsDirectOpen = false;
        if (post.getOpenWithInterstitialAd() == 0) {
            needsDirectOpen = true;
        }
        if (!appConfig.getTapsellInterstitialAdsActive().equals("1")) {
            needsDirectOpen = true;
        }
        if (AppUtil.isNotEmpty(post.getSubscribeIds())) {
            needsDirectOpen = true;
        }
        if (appConfig.getTapsellInterstitialKey().trim().length() < 1) {
            needsDirectOpen = true;
        }
        if (!rootConfig.getSubscribeOrders().trim().equals("")) {
            needsDirectOpen = true;
        }
        if (!needsDirectOpen) {
            binding.loadingView.setVisibility(View.VISIBLE);
            // The loading view covers the screen while the ad loads, and a failed request opens
            // the post without an ad.
            TapsellPlus.requestInterstitial(activity, appConfig.getTapsellInterstitialKey(), new AdRequestCallback() {
                @Override
                public void error(String error) {
                    openPost();
                }

                @Override
                public void response() {
                    // Each ending callback (show error, close, reward) opens the post; onOpened
                    // does not.
                    TapsellPlus.showAd(activity, appConfig.getTapsellInterstitialKey(), new AdShowListener() {
                        @Override
                        public void onOpened() {
                            super.onOpened();
                        }

                        @Override
                        public void onError(String error) {
                            super.onError(error);
                            openPost();
                        }

                        @Override
                        public void onClosed() {
                            super.onClosed();
                            openPost();
                        }

                        @Override
                        public void onRewarded() {
                            super.onRewarded();
                            openPost();
                        }
                    });
                }
            });
        }

        if ((needsDirectOpen)) {
            boolean needsRewardedOpen = false;
            if (post.getOpenwithRewardedAd() == 0) {
                needsRewardedOpen = true;
            }
            if (!appConfig.getTapsellRewardedAdsActive().equals("1")) {
                needsRewardedOpen = true;
            }
            if (AppUtil.isNotEmpty(post.getSubscribeIds())) {
                needsRewardedOpen = true;
            }
            if (appConfig.getTapsellRewardedKey().trim().length() < 1) {
                needsRewardedOpen = true;
            }
            // The watch-ad dialog appears only when the rewarded gate applies and the user has no
            // orders. Cancelling closes the screen, and accepting runs showRewardedAd.
            if (rootConfig.getSubscribeOrders().trim().equals("") && !needsRewardedOpen) {

                new DialogHelper(binding.coordinatorRoot, activity, dataManager, rootConfig)
                        .showDialog(false, "", appText.getShowPostIsPossibleAfterWatchRewardedAd(),
                                appText.getWatchAd(), appText.getCancel(), "", new DialogHelper.DialogCallback() {
                                    @Override
                                    public final void onNegative() {
                                        finish();
                                    }

                                    @Override
                                    public final void onPositive() {
                                        showRewardedAd(PostActivity.this);
                                    }

                                    @Override
                                    public final void onDismiss() {
                                    }
                                });
            } else {
                openPost();
            }
        }
    }

    /**
     * Posts OpenPostRunnable to the UI thread, so callers such as the ad callbacks end up running
     * it there whatever thread they are on.
     */
    public final void openPost() {
        activity.runOnUiThread(new OpenPostRunnable(PostActivity.this));
    }

    /**
     * Dismisses only a dialog that exists and is showing.
     */
    public static void dismissLoadingDialog(PostActivity activity) {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    /**
     * The rewarded flow is static and reaches everything through the passed activity. A failed
     * request offers a dialog whose positive button calls this method again, so the user can retry
     * any number of times. Its negative button closes the screen.
     */
    public static void showRewardedAd(PostActivity activity) {
        activity.binding.loadingView.setVisibility(View.VISIBLE);
        TapsellPlus.requestRewardedVideo(activity.activity, activity.appConfig.getTapsellRewardedKey(), new AdRequestCallback() {
            @Override
            public void error(String error) {
                new DialogHelper(activity.binding.coordinatorRoot, activity.activity, activity.dataManager, activity.rootConfig)
                        .showDialog(false, "", activity.appText.getShowPostIsPossibleAfterWatchRewardedAd(),
                                activity.appText.getWatchAd(), activity.appText.getCancel(), "", new DialogHelper.DialogCallback() {
                                    @Override
                                    public final void onNegative() {
                                        activity.finish();
                                    }

                                    @Override
                                    public final void onPositive() {
                                        showRewardedAd(activity);
                                    }

                                    @Override
                                    public final void onDismiss() {
                                    }
                                });
            }

            @Override
            public void response() {
                TapsellPlus.showAd(activity.activity, activity.appConfig.getTapsellRewardedKey(), new AdShowListener() {
                    @Override
                    public void onOpened() {
                        super.onOpened();
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        activity.binding.loadingView.setVisibility(View.GONE);
                        // the same retry as a failed request
                        error(error);
                    }

                    // Closing the ad is what unlocks the post. Loading, preview and watch-ad
                    // buttons are hidden and the chain resumes at checkSinglePurchase, after the
                    // subscription gate. onRewarded adds nothing of its own.
                    @Override
                    public void onClosed() {
                        super.onClosed();
                        activity.binding.loadingView.setVisibility(View.GONE);
                        activity.binding.subscribeLayoutPreview.setVisibility(View.GONE);
                        activity.binding.pleaseWatchFullAdButton.setVisibility(View.GONE);
                        activity.checkSinglePurchase();
                    }

                    @Override
                    public void onRewarded() {
                        super.onRewarded();
                    }
                });
            }
        });
    }

    /**
     * Shows next/previous cards only when the setting is not "0", the screen came from a list, and
     * the list has at least 2 posts. Otherwise the bar is hidden.
     */
    public static void setupJumpToNext(PostActivity activity) {
        if (!activity.appConfig.getJumpToNextPrevious().equals("0") && activity.fromList && activity.postList.size() >= 2) {
            activity.binding.jumpToNextLayout.setVisibility(View.VISIBLE);
            activity.binding.nextIc.setIcon(AppUtil.getIcon(activity.appConfig.getJumpToNextNextIc()));
            activity.binding.prevIc.setIcon(AppUtil.getIcon(activity.appConfig.getJumpToNextPrevIc()));
            activity.binding.nextIc.setColorFilter(AppUtil.getThemedColor(activity.selfActivity, activity.appConfig.getJumpToNextTextColor(), activity.isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            activity.binding.prevIc.setColorFilter(AppUtil.getThemedColor(activity.selfActivity, activity.appConfig.getJumpToNextTextColor(), activity.isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            activity.binding.nextTv.setTextColor(AppUtil.getThemedColor(activity.selfActivity, activity.appConfig.getJumpToNextTextColor(), activity.isDarkTheme, 5));
            activity.binding.prevTv.setTextColor(AppUtil.getThemedColor(activity.selfActivity, activity.appConfig.getJumpToNextTextColor(), activity.isDarkTheme, 5));
            activity.binding.nextPostTitle.setTextColor(AppUtil.getThemedColor(activity.selfActivity, activity.appConfig.getJumpToNextTextColor(), activity.isDarkTheme, 5));
            activity.binding.prevPostTitle.setTextColor(AppUtil.getThemedColor(activity.selfActivity, activity.appConfig.getJumpToNextTextColor(), activity.isDarkTheme, 5));
            activity.binding.nextTv.setTypeface(activity.fontHelper.getPreferredTypeface(activity.appConfig.getFontDefault(), false));
            activity.binding.prevTv.setTypeface(activity.fontHelper.getPreferredTypeface(activity.appConfig.getFontDefault(), false));
            activity.binding.nextPostTitle.setTypeface(activity.fontHelper.getPreferredTypeface(activity.appConfig.getFontDefault(), false));
            activity.binding.prevPostTitle.setTypeface(activity.fontHelper.getPreferredTypeface(activity.appConfig.getFontDefault(), false));
            activity.binding.nextTv.setText(activity.appText.getJumpToNextNext());
            activity.binding.prevTv.setText(activity.appText.getJumpToNextPrev());
            activity.binding.nextl.setCardBackgroundColor(AppUtil.getThemedBackgroundColor(activity.appConfig, activity.selfActivity, activity.isDarkTheme,
                    activity.appConfig.getJumpToNextBackgroundColor(), 2));
            activity.binding.prevl.setCardBackgroundColor(AppUtil.getThemedBackgroundColor(activity.appConfig, activity.selfActivity, activity.isDarkTheme,
                    activity.appConfig.getJumpToNextBackgroundColor(), 2));
            activity.binding.nextl.setRadius(AppUtil.dpToPx(AppUtil.parseInt(activity.appConfig.getJumpToNextCardRadius())));
            activity.binding.prevl.setRadius(AppUtil.dpToPx(AppUtil.parseInt(activity.appConfig.getJumpToNextCardRadius())));
            // If postId is not in the list, the post is treated as the first one.
            activity.currentPostIndex = 0;
            for (int i = 0; i < activity.postList.size(); i++) {
                if (activity.postList.get(i).getId() == activity.postId) {
                    activity.currentPostIndex = i;
                    break;
                }
            }
            // Example with 5 posts. Index 0 hides previous and titles next with post 1. Index 4
            // hides next and titles previous with post 3. Index 2 titles post 1 and post 3.
            try {
                int index = activity.currentPostIndex;
                if (index == 0) {
                    activity.binding.prevl.setVisibility(View.GONE);
                    activity.binding.nextPostTitle.setText(activity.postList.get(1).getTitle());
                } else if (index == activity.postList.size() - 1) {
                    activity.binding.nextl.setVisibility(View.GONE);
                    activity.binding.prevPostTitle.setText(activity.postList.get(activity.currentPostIndex - 1).getTitle());
                } else {
                    activity.binding.prevPostTitle.setText(activity.postList.get(activity.currentPostIndex - 1).getTitle());
                    activity.binding.nextPostTitle.setText(activity.postList.get(activity.currentPostIndex + 1).getTitle());
                }
            } catch (Exception e) {
                activity.binding.jumpToNextLayout.setVisibility(View.GONE);
            }
            activity.binding.nextl.setOnClickListener(new NextPostAction(activity));
            activity.binding.prevl.setOnClickListener(new PrevPostAction(activity));
            return;
        }
        activity.binding.jumpToNextLayout.setVisibility(View.GONE);
    }

    /**
     * Clears any loading spinner back to the play button and shows the play icon on every row.
     * Unless keepPaused is set, the row at index then shows the pause icon, so at most that one
     * row looks active.
     */
    public static void resetAudioPlayers(PostActivity activity, int index, boolean keepPaused) {
        for (int i = 0; i < activity.voicePlayers.size(); i++) {
            if (activity.voicePlayers.get(i).viewHolder.loading.getVisibility() == View.VISIBLE) {
                activity.voicePlayers.get(i).viewHolder.loading.setVisibility(View.GONE);
                activity.voicePlayers.get(i).viewHolder.playpause.setVisibility(View.VISIBLE);
            }
            activity.voicePlayers.get(i).showPlayIcon();
        }
        if (!keepPaused) {
            activity.voicePlayers.get(index).showPauseIcon();
        }
    }

    /**
     * Builds the quiz-required dialog by hand from the simple dialog layout, using the helper's
     * config, theme and fonts. It cannot be cancelled by touch or back, so the user must pick a
     * button.
     */
    public final void showQuizDialog() {
        String message = appText.getPassDependedQuizFirstBeforeStartThisPost() + "\n\n" + appText.getDependedQuiz() + "\n"
                + post.getDependedQuizData().getTitle();
        DialogHelper dialogHelper = new DialogHelper(binding.coordinatorRoot, activity, dataManager, rootConfig);
        String quizId = String.valueOf(post.getDependedQuizData().getId());
        RootConfig helperConfig = dialogHelper.rootConfig;
        AppConfig dialogConfig = helperConfig.getAppConfig();
        AppText dialogText = helperConfig.getAppText();
        String dialogType = dialogConfig.getDialogType();
        boolean dark = dialogHelper.darkMode;
        int theme = AppUtil.getDialogTheme(dialogType, dark);
        AppCompatActivity dialogActivity = dialogHelper.activity;
        View view = View.inflate(dialogActivity, R.layout.dialog_simple, null);
        Dialog dialog;
        // The bottom type uses a bottom sheet. Any other type uses a plain dialog stretched to
        // full width and wrap-content height (the -1 and -2 layout values).
        if (dialogType.equals("bottom")) {
            dialog = new BottomSheetDialog(dialogActivity, theme);
        } else {
            dialog = new Dialog(dialogActivity, theme);
        }
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (!dialogType.equals("bottom")) {
            dialog.getWindow().setLayout(-1, -2);
        }
        View dialogBackground = view.findViewById(R.id.dialog_background);
        IconicsImageView icon = view.findViewById(R.id.icon);
        View close = view.findViewById(R.id.close);
        TextView okText = view.findViewById(R.id.ok_btn_text);
        TextView cancelText = view.findViewById(R.id.cancel_btn_text);
        TextView neutralText = view.findViewById(R.id.neutral_btn_text);
        CardView okButton = view.findViewById(R.id.ok_btn);
        CardView cancelButton = view.findViewById(R.id.cancel_btn);
        CardView neutralButton = view.findViewById(R.id.neutral_btn);
        TextView title = view.findViewById(R.id.title);
        TextView desc = view.findViewById(R.id.desc);
        close.setVisibility(View.GONE);
        dialogBackground.setBackground(AppUtil.getDialogBackground(dialogActivity, dialogConfig, dark));
        icon.setIcon(AppUtil.getIcon(dialogConfig.getDialogIconCode()));
        icon.setColorFilter(AppUtil.parseColor(dialogConfig.getDialogIconColor()), PorterDuff.Mode.SRC_IN);
        String fontOfAppEnvironment = dialogConfig.getFontOfAppEnvironment();
        FontProvider dialogFonts = dialogHelper.fontProvider;
        // The nested styleText calls style okText first, then cancel, neutral and title, each
        // taking the font name returned by the previous call. The last result gives the
        // description its typeface.
        desc.setTypeface(dialogFonts.getTypeface(FontStyler.styleText(dialogFonts,
                FontStyler.styleText(dialogFonts,
                        FontStyler.styleText(dialogFonts,
                                FontStyler.styleText(dialogFonts, fontOfAppEnvironment, false, okText, dialogConfig),
                                false, cancelText, dialogConfig),
                        false, neutralText, dialogConfig),
                true, title, dialogConfig), false));
        // Title and icon are hidden; the message itself carries the quiz title.
        title.setVisibility(View.GONE);
        icon.setVisibility(View.GONE);
        desc.setText(message);
        title.setTextColor(AppUtil.getThemedColor(dialogActivity, dialogConfig.getDialogHeaderColor(), dark, 5));
        desc.setTextColor(AppUtil.getThemedColor(dialogActivity, dialogConfig.getDialogTextColor(), dark, 4));
        okText.setText(dialogText.getGotoDependedQuiz());
        cancelText.setText(dialogText.getCancel());
        okButton.setCardBackgroundColor(AppUtil.parseColor(dialogConfig.getDialogPositiveBtnColor()));
        cancelButton.setCardBackgroundColor(AppUtil.parseColor(dialogConfig.getDialogNegativeBtnColor()));
        neutralButton.setCardBackgroundColor(AppUtil.parseColor(dialogConfig.getDialogNeutralBtnColor()));
        okButton.setRadius(AppUtil.dpToPx(AppUtil.parseInt(dialogConfig.getAppEnvironmentCardRadius())));
        cancelButton.setRadius(AppUtil.dpToPx(AppUtil.parseInt(dialogConfig.getAppEnvironmentCardRadius())));
        neutralButton.setRadius(AppUtil.dpToPx(AppUtil.parseInt(dialogConfig.getAppEnvironmentCardRadius())));
        okText.setTextColor(AppUtil.parseColor(dialogConfig.getAppOnButtonTextColor()));
        cancelText.setTextColor(AppUtil.parseColor(dialogConfig.getAppOnButtonTextColor()));
        neutralText.setTextColor(AppUtil.parseColor(dialogConfig.getAppOnButtonTextColor()));
        neutralButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        // Clicks are attached to the button texts, not the surrounding cards. The positive one
        // opens the quiz by its id.
        okText.setOnClickListener(new OpenQuizClickListener(dialogHelper, quizId));
        cancelText.setOnClickListener(new DialogCancelClickListener(dialogHelper));
        if (dialog.getWindow() != null) {
            // An rtl layout direction in config flips the dialog's layout; any other value keeps
            // left-to-right.
            if (dialogConfig.getAppLayoutsDirection().equals("rtl")) {
                DialogDirectionHelper.setDialogLayoutDirection(dialog, 1);
            } else {
                DialogDirectionHelper.setDialogLayoutDirection(dialog, 0);
            }
        }
        dialog.show();
    }

    /**
     * Shows the comments row only when the post has comments enabled. A count of 0 or less shows
     * the empty and first-comment texts; otherwise it shows the count and see-all. The row
     * launches IntentLauncher code 119 with the post id.
     */
    public final void setupComments() {
        if (post.getComments() == 1) {
            binding.commentsLayout.setVisibility(View.VISIBLE);
            binding.commentsIc.setIcon(AppUtil.getIcon(appConfig.getCommentIconCode()));
            binding.commentsIc.setColorFilter(AppUtil.parseColor(appConfig.getMainAppElementsColor()), PorterDuff.Mode.SRC_IN);
            TextStyler.applyFont(appConfig, fontHelper, false, binding.commentsTv);
            TextStyler.applyFont(appConfig, fontHelper, false, binding.commentsTv2);
            binding.commentsTv.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
            binding.commentsTv2.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentClickableTextsColor(), isDarkTheme, 4));
            if (post.getCommentsCount() <= 0) {
                binding.commentsTv.setText(appText.getNoCommentsSubmitted());
                binding.commentsTv2.setText(appText.getSendFirstComment());
            } else {
                binding.commentsTv.setText(AppUtil.localizeNumbers(appConfig, post.getCommentsCount()) + " " + appText.getComment());
                binding.commentsTv2.setText(appText.getCommentsSeeAll());
            }
            binding.commentsLayout.setOnClickListener(new ClickAction() {
                @Override
                public final void onAction() {
                    new IntentLauncher(binding.coordinatorRoot, activity, dataManager, rootConfig)
                            .launch("119", String.valueOf(postId));
                }
            });
        } else {
            binding.commentsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the post body from a JSON array of single-key objects. Each key selects a row
     * factory, and its value is the row's JSON.
     */
    public final void renderPostJson(String data) {
        // All per-render state is reset first: views, released video players, every parallel list,
        // the text buffer and playingIndex. This lets preview and full content render in turn on
        // the same screen with indexes starting again from 0.
        binding.postContainer.removeAllViews();
        for (int i = 0; i < exoPlayers.size(); i++) {
            exoPlayers.get(i).release();
        }
        exoPlayers.clear();
        videoVals.clear();
        fullscreenFlags.clear();
        voicePlayers.clear();
        audioVals.clear();
        postRows.clear();
        accumulatedText = "";
        playingIndex = -1;

        // Notice cards are added only when their text is non-blank, so setting the text empty in
        // appText turns them off.
        if (hasActiveSubscribe && !appText.getThisPostIsOnlyForSubscribedUsers().trim().equals("")) {
            View container = inflater.inflate(R.layout.post_item_only_for_pro_users, null);
            TextView text = container.findViewById(R.id.text);
            CardView card = container.findViewById(R.id.card);
            card.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
            card.setCardBackgroundColor(AppUtil.parseColor(appConfig.getProPostWarningBackgroundColor()));
            text.setTypeface(fontHelper.getTypeface(fontHelper.getPreferredFontName(appConfig.getFontOfAppEnvironment()), false));
            text.setText(appText.getThisPostIsOnlyForSubscribedUsers());
            text.setTextColor(AppUtil.parseColor(appConfig.getProPostWarningTextColor()));
            binding.postContainer.addView(container);
        }
        if (hasPurchased && !appText.getYouAlreadyPurchasedThisProduct().trim().equals("")) {
            View purchaseContainer = inflater.inflate(R.layout.post_item_only_for_pro_users, null);
            TextView purchaseText = purchaseContainer.findViewById(R.id.text);
            CardView purchaseCard = purchaseContainer.findViewById(R.id.card);
            purchaseCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
            purchaseCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getProPostWarningBackgroundColor()));
            purchaseText.setTypeface(fontHelper.getTypeface(fontHelper.getPreferredFontName(appConfig.getFontOfAppEnvironment()), false));
            purchaseText.setText(appText.getYouAlreadyPurchasedThisProduct());
            purchaseText.setTextColor(AppUtil.parseColor(appConfig.getProPostWarningTextColor()));
            binding.postContainer.addView(purchaseContainer);
        }
        // Direct modes render without a post, so this guard must come before the post is read. The
        // login prompt is for guests on a single-buy post.
        if (!isDirectPoll && !isDirectForm && !directDataOnly) {
            if (post.getSingleBuy() == 1) {
                if (!dataManager.isLoggedIn()) {
                    View loginContainer = inflater.inflate(R.layout.post_item_only_for_pro_users, null);
                    TextView loginText = loginContainer.findViewById(R.id.text);
                    CardView loginCard = loginContainer.findViewById(R.id.card);
                    loginCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                    CueBundleCreator.tintCardBackground(appConfig, loginCard);
                    loginText.setTypeface(fontHelper.getTypeface(fontHelper.getPreferredFontName(appConfig.getFontOfAppEnvironment()), false));
                    loginText.setText(appText.getIfYouAlreadyPurchasedThisSinglePostPleaseLogin());
                    loginText.setTextColor(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()));
                    loginCard.setOnClickListener(new ClickAction() {
                        @Override
                        public final void onAction() {
                            new IntentLauncher(binding.coordinatorRoot, activity, dataManager, rootConfig)
                                    .launch("105", "");
                        }
                    });
                    binding.postContainer.addView(loginContainer);
                }
            }
        }
        // A new row factory is made per render with the current stringParser and DAO.
        formLoaderHolder = new FormScreen(binding.coordinatorRoot, fontHelper, activity, inflater, appConfig, isDarkTheme, dataManager, rootConfig, onlineDao, stringParser);

        // Blank data shows the empty-post message instead of rows.
        if (data.trim().equals("")) {
            PostRowModel emptyRow = formLoaderHolder.createMessageRow(appText.getPostIsEmpty());
            binding.postContainer.addView(emptyRow.getView());
            return;
        }

        JsonArrayNode rootArray;
        // JSON that does not parse, or whose root is not an array, shows the format error followed
        // by the raw data.
        try {
            JsonNode jsonRoot = JsonParsing.parse(data);
            rootArray = jsonRoot.asArray();
        } catch (Exception e) {
            e.getMessage();
            PostRowModel invalidRow = formLoaderHolder.createMessageRow(appText.getPostIsNotInCorrectFormatToRender() + "\n" + data.trim());
            binding.postContainer.addView(invalidRow.getView());
            return;
        }

        // Top spacer sized by the configured vertical spacing between rows.
        LinearLayout mainLayout = formLoaderHolder.createTopSpacer(appConfig.getPostPageItemsVerticalSpacing());
        binding.postContainer.addView(mainLayout);

        // Separate counters give audio and video rows their own 0-based indexes into their lists.
        int audioIndex = 0;
        int videoCount = 0;

        for (int i = 0; i < rootArray.elements.size(); i++) {
            JsonObjectNode itemObject;
            try {
                JsonNode rawItem = rootArray.elements.get(i);
                itemObject = rawItem.asObject();
            } catch (Exception outerEx) {
                // A non-object element stops the loop. Rows before it stay on screen, and rows
                // after it are not rendered.
                AppUtil.showSnackbar(appConfig, activity, binding.coordinatorRoot, "Wrong Json Row at " + i);
                break;
            }

            // Each row is an object with a single key naming its type
            String typeKey = (String) ((OrderedTreeMap.KeySet.KeyIterator) ((OrderedTreeMap.KeySet) itemObject.members.keySet()).iterator()).nextNode().key;

            boolean hiddenRow = false;
            try {
                // The row's body is parsed again to read visible_for. Any failure, such as a
                // non-object body, leaves the row visible, and so does a missing or JSON null
                // value.
                JsonNode visibilityField = JsonParsing.parse(itemObject.get(typeKey).toString()).asObject().get("visible_for");
                if (visibilityField != null && !(visibilityField instanceof JsonNullNode)
                        && isVisibleFor(visibilityField.asString())) {
                    hiddenRow = true;
                }
            } catch (Exception visibilityEx) {
            }

            if (!hiddenRow) {
                try {
                    View rowView;

                    if (typeKey.equals("title")) {
                        PostRowModel model = formLoaderHolder.createTitle(TitleVal.fromJson(itemObject.get(typeKey).toString()));
                        rowView = model.getView();
                        postRows.add(model);
                        // Text-bearing rows are also added to postRows and the text buffer for
                        // find-in-page.
                        accumulatedText = accumulatedText + model.getStringData() + "\n";
                    } else if (typeKey.equals("text")) {
                        TextVal textVal = TextVal.fromJson(itemObject.get(typeKey).toString());
                        PostRowModel model = formLoaderHolder.createText(textVal);
                        rowView = model.getView();
                        postRows.add(model);
                        accumulatedText = accumulatedText + model.getStringData() + "\n";
                    } else if (typeKey.equals("image")) {
                        ImageVal val = ImageVal.fromJson(itemObject.get(typeKey).toString());
                        rowView = formLoaderHolder.createImage(val);
                    } else if (typeKey.equals("image_raw")) {
                        ImageVal val = ImageVal.fromJson(itemObject.get(typeKey).toString());
                        rowView = formLoaderHolder.createRawImage(val);
                    } else if (typeKey.equals("space")) {
                        SpaceVal spaceVal = SpaceVal.fromJson(itemObject.get(typeKey).toString());
                        rowView = formLoaderHolder.createSpace(spaceVal);
                    } else if (typeKey.equals("image_zoom")) {
                        ImageZoomVal zoomVal = ImageZoomVal.fromJson(itemObject.get(typeKey).toString());
                        rowView = formLoaderHolder.createImageZoom(zoomVal);
                    } else if (typeKey.equals("image_dual")) {
                        ImageDualVal dualVal = ImageDualVal.fromJson(itemObject.get(typeKey).toString());
                        rowView = formLoaderHolder.createImageDual(dualVal);
                    } else if (typeKey.equals("image_slider")) {
                        ImageSliderVal sliderVal = ImageSliderVal.fromJson(itemObject.get(typeKey).toString());
                        rowView = formLoaderHolder.createImageSlider(sliderVal);
                    } else if (typeKey.equals("table")) {
                        TableVal tableVal = TableVal.fromJson(itemObject.get(typeKey).toString());
                        PostRowModel model = formLoaderHolder.createTable(tableVal);
                        postRows.add(model);
                        rowView = model.getView();
                    } else if (typeKey.equals("audio")) {
                        // The inflated placeholder is never added, because the add below skips
                        // audio. Instead the player sits in a padded vertical wrapper that is
                        // added to the container here.
                        rowView = inflater.inflate(R.layout.home_item_space, null);
                        AudioVal audioVal = AudioVal.fromJson(itemObject.get(typeKey).toString());
                        VoicePlayer voicePlayer = new VoicePlayer(activity);
                        setupAudioPlayer(voicePlayer, audioVal, audioIndex);

                        LinearLayout audioWrapper = new LinearLayout(activity);
                        audioWrapper.setOrientation(LinearLayout.VERTICAL);
                        // Row margins resolve from the row's own values with the config spacing
                        // and padding as defaults.
                        int bottomMargin = AppUtil.resolveSideMargin(audioVal.getMarginBottom(), appConfig.getPostPageItemsVerticalSpacing());
                        int sideMargin = AppUtil.resolveSideMargin(audioVal.getMargin(), appConfig.getPostPadding());
                        audioWrapper.addView(voicePlayer);
                        audioWrapper.setPadding(sideMargin, 0, sideMargin, bottomMargin);
                        binding.postContainer.addView(audioWrapper);
                        audioIndex++;
                        postRows.add(voicePlayer.getPostRowModel());
                    } else if (typeKey.equals("button")) {
                        ButtonVal buttonVal = ButtonVal.fromJson(itemObject.get(typeKey).toString());
                        PostRowModel model = formLoaderHolder.createButton(buttonVal);
                        postRows.add(model);
                        rowView = model.getView();
                    } else if (typeKey.equals("button_dual")) {
                        ButtonDualVal dualVal = ButtonDualVal.fromJson(itemObject.get(typeKey).toString());
                        PostRowModel model = formLoaderHolder.createButtonDual(dualVal);
                        postRows.add(model);
                        rowView = model.getView();
                    } else if (typeKey.equals("pollloader")) {
                        rowView = formLoaderHolder.createPollLoader(PollLoaderVal.fromJson(itemObject.get(typeKey).toString()));
                    } else if (typeKey.equals("formloader")) {
                        rowView = formLoaderHolder.createFormLoader(FormLoaderVal.fromJson(itemObject.get(typeKey).toString()), formResubmit, formOrderId);
                    } else if (typeKey.equals("video")) {
                        // Video rows get their index from videoCount, which also sets their
                        // position in exoPlayers.
                        rowView = createVideoView(VideoVal.fromJson(itemObject.get(typeKey).toString()), videoCount);
                        videoCount++;
                    } else if (typeKey.equals("notif")) {
                        rowView = formLoaderHolder.createNotif(NotifVal.fromJson(itemObject.get(typeKey).toString()));
                    } else if (typeKey.equals("date")) {
                        rowView = formLoaderHolder.createDate(DateVal.fromJson(itemObject.get(typeKey).toString()));
                    } else if (typeKey.equals("account")) {
                        rowView = formLoaderHolder.createAccount(AccountVal.fromJson(itemObject.get(typeKey).toString()));
                    } else if (typeKey.equals("grid")) {
                        rowView = formLoaderHolder.createGrid(GridVal.fromJson(itemObject.get(typeKey).toString()));
                    } else if (typeKey.equals("text_button")) {
                        rowView = formLoaderHolder.createTextButton(TextButtonVal.fromJson(itemObject.get(typeKey).toString()));
                    } else if (typeKey.equals("line_posts_byids")) {
                        rowView = formLoaderHolder.createLinePostsByIds(LinePostByIdsVal.fromJson(itemObject.get(typeKey).toString()));
                    } else if (typeKey.equals("line_posts_bycat")) {
                        rowView = formLoaderHolder.createLinePostsByCat(LinePostByCatVal.fromJson(itemObject.get(typeKey).toString()));
                    } else if (typeKey.equals("line_posts_bytype")) {
                        rowView = formLoaderHolder.createLinePostsByType(LinePostByTypeVal.fromJson(itemObject.get(typeKey).toString()));
                    } else if (typeKey.equals("line_cats_bycat")) {
                        rowView = formLoaderHolder.createLineCatsByCat(LineCatsByCatVal.fromJson(itemObject.get(typeKey).toString()));
                    } else if (typeKey.equals("post_slider")) {
                        rowView = formLoaderHolder.createPostSlider(PostSliderVal.fromJson(itemObject.get(typeKey).toString()));
                    } else if (typeKey.equals("image_quad")) {
                        rowView = formLoaderHolder.createImageQuad(ImageQuadVal.fromJson(itemObject.get(typeKey).toString()));
                    } else if (typeKey.equals("video_aparat")) {
                        rowView = formLoaderHolder.createAparatVideo(VideoAparatVal.fromJson(itemObject.get(typeKey).toString()));
                    } else if (typeKey.equals("html")) {
                        rowView = formLoaderHolder.createHtml(HtmlVal.fromJson(itemObject.get(typeKey).toString()));
                    } else if (typeKey.equals("timer")) {
                        rowView = formLoaderHolder.createTimer(TimerVal.fromJson(itemObject.get(typeKey).toString()));
                    } else {
                        View fallback = inflater.inflate(R.layout.post_item_text, null);
                        TextView fallbackText = (TextView) fallback.findViewById(R.id.text);
                        fallbackText.setText("Not Supported Type Key: " + typeKey);
                        fallbackText.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                        rowView = fallback;
                    }

                    if (!typeKey.equals("audio")) {
                        binding.postContainer.addView(rowView);
                    }

                } catch (Exception innerEx) {
                    Log.e("EXXP", String.valueOf(innerEx.getMessage()));
                    View errorView = inflater.inflate(R.layout.post_item_text, null);
                    TextView errorText = (TextView) errorView.findViewById(R.id.text);
                    errorText.setText(typeKey + " Error: Empty Json, please enter data in json");
                    errorText.setTextColor(AppUtil.getThemedColor(selfActivity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                    binding.postContainer.addView(errorView);
                }
            }
        }

        // The sticky skip buttons appear only with more than one audio row and the skips option
        // set to "1".
        if (voicePlayers.size() > 1) {
            if (appConfig.getAudioPlayerSkipsOption().trim().equals("1")) {
                binding.stickyVoiceSkipNext.setVisibility(View.VISIBLE);
                binding.stickyVoiceSkipPrevious.setVisibility(View.VISIBLE);
            } else {
                binding.stickyVoiceSkipNext.setVisibility(View.GONE);
                binding.stickyVoiceSkipPrevious.setVisibility(View.GONE);
            }
        } else {
            binding.stickyVoiceSkipNext.setVisibility(View.GONE);
            binding.stickyVoiceSkipPrevious.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one video row and its player. The player, its VideoVal and a false fullscreen flag
     * are stored at index videoIndex, and the player and container are tagged so handleBack can
     * find them again.
     */
    public final View createVideoView(VideoVal videoVal, int videoIndex) {
        View videoContainer = inflater.inflate(R.layout.post_item_video, null);
        StyledPlayerView playerView = videoContainer.findViewById(R.id.player_view);
        LinearLayout rootLayout = videoContainer.findViewById(R.id.root);
        CardView playerCard = videoContainer.findViewById(R.id.player_card);
        playerCard.setRadius(AppUtil.dpToPx(AppUtil.parseInt(videoVal.getRadius())));

        // The tags vpv and vrv plus the index locate the player view and its row from handleBack.
        playerView.setTag("vpv" + videoIndex);
        rootLayout.setTag("vrv" + videoIndex);

        com.google.android.exoplayer2.k_2 player = new com.google.android.exoplayer2.j_2.b_2(activity).a();
        // Controls hide after 4000 ms and do not show by themselves.
        playerView.setControllerShowTimeoutMs(4000);
        playerView.setControllerAutoShow(false);
        playerView.setResizeMode(0);

        // The row's URL is parsed into a Uri and handed to the player.
        player.e0(com.google.android.exoplayer2.q_2.a(Uri.parse(videoVal.getVideoUrl())));

        player.z(true);
        player.K(1);

        playerView.setPlayer(player);
        player.e();
        playerView.f(playerView.e());

        // The callbacks below resize the row from the reported video size and keep only one video
        // playing.
        com.google.android.exoplayer2.w_2.c_2 listener = new com.google.android.exoplayer2.w_2.c_2() {
            @Override
            public final void b(VideoDimensions size) {
                int videoW = size.width;

                // Zero or negative width or height leaves the layout unchanged, which also avoids
                // dividing by zero.
                if (videoW <= 0) {
                    return;
                }

                int videoH = size.height;

                if (videoH <= 0) {
                    return;
                }

                // Example: a 1080 px screen with a margin converting to 48 px leaves 1080 − 96 =
                // 984. A 1920×1080 video gives 984 × 0.5625 = 553, and if 190 dp converts to 570
                // px the height is raised to 570. The card gets the same height.
                int padding = AppUtil.dpToPx(videoVal.getMargin()) * 2;
                int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                int availableWidth = screenWidth - padding;
                int adjustedHeight = (int) (availableWidth * ((float) videoH / videoW));

                int minHeight = AppUtil.dpToPx(190);
                if (adjustedHeight < minHeight) {
                    adjustedHeight = minHeight;
                }
                ViewGroup.LayoutParams videoLp = playerView.getLayoutParams();
                ViewGroup.LayoutParams cardLp = playerCard.getLayoutParams();
                videoLp.width = -1;
                videoLp.height = adjustedHeight;
                cardLp.width = -1;
                cardLp.height = adjustedHeight;

                playerView.setLayoutParams(videoLp);
                playerCard.setLayoutParams(cardLp);
                playerView.requestLayout();
                playerView.invalidate();
            }

            @Override
            public final void H(int state) {
                // On state 3 this player pauses itself. Once every video has a player (the two
                // lists are the same size), the first video marked autoplay "1" is played, so at
                // most one autoplays.
                if (state == 3) {
                    ((com.google.android.exoplayer2.j_2) player).pause();
                    if (videoVals.size() == exoPlayers.size()) {
                        for (int i = 0; i < exoPlayers.size(); i++) {
                            if (videoVals.get(i).getAutoplay().equals("1")) {
                                exoPlayers.get(i).play();
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public final void a0(int i, boolean z) {
                // On code 3 with a true flag, this video becomes playingIndex, the music service
                // is paused if playing, and every other video is paused. Other codes change
                // nothing.
                switch (i) {
                    case 1:
                    case 4:
                        break;
                    case 3:
                        if (z) {
                            int index = videoIndex;
                            playingIndex = index;
                            if (musicService != null && serviceBound && musicService.isPlaying()) {
                                musicService.pausePlayback();
                            }
                            for (int j = 0; j < exoPlayers.size(); j++) {
                                if (j != playingIndex) {
                                    exoPlayers.get(j).pause();
                                }
                            }
                            break;
                        }
                        break;
                }
            }
        };
        player.l.a(listener);
        // The fullscreen button is found inside the player's controller. Its flag is added now, so
        // the flag's index stays aligned with videoIndex.
        ImageButton fullscreenButton = (ImageButton) ((StyledPlayerControlView) playerView.findViewById(com.google.android.exoplayer2.R.id.exo_controller))
                .findViewById(R.id.my_fullscreen);
        fullscreenFlags.add(false);
        fullscreenButton.setOnClickListener(new ClickAction() {
            @Override
            public final void onAction() {
                // Tapping fullscreen on a video that is not active makes it active, pauses the
                // others and plays it.
                if (playingIndex != videoIndex) {
                    playingIndex = videoIndex;
                    for (int j = 0; j < exoPlayers.size(); j++) {
                        if (j != videoIndex) {
                            exoPlayers.get(j).pause();
                        }
                    }
                    exoPlayers.get(playingIndex).play();
                }
                // Entering fullscreen hides the action bar. From API 26 on, the navigation bar
                // turns black with light icons.
                if (!fullscreenFlags.get(videoIndex)) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                        getWindow().setNavigationBarColor(AppUtil.parseColor("#000000"));
                    }
                    binding.actionbar.setVisibility(View.GONE);
                    playerView.setResizeMode(0);
                    // The player view is detached by emptying its parent before it moves into the
                    // fullscreen container.
                    ViewGroup viewGroup = (ViewGroup) playerView.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                    }
                    // 0 is SCREEN_ORIENTATION_LANDSCAPE.
                    activity.setRequestedOrientation(0);
                    exoPlayers.get(playingIndex).C(new FullscreenVideoSizeListener(playerView));
                    playerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    binding.fullscreenVideoView.addView(playerView);
                    binding.fullscreenVideoView.setVisibility(View.VISIBLE);
                    fullscreenFlags.set(videoIndex, true);
                } else {
                    exitFullscreenVideo(playerView, rootLayout);
                    fullscreenFlags.set(videoIndex, false);
                }
            }
        });
        int bottomMargin = AppUtil.resolveSideMargin(videoVal.getMarginBottom(), appConfig.getPostPageItemsVerticalSpacing());
        int sideMargin = AppUtil.resolveSideMargin(videoVal.getMargin(), appConfig.getPostPadding());
        rootLayout.setPadding(sideMargin, 0, sideMargin, bottomMargin);

        // Added last, after the listener and button are wired, so the autoplay size check above
        // sees all players once rendering ends.
        exoPlayers.add(player);
        videoVals.add(videoVal);
        return videoContainer;
    }

    /**
     * Leaves fullscreen for the video at playingIndex. It re-applies the same status bar,
     * navigation bar, secure and keep-screen logic as onCreate, because entering fullscreen
     * changed the bars.
     */
    public final void exitFullscreenVideo(StyledPlayerView playerView, LinearLayout rootLayout) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = activity.getWindow();
        ThemePrefs windowPrefs = new ThemePrefs(activity);
        int sdkInt = Build.VERSION.SDK_INT;
        if (windowPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            DarkStatusBar.apply(decorView,
                    decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        if (sdkInt < 27) {
            if (windowPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else if (sdkInt >= 27) {
            if (windowPrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                SystemUiStyler.applyDarkNavigationBar(decorView,
                        decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                window.setNavigationBarColor(Color.WHITE);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (windowPrefs.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Shows the action bar, empties and hides the fullscreen container, then detaches the
        // player view.
        binding.actionbar.setVisibility(View.VISIBLE);
        binding.fullscreenVideoView.removeAllViews();
        binding.fullscreenVideoView.setVisibility(View.GONE);
        ViewGroup viewGroup = (ViewGroup) playerView.getParent();
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        // Orientation returns to unspecified, not to the configured limit from onCreate.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // New size handler without the margin subtraction: height is the screen width × h/w, at
        // least 190 dp.
        exoPlayers.get(playingIndex).C(new com.google.android.exoplayer2.w_2.c_2() {
            @Override
            public final void b(VideoDimensions size) {
                int videoW = size.width;
                if (videoW <= 0) {
                    return;
                }
                int videoH = size.height;
                if (videoH <= 0) {
                    return;
                }

                int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                int adjustedHeight = (int) (screenWidth * ((float) videoH / videoW));
                int minHeight = AppUtil.dpToPx(190);
                if (adjustedHeight < minHeight) {
                    adjustedHeight = minHeight;
                }
                ViewGroup.LayoutParams params = playerView.getLayoutParams();
                params.width = -1;
                params.height = adjustedHeight;
                playerView.setLayoutParams(params);
                playerView.requestLayout();
                playerView.invalidate();
            }
        });
        // The view goes back into its row at full width and wrap-content height until the size
        // handler sets a height.
        playerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        rootLayout.addView(playerView);
    }

    /**
     * Requires a bound service and at least one audio row, and uses musicService.currentIndex as
     * the row index.
     */
    public static void scrollToCurrentAudio(PostActivity activity) {
        if (activity.serviceBound && activity.voicePlayers.size() > 0) {
            int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            // The value passed is the row's top minus a third of the screen height. For example, a
            // row top of 2400 with a 1920 px screen gives 2400 − 640 = 1760.
            int target = screenHeight / 3;
            activity.binding.postContainerScrollview.q(activity.voicePlayers.get(activity.musicService.currentIndex).getTop() - target);
            VoicePlayer player = activity.voicePlayers.get(activity.musicService.currentIndex);
            player.viewHolder.emphasisLayout.setVisibility(View.VISIBLE);
            player.viewHolder.emphasisLayout.setAlpha(1.0f);
            // The row's emphasis overlay flashes fully visible, then fades to 0 over 1000 ms.
            // VoicePlayerAnimationListener handles the end of the fade.
            player.viewHolder.emphasisLayout.animate().alpha(0.0f).setDuration(1000).setListener(new VoicePlayerAnimationListener(player));
        }
    }

    /**
     * Re-enables seeking on the row at index and sets both its icon and the sticky bar's icon to
     * pause while playing, or play otherwise. Nothing happens when the post has no audio rows.
     */
    public final void updateAudioPlayState(int index, boolean isPlaying) {
        if (voicePlayers.size() > 0) {
            ((SeekBar) voicePlayers.get(index).viewHolder.voiceseek).setEnabled(true);
            if (isPlaying) {
                voicePlayers.get(index).showPauseIcon();
                binding.stickyVoicePlaypause.setIcon(AppUtil.getIcon("pause"));
            } else {
                voicePlayers.get(index).showPlayIcon();
                binding.stickyVoicePlaypause.setIcon(AppUtil.getIcon("play"));
            }
        }
    }

    /**
     * Every row gets its play button back and its spinner hidden. Then the row at index switches
     * to a loading state, with seeking disabled and its total time cleared and hidden.
     */
    public final void resetAudioRow(int index) {
        for (int i = 0; i < voicePlayers.size(); i++) {
            voicePlayers.get(i).viewHolder.playpause.setVisibility(View.VISIBLE);
            voicePlayers.get(i).viewHolder.loading.setVisibility(View.GONE);
        }
        ((SeekBar) voicePlayers.get(index).viewHolder.voiceseek).setEnabled(false);
        voicePlayers.get(index).viewHolder.playpause.setVisibility(View.GONE);
        ((TextView) voicePlayers.get(index).viewHolder.totaltime).setVisibility(View.GONE);
        voicePlayers.get(index).viewHolder.totaltime.setText("");
        voicePlayers.get(index).viewHolder.loading.setVisibility(View.VISIBLE);
    }

    /**
     * Posts PostRecreateRunnable to run after 300 ms.
     */
    public static void runDelayed(PostActivity activity) {
        new Handler().postDelayed(new PostRecreateRunnable(activity), 300);
    }

    // Returns true when the row must be hidden for the current user
    public final boolean isVisibleFor(String visibleFor) {
        // Rules are checked top to bottom and the first that hides wins. all, and any value not
        // listed, leave the row visible.
        if (visibleFor.equals("no_one")) {
            return true;
        }
        if (visibleFor.equals("all")) {
            return false;
        }
        if (visibleFor.equals("loggedin") && !dataManager.isLoggedIn()) {
            return true;
        }
        if (visibleFor.equals("guest") && dataManager.isLoggedIn()) {
            return true;
        }
        // Purchase rules use the trimmed subscription orders: a non-empty string counts as having
        // some purchase.
        if (visibleFor.equals("users_with_no_purchase") && !subscribeOrders.trim().equals("")) {
            return true;
        }
        if (visibleFor.equals("users_with_some_purchase") && subscribeOrders.trim().equals("")) {
            return true;
        }
        // Each except_ and only_for_ pair compares currentMarket with one MarketInfo key field.
        // except_ hides when they are equal, and only_for_ hides when they differ.
        if (visibleFor.equals("except_cafebazaar_users") && storeTypeChecker.currentMarket == storeTypeChecker.bazaarKey) {
            return true;
        }
        if (visibleFor.equals("only_for_cafebazaar_users") && storeTypeChecker.currentMarket != storeTypeChecker.bazaarKey) {
            return true;
        }
        if (visibleFor.equals("except_myket_users") && storeTypeChecker.currentMarket == storeTypeChecker.myketKey) {
            return true;
        }
        if (visibleFor.equals("only_for_myket_users") && storeTypeChecker.currentMarket != storeTypeChecker.myketKey) {
            return true;
        }
        if (visibleFor.equals("except_googleplay_users") && storeTypeChecker.currentMarket == storeTypeChecker.googlePlayKey) {
            return true;
        }
        if (visibleFor.equals("only_for_googleplay_users") && storeTypeChecker.currentMarket != storeTypeChecker.googlePlayKey) {
            return true;
        }
        if (visibleFor.equals("except_private_users") && storeTypeChecker.currentMarket == storeTypeChecker.privateKey) {
            return true;
        }
        if (visibleFor.equals("only_for_private_users") && storeTypeChecker.currentMarket != storeTypeChecker.privateKey) {
            return true;
        }

        return false;
    }

    /**
     * Request 10101 carries a picked file for a form field. Every request code is first passed to
     * AppUtil.handleActivityResult.
     */
    @Override
    public final void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        AppUtil.handleActivityResult(i, j, prefs, activity);
        if (i == 10101 && j == RESULT_OK && intent != null) {
            Uri uri = intent.getData();
            Intent mainIntent = getIntent();
            // The size limit and field tag are read from this activity's own intent via getIntent,
            // not from the result intent.
            String maxSizeStr = mainIntent.getStringExtra("maxSize");
            String iconTag = mainIntent.getStringExtra("layoutTag");
            // The limit is in MB and defaults to 50, giving 50 × 1048576 = 52428800 bytes. The
            // product is an int, so only limits up to 2047 MB fit.
            int maxSize = AppUtil.parseIntOrDefault(50, maxSizeStr) * 1048576;

            try {
                InputStream inputStream0 = getContentResolver().openInputStream(uri);
                // Counting stops at the limit, so anything over it is rejected with a toast and
                // nothing is uploaded.
                long fileSize = AppUtil.countBytes(inputStream0, maxSize);

                if (fileSize > maxSize) {
                    AppUtil.showToast(selfActivity, "حجم فایل بیش از حد مجاز است");
                    return;
                }
                // The target field is located by the tag it was given when the picker was
                // launched. The row UI is updated and the file uploaded only if the tag is found.
                LinearLayout formFieldsRoot = findViewById(R.id.form_fields_root);
                LinearLayout iconLayout = formFieldsRoot.findViewWithTag(iconTag);
                if (iconLayout != null) {
                    LinearLayout fileLayout1 = (LinearLayout) iconLayout.findViewById(R.id.file_wrapper);
                    LinearLayout fileLayout12 = (LinearLayout) iconLayout.findViewById(R.id.file_text_wrapper);
                    fileLayout12.setGravity(Gravity.END);

                    TextView fileVal1 = (TextView) fileLayout1.findViewById(R.id.file_text);
                    AVLoadingIndicatorView fileLoading1 = (AVLoadingIndicatorView) fileLayout1.findViewById(R.id.file_loading);
                    IconicsImageView fileIcon1 = (IconicsImageView) fileLayout1.findViewById(R.id.file_ic);

                    // The field shows the shortened file name and a spinner, and is disabled while
                    // the upload runs.
                    fileVal1.setText(AppUtil.shortenFileName(AppUtil.getFileName(activity, uri)));
                    fileIcon1.setVisibility(View.GONE);
                    fileLoading1.setVisibility(View.VISIBLE);
                    fileLayout1.setEnabled(false);
                    uploadFormFile(iconLayout, uri);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the picked file for the logged-in user and updates the field's row. On success the
     * returned URL is stored in the hidden value text, and check and delete icons appear. On
     * failure the row returns to its pick state with the error as a toast.
     */
    public final void uploadFormFile(LinearLayout iconLayout, Uri uri) {
        File uploadFile = AppUtil.uriToFile(activity, uri);
        LinearLayout fileLayout = iconLayout.findViewById(R.id.file_wrapper);
        LinearLayout fileLayout1 = iconLayout.findViewById(R.id.file_text_wrapper);
        AVLoadingIndicatorView fileLoading = iconLayout.findViewById(R.id.file_loading);
        IconicsImageView fileUploadCheck = iconLayout.findViewById(R.id.file_upload_check);
        IconicsImageView fileDelete = iconLayout.findViewById(R.id.file_delete);
        IconicsImageView fileIcon = iconLayout.findViewById(R.id.file_ic);
        TextView fileVal = iconLayout.findViewById(R.id.file_val);
        TextView fileText = iconLayout.findViewById(R.id.file_text);

        onlineDao.uploadFile(dataManager.getUserId(), uploadFile, new OnlineDAO.UploadCallback() {
            @Override
            public final void onSuccess(String imageUrl) {
                fileVal.setText(imageUrl);
                fileUploadCheck.setVisibility(View.VISIBLE);
                fileDelete.setVisibility(View.VISIBLE);
                fileLoading.setVisibility(View.GONE);
                fileLayout.setEnabled(false);
            }

            @Override
            public final void onFailure(SimpleError error) {
                error.getErrorMessage();
                fileUploadCheck.setVisibility(View.GONE);
                fileLoading.setVisibility(View.GONE);
                fileText.setText("انتخاب فایل");
                fileIcon.setVisibility(View.VISIBLE);
                AppUtil.showToast(selfActivity, error.getErrorMessage());
                fileLayout.setEnabled(true);
                // Failure undoes the END gravity set when the file was picked.
                fileLayout1.setGravity(Gravity.START);
            }
        });
    }

    /**
     * Back goes only to handleBack and skips super, so whether the screen closes is decided there.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {
        handleBack();
    }

    /**
     * Back first leaves fullscreen video, then leaves preview mode, and only then closes the
     * screen.
     */
    public final void handleBack() {
        if (binding.fullscreenVideoView.isShown()) {
            // The fullscreen video's views are found by their "vpv" and "vrv" tags plus
            // playingIndex, which is set here from the fullscreen flag.
            playingIndex = fullscreenFlags.indexOf(true);
            // The player view is searched from coordinatorRoot because it sits in the fullscreen
            // container, while its row stays in postContainer.
            StyledPlayerView styledPlayerView = binding.coordinatorRoot.findViewWithTag("vpv" + playingIndex);
            LinearLayout linearLayout = binding.postContainer.findViewWithTag("vrv" + playingIndex);
            // The flag is cleared before exiting, as the fullscreen button does, so the next tap
            // enters fullscreen again.
            fullscreenFlags.set(playingIndex, false);
            exitFullscreenVideo(styledPlayerView, linearLayout);
        } else if (isPreviewMode) {
            binding.actionbar.setVisibility(View.GONE);
            binding.subscribeView.setVisibility(View.VISIBLE);
            binding.previewWarningCard.setVisibility(View.GONE);
            isPreviewMode = false;
        } else {
            finish();
        }
    }

    /**
     * Releases what this screen owns. The session store is closed, the static stop callback is
     * cleared only if still ours, audio is paused when background play is "0", and every video
     * player is released.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (dataManager != null) {
            dataManager.close();
        }
        // A newer PostActivity may have replaced the slot, and its registration is left alone.
        if (MusicNotificationDismissedReceiver.stopCallback == this) {
            MusicNotificationDismissedReceiver.stopCallback = null;
        }
        if (appConfig.getPlayAudiosOnBackground().equals("0")) {
            if (musicService != null && serviceBound) {
                musicService.pausePlayback();
            }
        }
        for (int i = 0; i < exoPlayers.size(); i++) {
            exoPlayers.get(i).release();
        }
        playingIndex = -1;
    }

    /**
     * Pauses service audio when background play is "0", pauses all videos and forwards the pause
     * to the row factory if it exists.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (appConfig.getPlayAudiosOnBackground().equals("0")) {
            if (musicService != null && serviceBound) {
                musicService.pausePlayback();
            }
        }
        pauseAllAudio();

        if (formLoaderHolder != null) {
            formLoaderHolder.onPause();
        }
    }

    /**
     * Pauses every video player and clears playingIndex. Service audio is not touched here.
     */
    public final void pauseAllAudio() {
        for (int i = 0; i < exoPlayers.size(); i++) {
            exoPlayers.get(i).pause();
        }
        playingIndex = -1;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Rows built by the factory get the resume only after a render has created it.
        if (formLoaderHolder != null) {
            formLoaderHolder.onResume();
        }
    }

    /**
     * Scrolls to the matchIndex-th match (1-based) of searchText across postRows. Only rows
     * containing the text advance the running count base.
     */
    public static void scrollToMatch(PostActivity activity, int matchIndex, String searchText) {
        int base = 0;
        for (int index = 0; index < activity.postRows.size(); index++) {
            PostRowModel rowModel = activity.postRows.get(index);
            if (rowModel.getStringData().contains(searchText)) {
                int searchCount = AppUtil.countOccurrences(rowModel.getStringData(), searchText);
                int nextBase = base + searchCount;
                // Example: rows with 2 and 3 matches and matchIndex 4. The first row covers 1–2,
                // the second covers 3–5, so 4 is the second match inside the second row.
                if (matchIndex > base && matchIndex <= nextBase) {
                    if (rowModel.getTextView() != null) {
                        TextView rowTextView = rowModel.getTextView();
                        // The character offset of that match in the row's text view gives the line
                        // to scroll to.
                        int position = AppUtil.indexOfOccurrence(matchIndex - base, rowTextView.getText().toString(), searchText);
                        int lineIndex = rowTextView.getLayout().getLineForOffset(position);
                        activity.binding.postContainerScrollview.post(new PostScrollRunnable(activity, rowModel, rowTextView, lineIndex));
                    } else if (rowModel.getAllTableTvs() != null) {
                        List<TextView> matchedTextViews = rowModel.getAllTableTvs();
                        int matchesSoFar = 0;
                        TextView targetTextView = null;
                        for (int tableIndex = 0; tableIndex < matchedTextViews.size(); tableIndex++) {
                            matchesSoFar += AppUtil.countOccurrences(matchedTextViews.get(tableIndex).getText().toString(), searchText);
                            if (matchIndex - base <= matchesSoFar) {
                                targetTextView = matchedTextViews.get(tableIndex);
                                break;
                            }
                        }
                        if (targetTextView != null) {
                            activity.binding.postContainerScrollview.post(new PostScrollRunnable2(activity, rowModel, targetTextView));
                        } else {
                            activity.binding.postContainerScrollview.post(new ScrollToPostRowTask(activity, rowModel));
                        }
                    } else {
                        // Rows with neither a text view nor table cells are scrolled to as a
                        // whole.
                        activity.binding.postContainerScrollview.post(new ScrollToPostRowAction(activity, rowModel));
                    }
                    return;
                }
                base = nextBase;
            }
        }
    }

    /**
     * Callable run through taskRunner; it calls the native method with the DAO client's Retrofit
     * instance and returns its int boxed as Object.
     */
    public final class PositionLoader implements Callable {
        @Override
        public final Object call() {
            return GetPositionById(onlineDao.client.api);
        }
    }
}
