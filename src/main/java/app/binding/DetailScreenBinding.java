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

/**
 * Holds direct references to the views of the detail screen layout. The references stay valid only
 * while that view hierarchy is in use.
 */
public final class DetailScreenBinding {
  /**
   * This is the top of the hierarchy and the view to attach to a window or fragment.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final IconicsImageView actionbarIcon;

  @NonNull
  public final TextView actionbarTitle;


  @NonNull
  public final IconicsImageView backIcon;


  @NonNull
  public final CardView buyBtnCard;

  @NonNull
  public final IconicsImageView buyBtnIcon;

  @NonNull
  public final TextView buyBtnText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconicsImageView commentsIc;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final TextView commentsTv;

  @NonNull
  public final TextView commentsTv2;

  @NonNull
  public final ImageView currencySymbol;

  @NonNull
  public final IconicsImageView dateIc;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final IconicsImageView findInPageClearText;

  @NonNull
  public final IconicsImageView findInPageClose;

  @NonNull
  public final View findInPageBoxBackground;

  @NonNull
  public final IconicsImageView findInPageDown;

  @NonNull
  public final EditText findInPageEt;

  @NonNull
  public final LinearLayout findInPageLayout;

  @NonNull
  public final AVLoadingIndicatorView findInPageLoading;

  @NonNull
  public final TextView findInPageResult;

  @NonNull
  public final IconicsImageView findInPageUp;

  @NonNull
  public final LinearLayout fullscreenVideoView;

  @NonNull
  public final LinearLayout jumpToNextLayout;

  @NonNull
  public final IconicsImageView lastUpdateIc;

  @NonNull
  public final LinearLayout lastUpdateLayout;

  @NonNull
  public final TextView lastUpdateTv;

  @NonNull
  public final TextView lastUpdateTvText;

  @NonNull
  public final IconicsImageView likesIc;

  @NonNull
  public final LinearLayout likesLayout;

  @NonNull
  public final TextView likesTv;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final IconicsImageView nextIc;

  @NonNull
  public final TextView nextPostTitle;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final CardView nextl;

  @NonNull
  public final IconicsImageView passwordLayoutBackIcon;

  @NonNull
  public final TextView passwordLayoutDescription;


  @NonNull
  public final EditText passwordLayoutPasswordEt;

  /**
   * An AppCompatCheckBox is a CompoundButton, so its checked state is read through isChecked
   * rather than through the text fields around it.
   */
  @NonNull
  public final AppCompatCheckBox passwordLayoutRememberCheckbox;

  @NonNull
  public final TextView passwordLayoutRememberText;

  @NonNull
  public final CardView passwordLayoutSubmitCard;

  @NonNull
  public final TextView passwordLayoutSubmitText;

  @NonNull
  public final TextView passwordLayoutTitle;

  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final TextView pleaseWatchFullAdButton;

  @NonNull
  public final TextView pleaseWatchFullAdText;

  @NonNull
  public final LinearLayout pleaseWatchFullAdView;

  @NonNull
  public final LinearLayout postContainer;

  /**
   * The scrolling content sits inside this view, so code that scrolls the screen or restores its
   * position should go through this reference.
   */
  @NonNull
  public final NestedScrollView postContainerScrollview;

  @NonNull
  public final ImageView postsBackgroundImage;

  @NonNull
  public final IconicsImageView prevIc;

  @NonNull
  public final TextView prevPostTitle;

  @NonNull
  public final TextView prevTv;

  @NonNull
  public final CardView previewWarningCard;

  @NonNull
  public final TextView previewWarningReturn;

  @NonNull
  public final TextView previewWarningText;

  @NonNull
  public final CardView prevl;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayoutBackground;

  @NonNull
  public final TextView priceOld;

  /**
   * This is a separate field from rootView and may refer to a nested coordinator.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView stickyVoiceCaption;

  @NonNull
  public final IconicsImageView stickyVoiceClose;


  @NonNull
  public final LinearLayout stickyVoiceLayout;

  @NonNull
  public final AVLoadingIndicatorView stickyVoiceLoading;

  @NonNull
  public final IconicsImageView stickyVoicePlaypause;

  @NonNull
  public final IconicsImageView stickyVoiceSkipNext;

  @NonNull
  public final IconicsImageView stickyVoiceSkipPrevious;

  @NonNull
  public final TextView stickyVoiceTotaltime;

  @NonNull
  public final IconicsImageView subscribeLayoutBackIcon;

  @NonNull
  public final LinearLayout subscribeLayoutBuyLayout;

  @NonNull
  public final TextView subscribeLayoutBuyText;

  @NonNull
  public final TextView subscribeLayoutDescription;

  @NonNull
  public final TextView subscribeLayoutDescription2;

  @NonNull
  public final TextView subscribeLayoutIfAlreadyPurchasedLogin;

  @NonNull
  public final TextView subscribeLayoutLogin;

  @NonNull
  public final TextView subscribeLayoutPreview;

  @NonNull
  public final LinearLayout subscribeLayoutSubsRoot;

  @NonNull
  public final TextView subscribeLayoutSubscribeExpired;

  @NonNull
  public final TextView subscribeLayoutTitle;

  @NonNull
  public final TextView subscribeLayoutWatchAd;

  @NonNull
  public final LinearLayout subscribeView;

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
  public final IconicsImageView viewsIc;

  @NonNull
  public final LinearLayout viewsLayout;

  @NonNull
  public final TextView viewsTv;

  /**
   * The arguments must be given in exactly the order of the fields. Many neighbouring parameters
   * share a type, such as TextView, IconicsImageView or LinearLayout, so a swap still compiles and
   * binds the wrong view without any error. Null is not checked at runtime.
   */
  public DetailScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout actionbar,
      @NonNull IconicsImageView actionbarIcon, @NonNull TextView actionbarTitle,
      @NonNull IconicsImageView backIcon,
      @NonNull CardView buyBtnCard, @NonNull IconicsImageView buyBtnIcon,
      @NonNull TextView buyBtnText, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IconicsImageView commentsIc, @NonNull LinearLayout commentsLayout,
      @NonNull TextView commentsTv, @NonNull TextView commentsTv2, @NonNull ImageView currencySymbol,
      @NonNull IconicsImageView dateIc, @NonNull LinearLayout dateLayout,
      @NonNull TextView dateTv, @NonNull TextView discount, @NonNull LinearLayout errorLayout,
      @NonNull IconicsImageView findInPageClearText, @NonNull IconicsImageView findInPageClose,
      @NonNull View findInPageBoxBackground, @NonNull IconicsImageView findInPageDown, @NonNull EditText findInPageEt,
      @NonNull LinearLayout findInPageLayout, @NonNull AVLoadingIndicatorView findInPageLoading,
      @NonNull TextView findInPageResult, @NonNull IconicsImageView findInPageUp,
      @NonNull LinearLayout fullscreenVideoView, @NonNull LinearLayout jumpToNextLayout,
      @NonNull IconicsImageView lastUpdateIc, @NonNull LinearLayout lastUpdateLayout,
      @NonNull TextView lastUpdateTv, @NonNull TextView lastUpdateTvText,
      @NonNull IconicsImageView likesIc, @NonNull LinearLayout likesLayout,
      @NonNull TextView likesTv, @NonNull AVLoadingIndicatorView loading,
      @NonNull LinearLayout loadingView, @NonNull IconicsImageView nextIc,
      @NonNull TextView nextPostTitle, @NonNull TextView nextTv, @NonNull CardView nextl,
      @NonNull IconicsImageView passwordLayoutBackIcon, @NonNull TextView passwordLayoutDescription,
      @NonNull EditText passwordLayoutPasswordEt,
      @NonNull AppCompatCheckBox passwordLayoutRememberCheckbox, @NonNull TextView passwordLayoutRememberText,
      @NonNull CardView passwordLayoutSubmitCard, @NonNull TextView passwordLayoutSubmitText, @NonNull TextView passwordLayoutTitle,
      @NonNull LinearLayout passwordView, @NonNull TextView pleaseWatchFullAdButton,
      @NonNull TextView pleaseWatchFullAdText, @NonNull LinearLayout pleaseWatchFullAdView,
      @NonNull LinearLayout postContainer, @NonNull NestedScrollView postContainerScrollview,
      @NonNull ImageView postsBackgroundImage, @NonNull IconicsImageView prevIc,
      @NonNull TextView prevPostTitle, @NonNull TextView prevTv, @NonNull CardView previewWarningCard,
      @NonNull TextView previewWarningReturn, @NonNull TextView previewWarningText, @NonNull CardView prevl,
      @NonNull TextView price, @NonNull LinearLayout priceLayoutBackground,
      @NonNull TextView priceOld, @NonNull CoordinatorLayout rootLayout,
      @NonNull TextView stickyVoiceCaption, @NonNull IconicsImageView stickyVoiceClose,
      @NonNull LinearLayout stickyVoiceLayout,
      @NonNull AVLoadingIndicatorView stickyVoiceLoading,
      @NonNull IconicsImageView stickyVoicePlaypause, @NonNull IconicsImageView stickyVoiceSkipNext,
      @NonNull IconicsImageView stickyVoiceSkipPrevious, @NonNull TextView stickyVoiceTotaltime,
      @NonNull IconicsImageView subscribeLayoutBackIcon, @NonNull LinearLayout subscribeLayoutBuyLayout,
      @NonNull TextView subscribeLayoutBuyText, @NonNull TextView subscribeLayoutDescription, @NonNull TextView subscribeLayoutDescription2,
      @NonNull TextView subscribeLayoutIfAlreadyPurchasedLogin, @NonNull TextView subscribeLayoutLogin, @NonNull TextView subscribeLayoutPreview,
      @NonNull LinearLayout subscribeLayoutSubsRoot, @NonNull TextView subscribeLayoutSubscribeExpired,
      @NonNull TextView subscribeLayoutTitle, @NonNull TextView subscribeLayoutWatchAd,
      @NonNull LinearLayout subscribeView, @NonNull IconicsImageView underConstructBackIcon,
      @NonNull TextView underConstructDescription, @NonNull IconicsImageView underConstructIcon,
      @NonNull TextView underConstructTitle, @NonNull LinearLayout underConstructView,
      @NonNull IconicsImageView viewsIc, @NonNull LinearLayout viewsLayout,
      @NonNull TextView viewsTv) {
    // Every field is final and is set only here, so each one refers to the same view for the life
    // of the binding.
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.actionbarIcon = actionbarIcon;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.buyBtnCard = buyBtnCard;
    this.buyBtnIcon = buyBtnIcon;
    this.buyBtnText = buyBtnText;
    this.collapsingToolbar = collapsingToolbar;
    this.commentsIc = commentsIc;
    this.commentsLayout = commentsLayout;
    this.commentsTv = commentsTv;
    this.commentsTv2 = commentsTv2;
    this.currencySymbol = currencySymbol;
    this.dateIc = dateIc;
    this.dateLayout = dateLayout;
    this.dateTv = dateTv;
    this.discount = discount;
    this.errorLayout = errorLayout;
    this.findInPageClearText = findInPageClearText;
    this.findInPageClose = findInPageClose;
    this.findInPageBoxBackground = findInPageBoxBackground;
    this.findInPageDown = findInPageDown;
    this.findInPageEt = findInPageEt;
    this.findInPageLayout = findInPageLayout;
    this.findInPageLoading = findInPageLoading;
    this.findInPageResult = findInPageResult;
    this.findInPageUp = findInPageUp;
    this.fullscreenVideoView = fullscreenVideoView;
    this.jumpToNextLayout = jumpToNextLayout;
    this.lastUpdateIc = lastUpdateIc;
    this.lastUpdateLayout = lastUpdateLayout;
    this.lastUpdateTv = lastUpdateTv;
    this.lastUpdateTvText = lastUpdateTvText;
    this.likesIc = likesIc;
    this.likesLayout = likesLayout;
    this.likesTv = likesTv;
    this.loading = loading;
    this.loadingView = loadingView;
    this.nextIc = nextIc;
    this.nextPostTitle = nextPostTitle;
    this.nextTv = nextTv;
    this.nextl = nextl;
    this.passwordLayoutBackIcon = passwordLayoutBackIcon;
    this.passwordLayoutDescription = passwordLayoutDescription;
    this.passwordLayoutPasswordEt = passwordLayoutPasswordEt;
    this.passwordLayoutRememberCheckbox = passwordLayoutRememberCheckbox;
    this.passwordLayoutRememberText = passwordLayoutRememberText;
    this.passwordLayoutSubmitCard = passwordLayoutSubmitCard;
    this.passwordLayoutSubmitText = passwordLayoutSubmitText;
    this.passwordLayoutTitle = passwordLayoutTitle;
    this.passwordView = passwordView;
    this.pleaseWatchFullAdButton = pleaseWatchFullAdButton;
    this.pleaseWatchFullAdText = pleaseWatchFullAdText;
    this.pleaseWatchFullAdView = pleaseWatchFullAdView;
    this.postContainer = postContainer;
    this.postContainerScrollview = postContainerScrollview;
    this.postsBackgroundImage = postsBackgroundImage;
    this.prevIc = prevIc;
    this.prevPostTitle = prevPostTitle;
    this.prevTv = prevTv;
    this.previewWarningCard = previewWarningCard;
    this.previewWarningReturn = previewWarningReturn;
    this.previewWarningText = previewWarningText;
    this.prevl = prevl;
    this.price = price;
    this.priceLayoutBackground = priceLayoutBackground;
    this.priceOld = priceOld;
    this.rootLayout = rootLayout;
    this.stickyVoiceCaption = stickyVoiceCaption;
    this.stickyVoiceClose = stickyVoiceClose;
    this.stickyVoiceLayout = stickyVoiceLayout;
    this.stickyVoiceLoading = stickyVoiceLoading;
    this.stickyVoicePlaypause = stickyVoicePlaypause;
    this.stickyVoiceSkipNext = stickyVoiceSkipNext;
    this.stickyVoiceSkipPrevious = stickyVoiceSkipPrevious;
    this.stickyVoiceTotaltime = stickyVoiceTotaltime;
    this.subscribeLayoutBackIcon = subscribeLayoutBackIcon;
    this.subscribeLayoutBuyLayout = subscribeLayoutBuyLayout;
    this.subscribeLayoutBuyText = subscribeLayoutBuyText;
    this.subscribeLayoutDescription = subscribeLayoutDescription;
    this.subscribeLayoutDescription2 = subscribeLayoutDescription2;
    this.subscribeLayoutIfAlreadyPurchasedLogin = subscribeLayoutIfAlreadyPurchasedLogin;
    this.subscribeLayoutLogin = subscribeLayoutLogin;
    this.subscribeLayoutPreview = subscribeLayoutPreview;
    this.subscribeLayoutSubsRoot = subscribeLayoutSubsRoot;
    this.subscribeLayoutSubscribeExpired = subscribeLayoutSubscribeExpired;
    this.subscribeLayoutTitle = subscribeLayoutTitle;
    this.subscribeLayoutWatchAd = subscribeLayoutWatchAd;
    this.subscribeView = subscribeView;
    this.underConstructBackIcon = underConstructBackIcon;
    this.underConstructDescription = underConstructDescription;
    this.underConstructIcon = underConstructIcon;
    this.underConstructTitle = underConstructTitle;
    this.underConstructView = underConstructView;
    this.viewsIc = viewsIc;
    this.viewsLayout = viewsLayout;
    this.viewsTv = viewsTv;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.detail_screen, null, false);
    int id;
    // Each lookup sets id first, so when a check breaks out, id names the view that was missing.
    missingId: {
      id = R.id.actionbar;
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
      CoordinatorLayout rootLayout = (CoordinatorLayout) root;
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
      return new DetailScreenBinding((CoordinatorLayout) root, actionbar, actionbarIcon,
          actionbarTitle, backIcon, buyBtnCard, buyBtnIcon, buyBtnText, collapsingToolbar,
          commentsIc, commentsLayout, commentsTv, commentsTv2, currencySymbol, dateIc, dateLayout,
          dateTv, discount, errorLayout, findInPageClearText, findInPageClose,
          findInPageBoxBackground, findInPageDown, findInPageEt, findInPageLayout,
          findInPageLoading, findInPageResult, findInPageUp, fullscreenVideoView, jumpToNextLayout,
          lastUpdateIc, lastUpdateLayout, lastUpdateTv, lastUpdateTvText, likesIc, likesLayout,
          likesTv, loading, loadingView, nextIc, nextPostTitle, nextTv, nextl,
          passwordLayoutBackIcon, passwordLayoutDescription, passwordLayoutPasswordEt,
          passwordLayoutRememberCheckbox, passwordLayoutRememberText, passwordLayoutSubmitCard,
          passwordLayoutSubmitText, passwordLayoutTitle, passwordView, pleaseWatchFullAdButton,
          pleaseWatchFullAdText, pleaseWatchFullAdView, postContainer, postContainerScrollview,
          postsBackgroundImage, prevIc, prevPostTitle, prevTv, previewWarningCard,
          previewWarningReturn, previewWarningText, prevl, price, priceLayoutBackground, priceOld,
          rootLayout, stickyVoiceCaption, stickyVoiceClose, stickyVoiceLayout, stickyVoiceLoading,
          stickyVoicePlaypause, stickyVoiceSkipNext, stickyVoiceSkipPrevious, stickyVoiceTotaltime,
          subscribeLayoutBackIcon, subscribeLayoutBuyLayout, subscribeLayoutBuyText,
          subscribeLayoutDescription, subscribeLayoutDescription2,
          subscribeLayoutIfAlreadyPurchasedLogin, subscribeLayoutLogin, subscribeLayoutPreview,
          subscribeLayoutSubsRoot, subscribeLayoutSubscribeExpired, subscribeLayoutTitle,
          subscribeLayoutWatchAd, subscribeView, underConstructBackIcon, underConstructDescription,
          underConstructIcon, underConstructTitle, underConstructView, viewsIc, viewsLayout,
          viewsTv);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
