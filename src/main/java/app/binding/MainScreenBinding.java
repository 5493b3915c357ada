package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mikepenz.iconics.view.IconicsImageView;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.R;
import views.ViewFinder;

/**
 * Holds direct references to the views of the main screen layout, so callers avoid repeated
 * lookups. The binding does not own the views; they live as long as the hierarchy under rootView.
 */
public final class MainScreenBinding {
  /**
   * This is the top of the hierarchy that the other fields belong to, and it is the view to attach
   * to a window or fragment.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final IconicsImageView actionbarCart;

  @NonNull
  public final TextView actionbarCartBubble;

  @NonNull
  public final IconicsImageView actionbarLike;

  @NonNull
  public final AVLoadingIndicatorView actionbarLikeLoading;

  @NonNull
  public final TextView alreadyBoughtHeader;

  @NonNull
  public final LinearLayout alreadyBoughtRoot;

  @NonNull
  public final LinearLayout amazingDiscountBox;

  @NonNull
  public final IconicsImageView amazingDiscountIcon;

  @NonNull
  public final TextView amazingDiscountText;

  @NonNull
  public final TextView amazingDiscountTime;

  @NonNull
  public final IconicsImageView backIcon;

  @NonNull
  public final CardView buyBtnCard;

  @NonNull
  public final IconicsImageView buyBtnIcon;

  @NonNull
  public final AVLoadingIndicatorView buyBtnLoading;

  @NonNull
  public final TextView buyBtnText;

  @NonNull
  public final TextView cat2Data;

  @NonNull
  public final TextView cat2Title;

  @NonNull
  public final TextView cat3Data;

  @NonNull
  public final TextView cat3Title;

  @NonNull
  public final TextView catData;

  @NonNull
  public final TextView catTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconicsImageView commentsIc;

  @NonNull
  public final IconicsImageView commentsIcon;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final TextView commentsNumber;

  @NonNull
  public final TextView commentsTv;

  @NonNull
  public final TextView commentsTv2;

  @NonNull
  public final ImageView currencySymbol;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout freeShippingBox;

  @NonNull
  public final IconicsImageView freeShippingIcon;

  @NonNull
  public final TextView freeShippingText;

  @NonNull
  public final TextView freeShippingText2;

  @NonNull
  public final IconicsImageView guarantee2Icon;

  @NonNull
  public final TextView guarantee2Text;

  @NonNull
  public final IconicsImageView guarantee3Icon;

  @NonNull
  public final TextView guarantee3Text;

  @NonNull
  public final LinearLayout guaranteeBox;

  @NonNull
  public final IconicsImageView guaranteeIcon;

  @NonNull
  public final TextView guaranteeText;

  @NonNull
  public final SpringDotsIndicator indicator;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LinearLayout mi1;

  @NonNull
  public final IconicsImageView mi1Ic;

  @NonNull
  public final TextView mi1Txt;

  @NonNull
  public final LinearLayout mi2;

  @NonNull
  public final IconicsImageView mi2Ic;

  @NonNull
  public final TextView mi2Txt;

  @NonNull
  public final LinearLayout mi3;

  @NonNull
  public final IconicsImageView mi3Ic;

  @NonNull
  public final TextView mi3Txt;

  @NonNull
  public final LinearLayout mi4;

  @NonNull
  public final IconicsImageView mi4Ic;

  @NonNull
  public final TextView mi4Txt;

  @NonNull
  public final LinearLayout mi5;

  @NonNull
  public final IconicsImageView mi5Ic;

  @NonNull
  public final TextView mi5Txt;

  @NonNull
  public final LinearLayout mi6;

  @NonNull
  public final IconicsImageView mi6Ic;

  @NonNull
  public final TextView mi6Txt;

  @NonNull
  public final IconicsImageView noImageIcon;

  @NonNull
  public final LinearLayout noImageRoot;

  @NonNull
  public final TextView outOfStock;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayoutBackground;

  @NonNull
  public final TextView priceOld;

  @NonNull
  public final TextView productId;

  @NonNull
  public final TextView productType;

  @NonNull
  public final IconicsImageView rateIcon;

  @NonNull
  public final TextView rateNumber;

  @NonNull
  public final View reviewDivider;

  @NonNull
  public final IconicsImageView reviewIc;

  @NonNull
  public final LinearLayout reviewRoot;

  @NonNull
  public final TextView reviewText;

  /**
   * This is a separate field from rootView and may refer to a different coordinator within the
   * same hierarchy.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView specText;

  @NonNull
  public final IconicsImageView specic;

  @NonNull
  public final LinearLayout specsTableRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final IconicsImageView underConstructBackIcon;

  @NonNull
  public final TextView underConstructDescription;

  @NonNull
  public final IconicsImageView underConstructIcon;

  @NonNull
  public final TextView underConstructTitle;

  @NonNull
  public final LinearLayout underConstructView;

  @NonNull
  public final TextView variablesError;

  @NonNull
  public final LinearLayout variablesRoot;

  @NonNull
  public final CardView virtualIntentBtnCard;

  @NonNull
  public final IconicsImageView virtualIntentBtnIcon;

  @NonNull
  public final TextView virtualIntentBtnText;

  public MainScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout actionbar,
      @NonNull IconicsImageView actionbarCart, @NonNull TextView actionbarCartBubble,
      @NonNull IconicsImageView actionbarLike, @NonNull AVLoadingIndicatorView actionbarLikeLoading,
      @NonNull TextView alreadyBoughtHeader, @NonNull LinearLayout alreadyBoughtRoot,
      @NonNull LinearLayout amazingDiscountBox, @NonNull IconicsImageView amazingDiscountIcon,
      @NonNull TextView amazingDiscountText, @NonNull TextView amazingDiscountTime,
      @NonNull IconicsImageView backIcon, @NonNull CardView buyBtnCard,
      @NonNull IconicsImageView buyBtnIcon, @NonNull AVLoadingIndicatorView buyBtnLoading,
      @NonNull TextView buyBtnText, @NonNull TextView cat2Data, @NonNull TextView cat2Title,
      @NonNull TextView cat3Data, @NonNull TextView cat3Title, @NonNull TextView catData,
      @NonNull TextView catTitle, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IconicsImageView commentsIc, @NonNull IconicsImageView commentsIcon,
      @NonNull LinearLayout commentsLayout, @NonNull TextView commentsNumber,
      @NonNull TextView commentsTv, @NonNull TextView commentsTv2, @NonNull ImageView currencySymbol,
      @NonNull TextView description, @NonNull TextView discount, @NonNull View divider2,
      @NonNull View divider3, @NonNull LinearLayout freeShippingBox,
      @NonNull IconicsImageView freeShippingIcon, @NonNull TextView freeShippingText,
      @NonNull TextView freeShippingText2, @NonNull IconicsImageView guarantee2Icon,
      @NonNull TextView guarantee2Text, @NonNull IconicsImageView guarantee3Icon,
      @NonNull TextView guarantee3Text, @NonNull LinearLayout guaranteeBox,
      @NonNull IconicsImageView guaranteeIcon, @NonNull TextView guaranteeText,
      @NonNull SpringDotsIndicator indicator,
      @NonNull AVLoadingIndicatorView loading, @NonNull LinearLayout loadingView,
      @NonNull LinearLayout mi1, @NonNull IconicsImageView mi1Ic,
      @NonNull TextView mi1Txt, @NonNull LinearLayout mi2,
      @NonNull IconicsImageView mi2Ic, @NonNull TextView mi2Txt,
      @NonNull LinearLayout mi3, @NonNull IconicsImageView mi3Ic,
      @NonNull TextView mi3Txt, @NonNull LinearLayout mi4,
      @NonNull IconicsImageView mi4Ic, @NonNull TextView mi4Txt,
      @NonNull LinearLayout mi5, @NonNull IconicsImageView mi5Ic,
      @NonNull TextView mi5Txt, @NonNull LinearLayout mi6,
      @NonNull IconicsImageView mi6Ic, @NonNull TextView mi6Txt,
      @NonNull IconicsImageView noImageIcon, @NonNull LinearLayout noImageRoot,
      @NonNull TextView outOfStock, @NonNull ViewPager2 pager, @NonNull TextView price,
      @NonNull LinearLayout priceLayoutBackground, @NonNull TextView priceOld,
      @NonNull TextView productId, @NonNull TextView productType,
      @NonNull IconicsImageView rateIcon, @NonNull TextView rateNumber,
      @NonNull View reviewDivider, @NonNull IconicsImageView reviewIc,
      @NonNull LinearLayout reviewRoot, @NonNull TextView reviewText,
      @NonNull CoordinatorLayout rootLayout, @NonNull TextView specText,
      @NonNull IconicsImageView specic, @NonNull LinearLayout specsTableRoot,
      @NonNull TextView title, @NonNull IconicsImageView underConstructBackIcon,
      @NonNull TextView underConstructDescription, @NonNull IconicsImageView underConstructIcon,
      @NonNull TextView underConstructTitle, @NonNull LinearLayout underConstructView,
      @NonNull TextView variablesError, @NonNull LinearLayout variablesRoot,
      @NonNull CardView virtualIntentBtnCard, @NonNull IconicsImageView virtualIntentBtnIcon,
      @NonNull TextView virtualIntentBtnText) {
    // Every field is final and is assigned only here, so a binding never points at another view
    // later.
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.actionbarCart = actionbarCart;
    this.actionbarCartBubble = actionbarCartBubble;
    this.actionbarLike = actionbarLike;
    this.actionbarLikeLoading = actionbarLikeLoading;
    this.alreadyBoughtHeader = alreadyBoughtHeader;
    this.alreadyBoughtRoot = alreadyBoughtRoot;
    this.amazingDiscountBox = amazingDiscountBox;
    this.amazingDiscountIcon = amazingDiscountIcon;
    this.amazingDiscountText = amazingDiscountText;
    this.amazingDiscountTime = amazingDiscountTime;
    this.backIcon = backIcon;
    this.buyBtnCard = buyBtnCard;
    this.buyBtnIcon = buyBtnIcon;
    this.buyBtnLoading = buyBtnLoading;
    this.buyBtnText = buyBtnText;
    this.cat2Data = cat2Data;
    this.cat2Title = cat2Title;
    this.cat3Data = cat3Data;
    this.cat3Title = cat3Title;
    this.catData = catData;
    this.catTitle = catTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.commentsIc = commentsIc;
    this.commentsIcon = commentsIcon;
    this.commentsLayout = commentsLayout;
    this.commentsNumber = commentsNumber;
    this.commentsTv = commentsTv;
    this.commentsTv2 = commentsTv2;
    this.currencySymbol = currencySymbol;
    this.description = description;
    this.discount = discount;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.freeShippingBox = freeShippingBox;
    this.freeShippingIcon = freeShippingIcon;
    this.freeShippingText = freeShippingText;
    this.freeShippingText2 = freeShippingText2;
    this.guarantee2Icon = guarantee2Icon;
    this.guarantee2Text = guarantee2Text;
    this.guarantee3Icon = guarantee3Icon;
    this.guarantee3Text = guarantee3Text;
    this.guaranteeBox = guaranteeBox;
    this.guaranteeIcon = guaranteeIcon;
    this.guaranteeText = guaranteeText;
    this.indicator = indicator;
    this.loading = loading;
    this.loadingView = loadingView;
    this.mi1 = mi1;
    this.mi1Ic = mi1Ic;
    this.mi1Txt = mi1Txt;
    this.mi2 = mi2;
    this.mi2Ic = mi2Ic;
    this.mi2Txt = mi2Txt;
    this.mi3 = mi3;
    this.mi3Ic = mi3Ic;
    this.mi3Txt = mi3Txt;
    this.mi4 = mi4;
    this.mi4Ic = mi4Ic;
    this.mi4Txt = mi4Txt;
    this.mi5 = mi5;
    this.mi5Ic = mi5Ic;
    this.mi5Txt = mi5Txt;
    this.mi6 = mi6;
    this.mi6Ic = mi6Ic;
    this.mi6Txt = mi6Txt;
    this.noImageIcon = noImageIcon;
    this.noImageRoot = noImageRoot;
    this.outOfStock = outOfStock;
    this.pager = pager;
    this.price = price;
    this.priceLayoutBackground = priceLayoutBackground;
    this.priceOld = priceOld;
    this.productId = productId;
    this.productType = productType;
    this.rateIcon = rateIcon;
    this.rateNumber = rateNumber;
    this.reviewDivider = reviewDivider;
    this.reviewIc = reviewIc;
    this.reviewRoot = reviewRoot;
    this.reviewText = reviewText;
    this.rootLayout = rootLayout;
    this.specText = specText;
    this.specic = specic;
    this.specsTableRoot = specsTableRoot;
    this.title = title;
    this.underConstructBackIcon = underConstructBackIcon;
    this.underConstructDescription = underConstructDescription;
    this.underConstructIcon = underConstructIcon;
    this.underConstructTitle = underConstructTitle;
    this.underConstructView = underConstructView;
    this.variablesError = variablesError;
    this.variablesRoot = variablesRoot;
    this.virtualIntentBtnCard = virtualIntentBtnCard;
    this.virtualIntentBtnIcon = virtualIntentBtnIcon;
    this.virtualIntentBtnText = virtualIntentBtnText;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.main_screen, null, false);
    int id;
    // Each lookup sets id first, so when a check breaks out, id names the view that was missing.
    missingId: {
      id = R.id.actionbar;
      LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (actionbar == null) {
        break missingId;
      }
      id = R.id.actionbar_cart;
      IconicsImageView actionbarCart = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (actionbarCart == null) {
        break missingId;
      }
      id = R.id.actionbar_cart_bubble;
      TextView actionbarCartBubble = (TextView) ViewFinder.findChildViewById(id, root);
      if (actionbarCartBubble == null) {
        break missingId;
      }
      id = R.id.actionbar_like;
      IconicsImageView actionbarLike = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (actionbarLike == null) {
        break missingId;
      }
      id = R.id.actionbar_like_loading;
      AVLoadingIndicatorView actionbarLikeLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, root);
      if (actionbarLikeLoading == null) {
        break missingId;
      }
      id = R.id.already_bought_header;
      TextView alreadyBoughtHeader = (TextView) ViewFinder.findChildViewById(id, root);
      if (alreadyBoughtHeader == null) {
        break missingId;
      }
      id = R.id.already_bought_root;
      LinearLayout alreadyBoughtRoot = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (alreadyBoughtRoot == null) {
        break missingId;
      }
      id = R.id.amazing_discount_box;
      LinearLayout amazingDiscountBox = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (amazingDiscountBox == null) {
        break missingId;
      }
      id = R.id.amazing_discount_icon;
      IconicsImageView amazingDiscountIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (amazingDiscountIcon == null) {
        break missingId;
      }
      id = R.id.amazing_discount_text;
      TextView amazingDiscountText = (TextView) ViewFinder.findChildViewById(id, root);
      if (amazingDiscountText == null) {
        break missingId;
      }
      id = R.id.amazing_discount_time;
      TextView amazingDiscountTime = (TextView) ViewFinder.findChildViewById(id, root);
      if (amazingDiscountTime == null) {
        break missingId;
      }
      id = R.id.back_icon;
      IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (backIcon == null) {
        break missingId;
      }
      id = R.id.buy_btn_card;
      CardView buyBtnCard = (CardView) ViewFinder.findChildViewById(id, root);
      if (buyBtnCard == null) {
        break missingId;
      }
      id = R.id.buy_btn_icon;
      IconicsImageView buyBtnIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (buyBtnIcon == null) {
        break missingId;
      }
      id = R.id.buy_btn_loading;
      AVLoadingIndicatorView buyBtnLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, root);
      if (buyBtnLoading == null) {
        break missingId;
      }
      id = R.id.buy_btn_text;
      TextView buyBtnText = (TextView) ViewFinder.findChildViewById(id, root);
      if (buyBtnText == null) {
        break missingId;
      }
      id = R.id.cat2_data;
      TextView cat2Data = (TextView) ViewFinder.findChildViewById(id, root);
      if (cat2Data == null) {
        break missingId;
      }
      id = R.id.cat2_title;
      TextView cat2Title = (TextView) ViewFinder.findChildViewById(id, root);
      if (cat2Title == null) {
        break missingId;
      }
      id = R.id.cat3_data;
      TextView cat3Data = (TextView) ViewFinder.findChildViewById(id, root);
      if (cat3Data == null) {
        break missingId;
      }
      id = R.id.cat3_title;
      TextView cat3Title = (TextView) ViewFinder.findChildViewById(id, root);
      if (cat3Title == null) {
        break missingId;
      }
      id = R.id.cat_data;
      TextView catData = (TextView) ViewFinder.findChildViewById(id, root);
      if (catData == null) {
        break missingId;
      }
      id = R.id.cat_title;
      TextView catTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (catTitle == null) {
        break missingId;
      }
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewFinder.findChildViewById(id, root);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.comments_ic;
      IconicsImageView commentsIc = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (commentsIc == null) {
        break missingId;
      }
      id = R.id.comments_icon;
      IconicsImageView commentsIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (commentsIcon == null) {
        break missingId;
      }
      id = R.id.comments_layout;
      LinearLayout commentsLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (commentsLayout == null) {
        break missingId;
      }
      id = R.id.comments_number;
      TextView commentsNumber = (TextView) ViewFinder.findChildViewById(id, root);
      if (commentsNumber == null) {
        break missingId;
      }
      id = R.id.comments_tv;
      TextView commentsTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (commentsTv == null) {
        break missingId;
      }
      id = R.id.comments_tv2;
      TextView commentsTv2 = (TextView) ViewFinder.findChildViewById(id, root);
      if (commentsTv2 == null) {
        break missingId;
      }
      id = R.id.currency_symbol;
      ImageView currencySymbol = (ImageView) ViewFinder.findChildViewById(id, root);
      if (currencySymbol == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = (TextView) ViewFinder.findChildViewById(id, root);
      if (description == null) {
        break missingId;
      }
      id = R.id.discount;
      TextView discount = (TextView) ViewFinder.findChildViewById(id, root);
      if (discount == null) {
        break missingId;
      }
      id = R.id.divider2;
      View divider2 = (View) ViewFinder.findChildViewById(id, root);
      if (divider2 == null) {
        break missingId;
      }
      id = R.id.divider3;
      View divider3 = (View) ViewFinder.findChildViewById(id, root);
      if (divider3 == null) {
        break missingId;
      }
      id = R.id.free_shipping_box;
      LinearLayout freeShippingBox = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (freeShippingBox == null) {
        break missingId;
      }
      id = R.id.free_shipping_icon;
      IconicsImageView freeShippingIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (freeShippingIcon == null) {
        break missingId;
      }
      id = R.id.free_shipping_text;
      TextView freeShippingText = (TextView) ViewFinder.findChildViewById(id, root);
      if (freeShippingText == null) {
        break missingId;
      }
      id = R.id.free_shipping_text2;
      TextView freeShippingText2 = (TextView) ViewFinder.findChildViewById(id, root);
      if (freeShippingText2 == null) {
        break missingId;
      }
      id = R.id.guarantee2_icon;
      IconicsImageView guarantee2Icon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (guarantee2Icon == null) {
        break missingId;
      }
      id = R.id.guarantee2_text;
      TextView guarantee2Text = (TextView) ViewFinder.findChildViewById(id, root);
      if (guarantee2Text == null) {
        break missingId;
      }
      id = R.id.guarantee3_icon;
      IconicsImageView guarantee3Icon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (guarantee3Icon == null) {
        break missingId;
      }
      id = R.id.guarantee3_text;
      TextView guarantee3Text = (TextView) ViewFinder.findChildViewById(id, root);
      if (guarantee3Text == null) {
        break missingId;
      }
      id = R.id.guarantee_box;
      LinearLayout guaranteeBox = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (guaranteeBox == null) {
        break missingId;
      }
      id = R.id.guarantee_icon;
      IconicsImageView guaranteeIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (guaranteeIcon == null) {
        break missingId;
      }
      id = R.id.guarantee_text;
      TextView guaranteeText = (TextView) ViewFinder.findChildViewById(id, root);
      if (guaranteeText == null) {
        break missingId;
      }
      id = R.id.indicator;
      SpringDotsIndicator indicator = (SpringDotsIndicator) ViewFinder.findChildViewById(id, root);
      if (indicator == null) {
        break missingId;
      }
      id = R.id.loading;
      AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, root);
      if (loading == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.mi1;
      LinearLayout mi1 = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (mi1 == null) {
        break missingId;
      }
      id = R.id.mi1_ic;
      IconicsImageView mi1Ic = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (mi1Ic == null) {
        break missingId;
      }
      id = R.id.mi1_txt;
      TextView mi1Txt = (TextView) ViewFinder.findChildViewById(id, root);
      if (mi1Txt == null) {
        break missingId;
      }
      id = R.id.mi2;
      LinearLayout mi2 = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (mi2 == null) {
        break missingId;
      }
      id = R.id.mi2_ic;
      IconicsImageView mi2Ic = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (mi2Ic == null) {
        break missingId;
      }
      id = R.id.mi2_txt;
      TextView mi2Txt = (TextView) ViewFinder.findChildViewById(id, root);
      if (mi2Txt == null) {
        break missingId;
      }
      id = R.id.mi3;
      LinearLayout mi3 = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (mi3 == null) {
        break missingId;
      }
      id = R.id.mi3_ic;
      IconicsImageView mi3Ic = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (mi3Ic == null) {
        break missingId;
      }
      id = R.id.mi3_txt;
      TextView mi3Txt = (TextView) ViewFinder.findChildViewById(id, root);
      if (mi3Txt == null) {
        break missingId;
      }
      id = R.id.mi4;
      LinearLayout mi4 = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (mi4 == null) {
        break missingId;
      }
      id = R.id.mi4_ic;
      IconicsImageView mi4Ic = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (mi4Ic == null) {
        break missingId;
      }
      id = R.id.mi4_txt;
      TextView mi4Txt = (TextView) ViewFinder.findChildViewById(id, root);
      if (mi4Txt == null) {
        break missingId;
      }
      id = R.id.mi5;
      LinearLayout mi5 = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (mi5 == null) {
        break missingId;
      }
      id = R.id.mi5_ic;
      IconicsImageView mi5Ic = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (mi5Ic == null) {
        break missingId;
      }
      id = R.id.mi5_txt;
      TextView mi5Txt = (TextView) ViewFinder.findChildViewById(id, root);
      if (mi5Txt == null) {
        break missingId;
      }
      id = R.id.mi6;
      LinearLayout mi6 = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (mi6 == null) {
        break missingId;
      }
      id = R.id.mi6_ic;
      IconicsImageView mi6Ic = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (mi6Ic == null) {
        break missingId;
      }
      id = R.id.mi6_txt;
      TextView mi6Txt = (TextView) ViewFinder.findChildViewById(id, root);
      if (mi6Txt == null) {
        break missingId;
      }
      id = R.id.no_image_icon;
      IconicsImageView noImageIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (noImageIcon == null) {
        break missingId;
      }
      id = R.id.no_image_root;
      LinearLayout noImageRoot = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (noImageRoot == null) {
        break missingId;
      }
      id = R.id.out_of_stock;
      TextView outOfStock = (TextView) ViewFinder.findChildViewById(id, root);
      if (outOfStock == null) {
        break missingId;
      }
      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(id, root);
      if (pager == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = (TextView) ViewFinder.findChildViewById(id, root);
      if (price == null) {
        break missingId;
      }
      id = R.id.price_layout_background;
      LinearLayout priceLayoutBackground = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (priceLayoutBackground == null) {
        break missingId;
      }
      id = R.id.price_old;
      TextView priceOld = (TextView) ViewFinder.findChildViewById(id, root);
      if (priceOld == null) {
        break missingId;
      }
      id = R.id.product_id;
      TextView productId = (TextView) ViewFinder.findChildViewById(id, root);
      if (productId == null) {
        break missingId;
      }
      id = R.id.product_type;
      TextView productType = (TextView) ViewFinder.findChildViewById(id, root);
      if (productType == null) {
        break missingId;
      }
      id = R.id.rate_icon;
      IconicsImageView rateIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (rateIcon == null) {
        break missingId;
      }
      id = R.id.rate_number;
      TextView rateNumber = (TextView) ViewFinder.findChildViewById(id, root);
      if (rateNumber == null) {
        break missingId;
      }
      id = R.id.review_divider;
      View reviewDivider = (View) ViewFinder.findChildViewById(id, root);
      if (reviewDivider == null) {
        break missingId;
      }
      id = R.id.review_ic;
      IconicsImageView reviewIc = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (reviewIc == null) {
        break missingId;
      }
      id = R.id.review_root;
      LinearLayout reviewRoot = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (reviewRoot == null) {
        break missingId;
      }
      id = R.id.review_text;
      TextView reviewText = (TextView) ViewFinder.findChildViewById(id, root);
      if (reviewText == null) {
        break missingId;
      }
      // The root carries this id itself, so it is taken without a lookup.
      CoordinatorLayout rootLayout = (CoordinatorLayout) root;
      id = R.id.spec_text;
      TextView specText = (TextView) ViewFinder.findChildViewById(id, root);
      if (specText == null) {
        break missingId;
      }
      id = R.id.specic;
      IconicsImageView specic = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (specic == null) {
        break missingId;
      }
      id = R.id.specs_table_root;
      LinearLayout specsTableRoot = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (specsTableRoot == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(id, root);
      if (title == null) {
        break missingId;
      }
      id = R.id.under_construct_back_icon;
      IconicsImageView underConstructBackIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (underConstructBackIcon == null) {
        break missingId;
      }
      id = R.id.under_construct_description;
      TextView underConstructDescription = (TextView) ViewFinder.findChildViewById(id, root);
      if (underConstructDescription == null) {
        break missingId;
      }
      id = R.id.under_construct_icon;
      IconicsImageView underConstructIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (underConstructIcon == null) {
        break missingId;
      }
      id = R.id.under_construct_title;
      TextView underConstructTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (underConstructTitle == null) {
        break missingId;
      }
      id = R.id.under_construct_view;
      LinearLayout underConstructView = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (underConstructView == null) {
        break missingId;
      }
      id = R.id.variables_error;
      TextView variablesError = (TextView) ViewFinder.findChildViewById(id, root);
      if (variablesError == null) {
        break missingId;
      }
      id = R.id.variables_root;
      LinearLayout variablesRoot = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (variablesRoot == null) {
        break missingId;
      }
      id = R.id.virtual_intent_btn_card;
      CardView virtualIntentBtnCard = (CardView) ViewFinder.findChildViewById(id, root);
      if (virtualIntentBtnCard == null) {
        break missingId;
      }
      id = R.id.virtual_intent_btn_icon;
      IconicsImageView virtualIntentBtnIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (virtualIntentBtnIcon == null) {
        break missingId;
      }
      id = R.id.virtual_intent_btn_text;
      TextView virtualIntentBtnText = (TextView) ViewFinder.findChildViewById(id, root);
      if (virtualIntentBtnText == null) {
        break missingId;
      }
      return new MainScreenBinding((CoordinatorLayout) root, actionbar, actionbarCart,
          actionbarCartBubble, actionbarLike, actionbarLikeLoading, alreadyBoughtHeader,
          alreadyBoughtRoot, amazingDiscountBox, amazingDiscountIcon, amazingDiscountText,
          amazingDiscountTime, backIcon, buyBtnCard, buyBtnIcon, buyBtnLoading, buyBtnText,
          cat2Data, cat2Title, cat3Data, cat3Title, catData, catTitle, collapsingToolbar,
          commentsIc, commentsIcon, commentsLayout, commentsNumber, commentsTv, commentsTv2,
          currencySymbol, description, discount, divider2, divider3, freeShippingBox,
          freeShippingIcon, freeShippingText, freeShippingText2, guarantee2Icon, guarantee2Text,
          guarantee3Icon, guarantee3Text, guaranteeBox, guaranteeIcon, guaranteeText, indicator,
          loading, loadingView, mi1, mi1Ic, mi1Txt, mi2, mi2Ic, mi2Txt, mi3, mi3Ic, mi3Txt, mi4,
          mi4Ic, mi4Txt, mi5, mi5Ic, mi5Txt, mi6, mi6Ic, mi6Txt, noImageIcon, noImageRoot,
          outOfStock, pager, price, priceLayoutBackground, priceOld, productId, productType,
          rateIcon, rateNumber, reviewDivider, reviewIc, reviewRoot, reviewText, rootLayout,
          specText, specic, specsTableRoot, title, underConstructBackIcon,
          underConstructDescription, underConstructIcon, underConstructTitle, underConstructView,
          variablesError, variablesRoot, virtualIntentBtnCard, virtualIntentBtnIcon,
          virtualIntentBtnText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
