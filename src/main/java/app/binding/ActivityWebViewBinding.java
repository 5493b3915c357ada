/*
 * Keeps fourteen views, one of them a WebView, in final fields that the constructor fills from its
 * same-named parameters. The holder does no lookup, loading or state handling of its own; all
 * behaviour lies with the callers that read these fields.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the activity_web_view layout.
 */
public final class ActivityWebViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final IconicsImageView actionbarExit;

  @NonNull
  public final IconicsImageView actionbarOption;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout addressbarBackground;

  @NonNull
  public final IconicsImageView backIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final IconicsImageView httpIcon;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView retry;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Because this field is final, a holder refers to one WebView for its whole life; putting a
   * different WebView in its place means building a new holder.
   */
  @NonNull
  public final WebView webView;

  /**
   * Five parameters are LinearLayouts, four are IconicsImageViews and three are TextViews, so a
   * wrong order among same-typed arguments compiles without complaint; follow the field order.
   */
  public ActivityWebViewBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull IconicsImageView actionbarExit, @NonNull IconicsImageView actionbarOption,
      @NonNull TextView addressTv, @NonNull LinearLayout addressbarBackground,
      @NonNull IconicsImageView backIcon, @NonNull TextView errorText,
      @NonNull IconicsImageView httpIcon, @NonNull AVLoadingIndicatorView loading,
      @NonNull LinearLayout loadingLayout, @NonNull TextView retry,
      @NonNull LinearLayout mainLayout, @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarExit = actionbarExit;
    this.actionbarOption = actionbarOption;
    this.addressTv = addressTv;
    this.addressbarBackground = addressbarBackground;
    this.backIcon = backIcon;
    this.errorText = errorText;
    this.httpIcon = httpIcon;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.retry = retry;
    this.mainLayout = mainLayout;
    this.webView = webView;
  }

}
