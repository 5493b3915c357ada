/*
 * Shows one support ticket and its replies, and uploads a file the user picks as a reply
 * attachment. onCreate loads the session and remote config, settles the light or dark theme,
 * styles the system bars, fixes the screen orientation, and binds the layout before handing off to
 * setUpViews. setUpViews styles the views and builds an OnlineDAO. Only when that DAO reports
 * completion are loadReplies and loadTicket run and the refresh button wired, since both static
 * loaders read the activity's onlineDao, session and ticketId. Picked files come back through
 * onActivityResult, which checks their size and passes them to onlineDao.uploadFile.
 */
package ir.almelix.mpapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import account.LoadingStyler;
import databinding.DialogAddReplyOnTicketBinding;
import app.binding.TicketShowBinding;
import util.MapBuilder;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.dataproviders.TicketReplyListCallback;
import ir.almelix.mpapp.dataproviders.TicketResponseCallback;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import storage.SessionManager;
import storage.ThemePrefs;
import styling.TextStyler;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import app.util.ActivityTracker;
import views.ViewFinder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class TicketShowActivity extends AppCompatActivity {

    /**
     * onActivityResult treats a result as a picked attachment only when it carries this request
     * code. Any other code skips the size check and the upload.
     */
    private static final int FILE_REQUEST_CODE = 10103;
    /**
     * Assigned in onCreate only after every required child view is found. The static loaders and
     * setUpViews read it without null checks.
     */
    public TicketShowBinding binding;
    /**
     * onCreate sets both context and hostActivity to this same activity, and the code uses them
     * interchangeably.
     */
    public TicketShowActivity context;
    public TicketShowActivity hostActivity;
    /**
     * Created only in the OnlineDAO completion callback, so it stays null until the DAO is ready.
     */
    public NativeStringParser stringParser;
    /**
     * ticketId comes from the "ticket_id" intent extra and is sent with both requests. It is an
     * empty string when the extra is absent, and ticketSubject falls back to an empty string too.
     */
    public String ticketId, ticketSubject;
    public SessionManager session;
    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    public ThemePrefs preferences;
    public FontProvider fontManager;
    /**
     * Final theme choice for this screen, after the device night mode override in onCreate.
     * setUpViews picks its colors from it.
     */
    public boolean isDarkTheme;
    /**
     * Views of the add-reply dialog. This may be null; onActivityResult then still uploads the
     * file but updates no dialog views.
     */
    public DialogAddReplyOnTicketBinding attachmentViews;
    /**
     * Built in setUpViews and null until then, so loadTicket and loadReplies must not run before
     * that.
     */
    public OnlineDAO onlineDao;
    public int scrollPosition, retryCount;

    /**
     * Requests the ticket itself (action "get_ticket" on "Ticket") and shows the status spinner in
     * place of the status text while the request runs. The body carries package name, user id,
     * ticket id, and device name and id. The reply passes through TicketResponseCallback to a
     * TicketShowCallback2 bound to this activity. When the session is not logged in it does
     * nothing, unlike loadReplies.
     */
    public static void loadTicket(TicketShowActivity activity) {
        if (activity.session.isLoggedIn()) {
            activity.binding.statusValue.setVisibility(View.GONE);
            activity.binding.loadingStatus.setVisibility(View.VISIBLE);

            OnlineDAO dao = activity.onlineDao;
            String userId = activity.session.getUserId();
            String ticketId = activity.ticketId;
            TicketShowCallback2 callback = new TicketShowCallback2(activity);
            // MapBuilder seeds the map with the first two key/value pairs, and the rest are added
            // one by one.
            HashMap map = MapBuilder.of("packagename", "com.example.client", "user_id", userId);
            map.put("ticket_id", ticketId);
            map.put("device_name", AppUtil.getDeviceName());
            // The device id is read with the DAO's own context rather than the activity.
            map.put("device_id", AppUtil.getDeviceId(dao.context));
            // The DAO's api token goes with the call. enqueue runs it asynchronously, so this
            // method returns before any result arrives.
            MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Ticket", "get_ticket", map);
            dao.api.request(json).enqueue(new TicketResponseCallback(dao, callback));
        }
    }

    /**
     * Fetches the reply list ("get_ticket_replys") with only package name, user id and ticket id,
     * and hides the list behind the loading indicator meanwhile. Results go through
     * TicketReplyListCallback to a TicketReplyListener. A logged-out user instead gets a dialog
     * with the error title, the login-required message, and login and cancel buttons, handled by
     * TicketShowCallback3.
     */
    public static void loadReplies(TicketShowActivity activity) {
        if (activity.session.isLoggedIn()) {
            activity.binding.loading.setVisibility(View.VISIBLE);
            activity.binding.recyclerview.setVisibility(View.GONE);

            OnlineDAO dao = activity.onlineDao;
            String userId = activity.session.getUserId();
            String ticketId = activity.ticketId;
            TicketReplyListener listener = new TicketReplyListener(activity);
            HashMap map = MapBuilder.of("packagename", "com.example.client", "user_id", userId);
            map.put("ticket_id", ticketId);
            MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Ticket", "get_ticket_replys", map);
            dao.api.request(json).enqueue(new TicketReplyListCallback(dao, listener));
        } else {
            new DialogHelper(
                    activity.binding.rootLayout,
                    activity.context,
                    activity.session,
                    activity.rootConfig
            ).showDialog(
                    false,
                    activity.appText.getError(),
                    activity.appText.getYouNeedLoginToAccessThis(),
                    activity.appText.getLogin(),
                    activity.appText.getCancel(),
                    "", new TicketShowCallback3(activity));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            final Uri uri = data.getData();
            // configured limit is in megabytes, 50 when not set
            int size = AppUtil.parseIntOrDefault(50, appConfig.getTicketsAttachmentMaxSize()) * 1024 * 1024;
            try {
                // The file's bytes are counted by reading it, and it is refused once the count
                // goes above the limit. An IOException here is caught below and the pick is
                // dropped with no message.
                if (AppUtil.countBytes(getContentResolver().openInputStream(uri), size) > size) {
                    AppUtil.showToast(hostActivity, "حجم فایل بیش از حد مجاز است");
                    // Rejecting an oversized file returns before the dialog is touched, and it
                    // also skips the handleActivityResult call at the end of the method.
                    return;
                }
                // Right-aligns the shortened file name, swaps the file icon for a spinner and
                // disables the submit card, so no reply is sent while the upload runs.
                if (attachmentViews != null) {
                    attachmentViews.fileTextWrapper.setGravity(Gravity.END);
                    attachmentViews.fileText.setText(AppUtil.shortenFileName(AppUtil.getFileName(context, uri)));
                    attachmentViews.fileIc.setVisibility(View.GONE);
                    attachmentViews.fileLoading.setVisibility(View.VISIBLE);
                    attachmentViews.submitCard.setEnabled(false);
                }
                // The content Uri is turned into a File first because uploadFile takes a File.
                File file = AppUtil.uriToFile(context, uri);
                onlineDao.uploadFile(session.getUserId(), file, new TicketShowCallback(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs for every result except an oversized pick, including results unrelated to
        // attachments.
        AppUtil.handleActivityResult(requestCode, resultCode, preferences, context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        hostActivity = this;
        session = new SessionManager(this);
        preferences = new ThemePrefs(hostActivity);
        fontManager = new FontProvider(hostActivity);

        // appConfig and appText from this root config are used throughout the activity.
        rootConfig = session.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();

        context.getLayoutInflater();

        // apply the configured start theme unless the user has changed it
        context.getWindow();
        ThemePrefs startThemePrefs = new ThemePrefs(context);
        String changedByUser = startThemePrefs.getString("DarkThemeChangedByUser");
        // An empty or "0" flag means the user never picked a theme. The configured start theme
        // then overwrites the stored choice on each onCreate.
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            String startWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // With "depend_on_device_but_yes", API 29 and up follows the system and copies the
            // night_mode resource, while older versions fall back to dark.
            // "depend_on_device_but_no" behaves the same except that its fallback is light.
            if (startWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startThemePrefs.setFollowSystemTheme(true);
                    if (context.getResources().getString(R.string.night_mode).equals("night")) {
                        startThemePrefs.setDarkTheme(true);
                    } else {
                        startThemePrefs.setDarkTheme(false);
                    }
                } else {
                    startThemePrefs.setFollowSystemTheme(false);
                    startThemePrefs.setDarkTheme(true);
                }
            } else if (startWithDarkTheme.equals("depend_on_device_but_no")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startThemePrefs.setFollowSystemTheme(true);
                    if (context.getResources().getString(R.string.night_mode).equals("night")) {
                        startThemePrefs.setDarkTheme(true);
                    } else {
                        startThemePrefs.setDarkTheme(false);
                    }
                } else {
                    startThemePrefs.setFollowSystemTheme(false);
                    startThemePrefs.setDarkTheme(false);
                }
            } else if (startWithDarkTheme.equals("yes")) {
                startThemePrefs.setFollowSystemTheme(false);
                startThemePrefs.setDarkTheme(true);
            } else {
                startThemePrefs.setFollowSystemTheme(false);
                startThemePrefs.setDarkTheme(false);
            }
        }

        // Read after the start-theme block, which may have just rewritten the stored theme.
        isDarkTheme = preferences.isDarkTheme();
        // follow the device night mode when set to do so
        ThemePrefs systemThemePrefs = new ThemePrefs(context);
        boolean darkTheme = isDarkTheme;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 29+ with follow-system set, the night_mode resource overrides the stored choice
        // and is written back. For example, a stored light theme with the resource reading "night"
        // ends with isDarkTheme true.
        if (sdkInt >= 29 && systemThemePrefs.isFollowSystemTheme()) {
            if (context.getResources().getString(R.string.night_mode).equals("night")) {
                systemThemePrefs.setDarkTheme(true);
                darkTheme = true;
            } else {
                systemThemePrefs.setDarkTheme(false);
                darkTheme = false;
            }
        }
        isDarkTheme = darkTheme;

        Window window = context.getWindow();
        ThemePrefs barPrefs = new ThemePrefs(context);
        // 0x2000 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. It is cleared for the dark theme so
        // status icons stay light. It is set for a light bar so icons turn dark against the white
        // status bar (-1 is ARGB 0xFFFFFFFF).
        if (barPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            DarkStatusBar.apply(decorView, decorView.getSystemUiVisibility() & ~0x2000,
                    appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
            window.setStatusBarColor(-1);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        // Below API 27 the light-navigation flag is not used, and light mode gets a fixed light
        // grey bar. From 27 on, 0x10 (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) is cleared for
        // dark and set for a white bar. The second branch's test always holds when it is reached.
        if (sdkInt < 27) {
            if (barPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else if (sdkInt >= 27) {
            if (barPrefs.isDarkTheme()) {
                View decorView = window.getDecorView();
                SystemUiStyler.applyDarkNavigationBar(decorView, decorView.getSystemUiVisibility() & ~0x10, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x10);
                window.setNavigationBarColor(-1);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }
        // FLAG_SECURE
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            // The flag is added or cleared either way, so the window matches the current
            // screenshot policy.
            window.addFlags(8192);
        } else {
            window.clearFlags(8192);
        }
        // FLAG_KEEP_SCREEN_ON
        if (barPrefs.isKeepScreenOn()) {
            // Keep-screen-on likewise follows the stored preference in both directions.
            window.addFlags(128);
        } else {
            window.clearFlags(128);
        }

        // Values are ActivityInfo screen orientation constants: 10 is full sensor, 1 portrait, 0
        // landscape and 13 full user. "full_user" and any unrecognised value both give 13.
        switch (appConfig.getOrientationLimit()) {
            case "full_sensor":
                context.setRequestedOrientation(10);
                break;
            case "portrait":
                context.setRequestedOrientation(1);
                break;
            case "landscape":
                context.setRequestedOrientation(0);
                break;
            case "full_user":
            default:
                context.setRequestedOrientation(13);
                break;
        }

        // The tracker is built for its side effects, and no reference to it is kept.
        new ActivityTracker(context, appConfig);

        // Inflated with no parent. The root must be a LinearLayout because it is cast and used as
        // the binding's root.
        View view = getLayoutInflater().inflate(R.layout.activity_ticket_show, null, false);
        // id always holds the last id looked up. When a lookup returns null, control falls out of
        // the nested ifs, and the exception below names exactly that missing view.
        int id = R.id.actionbar;
        LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(id, view);
        if (actionbar != null) {
            id = R.id.actionbar_subject;
            TextView actionbarSubject = (TextView) ViewFinder.findChildViewById(id, view);
            if (actionbarSubject != null) {
                id = R.id.actionbar_title;
                TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(id, view);
                if (actionbarTitle != null) {
                    id = R.id.back_icon;
                    IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(id, view);
                    if (backIcon != null) {
                        id = R.id.close_explain_text;
                        TextView closeExplainText = (TextView) ViewFinder.findChildViewById(id, view);
                        if (closeExplainText != null) {
                            id = R.id.close_ticket_card;
                            CardView closeTicketCard = (CardView) ViewFinder.findChildViewById(id, view);
                            if (closeTicketCard != null) {
                                id = R.id.close_ticket_text;
                                TextView closeTicketText = (TextView) ViewFinder.findChildViewById(id, view);
                                if (closeTicketText != null) {
                                    id = R.id.coor;
                                    // The coordinator is only checked for presence and is not kept
                                    // in the binding.
                                    if ((CoordinatorLayout) ViewFinder.findChildViewById(id, view) != null) {
                                        id = R.id.loading;
                                        AVLoadingIndicatorView loading =
                                                (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, view);
                                        if (loading != null) {
                                            id = R.id.loading_status;
                                            AVLoadingIndicatorView loadingStatus =
                                                    (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, view);
                                            if (loadingStatus != null) {
                                                id = R.id.new_reply_card;
                                                CardView newReplyCard = (CardView) ViewFinder.findChildViewById(id, view);
                                                if (newReplyCard != null) {
                                                    id = R.id.new_reply_text;
                                                    TextView newReplyText = (TextView) ViewFinder.findChildViewById(id, view);
                                                    if (newReplyText != null) {
                                                        id = R.id.recyclerview;
                                                        RecyclerView recyclerview =
                                                                (RecyclerView) ViewFinder.findChildViewById(id, view);
                                                        if (recyclerview != null) {
                                                            id = R.id.refresh;
                                                            IconicsImageView refresh =
                                                                    (IconicsImageView) ViewFinder.findChildViewById(id, view);
                                                            if (refresh != null) {
                                                                LinearLayout rootLayout = (LinearLayout) view;
                                                                id = R.id.status_value;
                                                                TextView statusValue =
                                                                        (TextView) ViewFinder.findChildViewById(id, view);
                                                                if (statusValue != null) {
                                                                    id = R.id.ticket_show_bottom_root;
                                                                    LinearLayout bottomRoot =
                                                                            (LinearLayout) ViewFinder.findChildViewById(id, view);
                                                                    if (bottomRoot != null) {
                                                                        // rootLayout fills two slots of the binding, so
                                                                        // binding.rootLayout is the inflated root.
                                                                        binding = new TicketShowBinding(rootLayout, actionbar,
                                                                                actionbarSubject, actionbarTitle, backIcon,
                                                                                closeExplainText, closeTicketCard,
                                                                                closeTicketText, loading, loadingStatus,
                                                                                newReplyCard, newReplyText, recyclerview,
                                                                                refresh, rootLayout, statusValue, bottomRoot);
                                                                        // setUpViews runs only once setContentView and the
                                                                        // binding are in place. The return keeps the success
                                                                        // path from reaching the throw.
                                                                        setContentView(rootLayout);
                                                                        setUpViews();
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. For example, if R.id.refresh is absent, id
        // still equals R.id.refresh and its resource name appears in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads the ticket id and subject from the intent, then colors, fonts and labels every bound
     * view from appConfig, appText and isDarkTheme. It leaves the refresh button, bottom bar and
     * close explanation hidden. It ends by creating the OnlineDAO, and loading starts only from
     * that DAO's completion callback.
     */
    private void setUpViews() {
        Intent intent = getIntent();
        ticketId = "";
        if (intent.hasExtra("ticket_id")) {
            ticketId = intent.getStringExtra("ticket_id");
        } else {
            // finish() does not return from this method, so the rest of the setup still runs with
            // ticketId as "".
            AppUtil.showSnackbar(appConfig, context, binding.rootLayout, "no ticket_id defined");
            finish();
        }
        if (intent.hasExtra("ticket_subject")) {
            ticketSubject = intent.getStringExtra("ticket_subject");
        } else {
            ticketSubject = "";
        }

        binding.backIcon.setIcon(AppUtil.getIcon(appConfig.getBackArrowIconCode()));
        binding.actionbarTitle.setText(appText.getTicket());
        TextStyler.applyFont(appConfig, fontManager, true, binding.actionbarTitle);
        binding.actionbarSubject.setText(ticketSubject);
        TextStyler.applyFont(appConfig, fontManager, true, binding.actionbarSubject);
        binding.statusValue.setVisibility(View.GONE);
        binding.statusValue.setTextColor(-1);
        TextStyler.applyFont(appConfig, fontManager, true, binding.statusValue);

        // A light action bar ("1") gets dark grey icons and titles through getThemedColor, which
        // also receives isDarkTheme. Otherwise they are white (-1).
        if (appConfig.getLightActionBar().equals("1")) {
            binding.backIcon.setColorFilter(AppUtil.getThemedColor(hostActivity, "#202020", isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
            binding.actionbarTitle.setTextColor(AppUtil.getThemedColor(hostActivity, "#202020", isDarkTheme, 5));
            binding.actionbarSubject.setTextColor(AppUtil.getThemedColor(hostActivity, "#202020", isDarkTheme, 5));
            binding.refresh.setColorFilter(AppUtil.getThemedColor(hostActivity, "#202020", isDarkTheme, 5));
        } else {
            binding.backIcon.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
            binding.actionbarTitle.setTextColor(-1);
            binding.actionbarSubject.setTextColor(-1);
            binding.refresh.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
        }

        if (isDarkTheme) {
            // A dark theme takes its bar color from a separate dark-theme setting; otherwise the
            // normal action bar color is used.
            binding.actionbar.setBackgroundColor(AppUtil.parseColor(appConfig.getDarkThemeMainActionbarBackgroundColor()));
        } else {
            binding.actionbar.setBackgroundColor(AppUtil.parseColor(appConfig.getActionBarColor()));
        }

        binding.backIcon.setOnClickListener(new TicketShowBackAction(TicketShowActivity.this));

        binding.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, hostActivity, isDarkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 3));

        // Both spinners use the configured indicator model and color.
        binding.loading.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig, binding.loading);
        binding.loadingStatus.setIndicator(appConfig.getLoadingModel());
        LoadingStyler.applyColor(appConfig, binding.loadingStatus);

        // Refresh stays hidden until the DAO is ready, so it cannot start a load before onlineDao
        // exists.
        binding.refresh.setVisibility(View.GONE);

        binding.closeExplainText.setText(appText.getSendNewReplyToReopenTicket());
        TextStyler.applyFont(appConfig, fontManager, false, binding.closeExplainText);
        binding.closeExplainText.setTextColor(AppUtil.getThemedColor(hostActivity, appConfig.getAppEnvironmentTransparentTextColor(), isDarkTheme, 3));
        binding.closeTicketText.setTextColor(-1);
        binding.newReplyText.setTextColor(-1);
        binding.closeTicketText.setText(appText.getCloseTicket());
        binding.newReplyText.setText(appText.getSendNewTicketReply());
        TextStyler.applyFont(appConfig, fontManager, false, binding.closeTicketText);
        TextStyler.applyFont(appConfig, fontManager, false, binding.newReplyText);

        binding.closeTicketCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getCloseTicketButtonColor()));
        CueBundleCreator.tintCardBackground(appConfig, binding.newReplyCard);

        binding.closeTicketCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        binding.newReplyCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        binding.ticketShowBottomRoot.setBackgroundColor(AppUtil.getThemedColor(appConfig, hostActivity, isDarkTheme, appConfig.getAppEnvironmentBackgroundOfTextsColor(), 5));

        // The bottom bar and the close explanation start hidden, and nothing in this method shows
        // them again.
        binding.ticketShowBottomRoot.setVisibility(View.GONE);
        binding.closeExplainText.setVisibility(View.GONE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(AppUtil.dpToPx(40));
        drawable.setColor(AppUtil.getThemedColor(appConfig, hostActivity, isDarkTheme, appConfig.getMainAppElementsColor(), 1));

        binding.refresh.setVisibility(View.GONE);

        // The completion callback is the single place in this file where loading begins.
        onlineDao = new OnlineDAO(appText, appConfig, hostActivity, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {
                stringParser = new NativeStringParser(context, onlineDao);
                binding.refresh.setVisibility(View.VISIBLE);

                // Replies are requested before the ticket itself. Both calls are asynchronous, so
                // their results may arrive in either order.
                loadReplies(TicketShowActivity.this);
                loadTicket(TicketShowActivity.this);

                // The click listener is set only here, after the first load, so pressing refresh
                // always finds a ready onlineDao.
                binding.refresh.setOnClickListener(new TicketRefreshTask(TicketShowActivity.this));
            }

            @Override
            public void onError(String error) {
                // A failed DAO setup only shows a toast. Refresh stays hidden and nothing is
                // loaded.
                AppUtil.showToast(hostActivity, "Error: " + error);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the session opened in onCreate. The null check guards against a session that was
        // never created.
        if (session != null) {
            session.close();
        }
    }

}
