/*
 * Shows the signed-in user's support tickets in a swipe-to-refresh list, with an empty-state panel
 * and a button that opens a create-ticket dialog. onCreate first settles the theme from stored
 * preferences and the app config, then styles the system bars and window flags, sets the requested
 * orientation and binds the layout, failing fast on a missing view. It then builds an OnlineDAO,
 * and only that DAO's onComplete callback attaches swipe refresh and calls loadTickets for the
 * first fetch. loadTickets posts an asynchronous request, and its listener switches the screen
 * between list, empty state and error dialog. onActivityResult reloads the list and handles an
 * attachment picked for a ticket, checking its size and uploading it.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.dataproviders.TicketListCallback;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.Ticket;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import app.adapters.TicketsRepository;
import app.binding.TicketDialogViews;
import binding.TicketsBinding;
import account.LoadingStyler;
import util.MapBuilder;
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
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

public class TicketsActivity extends AppCompatActivity {

    /**
     * Both this field and activityContext are set to this in onCreate and are used interchangeably
     * as the Activity and as the Context.
     */
    public TicketsActivity ownerActivity;
    public TicketsActivity activityContext;
    public LayoutInflater layoutInflater;
    public TicketsBinding binding;
    public AppText appText;
    public RootConfig rootConfig;
    public AppConfig appConfig;
    public FontProvider helper;
    public SessionManager session;
    public ThemePrefs preferences;
    public int currentPage = 1;
    public static final int defaultValue = 0;
    public NativeStringParser stringParser;
    public int selectedSection;
    public int selectedPriority;

    /**
     * Built at the end of onCreate. loadTickets reads its context, apiToken and api fields, so the
     * list cannot be fetched before this exists.
     */
    public OnlineDAO onlineDao;
    /**
     * Resolved once in onCreate, after the stored preference and the system night mode are
     * reconciled. It is then passed to every themed color lookup and to the list adapter.
     */
    public boolean darkTheme;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ownerActivity = this;
        activityContext = this;
        session = new SessionManager(this);
        preferences = new ThemePrefs(activityContext);
        helper = new FontProvider(activityContext);
        // Every color, icon, font and label used below is read from the appConfig and appText held
        // by this root config.
        rootConfig = session.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        layoutInflater = ownerActivity.getLayoutInflater();

        // Pick the starting theme as long as the user has not changed it himself
        ownerActivity.getWindow();
        ThemePrefs startPrefs = new ThemePrefs(ownerActivity);
        // The starting theme is written only while this flag is empty or "0", so a theme the user
        // has stored is left untouched by this block.
        String changedByUser = startPrefs.getString("DarkThemeChangedByUser");
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            // Four cases apply. For "depend_on_device_but_yes", API 29 and up follows the system
            // and mirrors night_mode, and older versions use dark. For "depend_on_device_but_no",
            // API 29 and up does the same, and older versions use light. "yes" is fixed dark. Any
            // other value, empty included, is fixed light. For example, "depend_on_device_but_no"
            // on API 28 stores follow=false and dark=false.
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startPrefs.setFollowSystemTheme(true);
                    // The current mode is read by comparing the night_mode string resource with
                    // "night".
                    if (ownerActivity.getResources().getString(R.string.night_mode).equals("night")) {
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
                    if (ownerActivity.getResources().getString(R.string.night_mode).equals("night")) {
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
        // Read after the block above, so a starting theme it just wrote is already reflected.
        darkTheme = preferences.isDarkTheme();
        // Follow the system night mode when that was chosen
        ThemePrefs systemPrefs = new ThemePrefs(ownerActivity);
        boolean dark = darkTheme;
        int sdk = Build.VERSION.SDK_INT;
        // On API 29 and up with follow-system set, the current night mode overrides the stored
        // flag and is written back. windowPrefs.isDarkTheme() below therefore agrees with
        // darkTheme.
        if (sdk >= 29 && systemPrefs.isFollowSystemTheme()) {
            if (ownerActivity.getResources().getString(R.string.night_mode).equals("night")) {
                systemPrefs.setDarkTheme(true);
                dark = true;
            } else {
                systemPrefs.setDarkTheme(false);
                dark = false;
            }
        }
        darkTheme = dark;

        Window window = ownerActivity.getWindow();
        ThemePrefs windowPrefs = new ThemePrefs(ownerActivity);
        // Status bar: the dark theme clears bit 0x2000 from the decor view's visibility before
        // DarkStatusBar applies its colors. Light mode "1" sets that bit and a status bar color of
        // -1, which as an ARGB int is opaque white. Otherwise the color comes from the config.
        if (windowPrefs.isDarkTheme()) {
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
        // sdk was captured before the follow-system check. Below API 27 only the navigation bar
        // color changes, with light mode using #E3E3E3. From API 27 the 0x10 visibility bit is
        // also cleared for dark or set for light, with color -1.
        if (sdk < 27) {
            if (windowPrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else if (sdk >= 27) {
            if (windowPrefs.isDarkTheme()) {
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
        // Both branches touch flag 8192, so the window matches the current config whether the
        // policy is "1" or not.
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(8192);
        } else {
            window.clearFlags(8192);
        }
        // Flag 128 follows the stored keep-screen-on preference in the same add-or-clear way.
        if (windowPrefs.isKeepScreenOn()) {
            window.addFlags(128);
        } else {
            window.clearFlags(128);
        }

        // Map the configured orientation limit to a requested orientation
        int orientation = -1;
        String orientationLimit = appConfig.getOrientationLimit();
        switch (orientationLimit) {
            case "full_user":
                orientation = 0;
                break;
            case "full_sensor":
                orientation = 1;
                break;
            case "portrait":
                orientation = 2;
                break;
            case "landscape":
                orientation = 3;
                break;
            default:
                break;
        }
        // Trace: "landscape" gives 3 and requests 0, "portrait" gives 2 and requests 1, and
        // "full_sensor" gives 1 and requests 10. "full_user" (0) and any unknown value (-1) both
        // request 13.
        if (orientation != 0) {
            if (orientation != 1) {
                if (orientation != 2) {
                    if (orientation != 3) {
                        ownerActivity.setRequestedOrientation(13);
                    } else {
                        ownerActivity.setRequestedOrientation(0);
                    }
                } else {
                    ownerActivity.setRequestedOrientation(1);
                }
            } else {
                ownerActivity.setRequestedOrientation(10);
            }
        } else {
            ownerActivity.setRequestedOrientation(13);
        }
        new ActivityTracker(ownerActivity, appConfig);
        AppUtil.applyThemePrefs(preferences, ownerActivity);

        // Bind the layout views; a missing one ends in an exception naming its id
        View rootView = getLayoutInflater().inflate(R.layout.activity_tickets, null, false);
        // missingId is updated before each lookup. When a lookup returns null, control falls out
        // of the nest with the id of the first missing view, which the exception at the end then
        // names.
        int missingId = R.id.actionbar;
        LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
        if (actionbar != null) {
            missingId = R.id.actionbar_title;
            TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(missingId, rootView);
            if (actionbarTitle != null) {
                missingId = R.id.back_icon;
                IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, rootView);
                if (backIcon != null) {
                    missingId = R.id.coor;
                    // coor only has to exist. It is not kept or passed into the binding.
                    if ((CoordinatorLayout) ViewFinder.findChildViewById(missingId, rootView) != null) {
                        missingId = R.id.loading;
                        AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(missingId, rootView);
                        if (loading != null) {
                            missingId = R.id.nothing_found_icon;
                            IconicsImageView nothingFoundIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, rootView);
                            if (nothingFoundIcon != null) {
                                missingId = R.id.nothing_found_text;
                                TextView nothingFoundText = (TextView) ViewFinder.findChildViewById(missingId, rootView);
                                if (nothingFoundText != null) {
                                    missingId = R.id.nothing_found_text2;
                                    TextView nothingFoundText2 = (TextView) ViewFinder.findChildViewById(missingId, rootView);
                                    if (nothingFoundText2 != null) {
                                        missingId = R.id.nothing_found_view;
                                        LinearLayout nothingFoundView = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
                                        if (nothingFoundView != null) {
                                            missingId = R.id.recyclerview;
                                            RecyclerView recyclerview = (RecyclerView) ViewFinder.findChildViewById(missingId, rootView);
                                            if (recyclerview != null) {
                                                // The root of activity_tickets must itself be a
                                                // LinearLayout, or this cast throws
                                                // ClassCastException. The same view is passed twice
                                                // to the binding, as the root and as mainLayout.
                                                LinearLayout mainLayout = (LinearLayout) rootView;
                                                missingId = R.id.swipe_layout;
                                                SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(missingId, rootView);
                                                if (swipeLayout != null) {
                                                    missingId = R.id.write_new;
                                                    IconicsImageView writeNew = (IconicsImageView) ViewFinder.findChildViewById(missingId, rootView);
                                                    if (writeNew != null) {
                                                        binding = new TicketsBinding(mainLayout, actionbar, actionbarTitle, backIcon, loading,
                                                                nothingFoundIcon, nothingFoundText, nothingFoundText2, nothingFoundView,
                                                                recyclerview, mainLayout, swipeLayout, writeNew);
                                                        // The content view is set only after every required
                                                        // view was found, so a broken layout never reaches
                                                        // the screen.
                                                        setContentView(mainLayout);
                                                        binding.actionbarTitle.setText(appText.getTickets());
                                                        AppUtil.styleActionBar(activityContext, appConfig, helper, darkTheme, binding.backIcon, binding.actionbarTitle, binding.actionbar);
                                                        binding.backIcon.setOnClickListener(new TicketsCloseAction(this));
                                                        // The trailing integer arguments to getThemedColor
                                                        // (3, 1, 2) select a variant per element and are
                                                        // passed through unchanged.
                                                        binding.mainLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, activityContext, darkTheme, appConfig.getAppEnvironmentMainBackgroundColor(), 3));
                                                        binding.loading.setIndicator(appConfig.getLoadingModel());
                                                        LoadingStyler.applyColor(appConfig, binding.loading);
                                                        binding.nothingFoundIcon.setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
                                                        binding.nothingFoundIcon.setColorFilter(AppUtil.getThemedColor(activityContext, appConfig.getNothingFoundIconColor(), darkTheme, 1), PorterDuff.Mode.SRC_IN);
                                                        binding.nothingFoundText.setText(appText.getNoTicketHasFounded());
                                                        binding.nothingFoundText.setTextColor(AppUtil.getThemedColor(activityContext, appConfig.getNothingFoundTextColor(), darkTheme, 3));
                                                        TextStyler.applyFont(appConfig, helper, false, binding.nothingFoundText);
                                                        binding.nothingFoundText2.setText(appText.getWithPlusButtonCreateFirstTicket());
                                                        binding.nothingFoundText2.setTextColor(AppUtil.getThemedColor(activityContext, appConfig.getNothingFoundTextColor(), darkTheme, 2));
                                                        TextStyler.applyFont(appConfig, helper, false, binding.nothingFoundText2);
                                                        // All empty-state views start hidden. loadTickets
                                                        // decides which of the list, the empty panel or the
                                                        // spinner appears.
                                                        binding.nothingFoundView.setVisibility(View.GONE);
                                                        binding.nothingFoundIcon.setVisibility(View.GONE);
                                                        binding.nothingFoundText.setVisibility(View.GONE);
                                                        binding.nothingFoundText2.setVisibility(View.GONE);

                                                        // Builds the create button's background: a rounded
                                                        // shape with a 40dp corner radius, filled with the
                                                        // main elements color. The icon is tinted with the
                                                        // on-button text color.
                                                        GradientDrawable drawable = new GradientDrawable();
                                                        drawable.setCornerRadius(AppUtil.dpToPx(40));
                                                        drawable.setColor(AppUtil.getThemedColor(appConfig, activityContext, darkTheme, appConfig.getMainAppElementsColor(), 1));
                                                        binding.writeNew.setBackground(drawable);
                                                        binding.writeNew.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()), PorterDuff.Mode.SRC_IN);
                                                        binding.writeNew.setIcon(AppUtil.getIcon(appConfig.getCreateNewTicketIconCode()));
                                                        binding.writeNew.setOnClickListener(new CreateTicketDialog(this));

                                                        // onComplete performs all remaining setup: the
                                                        // string parser, the swipe refresh listener and the
                                                        // first loadTickets. If only onError fires, a toast
                                                        // is shown, no list is fetched and pull-to-refresh
                                                        // is never attached.
                                                        onlineDao = new OnlineDAO(appText, appConfig, activityContext, new OnlineDAO.CompletionCallback() {
                                                            @Override
                                                            public void onError(final String errorMessage) {
                                                                AppUtil.showToast(activityContext, "Error: " + errorMessage);
                                                            }

                                                            @Override
                                                            public void onComplete() {
                                                                stringParser = new NativeStringParser(ownerActivity, onlineDao);
                                                                binding.swipeLayout.setOnRefreshListener(new TicketsRefreshListener(TicketsActivity.this));
                                                                loadTickets();
                                                            }
                                                        });
                                                        // Leaves onCreate on success, skipping the
                                                        // missing-view exception below.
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
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Null-checked before use in the attachment flow. When it is null, the picked file is still
     * uploaded, but no dialog views are updated.
     */
    public TicketDialogViews attachmentBinding;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // The started screen reported success, so refresh the list
            loadTickets();
        }
        // The attachment pick flow runs only with RESULT_OK and a non-null intent. Any other
        // outcome falls through to handleActivityResult.
        if (requestCode == 10102) {
            if (resultCode == RESULT_OK && intent != null) {
                Uri selectedProfilePictureUri = intent.getData();
                // The config value is in megabytes and defaults to 50. For example, "10" gives
                // 10*1024*1024 = 10,485,760 bytes, and an unparsable value gives 52,428,800.
                int maxLimit = AppUtil.parseIntOrDefault(50, appConfig.getTicketsAttachmentMaxSize()) * 1024 * 1024;
                InputStream inputStream;
                try {
                    inputStream = getContentResolver().openInputStream(selectedProfilePictureUri);
                    // countBytes receives the limit and its result is compared against it. The
                    // oversize branch returns early, so handleActivityResult at the end is skipped
                    // in that case.
                    if (AppUtil.countBytes(inputStream, maxLimit) > maxLimit) {
                        AppUtil.showToast(activityContext, "حجم فایل بیش از حد مجاز است");
                        return;
                    } else {
                        // Puts the dialog into an uploading state: the shortened file name is
                        // aligned to the end, the icon is swapped for a spinner and the picker
                        // wrapper is disabled, so it cannot be tapped again mid-upload.
                        if (attachmentBinding != null) {
                            attachmentBinding.fileTextWrapper.setGravity(Gravity.END);
                            attachmentBinding.fileText.setText(AppUtil.shortenFileName(AppUtil.getFileName(ownerActivity, selectedProfilePictureUri)));
                            attachmentBinding.fileIc.setVisibility(View.GONE);
                            attachmentBinding.fileLoading.setVisibility(View.VISIBLE);
                            attachmentBinding.fileWrapper.setEnabled(false);
                        }
                        // The content Uri is turned into a File before upload. The server reply
                        // goes to a TicketsLoadCallback holding this activity.
                        File imageFile = AppUtil.uriToFile(ownerActivity, selectedProfilePictureUri);
                        onlineDao.uploadFile(session.getUserId(), imageFile, new TicketsLoadCallback(this));
                    }
                } catch (IOException e) {
                    // An IOException from opening or reading the picked content is only printed,
                    // and no toast is shown.
                    e.printStackTrace();
                }
            }
        }
        // Runs for every request code, including 111 and 10102, except when the oversize branch
        // returned early.
        AppUtil.handleActivityResult(requestCode, resultCode, preferences, ownerActivity);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate failed before the session was created.
        if (session != null)
            session.close();
    }

    /**
     * Requires a logged-in session. Otherwise no request is sent and a login dialog is shown
     * instead. Before the request, only the loading spinner is left visible.
     */
    public final void loadTickets() {
        if (session.isLoggedIn()) {
            binding.loading.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            binding.nothingFoundIcon.setVisibility(View.GONE);
            binding.nothingFoundText.setVisibility(View.GONE);
            binding.nothingFoundText2.setVisibility(View.GONE);
            binding.nothingFoundView.setVisibility(View.GONE);
            OnlineDAO dao = onlineDao;
            String userId = session.getUserId();
            OnlineDAO.TicketsListener listener = new OnlineDAO.TicketsListener() {
                @Override
                public void onError(SimpleError e) {
                    // The reply arrives asynchronously and may come after the activity is
                    // destroyed. In that case, views are left alone.
                    if (ownerActivity.isDestroyed())
                        return;
                    binding.swipeLayout.setRefreshing(false);
                    binding.loading.setVisibility(View.GONE);
                    binding.recyclerview.setVisibility(View.GONE);
                    // Code 26404 is shown as the empty state, with the server's message in place
                    // of the configured no-ticket text. Any other error shows a dialog and leaves
                    // both the list and the empty panel hidden.
                    if (e.getErrorCode() == 26404) {
                        binding.nothingFoundIcon.setVisibility(View.VISIBLE);
                        binding.nothingFoundText.setText(e.getErrorMessage());
                        binding.nothingFoundText.setVisibility(View.VISIBLE);
                        binding.nothingFoundText2.setVisibility(View.VISIBLE);
                        binding.nothingFoundText2.setText(appText.getWithPlusButtonCreateFirstTicket());
                        binding.nothingFoundView.setVisibility(View.VISIBLE);
                    } else {
                        new DialogHelper(binding.mainLayout, ownerActivity, session, rootConfig).showMessage(appText.getError(), e.getErrorMessage(), false);
                    }
                }

                @Override
                public void onSuccess(List<Ticket> d) {
                    if (ownerActivity.isDestroyed())
                        return;
                    binding.swipeLayout.setRefreshing(false);
                    binding.loading.setVisibility(View.GONE);
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    // A zero-size list shows the empty panel. nothingFoundText is not reset here,
                    // so after an earlier 26404 it still shows that server message.
                    if (d.size() <= 0) {
                        binding.recyclerview.setVisibility(View.GONE);
                        binding.nothingFoundIcon.setVisibility(View.VISIBLE);
                        binding.nothingFoundText.setVisibility(View.VISIBLE);
                        binding.nothingFoundText2.setVisibility(View.VISIBLE);
                        binding.nothingFoundView.setVisibility(View.VISIBLE);
                    } else {
                        // Each successful load creates a fresh layout manager and adapter,
                        // replacing the previous list. The click listener is set after setAdapter
                        // and receives the same list d.
                        binding.recyclerview.setVisibility(View.VISIBLE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(ownerActivity);
                        binding.recyclerview.setLayoutManager(layoutManager);
                        binding.recyclerview.setItemAnimator(new DefaultItemAnimator());
                        TicketsRepository adapter = new TicketsRepository();
                        adapter.tickets = d;
                        adapter.appConfig = rootConfig.getAppConfig();
                        adapter.appText = rootConfig.getAppText();
                        adapter.fontProvider = helper;
                        adapter.activity = ownerActivity;
                        adapter.darkTheme = darkTheme;
                        binding.recyclerview.setAdapter(adapter);
                        adapter.itemClickListener = new TicketsListSource(TicketsActivity.this, d);
                    }
                }
            };
            // The request body carries packagename, user_id, device_name and device_id. It is
            // wrapped with the DAO's apiToken under "Ticket" / "get_tickets" and sent with
            // enqueue, so it runs off the main thread and reports back through TicketListCallback
            // to the listener above.
            HashMap map = MapBuilder.of("packagename", "com.example.app", "user_id", userId);
            map.put("device_name", AppUtil.getDeviceName());
            map.put("device_id", AppUtil.getDeviceId(dao.context));
            MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Ticket", "get_tickets", map);
            dao.api.postMajorRequest(json).enqueue(new TicketListCallback(dao, listener));
        } else
            new DialogHelper(binding.mainLayout, ownerActivity, session, rootConfig).showLoginDialog(appText.getYouNeedLoginToAccessThis(), true);
    }

    /**
     * The ticket list's reply. TicketListCallback stores it as an OnlineDAO.TicketListListener.
     */
    public interface TicketsListener extends OnlineDAO.TicketListListener {
        /**
         * Receives the fetched tickets. The list may be empty, which the activity's own listener
         * shows as the empty state.
         */
        void onSuccess(List<Ticket> tickets);
        void onError(SimpleError error);
    }
}
