/*
 * Shows a themed list of posts chosen by the "type" intent extra. The list can hold
 * amazing-discount posts, posts the user bought (single posts or virtual products), or posts
 * attached to a subscription given by "sub_id". onCreate works out dark or light theme from stored
 * preferences and the app config, styles the window, action bar and overlay views, then builds an
 * OnlineDAO whose completion callback creates the string parser and calls loadPosts. loadPosts
 * sends the type to one DAO query, and a small static callback hands the answer to showPosts or
 * showError. showPosts relies on stringParser, listType, gridWidth and boxMargin, and onCreate
 * sets all of these before any query can start.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.PostListAdapter2;
import app.util.ActivityTracker;
import databinding.PostListBinding;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.SubscribeOrderItem;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;
import storage.SessionManager;
import storage.ThemePrefs;
import styling.TextStyler;
import systemui.DarkNavigationBarColor;
import systemui.DarkStatusBar;
import systemui.SystemUiStyler;

import java.util.List;

public class PostListByTypeActivity extends AppCompatActivity {
    /**
     * Both point to this activity once onCreate starts; the static showPosts and showError reach
     * views and config through them.
     */
    public PostListByTypeActivity self,context;
    public OnlineDAO dao;
    public SessionManager sessionManager;
    public PostListBinding binding;
    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    public FontProvider fontProvider;
    public ThemePrefs themePrefs;
    public static final int gatewayCode = 0;
    public String pageType;
    public PostListAdapter2 adapter;
    public LinearLayoutManager layoutManager;
    /**
     * gridWidth goes to AppUtil.getSpanCount to pick the grid column count, boxMargin (dp) is
     * halved into grid padding, and listType 1 selects a single-column list while any other value
     * selects a grid; 60, 10 and 1 are the fallbacks passed to parseIntOrDefault.
     */
    public int gridWidth, boxMargin, listType;
    /**
     * Read once in onCreate and passed to every color helper and the adapter, so this screen's
     * views keep the theme they were built with.
     */
    public boolean isDarkTheme;
    public NativeStringParser stringParser;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        context = this;
        // Opened here and closed in onDestroy; rootConfig, login state and user id all come from
        // it.
        sessionManager = new SessionManager(context);
        themePrefs = new ThemePrefs(context);
        fontProvider = new FontProvider(context);
        rootConfig = sessionManager.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();

        //day or night mode for activity
        ThemePrefs startThemePrefs = new ThemePrefs(self);
        // The config's start theme only applies while the user has not picked one; an empty or "0"
        // flag counts as no choice.
        String changedByUser = startThemePrefs.getString("DarkThemeChangedByUser");
        if (changedByUser.equals("") || changedByUser.equals("0")) {
            String startWithDarkTheme = appConfig.getAppStartWithDarkTheme();
            // Both "depend_on_device" values follow the device night mode from API 29 by reading
            // the night_mode resource string; older devices use the word after "but", e.g.
            // "depend_on_device_but_yes" on API 28 stores dark on and follow-system off.
            if (startWithDarkTheme.equals("depend_on_device_but_yes")) {
                if (Build.VERSION.SDK_INT >= 29) {
                    startThemePrefs.setFollowSystemTheme(true);
                    if (getResources().getString(R.string.night_mode).equals("night")) {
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
                    if (getResources().getString(R.string.night_mode).equals("night")) {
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
        isDarkTheme = themePrefs.isDarkTheme();

        //follow the device night mode when it is enabled
        ThemePrefs deviceThemePrefs = new ThemePrefs(self);
        // Runs on every creation, not only the first: with follow-system stored on API 29+, the
        // current night_mode resource overrides both the stored flag and isDarkTheme, so toggling
        // device night mode changes this screen the next time it is created.
        if (Build.VERSION.SDK_INT >= 29 && deviceThemePrefs.isFollowSystemTheme()) {
            if (getResources().getString(R.string.night_mode).equals("night")) {
                deviceThemePrefs.setDarkTheme(true);
                isDarkTheme = true;
            } else {
                deviceThemePrefs.setDarkTheme(false);
                isDarkTheme = false;
            }
        }

        //status bar and navigation bar colors
        Window window = getWindow();
        ThemePrefs windowThemePrefs = new ThemePrefs(self);
        // Dark theme clears bit 0x2000 from the current system UI flags before DarkStatusBar
        // applies them; a light notification bar setting of "1" sets the same bit instead;
        // otherwise the config status bar color is used.
        if (windowThemePrefs.isDarkTheme()) {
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
        // Below API 27 only the navigation bar color is set; from 27 the 0x10 bit of the system UI
        // flags is also cleared for dark theme or set for a light navigation bar setting of "1".
        if (Build.VERSION.SDK_INT < 27) {
            if (windowThemePrefs.isDarkTheme()) {
                DarkNavigationBarColor.apply(appConfig, window);
            } else if (appConfig.getNavigationbarLightMode().equals("1")) {
                window.setNavigationBarColor(AppUtil.parseColor("#E3E3E3"));
            } else {
                PlayerBundleFactory.applyNavigationBarColor(appConfig, window);
            }
        } else if (Build.VERSION.SDK_INT >= 27) {
            if (windowThemePrefs.isDarkTheme()) {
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
        //Screenshot_policy
        if (ScreenshotPolicyListener.matchesScreenshotPolicy(appConfig, "1")) {
            window.addFlags(8192);
        } else {
            window.clearFlags(8192);
        }
        //keep screen on
        if (windowThemePrefs.isKeepScreenOn()) {
            window.addFlags(128);
        } else {
            window.clearFlags(128);
        }

        //limit screen orientation
        String orientationLimit = appConfig.getOrientationLimit();
        // An unknown or empty limit gets the same value as "full_user".
        switch (orientationLimit) {
            case "full_user":
                setRequestedOrientation(13);
                break;
            case "full_sensor":
                setRequestedOrientation(10);
                break;
            case "portrait":
                setRequestedOrientation(1);
                break;
            case "landscape":
                setRequestedOrientation(0);
                break;
            default:
                setRequestedOrientation(13);
                break;
        }
        //activity tracker
        new ActivityTracker(self,appConfig);
        AppUtil.applyThemePrefs(themePrefs, self);
        binding = PostListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing or empty "type" extra falls back to "amazing_discount" below.
        String pageIntent = "";
        if (getIntent().hasExtra("type")) {
            pageIntent = getIntent().getStringExtra("type");
        }

        subId = 0;
        if (getIntent().hasExtra("sub_id")){
            // sub_id arrives as a string; subId stays 0 when the extra is absent.
            subId = AppUtil.parseInt(getIntent().getStringExtra("sub_id"));
        }

        if(pageIntent.equals("")) pageType = "amazing_discount";
        else pageType = pageIntent;

        // The all-discounts text is the default, so an unknown type keeps it; each following check
        // matches at most one type, and "list_by_subscribe" appends the subscription name looked
        // up by subId in rootConfig.
        String title = appText.getAllAmazingDiscounts();
        if(pageType.equals("amazing_discount")) title = appText.getAllAmazingDiscounts();
        if(pageType.equals("amazing_discount_time_limit")) title = appText.getAllAmazingDiscountsWithTimeLimit();
        if(pageType.equals("amazing_discount_no_time_limit")) title = appText.getAllAmazingDiscountsWithNoTimeLimit();
        if(pageType.equals("list_purchased_single_post")) title = appText.getAllSingleProductsPurchased();
        if(pageType.equals("list_purchased_virtual_products")) title = appText.getAllVirtualProductsPurchased();
        if(pageType.equals("list_by_subscribe")){
            title = appText.getAllPostsAttachedTo()+ AppUtil.subNameById(subId,rootConfig);
        }
        binding.actionbarTitle.setText(title);

        AppUtil.styleActionBar(context,appConfig,fontProvider,isDarkTheme,binding.backIcon,binding.actionbarTitle,binding.actionbar);

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A light action bar of "1" tints the icon with a theme-adjusted dark color; any other
        // value tints it white.
        if(appConfig.getLightActionBar().equals("1")){
            binding.actionbarIcon.setColorFilter(AppUtil.getThemedColor(context,"#202020",isDarkTheme,5), PorterDuff.Mode.SRC_IN);
        }else {
            binding.actionbarIcon.setColorFilter(AppUtil.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
        }

        binding.loading.setIndicator(appConfig.getLoadingModel());
        binding.loading.setIndicatorColor(AppUtil.getThemedColor(context,appConfig.getLoadingColor(),isDarkTheme,4));

        binding.loadingView.setBackgroundColor(AppUtil
                .getThemedBackgroundColor(appConfig,context,isDarkTheme,appConfig.getLoadingViewBackgroundColor(),4));

        // Every type starting with "amazing_discount", including both time-limit variants, uses
        // the discount page background and grid settings; all other types use the other-types
        // settings.
        if(pageType.startsWith("amazing_discount")){
            binding.rootLayout.setBackgroundColor(AppUtil
                    .getThemedBackgroundColor(appConfig,context,isDarkTheme,appConfig.getListPageAmazingDiscountPageBackgroundColor(),4));
        }
        else {
            binding.rootLayout.setBackgroundColor(AppUtil
                    .getThemedBackgroundColor(appConfig,context,isDarkTheme,appConfig.getListPageOtherTypesPageBackgroundColor(),4));
        }

        if(pageType.startsWith("amazing_discount")){
           gridWidth = AppUtil.parseIntOrDefault(60,appConfig.getListPageAmazingDiscountGridWidth());
           boxMargin = AppUtil.parseIntOrDefault(10,appConfig.getListPageAmazingDiscountBoxMargin());
           listType = AppUtil.parseIntOrDefault(1,appConfig.getListPageAmazingDiscountListType());
        }else {
            gridWidth = AppUtil.parseIntOrDefault(60,appConfig.getListPageOtherTypesGridWidth());
            boxMargin = AppUtil.parseIntOrDefault(10,appConfig.getListPageOtherTypesBoxMargin());
            listType = AppUtil.parseIntOrDefault(1,appConfig.getListPageOtherTypesListType());
        }
        // Both overlays start hidden; loadPosts shows loadingView and showPosts or showError
        // decides which view ends visible.
        binding.loadingView.setVisibility(View.GONE);
        binding.nothingFoundView.setVisibility(View.GONE);

        binding.nothingFoundIcon.setIcon(AppUtil.getIcon(appConfig.getNothingFoundIconCode()));
        binding.nothingFoundIcon.setColorFilter(AppUtil.getThemedColor(context,
                appConfig.getNothingFoundIconColor(),isDarkTheme,1), PorterDuff.Mode.SRC_IN);
        binding.nothingFoundText.setText(appText.getNothingFound());
        binding.nothingFoundText.setTextColor(AppUtil.getThemedColor(context,
                appConfig.getNothingFoundTextColor(),isDarkTheme,2));
        TextStyler.applyFont(appConfig,fontProvider,false,binding.nothingFoundText);

        binding.loadingView.setBackgroundColor(AppUtil
                .getThemedBackgroundColor(appConfig,context,isDarkTheme,appConfig.getLoadingViewBackgroundColor(),4));
        binding.nothingFoundView.setBackgroundColor(AppUtil
                .getThemedBackgroundColor(appConfig,context,isDarkTheme,appConfig.getNothingFoundBackgroundColor(),4));

        // initialization of loading view
        binding.loading.setIndicator(appConfig.getLoadingModel());
        binding.loading.setIndicatorColor(AppUtil.parseColor(appConfig.getLoadingColor()));

        // The DAO reports readiness asynchronously; loading waits for onComplete because showPosts
        // needs stringParser, which is built there first. On error only a toast appears, and since
        // loadingView is still hidden the screen stays empty.
        dao = new OnlineDAO(appText, appConfig, context, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {
                stringParser = new NativeStringParser(self, dao);
                loadPosts(pageType);
            }

            @Override
            public void onError(String error) {
                AppUtil.showToast(context,"Error: "+error);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the session manager opened at the start of onCreate.
        if(sessionManager != null)
        sessionManager.close();

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to AppUtil.handleActivityResult with the theme preferences; no request
        // code is filtered here.
        AppUtil.handleActivityResult(requestCode, resultCode, themePrefs, self);
    }

    /**
     * Shows the loading view, then starts at most one DAO query for the type. Purchased lists need
     * a logged-in user and otherwise open the login dialog with the loading view still visible; an
     * unsupported type only gets a toast.
     */
    private void loadPosts(String type){
        binding.loadingView.setVisibility(View.VISIBLE);

        if(type.startsWith("amazing_discount")){
            // All discount variants share one query, with the type itself sent and "" and null as
            // the other arguments.
            dao.getPostsByType(type,"",null, new PostListByTypeCallback(self,type));
        }

        else if(type.equals("list_purchased_single_post")){
            if(sessionManager.isLoggedIn()){
                dao.getListPurchasedSinglePost(sessionManager.getUserId(), new PostListByTypeCallback2(self,type));
            }else {
                showLoginRequired();
            }
        }

        else if(type.equals("list_purchased_virtual_products")){
            if(sessionManager.isLoggedIn()){
                dao.getListPurchasedVirtualProducts(sessionManager.getUserId(), new PostListByTypeLoadCallback(self,type));
            }else {
                showLoginRequired();
            }
        }

        else if(type.equals("list_by_subscribe")){
            if(subId == 0){
                AppUtil.showToast(context,"sub-id is ZERO! please enter sub-id");
            }
            dao.getListBySubscribe(String.valueOf(subId), new SubscribePostsCallback(self,type));
        }

        else {
            AppUtil.showToast(context,"type "+type+" is not supported. please check spelling or update app");
        }
    }

    /**
     * Declared here but set in onCreate before loadPosts or the title code reads it.
     */
    public int subId = 0;

    /**
     * Static so the callback classes can call it with the activity they hold. An empty list hides
     * loading and shows the nothing-found view; otherwise a layout manager is chosen from listType
     * and the adapter is built.
     */
    public static void showPosts(PostListByTypeActivity self, List<Post> posts, String type) {
        /*init -> post count check*/
        if(posts.size() < 1){
            self.binding.loadingView.setVisibility(View.GONE);
            self.binding.nothingFoundView.setVisibility(View.VISIBLE);
        }else {
            self.binding.loadingView.setVisibility(View.GONE);
            int spanCount = 1;
            // listType 1 gives a vertical linear list with spanCount left at 1, plus 45dp top
            // padding when the category breadcrumb is active. A grid takes its span count from
            // gridWidth and pads each side by half of boxMargin in px, e.g. boxMargin 10 gives
            // dpToPx(10)/2 on all four sides.
            if(self.listType == 1){
                self.layoutManager = new LinearLayoutManager(self.context, 1, false);
                self.binding.recyclerview.setClipToPadding(false);
                if(self.appConfig.getCategoryBreadcrumbActive().equals("1")){
                    self.binding.recyclerview.setPadding(0, AppUtil.dpToPx(45),0,0);
                }

            }else {
                spanCount = AppUtil.getSpanCount(self.gridWidth, self.context);
                self.layoutManager = new GridLayoutManager(self.context, spanCount);
                self.binding.recyclerview.setClipToPadding(false);
                int padding = AppUtil.dpToPx(self.boxMargin)/2;
                self.binding.recyclerview.setPadding(padding,padding,padding,padding);
            }
            // The subscribe orders string from rootConfig is parsed with stringParser, which
            // onComplete created before any query could start.
            String orders = self.rootConfig.getSubscribeOrders();
            List<SubscribeOrderItem> orderList = AppUtil.parseSubscribeOrders(self.stringParser,orders);
            self.adapter = new PostListAdapter2(
            posts,self.context, self.appConfig,
            self.appText,type,
            self.fontProvider, self.isDarkTheme, spanCount,orderList);

            self.binding.recyclerview.setLayoutManager(self.layoutManager);
            self.binding.recyclerview.setVisibility(View.VISIBLE);
            self.binding.recyclerview.setItemAnimator(new DefaultItemAnimator());
            self.binding.recyclerview.setAdapter(self.adapter);

            // Set after the adapter is attached, with the same posts list the adapter shows.
            self.adapter.listener = new PostListSource(self,posts);
        }

    }

    /**
     * Error code 26404 is shown like an empty result, with the nothing-found view and no dialog.
     * Any other error opens a dialog with the message and only an OK button, whose callbacks do
     * nothing, so the user stays on a screen with loading hidden.
     */
    public static void showError(PostListByTypeActivity self, SimpleError error) {
        int code = error.getErrorCode();
        if(code == 26404){
            self.binding.loadingView.setVisibility(View.GONE);
            self.binding.nothingFoundView.setVisibility(View.VISIBLE);
        }else {
            self.binding.loadingView.setVisibility(View.GONE);
            new DialogHelper(self.binding.rootLayout,self.self,self.sessionManager,self.rootConfig).showDialog(
                    false,self.appText.getError(),error.getErrorMessage(),self.appText.getOk(),"","", new DialogHelper.DialogCallback() {
                        @Override
                        public void onNegative() {}
                        @Override
                        public void onPositive() {}
                        @Override
                        public void onDismiss() {}
                    });
        }
    }

    /**
     * This and the three classes below behave identically: each keeps the activity and the
     * requested type, passing success to showPosts and failure to showError; one class is used per
     * kind of query.
     */
    private static class PostListByTypeCallback2 implements OnlineDAO.PostListCallback{

         PostListByTypeActivity self;
         String type;

        public PostListByTypeCallback2(PostListByTypeActivity self, String type) {
            this.self = self;
            this.type = type;
        }

        @Override
        public void onSuccess(List<Post> posts) {
            showPosts(self,posts,type);
        }

        @Override
        public void onFailure(SimpleError error) {

            showError(self,error);

        }
    }

    /**
     * The negative button closes this activity; the positive one launches code "105" through
     * IntentLauncher and leaves this activity open behind it.
     */
    public final void showLoginRequired() {
        new DialogHelper(binding.rootLayout,self,sessionManager,rootConfig).showDialog(
                false, appText.getError(), appText.getYouNeedLoginToAccessThis(), appText.getLogin(), appText.getCancel(), "", new DialogHelper.DialogCallback() {
                    @Override
                    public void onNegative() {
                        self.finish();
                    }
                    @Override
                    public void onPositive() {
                        new IntentLauncher(binding.rootLayout,self,sessionManager,rootConfig).launch("105","");
                    }
                    @Override
                    public void onDismiss() {}
                });
    }

    /**
     * Handles all amazing-discount queries.
     */
    private static class PostListByTypeCallback implements OnlineDAO.PostListCallback{

        PostListByTypeActivity self;
        String type;

        public PostListByTypeCallback(PostListByTypeActivity self, String type) {
            this.self = self;
            this.type = type;
        }

        @Override
        public void onSuccess(List<Post> posts) {
            showPosts(self,posts,type);
        }

        @Override
        public void onFailure(SimpleError error) {
            showError(self,error);
        }
    }

    /**
     * Handles the purchased virtual products query.
     */
    private static class PostListByTypeLoadCallback implements OnlineDAO.PostListCallback{

        PostListByTypeActivity self;
        String type;

        public PostListByTypeLoadCallback(PostListByTypeActivity self, String type) {
            this.self = self;
            this.type = type;
        }

        @Override
        public void onSuccess(List<Post> posts) {
        showPosts(self,posts,type);
        }

        @Override
        public void onFailure(SimpleError error) {
            showError(self,error);
        }
    }

    /**
     * Handles the list-by-subscription query.
     */
    private static class SubscribePostsCallback implements OnlineDAO.PostListCallback{

        PostListByTypeActivity self;
        String type;

        public SubscribePostsCallback(PostListByTypeActivity self, String type) {
            this.self = self;
            this.type = type;
        }

        @Override
        public void onSuccess(List<Post> posts) {
        showPosts(self,posts,type);
        }

        @Override
        public void onFailure(SimpleError error) {
            showError(self,error);
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly; the action bar back icon also goes through here.
        finish();
    }
}
