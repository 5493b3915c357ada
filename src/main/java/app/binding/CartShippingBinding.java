/*
 * Keeps thirty-two views in final fields that the constructor sets once, although the constructor
 * takes thirty-three views because one LinearLayout parameter is left unassigned. Eighteen fields
 * are TextViews, twelve of them in name pairs ending in Data and Title, so correctness depends on
 * arguments arriving in exactly the parameter order. The class itself does no lookup, formatting
 * or validation.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the fragment_cart_shipping layout.
 */
public final class CartShippingBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout addressBox;

  /**
   * addressChangesBtn and gotoNextCard are the two CardView fields, the third and tenth
   * parameters, so type checking cannot catch them being swapped.
   */
  @NonNull
  public final CardView addressChangesBtn;

  @NonNull
  public final TextView addressChangesBtnText;

  /**
   * Each Data/Title pair (address, city, phone, postalCode, province, receiver) is passed Data
   * first, then Title; reversing a pair compiles and makes each field refer to the other's view.
   */
  @NonNull
  public final TextView addressData;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView cityData;

  @NonNull
  public final TextView cityTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CardView gotoNextCard;

  @NonNull
  public final TextView gotoNextText;

  @NonNull
  public final LinearLayout infoAddressBox;

  @NonNull
  public final IconicsImageView infoAddressIcon;

  /**
   * infoAddressLoading is the only AVLoadingIndicatorView field in this holder.
   */
  @NonNull
  public final AVLoadingIndicatorView infoAddressLoading;

  @NonNull
  public final TextView infoAddressText;

  @NonNull
  public final LinearLayout infoShippingMethod;

  @NonNull
  public final IconicsImageView infoShippingMethodIcon;

  @NonNull
  public final TextView infoShippingMethodText;

  @NonNull
  public final TextView phoneData;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView postalCodeData;

  @NonNull
  public final TextView postalCodeTitle;

  @NonNull
  public final TextView provinceData;

  @NonNull
  public final TextView provinceTitle;

  @NonNull
  public final TextView receiverData;

  @NonNull
  public final TextView receiverTitle;

  @NonNull
  public final TextView shippingHeader;

  @NonNull
  public final IconicsImageView shippingHeaderIcon;

  /**
   * shippingMethod is a TextView while infoShippingMethod is a LinearLayout; the names alone do
   * not show that they hold different kinds of view.
   */
  @NonNull
  public final TextView shippingMethod;

  @NonNull
  public final IconicsImageView shippingMethodIcon;

  @NonNull
  public final LinearLayout shippingMethodsRoot;

  @NonNull
  public final LinearLayout totalLayoutBackground;

  // the views no caller reads are accepted but not stored
  public CartShippingBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout addressBox,
      @NonNull CardView addressChangesBtn, @NonNull TextView addressChangesBtnText,
      @NonNull TextView addressData, @NonNull TextView addressTitle, @NonNull TextView cityData,
      @NonNull TextView cityTitle, @NonNull View divider, @NonNull CardView gotoNextCard,
      @NonNull TextView gotoNextText, @NonNull LinearLayout infoAddressBox,
      @NonNull IconicsImageView infoAddressIcon, @NonNull AVLoadingIndicatorView infoAddressLoading,
      @NonNull TextView infoAddressText, @NonNull LinearLayout infoShippingMethod,
      @NonNull IconicsImageView infoShippingMethodIcon, @NonNull TextView infoShippingMethodText,
      @NonNull TextView phoneData, @NonNull TextView phoneTitle, @NonNull TextView postalCodeData,
      @NonNull TextView postalCodeTitle, @NonNull TextView provinceData,
      @NonNull TextView provinceTitle, @NonNull TextView receiverData,
      @NonNull TextView receiverTitle, @NonNull LinearLayout root, @NonNull TextView shippingHeader,
      @NonNull IconicsImageView shippingHeaderIcon, @NonNull TextView shippingMethod,
      @NonNull IconicsImageView shippingMethodIcon, @NonNull LinearLayout shippingMethodsRoot,
      @NonNull LinearLayout totalLayoutBackground) {
    // The parameter named root is the twenty-seventh, between receiverTitle and shippingHeader,
    // and has no assignment below, so the field list skips from receiverTitle straight to
    // shippingHeader.
    this.rootLayout = rootLayout;
    this.addressBox = addressBox;
    this.addressChangesBtn = addressChangesBtn;
    this.addressChangesBtnText = addressChangesBtnText;
    this.addressData = addressData;
    this.addressTitle = addressTitle;
    this.cityData = cityData;
    this.cityTitle = cityTitle;
    this.divider = divider;
    this.gotoNextCard = gotoNextCard;
    this.gotoNextText = gotoNextText;
    this.infoAddressBox = infoAddressBox;
    this.infoAddressIcon = infoAddressIcon;
    this.infoAddressLoading = infoAddressLoading;
    this.infoAddressText = infoAddressText;
    this.infoShippingMethod = infoShippingMethod;
    this.infoShippingMethodIcon = infoShippingMethodIcon;
    this.infoShippingMethodText = infoShippingMethodText;
    this.phoneData = phoneData;
    this.phoneTitle = phoneTitle;
    this.postalCodeData = postalCodeData;
    this.postalCodeTitle = postalCodeTitle;
    this.provinceData = provinceData;
    this.provinceTitle = provinceTitle;
    this.receiverData = receiverData;
    this.receiverTitle = receiverTitle;
    this.shippingHeader = shippingHeader;
    this.shippingHeaderIcon = shippingHeaderIcon;
    this.shippingMethod = shippingMethod;
    this.shippingMethodIcon = shippingMethodIcon;
    // shippingMethodsRoot and totalLayoutBackground are the last two parameters and both are
    // LinearLayouts, so their order is also enforced by position alone.
    this.shippingMethodsRoot = shippingMethodsRoot;
    this.totalLayoutBackground = totalLayoutBackground;
  }

}
