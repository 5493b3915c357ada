/*
 * Gathers already-found home screen views into one object. The nested ActionBar, Content, Home and
 * AppBar groups must be built by the caller before the outer constructor runs, and nothing here
 * looks a view up. The outer DrawerLayout and the action bar are each reachable under more than
 * one field name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Views of the home screen (activity_main): the drawer, the action bar (also reached as header),
 * the swipe-to-refresh home blocks, the bottom bar with its home button and the start cover.
 */
public final class MainActivityBinding {
  @NonNull
  public final DrawerLayout rootLayout;

  /**
   * drawerLayout and drawer are set to the same object as rootLayout. A listener or state change
   * made through any of the three names therefore applies to one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ActionBar actionBar;

  /**
   * This is the same instance as actionBar; no separate view is passed for it.
   */
  @NonNull
  public final ActionBar header;

  @NonNull
  public final Content content;

  @NonNull
  public final Home homeBinding;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final FrameLayout loadingCover;

  @NonNull
  public final LinearLayout navigationView;

  @NonNull
  public final TextView drawerUserName;

  @NonNull
  public final TextView drawerLogin;

  @NonNull
  public final LinearLayout drawerItems;

  public MainActivityBinding(@NonNull DrawerLayout rootLayout, @NonNull LinearLayout mainLayout,
      @NonNull ActionBar actionBar, @NonNull Content content, @NonNull Home homeBinding,
      @NonNull AppBar appBar, @NonNull FrameLayout loadingCover, @NonNull LinearLayout navigationView,
      @NonNull TextView drawerUserName, @NonNull TextView drawerLogin, @NonNull LinearLayout drawerItems) {
    this.rootLayout = rootLayout;
    this.drawerLayout = rootLayout;
    this.drawer = rootLayout;
    this.mainLayout = mainLayout;
    this.actionBar = actionBar;
    this.header = actionBar;
    this.content = content;
    this.homeBinding = homeBinding;
    this.appBar = appBar;
    this.loadingCover = loadingCover;
    this.navigationView = navigationView;
    this.drawerUserName = drawerUserName;
    this.drawerLogin = drawerLogin;
    this.drawerItems = drawerItems;
  }

  /**
   * Action bar views: a menu icon, a logo, a title, a theme toggle, and three option icons. Each
   * option icon is paired with a bubble TextView given right after it in the constructor.
   */
  public static final class ActionBar {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final IconicsImageView menuIcon;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final IconicsImageView themeToggle;

    @NonNull
    public final IconicsImageView actionBarOption;

    @NonNull
    public final TextView actionBarOptionBubble;

    @NonNull
    public final IconicsImageView actionBarOption2;

    @NonNull
    public final TextView actionBarOption2Bubble;

    @NonNull
    public final IconicsImageView actionBarOption3;

    @NonNull
    public final TextView actionBarOption3Bubble;

    /**
     * The six option arguments alternate icon, bubble, icon, bubble. Swapping two icons or two
     * bubbles still compiles, so callers must keep that order.
     */
    public ActionBar(@NonNull LinearLayout root, @NonNull IconicsImageView menuIcon,
        @NonNull ImageView logoImage, @NonNull TextView title, @NonNull IconicsImageView themeToggle,
        @NonNull IconicsImageView actionBarOption, @NonNull TextView actionBarOptionBubble,
        @NonNull IconicsImageView actionBarOption2, @NonNull TextView actionBarOption2Bubble,
        @NonNull IconicsImageView actionBarOption3, @NonNull TextView actionBarOption3Bubble) {
      this.root = root;
      this.menuIcon = menuIcon;
      this.logoImage = logoImage;
      this.title = title;
      this.themeToggle = themeToggle;
      this.actionBarOption = actionBarOption;
      this.actionBarOptionBubble = actionBarOptionBubble;
      this.actionBarOption2 = actionBarOption2;
      this.actionBarOption2Bubble = actionBarOption2Bubble;
      this.actionBarOption3 = actionBarOption3;
      this.actionBarOption3Bubble = actionBarOption3Bubble;
    }
  }

  /**
   * Pairs the home screen's SwipeRefreshLayout with a separate LinearLayout, given in that order.
   */
  public static final class Content {
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the home blocks.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public Content(@NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout rootLayout) {
      this.swipeRefreshLayout = swipeRefreshLayout;
      this.rootLayout = rootLayout;
    }
  }

  /**
   * homeButton is typed as a plain View, so any view type can be passed, and code reading it gets
   * only View methods without a cast.
   */
  public static final class Home {
    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final View homeButton;

    public Home(@NonNull LinearLayout bottomBar, @NonNull View homeButton) {
      this.bottomBar = bottomBar;
      this.homeButton = homeButton;
    }
  }

  /**
   * Holds one CoordinatorLayout. A Snackbar shown from a view inside a CoordinatorLayout attaches
   * to it and supports swipe to dismiss there.
   */
  public static final class AppBar {
    @NonNull
    public final CoordinatorLayout snackbarContainer;

    public AppBar(@NonNull CoordinatorLayout snackbarContainer) {
      this.snackbarContainer = snackbarContainer;
    }
  }
}
