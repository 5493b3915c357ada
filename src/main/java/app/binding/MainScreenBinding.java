/*
 * Gives a screen field access to the views of the main_screen layout, built the same way as the
 * detail screen binding. inflate creates R.layout.main_screen with no parent and looks up each
 * required id in order through ViewFinder. It throws a NullPointerException naming the first id
 * that comes back null. The constructor stores each found view in a positional field and, except
 * for collapsingToolbar, again under a named alias. Unlike the detail binding, inflate passes no
 * null, so every field of an inflated binding holds a view. getRoot returns the CoordinatorLayout
 * root, which also fills coordinatorLayout and rootLayout.
 */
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

public final class MainScreenBinding {
  /**
   * Inflated root returned by getRoot; inflate passes this same object as coordinatorLayout, so
   * for an inflated binding it also equals rootLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Same view as actionbar; inflate finds it under the actionbar id.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same view as actionbarCart; inflate finds it under actionbar_cart.
   */
  @NonNull
  public final IconicsImageView iconicsImageView;

  /**
   * Same view as actionbarCartBubble; inflate finds it under actionbar_cart_bubble.
   */
  @NonNull
  public final TextView textView;

  /**
   * Same view as actionbarLike; inflate finds it under actionbar_like.
   */
  @NonNull
  public final IconicsImageView iconicsImageView2;

  /**
   * Same view as actionbarLikeLoading; inflate finds it under actionbar_like_loading.
   */
  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicator;

  /**
   * Same view as alreadyBoughtHeader; inflate finds it under already_bought_header.
   */
  @NonNull
  public final TextView textView2;

  /**
   * Same view as alreadyBoughtRoot; inflate finds it under already_bought_root.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Same view as amazingDiscountBox; inflate finds it under amazing_discount_box.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Same view as amazingDiscountIcon; inflate finds it under amazing_discount_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView3;

  /**
   * Same view as amazingDiscountText; inflate finds it under amazing_discount_text.
   */
  @NonNull
  public final TextView textView3;

  /**
   * Same view as amazingDiscountTime; inflate finds it under amazing_discount_time.
   */
  @NonNull
  public final TextView textView4;

  /**
   * Same view as backIcon; inflate finds it under back_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView4;

  /**
   * Same view as buyBtnCard; inflate finds it under buy_btn_card.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Same view as buyBtnIcon; inflate finds it under buy_btn_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView5;

  /**
   * Same view as buyBtnLoading; inflate finds it under buy_btn_loading.
   */
  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicator2;

  /**
   * Same view as buyBtnText; inflate finds it under buy_btn_text.
   */
  @NonNull
  public final TextView textView5;

  /**
   * Same view as cat2Data; inflate finds it under cat2_data.
   */
  @NonNull
  public final TextView textView6;

  /**
   * Same view as cat2Title; inflate finds it under cat2_title.
   */
  @NonNull
  public final TextView textView7;

  /**
   * Same view as cat3Data; inflate finds it under cat3_data.
   */
  @NonNull
  public final TextView textView8;

  /**
   * Same view as cat3Title; inflate finds it under cat3_title.
   */
  @NonNull
  public final TextView textView9;

  /**
   * Same view as catData; inflate finds it under cat_data.
   */
  @NonNull
  public final TextView textView10;

  /**
   * Same view as catTitle; inflate finds it under cat_title, the last of a run of six TextView
   * slots whose order alone keeps them apart.
   */
  @NonNull
  public final TextView textView11;

  /**
   * Has no named alias, so the view found under collapsing_toolbar is reachable only through this
   * field.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Same view as commentsIc; inflate finds it under comments_ic.
   */
  @NonNull
  public final IconicsImageView iconicsImageView6;

  /**
   * Same view as commentsIcon; inflate finds it under comments_icon, a different id from
   * comments_ic.
   */
  @NonNull
  public final IconicsImageView iconicsImageView7;

  /**
   * Same view as commentsLayout; inflate finds it under comments_layout.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Same view as commentsNumber; inflate finds it under comments_number.
   */
  @NonNull
  public final TextView textView12;

  /**
   * Same view as commentsTv; inflate finds it under comments_tv.
   */
  @NonNull
  public final TextView textView13;

  /**
   * Same view as commentsTv2; inflate finds it under comments_tv2.
   */
  @NonNull
  public final TextView textView14;

  /**
   * Same view as currencySymbol; inflate finds it under currency_symbol.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Same view as description; inflate finds it under the description id.
   */
  @NonNull
  public final TextView textView15;

  /**
   * Same view as discount; inflate finds it under the discount id.
   */
  @NonNull
  public final TextView textView16;

  /**
   * Same view as divider2; inflate finds it under the divider2 id.
   */
  @NonNull
  public final View view;

  /**
   * Same view as divider3; inflate finds it under the divider3 id.
   */
  @NonNull
  public final View view2;

  /**
   * Same view as freeShippingBox; inflate finds it under free_shipping_box.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Same view as freeShippingIcon; inflate finds it under free_shipping_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView8;

  /**
   * Same view as freeShippingText; inflate finds it under free_shipping_text.
   */
  @NonNull
  public final TextView textView17;

  /**
   * Same view as freeShippingText2; inflate finds it under free_shipping_text2.
   */
  @NonNull
  public final TextView textView18;

  /**
   * Same view as guarantee2Icon; inflate finds it under guarantee2_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView9;

  /**
   * Same view as guarantee2Text; inflate finds it under guarantee2_text.
   */
  @NonNull
  public final TextView textView19;

  /**
   * Same view as guarantee3Icon; inflate finds it under guarantee3_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView10;

  /**
   * Same view as guarantee3Text; inflate finds it under guarantee3_text.
   */
  @NonNull
  public final TextView textView20;

  /**
   * Same view as guaranteeBox; inflate finds it under guarantee_box.
   */
  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Same view as guaranteeIcon; inflate finds it under guarantee_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView11;

  /**
   * Same view as guaranteeText; inflate finds it under guarantee_text.
   */
  @NonNull
  public final TextView textView21;

  /**
   * Same view as indicator; inflate finds it under the indicator id.
   */
  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  /**
   * Same view as loading; inflate finds it under the loading id.
   */
  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicator3;

  /**
   * Same view as loadingView; inflate finds it under loading_view.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Starts six repeating triples, mi1 through mi6, each a LinearLayout, an icon and a text. This
   * one is mi1, found under the mi1 id.
   */
  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Same view as mi1Ic; inflate finds it under mi1_ic.
   */
  @NonNull
  public final IconicsImageView iconicsImageView12;

  /**
   * Same view as mi1Txt; inflate finds it under mi1_txt.
   */
  @NonNull
  public final TextView textView22;

  /**
   * Same view as mi2; inflate finds it under the mi2 id.
   */
  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * Same view as mi2Ic; inflate finds it under mi2_ic.
   */
  @NonNull
  public final IconicsImageView iconicsImageView13;

  /**
   * Same view as mi2Txt; inflate finds it under mi2_txt.
   */
  @NonNull
  public final TextView textView23;

  /**
   * Same view as mi3; inflate finds it under the mi3 id.
   */
  @NonNull
  public final LinearLayout linearLayout10;

  /**
   * Same view as mi3Ic; inflate finds it under mi3_ic.
   */
  @NonNull
  public final IconicsImageView iconicsImageView14;

  /**
   * Same view as mi3Txt; inflate finds it under mi3_txt.
   */
  @NonNull
  public final TextView textView24;

  /**
   * Same view as mi4; inflate finds it under the mi4 id.
   */
  @NonNull
  public final LinearLayout linearLayout11;

  /**
   * Same view as mi4Ic; inflate finds it under mi4_ic.
   */
  @NonNull
  public final IconicsImageView iconicsImageView15;

  /**
   * Same view as mi4Txt; inflate finds it under mi4_txt.
   */
  @NonNull
  public final TextView textView25;

  /**
   * Same view as mi5; inflate finds it under the mi5 id.
   */
  @NonNull
  public final LinearLayout linearLayout12;

  /**
   * Same view as mi5Ic; inflate finds it under mi5_ic.
   */
  @NonNull
  public final IconicsImageView iconicsImageView16;

  /**
   * Same view as mi5Txt; inflate finds it under mi5_txt.
   */
  @NonNull
  public final TextView textView26;

  /**
   * Same view as mi6; inflate finds it under the mi6 id.
   */
  @NonNull
  public final LinearLayout linearLayout13;

  /**
   * Same view as mi6Ic; inflate finds it under mi6_ic.
   */
  @NonNull
  public final IconicsImageView iconicsImageView17;

  /**
   * Same view as mi6Txt; inflate finds it under mi6_txt, closing the last triple.
   */
  @NonNull
  public final TextView textView27;

  /**
   * Same view as noImageIcon; inflate finds it under no_image_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView18;

  /**
   * Same view as noImageRoot; inflate finds it under no_image_root.
   */
  @NonNull
  public final LinearLayout linearLayout14;

  /**
   * Same view as outOfStock; inflate finds it under out_of_stock.
   */
  @NonNull
  public final TextView textView28;

  /**
   * Same view as pager; inflate finds it under the pager id.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Same view as price; inflate finds it under the price id.
   */
  @NonNull
  public final TextView textView29;

  /**
   * Same view as priceLayoutBackground; inflate finds it under price_layout_background.
   */
  @NonNull
  public final LinearLayout linearLayout15;

  /**
   * Same view as priceOld; inflate finds it under price_old.
   */
  @NonNull
  public final TextView textView30;

  /**
   * Same view as productId; inflate finds it under product_id.
   */
  @NonNull
  public final TextView textView31;

  /**
   * Same view as productType; inflate finds it under product_type.
   */
  @NonNull
  public final TextView textView32;

  /**
   * Same view as rateIcon; inflate finds it under rate_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView19;

  /**
   * Same view as rateNumber; inflate finds it under rate_number.
   */
  @NonNull
  public final TextView textView33;

  /**
   * Same view as reviewDivider; inflate finds it under review_divider.
   */
  @NonNull
  public final View view3;

  /**
   * Same view as reviewIc; inflate finds it under review_ic.
   */
  @NonNull
  public final IconicsImageView iconicsImageView20;

  /**
   * Same view as reviewRoot; inflate finds it under review_root.
   */
  @NonNull
  public final LinearLayout linearLayout16;

  /**
   * Same view as reviewText; inflate finds it under review_text.
   */
  @NonNull
  public final TextView textView34;

  /**
   * Feeds rootLayout. inflate passes the root itself here without a lookup, so an inflated binding
   * has it equal to rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Same view as specText; inflate finds it under spec_text.
   */
  @NonNull
  public final TextView textView35;

  /**
   * Same view as specic; inflate finds it under the specic id.
   */
  @NonNull
  public final IconicsImageView iconicsImageView21;

  /**
   * Same view as specsTableRoot; inflate finds it under specs_table_root.
   */
  @NonNull
  public final LinearLayout linearLayout17;

  /**
   * Same view as title; inflate finds it under the title id.
   */
  @NonNull
  public final TextView textView36;

  /**
   * Same view as underConstructBackIcon; inflate finds it under under_construct_back_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView22;

  /**
   * Same view as underConstructDescription; inflate finds it under under_construct_description.
   */
  @NonNull
  public final TextView textView37;

  /**
   * Same view as underConstructIcon; inflate finds it under under_construct_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView23;

  /**
   * Same view as underConstructTitle; inflate finds it under under_construct_title.
   */
  @NonNull
  public final TextView textView38;

  /**
   * Same view as underConstructView; inflate finds it under under_construct_view.
   */
  @NonNull
  public final LinearLayout linearLayout18;

  /**
   * Same view as variablesError; inflate finds it under variables_error.
   */
  @NonNull
  public final TextView textView39;

  /**
   * Same view as variablesRoot; inflate finds it under variables_root.
   */
  @NonNull
  public final LinearLayout linearLayout19;

  /**
   * Same view as virtualIntentBtnCard; inflate finds it under virtual_intent_btn_card.
   */
  @NonNull
  public final CardView cardView2;

  /**
   * Same view as virtualIntentBtnIcon; inflate finds it under virtual_intent_btn_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView24;

  /**
   * Same view as virtualIntentBtnText; inflate finds it under virtual_intent_btn_text, the last
   * lookup inflate makes.
   */
  @NonNull
  public final TextView textView40;

  // The same views under the names the screen reads them by.
  public final LinearLayout actionbar;
  public final IconicsImageView actionbarCart;
  public final TextView actionbarCartBubble;
  public final IconicsImageView actionbarLike;
  public final AVLoadingIndicatorView actionbarLikeLoading;
  public final TextView alreadyBoughtHeader;
  public final LinearLayout alreadyBoughtRoot;
  public final LinearLayout amazingDiscountBox;
  public final IconicsImageView amazingDiscountIcon;
  public final TextView amazingDiscountText;
  public final TextView amazingDiscountTime;
  public final IconicsImageView backIcon;
  public final CardView buyBtnCard;
  public final IconicsImageView buyBtnIcon;
  public final AVLoadingIndicatorView buyBtnLoading;
  public final TextView buyBtnText;
  public final TextView cat2Data;
  public final TextView cat2Title;
  public final TextView cat3Data;
  public final TextView cat3Title;
  public final TextView catData;
  public final TextView catTitle;
  public final IconicsImageView commentsIc;
  public final IconicsImageView commentsIcon;
  public final LinearLayout commentsLayout;
  public final TextView commentsNumber;
  public final TextView commentsTv;
  public final TextView commentsTv2;
  public final ImageView currencySymbol;
  public final TextView description;
  public final TextView discount;
  public final View divider2;
  public final View divider3;
  public final LinearLayout freeShippingBox;
  public final IconicsImageView freeShippingIcon;
  public final TextView freeShippingText;
  public final TextView freeShippingText2;
  public final IconicsImageView guarantee2Icon;
  public final TextView guarantee2Text;
  public final IconicsImageView guarantee3Icon;
  public final TextView guarantee3Text;
  public final LinearLayout guaranteeBox;
  public final IconicsImageView guaranteeIcon;
  public final TextView guaranteeText;
  public final SpringDotsIndicator indicator;
  public final AVLoadingIndicatorView loading;
  public final LinearLayout loadingView;
  public final LinearLayout mi1;
  public final IconicsImageView mi1Ic;
  public final TextView mi1Txt;
  public final LinearLayout mi2;
  public final IconicsImageView mi2Ic;
  public final TextView mi2Txt;
  public final LinearLayout mi3;
  public final IconicsImageView mi3Ic;
  public final TextView mi3Txt;
  public final LinearLayout mi4;
  public final IconicsImageView mi4Ic;
  public final TextView mi4Txt;
  public final LinearLayout mi5;
  public final IconicsImageView mi5Ic;
  public final TextView mi5Txt;
  public final LinearLayout mi6;
  public final IconicsImageView mi6Ic;
  public final TextView mi6Txt;
  public final IconicsImageView noImageIcon;
  public final LinearLayout noImageRoot;
  public final TextView outOfStock;
  public final ViewPager2 pager;
  public final TextView price;
  public final LinearLayout priceLayoutBackground;
  public final TextView priceOld;
  public final TextView productId;
  public final TextView productType;
  public final IconicsImageView rateIcon;
  public final TextView rateNumber;
  public final View reviewDivider;
  public final IconicsImageView reviewIc;
  public final LinearLayout reviewRoot;
  public final TextView reviewText;
  /**
   * Copies the coordinatorLayout argument; for an inflated binding that is the root, so this
   * equals rootView and getRoot().
   */
  public final CoordinatorLayout rootLayout;
  public final TextView specText;
  public final IconicsImageView specic;
  public final LinearLayout specsTableRoot;
  public final TextView title;
  public final IconicsImageView underConstructBackIcon;
  public final TextView underConstructDescription;
  public final IconicsImageView underConstructIcon;
  public final TextView underConstructTitle;
  public final LinearLayout underConstructView;
  public final TextView variablesError;
  public final LinearLayout variablesRoot;
  public final CardView virtualIntentBtnCard;
  public final IconicsImageView virtualIntentBtnIcon;
  public final TextView virtualIntentBtnText;

  /**
   * Only stores references, with no lookup or null check. Parameter order is the sole link between
   * an argument and its field; many neighbours share a type, so a swapped pair of TextViews
   * compiles and silently binds the wrong view.
   */
  public MainScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull IconicsImageView iconicsImageView, @NonNull TextView textView,
      @NonNull IconicsImageView iconicsImageView2, @NonNull AVLoadingIndicatorView avLoadingIndicator,
      @NonNull TextView textView2, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull IconicsImageView iconicsImageView3,
      @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull IconicsImageView iconicsImageView4, @NonNull CardView cardView,
      @NonNull IconicsImageView iconicsImageView5, @NonNull AVLoadingIndicatorView avLoadingIndicator2,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IconicsImageView iconicsImageView6, @NonNull IconicsImageView iconicsImageView7,
      @NonNull LinearLayout linearLayout4, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull ImageView imageView,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull View view,
      @NonNull View view2, @NonNull LinearLayout linearLayout5,
      @NonNull IconicsImageView iconicsImageView8, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull IconicsImageView iconicsImageView9,
      @NonNull TextView textView19, @NonNull IconicsImageView iconicsImageView10,
      @NonNull TextView textView20, @NonNull LinearLayout linearLayout6,
      @NonNull IconicsImageView iconicsImageView11, @NonNull TextView textView21,
      @NonNull SpringDotsIndicator springDotsIndicator,
      @NonNull AVLoadingIndicatorView avLoadingIndicator3, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull IconicsImageView iconicsImageView12,
      @NonNull TextView textView22, @NonNull LinearLayout linearLayout9,
      @NonNull IconicsImageView iconicsImageView13, @NonNull TextView textView23,
      @NonNull LinearLayout linearLayout10, @NonNull IconicsImageView iconicsImageView14,
      @NonNull TextView textView24, @NonNull LinearLayout linearLayout11,
      @NonNull IconicsImageView iconicsImageView15, @NonNull TextView textView25,
      @NonNull LinearLayout linearLayout12, @NonNull IconicsImageView iconicsImageView16,
      @NonNull TextView textView26, @NonNull LinearLayout linearLayout13,
      @NonNull IconicsImageView iconicsImageView17, @NonNull TextView textView27,
      @NonNull IconicsImageView iconicsImageView18, @NonNull LinearLayout linearLayout14,
      @NonNull TextView textView28, @NonNull ViewPager2 viewPager2, @NonNull TextView textView29,
      @NonNull LinearLayout linearLayout15, @NonNull TextView textView30,
      @NonNull TextView textView31, @NonNull TextView textView32,
      @NonNull IconicsImageView iconicsImageView19, @NonNull TextView textView33,
      @NonNull View view3, @NonNull IconicsImageView iconicsImageView20,
      @NonNull LinearLayout linearLayout16, @NonNull TextView textView34,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView textView35,
      @NonNull IconicsImageView iconicsImageView21, @NonNull LinearLayout linearLayout17,
      @NonNull TextView textView36, @NonNull IconicsImageView iconicsImageView22,
      @NonNull TextView textView37, @NonNull IconicsImageView iconicsImageView23,
      @NonNull TextView textView38, @NonNull LinearLayout linearLayout18,
      @NonNull TextView textView39, @NonNull LinearLayout linearLayout19,
      @NonNull CardView cardView2, @NonNull IconicsImageView iconicsImageView24,
      @NonNull TextView textView40) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.iconicsImageView = iconicsImageView;
    this.textView = textView;
    this.iconicsImageView2 = iconicsImageView2;
    this.avLoadingIndicator = avLoadingIndicator;
    this.textView2 = textView2;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.iconicsImageView3 = iconicsImageView3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.iconicsImageView4 = iconicsImageView4;
    this.cardView = cardView;
    this.iconicsImageView5 = iconicsImageView5;
    this.avLoadingIndicator2 = avLoadingIndicator2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.collapsingToolbar = collapsingToolbar;
    this.iconicsImageView6 = iconicsImageView6;
    this.iconicsImageView7 = iconicsImageView7;
    this.linearLayout4 = linearLayout4;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.imageView = imageView;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.view = view;
    this.view2 = view2;
    this.linearLayout5 = linearLayout5;
    this.iconicsImageView8 = iconicsImageView8;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.iconicsImageView9 = iconicsImageView9;
    this.textView19 = textView19;
    this.iconicsImageView10 = iconicsImageView10;
    this.textView20 = textView20;
    this.linearLayout6 = linearLayout6;
    this.iconicsImageView11 = iconicsImageView11;
    this.textView21 = textView21;
    this.springDotsIndicator = springDotsIndicator;
    this.avLoadingIndicator3 = avLoadingIndicator3;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.iconicsImageView12 = iconicsImageView12;
    this.textView22 = textView22;
    this.linearLayout9 = linearLayout9;
    this.iconicsImageView13 = iconicsImageView13;
    this.textView23 = textView23;
    this.linearLayout10 = linearLayout10;
    this.iconicsImageView14 = iconicsImageView14;
    this.textView24 = textView24;
    this.linearLayout11 = linearLayout11;
    this.iconicsImageView15 = iconicsImageView15;
    this.textView25 = textView25;
    this.linearLayout12 = linearLayout12;
    this.iconicsImageView16 = iconicsImageView16;
    this.textView26 = textView26;
    this.linearLayout13 = linearLayout13;
    this.iconicsImageView17 = iconicsImageView17;
    this.textView27 = textView27;
    this.iconicsImageView18 = iconicsImageView18;
    this.linearLayout14 = linearLayout14;
    this.textView28 = textView28;
    this.viewPager2 = viewPager2;
    this.textView29 = textView29;
    this.linearLayout15 = linearLayout15;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.iconicsImageView19 = iconicsImageView19;
    this.textView33 = textView33;
    this.view3 = view3;
    this.iconicsImageView20 = iconicsImageView20;
    this.linearLayout16 = linearLayout16;
    this.textView34 = textView34;
    this.coordinatorLayout = coordinatorLayout;
    this.textView35 = textView35;
    this.iconicsImageView21 = iconicsImageView21;
    this.linearLayout17 = linearLayout17;
    this.textView36 = textView36;
    this.iconicsImageView22 = iconicsImageView22;
    this.textView37 = textView37;
    this.iconicsImageView23 = iconicsImageView23;
    this.textView38 = textView38;
    this.linearLayout18 = linearLayout18;
    this.textView39 = textView39;
    this.linearLayout19 = linearLayout19;
    this.cardView2 = cardView2;
    this.iconicsImageView24 = iconicsImageView24;
    this.textView40 = textView40;
    // Each named alias now copies a positional argument stored above. Because all fields are
    // final, both names stay bound to one object.
    this.actionbar = linearLayout;
    this.actionbarCart = iconicsImageView;
    this.actionbarCartBubble = textView;
    this.actionbarLike = iconicsImageView2;
    this.actionbarLikeLoading = avLoadingIndicator;
    this.alreadyBoughtHeader = textView2;
    this.alreadyBoughtRoot = linearLayout2;
    this.amazingDiscountBox = linearLayout3;
    this.amazingDiscountIcon = iconicsImageView3;
    this.amazingDiscountText = textView3;
    this.amazingDiscountTime = textView4;
    this.backIcon = iconicsImageView4;
    this.buyBtnCard = cardView;
    this.buyBtnIcon = iconicsImageView5;
    this.buyBtnLoading = avLoadingIndicator2;
    this.buyBtnText = textView5;
    this.cat2Data = textView6;
    this.cat2Title = textView7;
    this.cat3Data = textView8;
    this.cat3Title = textView9;
    this.catData = textView10;
    this.catTitle = textView11;
    this.commentsIc = iconicsImageView6;
    this.commentsIcon = iconicsImageView7;
    this.commentsLayout = linearLayout4;
    this.commentsNumber = textView12;
    this.commentsTv = textView13;
    this.commentsTv2 = textView14;
    this.currencySymbol = imageView;
    this.description = textView15;
    this.discount = textView16;
    this.divider2 = view;
    this.divider3 = view2;
    this.freeShippingBox = linearLayout5;
    this.freeShippingIcon = iconicsImageView8;
    this.freeShippingText = textView17;
    this.freeShippingText2 = textView18;
    this.guarantee2Icon = iconicsImageView9;
    this.guarantee2Text = textView19;
    this.guarantee3Icon = iconicsImageView10;
    this.guarantee3Text = textView20;
    this.guaranteeBox = linearLayout6;
    this.guaranteeIcon = iconicsImageView11;
    this.guaranteeText = textView21;
    this.indicator = springDotsIndicator;
    this.loading = avLoadingIndicator3;
    this.loadingView = linearLayout7;
    this.mi1 = linearLayout8;
    this.mi1Ic = iconicsImageView12;
    this.mi1Txt = textView22;
    this.mi2 = linearLayout9;
    this.mi2Ic = iconicsImageView13;
    this.mi2Txt = textView23;
    this.mi3 = linearLayout10;
    this.mi3Ic = iconicsImageView14;
    this.mi3Txt = textView24;
    this.mi4 = linearLayout11;
    this.mi4Ic = iconicsImageView15;
    this.mi4Txt = textView25;
    this.mi5 = linearLayout12;
    this.mi5Ic = iconicsImageView16;
    this.mi5Txt = textView26;
    this.mi6 = linearLayout13;
    this.mi6Ic = iconicsImageView17;
    this.mi6Txt = textView27;
    this.noImageIcon = iconicsImageView18;
    this.noImageRoot = linearLayout14;
    this.outOfStock = textView28;
    this.pager = viewPager2;
    this.price = textView29;
    this.priceLayoutBackground = linearLayout15;
    this.priceOld = textView30;
    this.productId = textView31;
    this.productType = textView32;
    this.rateIcon = iconicsImageView19;
    this.rateNumber = textView33;
    this.reviewDivider = view3;
    this.reviewIc = iconicsImageView20;
    this.reviewRoot = linearLayout16;
    this.reviewText = textView34;
    // The one place the CoordinatorLayout argument gets a second name.
    this.rootLayout = coordinatorLayout;
    this.specText = textView35;
    this.specic = iconicsImageView21;
    this.specsTableRoot = linearLayout17;
    this.title = textView36;
    this.underConstructBackIcon = iconicsImageView22;
    this.underConstructDescription = textView37;
    this.underConstructIcon = iconicsImageView23;
    this.underConstructTitle = textView38;
    this.underConstructView = linearLayout18;
    this.variablesError = textView39;
    this.variablesRoot = linearLayout19;
    this.virtualIntentBtnCard = cardView2;
    this.virtualIntentBtnIcon = iconicsImageView24;
    this.virtualIntentBtnText = textView40;
  }

  /**
   * Looks up every required child before building the binding, so the caller gets either all views
   * or an exception. The root itself is the only view taken without a lookup.
   */
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the tree detached. The root's own layout_
    // attributes then have no parent to produce LayoutParams, and the caller attaches getRoot()
    // itself.
    View root = inflater.inflate(R.layout.main_screen, null, false);
    // Kept outside the block so that after a break it names the lookup that failed. Every break
    // follows an assignment, which satisfies Java's definite-assignment rule where the message is
    // built.
    int id;
    // A labeled block used as an early exit: the first null breaks to the throw below. The block
    // never completes normally, because it ends in a return.
    missingId: {
      id = R.id.actionbar;
      // The cast trusts the layout to put a LinearLayout under this id. Another class there raises
      // a ClassCastException, not the missing-view exception.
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
      // The lookup order fixes which id gets reported. With both back_icon and title absent, only
      // back_icon appears in the message, because its lookup comes first and stops the block.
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
      // A cast to plain View accepts any found view, so only a null result ends the block here.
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
      // No argument is null, so every field of an inflated binding holds a view. Arguments match
      // parameters purely by position; for example actionbarCart, the third argument, lands in
      // iconicsImageView and then in the actionbarCart alias.
      return new MainScreenBinding((CoordinatorLayout) root, actionbar, actionbarCart,
          actionbarCartBubble, actionbarLike, actionbarLikeLoading, alreadyBoughtHeader,
          alreadyBoughtRoot, amazingDiscountBox, amazingDiscountIcon, amazingDiscountText,
          amazingDiscountTime, backIcon, buyBtnCard, buyBtnIcon, buyBtnLoading, buyBtnText, cat2Data,
          cat2Title, cat3Data, cat3Title, catData, catTitle, collapsingToolbar, commentsIc,
          commentsIcon, commentsLayout, commentsNumber, commentsTv, commentsTv2, currencySymbol,
          description, discount, divider2, divider3, freeShippingBox, freeShippingIcon,
          freeShippingText, freeShippingText2, guarantee2Icon, guarantee2Text, guarantee3Icon,
          guarantee3Text, guaranteeBox, guaranteeIcon, guaranteeText, indicator, loading,
          loadingView, mi1, mi1Ic, mi1Txt, mi2, mi2Ic, mi2Txt, mi3, mi3Ic, mi3Txt, mi4, mi4Ic,
          mi4Txt, mi5, mi5Ic, mi5Txt, mi6, mi6Ic, mi6Txt, noImageIcon, noImageRoot, outOfStock,
          pager, price, priceLayoutBackground, priceOld, productId, productType, rateIcon,
          rateNumber, reviewDivider, reviewIc, reviewRoot, reviewText, rootLayout, specText, specic,
          specsTableRoot, title, underConstructBackIcon, underConstructDescription,
          underConstructIcon, underConstructTitle, underConstructView, variablesError, variablesRoot,
          virtualIntentBtnCard, virtualIntentBtnIcon, virtualIntentBtnText);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // package:type/entry form, for example a name ending in id/title when only the title view is
    // absent.
    String missingId = root.getResources().getResourceName(id);
    // Throwing instead of returning null keeps a half-filled binding from reaching callers. The
    // message carries the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the stored root; for an inflated binding this is also coordinatorLayout and
   * rootLayout.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
