/*
 * Gives a screen direct field access to the views of the detail_screen layout. inflate builds
 * R.layout.detail_screen with no parent and looks up each required id in a fixed order through
 * ViewFinder. It throws a NullPointerException naming the first id that comes back null. The views
 * it finds go to the constructor, which stores most references twice: once in a positional field
 * such as textView5 and once in a named alias such as dateTv. getRoot hands back the top
 * CoordinatorLayout, which the caller must attach because inflate gives it no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.R;
import views.ViewFinder;

public final class DetailScreenBinding {
  /**
   * The inflated CoordinatorLayout root that getRoot returns. inflate passes this same object as
   * coordinatorLayout, so in an inflated binding it is also coordinatorRoot and rootLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Same view as actionbar; inflate finds it under the actionbar id.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same view as actionbarIcon; inflate finds it under the actionbar_icon id.
   */
  @NonNull
  public final IconicsImageView iconicsImageView;

  /**
   * Same view as actionbarTitle; inflate finds it under the actionbar_title id.
   */
  @NonNull
  public final TextView textView;

  /**
   * Has no named alias and no lookup feeds it, so a binding built by inflate holds null here and
   * code must not dereference it.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Same view as backIcon; inflate finds it under the back_icon id.
   */
  @NonNull
  public final IconicsImageView iconicsImageView2;

  /**
   * Has no alias and no lookup; inflate passes null for this slot, so reading it from an inflated
   * binding yields null.
   */
  @NonNull
  public final View view;

  /**
   * Same view as buyBtnCard; inflate finds it under the buy_btn_card id.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Same view as buyBtnIcon; inflate finds it under the buy_btn_icon id.
   */
  @NonNull
  public final IconicsImageView iconicsImageView3;

  /**
   * Same view as buyBtnText; inflate finds it under the buy_btn_text id.
   */
  @NonNull
  public final TextView textView2;

  /**
   * Has no named alias, so code reaches the view found under collapsing_toolbar only through this
   * field.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Same view as commentsIc; inflate finds it under the comments_ic id.
   */
  @NonNull
  public final IconicsImageView iconicsImageView4;

  /**
   * Same view as commentsLayout; inflate finds it under the comments_layout id.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Same view as commentsTv; inflate finds it under the comments_tv id.
   */
  @NonNull
  public final TextView textView3;

  /**
   * Same view as commentsTv2; inflate finds it under the comments_tv2 id.
   */
  @NonNull
  public final TextView textView4;

  /**
   * Same view as currencySymbol; inflate finds it under the currency_symbol id.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Same view as dateIc; inflate finds it under the date_ic id.
   */
  @NonNull
  public final IconicsImageView iconicsImageView5;

  /**
   * Same view as dateLayout; inflate finds it under the date_layout id.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Same view as dateTv; inflate finds it under the date_tv id.
   */
  @NonNull
  public final TextView textView5;

  /**
   * Same view as discount; inflate finds it under the discount id.
   */
  @NonNull
  public final TextView textView6;

  /**
   * Same view as errorLayout; inflate finds it under the error_layout id.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Same view as findInPageClearText; inflate finds it under find_in_page_clear_text.
   */
  @NonNull
  public final IconicsImageView iconicsImageView6;

  /**
   * Same view as findInPageClose; inflate finds it under find_in_page_close.
   */
  @NonNull
  public final IconicsImageView iconicsImageView7;

  /**
   * Same view as findInPageBoxBackground; inflate finds it under find_in_page_box_background.
   */
  @NonNull
  public final View view2;

  /**
   * Same view as findInPageDown; inflate finds it under find_in_page_down.
   */
  @NonNull
  public final IconicsImageView iconicsImageView8;

  /**
   * Same view as findInPageEt; inflate finds it under find_in_page_et.
   */
  @NonNull
  public final EditText editText;

  /**
   * Same view as findInPageLayout; inflate finds it under find_in_page_layout.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Same view as findInPageLoading; inflate finds it under find_in_page_loading.
   */
  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicator;

  /**
   * Same view as findInPageResult; inflate finds it under find_in_page_result.
   */
  @NonNull
  public final TextView textView7;

  /**
   * Same view as findInPageUp; inflate finds it under find_in_page_up.
   */
  @NonNull
  public final IconicsImageView iconicsImageView9;

  /**
   * Same view as fullscreenVideoView; inflate finds it under fullscreen_video_view.
   */
  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Same view as jumpToNextLayout; inflate finds it under jump_to_next_layout.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Same view as lastUpdateIc; inflate finds it under last_update_ic.
   */
  @NonNull
  public final IconicsImageView iconicsImageView10;

  /**
   * Same view as lastUpdateLayout; inflate finds it under last_update_layout.
   */
  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Same view as lastUpdateTv; inflate finds it under last_update_tv.
   */
  @NonNull
  public final TextView textView8;

  /**
   * Same view as lastUpdateTvText; inflate finds it under last_update_tv_text.
   */
  @NonNull
  public final TextView textView9;

  /**
   * Same view as likesIc; inflate finds it under likes_ic.
   */
  @NonNull
  public final IconicsImageView iconicsImageView11;

  /**
   * Same view as likesLayout; inflate finds it under likes_layout.
   */
  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * Same view as likesTv; inflate finds it under likes_tv.
   */
  @NonNull
  public final TextView textView10;

  /**
   * Same view as loading; inflate finds it under the loading id.
   */
  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicator2;

  /**
   * Same view as loadingView; inflate finds it under loading_view.
   */
  @NonNull
  public final LinearLayout linearLayout10;

  /**
   * Same view as nextIc; inflate finds it under next_ic.
   */
  @NonNull
  public final IconicsImageView iconicsImageView12;

  /**
   * Same view as nextPostTitle; inflate finds it under next_post_title.
   */
  @NonNull
  public final TextView textView11;

  /**
   * Same view as nextTv; inflate finds it under next_tv.
   */
  @NonNull
  public final TextView textView12;

  /**
   * Same view as nextl; inflate finds it under the nextl id.
   */
  @NonNull
  public final CardView cardView2;

  /**
   * Same view as passwordLayoutBackIcon; inflate finds it under password_layout_back_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView13;

  /**
   * Same view as passwordLayoutDescription; inflate finds it under password_layout_description.
   */
  @NonNull
  public final TextView textView13;

  /**
   * Has no alias and no lookup; inflate passes null here, so an inflated binding holds null in
   * this field.
   */
  @NonNull
  public final LinearLayout linearLayout11;

  /**
   * Same view as passwordLayoutPasswordEt; inflate finds it under password_layout_password_et.
   */
  @NonNull
  public final EditText editText2;

  /**
   * Same view as passwordLayoutRememberCheckbox; inflate finds it under
   * password_layout_remember_checkbox.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Same view as passwordLayoutRememberText; inflate finds it under password_layout_remember_text.
   */
  @NonNull
  public final TextView textView14;

  /**
   * Same view as passwordLayoutSubmitCard; inflate finds it under password_layout_submit_card.
   */
  @NonNull
  public final CardView cardView3;

  /**
   * Same view as passwordLayoutSubmitText; inflate finds it under password_layout_submit_text.
   */
  @NonNull
  public final TextView textView15;

  /**
   * Same view as passwordLayoutTitle; inflate finds it under password_layout_title.
   */
  @NonNull
  public final TextView textView16;

  /**
   * Same view as passwordView; inflate finds it under password_view.
   */
  @NonNull
  public final LinearLayout linearLayout12;

  /**
   * Same view as pleaseWatchFullAdButton; inflate finds it under please_watch_full_ad_button.
   */
  @NonNull
  public final TextView textView17;

  /**
   * Same view as pleaseWatchFullAdText; inflate finds it under please_watch_full_ad_text.
   */
  @NonNull
  public final TextView textView18;

  /**
   * Same view as pleaseWatchFullAdView; inflate finds it under please_watch_full_ad_view.
   */
  @NonNull
  public final LinearLayout linearLayout13;

  /**
   * Same view as postContainer; inflate finds it under post_container.
   */
  @NonNull
  public final LinearLayout linearLayout14;

  /**
   * Same view as postContainerScrollview; inflate finds it under post_container_scrollview.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Same view as postsBackgroundImage; inflate finds it under posts_background_image.
   */
  @NonNull
  public final ImageView imageView2;

  /**
   * Same view as prevIc; inflate finds it under prev_ic.
   */
  @NonNull
  public final IconicsImageView iconicsImageView14;

  /**
   * Same view as prevPostTitle; inflate finds it under prev_post_title.
   */
  @NonNull
  public final TextView textView19;

  /**
   * Same view as prevTv; inflate finds it under prev_tv.
   */
  @NonNull
  public final TextView textView20;

  /**
   * Same view as previewWarningCard; inflate finds it under preview_warning_card.
   */
  @NonNull
  public final CardView cardView4;

  /**
   * Same view as previewWarningReturn; inflate finds it under preview_warning_return.
   */
  @NonNull
  public final TextView textView21;

  /**
   * Same view as previewWarningText; inflate finds it under preview_warning_text.
   */
  @NonNull
  public final TextView textView22;

  /**
   * Same view as prevl; inflate finds it under the prevl id.
   */
  @NonNull
  public final CardView cardView5;

  /**
   * Same view as price; inflate finds it under the price id.
   */
  @NonNull
  public final TextView textView23;

  /**
   * Same view as priceLayoutBackground; inflate finds it under price_layout_background.
   */
  @NonNull
  public final LinearLayout linearLayout15;

  /**
   * Same view as priceOld; inflate finds it under price_old.
   */
  @NonNull
  public final TextView textView24;

  /**
   * Feeds both coordinatorRoot and rootLayout. inflate passes the root itself here without a
   * lookup, so in an inflated binding it equals rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Same view as stickyVoiceCaption; inflate finds it under sticky_voice_caption.
   */
  @NonNull
  public final TextView textView25;

  /**
   * Same view as stickyVoiceClose; inflate finds it under sticky_voice_close.
   */
  @NonNull
  public final IconicsImageView iconicsImageView15;

  /**
   * Has no alias and no lookup; inflate passes null for this slot, so an inflated binding holds
   * null here.
   */
  @NonNull
  public final View view3;

  /**
   * Same view as stickyVoiceLayout; inflate finds it under sticky_voice_layout.
   */
  @NonNull
  public final LinearLayout linearLayout16;

  /**
   * Same view as stickyVoiceLoading; inflate finds it under sticky_voice_loading.
   */
  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicator3;

  /**
   * Same view as stickyVoicePlaypause; inflate finds it under sticky_voice_playpause.
   */
  @NonNull
  public final IconicsImageView iconicsImageView16;

  /**
   * Same view as stickyVoiceSkipNext; inflate finds it under sticky_voice_skip_next.
   */
  @NonNull
  public final IconicsImageView iconicsImageView17;

  /**
   * Same view as stickyVoiceSkipPrevious; inflate finds it under sticky_voice_skip_previous.
   */
  @NonNull
  public final IconicsImageView iconicsImageView18;

  /**
   * Same view as stickyVoiceTotaltime; inflate finds it under sticky_voice_totaltime.
   */
  @NonNull
  public final TextView textView26;

  /**
   * Same view as subscribeLayoutBackIcon; inflate finds it under subscribe_layout_back_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView19;

  /**
   * Same view as subscribeLayoutBuyLayout; inflate finds it under subscribe_layout_buy_layout.
   */
  @NonNull
  public final LinearLayout linearLayout17;

  /**
   * Same view as subscribeLayoutBuyText; inflate finds it under subscribe_layout_buy_text.
   */
  @NonNull
  public final TextView textView27;

  /**
   * Same view as subscribeLayoutDescription; inflate finds it under subscribe_layout_description.
   */
  @NonNull
  public final TextView textView28;

  /**
   * Same view as subscribeLayoutDescription2; inflate finds it under
   * subscribe_layout_description2.
   */
  @NonNull
  public final TextView textView29;

  /**
   * Same view as subscribeLayoutIfAlreadyPurchasedLogin; inflate finds it under
   * subscribe_layout_if_already_purchased_login.
   */
  @NonNull
  public final TextView textView30;

  /**
   * Same view as subscribeLayoutLogin; inflate finds it under subscribe_layout_login.
   */
  @NonNull
  public final TextView textView31;

  /**
   * Same view as subscribeLayoutPreview; inflate finds it under subscribe_layout_preview.
   */
  @NonNull
  public final TextView textView32;

  /**
   * Same view as subscribeLayoutSubsRoot; inflate finds it under subscribe_layout_subs_root.
   */
  @NonNull
  public final LinearLayout linearLayout18;

  /**
   * Same view as subscribeLayoutSubscribeExpired; inflate finds it under
   * subscribe_layout_subscribe_expired.
   */
  @NonNull
  public final TextView textView33;

  /**
   * Same view as subscribeLayoutTitle; inflate finds it under subscribe_layout_title.
   */
  @NonNull
  public final TextView textView34;

  /**
   * Same view as subscribeLayoutWatchAd; inflate finds it under subscribe_layout_watch_ad.
   */
  @NonNull
  public final TextView textView35;

  /**
   * Same view as subscribeView; inflate finds it under subscribe_view.
   */
  @NonNull
  public final LinearLayout linearLayout19;

  /**
   * Same view as underConstructBackIcon; inflate finds it under under_construct_back_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView20;

  /**
   * Same view as underConstructDescription; inflate finds it under under_construct_description.
   */
  @NonNull
  public final TextView textView36;

  /**
   * Same view as underConstructIcon; inflate finds it under under_construct_icon.
   */
  @NonNull
  public final IconicsImageView iconicsImageView21;

  /**
   * Same view as underConstructTitle; inflate finds it under under_construct_title.
   */
  @NonNull
  public final TextView textView37;

  /**
   * Same view as underConstructView; inflate finds it under under_construct_view.
   */
  @NonNull
  public final LinearLayout linearLayout20;

  /**
   * Same view as viewsIc; inflate finds it under views_ic.
   */
  @NonNull
  public final IconicsImageView iconicsImageView22;

  /**
   * Same view as viewsLayout; inflate finds it under views_layout.
   */
  @NonNull
  public final LinearLayout linearLayout21;

  /**
   * Same view as viewsTv; inflate finds it under views_tv, the last lookup inflate makes.
   */
  @NonNull
  public final TextView textView38;

  /**
   * The arguments must be given in exactly the order of the fields. Many neighbouring parameters
   * share a type, such as TextView, IconicsImageView or LinearLayout, so a swap still compiles and
   * binds the wrong view without any error. Null is not checked at runtime.
   */
  // The same views under the names the screen reads them by.
  public final LinearLayout actionbar;
  public final IconicsImageView actionbarIcon;
  public final TextView actionbarTitle;
  public final IconicsImageView backIcon;
  public final CardView buyBtnCard;
  public final IconicsImageView buyBtnIcon;
  public final TextView buyBtnText;
  public final IconicsImageView commentsIc;
  public final LinearLayout commentsLayout;
  public final TextView commentsTv;
  public final TextView commentsTv2;
  public final ImageView currencySymbol;
  public final IconicsImageView dateIc;
  public final LinearLayout dateLayout;
  public final TextView dateTv;
  public final TextView discount;
  public final LinearLayout errorLayout;
  public final IconicsImageView findInPageClearText;
  public final IconicsImageView findInPageClose;
  public final View findInPageBoxBackground;
  public final IconicsImageView findInPageDown;
  public final EditText findInPageEt;
  public final LinearLayout findInPageLayout;
  public final AVLoadingIndicatorView findInPageLoading;
  public final TextView findInPageResult;
  public final IconicsImageView findInPageUp;
  public final LinearLayout fullscreenVideoView;
  public final LinearLayout jumpToNextLayout;
  public final IconicsImageView lastUpdateIc;
  public final LinearLayout lastUpdateLayout;
  public final TextView lastUpdateTv;
  public final TextView lastUpdateTvText;
  public final IconicsImageView likesIc;
  public final LinearLayout likesLayout;
  public final TextView likesTv;
  public final AVLoadingIndicatorView loading;
  public final LinearLayout loadingView;
  public final IconicsImageView nextIc;
  public final TextView nextPostTitle;
  public final TextView nextTv;
  public final CardView nextl;
  public final IconicsImageView passwordLayoutBackIcon;
  public final TextView passwordLayoutDescription;
  public final EditText passwordLayoutPasswordEt;
  public final AppCompatCheckBox passwordLayoutRememberCheckbox;
  public final TextView passwordLayoutRememberText;
  public final CardView passwordLayoutSubmitCard;
  public final TextView passwordLayoutSubmitText;
  public final TextView passwordLayoutTitle;
  public final LinearLayout passwordView;
  public final TextView pleaseWatchFullAdButton;
  public final TextView pleaseWatchFullAdText;
  public final LinearLayout pleaseWatchFullAdView;
  public final LinearLayout postContainer;
  public final NestedScrollView postContainerScrollview;
  public final ImageView postsBackgroundImage;
  public final IconicsImageView prevIc;
  public final TextView prevPostTitle;
  public final TextView prevTv;
  public final CardView previewWarningCard;
  public final TextView previewWarningReturn;
  public final TextView previewWarningText;
  public final CardView prevl;
  public final TextView price;
  public final LinearLayout priceLayoutBackground;
  public final TextView priceOld;
  /**
   * Takes the coordinatorLayout argument, as rootLayout does, so these two names always refer to
   * one object.
   */
  public final CoordinatorLayout coordinatorRoot;
  public final CoordinatorLayout rootLayout;
  public final TextView stickyVoiceCaption;
  public final IconicsImageView stickyVoiceClose;
  public final LinearLayout stickyVoiceLayout;
  public final AVLoadingIndicatorView stickyVoiceLoading;
  public final IconicsImageView stickyVoicePlaypause;
  public final IconicsImageView stickyVoiceSkipNext;
  public final IconicsImageView stickyVoiceSkipPrevious;
  public final TextView stickyVoiceTotaltime;
  public final IconicsImageView subscribeLayoutBackIcon;
  public final LinearLayout subscribeLayoutBuyLayout;
  public final TextView subscribeLayoutBuyText;
  public final TextView subscribeLayoutDescription;
  public final TextView subscribeLayoutDescription2;
  public final TextView subscribeLayoutIfAlreadyPurchasedLogin;
  public final TextView subscribeLayoutLogin;
  public final TextView subscribeLayoutPreview;
  public final LinearLayout subscribeLayoutSubsRoot;
  public final TextView subscribeLayoutSubscribeExpired;
  public final TextView subscribeLayoutTitle;
  public final TextView subscribeLayoutWatchAd;
  public final LinearLayout subscribeView;
  public final IconicsImageView underConstructBackIcon;
  public final TextView underConstructDescription;
  public final IconicsImageView underConstructIcon;
  public final TextView underConstructTitle;
  public final LinearLayout underConstructView;
  public final IconicsImageView viewsIc;
  public final LinearLayout viewsLayout;
  public final TextView viewsTv;

  /**
   * Only stores references. It makes no lookup and no null check, so a binding built directly
   * holds whatever views the caller supplies. Positional fields are set first, then each named
   * alias copies the argument of its paired positional field.
   */
  public DetailScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull IconicsImageView iconicsImageView, @NonNull TextView textView,
      @NonNull RelativeLayout relativeLayout, @NonNull IconicsImageView iconicsImageView2,
      @NonNull View view, @NonNull CardView cardView, @NonNull IconicsImageView iconicsImageView3,
      @NonNull TextView textView2, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IconicsImageView iconicsImageView4, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ImageView imageView,
      @NonNull IconicsImageView iconicsImageView5, @NonNull LinearLayout linearLayout3,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull LinearLayout linearLayout4,
      @NonNull IconicsImageView iconicsImageView6, @NonNull IconicsImageView iconicsImageView7,
      @NonNull View view2, @NonNull IconicsImageView iconicsImageView8, @NonNull EditText editText,
      @NonNull LinearLayout linearLayout5, @NonNull AVLoadingIndicatorView avLoadingIndicator,
      @NonNull TextView textView7, @NonNull IconicsImageView iconicsImageView9,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull IconicsImageView iconicsImageView10, @NonNull LinearLayout linearLayout8,
      @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull IconicsImageView iconicsImageView11, @NonNull LinearLayout linearLayout9,
      @NonNull TextView textView10, @NonNull AVLoadingIndicatorView avLoadingIndicator2,
      @NonNull LinearLayout linearLayout10, @NonNull IconicsImageView iconicsImageView12,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull CardView cardView2,
      @NonNull IconicsImageView iconicsImageView13, @NonNull TextView textView13,
      @NonNull LinearLayout linearLayout11, @NonNull EditText editText2,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView textView14,
      @NonNull CardView cardView3, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull LinearLayout linearLayout12, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull LinearLayout linearLayout13,
      @NonNull LinearLayout linearLayout14, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView imageView2, @NonNull IconicsImageView iconicsImageView14,
      @NonNull TextView textView19, @NonNull TextView textView20, @NonNull CardView cardView4,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull CardView cardView5,
      @NonNull TextView textView23, @NonNull LinearLayout linearLayout15,
      @NonNull TextView textView24, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView textView25, @NonNull IconicsImageView iconicsImageView15,
      @NonNull View view3, @NonNull LinearLayout linearLayout16,
      @NonNull AVLoadingIndicatorView avLoadingIndicator3,
      @NonNull IconicsImageView iconicsImageView16, @NonNull IconicsImageView iconicsImageView17,
      @NonNull IconicsImageView iconicsImageView18, @NonNull TextView textView26,
      @NonNull IconicsImageView iconicsImageView19, @NonNull LinearLayout linearLayout17,
      @NonNull TextView textView27, @NonNull TextView textView28, @NonNull TextView textView29,
      @NonNull TextView textView30, @NonNull TextView textView31, @NonNull TextView textView32,
      @NonNull LinearLayout linearLayout18, @NonNull TextView textView33,
      @NonNull TextView textView34, @NonNull TextView textView35,
      @NonNull LinearLayout linearLayout19, @NonNull IconicsImageView iconicsImageView20,
      @NonNull TextView textView36, @NonNull IconicsImageView iconicsImageView21,
      @NonNull TextView textView37, @NonNull LinearLayout linearLayout20,
      @NonNull IconicsImageView iconicsImageView22, @NonNull LinearLayout linearLayout21,
      @NonNull TextView textView38) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.iconicsImageView = iconicsImageView;
    this.textView = textView;
    this.relativeLayout = relativeLayout;
    this.iconicsImageView2 = iconicsImageView2;
    this.view = view;
    this.cardView = cardView;
    this.iconicsImageView3 = iconicsImageView3;
    this.textView2 = textView2;
    this.collapsingToolbar = collapsingToolbar;
    this.iconicsImageView4 = iconicsImageView4;
    this.linearLayout2 = linearLayout2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.imageView = imageView;
    this.iconicsImageView5 = iconicsImageView5;
    this.linearLayout3 = linearLayout3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.linearLayout4 = linearLayout4;
    this.iconicsImageView6 = iconicsImageView6;
    this.iconicsImageView7 = iconicsImageView7;
    this.view2 = view2;
    this.iconicsImageView8 = iconicsImageView8;
    this.editText = editText;
    this.linearLayout5 = linearLayout5;
    this.avLoadingIndicator = avLoadingIndicator;
    this.textView7 = textView7;
    this.iconicsImageView9 = iconicsImageView9;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.iconicsImageView10 = iconicsImageView10;
    this.linearLayout8 = linearLayout8;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.iconicsImageView11 = iconicsImageView11;
    this.linearLayout9 = linearLayout9;
    this.textView10 = textView10;
    this.avLoadingIndicator2 = avLoadingIndicator2;
    this.linearLayout10 = linearLayout10;
    this.iconicsImageView12 = iconicsImageView12;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.cardView2 = cardView2;
    this.iconicsImageView13 = iconicsImageView13;
    this.textView13 = textView13;
    this.linearLayout11 = linearLayout11;
    this.editText2 = editText2;
    this.checkBox = checkBox;
    this.textView14 = textView14;
    this.cardView3 = cardView3;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.linearLayout12 = linearLayout12;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.nestedScrollView = nestedScrollView;
    this.imageView2 = imageView2;
    this.iconicsImageView14 = iconicsImageView14;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.cardView4 = cardView4;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.cardView5 = cardView5;
    this.textView23 = textView23;
    this.linearLayout15 = linearLayout15;
    this.textView24 = textView24;
    this.coordinatorLayout = coordinatorLayout;
    this.textView25 = textView25;
    this.iconicsImageView15 = iconicsImageView15;
    this.view3 = view3;
    this.linearLayout16 = linearLayout16;
    this.avLoadingIndicator3 = avLoadingIndicator3;
    this.iconicsImageView16 = iconicsImageView16;
    this.iconicsImageView17 = iconicsImageView17;
    this.iconicsImageView18 = iconicsImageView18;
    this.textView26 = textView26;
    this.iconicsImageView19 = iconicsImageView19;
    this.linearLayout17 = linearLayout17;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.linearLayout18 = linearLayout18;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.linearLayout19 = linearLayout19;
    this.iconicsImageView20 = iconicsImageView20;
    this.textView36 = textView36;
    this.iconicsImageView21 = iconicsImageView21;
    this.textView37 = textView37;
    this.linearLayout20 = linearLayout20;
    this.iconicsImageView22 = iconicsImageView22;
    this.linearLayout21 = linearLayout21;
    this.textView38 = textView38;
    // From here each named field copies an argument already stored above. Because every field is
    // final, the two names always reach the same object for the life of the binding.
    this.actionbar = linearLayout;
    this.actionbarIcon = iconicsImageView;
    this.actionbarTitle = textView;
    this.backIcon = iconicsImageView2;
    this.buyBtnCard = cardView;
    this.buyBtnIcon = iconicsImageView3;
    this.buyBtnText = textView2;
    this.commentsIc = iconicsImageView4;
    this.commentsLayout = linearLayout2;
    this.commentsTv = textView3;
    this.commentsTv2 = textView4;
    this.currencySymbol = imageView;
    this.dateIc = iconicsImageView5;
    this.dateLayout = linearLayout3;
    this.dateTv = textView5;
    this.discount = textView6;
    this.errorLayout = linearLayout4;
    this.findInPageClearText = iconicsImageView6;
    this.findInPageClose = iconicsImageView7;
    this.findInPageBoxBackground = view2;
    this.findInPageDown = iconicsImageView8;
    this.findInPageEt = editText;
    this.findInPageLayout = linearLayout5;
    this.findInPageLoading = avLoadingIndicator;
    this.findInPageResult = textView7;
    this.findInPageUp = iconicsImageView9;
    this.fullscreenVideoView = linearLayout6;
    this.jumpToNextLayout = linearLayout7;
    this.lastUpdateIc = iconicsImageView10;
    this.lastUpdateLayout = linearLayout8;
    this.lastUpdateTv = textView8;
    this.lastUpdateTvText = textView9;
    this.likesIc = iconicsImageView11;
    this.likesLayout = linearLayout9;
    this.likesTv = textView10;
    this.loading = avLoadingIndicator2;
    this.loadingView = linearLayout10;
    this.nextIc = iconicsImageView12;
    this.nextPostTitle = textView11;
    this.nextTv = textView12;
    this.nextl = cardView2;
    this.passwordLayoutBackIcon = iconicsImageView13;
    this.passwordLayoutDescription = textView13;
    this.passwordLayoutPasswordEt = editText2;
    this.passwordLayoutRememberCheckbox = checkBox;
    this.passwordLayoutRememberText = textView14;
    this.passwordLayoutSubmitCard = cardView3;
    this.passwordLayoutSubmitText = textView15;
    this.passwordLayoutTitle = textView16;
    this.passwordView = linearLayout12;
    this.pleaseWatchFullAdButton = textView17;
    this.pleaseWatchFullAdText = textView18;
    this.pleaseWatchFullAdView = linearLayout13;
    this.postContainer = linearLayout14;
    this.postContainerScrollview = nestedScrollView;
    this.postsBackgroundImage = imageView2;
    this.prevIc = iconicsImageView14;
    this.prevPostTitle = textView19;
    this.prevTv = textView20;
    this.previewWarningCard = cardView4;
    this.previewWarningReturn = textView21;
    this.previewWarningText = textView22;
    this.prevl = cardView5;
    this.price = textView23;
    this.priceLayoutBackground = linearLayout15;
    this.priceOld = textView24;
    // coordinatorLayout feeds both coordinatorRoot and rootLayout, so a caller may use either name
    // for the same view.
    this.coordinatorRoot = coordinatorLayout;
    this.rootLayout = coordinatorLayout;
    this.stickyVoiceCaption = textView25;
    this.stickyVoiceClose = iconicsImageView15;
    this.stickyVoiceLayout = linearLayout16;
    this.stickyVoiceLoading = avLoadingIndicator3;
    this.stickyVoicePlaypause = iconicsImageView16;
    this.stickyVoiceSkipNext = iconicsImageView17;
    this.stickyVoiceSkipPrevious = iconicsImageView18;
    this.stickyVoiceTotaltime = textView26;
    this.subscribeLayoutBackIcon = iconicsImageView19;
    this.subscribeLayoutBuyLayout = linearLayout17;
    this.subscribeLayoutBuyText = textView27;
    this.subscribeLayoutDescription = textView28;
    this.subscribeLayoutDescription2 = textView29;
    this.subscribeLayoutIfAlreadyPurchasedLogin = textView30;
    this.subscribeLayoutLogin = textView31;
    this.subscribeLayoutPreview = textView32;
    this.subscribeLayoutSubsRoot = linearLayout18;
    this.subscribeLayoutSubscribeExpired = textView33;
    this.subscribeLayoutTitle = textView34;
    this.subscribeLayoutWatchAd = textView35;
    this.subscribeView = linearLayout19;
    this.underConstructBackIcon = iconicsImageView20;
    this.underConstructDescription = textView36;
    this.underConstructIcon = iconicsImageView21;
    this.underConstructTitle = textView37;
    this.underConstructView = linearLayout20;
    this.viewsIc = iconicsImageView22;
    this.viewsLayout = linearLayout21;
    this.viewsTv = textView38;
  }

  /**
   * Resolves every required child before constructing anything, so the caller gets either a
   * complete binding or an exception, never a partly filled one. The only values not looked up are
   * the root itself and the four slots passed as null.
   */
  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree stays detached, and the root's own
    // layout_ attributes have no parent to turn them into LayoutParams. The caller attaches
    // getRoot() itself.
    View root = inflater.inflate(R.layout.detail_screen, null, false);
    // Declared outside the block so that after a break it still holds the id whose lookup failed.
    // Each break comes right after an assignment, which also satisfies Java's definite-assignment
    // rule where the message is built.
    int id;
    // A labeled block used as an early exit: the first null lookup breaks to the throw after the
    // block. The block never finishes normally, because its last statement returns.
    missingId: {
      id = R.id.actionbar;
      // Each cast assumes the view under that id has the named class. A view of another class
      // fails here with a ClassCastException rather than the missing-view exception.
      LinearLayout actionbar = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (actionbar == null) {
        break missingId;
      }
      id = R.id.actionbar_icon;
      IconicsImageView actionbarIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (actionbarIcon == null) {
        break missingId;
      }
      id = R.id.actionbar_title;
      TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (actionbarTitle == null) {
        break missingId;
      }
      // Lookups run in this fixed order and stop at the first miss. With both back_icon and
      // views_tv absent, only back_icon is reported; once it is restored, the next run reports
      // views_tv.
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
      id = R.id.buy_btn_text;
      TextView buyBtnText = (TextView) ViewFinder.findChildViewById(id, root);
      if (buyBtnText == null) {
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
      id = R.id.comments_layout;
      LinearLayout commentsLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (commentsLayout == null) {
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
      id = R.id.date_ic;
      IconicsImageView dateIc = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (dateIc == null) {
        break missingId;
      }
      id = R.id.date_layout;
      LinearLayout dateLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (dateLayout == null) {
        break missingId;
      }
      id = R.id.date_tv;
      TextView dateTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (dateTv == null) {
        break missingId;
      }
      id = R.id.discount;
      TextView discount = (TextView) ViewFinder.findChildViewById(id, root);
      if (discount == null) {
        break missingId;
      }
      id = R.id.error_layout;
      LinearLayout errorLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (errorLayout == null) {
        break missingId;
      }
      id = R.id.find_in_page_clear_text;
      IconicsImageView findInPageClearText = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (findInPageClearText == null) {
        break missingId;
      }
      id = R.id.find_in_page_close;
      IconicsImageView findInPageClose = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (findInPageClose == null) {
        break missingId;
      }
      id = R.id.find_in_page_box_background;
      // The cast to plain View cannot fail for a found view, so only a null result stops at this
      // step.
      View findInPageBoxBackground = (View) ViewFinder.findChildViewById(id, root);
      if (findInPageBoxBackground == null) {
        break missingId;
      }
      id = R.id.find_in_page_down;
      IconicsImageView findInPageDown = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (findInPageDown == null) {
        break missingId;
      }
      id = R.id.find_in_page_et;
      EditText findInPageEt = (EditText) ViewFinder.findChildViewById(id, root);
      if (findInPageEt == null) {
        break missingId;
      }
      id = R.id.find_in_page_layout;
      LinearLayout findInPageLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (findInPageLayout == null) {
        break missingId;
      }
      id = R.id.find_in_page_loading;
      AVLoadingIndicatorView findInPageLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, root);
      if (findInPageLoading == null) {
        break missingId;
      }
      id = R.id.find_in_page_result;
      TextView findInPageResult = (TextView) ViewFinder.findChildViewById(id, root);
      if (findInPageResult == null) {
        break missingId;
      }
      id = R.id.find_in_page_up;
      IconicsImageView findInPageUp = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (findInPageUp == null) {
        break missingId;
      }
      id = R.id.fullscreen_video_view;
      LinearLayout fullscreenVideoView = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (fullscreenVideoView == null) {
        break missingId;
      }
      id = R.id.jump_to_next_layout;
      LinearLayout jumpToNextLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (jumpToNextLayout == null) {
        break missingId;
      }
      id = R.id.last_update_ic;
      IconicsImageView lastUpdateIc = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (lastUpdateIc == null) {
        break missingId;
      }
      id = R.id.last_update_layout;
      LinearLayout lastUpdateLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (lastUpdateLayout == null) {
        break missingId;
      }
      id = R.id.last_update_tv;
      TextView lastUpdateTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (lastUpdateTv == null) {
        break missingId;
      }
      id = R.id.last_update_tv_text;
      TextView lastUpdateTvText = (TextView) ViewFinder.findChildViewById(id, root);
      if (lastUpdateTvText == null) {
        break missingId;
      }
      id = R.id.likes_ic;
      IconicsImageView likesIc = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (likesIc == null) {
        break missingId;
      }
      id = R.id.likes_layout;
      LinearLayout likesLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (likesLayout == null) {
        break missingId;
      }
      id = R.id.likes_tv;
      TextView likesTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (likesTv == null) {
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
      id = R.id.next_ic;
      IconicsImageView nextIc = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (nextIc == null) {
        break missingId;
      }
      id = R.id.next_post_title;
      TextView nextPostTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (nextPostTitle == null) {
        break missingId;
      }
      id = R.id.next_tv;
      TextView nextTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (nextTv == null) {
        break missingId;
      }
      id = R.id.nextl;
      CardView nextl = (CardView) ViewFinder.findChildViewById(id, root);
      if (nextl == null) {
        break missingId;
      }
      id = R.id.password_layout_back_icon;
      IconicsImageView passwordLayoutBackIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (passwordLayoutBackIcon == null) {
        break missingId;
      }
      id = R.id.password_layout_description;
      TextView passwordLayoutDescription = (TextView) ViewFinder.findChildViewById(id, root);
      if (passwordLayoutDescription == null) {
        break missingId;
      }
      id = R.id.password_layout_password_et;
      EditText passwordLayoutPasswordEt = (EditText) ViewFinder.findChildViewById(id, root);
      if (passwordLayoutPasswordEt == null) {
        break missingId;
      }
      id = R.id.password_layout_remember_checkbox;
      AppCompatCheckBox passwordLayoutRememberCheckbox = (AppCompatCheckBox) ViewFinder.findChildViewById(id, root);
      if (passwordLayoutRememberCheckbox == null) {
        break missingId;
      }
      id = R.id.password_layout_remember_text;
      TextView passwordLayoutRememberText = (TextView) ViewFinder.findChildViewById(id, root);
      if (passwordLayoutRememberText == null) {
        break missingId;
      }
      id = R.id.password_layout_submit_card;
      CardView passwordLayoutSubmitCard = (CardView) ViewFinder.findChildViewById(id, root);
      if (passwordLayoutSubmitCard == null) {
        break missingId;
      }
      id = R.id.password_layout_submit_text;
      TextView passwordLayoutSubmitText = (TextView) ViewFinder.findChildViewById(id, root);
      if (passwordLayoutSubmitText == null) {
        break missingId;
      }
      id = R.id.password_layout_title;
      TextView passwordLayoutTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (passwordLayoutTitle == null) {
        break missingId;
      }
      id = R.id.password_view;
      LinearLayout passwordView = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (passwordView == null) {
        break missingId;
      }
      id = R.id.please_watch_full_ad_button;
      TextView pleaseWatchFullAdButton = (TextView) ViewFinder.findChildViewById(id, root);
      if (pleaseWatchFullAdButton == null) {
        break missingId;
      }
      id = R.id.please_watch_full_ad_text;
      TextView pleaseWatchFullAdText = (TextView) ViewFinder.findChildViewById(id, root);
      if (pleaseWatchFullAdText == null) {
        break missingId;
      }
      id = R.id.please_watch_full_ad_view;
      LinearLayout pleaseWatchFullAdView = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (pleaseWatchFullAdView == null) {
        break missingId;
      }
      id = R.id.post_container;
      LinearLayout postContainer = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (postContainer == null) {
        break missingId;
      }
      id = R.id.post_container_scrollview;
      NestedScrollView postContainerScrollview = (NestedScrollView) ViewFinder.findChildViewById(id, root);
      if (postContainerScrollview == null) {
        break missingId;
      }
      id = R.id.posts_background_image;
      ImageView postsBackgroundImage = (ImageView) ViewFinder.findChildViewById(id, root);
      if (postsBackgroundImage == null) {
        break missingId;
      }
      id = R.id.prev_ic;
      IconicsImageView prevIc = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (prevIc == null) {
        break missingId;
      }
      id = R.id.prev_post_title;
      TextView prevPostTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (prevPostTitle == null) {
        break missingId;
      }
      id = R.id.prev_tv;
      TextView prevTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (prevTv == null) {
        break missingId;
      }
      id = R.id.preview_warning_card;
      CardView previewWarningCard = (CardView) ViewFinder.findChildViewById(id, root);
      if (previewWarningCard == null) {
        break missingId;
      }
      id = R.id.preview_warning_return;
      TextView previewWarningReturn = (TextView) ViewFinder.findChildViewById(id, root);
      if (previewWarningReturn == null) {
        break missingId;
      }
      id = R.id.preview_warning_text;
      TextView previewWarningText = (TextView) ViewFinder.findChildViewById(id, root);
      if (previewWarningText == null) {
        break missingId;
      }
      id = R.id.prevl;
      CardView prevl = (CardView) ViewFinder.findChildViewById(id, root);
      if (prevl == null) {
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
      // The root carries this id itself, so it is taken without a lookup.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) root;
      id = R.id.sticky_voice_caption;
      TextView stickyVoiceCaption = (TextView) ViewFinder.findChildViewById(id, root);
      if (stickyVoiceCaption == null) {
        break missingId;
      }
      id = R.id.sticky_voice_close;
      IconicsImageView stickyVoiceClose = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (stickyVoiceClose == null) {
        break missingId;
      }
      id = R.id.sticky_voice_layout;
      LinearLayout stickyVoiceLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (stickyVoiceLayout == null) {
        break missingId;
      }
      id = R.id.sticky_voice_loading;
      AVLoadingIndicatorView stickyVoiceLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, root);
      if (stickyVoiceLoading == null) {
        break missingId;
      }
      id = R.id.sticky_voice_playpause;
      IconicsImageView stickyVoicePlaypause = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (stickyVoicePlaypause == null) {
        break missingId;
      }
      id = R.id.sticky_voice_skip_next;
      IconicsImageView stickyVoiceSkipNext = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (stickyVoiceSkipNext == null) {
        break missingId;
      }
      id = R.id.sticky_voice_skip_previous;
      IconicsImageView stickyVoiceSkipPrevious = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (stickyVoiceSkipPrevious == null) {
        break missingId;
      }
      id = R.id.sticky_voice_totaltime;
      TextView stickyVoiceTotaltime = (TextView) ViewFinder.findChildViewById(id, root);
      if (stickyVoiceTotaltime == null) {
        break missingId;
      }
      id = R.id.subscribe_layout_back_icon;
      IconicsImageView subscribeLayoutBackIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (subscribeLayoutBackIcon == null) {
        break missingId;
      }
      id = R.id.subscribe_layout_buy_layout;
      LinearLayout subscribeLayoutBuyLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (subscribeLayoutBuyLayout == null) {
        break missingId;
      }
      id = R.id.subscribe_layout_buy_text;
      TextView subscribeLayoutBuyText = (TextView) ViewFinder.findChildViewById(id, root);
      if (subscribeLayoutBuyText == null) {
        break missingId;
      }
      id = R.id.subscribe_layout_description;
      TextView subscribeLayoutDescription = (TextView) ViewFinder.findChildViewById(id, root);
      if (subscribeLayoutDescription == null) {
        break missingId;
      }
      id = R.id.subscribe_layout_description2;
      TextView subscribeLayoutDescription2 = (TextView) ViewFinder.findChildViewById(id, root);
      if (subscribeLayoutDescription2 == null) {
        break missingId;
      }
      id = R.id.subscribe_layout_if_already_purchased_login;
      TextView subscribeLayoutIfAlreadyPurchasedLogin = (TextView) ViewFinder.findChildViewById(id, root);
      if (subscribeLayoutIfAlreadyPurchasedLogin == null) {
        break missingId;
      }
      id = R.id.subscribe_layout_login;
      TextView subscribeLayoutLogin = (TextView) ViewFinder.findChildViewById(id, root);
      if (subscribeLayoutLogin == null) {
        break missingId;
      }
      id = R.id.subscribe_layout_preview;
      TextView subscribeLayoutPreview = (TextView) ViewFinder.findChildViewById(id, root);
      if (subscribeLayoutPreview == null) {
        break missingId;
      }
      id = R.id.subscribe_layout_subs_root;
      LinearLayout subscribeLayoutSubsRoot = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (subscribeLayoutSubsRoot == null) {
        break missingId;
      }
      id = R.id.subscribe_layout_subscribe_expired;
      TextView subscribeLayoutSubscribeExpired = (TextView) ViewFinder.findChildViewById(id, root);
      if (subscribeLayoutSubscribeExpired == null) {
        break missingId;
      }
      id = R.id.subscribe_layout_title;
      TextView subscribeLayoutTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (subscribeLayoutTitle == null) {
        break missingId;
      }
      id = R.id.subscribe_layout_watch_ad;
      TextView subscribeLayoutWatchAd = (TextView) ViewFinder.findChildViewById(id, root);
      if (subscribeLayoutWatchAd == null) {
        break missingId;
      }
      id = R.id.subscribe_view;
      LinearLayout subscribeView = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (subscribeView == null) {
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
      id = R.id.views_ic;
      IconicsImageView viewsIc = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (viewsIc == null) {
        break missingId;
      }
      id = R.id.views_layout;
      LinearLayout viewsLayout = (LinearLayout) ViewFinder.findChildViewById(id, root);
      if (viewsLayout == null) {
        break missingId;
      }
      id = R.id.views_tv;
      TextView viewsTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (viewsTv == null) {
        break missingId;
      }
      // The four null arguments fill relativeLayout, view, linearLayout11 and view3, which no
      // lookup feeds. Every argument lines up with the constructor only by position; for example
      // actionbarTitle, the fourth argument, lands in textView and then in the actionbarTitle
      // alias.
      return new DetailScreenBinding((CoordinatorLayout) root, actionbar, actionbarIcon,
          actionbarTitle, null, backIcon, null, buyBtnCard, buyBtnIcon, buyBtnText,
          collapsingToolbar, commentsIc, commentsLayout, commentsTv, commentsTv2, currencySymbol,
          dateIc, dateLayout, dateTv, discount, errorLayout, findInPageClearText, findInPageClose,
          findInPageBoxBackground, findInPageDown, findInPageEt, findInPageLayout, findInPageLoading,
          findInPageResult, findInPageUp, fullscreenVideoView, jumpToNextLayout, lastUpdateIc,
          lastUpdateLayout, lastUpdateTv, lastUpdateTvText, likesIc, likesLayout, likesTv, loading,
          loadingView, nextIc, nextPostTitle, nextTv, nextl, passwordLayoutBackIcon,
          passwordLayoutDescription, null, passwordLayoutPasswordEt, passwordLayoutRememberCheckbox,
          passwordLayoutRememberText, passwordLayoutSubmitCard, passwordLayoutSubmitText,
          passwordLayoutTitle, passwordView, pleaseWatchFullAdButton, pleaseWatchFullAdText,
          pleaseWatchFullAdView, postContainer, postContainerScrollview, postsBackgroundImage,
          prevIc, prevPostTitle, prevTv, previewWarningCard, previewWarningReturn,
          previewWarningText, prevl, price, priceLayoutBackground, priceOld, coordinatorRoot,
          stickyVoiceCaption, stickyVoiceClose, null, stickyVoiceLayout, stickyVoiceLoading,
          stickyVoicePlaypause, stickyVoiceSkipNext, stickyVoiceSkipPrevious, stickyVoiceTotaltime,
          subscribeLayoutBackIcon, subscribeLayoutBuyLayout, subscribeLayoutBuyText,
          subscribeLayoutDescription, subscribeLayoutDescription2,
          subscribeLayoutIfAlreadyPurchasedLogin, subscribeLayoutLogin, subscribeLayoutPreview,
          subscribeLayoutSubsRoot, subscribeLayoutSubscribeExpired, subscribeLayoutTitle,
          subscribeLayoutWatchAd, subscribeView, underConstructBackIcon, underConstructDescription,
          underConstructIcon, underConstructTitle, underConstructView, viewsIc, viewsLayout, viewsTv);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName gives
    // the package:type/entry form, for example a name ending in id/actionbar when the very first
    // lookup fails.
    String missingId = root.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever holding a half-filled binding.
    // The message carries the resource name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root stored by the constructor. For an inflated binding this is the same object as
   * coordinatorLayout, coordinatorRoot and rootLayout.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
