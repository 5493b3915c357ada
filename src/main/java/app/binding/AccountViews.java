/*
 * Plain holder for the views of one inflated account page, so code can reach each one by field
 * instead of looking it up. The constructor receives every view already found and only stores it.
 * Nothing here inflates, binds or changes a view, and all fields are final, so the set of views is
 * fixed once built.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the fragment_account_logged_in_user layout.
 */
public final class AccountViews {
  /**
   * rootView and coordinator are two separate CoordinatorLayout fields and may hold different
   * views.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView accountHeaderImage;

  @NonNull
  public final FrameLayout accountHeaderRoot;

  @NonNull
  public final IconicsImageView accountIcon;

  @NonNull
  public final LinearLayout accountItemsRoot;

  /**
   * accountLoading and walletLoading are two separate indicators, so each can be shown or hidden
   * on its own.
   */
  @NonNull
  public final AVLoadingIndicatorView accountLoading;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView accountText;

  /**
   * amountCurrencySymbol is an ImageView, not text.
   */
  @NonNull
  public final ImageView amountCurrencySymbol;

  @NonNull
  public final View headerFixer;

  @NonNull
  public final View overlay;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final IconicsImageView walletIcon;

  @NonNull
  public final LinearLayout walletInfo;

  @NonNull
  public final AVLoadingIndicatorView walletLoading;

  @NonNull
  public final TextView walletText;

  /**
   * Argument order matches the field order below; swapping two views of the same type, such as two
   * TextViews, would compile yet store the wrong view.
   */
  public AccountViews(@NonNull CoordinatorLayout rootView, @NonNull ImageView accountHeaderImage,
      @NonNull FrameLayout accountHeaderRoot, @NonNull IconicsImageView accountIcon,
      @NonNull LinearLayout accountItemsRoot, @NonNull AVLoadingIndicatorView accountLoading,
      @NonNull TextView accountNameText, @NonNull TextView accountText,
      @NonNull ImageView amountCurrencySymbol, @NonNull View headerFixer, @NonNull View overlay,
      @NonNull CoordinatorLayout coordinator, @NonNull ScrollView scrollview,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView walletBalance,
      @NonNull IconicsImageView walletIcon, @NonNull LinearLayout walletInfo,
      @NonNull AVLoadingIndicatorView walletLoading, @NonNull TextView walletText) {
    // @NonNull is not checked at run time, so a null argument is stored as is.
    this.rootView = rootView;
    this.accountHeaderImage = accountHeaderImage;
    this.accountHeaderRoot = accountHeaderRoot;
    this.accountIcon = accountIcon;
    this.accountItemsRoot = accountItemsRoot;
    this.accountLoading = accountLoading;
    this.accountNameText = accountNameText;
    this.accountText = accountText;
    this.amountCurrencySymbol = amountCurrencySymbol;
    this.headerFixer = headerFixer;
    this.overlay = overlay;
    this.coordinator = coordinator;
    this.scrollview = scrollview;
    this.swipeLayout = swipeLayout;
    this.walletBalance = walletBalance;
    this.walletIcon = walletIcon;
    this.walletInfo = walletInfo;
    this.walletLoading = walletLoading;
    this.walletText = walletText;
  }

}
