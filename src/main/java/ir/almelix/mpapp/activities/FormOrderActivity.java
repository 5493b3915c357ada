/*
 * Shows one form order fetched from the server. onCreate applies the stored theme, bar colors,
 * window flags and orientation from the root config, then binds the layout. It then builds an
 * OnlineDAO whose completion callback calls loadFormOrder, but only for a logged-in user.
 * loadFormOrder posts a get_form_order request. Its listener fills in the status badge, date and
 * amount, a merged and sorted list of log and response cards, and a bottom action button chosen by
 * status. The public fields (config, texts, fonts, views, orderId, autoRedirect) are shared across
 * these stages, so onCreate must set them before the callback fires. onActivityResult takes a
 * picked attachment, checks its size and uploads it.
 */
package ir.almelix.mpapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import views.ViewFinder;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import util.MapBuilder;
import colors.ThemeColors;

import app.binding.AttachmentViews;
import app.binding.FormOrderViews;

import imaging.ImageLoader;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.FormOrderCallback;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.FormOrder;
import ir.almelix.mpapp.models.FormOrderLogsItem;
import ir.almelix.mpapp.models.FormOrderMergedLogsItem;
import ir.almelix.mpapp.models.FormOrderResponsesItem;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import account.LoadingStyler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.SessionManager;
import storage.ThemePrefs;

import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;

import styling.TextStyler;

import app.util.ActivityTracker;

public class FormOrderActivity extends AppCompatActivity {
    /**
     * Both activity and context point at this instance. They are assigned first in onCreate, and
     * the rest of the code uses them interchangeably.
     */
    public FormOrderActivity activity;
    public FormOrderActivity context;
    public AppConfig appConfig;
    public boolean isDarkTheme;
    public AppText appText;
    public OnlineDAO onlineDao;
    public SessionManager session;
    public ThemePrefs preferences;
    public FontProvider fontProvider;
    public LayoutInflater layoutInflater;
    /**
     * Bound once in onCreate. Every listener reaches its widgets through it, so it must exist
     * before loadFormOrder's results arrive.
     */
    public FormOrderViews views;
    public RootConfig rootConfig;
    /**
     * Parsed from the form_order_id extra. It stays 0 when the extra is absent or not numeric, and
     * that 0 is still shown in the title and sent as the request id.
     */
    public int orderId;
    /**
     * True only when the auto_redirect extra equals "1". A snackbar is then shown at start, and a
     * waiting order opens the payment gateway as soon as it has loaded.
     */
    public boolean autoRedirect = false;

    public static final int NO_FLAG = 0;

    /**
     * Views of an attachment row. The field may be null, so onActivityResult checks it before
     * touching any of them.
     */
    public AttachmentViews attachmentViews;

    /**
     * Handles two kinds of result: a picked file under request code 10103, and everything else,
     * which goes to AppUtil.handleActivityResult.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10103 is treated as a picked file. Any other code, including the
        // gateway's 2611 started from loadFormOrder, skips straight to handleActivityResult below.
        if (requestCode == 10103) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri selectedFileUri = data.getData();
                    // The limit is the configured value, parsed through parseIntOrDefault with 50,
                    // times 1024 * 1024. For example, a setting of 20 gives 20 * 1048576 =
                    // 20971520 bytes, and the size count stops comparing once the stream passes
                    // that figure.
                    int maxSize = AppUtil.parseIntOrDefault(50, appConfig.getTicketsAttachmentMaxSize()) * 1024 * 1024;
                    try {
                        // An oversized pick returns before the attachment views change and before
                        // any upload starts.
                        if (AppUtil.countBytes(getContentResolver().openInputStream(selectedFileUri), maxSize) > maxSize) {
                            // The message is a fixed Persian string, not taken from appText. The
                            // early return also skips handleActivityResult at the end of this
                            // method.
                            AppUtil.showToast(activity, "حجم فایل بیش از حد مجاز است");
                            return;
                        }
                        // Puts the row into a busy state: the file name is shown end-aligned and
                        // shortened, the icon is swapped for the spinner, and the row is disabled
                        // against further taps.
                        if (attachmentViews != null) {
                            attachmentViews.fileTextWrapper.setGravity(Gravity.END);
                            attachmentViews.fileText.setText(AppUtil.shortenFileName(AppUtil.getFileName(context, selectedFileUri)));
                            attachmentViews.fileIc.setVisibility(View.GONE);
                            attachmentViews.fileLoading.setVisibility(View.VISIBLE);
                            attachmentViews.fileWrapper.setEnabled(false);
                        }
                        // The content Uri is turned into a File before the upload. An IOException
                        // here or in the size check is only logged, with no toast, and control
                        // falls through to handleActivityResult.
                        File file = AppUtil.uriToFile(context, selectedFileUri);
                        // The upload is keyed by the session user id. Its outcome goes to
                        // FormOrderFileListener, which receives this activity and so can reach
                        // attachmentViews.
                        onlineDao.uploadFile(session.getUserId(), file, new FormOrderFileListener(this));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Runs for every result, including the file case after an upload has started or after a
        // logged IOException. The one exception is an oversized file, which returned early above.
        AppUtil.handleActivityResult(requestCode, resultCode, preferences, context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // After the superclass call the steps run in a fixed order: session and config, the theme
        // flag, window styling, view binding, DAO creation, intent extras, then widget styling.
        // Later steps read the fields set by earlier ones.
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // The session is created first because appConfig and appText come from its root config,
        // and every later step reads them.
        session = new SessionManager(this);
        rootConfig = session.getRootConfig();
        preferences = new ThemePrefs(activity);
        fontProvider = new FontProvider(activity);
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        layoutInflater = context.getLayoutInflater();

        // Initial dark theme setup, unless the user has changed it
        context.getWindow();
        // These writes go through a separate ThemePrefs instance and happen before
        // preferences.isDarkTheme() is read below.
        ThemePrefs startPrefs = new ThemePrefs(context);
        String changedByUser = startPrefs.getString("DarkThemeChangedByUser");
        // An empty or "0" flag means the configured start mode decides both the follow-system
        // setting and the dark flag. Any other stored value leaves the stored choice untouched.
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // Both depend_on_device modes follow the system night mode on API 29 and up. They
            // differ only below 29, where the _yes mode forces dark and the _no mode forces light,
            // each with follow-system turned off.
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startPrefs.setFollowSystemTheme(true);
                    // Dark when the R.string.night_mode resource resolves to "night" in the
                    // current configuration.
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
        isDarkTheme = preferences.isDarkTheme();

        // Follow the device night mode when requested
        ThemePrefs systemPrefs = new ThemePrefs(context);
        boolean darkTheme = isDarkTheme;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 29 and up with follow-system on, the device night mode overrides the flag read
        // above. It is also written back to the stored dark flag, so the two match after this
        // step.
        if (sdkInt >= 29 && systemPrefs.isFollowSystemTheme()) {
            darkTheme = context.getResources().getString(R.string.night_mode).equals("night");
            systemPrefs.setDarkTheme(darkTheme);
        }
        isDarkTheme = darkTheme;

        // Status bar and navigation bar colors
        Window window = context.getWindow();
        ThemePrefs barPrefs = new ThemePrefs(context);
        // Bar styling reads the stored dark flag through a fresh ThemePrefs rather than the local
        // isDarkTheme value.
        if (barPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            // Masking with ~SYSTEM_UI_FLAG_LIGHT_STATUS_BAR clears only that one bit, which turns
            // off dark status icons and keeps every other visibility flag as it was.
            DarkStatusBar.apply(decorView, decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        // Below API 27 the navigation bar only gets a color. The light-navigation flag is set or
        // cleared only on 27 and up.
        if (sdkInt < 27) {
            if (barPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                // The light navigation color below 27 is a fixed grey parsed from hex, since no
                // icon flag is changed on that path.
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else {
            if (barPrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                // The same bit-mask pattern as the status bar: only
                // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR is cleared and other visibility flags are
                // kept.
                SystemUiStyler.applyDarkNavigationBar(decorView, decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                window.setNavigationBarColor(Color.WHITE);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }
        // FLAG_SECURE stops screenshots and screen recording of this window while the policy
        // matches "1". In every other case it is cleared explicitly.
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Keep-screen-on follows the stored preference and is set or cleared each time the
        // activity is created.
        if (barPrefs.isKeepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Orientation limit
        switch (appConfig.getOrientationLimit()) {
            case "full_sensor":
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case "portrait":
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
        }
        // Constructed for its side effects, and the instance is not kept.
        new ActivityTracker(context, appConfig);

        // Bind the layout views; each lookup runs only if the previous one succeeded
        View rootView = getLayoutInflater().inflate(R.layout.activity_form_order, null, false);
        // missingId always holds the last id tried. When the chain stops, it names the first view
        // that was not found; when every view is found, it ends on status_title.
        int missingId = R.id.actionbar;
        LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
        TextView actionbarTitle = null;
        if (actionbar != null) {
            missingId = R.id.actionbar_title;
            actionbarTitle = (TextView) ViewFinder.findChildViewById(missingId, rootView);
        }
        IconicsImageView backIcon = null;
        if (actionbarTitle != null) {
            missingId = R.id.back_icon;
            backIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, rootView);
        }
        LinearLayout bottomLayoutBackground = null;
        if (backIcon != null) {
            missingId = R.id.bottom_layout_background;
            bottomLayoutBackground = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
        }
        TextView dateData = null;
        if (bottomLayoutBackground != null) {
            missingId = R.id.date_data;
            dateData = (TextView) ViewFinder.findChildViewById(missingId, rootView);
        }
        ImageView finalAmountCurrencySymbol = null;
        if (dateData != null) {
            missingId = R.id.final_amount_currency_symbol;
            finalAmountCurrencySymbol = (ImageView) ViewFinder.findChildViewById(missingId, rootView);
        }
        TextView finalAmountData = null;
        if (finalAmountCurrencySymbol != null) {
            missingId = R.id.final_amount_data;
            finalAmountData = (TextView) ViewFinder.findChildViewById(missingId, rootView);
        }
        TextView finalAmountTitle = null;
        if (finalAmountData != null) {
            missingId = R.id.final_amount_title;
            finalAmountTitle = (TextView) ViewFinder.findChildViewById(missingId, rootView);
        }
        TextView formOrderRealTitle = null;
        if (finalAmountTitle != null) {
            missingId = R.id.form_order_real_title;
            formOrderRealTitle = (TextView) ViewFinder.findChildViewById(missingId, rootView);
        }
        CardView gotoNextCard = null;
        if (formOrderRealTitle != null) {
            missingId = R.id.goto_next_card;
            gotoNextCard = (CardView) ViewFinder.findChildViewById(missingId, rootView);
        }
        IconicsImageView gotoNextIcon = null;
        if (gotoNextCard != null) {
            missingId = R.id.goto_next_icon;
            gotoNextIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, rootView);
        }
        AVLoadingIndicatorView gotoNextLoading = null;
        if (gotoNextIcon != null) {
            missingId = R.id.goto_next_loading;
            gotoNextLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(missingId, rootView);
        }
        TextView gotoNextText = null;
        if (gotoNextLoading != null) {
            missingId = R.id.goto_next_text;
            gotoNextText = (TextView) ViewFinder.findChildViewById(missingId, rootView);
        }
        AVLoadingIndicatorView loadingView = null;
        if (gotoNextText != null) {
            missingId = R.id.loading;
            loadingView = (AVLoadingIndicatorView) ViewFinder.findChildViewById(missingId, rootView);
        }
        IconicsImageView nothingFoundIcon = null;
        if (loadingView != null) {
            missingId = R.id.nothing_found_icon;
            nothingFoundIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, rootView);
        }
        TextView nothingFoundText = null;
        if (nothingFoundIcon != null) {
            missingId = R.id.nothing_found_text;
            nothingFoundText = (TextView) ViewFinder.findChildViewById(missingId, rootView);
        }
        LinearLayout nothingFoundView = null;
        if (nothingFoundText != null) {
            missingId = R.id.nothing_found_view;
            nothingFoundView = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
        }
        LinearLayout orderNotesRoot = null;
        if (nothingFoundView != null) {
            missingId = R.id.order_notes_root;
            orderNotesRoot = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
        }
        TextView orderNotesTitle = null;
        if (orderNotesRoot != null) {
            missingId = R.id.order_notes_title;
            orderNotesTitle = (TextView) ViewFinder.findChildViewById(missingId, rootView);
        }
        TextView orderNotesTitleDesc = null;
        if (orderNotesTitle != null) {
            missingId = R.id.order_notes_title_desc;
            orderNotesTitleDesc = (TextView) ViewFinder.findChildViewById(missingId, rootView);
        }
        LinearLayout orderRoot = null;
        if (orderNotesTitleDesc != null) {
            missingId = R.id.order_root;
            orderRoot = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
        }
        TextView statusData = null;
        if (orderRoot != null) {
            missingId = R.id.status_data;
            statusData = (TextView) ViewFinder.findChildViewById(missingId, rootView);
        }
        // status_desc_row is part of the chain, so a layout without it throws here, even though it
        // is not passed on to FormOrderViews.
        LinearLayout statusDescRow = null;
        if (statusData != null) {
            missingId = R.id.status_desc_row;
            statusDescRow = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
        }
        LinearLayout statusRow = null;
        if (statusDescRow != null) {
            missingId = R.id.status_row;
            statusRow = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
        }
        TextView statusTitle = null;
        if (statusRow != null) {
            missingId = R.id.status_title;
            statusTitle = (TextView) ViewFinder.findChildViewById(missingId, rootView);
        }
        // A null statusTitle means some lookup in the chain failed, because each step runs only
        // after the one before it succeeded. The exception message names that view's resource
        // entry.
        if (statusTitle == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root must be a LinearLayout. It is passed to FormOrderViews twice: once as
        // the first argument and again as rootLayout.
        LinearLayout rootLayout = (LinearLayout) rootView;
        views = new FormOrderViews(rootLayout, actionbar, actionbarTitle, backIcon, bottomLayoutBackground,
                dateData, finalAmountCurrencySymbol, finalAmountData, finalAmountTitle, formOrderRealTitle,
                gotoNextCard, gotoNextIcon, gotoNextLoading, gotoNextText, loadingView, nothingFoundIcon,
                nothingFoundText, nothingFoundView, orderNotesRoot, orderNotesTitle, orderNotesTitleDesc,
                orderRoot, rootLayout, statusData, statusTitle);
        setContentView(rootLayout);
        // The DAO reports readiness through this callback. orderId and autoRedirect are assigned
        // after this constructor returns, but loadFormOrder reads them only when onComplete runs.
        onlineDao = new OnlineDAO(appText, appConfig, activity, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {
                // NativeStringParser is constructed with the ready DAO before any request is made,
                // and the instance is not kept.
                new NativeStringParser(context, onlineDao);
                // Without a login no request is sent. The dialog offers login or cancel, and its
                // choice is handled by FormOrderDialogListener.
                if (session.isLoggedIn()) {
                    loadFormOrder();
                } else {
                    SessionManager sessionManager = session;
                    RootConfig config = rootConfig;
                    LinearLayout root = views.rootLayout;
                    new DialogHelper(root, context, sessionManager, config).showDialog(false, appText.getError(), appText.getYouNeedLoginToAccessThis(), appText.getLogin(), appText.getCancel(), "", new FormOrderDialogListener(activity));
                }
            }

            @Override
            public void onError(String message) {
                // A setup failure only shows the message. The spinner shown below stays visible
                // and no order is requested.
                AppUtil.showToast(activity, message);
            }
        });
        Intent intent = getIntent();
        // Both values are reset before the extras are read, so a missing or non-numeric id leaves
        // 0 and a missing flag leaves false.
        orderId = 0;
        autoRedirect = false;
        if (intent.hasExtra("form_order_id")) {
            String idString = intent.getStringExtra("form_order_id");
            if (AppUtil.isNumeric(idString)) {
                orderId = AppUtil.parseInt(idString);
            }
        }
        if (intent.hasExtra("auto_redirect")) {
            String autoR = intent.getStringExtra("auto_redirect");
            // Only the exact string "1" enables auto-redirect; a value such as "true" leaves it
            // off.
            if (autoR.equals("1")) {
                autoRedirect = true;
            }
        }
        if (autoRedirect) {
            // Snackbar type 1 carries two appText messages joined by a newline.
            AppUtil.showSnackbar(1, appConfig, context, views.rootLayout, appText.getOrderHasSubmitted() + "\n" + appText.getCreatingPaymentBill());
        }

        // For orderId 57 the title reads the appText order label, a space, then 57.
        views.actionbarTitle.setText(appText.getOrder() + " " + orderId);
        // Set Text Colors and Fonts
        AppUtil.styleActionBar(activity, appConfig, fontProvider, isDarkTheme, views.backIcon, views.actionbarTitle, views.actionbar);
        // The back icon's action is FormOrderCloseAction, which receives this activity.
        views.backIcon.setOnClickListener(new FormOrderCloseAction(this));

        // Set Background Colors
        views.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, activity, isDarkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 3));
        views.bottomLayoutBackground.setBackgroundColor(AppUtil.getThemedColor(appConfig, activity, isDarkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 4));

        // Hidden until a loaded order's status calls for a button.
        views.bottomLayoutBackground.setVisibility(View.GONE);

        // Define Loading Views
        views.loading.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig, views.loading);
        views.nothingFoundIcon.setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
        views.nothingFoundIcon.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getNothingFoundIconColor(), isDarkTheme, 1), PorterDuff.Mode.SRC_IN);
        // The empty-state icon, color and text are styled now even though the empty-state view is
        // hidden a few steps below.
        views.nothingFoundText.setText(appText.getGalleryIsEmpty());
        views.nothingFoundText.setTextColor(AppUtil.getThemedColor(activity, appConfig.getNothingFoundTextColor(), isDarkTheme, 3));
        TextStyler.applyFont(appConfig, fontProvider, false, views.nothingFoundText);

        // Initial state: only the spinner is visible. loadFormOrder's listener later swaps it for
        // the order content or, on failure, hides both.
        views.nothingFoundView.setVisibility(View.GONE);
        views.nothingFoundIcon.setVisibility(View.GONE);
        views.nothingFoundText.setVisibility(View.GONE);
        views.loading.setVisibility(View.VISIBLE);
        views.orderRoot.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate never reached the session assignment.
        if (session != null) {
            session.close();
        }
    }

    /**
     * Fetches one form order asynchronously and renders it on success. dao, token and id are
     * captured when the method is called, so a later change to orderId does not affect a request
     * already sent. It is called from the DAO's onComplete once a login is confirmed.
     */
    public final void loadFormOrder() {
        OnlineDAO dao = onlineDao;
        String token = session.getUserId();
        int id = orderId;
        FormOrderListener listener = new FormOrderListener() {
            @Override
            public void onFailure(SimpleError error) {
                // Results can arrive after the activity has been destroyed; in that case the
                // listener touches no views.
                if (!context.isDestroyed()) {
                    views.loading.setVisibility(View.GONE);
                    views.orderRoot.setVisibility(View.GONE);
                    // Snackbar type 0 shows the server's error message. The order content stays
                    // hidden and no retry is made.
                    AppUtil.showSnackbar(0, appConfig, context, views.rootLayout, error.getErrorMessage());
                }
            }

            @Override
            public void onSuccess(FormOrder formOrder) {
                if (!context.isDestroyed()) {
                    views.loading.setVisibility(View.GONE);
                    views.orderRoot.setVisibility(View.VISIBLE);
                    views.statusTitle.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                    TextStyler.applyFont(appConfig, fontProvider, true, views.statusTitle);
                    TextStyler.applyFont(appConfig, fontProvider, true, views.statusData);
                    // White text sits on the colored status badge built below.
                    views.statusData.setTextColor(Color.WHITE);

                    views.formOrderRealTitle.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 3));
                    TextStyler.applyFont(appConfig, fontProvider, false, views.formOrderRealTitle);
                    views.formOrderRealTitle.setText(formOrder.getTitle());

                    GradientDrawable statusBackground = new GradientDrawable();
                    // The badge's corner radius comes from the same config-based helper used for
                    // the log cards and the action button.
                    statusBackground.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));

                    // Each known status gets its own badge color and label. The first eight labels
                    // come from appText and the next four are fixed Persian strings. An unknown
                    // status shows its raw value on the configured unpaid color; for example,
                    // "archived" would appear as the word archived.
                    if (formOrder.getStatus().equals("working")) {
                        statusBackground.setColor(AppUtil.parseColor("#833BFA"));
                        views.statusData.setText(appText.getOrderWorking());
                    } else if (formOrder.getStatus().equals("finished")) {
                        statusBackground.setColor(AppUtil.parseColor("#0CAF23"));
                        views.statusData.setText(appText.getOrderFinished());
                    } else if (formOrder.getStatus().equals("waiting")) {
                        statusBackground.setColor(AppUtil.parseColor("#D8841A"));
                        views.statusData.setText(appText.getOrderWaiting());
                    } else if (formOrder.getStatus().equals("refunded")) {
                        statusBackground.setColor(AppUtil.parseColor("#E02F89"));
                        views.statusData.setText(appText.getOrderRefunded());
                    } else if (formOrder.getStatus().equals("checking")) {
                        statusBackground.setColor(AppUtil.parseColor("#6BA91C"));
                        views.statusData.setText(appText.getOrderChecking());
                    } else if (formOrder.getStatus().equals("canceled")) {
                        statusBackground.setColor(AppUtil.parseColor("#1CA599"));
                        views.statusData.setText(appText.getOrderCanceled());
                    } else if (formOrder.getStatus().equals("canceled_byuser")) {
                        statusBackground.setColor(AppUtil.parseColor("#E26410"));
                        views.statusData.setText(appText.getOrderCanceledByuser());
                    } else if (formOrder.getStatus().equals("return_req_byuser")) {
                        statusBackground.setColor(AppUtil.parseColor("#A428B5"));
                        views.statusData.setText(appText.getOrderReturnReqByuser());
                    } else if (formOrder.getStatus().equals("submitted")) {
                        statusBackground.setColor(AppUtil.parseColor("#c33737"));
                        views.statusData.setText("ثبت شده");
                    } else if (formOrder.getStatus().equals("need_changes")) {
                        statusBackground.setColor(AppUtil.parseColor("#EAA213"));
                        views.statusData.setText("نیازمند تغییرات");
                    } else if (formOrder.getStatus().equals("receiving")) {
                        statusBackground.setColor(AppUtil.parseColor("#06927d"));
                        views.statusData.setText("در حال دریافت");
                    } else if (formOrder.getStatus().equals("need_resubmit")) {
                        statusBackground.setColor(AppUtil.parseColor("#f48700"));
                        views.statusData.setText("نیازمند ثبت مجدد");
                    } else {
                        statusBackground.setColor(AppUtil.parseColor(appConfig.getAppEnvironmentUnpaidColor()));
                        views.statusData.setText(formOrder.getStatus());
                    }
                    views.statusData.setBackground(statusBackground);
                    views.statusTitle.setText(appText.getOrderStatus());

                    views.dateData.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                    TextStyler.applyFont(appConfig, fontProvider, false, views.dateData);
                    // The date string is passed through AppUtil.formatDate with the config, so its
                    // display format is set there.
                    views.dateData.setText(AppUtil.formatDate(appConfig, formOrder.getDate()));

                    views.finalAmountTitle.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                    TextStyler.applyFont(appConfig, fontProvider, false, views.finalAmountTitle);
                    views.finalAmountData.setTextColor(AppUtil.getThemedColor(activity, appConfig.getPriceTextColor(), isDarkTheme, 5));
                    views.finalAmountData.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
                    // Only paymentStatus "paid" swaps the title for a fixed Persian label. Every
                    // other value uses appText's final-payment text.
                    if (formOrder.getPaymentStatus().equals("paid")) {
                        views.finalAmountTitle.setText("پرداخت شده:");
                    } else {
                        views.finalAmountTitle.setText(appText.getFinalPaymentAmount());
                    }

                    views.finalAmountData.setText(AppUtil.formatPrice(appConfig, formOrder.getFinalAmount()));
                    // The currency icon is tinted with the price color so it matches the amount
                    // text beside it.
                    PlaybackStateRestorer.setCurrencyIcon(appConfig, views.finalAmountCurrencySymbol);
                    views.finalAmountCurrencySymbol.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getPriceTextColor(), isDarkTheme, 5), PorterDuff.Mode.SRC_IN);

                    views.orderNotesTitle.setText("گزارشات سفارش:");

                    views.orderNotesTitle.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                    TextStyler.applyFont(appConfig, fontProvider, true, views.orderNotesTitle);

                    views.orderNotesTitleDesc.setText("(جدیدترها در بالا)");
                    views.orderNotesTitleDesc.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 2));
                    views.orderNotesTitleDesc.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));

                    List<FormOrderLogsItem> formOrderLogsItems = formOrder.getFormOrderLogs();
                    List<FormOrderResponsesItem> formOrderResponsesItems = formOrder.getFormOrderResponses();
                    // The notes block is hidden when both lists are null or empty. A null list is
                    // treated as empty.
                    if (formOrderLogsItems == null && formOrderResponsesItems == null) {
                        views.orderNotesTitle.setVisibility(View.GONE);
                        views.orderNotesTitleDesc.setVisibility(View.GONE);
                        views.orderNotesRoot.setVisibility(View.GONE);
                    } else {
                        if ((formOrderLogsItems == null || formOrderLogsItems.size() == 0) && (formOrderResponsesItems == null || formOrderResponsesItems.size() == 0)) {
                            views.orderNotesTitle.setVisibility(View.GONE);
                            views.orderNotesTitleDesc.setVisibility(View.GONE);
                            views.orderNotesRoot.setVisibility(View.GONE);
                        } else {
                            // Logs and responses are merged into one list. Each item is wrapped
                            // with a type tag and its own date so they can be sorted together; for
                            // example, 2 logs and 3 responses give 5 items.
                            ArrayList<FormOrderMergedLogsItem> finalOrderlogItems = new ArrayList<>();
                            if (formOrderLogsItems != null) {
                                for (FormOrderLogsItem formOrderLog : formOrderLogsItems) {
                                    finalOrderlogItems.add(new FormOrderMergedLogsItem("order_log", formOrderLog.getDate(), formOrderLog));
                                }
                            }
                            if (formOrderResponsesItems != null) {
                                for (FormOrderResponsesItem formOrderResponse : formOrderResponsesItems) {
                                    finalOrderlogItems.add(new FormOrderMergedLogsItem("response", formOrderResponse.getDate(), formOrderResponse));
                                }
                            }
                            // The display order is whatever FormOrderDateComparator defines over
                            // the dates stored in the wrappers.
                            Collections.sort(finalOrderlogItems, new FormOrderDateComparator());

                            views.orderNotesRoot.setVisibility(View.VISIBLE);
                            // Cleared first, so a repeated success callback rebuilds the cards
                            // instead of appending duplicates.
                            views.orderNotesRoot.removeAllViews();

                            for (int ii = 0; ii < finalOrderlogItems.size(); ii++) {
                                FormOrderMergedLogsItem formOrderMergedLogsItem = finalOrderlogItems.get(ii);
                                // Each entry inflates its own card. With a null parent, the item
                                // root's layout params are not applied.
                                View myView = layoutInflater.inflate(R.layout.item_form_order_log, null, false);

                                // Bind the log item views; each lookup runs only if the previous one succeeded
                                int missingId = R.id.card_root;
                                // The same chained lookup as in onCreate: missingId ends on the
                                // first id not found, and the throw below then aborts rendering of
                                // this card and all later ones.
                                LinearLayout cardRoot = (LinearLayout) ViewFinder.findChildViewById(missingId, myView);
                                TextView logDate = null;
                                if (cardRoot != null) {
                                    missingId = R.id.date;
                                    logDate = (TextView) ViewFinder.findChildViewById(missingId, myView);
                                }
                                ImageView imagePreview = null;
                                if (logDate != null) {
                                    missingId = R.id.image_file_preview;
                                    imagePreview = (ImageView) ViewFinder.findChildViewById(missingId, myView);
                                }
                                TextView logBtn = null;
                                if (imagePreview != null) {
                                    missingId = R.id.log_btn;
                                    logBtn = (TextView) ViewFinder.findChildViewById(missingId, myView);
                                }
                                TextView logText = null;
                                if (logBtn != null) {
                                    missingId = R.id.log_text;
                                    logText = (TextView) ViewFinder.findChildViewById(missingId, myView);
                                }
                                TextView logTitle = null;
                                if (logText != null) {
                                    missingId = R.id.log_title;
                                    logTitle = (TextView) ViewFinder.findChildViewById(missingId, myView);
                                }
                                TableLayout responseTable = null;
                                if (logTitle != null) {
                                    missingId = R.id.response_container;
                                    responseTable = (TableLayout) ViewFinder.findChildViewById(missingId, myView);
                                }
                                if (responseTable == null) {
                                    String resourceName = myView.getResources().getResourceName(missingId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                                // The card's root view is the item's LinearLayout. Padding set on
                                // it shifts the card to one side according to role.
                                LinearLayout rootContainer = (LinearLayout) myView;

                                // A fresh drawable per card, so the color and stroke chosen by
                                // role apply to this card only.
                                GradientDrawable base = new GradientDrawable();
                                base.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                TextStyler.applyFont(appConfig, fontProvider, true, logTitle);
                                TextStyler.applyFont(appConfig, fontProvider, false, logDate);
                                TextStyler.applyFont(appConfig, fontProvider, false, logText);

                                logTitle.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                                logDate.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 2));
                                logText.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
                                logDate.setText(AppUtil.formatDate(appConfig, formOrderMergedLogsItem.getDate()));

                                // The type tag set during merging picks the branch. A tag matching
                                // neither branch leaves the card uncolored with only the date
                                // filled in, and the card is still added.
                                if (formOrderMergedLogsItem.type.equals("order_log")) {
                                    FormOrderLogsItem formOrderLog = formOrderMergedLogsItem.getFormOrderLog();
                                    responseTable.setVisibility(View.GONE);
                                    String roleLabel;
                                    // Admin and system entries get 30dp left padding and user
                                    // entries 30dp right padding, so the two sides sit offset from
                                    // each other. Any role label other than admin or system is
                                    // titled with the session's user name.
                                    if (formOrderLog.getRoleLabel().equals("admin")) {
                                        base.setColor(ThemeColors.ResourceColors.getColor(activity, R.color.form_box_admin));
                                        base.setStroke(AppUtil.dpToPx(1), ThemeColors.ResourceColors.getColor(activity, R.color.form_box_stroke));
                                        rootContainer.setPadding(AppUtil.dpToPx(30), 0, 0, 0);
                                        roleLabel = "ادمین";
                                    } else if (formOrderLog.getRoleLabel().equals("system")) {
                                        base.setColor(ThemeColors.ResourceColors.getColor(activity, R.color.form_box_system));
                                        base.setStroke(AppUtil.dpToPx(1), ThemeColors.ResourceColors.getColor(activity, R.color.form_box_stroke));
                                        rootContainer.setPadding(AppUtil.dpToPx(30), 0, 0, 0);
                                        roleLabel = "سیستم";
                                    } else {
                                        roleLabel = "کاربر " + session.getUserName();
                                        base.setColor(ThemeColors.ResourceColors.getColor(activity, R.color.form_box_user));
                                        base.setStroke(AppUtil.dpToPx(1), ThemeColors.ResourceColors.getColor(activity, R.color.form_box_stroke));
                                        rootContainer.setPadding(0, 0, AppUtil.dpToPx(30), 0);
                                    }
                                    logTitle.setText(roleLabel);
                                    logText.setText(formOrderLog.getResponseText());
                                    // Both button checks run in order. When a log has both button
                                    // text and a file, the file check runs last and replaces the
                                    // label and click action with the file download.
                                    if (!formOrderLog.getResponseBtnText().equals("")) {
                                        logBtn.setVisibility(View.VISIBLE);
                                        TextStyler.applyFont(appConfig, fontProvider, true, logBtn);
                                        logBtn.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentClickableTextsColor(), isDarkTheme, 5));
                                        logBtn.setText(formOrderLog.getResponseBtnText());
                                        logBtn.setOnClickListener(new FormOrderLogsAction(activity, formOrderLog));
                                    }
                                    if (!formOrderLog.getResponseFile().equals("")) {
                                        logBtn.setVisibility(View.VISIBLE);
                                        TextStyler.applyFont(appConfig, fontProvider, true, logBtn);
                                        logBtn.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentClickableTextsColor(), isDarkTheme, 5));
                                        logBtn.setText("دانلود فایل ضمیمه");
                                        logBtn.setOnClickListener(new FormOrderFileAction(activity, formOrderLog));
                                        // A preview appears only for names ending exactly in .jpg
                                        // or .png. The check is case-sensitive, so a name ending
                                        // in .JPG shows no preview.
                                        if (formOrderLog.getResponseFile().endsWith(".jpg") || formOrderLog.getResponseFile().endsWith(".png")) {
                                            imagePreview.setVisibility(View.VISIBLE);
                                            ImageLoader.with(activity).loadRequest(formOrderLog.getResponseFile()).thumbnail(0.1f).into(imagePreview);
                                        }
                                    }
                                } else if (formOrderMergedLogsItem.type.equals("response")) {

                                    // A response entry is always titled with the current user's
                                    // name and styled like a user log, with the answer table
                                    // shown.
                                    final FormOrderResponsesItem formOrderResponse = formOrderMergedLogsItem.getFormOrderResponse();
                                    logTitle.setText("کاربر " + session.getUserName());
                                    responseTable.setVisibility(View.VISIBLE);
                                    base.setColor(ThemeColors.ResourceColors.getColor(activity, R.color.form_box_user));
                                    base.setStroke(AppUtil.dpToPx(1), ThemeColors.ResourceColors.getColor(activity, R.color.form_box_stroke));
                                    rootContainer.setPadding(0, 0, AppUtil.dpToPx(30), 0);
                                    // The response is a JSON array string of objects, each with
                                    // title, type and a response array, for example
                                    // [{"title":"t","type":"text","response":["x"]}]. getString
                                    // and getJSONObject throw when a key or element is missing.
                                    String jsonString = formOrderResponse.getResponse();

                                    Context cont = activity;
                                    LayoutInflater inflater = LayoutInflater.from(cont);

                                    try {
                                        JSONArray responseArray = new JSONArray(jsonString);
                                        // The table is cleared before parsing, and rows added
                                        // before a parse error stay in place.
                                        responseTable.removeAllViews();
                                        for (int i = 0; i < responseArray.length(); i++) {
                                            JSONObject obj = responseArray.getJSONObject(i);
                                            String title = obj.getString("title");
                                            String type = obj.getString("type");
                                            JSONArray response = obj.getJSONArray("response");
                                            TableRow row = (TableRow) inflater.inflate(R.layout.item_form_order_log_table_row_response, null);
                                            // Odd indexes get the tinted background, so rows 1, 3
                                            // and 5 are shaded while rows 0, 2 and 4 keep the
                                            // default.
                                            if ((i & 1) != 0) {
                                                row.setBackgroundColor(ThemeColors.ResourceColors.getColor(context, R.color.form_table_trans_blue));
                                            }
                                            TextView titleView = row.findViewById(R.id.textTitle);
                                            LinearLayout titleContainer = row.findViewById(R.id.titleContainer);
                                            LinearLayout responseContainer = row.findViewById(R.id.responseContainer);
                                            TextView responseView = row.findViewById(R.id.textResponse);
                                            ImageView imagePrev = row.findViewById(R.id.image_file_preview);
                                            // Every title cell gets the second tint regardless of
                                            // row index, so titles stay distinct from answers on
                                            // both row shades.
                                            titleContainer.setBackgroundColor(ThemeColors.ResourceColors.getColor(context, R.color.form_table_transer_blue));
                                            titleView.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                                            titleView.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                            responseView.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
                                            responseView.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
                                            titleView.setText(title);
                                            StringBuilder displayText = new StringBuilder();
                                            // Choice types list one choice per line as "text |
                                            // cond_val", adding the fixed Persian quantity label
                                            // and the value only when qty is present. For text a,
                                            // cond_val b and qty 2, the line is "a | b | "
                                            // followed by that label and 2. text and cond_val are
                                            // required keys, while qty defaults to empty.
                                            if (type.equals("select2") || type.equals("checkbox2")) {
                                                for (int j = 0; j < response.length(); j++) {
                                                    JSONObject choice = response.getJSONObject(j);
                                                    String text = choice.getString("text");
                                                    String condVal = choice.getString("cond_val");
                                                    String qty = choice.optString("qty", "");
                                                    displayText.append(text);
                                                    displayText.append(" | ").append(condVal);
                                                    if (!qty.isEmpty()) {
                                                        displayText.append(" | تعداد: ").append(qty);
                                                    }
                                                    displayText.append("\n");
                                                }
                                            } else if (type.equals("file")) {
                                                String text = response.getString(0);
                                                displayText.append("دانلود فایل");
                                                responseView.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentClickableTextsColor(), isDarkTheme, 5));
                                                responseView.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
                                                responseView.setOnClickListener(new FormOrderLoadAction(activity, text));
                                                if (text.endsWith(".jpg") || text.endsWith(".png")) {
                                                    imagePrev.setVisibility(View.VISIBLE);
                                                    ImageLoader.with(activity).loadRequest(text).thumbnail(0.1f).into(imagePrev);
                                                }
                                            } else if (type.equals("map_location")) {
                                                String text = response.getString(0);
                                                displayText.append("مشاهده در نقشه");
                                                responseView.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentClickableTextsColor(), isDarkTheme, 5));
                                                responseView.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
                                                responseView.setOnClickListener(new FormOrderOpenMapAction(activity, text));
                                            } else {
                                                for (int j = 0; j < response.length(); j++) {
                                                    String text = response.getString(j);
                                                    if (!text.isEmpty()) {
                                                        displayText.append(text);
                                                        if (j < response.length() - 1) displayText.append(" | ");
                                                    }
                                                }
                                            }
                                            // trim drops the newline after the last choice line
                                            // and any whitespace at either end.
                                            responseView.setText(displayText.toString().trim());
                                            responseTable.addView(row);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(cont, "خطا در پردازش پاسخ فرم", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // The role-colored drawable goes on card_root, not on the padded
                                // outer container, so the padding shows as empty space beside the
                                // card.
                                cardRoot.setBackground(base);
                                views.orderNotesRoot.addView(rootContainer);
                            }
                        }
                    }

                    // The bottom button depends on status. Waiting shows pay now with the buy
                    // color, and need_resubmit shows a resubmit button. The closed statuses hide
                    // the bar, and any other status shows a reply button unless whatUserCanReply
                    // is "none". In each branch that shows the bar, the icon and spinner are
                    // hidden so only the text shows.
                    if (formOrder.getStatus().equals("waiting")) {
                        views.bottomLayoutBackground.setVisibility(View.VISIBLE);
                        views.gotoNextCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getBuyBtnColor()));
                        views.gotoNextCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                        TextStyler.applyFont(appConfig, fontProvider, true, views.gotoNextText);
                        ButtonStyler.setButtonTextColor(appConfig, views.gotoNextText);
                        views.gotoNextText.setText(appText.getPayNow());
                        views.gotoNextIcon.setVisibility(View.GONE);
                        views.gotoNextLoading.setVisibility(View.GONE);
                        views.gotoNextCard.setOnClickListener(new FormOrderPaymentAction(activity, formOrder));
                    } else if (formOrder.getStatus().equals("need_resubmit")) {
                        views.bottomLayoutBackground.setVisibility(View.VISIBLE);
                        CueBundleCreator.tintCardBackground(appConfig, views.gotoNextCard);
                        views.gotoNextCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                        TextStyler.applyFont(appConfig, fontProvider, true, views.gotoNextText);
                        ButtonStyler.setButtonTextColor(appConfig, views.gotoNextText);
                        views.gotoNextText.setText("ارسال مجدد فرم");
                        views.gotoNextIcon.setVisibility(View.GONE);
                        views.gotoNextLoading.setVisibility(View.GONE);
                        views.gotoNextCard.setOnClickListener(new FormOrderResubmitAction(activity, formOrder));
                    } else if (formOrder.getStatus().equals("finished") || formOrder.getStatus().equals("refunded") || formOrder.getStatus().equals("canceled") || formOrder.getStatus().equals("return_req_byuser") || formOrder.getStatus().equals("return_req_byuser")) {
                        views.bottomLayoutBackground.setVisibility(View.GONE);
                    } else {
                        String whatUserCanReply = formOrder.getWhatUserCanReply();
                        // The reply mode string is passed to ReplyDialogAction unchanged; only
                        // "none" hides the bar.
                        if (!whatUserCanReply.equals("none")) {
                            views.bottomLayoutBackground.setVisibility(View.VISIBLE);
                            CueBundleCreator.tintCardBackground(appConfig, views.gotoNextCard);
                            views.gotoNextCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                            TextStyler.applyFont(appConfig, fontProvider, true, views.gotoNextText);
                            ButtonStyler.setButtonTextColor(appConfig, views.gotoNextText);
                            views.gotoNextText.setText("درج پاسخ");
                            views.gotoNextIcon.setVisibility(View.GONE);
                            views.gotoNextLoading.setVisibility(View.GONE);
                            views.gotoNextCard.setOnClickListener(new ReplyDialogAction(activity, whatUserCanReply));
                        } else {
                            views.bottomLayoutBackground.setVisibility(View.GONE);
                        }
                    }

                    // Auto-redirect fires only for a waiting order, and it fires on every
                    // successful load while the flag is set. The gateway receives the purchase
                    // type, the order id as a string and the final amount. Its result comes back
                    // to onActivityResult with request code 2611.
                    if (autoRedirect && formOrder.getStatus().equals("waiting")) {
                        Intent intentGateway = new Intent(context, GatewayActivity.class);
                        intentGateway.putExtra("purchase_type", "form_order");
                        intentGateway.putExtra("type_id", String.valueOf(formOrder.getId()));
                        intentGateway.putExtra("form_order_final_price", formOrder.getFinalAmount());
                        context.startActivityForResult(intentGateway, 2611);
                    }
                }
            }
        };
        // The request body is a raw HashMap of string fields: package name, user id, order id,
        // device name and device id.
        HashMap map = MapBuilder.of("packagename", "com.example.app", "user_id", token);
        map.put("id", String.valueOf(id));
        map.put("device_name", AppUtil.getDeviceName());
        map.put("device_id", AppUtil.getDeviceId(dao.context));
        // Addressed to the Form module's get_form_order action and carries the DAO's apiToken.
        MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Form", "get_form_order", map);
        // enqueue sends the request asynchronously. FormOrderCallback receives the reply together
        // with the DAO and passes the outcome to the listener above.
        dao.api.majorRequest(json).enqueue(new FormOrderCallback(dao, listener));
    }

}
