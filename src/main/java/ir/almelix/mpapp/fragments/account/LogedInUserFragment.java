/*
 * Builds the account screen for a signed-in user. onCreate reads the stored root config, app
 * config, texts and dark-mode flag. onCreateView looks up every required view, styles the header,
 * wallet and items box from that config, then creates an OnlineDAO. Only when the DAO reports
 * completion does it start the user-data task, fill the account item rows and attach the scroll
 * and swipe-to-refresh listeners, so those steps rely on onCreate having run and on the binding
 * already existing. The static helpers take the fragment as a parameter and read its public
 * fields, so any code holding the fragment can rerun them.
 */
package ir.almelix.mpapp.fragments.account;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import styling.TextStyler;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.AccountViews;

import storage.SessionManager;

import storage.ThemePrefs;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.activities.PlaybackStateRestorer;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.libraries.TaskRunner;
import ir.almelix.mpapp.models.AccountItemsItem;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;

import account.ContactSupportAction;
import account.ErrorCallback;
import account.LoadingStyler;
import account.OpenItemAction;
import account.ScrollChangeListener;
import account.SwipeRefreshListener;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Most fields are public and are set in onCreate or onCreateView, and the static helpers and the
 * objects built with this fragment read state through them. They stay null until those callbacks
 * have run, so nothing may call the helpers earlier.
 */
public class LogedInUserFragment extends Fragment {
    public AccountViews binding;
    public LayoutInflater inflater;

    public boolean isLoading = false;
    public AppConfig appConfig;
    public AppText appText;
    public AccountActivity accountActivity;
    public OnlineDAO dao;
    public RootConfig rootConfig;
    public ThemePrefs settings;
    public FragmentActivity activity;
    public SessionManager session;
    public boolean darkMode;
    public FontProvider fontHelper;
    /**
     * There is one runner per fragment instance, and loadUserData submits the native user-config
     * task to it.
     */
    public final TaskRunner taskRunner = new TaskRunner();
    /**
     * This is set only inside the DAO's onComplete, so it stays null if loading failed or never
     * finished, and onDestroyView checks for that.
     */
    private ScrollChangeListener scrollListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an AccountActivity, or this cast throws ClassCastException; both this
        // field and activity point to the same object.
        accountActivity = (AccountActivity) getActivity();
        activity = getActivity();
        session = new SessionManager(activity);
        settings = new ThemePrefs(activity);
        fontHelper = new FontProvider(activity);
        // This activity inflater is the one refreshAccountItems uses for rows; onCreateView's
        // inflater parameter hides this field inside that method.
        inflater = accountActivity.getLayoutInflater();

        // The chained getters below assume the session returns a non-null root config.
        rootConfig = session.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        darkMode = settings.isDarkTheme();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_account_logged_in_user, container, false);

        // Binds the layout's views; a missing view breaks out to the exception below.
        int missingId;
        // Each lookup first stores its ID in missingId, so when a view is null the break leaves
        // the ID of exactly that view for the error message after the block.
        bind:
        {
            missingId = R.id.account_header_image;
            ImageView accountHeaderImage = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (accountHeaderImage == null) break bind;
            missingId = R.id.account_header_root;
            FrameLayout accountHeaderRoot = (FrameLayout) ViewFinder.findChildViewById(missingId, view);
            if (accountHeaderRoot == null) break bind;
            missingId = R.id.account_icon;
            IconicsImageView accountIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, view);
            if (accountIcon == null) break bind;
            missingId = R.id.account_items_root;
            LinearLayout accountItemsRoot = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (accountItemsRoot == null) break bind;
            missingId = R.id.account_loading;
            AVLoadingIndicatorView accountLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(missingId, view);
            if (accountLoading == null) break bind;
            missingId = R.id.account_name_text;
            TextView accountNameText = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (accountNameText == null) break bind;
            missingId = R.id.account_text;
            TextView accountText = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (accountText == null) break bind;
            missingId = R.id.amount_currency_symbol;
            ImageView amountCurrencySymbol = (ImageView) ViewFinder.findChildViewById(missingId, view);
            if (amountCurrencySymbol == null) break bind;
            missingId = R.id.header_fixer;
            View headerFixer = ViewFinder.findChildViewById(missingId, view);
            if (headerFixer == null) break bind;
            missingId = R.id.overlay;
            View overlay = ViewFinder.findChildViewById(missingId, view);
            if (overlay == null) break bind;
            // The inflated root is cast directly rather than looked up, so the layout's top
            // element must be a CoordinatorLayout.
            CoordinatorLayout rootLayout = (CoordinatorLayout) view;
            missingId = R.id.scrollview;
            ScrollView scrollview = (ScrollView) ViewFinder.findChildViewById(missingId, view);
            if (scrollview == null) break bind;
            missingId = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(missingId, view);
            if (swipeLayout == null) break bind;
            missingId = R.id.wallet_balance;
            TextView walletBalance = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (walletBalance == null) break bind;
            missingId = R.id.wallet_icon;
            IconicsImageView walletIcon = (IconicsImageView) ViewFinder.findChildViewById(missingId, view);
            if (walletIcon == null) break bind;
            missingId = R.id.wallet_info;
            LinearLayout walletInfo = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (walletInfo == null) break bind;
            missingId = R.id.wallet_loading;
            AVLoadingIndicatorView walletLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(missingId, view);
            if (walletLoading == null) break bind;
            missingId = R.id.wallet_text;
            TextView walletText = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (walletText == null) break bind;

            // rootLayout is passed twice, as the first and the twelfth argument, and
            // binding.rootView and binding.coordinator are both used below.
            binding = new AccountViews(rootLayout, accountHeaderImage, accountHeaderRoot, accountIcon,
                    accountItemsRoot, accountLoading, accountNameText, accountText, amountCurrencySymbol,
                    headerFixer, overlay, rootLayout, scrollview, swipeLayout, walletBalance, walletIcon,
                    walletInfo, walletLoading, walletText);

            binding.accountText.setText(appText.getDearWelcome());
            binding.accountNameText.setText("...");

            TextStyler.applyFont(appConfig, fontHelper, false, binding.accountText);
            TextStyler.applyFont(appConfig, fontHelper, true, binding.accountNameText);
            binding.accountText.setTextColor(AppUtil.parseColor(appConfig.getUserAccountPageHeaderTextColor()));
            binding.accountNameText.setTextColor(AppUtil.parseColor(appConfig.getUserAccountPageHeaderTextColor()));
            binding.accountLoading.setIndicator(appConfig.getLoadingModel());
            binding.accountLoading.setIndicatorColor(AppUtil.parseColor(appConfig.getUserAccountPageHeaderTextColor()));
            binding.accountLoading.setVisibility(View.GONE);
            // The overlay gets the same themed background color as the items box and coordinator,
            // and it starts fully transparent.
            binding.overlay.setBackgroundColor(AppUtil.getThemedColor(appConfig,activity, darkMode, appConfig.getAccountBackgroundColor(), 5));
            binding.accountIcon.setIcon(AppUtil.getIcon(appConfig.getUserAccountPageHeaderIcon()));
            binding.accountIcon.setColorFilter(AppUtil.parseColor(appConfig.getUserAccountPageHeaderIconColor()), PorterDuff.Mode.SRC_IN);
            binding.overlay.setAlpha(0f);
            GradientDrawable gd = new GradientDrawable();
            // The configured corner radius is read as a number of dp and converted to pixels for
            // the drawable.
            gd.setCornerRadius(AppUtil.dpToPx(AppUtil.parseInt(appConfig.getUserAccountPageBoxCornerRadius())));
            gd.setColor(AppUtil.getThemedColor(appConfig,activity, darkMode, appConfig.getAccountBackgroundColor(), 5));
            binding.accountItemsRoot.setBackground(gd);
            binding.accountHeaderRoot.setBackgroundColor(AppUtil.parseColor(appConfig.getUserAccountPageHeaderColor()));
            binding.headerFixer.setBackgroundColor(AppUtil.parseColor(appConfig.getUserAccountPageHeaderColor()));
            binding.coordinator.setBackgroundColor(AppUtil.getThemedColor(appConfig,activity, darkMode, appConfig.getAccountBackgroundColor(), 5));
            // A header image path that is empty or only whitespace skips image loading, and the
            // header then shows only its configured background color.
            if (!appConfig.getUserAccountPageHeaderImage().trim().equals(""))
                AppUtil.loadImage(activity, appConfig.getUserAccountPageHeaderImage().trim(), binding.accountHeaderImage, appConfig, darkMode);

            LinearLayout.LayoutParams lpImg = (LinearLayout.LayoutParams) binding.accountHeaderRoot.getLayoutParams();
            // The configured height is in dp, with 100 handed to parseIntOrDefault as its
            // fallback, so "150" yields dpToPx(150). The LayoutParams cast above requires the
            // header root's parent to be a LinearLayout.
            int headerHeight = AppUtil.dpToPx(AppUtil.parseIntOrDefault(100, appConfig.getUserAccountPageHeaderHeight()));
            lpImg.height = headerHeight;
            binding.accountHeaderRoot.setLayoutParams(lpImg);

            binding.walletLoading.setIndicator(appConfig.getLoadingModel());
            binding.walletLoading.setIndicatorColor(AppUtil.parseColor(appConfig.getUserAccountPageHeaderTextColor()));
            binding.walletLoading.setVisibility(View.GONE);
            // Only the exact string "0" hides the wallet block; any other value, including an
            // empty one, shows it.
            if (appConfig.getWalletActive().equals("0")) {
                binding.walletInfo.setVisibility(View.GONE);
            } else {
                binding.walletInfo.setVisibility(View.VISIBLE);
                binding.walletIcon.setIcon(AppUtil.getIcon(appConfig.getWalletHeaderIcon()));
                binding.walletIcon.setColorFilter(AppUtil.parseColor(appConfig.getUserAccountPageHeaderTextColor()), PorterDuff.Mode.SRC_IN);
                binding.walletText.setText(appText.getAmountOfWalletBalance());
                binding.walletText.setTextColor(AppUtil.parseColor(appConfig.getUserAccountPageHeaderTextColor()));
                TextStyler.applyFont(appConfig, fontHelper, false, binding.walletText);
                binding.walletBalance.setTextColor(AppUtil.parseColor(appConfig.getUserAccountPageHeaderTextColor()));
                TextStyler.applyFont(appConfig, fontHelper, true, binding.walletBalance);
                PlaybackStateRestorer.setCurrencyIcon(appConfig, binding.amountCurrencySymbol);
                binding.amountCurrencySymbol.setColorFilter(AppUtil.parseColor(appConfig.getUserAccountPageHeaderTextColor()), PorterDuff.Mode.SRC_IN);
            }

            // The listener is attached even when the wallet is hidden, but a GONE view receives no
            // clicks.
            binding.walletInfo.setOnClickListener(new ContactSupportAction(this));

            // The callback decides the rest of setup: data loading, item rows and listeners all
            // wait for onComplete.
            dao = new OnlineDAO(appText, appConfig, activity, new OnlineDAO.CompletionCallback() {
                @Override
                public final void onComplete() {
                    NativeStringParser jp = new NativeStringParser(accountActivity, dao);
                    // Loading starts before the rows are built, and the listeners are attached
                    // last, so a scroll or refresh cannot run before the first fill.
                    loadUserData(LogedInUserFragment.this);
                    refreshAccountItems(LogedInUserFragment.this);

                    scrollListener = new ScrollChangeListener(LogedInUserFragment.this);
                    // The listener is added to the observer obtained from the scroll view.
                    binding.scrollview.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
                    binding.swipeLayout.setOnRefreshListener(new SwipeRefreshListener(LogedInUserFragment.this));
                }

                @Override
                public final void onError(final String error) {
                    // On error only a toast is shown, so the items box stays empty and no scroll
                    // or refresh listener is attached.
                    AppUtil.showToast(activity, "Error: " + error);
                }
            });

            return binding.rootView;
        }
        // This is reached only through a break out of the bind block, and getResourceName turns
        // missingId into its readable resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // The view is already out of the window here; the listener sits on the window's
        // observer, which the decor view still returns.
        if (scrollListener != null && activity.getWindow().getDecorView().getViewTreeObserver().isAlive()) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        // Clearing the reference makes a repeated onDestroyView skip removal, and a new onComplete
        // sets a fresh listener.
        scrollListener = null;
        super.onDestroyView();
    }

    /**
     * First updates the wallet balance when a user object exists, then rebuilds one row per
     * configured account item. Because the container is cleared first, repeated calls replace the
     * rows instead of appending, so three items always give three rows.
     */
    public static void refreshAccountItems(LogedInUserFragment fragment) {
        if (fragment.rootConfig.getUserObject() != null) {
            fragment.binding.walletBalance.setText(AppUtil.formatPrice(fragment.appConfig, fragment.rootConfig.getUserObject().getWalletBalance()));
        }

        List<AccountItemsItem> items = fragment.rootConfig.getAccountItems();
        fragment.binding.accountItemsRoot.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final AccountItemsItem item = items.get(i);
            // Each row is inflated with a null parent, so the row XML's root layout params are
            // ignored and addView below applies the container's defaults.
            final View rowView = fragment.inflater.inflate(R.layout.account_item_row, null);

            LinearLayout rowClick = rowView.findViewById(R.id.account_row_click);
            IconicsImageView rowIcon = rowView.findViewById(R.id.account_row_icon);
            TextView rowText = rowView.findViewById(R.id.account_row_text);
            TextView bubble = rowView.findViewById(R.id.bubble);
            View dv = rowView.findViewById(R.id.divider);
            IconicsImageView arrowIcon = rowView.findViewById(R.id.arrow);

            // A blank icon code removes the icon from the row's layout entirely, rather than
            // leaving an empty slot.
            if (item.getIconCode().trim().equals("")) {
                rowIcon.setVisibility(View.GONE);
            } else {
                rowIcon.setVisibility(View.VISIBLE);
                rowIcon.setIcon(AppUtil.getIcon(item.getIconCode()));
                rowIcon.setColorFilter(AppUtil.parseColor(item.getIconColor()), PorterDuff.Mode.SRC_IN);
            }
            rowText.setText(item.getText());
            TextStyler.applyFont(fragment.appConfig, fragment.fontHelper, false, rowText);
            LoadingStyler.applyTextColor(fragment.appConfig, fragment.activity, fragment.darkMode, 4, rowText);
            // The divider appears only when the trimmed setting is exactly "1"; any other value
            // hides it.
            if (fragment.appConfig.getUserAccountPageItemsDivider().trim().equals("1")) {
                dv.setVisibility(View.VISIBLE);
                dv.setBackgroundColor(AppUtil.parseColor(fragment.appConfig.getUserAccountPageItemsDividerColor()));
            } else {
                dv.setVisibility(View.GONE);
            }

            // The arrow is shown whenever the arrow icon code is non-blank, and that same trimmed
            // code picks the icon.
            if (fragment.appConfig.getUserAccountPageItemsArrow().trim().equals("")) {
                arrowIcon.setVisibility(View.GONE);
            } else {
                arrowIcon.setVisibility(View.VISIBLE);
                arrowIcon.setIcon(AppUtil.getIcon(fragment.appConfig.getUserAccountPageItemsArrow().trim()));
                arrowIcon.setColorFilter(AppUtil.parseColor(fragment.appConfig.getUserAccountPageItemsArrowColor()), PorterDuff.Mode.SRC_IN);
            }
            // The item's intent type, along with the root config and session, is passed to
            // setBubble together with the item's bubble colors and the configured size.
            AppUtil.setBubble(item.getIntentType(), fragment.rootConfig, fragment.session, bubble, item.getBubbleColor(), item.getBubbleTextColor(), fragment.fontHelper, fragment.appConfig.getBubbleSizeInAccount());
            // Each row gets its own action object carrying that row's item, so a click acts on the
            // item it was built from.
            rowClick.setOnClickListener(new OpenItemAction(fragment, item));
            fragment.binding.accountItemsRoot.addView(rowView);
        }

    }

    // Asks the native library for the user's config position.
    public final class UserConfigCaller implements Callable {
        @Override
        public final Object call() {
            // The native int is boxed into an Integer because the raw Callable must return an
            // Object. It uses the enclosing fragment's accountActivity, which is why the class is
            // not static.
            return Integer.valueOf(GetUserConfigPos(accountActivity));
        }
    }

    /**
     * This is implemented in the native library loaded by the static initializer, and calling it
     * requires that library to be loaded.
     */
    private native int GetUserConfigPos(AppCompatActivity activity);

    /**
     * Resets the activity's loading flag, then starts the native user-config task. The params list
     * always holds exactly one entry: the session's user ID, or the literal
     * "user_already_logged_out" when the ID is empty. The ErrorCallback receives that list with
     * the task's result.
     */
    public static void loadUserData(LogedInUserFragment fragment) {
        fragment.accountActivity.isLoading = false;
        ArrayList<String> params = new ArrayList<>();
        if (!fragment.session.getUserId().equals(""))
            params.add(fragment.session.getUserId());
        else params.add("user_already_logged_out");
        // The inner-class syntax fragment.new is needed because UserConfigCaller reads the
        // enclosing fragment's accountActivity.
        fragment.taskRunner.execute(fragment.new UserConfigCaller(), new ErrorCallback(fragment, params));
    }
    static {
        // This runs once when the class is first initialized, and if the library cannot be found,
        // loadLibrary throws UnsatisfiedLinkError, so the class cannot be used.
        System.loadLibrary("JNIEncrypt");
    }
}
