/*
 * Shows a PDF named by the "url" intent extra, downloading it once and reopening it from app
 * storage afterwards. onCreate settles the dark or light theme, styles the system bars, sets
 * window flags and orientation, and binds the layout. It then turns the URL into a local file name
 * and calls loadPdf. loadPdf shows files/pdf/<fileName> directly if it exists; otherwise it
 * downloads into files/TEMP, copies the result into files/pdf and deletes the temp copy before
 * calling showPdf. showPdf builds a PdfAdapter, wires the page label and arrow buttons, and
 * restores the last page saved under that file name. fileName, downloadId, pdfAdapter and binding
 * are shared across these steps, and onDestroy uses the last three to free bitmaps, close the
 * renderer and cancel a running download.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import databinding.ActivityPdfViewBinding;

import com.downloader.OnCancelListener;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.Priority;
import com.downloader.Progress;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import status.DownloadStatus;

import drawables.BackgroundHelper;

import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

import app.util.ActivityTracker;
import app.util.DownloadTaskManager;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;

import pdfconfig.PageConfig;
import pdflisteners.PageListener;
import pdfpager.BasePdfAdapter;
import pdfpager.BitmapPool;
import pdfpager.PdfAdapter;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import storage.SessionManager;
import storage.ThemePrefs;

import styling.TextStyler;

import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;

import strings.TextBuilder;

import views.ViewFinder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

public class PDFViewActivity extends AppCompatActivity {

    /**
     * Source of the RootConfig read in onCreate; it is closed in onDestroy.
     */
    public SessionManager configLoader;
    public ThemePrefs preferences;
    public ir.almelix.mpapp.libraries.FontProvider fontProvider;
    /**
     * Zero-based index of the page shown first; the page label adds one, so index 0 reads as "1 /
     * n".
     */
    public static final int INITIAL_PAGE = 0;
    /**
     * Both this field and activityRef are set to this in onCreate and are used interchangeably as
     * the Context for helpers.
     */
    public PDFViewActivity activity;
    public PDFViewActivity activityRef;
    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    public ActivityPdfViewBinding binding;
    /**
     * Filled from the "url" extra; loadPdf replaces spaces with %20 and writes the result back
     * here, so a retry reuses the encoded form.
     */
    public String url;
    /**
     * Starts as whatever adapter the pager already holds and is replaced by a new adapter in
     * showPdf; onDestroy frees whichever adapter is current.
     */
    public PdfAdapter pdfAdapter;
    /**
     * Id returned by the download start call; it stays 0 until loadPdf starts a download, and
     * onDestroy uses it to cancel a transfer still running.
     */
    public int downloadId = 0;
    /**
     * Derived from the URL in onCreate. It names the stored file in both the pdf and TEMP folders
     * and forms part of the saved-page preference key, so the same URL always maps to the same
     * file and page.
     */
    public String fileName = "";
    /**
     * Effective dark-mode flag used to pick themed colours for every view styled in onCreate.
     */
    public boolean nightMode;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Both landscape and portrait rebuild the activity, so every theme, window and layout step
        // of onCreate runs again; other orientation values are ignored.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                activity.recreate();
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                activity.recreate();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        activityRef = this;
        configLoader = new SessionManager(this);
        preferences = new ThemePrefs(activityRef);
        fontProvider = new FontProvider(activityRef);

        // All colours, texts and behaviour switches below come from this configuration.
        rootConfig = configLoader.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        LayoutInflater inflater = activity.getLayoutInflater();
        StringParser SP = new StringParser();

        // Apply the configured start theme unless the user has changed it
        ThemePrefs themePrefs = new ThemePrefs(activity);
        // The configured start theme is applied only while the user has not picked one, meaning
        // the stored value is empty or "0".
        String darkThemeChanged = themePrefs.getString("DarkThemeChangedByUser");
        if (darkThemeChanged.equals("") || darkThemeChanged.equals("0")) {
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // On API 29 and up, this option follows the system, reading the night_mode string
            // resource, which differs in the night resource qualifier. Older devices fall back to
            // dark.
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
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

        // The stored flag is the default; on API 29 and up with system-following on, the current
        // night_mode resource overrides it and is written back to preferences.
        nightMode = preferences.isDarkTheme();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (preferences.isFollowSystemTheme()) {
                if (activityRef.getResources().getString(R.string.night_mode).equals("night")) {
                    preferences.setDarkTheme(true);
                    nightMode = true;
                } else {
                    preferences.setDarkTheme(false);
                    nightMode = false;
                }
            }
        }

        // Status bar, navigation bar and window flags
        Window window = activity.getWindow();
        // A new ThemePrefs instance reads the dark flag again after the writes above; the bar
        // styling decisions below use it.
        ThemePrefs windowPrefs = new ThemePrefs(activity);
        if (windowPrefs.isDarkTheme()) {
            View decorView = window.getDecorView();
            // Clearing the light-status-bar bit with & ~ keeps the other visibility bits and lets
            // the status icons draw light on the dark bar.
            DarkStatusBar.apply(decorView, decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, appConfig, window);
        } else if (appConfig.getNotificationbarLightMode().equals("1")) {
            View decorView = window.getDecorView();
            // Setting the bit makes the status icons dark so they stay visible on the white bar
            // set next.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        } else {
            StatusBarColorListener.applyStatusBarColor(appConfig, window);
        }
        // Below API 27 the light option paints the navigation bar grey (#E3E3E3) and leaves the
        // icon flag untouched; from API 27 it sets the light-navigation bit and uses white.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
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
                SystemUiStyler.applyDarkNavigationBar(decorView, decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                window.setNavigationBarColor(Color.WHITE);
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        }
        // FLAG_SECURE blocks screenshots and screen recording of this window while the policy
        // value is "1". Clearing it otherwise keeps a recreated window in step with the current
        // setting.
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

        String orientationLimit = appConfig.getOrientationLimit();
        // Unknown or empty values fall to the default branch, which matches "full_user".
        switch (orientationLimit) {
            case "full_user":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
                break;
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

        new ActivityTracker(activity, appConfig);

        // The layout is inflated by hand and each required child is looked up in turn. i always
        // holds the id being checked, so when a lookup returns null control drops to the end of
        // the method, which names that id in the exception.
        View rootView = inflater.inflate(R.layout.activity_pdf_view, null, false);
        int i = R.id.control_bar;
        LinearLayout controlBar = (LinearLayout) ViewFinder.findChildViewById(i, rootView);
        if (controlBar != null) {
            i = R.id.down_arrow;
            IconicsImageView downArrow = (IconicsImageView) ViewFinder.findChildViewById(i, rootView);
            if (downArrow != null) {
                i = R.id.download_progress;
                ProgressBar downloadProgress = (ProgressBar) ViewFinder.findChildViewById(i, rootView);
                if (downloadProgress != null) {
                    i = R.id.error_text;
                    TextView errorText = (TextView) ViewFinder.findChildViewById(i, rootView);
                    if (errorText != null) {
                        i = R.id.loading;
                        AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(i, rootView);
                        if (loading != null) {
                            i = R.id.loading_layout;
                            LinearLayout loadingLayout = (LinearLayout) ViewFinder.findChildViewById(i, rootView);
                            if (loadingLayout != null) {
                                i = R.id.page_num_text;
                                TextView pageNumText = (TextView) ViewFinder.findChildViewById(i, rootView);
                                if (pageNumText != null) {
                                    i = R.id.pdfViewPager;
                                    VerticalPdfViewPager pdfViewPager = (VerticalPdfViewPager) ViewFinder.findChildViewById(i, rootView);
                                    if (pdfViewPager != null) {
                                        i = R.id.retry;
                                        TextView retry = (TextView) ViewFinder.findChildViewById(i, rootView);
                                        if (retry != null) {
                                            FrameLayout frameLayout = (FrameLayout) rootView;
                                            i = R.id.size_text;
                                            TextView sizeText = (TextView) ViewFinder.findChildViewById(i, rootView);
                                            if (sizeText != null) {
                                                i = R.id.up_arrow;
                                                IconicsImageView upArrow = (IconicsImageView) ViewFinder.findChildViewById(i, rootView);
                                                if (upArrow != null) {
                                                    // The root FrameLayout is passed twice, once as the
                                                    // binding root and once as rootLayout, which is
                                                    // later used for the background colour and the
                                                    // snackbar.
                                                    binding = new ActivityPdfViewBinding(frameLayout, controlBar, downArrow, downloadProgress, errorText, loading, loadingLayout, pageNumText, pdfViewPager, retry, frameLayout, sizeText, upArrow);
                                                    setContentView(frameLayout);

                                                    url = "";
                                                    Intent intent = getIntent();
                                                    // Without the extra a snackbar is shown and finish()
                                                    // is called. finish() does not return from onCreate,
                                                    // so the remaining setup still runs with url left
                                                    // empty.
                                                    if (intent.hasExtra("url")) {
                                                        url = intent.getStringExtra("url");
                                                    } else {
                                                        String text = "There is no URL for download pdf";
                                                        AppUtil.showSnackbar(appConfig, activity, binding.rootLayout, text);
                                                        finish();
                                                    }

                                                    // Build a local file name from the URL with unsafe characters replaced
                                                    String localName = url;
                                                    // Everything up to and including the first '/' is
                                                    // dropped, then the remaining separators are
                                                    // replaced. For "a/b c/d.pdf" the first '/' is at
                                                    // index 1, leaving "b c/d.pdf", which the
                                                    // replacements below turn into "b_c_d.pdf".
                                                    if (localName.contains("/")) {
                                                        int nameStart = localName.indexOf('/') + 1;
                                                        localName = localName.substring(nameStart, localName.length());
                                                    }
                                                    // replaceAll takes a regular expression, so
                                                    // characters such as $, \, ?, |, +, { and } go
                                                    // through Pattern.quote to be matched literally.
                                                    localName = localName
                                                            .replaceAll(" ", "_")
                                                            .replaceAll("/", "_")
                                                            .replaceAll(Pattern.quote("$"), "_")
                                                            .replaceAll(Pattern.quote("\\"), "_")
                                                            .replaceAll(Pattern.quote("#"), "_")
                                                            .replaceAll(Pattern.quote("<"), "_")
                                                            .replaceAll(Pattern.quote(">"), "_")
                                                            .replaceAll(Pattern.quote("%"), "_")
                                                            .replaceAll(Pattern.quote("!"), "_")
                                                            .replaceAll(Pattern.quote("`"), "_")
                                                            .replaceAll(Pattern.quote("?"), "_")
                                                            .replaceAll(Pattern.quote(":"), "_")
                                                            .replaceAll(Pattern.quote("@"), "_")
                                                            .replaceAll(Pattern.quote("="), "_")
                                                            .replaceAll(Pattern.quote("{"), "_")
                                                            .replaceAll(Pattern.quote("}"), "_")
                                                            .replaceAll(Pattern.quote("&"), "_")
                                                            .replaceAll(Pattern.quote("|"), "_")
                                                            .replaceAll(Pattern.quote("'"), "_")
                                                            .replaceAll(Pattern.quote("+"), "_")
                                                            .replaceAll(Pattern.quote("\""), "_");
                                                    // Names longer than 150 characters keep only their
                                                    // last 149, so the extension survives; a
                                                    // 200-character name becomes substring(51).
                                                    if (localName.length() > 150) {
                                                        localName = localName.substring(localName.length() - 149);
                                                    }
                                                    fileName = localName;

                                                    binding.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, activityRef, nightMode, appConfig.getAppEnvironmentMainBackgroundColor(), 3));

                                                    // SRC_IN tints the progress drawable with the main
                                                    // element colour while keeping its shape.
                                                    binding.downloadProgress.getProgressDrawable().setColorFilter(AppUtil.parseColor(appConfig.getMainAppElementsColor()), PorterDuff.Mode.SRC_IN);

                                                    binding.loading.setIndicator(appConfig.getLoadingModel());
                                                    binding.loading.setIndicatorColor(AppUtil.getThemedColor(activityRef, appConfig.getLoadingColor(), nightMode, 4));
                                                    // The range 0 to 100 matches the percentage computed
                                                    // in the download progress listener.
                                                    binding.downloadProgress.setMax(100);
                                                    binding.downloadProgress.setProgress(0);

                                                    TextStyler.applyFont(appConfig, fontProvider, false, binding.errorText);
                                                    binding.errorText.setTextColor(AppUtil.getThemedColor(activityRef, appConfig.getAppEnvironmentTextColor(), nightMode, 5));

                                                    // The page counter and arrows stay hidden until
                                                    // showPdf has a document and makes them visible.
                                                    binding.controlBar.setVisibility(View.GONE);
                                                    binding.controlBar.setBackgroundColor(AppUtil.getThemedColor(appConfig, activityRef, nightMode, appConfig.getAppEnvironmentMainBackgroundColor(), 5));

                                                    TextStyler.applyFont(appConfig, fontProvider, false, binding.pageNumText);
                                                    binding.pageNumText.setTextColor(AppUtil.getThemedColor(activityRef, appConfig.getAppEnvironmentTextColor(), nightMode, 5));

                                                    binding.upArrow.setColorFilter(AppUtil.getThemedColor(activityRef, appConfig.getAppEnvironmentTextColor(), nightMode, 5), PorterDuff.Mode.SRC_IN);

                                                    binding.downArrow.setColorFilter(AppUtil.getThemedColor(activityRef, appConfig.getAppEnvironmentTextColor(), nightMode, 5), PorterDuff.Mode.SRC_IN);

                                                    TextStyler.applyFont(appConfig, fontProvider, false, binding.sizeText);
                                                    binding.sizeText.setTextColor(AppUtil.getThemedColor(activityRef, appConfig.getAppEnvironmentTextColor(), nightMode, 5));

                                                    binding.errorText.setVisibility(View.GONE);

                                                    // INVISIBLE rather than GONE keeps the size text's
                                                    // space in the layout, so nothing shifts when
                                                    // progress text first appears.
                                                    binding.sizeText.setVisibility(View.INVISIBLE);

                                                    GradientDrawable background = new GradientDrawable();
                                                    background.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                                                    BackgroundHelper.applyColor(appConfig, background);
                                                    binding.retry.setBackground(background);
                                                    // The retry button gets a rounded, configured
                                                    // background, the configured label and font, and
                                                    // stays hidden until a download error shows it.
                                                    binding.retry.setText(appText.getTryAgain());
                                                    ButtonStyler.setButtonTextColor(appConfig, binding.retry);
                                                    TextStyler.applyFont(appConfig, fontProvider, false, binding.retry);
                                                    binding.retry.setVisibility(View.GONE);

                                                    // This cast reads whatever adapter the pager holds
                                                    // at this point; showPdf replaces it once a file is
                                                    // available.
                                                    pdfAdapter = (PdfAdapter) binding.pdfViewPager.getAdapter();

                                                    // loadPdf depends on fileName and url having been
                                                    // set above.
                                                    loadPdf();

                                                    // Retry clicks are handled by a PdfViewReloadTask
                                                    // that is given this activity.
                                                    binding.retry.setOnClickListener(new PdfViewReloadTask(this));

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
        // Reached only when one of the lookups above returned null; i still holds the missing
        // view's id.
        String name = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The session store is released first; the remaining cleanup does not depend on it.
        if (configLoader != null) {
            configLoader.close();
        }

        // Only the current adapter is cleaned up, and it may still be null if no PDF was ever
        // shown.
        BasePdfAdapter adapter = pdfAdapter;
        if (adapter != null) {
            // Cleanup Cache
            BitmapPool pdfPages = adapter.bitmapPool;
            if (pdfPages != null) {
                // Each non-null slot up to poolSize is recycled and then cleared, releasing the
                // pixel memory of rendered pages and leaving no reference to a recycled bitmap.
                for (int i = 0; i < pdfPages.poolSize; i++) {
                    if (pdfPages.bitmaps[i] != null) {
                        pdfPages.bitmaps[i].recycle();
                        pdfPages.bitmaps[i] = null;
                    }
                }
            }
            // Cleanup PdfRenderer
            PdfRenderer pdfRenderer = adapter.renderer;
            if (pdfRenderer != null) {
                // Closing the renderer releases the open PDF file it reads pages from.
                pdfRenderer.close();
            }
        }
        // A download still running as the activity goes away is cancelled; with downloadId still 0
        // nothing was started.
        if (DownloadTaskManager.getTaskStatus(downloadId) == DownloadStatus.RUNNING) {
            DownloadTaskManager.cancelTask(downloadId);
        }
    }

    /**
     * Switches the screen to its error state: spinner, progress bar and pager hidden; message and
     * retry button shown.
     */
    public final void showError(String error) {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loading.setVisibility(View.GONE);
        binding.downloadProgress.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.retry.setVisibility(View.VISIBLE);
        binding.pdfViewPager.setVisibility(View.GONE);
        // The given error and the configured try-again text go on separate lines, as in
        // "CutError1: msg\n<try-again text>".
        String errorMessage = error + "\n" + appText.getDownloadErrorPleaseTryAgain();
        binding.errorText.setText(errorMessage);
    }

    public final void showPdf(File file) {
        final int page = INITIAL_PAGE;
        PDFViewActivity context = activityRef;
        String filePath = file.getPath();
        // A new adapter is built for every shown file. Its path, context, quality and off-screen
        // size are set before init() is called, and the adapter is given to the pager only after
        // that.
        pdfAdapter = new PdfAdapter();
        pdfAdapter.pageConfig = new PageConfig();
        pdfAdapter.pdfPath = filePath;
        pdfAdapter.context = context;
        pdfAdapter.renderQuality = 2.0f;
        pdfAdapter.offScreenSize = 1;
        pdfAdapter.init();
        pdfAdapter.pageListener = new PageListener();
        binding.pdfViewPager.setAdapter(pdfAdapter);
        // The page count is read once here and captured by the label and both arrow listeners, so
        // all three use the same total.
        int pageCount = pdfAdapter.getCount();
        // With the initial index 0 and a 12-page file, the label reads "1 / 12".
        String pageNum = (page + 1) + " / " + pageCount;
        binding.pageNumText.setText(pageNum);
        binding.controlBar.setVisibility(View.VISIBLE);
        binding.pdfViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                String pageNum = (position + 1) + " / " + pageCount;
                binding.pageNumText.setText(pageNum);
                // Every page change stores the index under "PdfPagePos" plus the file name, so
                // each file reopens at its own last page.
                preferences.putString("PdfPagePos" + fileName, String.valueOf(position));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        binding.upArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page. From the first page it asks for index pageCount, which
                // ViewPager clamps to the last page, so the button wraps to the end.
                int prevPage = binding.pdfViewPager.getCurrentItem();
                prevPage = prevPage - 1;
                if (prevPage < 0) {
                    prevPage = pageCount;
                }
                binding.pdfViewPager.setCurrentItem(prevPage);
            }
        });
        binding.downArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward one page and wraps to the first: with 12 pages, index 11 gives 12,
                // which is reset to 0.
                int nextPage = binding.pdfViewPager.getCurrentItem();
                nextPage = nextPage + 1;
                if (nextPage >= pageCount) {
                    nextPage = 0;
                }
                binding.pdfViewPager.setCurrentItem(nextPage);
            }
        });

        // Reopen at the last viewed page of this file
        int pagePos = page;
        // Empty, "0" and non-numeric saved values are ignored. A saved "7" jumps to index 7, shows
        // "8 / n" through onPageSelected and is saved again there.
        String savedPagePos = preferences.getString("PdfPagePos" + fileName);
        if (!savedPagePos.equals("") && !savedPagePos.equals("0") && AppUtil.isNumeric(savedPagePos)) {
            pagePos = AppUtil.parseInt(savedPagePos);
        }
        // Index 0 is already current, so the call is skipped for it.
        if (pagePos != 0) {
            binding.pdfViewPager.setCurrentItem(pagePos);
        }
    }

    public final void loadPdf() {
        // Shows the loading state (spinner and progress bar, with pager, error and retry hidden)
        // before the file check, in case a download is needed.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loading.setVisibility(View.VISIBLE);
        binding.downloadProgress.setVisibility(View.VISIBLE);
        binding.pdfViewPager.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.GONE);
        binding.retry.setVisibility(View.GONE);
        binding.sizeText.setVisibility(View.INVISIBLE);

        String filesDir = activity.getFilesDir() + File.separator + "pdf" + File.separator;
        File checkFile = new File(filesDir, fileName);
        checkFile.getPath();
        checkFile.getAbsolutePath();
        // A file already copied into files/pdf is shown at once with no network request, so each
        // URL is downloaded only once unless the stored file is removed.
        if (checkFile.exists()) {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.loading.setVisibility(View.GONE);
            binding.downloadProgress.setVisibility(View.GONE);
            binding.errorText.setVisibility(View.GONE);
            binding.retry.setVisibility(View.GONE);
            binding.sizeText.setVisibility(View.GONE);
            binding.pdfViewPager.setVisibility(View.VISIBLE);
            showPdf(checkFile);
        } else {
            // The download goes to files/TEMP first, and only a completed transfer is copied into
            // the pdf folder that the existence check above looks at.
            String wpFilesDir = activity.getFilesDir() + File.separator + "TEMP" + File.separator;
            File tempFile = new File(wpFilesDir, fileName);
            wpFilesDir = activity.getFilesDir() + File.separator + "TEMP";
            // Spaces become %20 before normalizing, and the encoded URL is stored back in the
            // field; a later retry finds no spaces left to replace.
            String modifiedUrl = AppUtil.normalizeUrl(url = url.replaceAll(" ", "%20"));
            DownloadRequestBuilder requestBuilder = new DownloadRequestBuilder();
            requestBuilder.priority = Priority.MEDIUM;
            requestBuilder.url = modifiedUrl;
            requestBuilder.dirPath = wpFilesDir;
            requestBuilder.fileName = fileName;
            DownloadRequest downloadRequest = requestBuilder.build();
            downloadRequest.startOrResumeListener = new OnStartOrResumeListener() {
                @Override
                public void onStartOrResume() {

                }
            };
            downloadRequest.pauseListener = new OnPauseListener() {
                @Override
                public void onPause() {

                }
            };
            downloadRequest.cancelListener = new OnCancelListener() {
                @Override
                public void onCancel() {

                }
            };
            downloadRequest.progressListener = new OnProgressListener() {
                @Override
                public void onProgress(Progress progress) {
                    // Byte counts are shown in megabytes: 5242880 of 10485760 bytes gives 5 and 10
                    // before formatDecimal, and a progress of 50.
                    double c = progress.currentBytes;
                    double t = progress.totalBytes;
                    binding.sizeText.setVisibility(View.VISIBLE);
                    binding.sizeText.setText(AppUtil.formatDecimal(c / (1024 * 1024)) + "MB / " + AppUtil.formatDecimal(t / (1024 * 1024)) + "MB");
                    // If totalBytes is 0 the division yields NaN or Infinity, which the int cast
                    // turns into 0 or Integer.MAX_VALUE respectively.
                    int progressValue = (int) (c / t * 100);
                    binding.downloadProgress.setProgress(progressValue);
                }
            };

            // The returned id is kept for cleanup here and for cancelling in onDestroy.
            downloadId = downloadRequest
                    .start(new OnDownloadListener() {
                        @Override
                        public void onError(Error error) {
                            binding.loadingLayout.setVisibility(View.VISIBLE);
                            binding.loading.setVisibility(View.GONE);
                            binding.downloadProgress.setVisibility(View.GONE);
                            binding.errorText.setVisibility(View.VISIBLE);
                            binding.retry.setVisibility(View.VISIBLE);
                            binding.pdfViewPager.setVisibility(View.GONE);
                            String errorMsg;
                            if(error.connectionError){
                                errorMsg = error.connectionException.getMessage();
                            } else if(error.serverError) {
                                errorMsg = error.serverErrorMessage;
                            } else {
                                errorMsg = "Unknown PrDownloader Error";
                            }
                            // The chosen message and the configured try-again text are joined on
                            // separate lines.
                            StringBuilder errorMsgBuilder = TextBuilder.create(errorMsg, "\n");
                            errorMsgBuilder.append(appText.getDownloadErrorPleaseTryAgain());
                            String errorMessage = errorMsgBuilder.toString();
                            binding.errorText.setText(errorMessage);
                        }

                        @Override
                        public void onDownloadComplete() {
                            binding.downloadProgress.setProgress(100);
                            binding.loadingLayout.setVisibility(View.GONE);
                            binding.loading.setVisibility(View.GONE);
                            binding.downloadProgress.setVisibility(View.GONE);
                            binding.errorText.setVisibility(View.GONE);
                            binding.retry.setVisibility(View.GONE);
                            binding.pdfViewPager.setVisibility(View.VISIBLE);
                            File sourceFile = tempFile;
                            sourceFile.getPath();
                            String filePath = tempFile.getPath();
                            File file = new File(filePath);
                            // If the temp file is missing, nothing happens after the view switch
                            // above.
                            if (file.exists()) {
                                try {
                                    String destinationPath = activity.getFilesDir() + File.separator + "pdf" + File.separator + fileName;
                                    String destinationFolder = activity.getFilesDir() + File.separator + "pdf";
                                    InputStream inStream;
                                    OutputStream outStream;
                                    inStream = new FileInputStream(filePath);
                                    File destDirectory = new File(destinationFolder);
                                    File destinationFile = new File(destinationPath);
                                    // The pdf folder is created on the first completed download;
                                    // createNewFile then makes an empty destination that the
                                    // stream fills.
                                    if (!destDirectory.exists()) {
                                        destDirectory.mkdirs();
                                    }
                                    destinationFile.createNewFile();

                                    outStream = new FileOutputStream(destinationFile);

                                    // Copies through a 1024-byte buffer; read returns -1 at end of
                                    // file, and only the bytes read in each pass are written.
                                    byte[] buffer = new byte[(int) 1024];

                                    int length;
                                    /*copy the file content in bytes */
                                    while ((length = inStream.read(buffer)) != -1) {
                                        outStream.write(buffer, 0, length);
                                    }

                                    inStream.close();

                                    outStream.flush();
                                    outStream.close();

                                    // delete the original file
                                    if (file.exists()) {
                                        file.delete();
                                    }

                                    // The task is cancelled if still reported as running and is
                                    // then removed from the manager before the file is shown.
                                    if (DownloadTaskManager.getTaskStatus(downloadId) == DownloadStatus.RUNNING) {
                                        DownloadTaskManager.cancelTask(downloadId);
                                    }
                                    DownloadTaskManager.removeTask(downloadId);
                                    showPdf(destinationFile);
                                } catch (FileNotFoundException e) {
                                    e.getMessage();
                                    showError("CutError1: " + e.getMessage());
                                } catch (Exception e) {

                                    e.getMessage();
                                    showError("CutError2: " + e.getMessage());
                                }
                            }
                        }
                    });
        }
    }
}
