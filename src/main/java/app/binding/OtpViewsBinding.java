/*
 * Keeps the views of a one-time-code verification form: an otp input, a new password input,
 * address and note texts, resend and timer texts, a loading indicator and a submit card. The
 * caller finds every view and passes it in, and nothing here is looked up or changed.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the fragment_account_otp_verify layout.
 */
public final class OtpViewsBinding {
  /**
   * rootView and rootLayout are two separate LinearLayout arguments, first and tenth in the
   * constructor, and both are stored as distinct fields.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final EditText newpassword;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final EditText otp;

  /**
   * resendOtpAtText, resendOtpText and timerText are three independent TextViews. The binding runs
   * no timer, so any countdown must update timerText from outside.
   */
  @NonNull
  public final TextView resendOtpAtText;

  @NonNull
  public final TextView resendOtpText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView timerText;

  public OtpViewsBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
      @NonNull ImageView headerImage, @NonNull AVLoadingIndicatorView loading,
      @NonNull EditText newpassword, @NonNull TextView noteTv, @NonNull EditText otp,
      @NonNull TextView resendOtpAtText, @NonNull TextView resendOtpText,
      @NonNull LinearLayout rootLayout, @NonNull CardView submitCard, @NonNull TextView submitText,
      @NonNull TextView timerText) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.headerImage = headerImage;
    this.loading = loading;
    this.newpassword = newpassword;
    this.noteTv = noteTv;
    this.otp = otp;
    this.resendOtpAtText = resendOtpAtText;
    this.resendOtpText = resendOtpText;
    this.rootLayout = rootLayout;
    this.submitCard = submitCard;
    this.submitText = submitText;
    this.timerText = timerText;
  }

}
