/*
 * Holds twenty-five views of the order form screen as public final fields that the constructor
 * fills once. There is no inflate or lookup code, so the caller must find each view and pass it in
 * the exact parameter order. Many arguments share the types LinearLayout, TextView and
 * IconicsImageView, so a swapped pair compiles and binds the wrong view without any error.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the activity_form_order layout.
 */
public final class FormOrderViews {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final IconicsImageView backIcon;

  @NonNull
  public final LinearLayout bottomLayoutBackground;

  @NonNull
  public final TextView dateData;

  /**
   * An ImageView rather than an IconicsImageView, so only standard ImageView methods apply to it
   * without a cast.
   */
  @NonNull
  public final ImageView finalAmountCurrencySymbol;

  @NonNull
  public final TextView finalAmountData;

  @NonNull
  public final TextView finalAmountTitle;

  @NonNull
  public final TextView formOrderRealTitle;

  /**
   * gotoNextCard, gotoNextIcon, gotoNextLoading and gotoNextText are independent views. Switching
   * between icon, text and spinner is left to callers.
   */
  @NonNull
  public final CardView gotoNextCard;

  @NonNull
  public final IconicsImageView gotoNextIcon;

  /**
   * gotoNextLoading and loading are two distinct AVLoadingIndicatorView fields, and a caller must
   * pick the right one.
   */
  @NonNull
  public final AVLoadingIndicatorView gotoNextLoading;

  @NonNull
  public final TextView gotoNextText;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final IconicsImageView nothingFoundIcon;

  @NonNull
  public final TextView nothingFoundText;

  @NonNull
  public final LinearLayout nothingFoundView;

  @NonNull
  public final LinearLayout orderNotesRoot;

  @NonNull
  public final TextView orderNotesTitle;

  @NonNull
  public final TextView orderNotesTitleDesc;

  @NonNull
  public final LinearLayout orderRoot;

  /**
   * container and rootLayout are both LinearLayouts. rootLayout is the first constructor argument
   * and container the twenty-third, so their order matters when building this holder.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView statusData;

  @NonNull
  public final TextView statusTitle;

  public FormOrderViews(@NonNull LinearLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull TextView actionbarTitle, @NonNull IconicsImageView backIcon,
      @NonNull LinearLayout bottomLayoutBackground, @NonNull TextView dateData,
      @NonNull ImageView finalAmountCurrencySymbol, @NonNull TextView finalAmountData,
      @NonNull TextView finalAmountTitle, @NonNull TextView formOrderRealTitle,
      @NonNull CardView gotoNextCard, @NonNull IconicsImageView gotoNextIcon,
      @NonNull AVLoadingIndicatorView gotoNextLoading, @NonNull TextView gotoNextText,
      @NonNull AVLoadingIndicatorView loading, @NonNull IconicsImageView nothingFoundIcon,
      @NonNull TextView nothingFoundText, @NonNull LinearLayout nothingFoundView,
      @NonNull LinearLayout orderNotesRoot, @NonNull TextView orderNotesTitle,
      @NonNull TextView orderNotesTitleDesc, @NonNull LinearLayout orderRoot,
      @NonNull LinearLayout container, @NonNull TextView statusData,
      @NonNull TextView statusTitle) {
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.bottomLayoutBackground = bottomLayoutBackground;
    this.dateData = dateData;
    this.finalAmountCurrencySymbol = finalAmountCurrencySymbol;
    this.finalAmountData = finalAmountData;
    this.finalAmountTitle = finalAmountTitle;
    this.formOrderRealTitle = formOrderRealTitle;
    this.gotoNextCard = gotoNextCard;
    this.gotoNextIcon = gotoNextIcon;
    this.gotoNextLoading = gotoNextLoading;
    this.gotoNextText = gotoNextText;
    this.loading = loading;
    this.nothingFoundIcon = nothingFoundIcon;
    this.nothingFoundText = nothingFoundText;
    this.nothingFoundView = nothingFoundView;
    this.orderNotesRoot = orderNotesRoot;
    this.orderNotesTitle = orderNotesTitle;
    this.orderNotesTitleDesc = orderNotesTitleDesc;
    this.orderRoot = orderRoot;
    this.container = container;
    this.statusData = statusData;
    this.statusTitle = statusTitle;
  }

}
