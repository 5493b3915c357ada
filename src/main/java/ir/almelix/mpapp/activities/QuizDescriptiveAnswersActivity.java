/*
 * Shows the descriptive answers of a quiz that is already cached in the session. onCreate works in
 * a fixed order: it applies the start theme from config and prefs, styles the system bars and
 * window flags, and sets the orientation. It then binds the views, loads the quiz by the intent's
 * quizId, and parses and sorts its questions. Last, it builds an OnlineDAO whose completion
 * callback styles the navigation buttons and starts decrypting the quiz key. State is shared
 * through public fields that the helper actions and callbacks receive with the activity, and back
 * presses step out of the zoom overlay, then the answer page, before finishing.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.piasy.biv.view.BigImageView;
import com.mikepenz.iconics.view.IconicsImageView;

import app.binding.QuizActivityViews;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.quiz.ui.QuestionDescFragment;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Quiz;
import ir.almelix.mpapp.models.QuizKeyModel;
import ir.almelix.mpapp.models.QuizQuestionModel;
import ir.almelix.mpapp.models.RootConfig;
import storage.SessionManager;
import storage.ThemePrefs;
import styling.TextStyler;
import app.util.ActivityTracker;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuizDescriptiveAnswersActivity extends AppCompatActivity {
    /**
     * Value onCreate puts into currentStep; handleBack only reacts to step 2, so at this step a
     * back press with no zoom open finishes the activity.
     */
    public static final int INITIAL_STEP = 0;

    /**
     * Both this field and context hold this same activity once onCreate runs; helpers are handed
     * one or the other.
     */
    public QuizDescriptiveAnswersActivity activity;
    public QuizDescriptiveAnswersActivity context;
    public SessionManager sessionManager;
    public OnlineDAO dao;
    public FontProvider fontProvider;

    public int quizId;
    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    /**
     * Starts at 1 but onCreate overwrites it with INITIAL_STEP before anything reads it.
     */
    public int currentStep = 1;

    public List<QuizQuestionModel> questions;
        /**
         * All four strings are set to "" in onCreate and then replaced from the cached Quiz; they
         * stay empty when no quiz is found.
         */
        public String quizKey,quizData,userAnswers,descriptiveAnswers;
        public ThemePrefs themePrefs;public boolean isDarkTheme;
        public MediaPlayer mediaPlayer;
        public NativeStringParser nativeStringParser;
        public int optionNumberingType;
        public int saveResultsOnServer;
        public int imageOptionFloatStart;
        public int imageHeightOnOptions;
        public int imageHeightOnQuestion;
        public int imagesZoomType;
        public int questionNumberPager;

    public QuizActivityViews views;
        public List<QuizKeyModel> keyModels = new ArrayList<>();
    /**
     * True while the image zoom overlay is open; handleBack checks it before any other case, so
     * back first closes the overlay.
     */
    public boolean imageZoomShown=false;

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Forwards every result to AppUtil together with the theme prefs.
            AppUtil.handleActivityResult(requestCode, resultCode,themePrefs,context);
        }
        @Override
        public final void onBackPressed() {
            // Back is routed through handleBack so the zoom overlay and the answer page are
            // unwound before the activity closes.
            handleBack();
        }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        sessionManager = new SessionManager(this);
        themePrefs=new ThemePrefs(activity);
        fontProvider = new FontProvider(activity);
        // appConfig and appText from this root config drive every colour, text and flag set below.
        rootConfig = sessionManager.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();

        // apply the configured start theme until the user picks one
        context.getLayoutInflater();
        context.getWindow();
        ThemePrefs startPrefs = new ThemePrefs(context);
        // An empty or "0" flag means the user has not chosen a theme, so the configured start
        // theme is written into the prefs; once the flag has another value this block is skipped.
        String darkThemeChangedByUser = startPrefs.getString("DarkThemeChangedByUser");
        if (darkThemeChangedByUser.equals("") || darkThemeChangedByUser.equals("0")) {
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // "depend_on_device_but_yes" follows the system on API 29+ (dark when the night_mode
            // resource reads "night") and forces dark below 29; for example on API 28 it stores
            // follow=false, dark=true.
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startPrefs.setFollowSystemTheme(true);
                    startPrefs.setDarkTheme(context.getResources().getString(R.string.night_mode).equals("night"));
                } else {
                    startPrefs.setFollowSystemTheme(false);
                    startPrefs.setDarkTheme(true);
                }
            } else if (appStartWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startPrefs.setFollowSystemTheme(true);
                    startPrefs.setDarkTheme(context.getResources().getString(R.string.night_mode).equals("night"));
                } else {
                    startPrefs.setFollowSystemTheme(false);
                    startPrefs.setDarkTheme(false);
                }
            } else if (appStartWithDarkTheme.equals("yes")) {
                startPrefs.setFollowSystemTheme(false);
                startPrefs.setDarkTheme(true);
            } else {
                startPrefs.setFollowSystemTheme(false);
                startPrefs.setDarkTheme(false);
            }
        }
        isDarkTheme=themePrefs.isDarkTheme();

        // follow the device night mode when the theme depends on it
        ThemePrefs devicePrefs = new ThemePrefs(context);
        boolean dark = isDarkTheme;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 29+ with follow-system set, the night_mode resource overrides both the stored
        // preference and isDarkTheme; e.g. a resource value of "night" makes both true.
        if (sdkInt >= 29 && devicePrefs.isFollowSystemTheme()) {
            if (context.getResources().getString(R.string.night_mode).equals("night")) {
                devicePrefs.setDarkTheme(true);
                dark = true;
            } else {
                devicePrefs.setDarkTheme(false);
                dark = false;
            }
        }
        isDarkTheme = dark;

        // status bar and navigation bar
        Window window = context.getWindow();
        ThemePrefs barPrefs = new ThemePrefs(context);
        // Bar styling reads the dark flag back from prefs through a new ThemePrefs instead of
        // using the local isDarkTheme.
        boolean barsDark = barPrefs.isDarkTheme();
        // Dark theme clears the light-status flag so bar icons are drawn light; light mode "1"
        // sets it and uses a white bar; otherwise the configured status bar colour is used.
        if (barsDark) {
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
        // Below API 27 the light-navigation flag is never set here, and light mode gets a grey
        // #E3E3E3 bar instead of white.
        if (sdkInt < 27) {
            if (barPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else {
            if (barPrefs.isDarkTheme()) {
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
        // When the screenshot policy matches "1" the window is marked secure, which blocks
        // screenshots and screen recording of this screen.
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Keep-screen-on follows the stored preference and is explicitly cleared otherwise.
        if (barPrefs.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // orientation
        String orientationLimit = appConfig.getOrientationLimit();
        // "full_user" and any unknown value both fall through to the full-user orientation.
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

        // Inflated with no parent; bindViews throws if any required view id is missing from this
        // layout.
        View root = getLayoutInflater().inflate(R.layout.activity_quiz_descriptive_answers, null, false);
        views = bindViews(root);

            setContentView(views.rootLayout);
            // Released in onDestroy.
            mediaPlayer = new MediaPlayer();

                    currentStep =INITIAL_STEP;

                    // Root and fragment host get the same themed hosting background colour.
                    views.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig,activity,isDarkTheme,appConfig.getQuizActivityQuizHostingBackgroundColor(),4));
                    views.imageZoomRoot.setVisibility(View.GONE);
                    views.imageZoomRoot.setBackgroundColor(AppUtil.parseColor(appConfig.getQuizActivityImageZoomBackgroundColor()));
                    views.imageZoomClose.setOnClickListener(new QuizDescriptiveHideAction(this));
                    // descriptive fragment host
                    views.quizHostingFragment.setBackgroundColor(AppUtil.getThemedColor(appConfig,activity,isDarkTheme,appConfig.getQuizActivityQuizHostingBackgroundColor(),4));
                    // The action bar title is the configured descriptive-answers text.
                    views.actionbarTitle.setText(appText.getDescriptiveAnswers());
                    AppUtil.styleActionBar(activity,appConfig,fontProvider,isDarkTheme,views.backIcon,views.actionbarTitle,views.actionbar);
                    views.backIcon.setOnClickListener(new QuizDescriptiveReloadAction(this));

                    // Defaults used when the cache has no quiz for this id; both image heights
                    // default to 100.
                    quizId = 0;
                    quizKey = "";quizData = "";userAnswers = "";descriptiveAnswers="";
                    saveResultsOnServer=0;optionNumberingType=0;imageOptionFloatStart=0;imageHeightOnOptions=100;imageHeightOnQuestion=100;imagesZoomType=0;questionNumberPager=0;


                    // Without a "quizId" extra the id stays 0 and the lookup below is done with 0.
                    Intent intent = getIntent();if (intent.hasExtra("quizId")) {quizId = intent.getIntExtra("quizId", 0);}
                    Quiz quiz = sessionManager.getQuiz(quizId);
                    if(quiz!=null){
                        quiz.getTitle();quizKey = quiz.getQuizKey();userAnswers = quiz.getUserAnswers();descriptiveAnswers=quiz.getDescriptiveAnswers();
                        quizData = quiz.getQuizData();saveResultsOnServer=quiz.getSaveResultsOnServer();
                        optionNumberingType=quiz.getOptionNumberingType();
                        imageOptionFloatStart=quiz.getImageOptionFloatStart();imageHeightOnOptions=quiz.getImageHeightOnOptions();imageHeightOnQuestion=quiz.getImageHeightOnQuestion();imagesZoomType=quiz.getImagesZoomType();
                        questionNumberPager=quiz.getQuestionNumberPager();
                    }else{
                        // No quiz cached for this id: only a snackbar is shown, and quizData stays
                        // "" for the parse below.
                        AppUtil.showSnackbar(appConfig,context,views.rootLayout,"Error: Quiz Cache is Empty!");
                    }       String jsonQuestion = quizData;
                        // Questions are parsed from the cached quiz JSON and sorted in place
                        // before any page is shown.
                        questions = QuizQuestionModel.fromJsonArray(jsonQuestion);
                        Collections.sort(questions, new QuizQuestionComparator3()); //comparator
                    // DAO
                    dao = new OnlineDAO(appText, appConfig, activity, new OnlineDAO.CompletionCallback() {
                        @Override
                        public void onComplete() {
                            nativeStringParser = new NativeStringParser(context, dao);
                            // Both cards get the configured corner radius in dp, with 15 passed as
                            // the default to parseIntOrDefault.
                            views.nextCard.setRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(15,appConfig.getAppEnvironmentCardRadius())));
                            views.prevoiusCard.setRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(15,appConfig.getAppEnvironmentCardRadius())));
                            views.nextButton.setBackgroundColor(AppUtil.parseColor(appConfig.getNextQuestionBackgroundColor()));
                            views.previousButton.setBackgroundColor(AppUtil.parseColor(appConfig.getPreviousQuestionBackgroundColor()));
                            TextStyler.applyFont(appConfig,fontProvider,true,views.nextButtonText);
                            TextStyler.applyFont(appConfig,fontProvider,true,views.previousButtonText);

                            // text
                            views.nextButtonText.setText(appText.getJumpToNextQuestion());
                            views.previousButtonText.setText(appText.getJumpToPreviousQuestion());
                            // colors and icons
                            ButtonStyler.setButtonTextColor(appConfig, views.nextButtonText);
                            ButtonStyler.setButtonTextColor(appConfig, views.previousButtonText);
                            // Icons are tinted with SRC_IN so only their shape keeps the on-button
                            // text colour.
                            views.nextButtonIcon.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()), PorterDuff.Mode.SRC_IN);
                            views.previousButtonIcon.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()), PorterDuff.Mode.SRC_IN);
                            // The card id keeps the "prevoius" spelling used by the layout.
                            views.prevoiusCard.setVisibility(View.VISIBLE);
                            views.nextButtonIcon.setIcon(AppUtil.getIcon(appConfig.getNextQuestionIconCode()));views.previousButtonIcon.setIcon(AppUtil.getIcon(appConfig.getPreviousQuestionIconCode()));
                            views.nextButton.setOnClickListener(new QuizNavigationAction(activity));
                            views.previousButton.setOnClickListener(new QuizNextQuestionAction(activity));

                            // With an empty key no decryption starts, so parsedKeys keeps whatever
                            // it held before.
                            if (quizKey.trim().equals("")) {
                                AppUtil.showSnackbar(appConfig, context, views.rootLayout, "Quiz Key Is Empty!");
                            } else {
                                // parsedKeys gets a fresh list before each async decrypt so the
                                // callback fills an empty list.
                                parsedKeys = new ArrayList<>();
                                nativeStringParser.decryptAsync(quizKey, new QuizKeyParseCallback(activity));
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            // On a DAO error only a toast is shown; the buttons stay unstyled and
                            // the key is not parsed.
                            AppUtil.showToast(activity, "Error: " + errorMessage);
                        }
                    });

    }

    /**
     * Looks up each required child by id, failing fast with the missing resource name. The layout
     * root itself must be a FrameLayout or the cast below throws ClassCastException.
     */
    private static QuizActivityViews bindViews(View root) {
        LinearLayout actionbar = (LinearLayout) findRequired(root, R.id.actionbar);
        TextView actionbarTitle = (TextView) findRequired(root, R.id.actionbar_title);
        IconicsImageView backIcon = (IconicsImageView) findRequired(root, R.id.back_icon);
        BigImageView imageZoomBigImageView = (BigImageView) findRequired(root, R.id.image_zoom_bigimageview);
        IconicsImageView imageZoomClose = (IconicsImageView) findRequired(root, R.id.image_zoom_close);
        ImageView imageZoomImageView = (ImageView) findRequired(root, R.id.image_zoom_imageview);
        LinearLayout imageZoomRoot = (LinearLayout) findRequired(root, R.id.image_zoom_root);
        LinearLayout nextButton = (LinearLayout) findRequired(root, R.id.next_button);
        IconicsImageView nextButtonIcon = (IconicsImageView) findRequired(root, R.id.next_button_icon);
        TextView nextButtonText = (TextView) findRequired(root, R.id.next_button_text);
        CardView nextCard = (CardView) findRequired(root, R.id.next_card);
        LinearLayout previousButton = (LinearLayout) findRequired(root, R.id.previous_button);
        IconicsImageView previousButtonIcon = (IconicsImageView) findRequired(root, R.id.previous_button_icon);
        TextView previousButtonText = (TextView) findRequired(root, R.id.previous_button_text);
        CardView previousCard = (CardView) findRequired(root, R.id.prevoius_card);
        RelativeLayout quizBottomNavigation = (RelativeLayout) findRequired(root, R.id.quiz_bottom_navigation);
        FrameLayout quizHostingFragment = (FrameLayout) findRequired(root, R.id.quiz_hosting_fragment);
        // required by the layout, but not kept in the binding
        findRequired(root, R.id.quiz_hosting_view);
        FrameLayout rootLayout = (FrameLayout) root;
        return new QuizActivityViews(rootLayout, actionbar, actionbarTitle, backIcon, imageZoomBigImageView,
                imageZoomClose, imageZoomImageView, imageZoomRoot, nextButton, nextButtonIcon, nextButtonText,
                nextCard, previousButton, previousButtonIcon, previousButtonText, previousCard,
                quizBottomNavigation, quizHostingFragment, rootLayout);
    }

    /**
     * Throws a NullPointerException naming the missing resource instead of returning null.
     */
    private static View findRequired(View root, int id) {
        View child = ViewFinder.findChildViewById(id, root);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null checks cover an onCreate that threw before the player or session manager was
        // created, for example when bindViews found a required view missing.
        if(mediaPlayer!=null){mediaPlayer.release();}
        if(sessionManager!=null){sessionManager.close();}

    }

    // The answer page shown, and whether it is the last one
    public int currentQuestionIndex;
    public boolean isLastQuestion;
    /**
     * Replaced with a new list each time onComplete starts decrypting the quiz key.
     */
    public List<QuizKeyModel> parsedKeys = new ArrayList<>();
    public int selectedIndex=0;
    /**
     * Raw list, replaced with a new empty one at the start of each parseDescriptiveAnswers call.
     */
    public ArrayList resultList = new ArrayList<>();
    public
    boolean answerSubmitted =false;

            /**
             * Needs nativeStringParser, which is only set in the DAO's onComplete. Blank answers
             * show a snackbar and go straight to the question list fragment; otherwise decryption
             * runs asynchronously and QuizAnswersParserCallback takes over the result.
             */
            public static void parseDescriptiveAnswers(QuizDescriptiveAnswersActivity activity) {
                activity.resultList = new ArrayList<>();
                if(activity.descriptiveAnswers.trim().equals("")) {
                    AppUtil.showSnackbar(activity.appConfig, activity.context, activity.views.rootLayout, "Descriptive Answers Are Empty!");
                    replaceFragment(activity.context, new QuestionDescFragment(), "ListOfQuestionsDescFragment");
                }else {
                    activity.nativeStringParser.decryptAsync(activity.descriptiveAnswers, new QuizAnswersParserCallback(activity));
                }
            }

            /**
             * Swaps whatever is in the hosting container for the new fragment, fading it in and
             * the old one out. The transaction is not added to the back stack, so system back
             * never pops it; handleBack does that navigation instead. commit() schedules the
             * change rather than applying it at once.
             */
            public static void replaceFragment(QuizDescriptiveAnswersActivity activity, Fragment newFragment, String tag) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fadein, R.anim.fadeout, 0, 0);
                fragmentTransaction.replace(R.id.quiz_hosting_fragment, newFragment, tag);
                fragmentTransaction.commit();
            }

            /**
             * Order matters: an open zoom overlay is closed first, step 2 returns to the question
             * list without leaving the activity, and any other step finishes it.
             */
            public final void handleBack() {
                if(imageZoomShown){
                    imageZoomShown =false;
                    views.imageZoomRoot.setVisibility(View.GONE);
                }else if(currentStep==2){
                    // A new list fragment is built on each back press from step 2; currentStep is
                    // not changed here.
                    Fragment newFragment = new QuestionDescFragment();
                    String tag = "ListOfQuestionsDescFragment";
                    replaceFragment(context, newFragment, tag);
                }else{
                    finish();
                }
            }
}
