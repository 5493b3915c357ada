/*
 * Shows the result screen for a finished quiz. It first settles dark or light mode from stored
 * preferences and app config, styles the system bars, window flags and orientation, binds the
 * layout and reads the quiz settings from the launching intent. Grading waits for OnlineDAO's
 * completion callback, because the NativeStringParser used to check the quiz key, decrypt stored
 * answers and compute percents is built from it. Answers come from the server answer history, a
 * freshly submitted answer, or the local SessionManager store. Each percent is shown through
 * formatGrade and compared with minGradeToPass for the pass or fail status, and showCelebration
 * may start confetti. With more than one attempt, the callback also fills a line chart and a
 * best-result row.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;

import chartformat.ChartFormatter;
import chartformat.DefaultFormatter;
import chartgesture.Direction;
import chartmodel.ChartConfig;
import chartmodel.LineChartData;
import chartmodel.LinePoint;
import chartmodel.LineSeries;
import chartutil.ShapeFactory;
import colors.ThemeColors;
import databinding.QuizResultsBinding;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.QuizCustomGrade;
import ir.almelix.mpapp.models.QuizKeyModel;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.quizitems.UserAnswersItem;
import storage.SessionManager;
import storage.ThemePrefs;
import styling.TextStyler;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import tasks.SwitchingRunnable;
import app.util.ActivityTracker;
import views.ViewFinder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.view.AbstractChartView;
import lecho.lib.hellocharts.view.LineChartView;

import nl.dionsegijn.konfetti.KonfettiView;

public class QuizResultsActivity extends AppCompatActivity {

    /**
     * Created at the end of onCreate. Only its completion callback does the grading, and the
     * parser is built from it.
     */
    public OnlineDAO onlineDao;
    /**
     * Supplies the root config and the locally saved answers for a quiz. It is closed in
     * onDestroy.
     */
    public SessionManager localDb;
    public QuizResultsBinding viewHolder;
    public ThemePrefs prefs;
    /**
     * Final theme flag after the first-run config step and the follow-system check. Every themed
     * color below reads it.
     */
    public boolean isDarkTheme;
    public AppConfig appConfig;
    public AppText appText;
    public FontProvider typeface;
    /**
     * Both point to this same instance and are assigned at the start of onCreate.
     */
    public QuizResultsActivity activity, context;
    public RootConfig rootConfig;


    /**
     * Filled from intent extras with the defaults set in onCreate. saveOnServer equal to 1 selects
     * the server answer history and userCanSeeOwnResult equal to 0 hides all results.
     * minGradeToPass is compared with the raw percent, not the formatted text.
     */
    public int quizId, negativeMark, minGradeToPass, saveOnServer, userCanSeeOwnResult;
    /**
     * allUserAnswers holds a JSON array of earlier attempts and newUserAnswer holds the JSON of a
     * just-submitted attempt. gradeType is matched against "iran", "universal" or "custom" after
     * trimming, and customGrade is parsed only for "custom".
     */
    public String title, quizKey, allUserAnswers, gradeType, newUserAnswer, customGrade;


    /**
     * Assigned only inside the completion callback, so it stays null until the callback runs.
     */
    public NativeStringParser parser;


    /**
     * Runs in a fixed order: config, theme, window styling, layout binding, intent extras, static
     * styling, then the asynchronous grading. Later steps read fields that earlier steps set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        activity = context = QuizResultsActivity.this;

        // The SessionManager must exist before the root config is read, and appConfig and appText
        // come from it.
        localDb = new SessionManager(context);
        prefs = new ThemePrefs(context);
        typeface = new FontProvider(context);
        rootConfig = localDb.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();

        // load activities theme settings
        activity.getLayoutInflater();
        activity.getWindow();
        ThemePrefs startPrefs = new ThemePrefs(activity);
        // The config's start-up theme overwrites the stored flags only while the user has never
        // switched theme, meaning the value is empty or "0". Otherwise the user's stored choice is
        // left as it is.
        String changedByUser = startPrefs.getString("DarkThemeChangedByUser");
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // Here the night_mode string resource reading "night" is taken as the device being in
            // night mode. On API 29 and up the app follows the system; below that it falls back to
            // dark.
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startPrefs.setFollowSystemTheme(true);
                    if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                        startPrefs.setDarkTheme(true);
                    } else {
                        startPrefs.setDarkTheme(false);
                    }
                } else {
                    startPrefs.setFollowSystemTheme(false);
                    startPrefs.setDarkTheme(true);
                }
            } else if (appStartWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startPrefs.setFollowSystemTheme(true);
                    if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                        startPrefs.setDarkTheme(true);
                    } else {
                        startPrefs.setDarkTheme(false);
                    }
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
        isDarkTheme = prefs.isDarkTheme();

        // follow the device night mode when the user allowed it
        ThemePrefs systemPrefs = new ThemePrefs(activity);
        boolean darkTheme = isDarkTheme;
        int sdkInt = Build.VERSION.SDK_INT;
        // Checked on every launch, not only the first. When following the system on API 29 and up,
        // the stored dark flag is rewritten to match the current night mode, so a device theme
        // change since the last run takes effect.
        if (sdkInt >= 29 && systemPrefs.isFollowSystemTheme()) {
            if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                systemPrefs.setDarkTheme(true);
                darkTheme = true;
            } else {
                systemPrefs.setDarkTheme(false);
                darkTheme = false;
            }
        }
        isDarkTheme = darkTheme;


        // The window styling below reads the dark flag through its own ThemePrefs instance, not
        // through the local darkTheme value.
        Window window = activity.getWindow();
        ThemePrefs windowPrefs = new ThemePrefs(activity);
        // A dark theme clears the light-status flag so the bar's icons draw light. Light mode "1"
        // sets the flag and a white background so the icons draw dark. Otherwise the color comes
        // from the config.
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
        // Below API 27 only the navigation bar color is set, using light gray for light mode. From
        // 27 on, the light-navigation flag is toggled the same way the status bar flag is, with a
        // white background.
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
        // FLAG_SECURE stops screenshots and screen recording of this window. It is cleared
        // explicitly when the policy does not match "1".
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Keep-screen-on follows a stored preference and is cleared when that preference is off.
        if (windowPrefs.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // "full_user" and unknown values fall back to the full user orientation
        switch (appConfig.getOrientationLimit()) {
            case "full_sensor":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "portrait":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }


        // Constructed only for its side effects; the instance is not stored.
        new ActivityTracker(activity, appConfig);


        // look up every required child view; the first missing one is reported
        View view = getLayoutInflater().inflate(R.layout.activity_quiz_result, null, false);
        QuizResultsBinding binding = null;
        // viewId is updated before each lookup, so when the block is left early it still names the
        // view that was missing. A missing view skips the binding constructor and leaves binding
        // null.
        int viewId = R.id.actionbar;
        bindViews:
        {
            LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (actionbar == null) break bindViews;
            viewId = R.id.actionbar_title;
            TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (actionbarTitle == null) break bindViews;
            viewId = R.id.back_icon;
            IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
            if (backIcon == null) break bindViews;
            viewId = R.id.chart;
            LineChartView chart = (LineChartView) ViewFinder.findChildViewById(viewId, view);
            if (chart == null) break bindViews;
            viewId = R.id.confirm_btn_card;
            CardView confirmBtnCard = (CardView) ViewFinder.findChildViewById(viewId, view);
            if (confirmBtnCard == null) break bindViews;
            viewId = R.id.confirm_btn_text;
            TextView confirmBtnText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (confirmBtnText == null) break bindViews;
            viewId = R.id.great_result_congratulations;
            TextView greatResultCongratulations = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (greatResultCongratulations == null) break bindViews;
            viewId = R.id.great_result_explain;
            TextView greatResultExplain = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (greatResultExplain == null) break bindViews;
            viewId = R.id.great_result_icon;
            IconicsImageView greatResultIcon = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
            if (greatResultIcon == null) break bindViews;
            viewId = R.id.great_result_img;
            ImageView greatResultImg = (ImageView) ViewFinder.findChildViewById(viewId, view);
            if (greatResultImg == null) break bindViews;
            viewId = R.id.great_result_layout;
            LinearLayout greatResultLayout = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
            if (greatResultLayout == null) break bindViews;
            viewId = R.id.konfetti;
            KonfettiView konfetti = (KonfettiView) ViewFinder.findChildViewById(viewId, view);
            if (konfetti == null) break bindViews;
            viewId = R.id.quiz_title;
            TextView quizTitle = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (quizTitle == null) break bindViews;
            viewId = R.id.result_table_best_result_data;
            TextView bestResultData = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (bestResultData == null) break bindViews;
            viewId = R.id.result_table_best_result_text;
            TextView bestResultText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (bestResultText == null) break bindViews;
            viewId = R.id.result_table_min_percent_data;
            TextView minPercentData = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (minPercentData == null) break bindViews;
            viewId = R.id.result_table_min_percent_text;
            TextView minPercentText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (minPercentText == null) break bindViews;
            viewId = R.id.result_table_your_status_data;
            TextView yourStatusData = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (yourStatusData == null) break bindViews;
            viewId = R.id.result_table_your_status_text;
            TextView yourStatusText = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (yourStatusText == null) break bindViews;
            // The inflated root itself is cast rather than looked up. It is passed to the binding
            // twice.
            LinearLayout rootLayout = (LinearLayout) view;
            viewId = R.id.score;
            TextView score = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (score == null) break bindViews;
            viewId = R.id.there_is_no_result_yet;
            TextView thereIsNoResultYet = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (thereIsNoResultYet == null) break bindViews;
            viewId = R.id.your_results_chart;
            TextView yourResultsChart = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (yourResultsChart == null) break bindViews;
            viewId = R.id.your_score;
            TextView yourScore = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (yourScore == null) break bindViews;
            binding = new QuizResultsBinding(rootLayout, actionbar, actionbarTitle, backIcon, chart,
                    confirmBtnCard, confirmBtnText, greatResultCongratulations, greatResultExplain,
                    greatResultIcon, greatResultImg, greatResultLayout, konfetti, quizTitle,
                    bestResultData, bestResultText, minPercentData, minPercentText, yourStatusData,
                    yourStatusText, rootLayout, score, thereIsNoResultYet, yourResultsChart, yourScore);
        }
        // For example, if R.id.konfetti were absent, the block breaks at that lookup. The message
        // then ends with the resource name of konfetti, as returned by getResourceName.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(viewId)));
        }
        viewHolder = binding;
        setContentView(viewHolder.rootLayout);


        // Defaults apply when an extra is absent. userCanSeeOwnResult defaults to 1, so results
        // show unless the caller forbids it.
        quizId = 0;
        title = "";
        quizKey = "";
        allUserAnswers = "";
        newUserAnswer = "";
        saveOnServer = 0;
        userCanSeeOwnResult = 1;
        minGradeToPass = 0;
        negativeMark = 0;
        gradeType = "";
        customGrade = "";

        Intent intent = getIntent();
        if (intent.hasExtra("quizId")) {
            quizId = intent.getIntExtra("quizId", 0);
        }
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }
        if (intent.hasExtra("quizKey")) {
            quizKey = intent.getStringExtra("quizKey");
        }
        if (intent.hasExtra("allUserAnswers")) {
            allUserAnswers = intent.getStringExtra("allUserAnswers");
        }
        if (intent.hasExtra("newUserAnswer")) {
            newUserAnswer = intent.getStringExtra("newUserAnswer");
        }
        if (intent.hasExtra("minGradeToPass")) {
            minGradeToPass = intent.getIntExtra("minGradeToPass", 0);
        }
        if (intent.hasExtra("negativeMark")) {
            negativeMark = intent.getIntExtra("negativeMark", 0);
        }
        if (intent.hasExtra("gradeType")) {
            gradeType = intent.getStringExtra("gradeType");
        }
        if (intent.hasExtra("customGrade")) {
            customGrade = intent.getStringExtra("customGrade");
        }
        if (intent.hasExtra("saveResultOnServer")) {
            saveOnServer = intent.getIntExtra("saveResultOnServer", 0);
        }
        if (intent.hasExtra("userCanSeeOwnResult")) {
            userCanSeeOwnResult = intent.getIntExtra("userCanSeeOwnResult", 1);
        }
        // Only the presence of "timeup" is checked, not its value. The message is shown over the
        // result screen.
        if (intent.hasExtra("timeup")) {
            new DialogHelper(viewHolder.rootLayout, activity, localDb, rootConfig).showMessage(appText.getQuizTimeUp(), "",
                    true);
        }


        // setup page

        viewHolder.actionbarTitle.setText(appText.getShowQuizResults());
        AppUtil.styleActionBar(context, appConfig, typeface, isDarkTheme, viewHolder.backIcon,
                viewHolder.actionbarTitle, viewHolder.actionbar);
        if (isDarkTheme) {
            viewHolder.actionbar.setBackgroundColor(AppUtil.parseColor(appConfig.
                    getDarkThemeMainActionbarBackgroundColor()));
        } else {
            viewHolder.actionbar.setBackgroundColor(AppUtil.parseColor(appConfig.
                    getActionBarColor()));
        }
        viewHolder.backIcon.setOnClickListener(new QuizResultsFinishAction (this));
        viewHolder.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig,
                context, isDarkTheme, appConfig.getQuizActivityResultsBackgroundColor(), 4));


        TextStyler.applyFont(appConfig, typeface, true, viewHolder.quizTitle);
        viewHolder.quizTitle.setTextColor(AppUtil.getThemedColor(activity,
                appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        viewHolder.quizTitle.setText(title);


        TextStyler.applyFont(appConfig, typeface, false, viewHolder.yourScore);
        viewHolder.yourScore.setTextColor(AppUtil.getThemedColor(activity,
                appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
        viewHolder.yourScore.setText(appText.getYourScore());

        TextStyler.applyFont(appConfig, typeface, true, viewHolder.score);
        viewHolder.score.setTextColor(AppUtil.getThemedColor(activity,
                appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
        // Left blank until the completion callback writes a formatted grade.
        viewHolder.score.setText("");

        TextStyler.applyFont(appConfig, typeface, false, viewHolder.thereIsNoResultYet);
        viewHolder.thereIsNoResultYet.setTextColor(AppUtil.getThemedColor(activity,
                appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        viewHolder.thereIsNoResultYet.setText(appText.getQuizResultsAreNotAvailableYet());
        // Hidden by default. Only the callback shows it, when the quiz key is invalid or the user
        // may not see results.
        viewHolder.thereIsNoResultYet.setVisibility(View.GONE);


        TextStyler.applyFont(appConfig, typeface, false, viewHolder.resultTableBestResultText);
        TextStyler.applyFont(appConfig, typeface, false, viewHolder.resultTableMinPercentText);
        TextStyler.applyFont(appConfig, typeface, false, viewHolder.resultTableYourStatusText);

        TextStyler.applyFont(appConfig, typeface, false, viewHolder.resultTableBestResultData);
        TextStyler.applyFont(appConfig, typeface, false, viewHolder.resultTableMinPercentData);
        TextStyler.applyFont(appConfig, typeface, false, viewHolder.resultTableYourStatusData);


        viewHolder.resultTableBestResultText.setTextColor(AppUtil.getThemedColor(activity,
                appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
        viewHolder.resultTableMinPercentText.setTextColor(AppUtil.getThemedColor(activity,
                appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
        viewHolder.resultTableYourStatusText.setTextColor(AppUtil.getThemedColor(activity,
                appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));

        viewHolder.resultTableBestResultData.setTextColor(AppUtil.getThemedColor(activity,
                appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
        viewHolder.resultTableMinPercentData.setTextColor(AppUtil.getThemedColor(activity,
                appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
        viewHolder.resultTableYourStatusData.setTextColor(AppUtil.getThemedColor(activity,
                appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));


        viewHolder.resultTableBestResultText.setText(appText.getYourBestResult());
        viewHolder.resultTableMinPercentText.setText(appText.getMinimumGradeToPassTheExam());
        viewHolder.resultTableYourStatusText.setText(appText.getYourQuizStatus());

        // This uses the same formatGrade as the score, so an unsupported or broken grade type
        // already raises its snackbar here, during setup.
        viewHolder.resultTableMinPercentData.setText(formatGrade(minGradeToPass, customGrade, gradeType));


        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        shape.setColor(AppUtil.getThemedColor(appConfig, activity,
                isDarkTheme, appConfig.getAppEnvironmentBoxesBackgroundColor(), 2));
        viewHolder.greatResultLayout.setBackground(shape);
        // Made visible here. showCelebration hides it again unless the grade reaches the
        // threshold, and the callback hides it when results are not shown.
        viewHolder.greatResultLayout.setVisibility(View.VISIBLE);


        TextStyler.applyFont(appConfig, typeface, false, viewHolder.yourResultsChart);
        viewHolder.yourResultsChart.setTextColor(AppUtil.getThemedColor(activity,
                appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
        viewHolder.yourResultsChart.setText(appText.getYourScoresChart());


        TextStyler.applyFont(appConfig, typeface, true, viewHolder.greatResultCongratulations);
        viewHolder.greatResultCongratulations.setTextColor(AppUtil.getThemedColor(activity,
                appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        viewHolder.greatResultCongratulations.setText(appText.getCangrulations());

        TextStyler.applyFont(appConfig, typeface, false, viewHolder.greatResultExplain);
        viewHolder.greatResultExplain.setTextColor(AppUtil.getThemedColor(activity,
                appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
        viewHolder.greatResultExplain.setText(appText.getYouGotAGreatResults());


        TextStyler.applyFont(appConfig, typeface, false, viewHolder.confirmBtnText);
        ButtonStyler.setButtonTextColor(appConfig, viewHolder.confirmBtnText);
        viewHolder.confirmBtnText.setText(appText.getConfirmAndReturn());
        viewHolder.confirmBtnCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        CueBundleCreator.tintCardBackground(appConfig, viewHolder.confirmBtnCard);


        // A non-blank image URL wins over the icon glyph. The glyph is tinted with SRC_IN, which
        // keeps its alpha and replaces its color with the configured one.
        if (!appConfig.getQuizCelebrateImgIconUrl().trim().equals("")) {
            viewHolder.greatResultIcon.setVisibility(View.GONE);
            viewHolder.greatResultImg.setVisibility(View.VISIBLE);
            AppUtil.loadImage(context, appConfig.
                    getQuizCelebrateImgIconUrl(), viewHolder.greatResultImg, appConfig, isDarkTheme);
        } else {
            viewHolder.greatResultIcon.setVisibility(View.VISIBLE);
            viewHolder.greatResultImg.setVisibility(View.GONE);
            viewHolder.greatResultIcon.setIcon(AppUtil.getIcon(appConfig.
                    getQuizCelebrateIconCode()));
            viewHolder.greatResultIcon.setColorFilter(AppUtil.parseColor(appConfig.
                    getQuizCelebrateIconColor()), PorterDuff.Mode.SRC_IN);
        }

        viewHolder.confirmBtnCard.setOnClickListener(new FinishQuizResultsAction (this));


        // The callback decides which result views end up visible. All views were styled above, so
        // it only sets text and visibility.
        onlineDao = new OnlineDAO(appText, appConfig, context, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {
                parser = new NativeStringParser(activity, onlineDao);
                // With an invalid key or viewing forbidden, the score, celebration, chart and
                // status and best-result rows are hidden, and the not-available text is shown
                // instead.
                if (AppUtil.isQuizKeyInvalid(parser, quizKey) || userCanSeeOwnResult == 0) {
                    viewHolder.yourScore.setVisibility(View.GONE);
                    viewHolder.score.setVisibility(View.GONE);
                    viewHolder.greatResultLayout.setVisibility(View.GONE);
                    viewHolder.yourResultsChart.setVisibility(View.GONE);
                    viewHolder.chart.setVisibility(View.GONE);
                    viewHolder.thereIsNoResultYet.setVisibility(View.VISIBLE);
                    viewHolder.resultTableYourStatusText.setVisibility(View.GONE);
                    viewHolder.resultTableYourStatusData.setVisibility(View.GONE);
                    viewHolder.resultTableBestResultText.setVisibility(View.GONE);
                    viewHolder.resultTableBestResultData.setVisibility(View.GONE);
                } else {
                    // There are three answer sources. Server mode with no new answer uses a stored
                    // attempt. Server mode with a new answer grades that answer. Local mode uses
                    // the answers saved for quizId.
                    if (saveOnServer == 1) {

                        if (newUserAnswer.trim().equals("")) {
                            // After reversing, the last element is the original first one. For [A,
                            // B, C], reversing gives [C, B, A], and A, the first entry of the JSON
                            // array, is graded. Reversing a single-item list changes nothing, so
                            // it is skipped.
                            List<UserAnswersItem> lstAnswers = UserAnswersItem.
                                    fromJsonArray(allUserAnswers);
                            if (lstAnswers.size() > 1) {
                                Collections.reverse(lstAnswers);
                            }
                            if (lstAnswers.size() > 0) {
                                // Stored answer keys are decrypted by the parser into JSON, then
                                // parsed into QuizKeyModel items for grading.
                                String keyStr = parser.decrypt(lstAnswers.
                                        get(lstAnswers.size() - 1).getUserAnswerKey());

                                // The pass check compares this raw percent. For example, 58
                                // against a minimum of 60 shows the failed text, whatever the
                                // grade type.
                                int grade = AppUtil.calculateQuizPercent(negativeMark, parser,
                                        quizKey, QuizKeyModel.fromJsonArray(keyStr));
                                viewHolder.score.setText(formatGrade(grade, customGrade, gradeType));
                                if (grade >= minGradeToPass) {
                                    viewHolder.resultTableYourStatusData.setText(appText.getQuizPassed());
                                } else {
                                    viewHolder.resultTableYourStatusData.setText(appText.getQuizFailed());
                                }
                                showCelebration(grade);

                            } else {
                                // This message is a literal string, not taken from appText.
                                AppUtil.showSnackbar(appConfig, activity, viewHolder.rootLayout,
                                        "User Answer Not Found");
                            }
                        } else {
                            List<QuizKeyModel> lstAnswers = QuizKeyModel.
                                    fromJsonArray(newUserAnswer);

                            int grade = AppUtil.calculateQuizPercent(negativeMark, parser,
                                    quizKey, lstAnswers);
                            viewHolder.score.setText(formatGrade(grade, customGrade, gradeType));
                            if (grade >= minGradeToPass) {
                                viewHolder.resultTableYourStatusData.setText(appText.getQuizPassed());
                            } else {
                                viewHolder.resultTableYourStatusData.setText(appText.getQuizFailed());
                            }
                            showCelebration(grade);
                        }


                    } else {
                        List<QuizKeyModel> lstAnswers = localDb.
                                getQuizAnswers(quizId);
                        // A null from the local store means no answers were saved for this quiz
                        // id. In that case the score stays blank.
                        if (lstAnswers == null) {
                            AppUtil.showSnackbar(appConfig, activity, viewHolder.rootLayout,
                                    "User Answer Not Found In DataBase");
                        } else {

                            int grade = AppUtil.calculateQuizPercent(negativeMark, parser,
                                    quizKey, lstAnswers);
                            viewHolder.score.setText(formatGrade(grade, customGrade, gradeType));
                            if (grade >= minGradeToPass) {
                                viewHolder.resultTableYourStatusData.setText(appText.getQuizPassed());
                            } else {
                                viewHolder.resultTableYourStatusData.setText(appText.getQuizFailed());
                            }
                            showCelebration(grade);
                        }
                    }
                }

                // The chart section repeats the visibility check and runs after the score section,
                // whatever that section produced.
                if (!AppUtil.isQuizKeyInvalid(parser, quizKey) && userCanSeeOwnResult != 0) {
                    ArrayList<List<QuizKeyModel>> lstAnswersQuizKeyModel =
                            new ArrayList<>();

                    // Builds one answer list per attempt. Server attempts come in reversed order,
                    // and a new answer is appended last. For example, server [A, B] plus new N
                    // gives points x=0 for B, x=1 for A and x=2 for N.
                    if (saveOnServer == 1) {
                        try {
                            List<UserAnswersItem> lstAnswers = UserAnswersItem.
                                    fromJsonArray(allUserAnswers);
                            if (lstAnswers.size() > 1) {
                                Collections.reverse(lstAnswers);
                            }


                            for (int i = 0; i < lstAnswers.size(); i++) {
                                String keyStr = parser.decrypt(lstAnswers.
                                        get(i).getUserAnswerKey());
                                lstAnswersQuizKeyModel.add(QuizKeyModel.
                                        fromJsonArray(keyStr));
                            }
                            if (!newUserAnswer.equals("")) {
                                lstAnswersQuizKeyModel.add(QuizKeyModel.
                                        fromJsonArray(newUserAnswer));
                            }
                        } catch (Exception ex) {

                            // Any failure while parsing or decrypting ends onComplete here. The
                            // score already set above stays in place.
                            AppUtil.showSnackbar(appConfig, activity, viewHolder.rootLayout,
                                    "Wrong User Answers From Server");
                            return;
                        }

                    } else {
                        // Local mode adds exactly one list, which may be null. The size is then 1,
                        // so the chart branch below is not taken.
                        lstAnswersQuizKeyModel.add(localDb.getQuizAnswers(quizId));
                    }


                    // The chart and best result need at least two attempts; a single attempt hides
                    // them.
                    if (lstAnswersQuizKeyModel.size() > 1) {
                        viewHolder.yourResultsChart.setVisibility(View.VISIBLE);
                        viewHolder.chart.setVisibility(View.VISIBLE);
                        viewHolder.resultTableBestResultText.setVisibility(View.VISIBLE);
                        viewHolder.resultTableBestResultData.setVisibility(View.VISIBLE);

                        viewHolder.chart.setInteractive(false);
                        AbstractChartView chartView = viewHolder.chart;
                        chartView.h = true;
                        chartView.i = Direction.HORIZONTAL;

                        LineSeries series;


                        series = new LineSeries();
                        series.color = AppUtil.parseColor(appConfig.
                                getQuizShowResultChartColor());
                        series.shape = ShapeFactory.fromColor(series.color);
                        series.hasLabels = true;
                        series.cubic = false;
                        series.setHasPoints(true);
                        series.filled = true;
                        series.strokeWidth = 3;

                        List<LinePoint> values = new ArrayList<>();

                        // Any grade of -100 or more replaces this start value. Null attempts are
                        // skipped, but x still uses the list index i, so the remaining points keep
                        // their positions.
                        int maxGrade = -100;
                        for (int i = 0; i < lstAnswersQuizKeyModel.size(); i++) {
                            if (lstAnswersQuizKeyModel.get(i) != null) {
                                int grade = AppUtil.calculateQuizPercent(negativeMark, parser,
                                        quizKey, lstAnswersQuizKeyModel.get(i));
                                if (grade >= maxGrade) {
                                    maxGrade = grade;
                                }
                                // Iranian grades are plotted on a scale of 20. For example, 87
                                // becomes 17.4; its scale is above 0, so it is rounded to 17.40
                                // and plotted as 17.4. A grade of 85 gives 17.0, whose stripped
                                // scale is 0, so it is plotted unchanged.
                                if (gradeType.trim().equals("iran")) {
                                    BigDecimal bdGrade = new BigDecimal(grade / 5.0);
                                    if (bdGrade.stripTrailingZeros().scale() > 0) {
                                        bdGrade = bdGrade.setScale(2, RoundingMode.HALF_EVEN);
                                    }
                                    values.add(new LinePoint(i, bdGrade.floatValue()));
                                } else {
                                    values.add(new LinePoint(i, grade));
                                }
                            }
                        }

                        // The best grade is taken from raw percents and then formatted, so it
                        // matches the score's format.
                        viewHolder.resultTableBestResultData.
                                setText(formatGrade(maxGrade, customGrade, gradeType));

                        series.values = values;

                        ArrayList<LineSeries> lines = new ArrayList<>();
                        lines.add(series);

                        LineChartData data = new LineChartData();
                        data.lines = lines;

                        // Some fields are assigned more than once. The values that stay are lines
                        // on, tilted labels on, a separation line, and text and line colors both
                        // from R.color.chart_line_colors.
                        ChartConfig chartConfig = new ChartConfig();
                        chartConfig.values = new ArrayList<>();
                        chartConfig.hasLines = true;
                        chartConfig.hasTiltedLabels = false;
                        chartConfig.lineColor = Color.LTGRAY;
                        chartConfig.textColor = ShapeFactory.defaultColor;
                        ChartFormatter formatter = new ChartFormatter();
                        (formatter.valueFormatter = new DefaultFormatter()).init();
                        chartConfig.formatter = formatter;

                        chartConfig.hasSeparationLine = true;
                        chartConfig.hasLines = false;
                        chartConfig.hasTiltedLabels = true;

                        chartConfig.textColor = ThemeColors.ResourceColors.
                                getColor(context, R.color.chart_line_colors);
                        chartConfig.lineColor = ThemeColors.ResourceColors.
                                getColor(context, R.color.chart_line_colors);
                        chartConfig.hasLines = true;

                        data.chartConfig = chartConfig;

                        viewHolder.chart.setLineChartData(data);
                    } else {
                        viewHolder.yourResultsChart.setVisibility(View.GONE);
                        viewHolder.chart.setVisibility(View.GONE);
                        viewHolder.resultTableBestResultText.setVisibility(View.GONE);
                        viewHolder.resultTableBestResultData.setVisibility(View.GONE);
                    }
                    // A config value of "0" hides the chart and its title even with several
                    // attempts. The best-result row stays visible.
                    if (appConfig.getQuizShowResultChart().trim().equals("0")) {
                        viewHolder.yourResultsChart.setVisibility(View.GONE);
                        viewHolder.chart.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.yourResultsChart.setVisibility(View.GONE);
                    viewHolder.chart.setVisibility(View.GONE);
                    viewHolder.resultTableBestResultText.setVisibility(View.GONE);
                    viewHolder.resultTableBestResultData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });


    }

    /**
     * Clears the confetti view's list and then closes the session store. localDb is checked for
     * null first.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        KonfettiView konfetti = viewHolder.konfetti;
        if (konfetti != null) {
            konfetti.a.clear();
        }
        if (localDb != null) {
            localDb.close();
        }

    }

    /**
     * Turns a percent into display text for the grade type. For "iran", 87 gives "17.40" and 85
     * gives "17", both passed to formatIranGrade. "universal" passes the int on unchanged.
     * "custom" parses the JSON tiers on each call. Errors and unknown types show a snackbar and
     * return text such as "87 %". gradeType_ must not be null because it is trimmed.
     */
    public final String formatGrade(int grade, String customGradeStr, String gradeType_) {
        String gradeType = gradeType_.trim();
        if (gradeType.equals("iran")) {
            BigDecimal bdGrade = new BigDecimal(grade / 5.0);
            // A whole result such as 17.0 keeps scale 0 and prints without decimals. Any fraction
            // is fixed at two places with half-even rounding.
            if (bdGrade.stripTrailingZeros().scale() > 0) {
                bdGrade = bdGrade.setScale(2, RoundingMode.HALF_EVEN);
            }
            return AppUtil.formatIranGrade(appConfig, bdGrade.toString());
        } else if (gradeType.equals("universal")) {
            return AppUtil.formatUniversalGrade(appConfig, grade);
        } else if (gradeType.equals("custom")) {
            // A null or blank custom grade JSON skips parsing and falls back to the percent text
            // with a snackbar.
            if (customGradeStr != null && !customGradeStr.trim().equals("")) {
                try {
                    List<QuizCustomGrade> quizCustomGrades = QuizCustomGrade.fromJsonArray(customGradeStr);
                    return AppUtil.formatCustomGrade(grade, quizCustomGrades);
                } catch (Exception ex) {
                    AppUtil.showSnackbar(appConfig, activity, viewHolder.rootLayout,
                            "Quiz Custom Grade has Wrong Json!");
                }
                return grade + " %";
            } else {
                AppUtil.showSnackbar(appConfig, activity, viewHolder.rootLayout,
                        "Quiz Custom Grade Is Empty!");
                return grade + " %";
            }
        } else {
            // The trimmed type is included in the message. Because formatGrade runs for the
            // minimum, the score and the best result, this snackbar can appear more than once.
            AppUtil.showSnackbar(appConfig, activity, viewHolder.rootLayout,
                    "Quiz Grade Type is Not Supported [" + gradeType + "]");
        }
        return grade + " %";
    }


    /**
     * Hides the celebration box first, so a grade below the threshold leaves it hidden. The box
     * shows only when the active flag is not "0" and the grade reaches the configured minimum,
     * with 99 given as the fallback. For example, with a threshold of 90, a grade of 92 shows it
     * and 85 does not.
     */
    public final void showCelebration(int grade) {
        viewHolder.greatResultLayout.setVisibility(View.GONE);
        if (!appConfig.getQuizCelebrateActive().trim().equals("0") && grade >= AppUtil.parseIntOrDefault(99,
                appConfig.getQuizCelebrateMinGreatResultPercent())) {

            viewHolder.greatResultLayout.setVisibility(View.VISIBLE);
            // Either type posts SwitchingRunnable with selector 2 and the same five theme-dependent
            // colors.
            if (appConfig.getQuizCelebrateType().equals("0")) {
                ArrayList<Integer> rainbow_colors_int = new ArrayList<>();

                if (!isDarkTheme) {
                    rainbow_colors_int.add(context.getColor(R.color.celebration_light_1));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_light_2));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_light_3));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_light_4));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_light_5));
                } else {
                    rainbow_colors_int.add(context.getColor(R.color.celebration_dark_1));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_dark_2));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_dark_3));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_dark_4));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_dark_5));
                }
                // Posted to the confetti view's message queue rather than run at once. The colors
                // come from the light or dark resource set.
                viewHolder.konfetti.post(new SwitchingRunnable(2, this,
                        rainbow_colors_int));

            } else {
                ArrayList<Integer> rainbow_colors_int = new ArrayList<>();

                if (!isDarkTheme) {
                    rainbow_colors_int.add(context.getColor(R.color.celebration_light_1));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_light_2));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_light_3));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_light_4));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_light_5));
                } else {
                    rainbow_colors_int.add(context.getColor(R.color.celebration_dark_1));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_dark_2));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_dark_3));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_dark_4));
                    rainbow_colors_int.add(context.getColor(R.color.celebration_dark_5));
                }
                viewHolder.konfetti.post(new SwitchingRunnable(2, this, rainbow_colors_int));

            }

        }
    }


}
