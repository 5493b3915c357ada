/*
 * Collects twelve view references of one screen into an object whose fields are all final. The
 * constructor copies each argument into the field of the same name, in parameter order. Nothing in
 * the class looks views up, changes them or adds behaviour, so whoever constructs it decides which
 * widgets end up here.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the activity_account_active_sessions layout.
 */
public final class ActiveSessionsViews {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final IconicsImageView backIcon;

  @NonNull
  public final TextView bigDeviceLimitText;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final TextView maxDevicesText;

  @NonNull
  public final TextView numberOfCurrentDevicesText;

  /**
   * root and rootLayout are separate LinearLayout fields. rootLayout is the first constructor
   * argument and root the ninth, and because they share a type, passing them the wrong way round
   * still compiles.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AVLoadingIndicatorView sessionLoading;

  @NonNull
  public final TextView yourSessions;

  @NonNull
  public final LinearLayout yourSessionsRoot;

  public ActiveSessionsViews(@NonNull LinearLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull TextView actionbarTitle, @NonNull IconicsImageView backIcon,
      @NonNull TextView bigDeviceLimitText, @NonNull AVLoadingIndicatorView loading,
      @NonNull TextView maxDevicesText, @NonNull TextView numberOfCurrentDevicesText,
      @NonNull LinearLayout root, @NonNull AVLoadingIndicatorView sessionLoading,
      @NonNull TextView yourSessions, @NonNull LinearLayout yourSessionsRoot) {
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.bigDeviceLimitText = bigDeviceLimitText;
    this.loading = loading;
    this.maxDevicesText = maxDevicesText;
    this.numberOfCurrentDevicesText = numberOfCurrentDevicesText;
    this.root = root;
    this.sessionLoading = sessionLoading;
    this.yourSessions = yourSessions;
    this.yourSessionsRoot = yourSessionsRoot;
  }

}
