/*
 * Runs a download dialog for one URL passed in the launching intent, styled from the app's stored
 * config and theme prefs, and shows progress, pause and resume, errors and the finished state.
 * onCreate first resolves the theme, window flags and orientation, then binds and styles the
 * views. It starts the download at once on Android 13 and up, and on older versions only after
 * both storage permissions are granted. startDownload downloads into the app's own external files
 * folder, copies the result into the public Downloads folder, then calls itself again so its
 * existence check can show the finished state. downloadId is shared with back press and onDestroy,
 * which cancel a task that is still running.
 */
package ir.almelix.mpapp.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Priority;
import com.downloader.Progress;
import status.DownloadStatus;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import databinding.ActivityDownloadDialogBinding;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.DownloadDialogCallback;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;

import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import storage.SessionManager;
import storage.ThemePrefs;
import styling.TextStyler;
import app.util.ActivityTracker;
import app.util.DownloadTaskManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadDialogActivity extends AppCompatActivity {
    /**
     * View binding inflated in onCreate; every later method and listener reads views through it,
     * so nothing here may run before it is set.
     */
    public ActivityDownloadDialogBinding viewHolder;
    /**
     * Both fields point to this same activity and are assigned at the very start of onCreate.
     */
    public DownloadDialogActivity activity, context;
    public ThemePrefs themePrefs;
    public AppConfig appConfig;
    public FontProvider typefaceLoader;
    /**
     * Source of the root config; it is closed in onDestroy.
     */
    public SessionManager appConfigLoader;
    public RootConfig rootConfig;
    public AppText appText;
    /**
     * Holds DEFAULT_DOWNLOAD_ID until prDownloader.start returns the real id, so a back press
     * before that queries the task manager with 0.
     */
    public int downloadId = DEFAULT_DOWNLOAD_ID;
    /**
     * fileName is set by startDownload from the URL. displayPath is the label shown after the
     * "saved at" text and gains the save folder, e.g. "Downloads/Docs/".
     */
    public String fileName,downloadUrl ,displayPath="Downloads";
    public boolean darkTheme;
    /**
     * Set only when the target file already exists in the public folder, through the FileProvider
     * authority used in startDownload.
     */
    public Uri fileUri;
    /** Default value of download id **/
    public static final int DEFAULT_DOWNLOAD_ID = 0;
    @Override
    public final void onBackPressed() {
        viewHolder.openFileCard.getVisibility();
        // Only a running task is cancelled, so leaving the dialog stops an active transfer; a
        // paused task is left as it is.
        if (DownloadTaskManager.getTaskStatus(downloadId) == DownloadStatus.RUNNING) {
            DownloadTaskManager.cancelTask(downloadId);
        }
        super.onBackPressed();
    }
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        appConfigLoader = new SessionManager(DownloadDialogActivity.this);
        themePrefs=new ThemePrefs(context);
        typefaceLoader = new FontProvider(context);

        // appConfig and appText both come from this root config; every colour, flag and label
        // below is read from them.
        rootConfig = appConfigLoader.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();


        activity.getLayoutInflater();

        new StringParser();


        // Apply the configured start theme unless the user has changed it
        activity.getWindow();
        ThemePrefs startThemePrefs = new ThemePrefs(activity);
        // An empty value or "0" means the user never picked a theme, so the configured start mode
        // is written into the prefs; any other value keeps the stored choice.
        String darkThemeChangedByUser = startThemePrefs.getString("DarkThemeChangedByUser");
        if (darkThemeChangedByUser.equals("") || darkThemeChangedByUser.equals("0")) {
            String appStartWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // On API 29 and up both "depend_on_device" modes follow the system; below 29 the
            // "_but_yes" mode falls back to dark and the "_but_no" mode falls back to light.
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startThemePrefs.setFollowSystemTheme(true);
                    // The night_mode string resource reading "night" is taken to mean the system
                    // is in dark mode.
                    if (activity.getResources().getString(R.string.night_mode).equals("night")) {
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
                    if (activity.getResources().getString(R.string.night_mode).equals("night")) {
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
        darkTheme=themePrefs.isDarkTheme();

        // Follow the system night mode when that option is on
        ThemePrefs systemThemePrefs = new ThemePrefs(activity);
        // Starts from the stored value and is overridden only on API 29 and up with follow-system
        // on; the override is also written back to the prefs.
        boolean systemDarkTheme = darkTheme;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29 && systemThemePrefs.isFollowSystemTheme()) {
            if (activity.getResources().getString(R.string.night_mode).equals("night")) {
                systemThemePrefs.setDarkTheme(true);
                systemDarkTheme = true;
            } else {
                systemThemePrefs.setDarkTheme(false);
                systemDarkTheme = false;
            }
        }
        darkTheme = systemDarkTheme;

        Window window = activity.getWindow();
        ThemePrefs windowThemePrefs = new ThemePrefs(activity);
        // Dark theme clears the light status bar bit so the bar icons draw light. The light mode
        // "1" sets that bit with a white bar, and any other value applies the configured colour.
        if (windowThemePrefs.isDarkTheme()) {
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
        // Below API 27 the light navigation mode uses a fixed #E3E3E3 bar colour; from 27 up it
        // sets the light navigation bar flag on a white bar.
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
        // FLAG_SECURE stops screenshots and screen recording of this window while the screenshot
        // policy matches "1".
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

        // Config values map to the platform orientation constants; any value not listed falls back
        // to full_user.
        String orientationLimit = appConfig.getOrientationLimit();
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

        new ActivityTracker(activity,appConfig);
        context.getContentResolver();
        // The binding is inflated only after the window setup; everything from here on needs
        // viewHolder.
        viewHolder = ActivityDownloadDialogBinding.inflate(getLayoutInflater());
        setContentView(viewHolder.getRoot());
        // Touches outside the dialog do not close it, so it closes only through its own buttons or
        // back.
        activity.setFinishOnTouchOutside(false);
        Intent intent = getIntent();
        // Defaults to an empty string, so the later string operations have a value when the "url"
        // extra is absent.
        downloadUrl = "";
        if (intent.hasExtra("url")) {
            downloadUrl = intent.getStringExtra("url");
        }

        viewHolder.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig,context,darkTheme,appConfig.getAppEnvironmentBackgroundOfDialogs(),3));

        TextStyler.applyFont(appConfig, typefaceLoader, true, viewHolder.title);
        viewHolder.title.setTextColor(AppUtil.getThemedColor(context,appConfig.getAppEnvironmentHeaderTextsColor(),darkTheme,5));
        viewHolder.title.setText(appText.getDownloading());

        TextStyler.applyFont(appConfig, typefaceLoader, false, viewHolder.urlTv);
        viewHolder.urlTv.setTextColor(AppUtil.getThemedColor(context,appConfig.getAppEnvironmentTransparentTextColor(),darkTheme,5));
        viewHolder.urlTv.setText(downloadUrl);
        // A TextView with marquee ellipsizing scrolls only while it is selected, which lets a long
        // URL scroll.
        viewHolder.urlTv.setSelected(true);
        // The link row is hidden only when the trimmed config value is exactly "0".
        if ((appConfig.getInternalDownloaderShowLink().trim().equals("0"))) {
            viewHolder.urlTv.setVisibility(View.GONE);
        }


        TextStyler.applyFont(appConfig, typefaceLoader, false, viewHolder.size);
        viewHolder.size.setTextColor(AppUtil.getThemedColor(context,appConfig.getAppEnvironmentTextColor(),darkTheme,5));
        viewHolder.size.setText("");

        TextStyler.applyFont(appConfig, typefaceLoader, false, viewHolder.percent);
        viewHolder.percent.setTextColor(AppUtil.getThemedColor(context,appConfig.getAppEnvironmentTextColor(),darkTheme,5));
        viewHolder.percent.setText("0%");

        TextStyler.applyFont(appConfig, typefaceLoader, false, viewHolder.status);
        viewHolder.status.setTextColor(AppUtil.getThemedColor(context,appConfig.getAppEnvironmentTextColor(),darkTheme,5));
        viewHolder.status.setText("");

        TextStyler.applyFont(appConfig, typefaceLoader, false, viewHolder.errorDetails);
        viewHolder.errorDetails.setTextColor(AppUtil.getThemedColor(context,appConfig.getAppEnvironmentTransparentTextColor(),darkTheme,5));
        viewHolder.errorDetails.setText("");

        viewHolder.downloadProgress.getProgressDrawable()
                .setColorFilter(AppUtil.parseColor(appConfig.getMainAppElementsColor()),
                                PorterDuff.Mode.SRC_IN);
        // With max 100, the integer percent computed in the progress listener can be passed to the
        // bar directly.
        viewHolder.downloadProgress.setMax(100);
        viewHolder.downloadProgress.setProgress(0);

        viewHolder.icon.setIcon(AppUtil.getIcon(appConfig.getInternalDownloaderIconCode()));
        viewHolder.icon.setColorFilter(AppUtil.parseColor(appConfig.getMainAppElementsColor()), PorterDuff.Mode.SRC_IN);

        viewHolder.close.setColorFilter(AppUtil.getThemedColor(context,appConfig.getAppEnvironmentTransparentTextColor(),darkTheme,2), PorterDuff.Mode.SRC_IN);


        viewHolder.cancelCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        // Each action card below gets the same radius, background tint, font and button text
        // colour, and differs only in its label.
        CueBundleCreator.tintCardBackground(appConfig, viewHolder.cancelCard);
        TextStyler.applyFont(appConfig, typefaceLoader, false, viewHolder.cancelTv);
        ButtonStyler.setButtonTextColor(appConfig, viewHolder.cancelTv);
        viewHolder.cancelTv.setText(appText.getCancelDownload());

        viewHolder.pauseCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        CueBundleCreator.tintCardBackground(appConfig, viewHolder.pauseCard);
        TextStyler.applyFont(appConfig, typefaceLoader, false, viewHolder.pauseTv);
        ButtonStyler.setButtonTextColor(appConfig, viewHolder.pauseTv);
        viewHolder.pauseTv.setText(appText.getPauseDownload());

        viewHolder.retryCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        CueBundleCreator.tintCardBackground(appConfig, viewHolder.retryCard);
        TextStyler.applyFont(appConfig, typefaceLoader, false, viewHolder.retryTv);
        ButtonStyler.setButtonTextColor(appConfig, viewHolder.retryTv);
        viewHolder.retryTv.setText(appText.getRetry());

        viewHolder.openFileCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        CueBundleCreator.tintCardBackground(appConfig, viewHolder.openFileCard);
        TextStyler.applyFont(appConfig, typefaceLoader, false, viewHolder.openFileTv);
        ButtonStyler.setButtonTextColor(appConfig, viewHolder.openFileTv);
        viewHolder.openFileTv.setText(appText.getOpenFile());



        viewHolder.openFolderCard.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        CueBundleCreator.tintCardBackground(appConfig, viewHolder.openFolderCard);
        TextStyler.applyFont(appConfig, typefaceLoader, false, viewHolder.openFolderTv);
        ButtonStyler.setButtonTextColor(appConfig, viewHolder.openFolderTv);
        viewHolder.openFolderTv.setText(appText.getOpenFolder());

        // Initial state: only the cancel card is visible until the download listeners switch cards
        // on.
        viewHolder.openFileCard.setVisibility(View.GONE);
        viewHolder.openFolderCard.setVisibility(View.GONE);
        viewHolder.retryCard.setVisibility(View.GONE);
        viewHolder.status.setVisibility(View.GONE);
        viewHolder.errorDetails.setVisibility(View.GONE);
        viewHolder.close.setVisibility(View.GONE);
        viewHolder.pauseCard.setVisibility(View.GONE);
        viewHolder.cancelCard .setVisibility(View.VISIBLE);

        viewHolder.openFolderCard.setOnClickListener(new SubmitAction(this));
        viewHolder.openFileCard.setOnClickListener(new OpenFileAction(this));
        viewHolder.retryCard.setOnClickListener(new DownloadDialogAction(this));
        viewHolder.cancelCard.setOnClickListener(new DownloadDialogAction2(this));
        viewHolder.close.setOnClickListener(new DownloadCancelAction(this));
        viewHolder.pauseCard.setOnClickListener(new DownloadToggleAction(this));

        // Applies the same visibility state again and also clears any error text.
        resetLayout();

        // From Android 13 (TIRAMISU) the download starts without checking the legacy storage
        // permissions.
        if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)) {
            startDownload();

        } else {

                int storagePermissionCheck = ContextCompat.checkSelfPermission(DownloadDialogActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int readPermissionCheck = ContextCompat.checkSelfPermission(DownloadDialogActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

                // Both write and read must be granted. Otherwise the request is made with code
                // 1197, and the download then starts from onRequestPermissionsResult.
                if (storagePermissionCheck == PackageManager.PERMISSION_GRANTED  && readPermissionCheck == PackageManager.PERMISSION_GRANTED) {
                    startDownload();
                } else {

                    ActivityCompat.requestPermissions(DownloadDialogActivity.this,
                                                   new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                                   1197);
                }
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null check because onDestroy can run without the loader having been set.
        if (appConfigLoader!=null){
            appConfigLoader.close();
        }
        // Same rule as onBackPressed: only a running task is cancelled when the activity is
        // destroyed.
        if (DownloadTaskManager.getTaskStatus(downloadId) == DownloadStatus.RUNNING) {
            DownloadTaskManager.cancelTask(downloadId);


        }
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);



        // Only the storage request made in onCreate with code 1197 is handled here.
        if (requestCode == 1197) {

            // An empty result array, as with an interrupted request, counts as denied.
            boolean allPermissionsGranted = grantResults.length > 0;



            // A single denied entry is enough to stop the loop and show the settings dialog
            // instead of downloading.
            for (int result : grantResults) {

                if (result != PackageManager.PERMISSION_GRANTED) {

                    allPermissionsGranted = false;

                    break;

                }

            }

            if (allPermissionsGranted) {
                this.startDownload();
            } else {

                new DialogHelper(viewHolder.rootLayout, activity, appConfigLoader, rootConfig).showDialog(true, rootConfig.getAppText().getError(),rootConfig.getAppText().getYouDenidStoragePermissionWithDontAskAgainPleaseGrantPermissionFromSettings(), rootConfig.getAppText().getGotoPermissionsSettings(), rootConfig.getAppText().getCancel(), "", new DownloadDialogCallback(activity));
            }

        }

    }
    /**
     * Shows the same error layout as the download onError handler, but with the given text as the
     * details; the copy step uses it with a "CutError:" prefix.
     */
    public final void showError(String error) {
        viewHolder.title.setText(appText.getDownloading());
        viewHolder.close.setVisibility(View.VISIBLE);
        viewHolder.status.setVisibility(View.VISIBLE);
        viewHolder.status.setText(appText.getDownloadErrorPleaseTryAgain());
        viewHolder.errorDetails.setVisibility(View.VISIBLE);
        viewHolder.errorDetails.setText(error);
        viewHolder.retryCard.setVisibility(View.VISIBLE);
        viewHolder.cancelCard.setVisibility(View.VISIBLE);
        viewHolder.openFileCard.setVisibility(View.GONE);
        viewHolder.openFolderCard.setVisibility(View.GONE);
        viewHolder.pauseCard.setVisibility(View.GONE);
    }

    /**
     * Restores the pre-download layout: the cancel card is the only visible action, and the error
     * details are hidden and emptied.
     */
    public final void resetLayout() {
        viewHolder.errorDetails.setVisibility(View.GONE);
        viewHolder.errorDetails.setText("");
        viewHolder.openFileCard.setVisibility(View.GONE);
        viewHolder.openFolderCard.setVisibility(View.GONE);
        viewHolder.retryCard.setVisibility(View.GONE);
        viewHolder.status.setVisibility(View.GONE);
        viewHolder.cancelCard.setVisibility(View.VISIBLE);
        viewHolder.pauseCard.setVisibility(View.GONE);
        viewHolder.close.setVisibility(View.GONE);
    }


    public final void startDownload() {

        File path = null;
        // The configured save folder is trimmed; if it is empty, the file goes straight into the
        // public Downloads folder.
        String folderName = appConfig.getInternalDownloaderSaveLocation().trim();
        if(folderName.equals("") || folderName.length()<1){
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        }else{
            // The shortened name is also used by the later paths
            String shortFolderName = folderName;
            // Names longer than 35 characters are cut to their first 34, e.g. a 40-character name
            // keeps 34.
            if(folderName.length() > 35){
                shortFolderName = folderName.substring(0, 34);
            }
            // Only letters, digits and spaces are accepted, e.g. "My Files" gives Downloads/My
            // Files. A name such as "a/b" shows a snackbar, clears folderName and falls back to
            // the Downloads root.
            if( shortFolderName.matches("[a-zA-Z0-9 ]*") ){
                File extPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                path = new File(extPath, shortFolderName);
                folderName = shortFolderName;
            }else{
                AppUtil.showSnackbar(appConfig, activity,viewHolder.rootLayout,"Wrong Folder Name");
                folderName = "";
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            }

        }
        if(!path.exists()){
            try {
                // Exceptions thrown while creating the folder are reported in a message dialog,
                // and the method then carries on.
                path.mkdirs();
            }catch (Exception ex){
                new DialogHelper(viewHolder.rootLayout, activity, appConfigLoader, rootConfig).showMessage("Error","Error create folder: "+ex.getMessage(),true);
            }
        }
        // With no content disposition or mime type, the name is guessed from the URL alone, e.g.
        // ".../files/report.pdf" gives "report.pdf"; spaces then become underscores.
        fileName = URLUtil.guessFileName(downloadUrl, null, null);
        String dirPath =  path.getPath();
        fileName = fileName.replaceAll(" ", "_");
        File file = new File(path, fileName);
        // A file of that name already in the public target skips the download entirely and shows
        // the finished state. This is also the branch the rerun after a copy reaches.
        if (file.exists()) {
            fileUri = FileProvider.getUriForFile(context, "daneshyar.application.provider", file);
            fileUri.getPath();


            // Builds the label from scratch, e.g. folder "Docs" gives "Downloads/Docs/"; the root
            // folder keeps "Downloads".
            if (!folderName.equals("")) {
                folderName = folderName + File.separator;
                displayPath = "Downloads" + File.separator + folderName;
            }

            viewHolder.downloadProgress.setProgress(100);
            viewHolder.percent.setText("100%");

            viewHolder.title.setText(appText.getDownloadComplete());
            viewHolder.close.setVisibility(View.INVISIBLE);
            viewHolder.close.setVisibility(View.VISIBLE);
            viewHolder.status.setVisibility(View.VISIBLE);
            viewHolder.status.setText(
                    new StringBuilder()
                            .append(appText.getSavedAt())
                            .append("\n")
                            .append(displayPath).toString()
            );
            viewHolder.retryCard.setVisibility(View.GONE);
            viewHolder.cancelCard.setVisibility(View.GONE);
            viewHolder.pauseCard.setVisibility(View.GONE);
            viewHolder.openFileCard.setVisibility(View.VISIBLE);

            // The open-folder button appears only when the trimmed config value is "1".
            if (appConfig.getInternalDownloaderShowOpenFolderButton().trim().equals("1")) {
                viewHolder.openFolderCard.setVisibility(View.VISIBLE);


            }
            // Stops here so an existing file is never downloaded again.
            return;
        }
        // Download into the app's external files folder first; the file is copied to the public Downloads folder when complete

        String saveLocation = folderName;
        // A folder name gets a trailing "/" before being appended to the files-folder path.
        if(saveLocation != ""){
            saveLocation = saveLocation + "/";
        }
        // The files-folder File is turned into its path string and the folder name is appended
        // directly, e.g. ".../files/Download" plus "Docs/" gives ".../files/DownloadDocs/".
        dirPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)  +  saveLocation;
        final File downloadFile = new File(dirPath, fileName);
        downloadFile.getPath();
        // Spaces are encoded as %20 before normalising; the file name above was guessed from the
        // unencoded URL.
        downloadUrl = downloadUrl.replaceAll(" ", "%20");
        String link = AppUtil.normalizeUrl(downloadUrl);


        // All listeners are attached to the built request before start, so no callback is missed.
        DownloadRequest prDownloader = new DownloadRequestBuilder(link, dirPath, fileName)
                .setPriority(Priority.MEDIUM)
                .build();
        // Fires on first start and on every resume; it hides any pause message and shows the size,
        // percent, cancel and pause controls.
        prDownloader.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
                viewHolder.status.setText("");
                viewHolder.status.setVisibility(View.GONE);
                viewHolder.pauseTv.setText(appText.getPauseDownload());
                viewHolder.size.setVisibility(View.VISIBLE);
                viewHolder.percent.setVisibility(View.VISIBLE);
                viewHolder.cancelCard.setVisibility(View.VISIBLE);
                viewHolder.pauseCard.setVisibility(View.VISIBLE);
            }
        });
        // The pause message is shown only when its configured text is not blank, and the pause
        // button label switches to the resume text.
        prDownloader.setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
                if(!appText.getDownloadPausedToResumeClickOnResume().trim().equals("")){
                    viewHolder.status.setText(appText.getDownloadPausedToResumeClickOnResume());
                    viewHolder.status.setVisibility(View.VISIBLE);
                }
                viewHolder.pauseTv.setText(appText.getResumeDownload());
            }
        });

        prDownloader.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        prDownloader.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {

                // Worked in doubles, e.g. 5,242,880 of 20,971,520 bytes gives 25.0, so the bar is
                // set to 25 and the text shows "25%", with sizes of 5 MB and 20 MB. If totalBytes
                // is 0, the division yields NaN or Infinity, which cast to 0 or Integer.MAX_VALUE.
                double total = progress.totalBytes;
                double current = progress.currentBytes;
                double progressPercent = current / total * 100;
                int percent = (int) progressPercent;

                viewHolder.size.setVisibility(View.VISIBLE);
                viewHolder.size.setText(
                        new StringBuilder()
                                .append(AppUtil.formatDecimal(current / 1048576)) //1MB = 1048576 byte
                                .append("MB")
                                .append(" / ")
                                .append(AppUtil.formatDecimal(total / 1048576)) //1MB = 1048576 byte
                                .append("MB").toString()
                );

                viewHolder.downloadProgress.setProgress(percent);
                viewHolder.percent.setText(
                        new StringBuilder()
                                .append(percent)
                                .append("%").toString()
                );
            }
        });
        // The anonymous listener can only capture effectively final locals, and folderName is
        // reassigned above, so a final copy is taken.
        final String savedFolderName = folderName;
        // The id returned by start is what back press, onDestroy and removeTask use.
        downloadId = prDownloader.start(new OnDownloadListener() {

            @Override
            public void onDownloadComplete() {

                downloadFile.getPath();
                String path = downloadFile.getPath();
                File file = new File(path);

                // If the downloaded file is missing, nothing happens and the layout stays as it
                // was.
                if (file.exists()) {
                    String fileSaveLocation = savedFolderName;
                    // Appends the folder to the current label, e.g. "Downloads" plus "Docs" gives
                    // "Downloads/Docs/".
                    if (!fileSaveLocation.equals("")) {
                        fileSaveLocation = fileSaveLocation + File.separator;
                        displayPath = displayPath + File.separator + fileSaveLocation;
                    }

                    InputStream in;
                    try {

                        in = new FileInputStream(file);
                        OutputStream fos;
                        // On Android 10 (Q) and up, the copy is inserted through
                        // MediaStore.Downloads under the relative path Download/<folder>/; older
                        // versions create the file directly in the public Downloads folder.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + fileSaveLocation);
                            Uri imageUri = activity.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                            fos = activity.getContentResolver().openOutputStream(imageUri);

                        } else {
                            String targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileSaveLocation + fileName;
                            // Old Download Path
                            File fos2 = new File(targetPath);
                            fos2.createNewFile();
                            fos = new FileOutputStream(fos2);
                        }

                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            fos.write(buffer, 0, read);
                        }
                        in.close();
                        fos.flush();
                        fos.close();


                        // The temporary copy is deleted and the task removed before the rerun. The
                        // rerun then finds the file in the public folder and shows the finished
                        // state.
                        if (file.exists()) file.delete();
                        DownloadTaskManager.removeTask(downloadId);
                        startDownload();

                    } catch (FileNotFoundException fnfe1) {
                        showError("CutError:" + fnfe1.getMessage());
                    } catch (Exception e) {
                        showError("CutError:" + e.getMessage());
                    }

                }
            }

            // Shows the same cards as showError. The details come from the connection exception
            // message, the server error message, or a fixed fallback text, with the retry text
            // added on a new line.
            @Override
            public void onError(Error error) {
                viewHolder.title.setText(appText.getDownloading());
                viewHolder.close.setVisibility(View.VISIBLE);
                viewHolder.status.setVisibility(View.VISIBLE);
                viewHolder.status.setText(appText.getDownloadErrorPleaseTryAgain());
                viewHolder.errorDetails.setVisibility(View.VISIBLE);
                viewHolder.retryCard.setVisibility(View.VISIBLE);
                viewHolder.cancelCard.setVisibility(View.VISIBLE);
                viewHolder.openFileCard.setVisibility(View.GONE);
                viewHolder.openFolderCard.setVisibility(View.GONE);
                viewHolder.pauseCard.setVisibility(View.GONE);
                StringBuilder sb = new StringBuilder();
                if (error.isConnectionError()) {
                    sb.append(error.getConnectionException().getMessage());
                } else if (error.isServerError()) {
                    sb.append(error.getServerErrorMessage());
                } else {
                    sb.append("Unknown PrDownloader Error");
                }
                sb.append("\n");
                sb.append(appText.getDownloadErrorPleaseTryAgain());
                viewHolder.errorDetails.setText(sb.toString());

            }
        });
    }
}
