/*
 * Shows the app's configured messages in a list and stores them as read. onCreate first settles
 * whether the dark theme applies: the admin default is used when the user never chose, and the
 * device night mode is used when the theme follows the system. It then styles the status and
 * navigation bars, window flags and orientation, and binds the inflated views by hand, throwing if
 * any required view is absent. The messages and a bracketed string of already-read IDs go to
 * MessageAdapter. All shown messages are then written back to the session database as the new read
 * set. The SessionManager opened in onCreate is closed in onDestroy.
 */
package ir.almelix.mpapp.activities;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.bind.JsonTreeWriter;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import app.adapters.MessageAdapter;
import app.binding.MessagesActivityBinding;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.MessagesItem;
import ir.almelix.mpapp.models.RootConfig;
import json.JsonMapper;
import storage.SessionManager;
import storage.ThemePrefs;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;
import styling.TextStyler;
import app.util.ActivityTracker;
import views.ViewFinder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MessagesActivity extends AppCompatActivity {

    /**
     * Set only when every required view is found in the inflated layout; if it stays null,
     * onCreate throws before the screen is shown.
     */
    public MessagesActivityBinding binding;
    /**
     * This field and the next both point at this activity; one is passed where an activity is
     * needed, the other where a context is needed.
     */
    public MessagesActivity activityRef;
    public MessagesActivity activityContext;
    public AppConfig appConfig;
    public AppText appText;
    public RootConfig rootConfig;
    public SessionManager session;
    public ThemePrefs preferences;
    /**
     * Starts as the stored preference and is overwritten when the device night mode is followed;
     * every themed colour below reads it.
     */
    public boolean isDarkTheme;
    public FontProvider helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = this;
        activityContext = this;
        // The session supplies the root config and the read-messages storage, so it must exist
        // before any config access; it is closed in onDestroy.
        session = new SessionManager(this);
        preferences = new ThemePrefs(this.activityContext); 
        helper = new FontProvider(this.activityContext);

        // Styling, texts and the message list all come from this root config.
        rootConfig = session.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();

        activityRef.getLayoutInflater();
        new StringParser();

        AppConfig _appConfig = appConfig;
        Activity _activity = activityRef;
        _activity.getWindow();

        ThemePrefs themePrefs = new ThemePrefs(_activity);//Check if DarkThemeChangedByUser
        String darkThemeChangedByUser = themePrefs.getString("DarkThemeChangedByUser");
        // An empty or "0" flag means the user never picked a theme, so the admin value decides;
        // any other value leaves the stored theme untouched.
        if (darkThemeChangedByUser.equals("") || darkThemeChangedByUser.equals("0")) {
            //The user has not changed the App Theme, So read the value from admin Panel
            String appStartWithDarkTheme = _appConfig.getAppStartWithDarkTheme();
            // Both depend_on_device values follow the device on Android 10 and newer; on older
            // versions they fall back to a fixed theme, dark for "but_yes" and light for "but_no".
            if (appStartWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    themePrefs.setFollowSystemTheme(true);
                    //Check if the Android Device DarkMode is ON, Then apply it, Else, just let the User change it from the Settings
                    if (_activity.getResources().getString(R.string.night_mode).equals("night")) {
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
                    //Check if the Android Device DarkMode is ON, Then apply it, Else, just let the User change it from the Settings
                    if (_activity.getResources().getString(R.string.night_mode).equals("night")) {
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
                // Any value other than the three named ones gives a light theme that does not
                // follow the system.
                themePrefs.setFollowSystemTheme(false);
                themePrefs.setDarkTheme(false);
            }
        }


        MessagesActivity _thisActivity = activityRef;
        // Read after the block above, so it already reflects any value the admin setting just
        // wrote.
        isDarkTheme = preferences.isDarkTheme();

        //Follow the device night mode when the theme is set to follow the system
        AppCompatActivity _activity2 = _thisActivity;
        ThemePrefs themePrefs2 = new ThemePrefs(_activity2);
        // Whenever the follow-system flag is set on Android 10 and newer, the device mode replaces
        // the stored theme on every create, so a night-mode switch since the last launch is picked
        // up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Check if DarkThemeChangedByUser or In Follow System Mode?
            if (themePrefs2.isFollowSystemTheme()) {
                // The device mode is detected by comparing the night_mode string resource with
                // "night".
                if (_activity2.getResources().getString(R.string.night_mode).equals("night")) {
                    themePrefs2.setDarkTheme(true);
                    isDarkTheme = true;
                } else {
                    themePrefs2.setDarkTheme(false);
                    isDarkTheme = false;
                }
            }
        }
        /*APPLY THEME ON THE ACTIVITY*/

        Activity _activity3 = activityRef;
        AppConfig _appConfig2 = appConfig;

        Window _window = _activity3.getWindow();
        // Everything below reads the stored preference, which the steps above have already
        // updated.
        ThemePrefs themePrefs3 = new ThemePrefs(_activity3);
        if (themePrefs3.isDarkTheme()) {
            View decorView = _window.getDecorView();
            // Only the light-status-bar bit is cleared, so icons stay light on the dark bar while
            // other visibility bits are kept.
            int wantedFlagsStatusBar = decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            DarkStatusBar.apply(decorView, wantedFlagsStatusBar, _appConfig2, _window);
        } else {
            //Check if user overrides Notification bar color in light mode or not?
            if(_appConfig2.getNotificationbarLightMode().equals("1")) {
                View decorView = _window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                _window.setStatusBarColor(Color.WHITE);
            }
            else {
                 StatusBarColorListener.applyStatusBarColor(_appConfig2, _window);
            }
        }

        // The light-navigation-bar flag is set only in the API 27 and newer branch, so on older
        // versions the light override uses grey #E3E3E3 instead of white with dark buttons.
        if (Build.VERSION.SDK_INT < 27) {
            if (themePrefs3.isDarkTheme()) {
                DarkNavigationBarColor.apply(_appConfig2, _window);
            } else {
                //Check if user overrides Navigation bar color in light mode or not?
                if(_appConfig2.getNavigationbarLightMode().equals("1")) {                    
                    _window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
                }
                else {
                    PlayerBundleFactory.applyNavigationBarColor(_appConfig2, _window);
                }
            }
        } else if (Build.VERSION.SDK_INT >= 27) {
            View decorView;
            int systemUiVisibility;
            if (themePrefs3.isDarkTheme()) {
                decorView = _window.getDecorView();
                systemUiVisibility = decorView.getSystemUiVisibility();
                // Clearing the light-navigation bit keeps the buttons light on the dark bar.
                SystemUiStyler.applyDarkNavigationBar(decorView, systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, _appConfig2, _window);
            } else {
                //Check if user overrides Navigation bar color in light mode or not?
                if(_appConfig2.getNavigationbarLightMode().equals("1")) {

                    View decorview2 = _window.getDecorView();
                    decorview2.setSystemUiVisibility(decorview2.getSystemUiVisibility()|View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    _window.setNavigationBarColor(Color.WHITE);
                }
                else {
                    PlayerBundleFactory.applyNavigationBarColor(_appConfig2, _window);
                }
            }
        }

        //Check for Screenshot block
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(_appConfig2, "1")) {
            _window.addFlags(8192);
        } else {
            _window.clearFlags(8192);
        }
        // Keep-screen-on comes from the theme preferences, not from the admin config.
        if (themePrefs3.isKeepScreenOn()) {
            _window.addFlags(128);
        } else {
            _window.clearFlags(128);
        }
        Activity _activity4 = activityRef;
        // Each orientation name maps to a requested-orientation code, and an unknown name gets the
        // same code as "full_user"; a null value throws from the string switch.
        switch (appConfig.getOrientationLimit()){
            case "full_user":  _activity4.setRequestedOrientation(13); break;
            case "full_sensor": _activity4.setRequestedOrientation(10); break;
            case "portrait": _activity4.setRequestedOrientation(1); break;
            case "landscape": _activity4.setRequestedOrientation(0); break;
            default: _activity4.setRequestedOrientation(13);
        }

        // The tracker is constructed with this activity and config and is not stored.
        new ActivityTracker(activityRef, appConfig);

        // Inflated without a parent; it is attached by setContentView only after every view is
        // found.
        View view = getLayoutInflater().inflate(R.layout.activity_messages, null, false);
        // missingId always holds the ID currently being looked up, so when a lookup returns null
        // the exception below names that exact view.
        int missingId = R.id.actionbar;
        LinearLayout actionbarLayout = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
        if (actionbarLayout != null) {
            missingId = R.id.actionbar_title;
            TextView titleText = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (titleText != null) {
                missingId = R.id.back_icon;
                IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, view);
                if (backIcon != null) {
                    missingId = R.id.loading;
                    // The loading view must be present in the layout but is not passed to the
                    // binding.
                    if ((AVLoadingIndicatorView) ViewFinder.findChildViewById(missingId, view) != null) {
                        missingId = R.id.nothing_found_icon;
                        IconicsImageView nothingFoundIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, view);
                        if (nothingFoundIcon != null) {
                            missingId = R.id.nothing_found_text;
                            TextView nothingFoundText = (TextView) ViewFinder.findChildViewById(missingId, view);
                            if (nothingFoundText != null) {
                                missingId = R.id.nothing_found_view;
                                LinearLayout nothingFoundView = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
                                if (nothingFoundView != null) {
                                    missingId = R.id.recyclerview;
                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(missingId, view);
                                    if (recyclerView != null) {
                                        // The root view is passed twice: as the binding's root and
                                        // as the rootLayout field used for content and background.
                                        LinearLayout rootLayout = (LinearLayout) view;
                                        binding = new MessagesActivityBinding(rootLayout, actionbarLayout, titleText,
                                                backIcon, nothingFoundIcon, nothingFoundText, nothingFoundView,
                                                recyclerView, rootLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            // Example: if back_icon is absent, missingId is R.id.back_icon here and the message
            // ends with that resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(binding.rootLayout);

binding.actionbarTitle.setText(appText.getMessages());


AppUtil.styleActionBar(
    activityContext,
    appConfig,
    helper,
    isDarkTheme,
    binding.backIcon,
    binding.actionbarTitle,
    binding.actionbar
);

// MessagesBackAction receives this activity and handles the back icon tap.
binding.backIcon.setOnClickListener(new MessagesBackAction(this));

binding.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, activityContext, isDarkTheme, appConfig.getAccountBackgroundColor(), 5));

binding.nothingFoundIcon.setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
binding.nothingFoundIcon.setColorFilter(AppUtil.getThemedColor(activityContext, appConfig.getNothingFoundIconColor(), isDarkTheme, 1), PorterDuff.Mode.SRC_IN);
binding.nothingFoundText.setText(appText.getNoMessageFound());
binding.nothingFoundText.setTextColor(AppUtil.getThemedColor(activityContext, appConfig.getNothingFoundTextColor(), isDarkTheme, 2));
TextStyler.applyFont(appConfig, helper, false, binding.nothingFoundText);
// The empty-state views start hidden and are shown only when there are no messages.
binding.nothingFoundView.setVisibility(View.GONE);
binding.nothingFoundIcon.setVisibility(View.GONE);
binding.nothingFoundText.setVisibility(View.GONE);

// Retrieve messages
List<MessagesItem> messages = this.rootConfig.getMessages();

//Detect messages that has been readen
new ArrayList<>();
String readMessagesString = "";
// A blank stored value is not parsed, so the read-ID string stays empty and no message is listed
// as read.
if(!session.getReadMessagesJson().trim().equals("")) {
    List<MessagesItem> messagesDB = MessagesItem.fromJsonArray(session.getReadMessagesJson());
    for (int i = 0; i < messagesDB.size(); i++) {
        // Reading message IDs
        readMessagesString += "[" + messagesDB.get(i).getId() + "]";
    }
}

// A null or empty list shows the nothing-found views instead of the list.
if (messages != null && messages.size() != 0) {
    binding.recyclerview.setVisibility(View.VISIBLE);
    LinearLayoutManager linearlayout = new LinearLayoutManager(activityRef, LinearLayoutManager.VERTICAL, false);
    binding.recyclerview.setLayoutManager(linearlayout);
    binding.recyclerview.setItemAnimator(new DefaultItemAnimator());

    SessionManager sessionManager = this.session;
    LinearLayout layoutRoot = binding.rootLayout;
    RootConfig rootConfig = this.rootConfig;
    FontProvider helper = this.helper;
    MessagesActivity activity = this.activityRef;
    boolean isDarkTheme = this.isDarkTheme;

    MessageAdapter adapter = new MessageAdapter();
    // The adapter gets its data through public fields; all of them are set before setAdapter
    // attaches it.
    adapter.readMessageIds = readMessagesString;
    adapter.messages = messages;
    adapter.rootConfig = rootConfig;
    adapter.config = rootConfig.getAppConfig();
    adapter.text = rootConfig.getAppText();
    adapter.fontManager = helper;
    adapter.activity = activity;
    adapter.darkMode = isDarkTheme;
    adapter.parent = layoutRoot;
    adapter.loginManager = sessionManager;

    binding.recyclerview.setAdapter(adapter);

    // Convert messages to JSON array
    JsonMapper encoder = new JsonMapper();
    // The list's runtime class is used as the type for serialization.
    Type type = messages.getClass();
    JsonTreeWriter treeWriter = new JsonTreeWriter();
    encoder.writeJson(messages, type, treeWriter);

    // Save the shown messages as the read messages
    String readMessages = encoder.toJson(treeWriter.get().getAsJsonArray());
    SQLiteDatabase db = session.dbHelper.database;
    // Nothing is written unless the database is open. The update only touches an existing settings
    // row keyed read_messages_ids and inserts none.
    if (db.isOpen()) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("data", readMessages);
        db.update("settings", contentValues, "datakey" + "='" + "read_messages_ids" + "'", null);
    }
} else {
    binding.nothingFoundView.setVisibility(View.VISIBLE);
    binding.nothingFoundIcon.setVisibility(View.VISIBLE);
    binding.nothingFoundText.setVisibility(View.VISIBLE);
    binding.recyclerview.setVisibility(View.GONE);
}
        
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The session is null only if onCreate stopped before creating it.
        if (session != null) {
            session.close();
        }
    }
}
