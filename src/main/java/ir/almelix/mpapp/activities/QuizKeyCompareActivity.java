/*
 * Shows a quiz's answer key next to the user's answers: one row per question, one checkbox per
 * option, and a summary line with the correct, incorrect and unanswered counts. onCreate applies
 * theme and system-bar settings from the stored root config, binds the required views, reads the
 * quiz data from intent extras and styles the header. Key decryption starts only after OnlineDAO
 * reports completion. The decrypted key is parsed and sorted, and the user's answers then come
 * from the server JSON extra or from the local store by quiz id, and buildCompareRows draws the
 * rows. The question and key lists must be sorted the same way, because rows pair them by index
 * and the counter fields only ever grow.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;

import binding.QuizKeyCompareBinding;
import storage.SessionManager;
import storage.ThemePrefs;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;
import views.ViewFinder;
import styling.TextStyler;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.QuizKeyModel;
import ir.almelix.mpapp.models.QuizQuestionModel;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.quizitems.UserAnswersItem;

import java.util.Collections;
import java.util.List;

/**
 * Screen state lives in public fields that the async callbacks and the helper callback classes
 * read and write after onCreate has returned.
 */
public class QuizKeyCompareActivity extends AppCompatActivity {
    /**
     * Both host and activityContext point at this activity; they are set first in onCreate so the
     * helpers built after them receive a live context.
     */
    public QuizKeyCompareActivity host;
    public QuizKeyCompareActivity activityContext;
    public ThemePrefs prefs;
    public boolean isDarkTheme;
    public LayoutInflater layoutInflater;
    public SessionManager dbHelper;
    public RootConfig rootConfig;
    public NativeStringParser stringParser;
    public OnlineDAO onlineDao;
    public AppConfig appConfig;
    public AppText appText;
    public FontProvider fontHelper;
    public QuizKeyCompareBinding views;
    /**
     * Running totals for the summary line. Only buildCompareRows increments them, and nothing
     * resets them, so a second call adds onto the first call's totals.
     */
    public int unansweredCount = 0;
    public int correctCount = 0;
    public int incorrectCount = 0;
    public int quizId;
    public String quizTitle;
    /**
     * Holds the encrypted key text from the "quizKey" extra; it only becomes JSON after
     * stringParser.decryptAsync returns it in onSuccess.
     */
    public String quizKeyJson;
    public String allQuestionsJson;
    public String allUserAnswersJson;
    /**
     * A value of 1 takes the answers from the allUserAnswersJson extra; any other value reads them
     * from the local SessionManager store by quizId.
     */
    public int saveResultOnServer;
    /**
     * Zero hides the negative-mark explanation; any other value is formatted into that explanation
     * text.
     */
    public int negativeMark;
    /**
     * After sorting, questions.get(i) and quizKeys.get(i) must describe the same question number,
     * which buildCompareRows checks row by row.
     */
    public List<QuizQuestionModel> questions;
    public List<QuizKeyModel> quizKeys;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host = this;
        activityContext = QuizKeyCompareActivity.this;
        dbHelper = new SessionManager(activityContext);
        prefs = new ThemePrefs(activityContext);
        fontHelper = new FontProvider(activityContext);
        // The root config must already be stored, because appConfig and appText are read from it
        // right away and used by nearly every step below.
        rootConfig = dbHelper.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        layoutInflater = host.getLayoutInflater();

        // Apply the configured start theme unless the user has changed it
        ThemePrefs startThemePrefs = new ThemePrefs(host);
        // An empty or "0" flag means the user has not picked a theme yet, so the configured start
        // mode is written into ThemePrefs; any other value keeps the user's choice untouched.
        String darkThemeChangedByUser = startThemePrefs.getString("DarkThemeChangedByUser");
        if (darkThemeChangedByUser.equals("") || darkThemeChangedByUser.equals("0")) {
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // The two "depend_on_device" modes follow the system only on API 29 and up; on older
            // devices they fall back to fixed dark ("but_yes") or fixed light ("but_no").
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startThemePrefs.setFollowSystemTheme(true);
                    // Darkness comes from comparing a string resource with "night", so the result
                    // depends on which resource variant the current configuration resolves.
                    startThemePrefs.setDarkTheme(host.getResources().getString(R.string.night_mode).equals("night"));
                } else {
                    startThemePrefs.setFollowSystemTheme(false);
                    startThemePrefs.setDarkTheme(true);
                }
            } else if (appStartWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startThemePrefs.setFollowSystemTheme(true);
                    startThemePrefs.setDarkTheme(host.getResources().getString(R.string.night_mode).equals("night"));
                } else {
                    startThemePrefs.setFollowSystemTheme(false);
                    startThemePrefs.setDarkTheme(false);
                }
            } else if (appStartWithDarkTheme.equals("yes")) {
                startThemePrefs.setFollowSystemTheme(false);
                startThemePrefs.setDarkTheme(true);
            } else {
                startThemePrefs.setFollowSystemTheme(false);
                startThemePrefs.setDarkTheme(false);
            }
        }
        // Read after the start-theme block, so a value written there on first launch takes part in
        // this read.
        isDarkTheme = prefs.isDarkTheme();

        // Follow the device night mode when enabled
        ThemePrefs deviceThemePrefs = new ThemePrefs(host);
        // On API 29 and up, while follow-system is on, the current night mode overrides both the
        // stored preference and isDarkTheme on every creation.
        if (Build.VERSION.SDK_INT >= 29 && deviceThemePrefs.isFollowSystemTheme()) {
            boolean nightMode = host.getResources().getString(R.string.night_mode).equals("night");
            deviceThemePrefs.setDarkTheme(nightMode);
            isDarkTheme = nightMode;
        }

        // Status bar and navigation bar colors
        Window window = host.getWindow();
        ThemePrefs windowPrefs = new ThemePrefs(host);
        // These branches read the dark flag from preferences again and not from isDarkTheme; after
        // the block above the two agree.
        if (windowPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            // Clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes the status bar icons light so they
            // stay readable on a dark bar.
            DarkStatusBar.apply(decorView,
                    decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            // The light-mode branch sets the flag for dark icons and then a status bar colour of
            // -1, which as an ARGB int is opaque white.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(-1);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        // Below API 27 only a bar colour is set, a fixed light grey in light mode; from 27 on, the
        // light-navigation-bar flag is set or cleared together with the colour.
        if (Build.VERSION.SDK_INT < 27) {
            if (windowPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else {
            if (windowPrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                SystemUiStyler.applyDarkNavigationBar(decorView,
                        decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                window.setNavigationBarColor(-1);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }
        // FLAG_SECURE stops screenshots and display on non-secure screens while the policy check
        // passes for "1"; otherwise the flag is cleared explicitly.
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

        // "full_user" and any unknown or empty value end in the default branch, so the user's own
        // rotation setting applies.
        switch (appConfig.getOrientationLimit()) {
            case "full_sensor":
                host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "portrait":
                host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "full_user":
            default:
                host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }
        // The tracker is created only for what its constructor does; no reference to it is kept.
        new ActivityTracker(host, appConfig);
        // Inflated without a parent. Each required child is then looked up and checked, and the
        // first missing id throws a NullPointerException naming that resource, before any content
        // is shown.
        View viewRoot = getLayoutInflater().inflate(R.layout.activity_quiz_key_compare, null, false);
        int id = R.id.actionbar;
        LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(id, viewRoot);
        if (actionbar == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.actionbar_title;
        TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (actionbarTitle == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.back_icon;
        IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(id, viewRoot);
        if (backIcon == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.compare_container;
        LinearLayout compareContainer = (LinearLayout) ViewFinder.findChildViewById(id, viewRoot);
        if (compareContainer == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.confirm_btn_card;
        CardView confirmBtnCard = (CardView) ViewFinder.findChildViewById(id, viewRoot);
        if (confirmBtnCard == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.confirm_btn_text;
        TextView confirmBtnText = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (confirmBtnText == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.key_compared_with_your_last_answers;
        TextView keyComparedWithYourLastAnswers = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (keyComparedWithYourLastAnswers == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.negative_marks_explain;
        TextView negativeMarksExplain = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (negativeMarksExplain == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.option1;
        TextView option1 = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (option1 == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.option10;
        TextView option10 = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (option10 == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.option2;
        TextView option2 = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (option2 == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.option3;
        TextView option3 = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (option3 == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.option4;
        TextView option4 = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (option4 == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.option5;
        TextView option5 = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (option5 == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.option6;
        TextView option6 = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (option6 == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.option7;
        TextView option7 = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (option7 == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.option8;
        TextView option8 = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (option8 == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.option9;
        TextView option9 = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (option9 == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.question_numbers;
        TextView questionNumbers = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (questionNumbers == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        id = R.id.quiz_title;
        TextView quizTitleView = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (quizTitleView == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        // The layout root is cast to LinearLayout, so changing the root type of
        // activity_quiz_key_compare throws ClassCastException here.
        LinearLayout rootContainer = (LinearLayout) viewRoot;
        id = R.id.summery;
        TextView summery = (TextView) ViewFinder.findChildViewById(id, viewRoot);
        if (summery == null) {
            String id2 = viewRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2));
        }
        // rootContainer is passed twice, because the binding keeps the root view and also exposes
        // it as rootLayout, which later code uses for the background and snackbars.
        views = new QuizKeyCompareBinding(rootContainer, actionbar, actionbarTitle, backIcon, compareContainer, confirmBtnCard, confirmBtnText, keyComparedWithYourLastAnswers, negativeMarksExplain, option1, option10, option2, option3, option4, option5, option6, option7, option8, option9, questionNumbers, quizTitleView, rootContainer, summery);
        setContentView(rootContainer);

        // Defaults are set first, so any extra that is absent leaves a known value: zero for the
        // numbers and empty text for the strings.
        quizId = 0;
        quizTitle = "";
        quizKeyJson = "";
        allQuestionsJson = "";
        allUserAnswersJson = "";
        saveResultOnServer = 0;
        negativeMark = 0;
        Intent intent = getIntent();
        if (intent.hasExtra("quizId"))
            quizId = intent.getIntExtra("quizId", 0);
        if (intent.hasExtra("title"))
            quizTitle = intent.getStringExtra("title");
        if (intent.hasExtra("quizKey"))
            quizKeyJson = intent.getStringExtra("quizKey");
        if (intent.hasExtra("allUserAnswers"))
            allUserAnswersJson = intent.getStringExtra("allUserAnswers");
        if (intent.hasExtra("allQuestions"))
            allQuestionsJson = intent.getStringExtra("allQuestions");
        if (intent.hasExtra("negativeMark"))
            negativeMark = intent.getIntExtra("negativeMark", 0);
        if (intent.hasExtra("saveResultOnServer"))
            saveResultOnServer = intent.getIntExtra("saveResultOnServer", 0);
        // The questions are sorted right away so they line up with quizKeys, which gets its own
        // comparator after decryption; both orders must match for the index pairing in
        // buildCompareRows.
        questions = QuizQuestionModel.fromJsonArray(allQuestionsJson);
        Collections.sort( questions , new QuizQuestionComparator4() );
        views.actionbarTitle.setText(appText.getQuizKeyCompareTable());
        AppUtil.styleActionBar(activityContext, appConfig, fontHelper, isDarkTheme, views.backIcon, views.actionbarTitle, views.actionbar);
        // The back icon and the confirm button both get a QuizKeyCompareFinishAction bound to this
        // activity, so they behave the same.
        views.backIcon.setOnClickListener(new QuizKeyCompareFinishAction(this));
        views.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, activityContext, isDarkTheme, appConfig.getQuizActivityResultsBackgroundColor(), 4));

        TextStyler.applyFont(appConfig, fontHelper, true, views.quizTitle);
        views.quizTitle.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        views.quizTitle.setText(quizTitle);
//--Set Abailable Color To Confirm&Close Button-----------------------------
        TextStyler.applyFont(appConfig, fontHelper, false, views.confirmBtnText);
        ButtonStyler.setButtonTextColor(appConfig, views.confirmBtnText);
        views.confirmBtnText.setText(appText.getConfirmAndReturn());
        TextStyler.applyFont(appConfig, fontHelper, false, views.questionNumbers);
        views.questionNumbers.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
        views.questionNumbers.setText(appText.getNumber());
        views.confirmBtnCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        CueBundleCreator.tintCardBackground(appConfig, views.confirmBtnCard);
        views.confirmBtnCard.setOnClickListener(new QuizKeyCompareFinishAction(this));
        TextStyler.applyFont(appConfig, fontHelper, false, views.keyComparedWithYourLastAnswers);
        views.keyComparedWithYourLastAnswers.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        views.keyComparedWithYourLastAnswers.setText(appText.getKeyComparedWithYourLastAnswer());
        // Hidden here; it appears only in the local-answer path, once the stored answer list has
        // more than one entry.
        views.keyComparedWithYourLastAnswers.setVisibility(View.GONE);
        TextStyler.applyFont(appConfig, fontHelper, false, views.negativeMarksExplain);
        views.negativeMarksExplain.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        if (negativeMark == 0) {
            views.negativeMarksExplain.setVisibility(View.GONE);
        } else {
            views.negativeMarksExplain.setVisibility(View.VISIBLE);
            // The localised template receives negativeMark as its format argument, for example 3,
            // and localizeNumbers then converts the digits of the finished sentence.
            String neg = String.format(appText.getEveryXInccorectAnswerWillRemove1Correct(), negativeMark);
            views.negativeMarksExplain.setText(AppUtil.localizeNumbers(appConfig, neg));
        }
        TextStyler.applyFont(appConfig, fontHelper, false, views.summery);
        views.summery.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        // Stays hidden until buildCompareRows has counted at least one answer state.
        views.summery.setVisibility(View.GONE);
        // Column headers 1 to 10 get the muted transparent colour and localised digits; which of
        // them show is decided below.
        TextStyler.applyFont(appConfig, fontHelper, false, views.option1);
        views.option1.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
        views.option1.setText(AppUtil.localizeNumbers(appConfig, 1));
        TextStyler.applyFont(appConfig, fontHelper, false, views.option2);
        views.option2.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
        views.option2.setText(AppUtil.localizeNumbers(appConfig, 2));
        TextStyler.applyFont(appConfig, fontHelper, false, views.option3);
        views.option3.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
        views.option3.setText(AppUtil.localizeNumbers(appConfig, 3));
        TextStyler.applyFont(appConfig, fontHelper, false, views.option4);
        views.option4.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
        views.option4.setText(AppUtil.localizeNumbers(appConfig, 4));
        TextStyler.applyFont(appConfig, fontHelper, false, views.option5);
        views.option5.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
        views.option5.setText(AppUtil.localizeNumbers(appConfig, 5));
        TextStyler.applyFont(appConfig, fontHelper, false, views.option6);
        views.option6.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
        views.option6.setText(AppUtil.localizeNumbers(appConfig, 6));
        TextStyler.applyFont(appConfig, fontHelper, false, views.option7);
        views.option7.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
        views.option7.setText(AppUtil.localizeNumbers(appConfig, 7));
        TextStyler.applyFont(appConfig, fontHelper, false, views.option8);
        views.option8.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
        views.option8.setText(AppUtil.localizeNumbers(appConfig, 8));
        TextStyler.applyFont(appConfig, fontHelper, false, views.option9);
        views.option9.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
        views.option9.setText(AppUtil.localizeNumbers(appConfig, 9));
        TextStyler.applyFont(appConfig, fontHelper, false, views.option10);
        views.option10.setTextColor(AppUtil.getThemedColor(host, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
        views.option10.setText(AppUtil.localizeNumbers(appConfig, 10));
        // All ten headers are hidden first so that the switch below only has to turn columns on.
        views.option1.setVisibility(View.GONE);
        views.option2.setVisibility(View.GONE);
        views.option3.setVisibility(View.GONE);
        views.option4.setVisibility(View.GONE);
        views.option5.setVisibility(View.GONE);
        views.option6.setVisibility(View.GONE);
        views.option7.setVisibility(View.GONE);
        views.option8.setVisibility(View.GONE);
        views.option9.setVisibility(View.GONE);
        views.option10.setVisibility(View.GONE);
        // Show one header column per option of the question with the most options
        int maxOption = 0;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getOptions().size() > maxOption) {
                maxOption = questions.get(i).getOptions().size();
            }
        }
        switch (maxOption) {
            case 1:
                views.option1.setVisibility(View.VISIBLE);
                break;
            case 2:
                views.option1.setVisibility(View.VISIBLE);
                views.option2.setVisibility(View.VISIBLE);
                break;
            case 3:
                views.option1.setVisibility(View.VISIBLE);
                views.option2.setVisibility(View.VISIBLE);
                views.option3.setVisibility(View.VISIBLE);
                break;
            case 4:
                views.option1.setVisibility(View.VISIBLE);
                views.option2.setVisibility(View.VISIBLE);
                views.option3.setVisibility(View.VISIBLE);
                views.option4.setVisibility(View.VISIBLE);
                break;
            case 5:
                views.option1.setVisibility(View.VISIBLE);
                views.option2.setVisibility(View.VISIBLE);
                views.option3.setVisibility(View.VISIBLE);
                views.option4.setVisibility(View.VISIBLE);
                views.option5.setVisibility(View.VISIBLE);
                break;
            case 6:
                views.option1.setVisibility(View.VISIBLE);
                views.option2.setVisibility(View.VISIBLE);
                views.option3.setVisibility(View.VISIBLE);
                views.option4.setVisibility(View.VISIBLE);
                views.option5.setVisibility(View.VISIBLE);
                views.option6.setVisibility(View.VISIBLE);
                break;
            case 7:
                views.option1.setVisibility(View.VISIBLE);
                views.option2.setVisibility(View.VISIBLE);
                views.option3.setVisibility(View.VISIBLE);
                views.option4.setVisibility(View.VISIBLE);
                views.option5.setVisibility(View.VISIBLE);
                views.option6.setVisibility(View.VISIBLE);
                views.option7.setVisibility(View.VISIBLE);
                break;
            case 8:
                views.option1.setVisibility(View.VISIBLE);
                views.option2.setVisibility(View.VISIBLE);
                views.option3.setVisibility(View.VISIBLE);
                views.option4.setVisibility(View.VISIBLE);
                views.option5.setVisibility(View.VISIBLE);
                views.option6.setVisibility(View.VISIBLE);
                views.option7.setVisibility(View.VISIBLE);
                views.option8.setVisibility(View.VISIBLE);
                break;
            case 9:
                views.option1.setVisibility(View.VISIBLE);
                views.option2.setVisibility(View.VISIBLE);
                views.option3.setVisibility(View.VISIBLE);
                views.option4.setVisibility(View.VISIBLE);
                views.option5.setVisibility(View.VISIBLE);
                views.option6.setVisibility(View.VISIBLE);
                views.option7.setVisibility(View.VISIBLE);
                views.option8.setVisibility(View.VISIBLE);
                views.option9.setVisibility(View.VISIBLE);
                break;
            default:
                views.option1.setVisibility(View.VISIBLE);
                views.option2.setVisibility(View.VISIBLE);
                views.option3.setVisibility(View.VISIBLE);
                views.option4.setVisibility(View.VISIBLE);
                views.option5.setVisibility(View.VISIBLE);
                views.option6.setVisibility(View.VISIBLE);
                views.option7.setVisibility(View.VISIBLE);
                views.option8.setVisibility(View.VISIBLE);
                views.option9.setVisibility(View.VISIBLE);
                views.option10.setVisibility(View.VISIBLE);
                break;
        }
        // Nothing is decrypted until OnlineDAO calls onComplete, because NativeStringParser is
        // built with onlineDao; if OnlineDAO fails, only a toast appears and no rows are drawn.
        onlineDao = new OnlineDAO(appText, appConfig, activityContext, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {
                stringParser = new NativeStringParser(host, onlineDao);
                // onSuccess receives the decrypted key as JSON text; onError is left empty, so a
                // failed decryption leaves the table without rows.
                stringParser.decryptAsync(quizKeyJson, new NativeStringParser.ResultCallback() {
                    @Override
                    public void onSuccess(String jsonText) {
                        quizKeys = QuizKeyModel.fromJsonArray(jsonText);
                        // Sorted with its own comparator so that each key entry sits at the same
                        // index as its question.
                        Collections.sort( quizKeys , new QuizKeyComparator() );
                        if (saveResultOnServer == 1) {
                            // Blank server answer JSON, or a parsed list with no items, ends the
                            // flow with a snackbar and no rows.
                            if (allUserAnswersJson.trim().equals("")) {
                                AppUtil.showSnackbar(appConfig, host, views.rootLayout, "User Answer Not Found In Server");
                                return;
                            }
                            List<UserAnswersItem> userAnswerList = UserAnswersItem.fromJsonArray(allUserAnswersJson);
                            if (userAnswerList.size() == 0) {
                                AppUtil.showSnackbar(appConfig, host, views.rootLayout, "User Answer Not Found In Server");
                                return;
                            }
                            // Only the first item's user answer key is decrypted; the result goes
                            // to QuizKeyParseCallback2, which holds this activity.
                            stringParser.decryptAsync(userAnswerList.get(0).getUserAnswerKey(), new QuizKeyParseCallback2(QuizKeyCompareActivity.this));
                        } else {
                            // Local path: the stored answers for quizId are used directly, with no
                            // further decryption.
                            List<QuizKeyModel> userAnswers = dbHelper.getQuizAnswers(quizId);
                            if (userAnswers.size() == 0) {
                                AppUtil.showSnackbar(appConfig, host, views.rootLayout, "User Answer Not Found In DataBase");
                                return;
                            }
                            // With more than one stored entry the notice about comparing against
                            // the last answers is shown above the table.
                            if (userAnswers.size() > 1) {
                                views.keyComparedWithYourLastAnswers.setVisibility(View.VISIBLE);
                            }
                            buildCompareRows(userAnswers);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                    }
                });
            }

            @Override
            public void onError(String errorMessage) {
               AppUtil.showToast(activityContext, "Error: " + errorMessage);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * Adds one row per question to compareContainer and fills in the summary. It needs questions
     * and quizKeys already parsed and sorted in the same question order. Each answer entry gives a
     * question number q and a chosen option a, counted from 1. The method adds to the counter
     * fields and never resets them.
     */
    public final void buildCompareRows(List<QuizKeyModel> userAnswers) {
        // A length mismatch stops the method before any row is added.
        if (questions.size() != quizKeys.size()) {
            AppUtil.showSnackbar(appConfig, host, views.rootLayout, "Number Of Questions And Quiz Key Are Not Match!");
            return;
        }
        int userAnswer=0;
        LinearLayout rowitemContainer;
        TextView q_num;
        for (int i = 0; i < quizKeys.size(); i++) {
            // Rows are paired by index, so the first index whose numbers differ stops the loop
            // with a snackbar. Example: keys for questions 1, 2, 4 against questions 1, 2, 3 add
            // rows 1 and 2 and then stop at index 2, leaving those rows on screen.
            if (quizKeys.get(i).getQ().intValue() != questions.get(i).getQNum().intValue()) {
                AppUtil.showSnackbar(appConfig, host, views.rootLayout, "There is Missing Question Or Key Number in Question List And Quiz Key List");
                return;
            }
            // Each row draws only as many checkboxes as its own question has options, so rows can
            // be shorter than the header, which follows the largest question.
            int optionCount = questions.get(i).getOptions().size();
            // The row is inflated without a parent, and its R.id.root container is what receives
            // the checkboxes and is later added to compareContainer.
            View ii = layoutInflater.inflate(R.layout.activity_quiz_key_compare_row_item, null);
            rowitemContainer=ii.findViewById(R.id.root);
            q_num=ii.findViewById(R.id.q_num);
            TextStyler.applyFont(appConfig, fontHelper, false, q_num);
            q_num.setTextColor(AppUtil.getThemedColor(activityContext, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
            q_num.setText(AppUtil.localizeNumbers(appConfig, questions.get(i).getQNum().intValue()));
            // -1 means the user left this question unanswered
            if(userAnswers.size()>0){
                // The lookup scans every stored answer, so when several entries share a question
                // number the last one wins; no match keeps -1.
                userAnswer=-1;
                for (int j = 0; j < userAnswers.size(); j++) {
                    if(userAnswers.get(j).getQ().intValue() == questions.get(i).getQNum().intValue()){
                        userAnswer=userAnswers.get(j).getA();
                    }
                }
            }else{
                userAnswer=-1;
            }
            if(userAnswer==-1) {
                unansweredCount++;
            }
            // Each option gets one of four states: key option chosen (correct colour,
            // correctCount++); key option not chosen (marked in the normal text colour to show the
            // right answer); wrong option chosen (intermediate icon in the wrong colour,
            // incorrectCount++); otherwise a blank outline. Example: key 3 and answer 2 over 4
            // options mark option 2 as wrong, option 3 as the key, and 1 and 4 as blank.
            for (int j = 0; j < optionCount; j++) {
                View jj = layoutInflater.inflate(R.layout.activity_quiz_key_compare_row_item_checkbox, null);
                IconicsImageView checkbox = jj.findViewById(R.id.checkbox);
                int optionNum = j + 1;
                if (quizKeys.get(i).getA().intValue() == optionNum) {
                    if( userAnswer == quizKeys.get(i).getA().intValue()){
                        correctCount++;
                            checkbox.setIcon(AppUtil.getIcon("mdi-checkbox-marked"));
                            checkbox.setColorFilter(AppUtil.parseColor(appConfig.getQuizCorrectAnswerCheckboxColor()), PorterDuff.Mode.SRC_IN);
                    }else{
                        checkbox.setIcon(AppUtil.getIcon("mdi-checkbox-marked"));
                        checkbox.setColorFilter(AppUtil.getThemedColor(activityContext, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    if(userAnswer==optionNum){
                        incorrectCount++;
                        checkbox.setIcon(AppUtil.getIcon("mdi-checkbox-intermediate"));
                        checkbox.setColorFilter(AppUtil.parseColor(appConfig.getQuizWrongAnswerCheckboxColor()), PorterDuff.Mode.SRC_IN);
                    }else {
                        checkbox.setIcon(AppUtil.getIcon("mdi-checkbox-blank-outline"));
                        checkbox.setColorFilter(AppUtil.getThemedColor(activityContext, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 1), PorterDuff.Mode.SRC_IN);
                    }
                }
                rowitemContainer.addView(jj);
            }
            // An answer beyond the available options counts as incorrect
            if(userAnswer>optionCount) {
                incorrectCount++;
            }
            views.compareContainer.addView(rowitemContainer);
        }
        // Example: 7 correct, 2 incorrect and 1 unanswered give "7 <correct label> 2 <incorrect
        // label> 1 <unanswered label>", and localizeNumbers then converts the digits.
        if(unansweredCount>0 || correctCount>0 || incorrectCount>0) {
            views.summery.setVisibility(View.VISIBLE);
            String summery=correctCount + " " + appText.getCorrectAnswer() + " " + incorrectCount + " " + appText.getIncorrectAnswer() + " " + unansweredCount + " " + appText.getUnansweredQuestion();
            views.summery.setText(AppUtil.localizeNumbers(appConfig,summery));
        }else{
            views.summery.setVisibility(View.GONE);
        }
    }
}
