/*
 * Groups the views of a password-reset form (two text inputs, a header, a loading indicator, a
 * submit card and a login-now text) into one holder, so a screen can reach each view by field
 * instead of looking it up. Nothing here finds or inflates views. A caller passes all ten in, and
 * the constructor stores them in final fields.
 */
package binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the fragment_account_forgetpass layout.
 */
public final class ForgetPasswordBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final TextView loginNowText;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final TextView submitText;

  public ForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText email,
      @NonNull ImageView headerImage, @NonNull TextView headerTv,
      @NonNull AVLoadingIndicatorView loading, @NonNull TextView loginNowText,
      @NonNull EditText phone, @NonNull LinearLayout root, @NonNull CardView submitCard,
      @NonNull TextView submitText) {
    // The @NonNull marks are lint hints only, so a null passed here is stored as is and only shows
    // up at its first use.
    this.rootView = rootView;
    this.email = email;
    this.headerImage = headerImage;
    this.headerTv = headerTv;
    this.loading = loading;
    this.loginNowText = loginNowText;
    this.phone = phone;
    this.root = root;
    this.submitCard = submitCard;
    this.submitText = submitText;
  }

}
