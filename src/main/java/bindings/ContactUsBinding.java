/*
 * Holds the views of a contact form screen: an action bar, a header, a loading indicator, a form
 * container and a submit card. It also holds four inputs (phone or email, subject, message text
 * and captcha), each stored beside its label TextView. The constructor copies all seventeen
 * references into final fields without any lookup.
 */
package bindings;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the activity_contact_us layout.
 */
public final class ContactUsBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final IconicsImageView backIcon;

  /**
   * The Et fields are the EditText inputs and the matching Tv fields are plain TextViews. Code
   * that reads entered values must use the Et ones.
   */
  @NonNull
  public final EditText captchaEt;

  @NonNull
  public final TextView captchaTv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final EditText phoneEmailEt;

  @NonNull
  public final TextView phoneEmailTv;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final EditText subjectEt;

  @NonNull
  public final TextView subjectTv;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final EditText textEt;

  @NonNull
  public final TextView textTv;

  public ContactUsBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull TextView actionbarTitle, @NonNull IconicsImageView backIcon,
      @NonNull EditText captchaEt, @NonNull TextView captchaTv, @NonNull TextView headerTv,
      @NonNull AVLoadingIndicatorView loading, @NonNull EditText phoneEmailEt,
      @NonNull TextView phoneEmailTv, @NonNull LinearLayout formContainer,
      @NonNull EditText subjectEt, @NonNull TextView subjectTv, @NonNull CardView submitCard,
      @NonNull TextView submitText, @NonNull EditText textEt, @NonNull TextView textTv) {
    // Parameter order mixes inputs, labels and other views; for example, captchaEt comes before
    // captchaTv, but phoneEmailEt comes only after loading. Positional callers must match this
    // list exactly, and since several parameters share a type, a swap would still compile.
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.captchaEt = captchaEt;
    this.captchaTv = captchaTv;
    this.headerTv = headerTv;
    this.loading = loading;
    this.phoneEmailEt = phoneEmailEt;
    this.phoneEmailTv = phoneEmailTv;
    this.formContainer = formContainer;
    this.subjectEt = subjectEt;
    this.subjectTv = subjectTv;
    this.submitCard = submitCard;
    this.submitText = submitText;
    this.textEt = textEt;
    this.textTv = textTv;
  }

}
