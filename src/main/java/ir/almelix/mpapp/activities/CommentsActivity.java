/*
 * Shows the comments of one post and a dialog for writing a new comment or a reply. onCreate works
 * out dark mode from stored preferences, the remote config and the device. It then styles the
 * system bars and window, and waits for OnlineDAO to finish starting up before it wires the write
 * button and loads the list. fetchComments sends a Comment/get request for postId, and
 * CommentListCallback passes the reply on to CommentsLoadCallback. showCommentDialog builds the
 * styled form and leaves fresh captcha operands on the activity for the submit action. The static
 * helpers read the activity's public fields, so onCreate must have filled them before either
 * helper runs.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.ActivityCommentsBinding;
import app.binding.CommentDialogBinding;
import account.LoadingStyler;
import storage.SessionManager;
import storage.ThemePrefs;
import styling.TextStyler;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;
import util.MapBuilder;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.CommentListCallback;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;

import java.util.HashMap;

/**
 * Static helpers and listener classes take this activity and reach into its public fields, which
 * is why most state here is public rather than private.
 */
public class CommentsActivity extends AppCompatActivity {
    public ActivityCommentsBinding binding;

    /**
     * Both references are set to this same instance in onCreate.
     */
    public CommentsActivity baseContext,activityRef;
    public SessionManager sessionManager ;
    public ThemePrefs themePrefs;
    /**
     * Holds the theme finally decided in onCreate after the device check; every themed colour and
     * the dialog style below read it.
     */
    public boolean isDarkTheme;
    public FontProvider typefaceFactory;
    public AppConfig appConfig;
    public RootConfig rootConfig;
    public AppText appText;
    public LayoutInflater layoutInflater;

    /**
     * Stays null until OnlineDAO reports completion, because it is built from the ready DAO inside
     * onComplete.
     */
    public NativeStringParser stringParser;

    /**
     * Starts as the empty string and is replaced by the post_id extra when the intent carries one;
     * it is sent as post_id in every comment request.
     */
    public String postId;
    /**
     * Assigned at the end of onCreate; fetchComments reads its context, apiToken and api, so it
     * must not run before the DAO is ready.
     */
    public OnlineDAO onlineDao;

    // operands of the captcha multiplication
    public int multiplyX,multiplyY;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseContext = this;
        activityRef = this;
        sessionManager = new SessionManager(this);
        rootConfig = sessionManager.getRootConfig();
        themePrefs = new ThemePrefs(activityRef);
        typefaceFactory = new FontProvider(activityRef);
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        layoutInflater = baseContext.getLayoutInflater();

        // until the user changes the theme, derive dark mode from the config and the device
        ThemePrefs startThemePrefs = new ThemePrefs(baseContext);
        // An empty or "0" flag means the user has not picked a theme yet, so the config value
        // decides; any other flag leaves the stored choice untouched.
        String changedByUser = startThemePrefs.getString("DarkThemeChangedByUser");
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // The two depend_on_device options act the same on API 29 and later, where they follow
            // the device's night_mode string. They differ only below 29, where "but_yes" falls
            // back to dark and "but_no" falls back to light.
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startThemePrefs.setFollowSystemTheme(true);
                    if (baseContext.getResources().getString(R.string.night_mode).equals("night")) {
                        startThemePrefs.setDarkTheme(true);
                    } else {
                        startThemePrefs.setDarkTheme(false);
                    }
                } else {
                    startThemePrefs.setFollowSystemTheme(false);
                    startThemePrefs.setDarkTheme(true);
                }
            } else if (appStartWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startThemePrefs.setFollowSystemTheme(true);
                    if (baseContext.getResources().getString(R.string.night_mode).equals("night")) {
                        startThemePrefs.setDarkTheme(true);
                    } else {
                        startThemePrefs.setDarkTheme(false);
                    }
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
        isDarkTheme = themePrefs.isDarkTheme();

        // Runs even when the user has chosen a theme: on API 29+ with follow-system on, the
        // current device mode overrides and rewrites the stored dark flag on every launch.
        ThemePrefs deviceThemePrefs = new ThemePrefs(baseContext);
        boolean darkTheme = isDarkTheme;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29 && deviceThemePrefs.isFollowSystemTheme()) {
            if (baseContext.getResources().getString(R.string.night_mode).equals("night")) {
                deviceThemePrefs.setDarkTheme(true);
                darkTheme = true;
            } else {
                deviceThemePrefs.setDarkTheme(false);
                darkTheme = false;
            }
        }
        // For example, API 30 with follow-system on and night_mode equal to "night" gives
        // darkTheme true even if the stored flag was false a moment before.
        isDarkTheme = darkTheme;

        Window window = baseContext.getWindow();
        ThemePrefs windowThemePrefs = new ThemePrefs(baseContext);
        if (windowThemePrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            // In dark mode the light-status-bar flag is cleared so the icons draw light on the
            // dark bar.
            DarkStatusBar.apply(decorView, decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                    appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // -1 as an ARGB int is opaque white, which matches the dark icons that the
            // light-status-bar flag requests.
            window.setStatusBarColor(-1);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        // The SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR path is only taken from API 27. Older versions
        // get a plain grey bar in light mode, because they cannot darken the navigation icons.
        if (sdkInt < 27) {
            if (windowThemePrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else if (sdkInt >= 27) {
            if (windowThemePrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                SystemUiStyler.applyDarkNavigationBar(decorView, decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                window.setNavigationBarColor(-1);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }
        // When the config's screenshot policy matches "1", FLAG_SECURE stops screenshots and
        // recordings of this window; otherwise the flag is cleared explicitly.
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (windowThemePrefs.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // A switch on a String throws NullPointerException if the config returns null. Any unknown
        // value falls to FULL_USER, which respects the user's rotation lock.
        switch (appConfig.getOrientationLimit()) {
            case "full_sensor":
                baseContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "portrait":
                baseContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                baseContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                baseContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }

        new ActivityTracker(baseContext,appConfig);

        binding = ActivityCommentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent fIntent = getIntent();
        postId = "";
        // Without a post_id the activity shows a snackbar and calls finish(). finish() does not
        // return early, so the rest of onCreate still runs with postId as the empty string.
        if (fIntent.hasExtra("post_id")) {
            postId = fIntent.getStringExtra("post_id");
        }else{
            AppUtil.showSnackbar(appConfig,baseContext,binding.rootLayout,"no post_id defined");
            finish();
        }

        binding.actionbarTitle.setText(appText.getComments());
        AppUtil.styleActionBar(activityRef,appConfig,typefaceFactory,isDarkTheme,binding.backIcon,binding.actionbarTitle,binding.actionbar);
        binding.backIcon.setOnClickListener(new CommentsCloseAction(this));

        binding.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig,activityRef,isDarkTheme,appConfig.getAppEnvironmentMainBackgroundColor(),3));


        binding.loading.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig,binding.loading);

        binding.nothingFoundIcon.setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
        binding.nothingFoundIcon.setColorFilter(AppUtil.getThemedColor(activityRef,appConfig.getNothingFoundIconColor(),isDarkTheme,1), PorterDuff.Mode.SRC_IN);
        binding.nothingFoundText.setText(appText.getNoDonateHasFound());
        binding.nothingFoundText.setTextColor(AppUtil.getThemedColor(activityRef,appConfig.getNothingFoundTextColor(),isDarkTheme,3));
        TextStyler.applyFont(appConfig,typefaceFactory,false,binding.nothingFoundText);


        // The empty-state views start hidden; the load callback decides later whether the list or
        // the empty state is shown.
        binding.nothingFoundView.setVisibility(View.GONE);
        binding.nothingFoundIcon.setVisibility(View.GONE);
        binding.nothingFoundText.setVisibility(View.GONE);

        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setCornerRadius(AppUtil.dpToPx(40));
        gradientDrawable1.setColor(AppUtil.getThemedColor(appConfig,activityRef,isDarkTheme,appConfig.getMainAppElementsColor(),1));
        binding.writeNew.setBackground(gradientDrawable1);
        binding.writeNew.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()));
        binding.writeNew.setIcon(AppUtil.getIcon(appConfig.getSendNewCommentsIconCode()));
        // The spinner stays up until the DAO reports completion, after which fetchComments takes
        // over its visibility.
        binding.loading.setVisibility(View.VISIBLE);

        // Work that needs the network is deferred to onComplete. The write button therefore has no
        // click listener until the DAO is ready, and on error it never gets one, because only a
        // toast is shown.
        onlineDao = new OnlineDAO(appText, appConfig, activityRef, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {
                binding.loading.setVisibility(View.GONE);
                binding.writeNew.setOnClickListener(new CommentsLoginAction(CommentsActivity.this));
                stringParser = new NativeStringParser(baseContext,onlineDao);
                // The first load passes true so the list is scrolled to the top once the comments
                // arrive.
                fetchComments(baseContext, true);
            }
            @Override
            public void onError(String message) {
                AppUtil.showToast(activityRef,"Error: "+message);
            }
        });
    }


    /**
     * Can be called again, for example after a comment is sent. Each call hides the list and shows
     * the spinner until CommentsLoadCallback, built with the same scrollTop flag, handles the
     * reply.
     */
    public static void fetchComments(CommentsActivity activity,boolean scrollTop){
        activity.binding.loading.setVisibility(View.VISIBLE);
        activity.binding.recyclerview.setVisibility(View.GONE);
        OnlineDAO dao = activity.onlineDao;
        CommentsLoadCallback loadCallback = new CommentsLoadCallback(activity,scrollTop);
        // The request body is a map of package name, post id, device name and device id, wrapped
        // with the DAO's API token and the Comment/get action.
        HashMap map = MapBuilder.of("packagename","com.example.client","post_id",activity.postId);
        map.put("device_name",AppUtil.getDeviceName());
        map.put("device_id",AppUtil.getDeviceId(dao.context));
        MajorRequestJson requestJson = new MajorRequestJson(dao.apiToken,"Comment","get",map);
        // enqueue makes the call asynchronous, so this method returns at once and the UI changes
        // happen in the callback.
        dao.api.sendRequest(requestJson).enqueue(new CommentListCallback(dao,loadCallback));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards against a null manager, so onDestroy does not throw if onCreate stopped before
        // creating it.
        if (sessionManager != null) {
            sessionManager.close();
        }
    }

    /**
     * inReply only changes the header text; replyToName is shown in that header, and replyToId is
     * passed through to the submit action unchanged.
     */
    public static void showCommentDialog(CommentsActivity activity, boolean inReply,String replyToName,int replyToId) {

        String dialogtype = activity.appConfig.getDialogType();
        int dialogStyle = AppUtil.getDialogTheme(dialogtype,activity.isDarkTheme);
        View view = activity.layoutInflater.inflate(R.layout.dialog_send_new_comment, null, false);

        CommentDialogBinding n = CommentDialogBinding.bind(view);
        Dialog dialog;
        // "bottom" selects a BottomSheetDialog; any other dialog type becomes a plain Dialog
        // stretched to full width with a wrapped height.
        if (dialogtype.equals("bottom")) {
            dialog = new BottomSheetDialog(activity.baseContext, dialogStyle);
        } else {
            dialog = new Dialog(activity.baseContext, dialogStyle);
        }
        dialog.setContentView(n.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Keeps the soft keyboard closed when the dialog opens, until the user taps a field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (!dialogtype.equals("bottom")) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }


        // A blank icon code hides the close button, but it still gets an icon, colour and dismiss
        // listener.
        if (activity.appConfig.getDialogCloseIconCode().trim().equals("")) {
            n.close.setVisibility(View.GONE);
        }
        n.close.setIcon(AppUtil.getIcon(activity.appConfig.getDialogCloseIconCode()));
        n.close.setColorFilter(AppUtil.parseColor(activity.appConfig.getDialogCloseIconColor()), PorterDuff.Mode.SRC_IN);
        n.close.setOnClickListener(new DialogDismissAction(dialog));

        GradientDrawable gradientDrawable1 = new GradientDrawable();
        if (dialogtype.equals("bottom")) {
            // The corner radius falls back to the 10 passed to parseIntOrDefault before being
            // converted to pixels.
            float b_radius = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10,activity.appConfig.getDialogCornerRadius()));
            // GradientDrawable takes x and y radius pairs for top-left, top-right, bottom-right
            // and bottom-left. Only the top two corners are rounded, so the sheet sits flush with
            // the screen bottom.
            float[] radii = {b_radius, b_radius, b_radius, b_radius, 0, 0, 0, 0};
            gradientDrawable1.setCornerRadii(radii);
        } else {
            gradientDrawable1.setCornerRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(10,activity.appConfig.getDialogCornerRadius())));
        }
        gradientDrawable1.setColor(AppUtil.getThemedColor(activity.appConfig,activity.baseContext,activity.isDarkTheme,activity.appConfig.getAccountBackgroundColor(),4));
        n.rootdialog.setBackground(gradientDrawable1);

        n.loading.setIndicator(activity.appConfig.getLoadingModel());
        n.loading.setIndicatorColor(AppUtil.parseColor(activity.appConfig.getLoadingColor()));
        n.loading.setVisibility(View.GONE);

        if (inReply) {
            n.headerTv.setText(activity.appText.getSendNewCommentInReply()+" "+replyToName);
        }else {
            n.headerTv.setText(activity.appText.getSendNewComment());
        }
        TextStyler.applyFont(activity.appConfig,activity.typefaceFactory,true,n.headerTv);
        n.headerTv.setTextColor(AppUtil.getThemedColor(activity.activityRef,activity.appConfig.getAppEnvironmentHeaderTextsColor(),activity.isDarkTheme,5));


        TextStyler.applyFont(activity.appConfig,activity.typefaceFactory,false,n.nameTv);
        n.nameTv.setText(activity.appText.getShowName());
        n.nameTv.setTextColor(AppUtil.getThemedColor(activity.activityRef,activity.appConfig.getAppEnvironmentTextColor(),activity.isDarkTheme,4));

        TextStyler.applyFont(activity.appConfig,activity.typefaceFactory,false,n.commentTv);
        n.commentTv.setText(activity.appText.getYourCommentText());
        n.commentTv.setTextColor(AppUtil.getThemedColor(activity.activityRef,activity.appConfig.getAppEnvironmentTextColor(),activity.isDarkTheme,4));


        // Every opening draws new operands and overwrites the previous ones on the activity. The
        // check in CommentCaptchaAction, which receives the activity, therefore always sees the
        // pair currently shown. For example, X=3 and Y=6 expect an answer of 18.
        activity.multiplyX = AppUtil.randomInt(2,5);
        activity.multiplyY = AppUtil.randomInt(1,7);

        TextStyler.applyFont(activity.appConfig,activity.typefaceFactory,false,n.captchaTv);
        // The localized template must hold two integer placeholders, which are filled with X then
        // Y before digits are localized for display.
        String yourCaptcha = String.format(activity.appText.getMultiplyXInXIs(), activity.multiplyX, activity.multiplyY);
        n.captchaTv.setText(AppUtil.localizeNumbers(activity.appConfig,yourCaptcha));
        n.captchaTv.setTextColor(AppUtil.getThemedColor(activity.activityRef,activity.appConfig.getAppEnvironmentTextColor(),activity.isDarkTheme,4));



        GradientDrawable gradientDrawable11 = new GradientDrawable();
        gradientDrawable11.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(activity.appConfig));
        gradientDrawable11.setColor(AppUtil.getThemedColor(activity.appConfig,activity.activityRef,activity.isDarkTheme,activity.appConfig.getAppEnvironmentBackgroundOfTextsColor(),3));
        gradientDrawable11.setStroke(AppUtil.dpToPx(2),AppUtil.getThemedColor(activity.appConfig,activity.baseContext,activity.isDarkTheme,"#81818133",1));

        RatingBundleFactory.applyFont(activity.appConfig,activity.typefaceFactory,false,n.nameEt);
        n.nameEt.setTextColor(AppUtil.getThemedColor(activity.activityRef,activity.appConfig.getAppEnvironmentTextColor(),activity.isDarkTheme,4));
        // The name and captcha fields are given the same GradientDrawable instance, while the
        // comment field gets its own copy built the same way.
        n.nameEt.setBackground(gradientDrawable11);

        // A logged-in user with a non-blank name gets that name filled in and locked; a blank
        // stored name leaves the field editable.
        if (activity.sessionManager.isLoggedIn()){
            if (!activity.sessionManager.getUserName().trim().equals("")){
                n.nameEt.setText(activity.sessionManager.getUserName().trim());
                n.nameEt.setEnabled(false);
            }
        }

        RatingBundleFactory.applyFont(activity.appConfig,activity.typefaceFactory,false,n.captchaEt);
        n.captchaEt.setTextColor(AppUtil.getThemedColor(activity.activityRef,activity.appConfig.getAppEnvironmentTextColor(),activity.isDarkTheme,4));
        n.captchaEt.setBackground(gradientDrawable11);

        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(activity.appConfig));
        gradientDrawable2.setColor(AppUtil.getThemedColor(activity.appConfig,activity.activityRef,activity.isDarkTheme,activity.appConfig.getAppEnvironmentBackgroundOfTextsColor(),3));
        gradientDrawable2.setStroke(AppUtil.dpToPx(2),AppUtil.getThemedColor(activity.appConfig,activity.baseContext,activity.isDarkTheme,"#81818133",1));

        RatingBundleFactory.applyFont(activity.appConfig,activity.typefaceFactory,false,n.commentEt);
        n.commentEt.setTextColor(AppUtil.getThemedColor(activity.activityRef,activity.appConfig.getAppEnvironmentTextColor(),activity.isDarkTheme,4));
        n.commentEt.setBackground(gradientDrawable2);

        CueBundleCreator.tintCardBackground(activity.appConfig,n.submitCard);
        n.submitCard.setRadius(com.google.android.gms.internal.ads.a_2.a(activity.appConfig));
        n.submitText.setText(activity.appText.getSendComment());
        ButtonStyler.setButtonTextColor(activity.appConfig,n.submitText);
        n.submitText.setTypeface(activity.typefaceFactory.getTypeface(activity.appConfig.getFontOfAppEnvironment(),false));

        // The click action gets the activity, the bound views, the reply target and the dialog, so
        // it can read the inputs, check the captcha and close the dialog.
        n.submitCard.setOnClickListener(new CommentCaptchaAction(activity,n,replyToId,dialog));

        AppConfig appConfig1 = activity.appConfig;
        Dialog dialog1 = dialog;
        // The layout direction is set only when the dialog has a window. 1 is passed for "rtl" and
        // 0 for anything else, matching View's RTL and LTR direction constants.
        if (dialog1.getWindow() != null) {

            if (appConfig1.getAppLayoutsDirection().equals("rtl")) {

                DialogDirectionHelper.setDialogLayoutDirection(dialog1,1);
            }else {
                DialogDirectionHelper.setDialogLayoutDirection(dialog1,0);
            }

        }
        dialog1.show();

    }

}
