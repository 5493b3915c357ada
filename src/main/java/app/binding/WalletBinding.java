/*
 * Holds the wallet screen's views as public final fields, each set once by the constructor. A
 * caller that inflates the layout builds one instance and reaches each view directly. The
 * constructor takes fifteen views and keeps fourteen of them.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the activity_wallet layout.
 */
public final class WalletBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * This is the only plain ImageView; backIcon, nothingFoundIcon and walletIcon are
   * IconicsImageView.
   */
  @NonNull
  public final ImageView amountCurrencySymbol;

  @NonNull
  public final IconicsImageView backIcon;

  @NonNull
  public final IconicsImageView nothingFoundIcon;

  @NonNull
  public final TextView nothingFoundText;

  /**
   * One of five LinearLayout fields, with rootLayout, actionbar, walletInfo and walletItemsRoot,
   * so their arguments can be swapped without a compile error.
   */
  @NonNull
  public final LinearLayout nothingFoundView;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final IconicsImageView walletIcon;

  @NonNull
  public final LinearLayout walletInfo;

  @NonNull
  public final LinearLayout walletItemsRoot;

  /**
   * The only AVLoadingIndicatorView in this binding.
   */
  @NonNull
  public final AVLoadingIndicatorView walletLoading;

  @NonNull
  public final TextView walletText;

  // the views no caller reads are accepted but not stored
  public WalletBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull TextView actionbarTitle, @NonNull ImageView amountCurrencySymbol,
      @NonNull IconicsImageView backIcon, @NonNull IconicsImageView nothingFoundIcon,
      @NonNull TextView nothingFoundText, @NonNull LinearLayout nothingFoundView,
      @NonNull LinearLayout root, @NonNull TextView walletBalance,
      @NonNull IconicsImageView walletIcon, @NonNull LinearLayout walletInfo,
      @NonNull LinearLayout walletItemsRoot, @NonNull AVLoadingIndicatorView walletLoading,
      @NonNull TextView walletText) {
    // rootLayout takes the first argument, and the ninth argument, root, gets no field. No
    // argument is null-checked here despite @NonNull.
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.amountCurrencySymbol = amountCurrencySymbol;
    this.backIcon = backIcon;
    this.nothingFoundIcon = nothingFoundIcon;
    this.nothingFoundText = nothingFoundText;
    this.nothingFoundView = nothingFoundView;
    this.walletBalance = walletBalance;
    this.walletIcon = walletIcon;
    this.walletInfo = walletInfo;
    this.walletItemsRoot = walletItemsRoot;
    this.walletLoading = walletLoading;
    // Each final field needs an assignment in the constructor, so a new field fails to compile
    // until it gets a line here.
    this.walletText = walletText;
  }

}
