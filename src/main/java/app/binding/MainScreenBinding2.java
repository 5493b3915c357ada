/*
 * Holds the views of a main screen layout as final fields: a navigation row with icons, repeated
 * menu rows built from text, icon and frame, empty and error states, two loaders, a
 * CoordinatorLayout and a SwipeRefreshLayout. Every constructor argument is stored unchanged, in
 * parameter order, with no lookup or null check. DrawerScreenBinding keeps an instance as its
 * mainBinding, so these views can also be reached through that object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

public final class MainScreenBinding2 {
  /**
   * rootFrame is a FrameLayout while coordinatorRoot below arrives as a separate CoordinatorLayout
   * argument, so the two fields need not refer to the same view.
   */
  public final FrameLayout rootFrame;

  public final LinearLayout navRow;

  public final IconicsImageView menuIcon;

  public final IconicsImageView searchIcon;

  public final IconicsImageView cartIcon;

  public final ImageView logoImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView badgeText;

  public final TextView userText;

  public final TextView emailText;

  public final IconicsImageView profileIcon;

  public final TextView profileText;

  public final LinearLayout profileRow;

  /**
   * Orders, wishlist, address, settings and support each repeat a group of text, frame, icon and
   * row fields; wishlist, address, settings and support also carry a label field, orders does not.
   */
  public final TextView ordersText;

  public final FrameLayout ordersFrame;

  public final IconicsImageView ordersIcon;

  public final LinearLayout ordersRow;

  public final TextView wishlistText;

  public final TextView wishlistLabel;

  public final FrameLayout wishlistFrame;

  public final IconicsImageView wishlistIcon;

  public final LinearLayout wishlistRow;

  public final TextView addressText;

  public final TextView addressLabel;

  public final FrameLayout addressFrame;

  public final IconicsImageView addressIcon;

  public final LinearLayout addressRow;

  public final TextView settingsText;

  public final TextView settingsLabel;

  public final FrameLayout settingsFrame;

  public final IconicsImageView settingsIcon;

  public final LinearLayout settingsRow;

  public final TextView supportText;

  public final TextView supportLabel;

  public final FrameLayout supportFrame;

  public final IconicsImageView supportIcon;

  public final LinearLayout supportRow;

  /**
   * The logout group has only a text and a frame, with no icon or row field, unlike the groups
   * above.
   */
  public final TextView logoutText;

  public final FrameLayout logoutFrame;

  /**
   * Two separate dividers typed as plain View, so only View methods are available on them without
   * a cast.
   */
  public final View topDivider;

  public final View bottomDivider;

  public final TextView footerText;

  public final TextView footerLabel;

  public final TextView copyrightText;

  /**
   * mainLoader and refreshLoader share a type and sit next to each other in the constructor, so
   * swapping them at a call site would compile unnoticed.
   */
  public final AVLoadingIndicatorView mainLoader;

  public final AVLoadingIndicatorView refreshLoader;

  public final TextView emptyText;

  public final TextView errorText;

  public final LinearLayout emptyRow;

  public final ImageView emptyImage;

  public final LinearLayout errorRow;

  public final IconicsImageView errorIcon;

  /**
   * coordinatorRoot and swipeRefresh are the only CoordinatorLayout and SwipeRefreshLayout fields;
   * swipeRefresh is the last constructor parameter.
   */
  public final CoordinatorLayout coordinatorRoot;

  public final FrameLayout contentFrame;

  public final LinearLayout contentRow;

  public final LinearLayout bottomRow;

  public final ImageView bottomImage;

  public final FrameLayout bottomFrame;

  public final LinearLayout bottomBar;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Long runs of same-typed parameters (TextView, FrameLayout, IconicsImageView) mean call sites
   * must follow parameter order exactly, since a swap still compiles.
   */
  public MainScreenBinding2(FrameLayout rootFrame, LinearLayout navRow,
      IconicsImageView menuIcon, IconicsImageView searchIcon,
      IconicsImageView cartIcon, ImageView logoImage, TextView titleText,
      TextView subtitleText, TextView badgeText, TextView userText,
      TextView emailText, IconicsImageView profileIcon,
      TextView profileText, LinearLayout profileRow, TextView ordersText,
      FrameLayout ordersFrame, IconicsImageView ordersIcon,
      LinearLayout ordersRow, TextView wishlistText,
      TextView wishlistLabel, FrameLayout wishlistFrame,
      IconicsImageView wishlistIcon, LinearLayout wishlistRow,
      TextView addressText, TextView addressLabel,
      FrameLayout addressFrame, IconicsImageView addressIcon,
      LinearLayout addressRow, TextView settingsText,
      TextView settingsLabel, FrameLayout settingsFrame,
      IconicsImageView settingsIcon, LinearLayout settingsRow,
      TextView supportText, TextView supportLabel,
      FrameLayout supportFrame, IconicsImageView supportIcon,
      LinearLayout supportRow, TextView logoutText,
      FrameLayout logoutFrame, View topDivider, View bottomDivider,
      TextView footerText, TextView footerLabel,
      TextView copyrightText, AVLoadingIndicatorView mainLoader,
      AVLoadingIndicatorView refreshLoader, TextView emptyText,
      TextView errorText, LinearLayout emptyRow, ImageView emptyImage,
      LinearLayout errorRow, IconicsImageView errorIcon,
      CoordinatorLayout coordinatorRoot, FrameLayout contentFrame,
      LinearLayout contentRow, LinearLayout bottomRow,
      ImageView bottomImage, FrameLayout bottomFrame,
      LinearLayout bottomBar, SwipeRefreshLayout swipeRefresh) {
    // No validation happens here, so a null argument leaves a null field that fails only when
    // used.
    this.rootFrame = rootFrame;
    this.navRow = navRow;
    this.menuIcon = menuIcon;
    this.searchIcon = searchIcon;
    this.cartIcon = cartIcon;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
    this.userText = userText;
    this.emailText = emailText;
    this.profileIcon = profileIcon;
    this.profileText = profileText;
    this.profileRow = profileRow;
    this.ordersText = ordersText;
    this.ordersFrame = ordersFrame;
    this.ordersIcon = ordersIcon;
    this.ordersRow = ordersRow;
    this.wishlistText = wishlistText;
    this.wishlistLabel = wishlistLabel;
    this.wishlistFrame = wishlistFrame;
    this.wishlistIcon = wishlistIcon;
    this.wishlistRow = wishlistRow;
    this.addressText = addressText;
    this.addressLabel = addressLabel;
    this.addressFrame = addressFrame;
    this.addressIcon = addressIcon;
    this.addressRow = addressRow;
    this.settingsText = settingsText;
    this.settingsLabel = settingsLabel;
    this.settingsFrame = settingsFrame;
    this.settingsIcon = settingsIcon;
    this.settingsRow = settingsRow;
    this.supportText = supportText;
    this.supportLabel = supportLabel;
    this.supportFrame = supportFrame;
    this.supportIcon = supportIcon;
    this.supportRow = supportRow;
    this.logoutText = logoutText;
    this.logoutFrame = logoutFrame;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.footerText = footerText;
    this.footerLabel = footerLabel;
    this.copyrightText = copyrightText;
    this.mainLoader = mainLoader;
    this.refreshLoader = refreshLoader;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.emptyRow = emptyRow;
    this.emptyImage = emptyImage;
    this.errorRow = errorRow;
    this.errorIcon = errorIcon;
    this.coordinatorRoot = coordinatorRoot;
    this.contentFrame = contentFrame;
    this.contentRow = contentRow;
    this.bottomRow = bottomRow;
    this.bottomImage = bottomImage;
    this.bottomFrame = bottomFrame;
    this.bottomBar = bottomBar;
    this.swipeRefresh = swipeRefresh;
  }

}
