/*
 * Inflates the fragment_account_login layout and collects thirteen of its child views into public
 * final fields. inflate looks them up by id in a fixed order, leaves a labeled block at the first
 * null, and throws with that id's resource name. Otherwise it passes root and the children to the
 * constructor, which only copies them. getRoot returns the view that inflate received from the
 * inflater.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.wang.avi.AVLoadingIndicatorView;
import ir.almelix.mpapp.R;
import views.ViewFinder;

/**
 * Holds the views of the fragment_account_login layout.
 */
public final class FragmentAccountLoginBinding {
  @NonNull
  public final View rootLayout;

  @NonNull
  public final TextView dontHaveAccountText;

  @NonNull
  public final EditText email;

  @NonNull
  public final View errorContainer;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final View headerImage;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView registerNowText;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final EditText username;

  public FragmentAccountLoginBinding(@NonNull View rootLayout,
      @NonNull TextView dontHaveAccountText, @NonNull EditText email, @NonNull View errorContainer,
      @NonNull TextView forgetPasswordText, @NonNull View headerImage, @NonNull TextView headerTv,
      @NonNull AVLoadingIndicatorView loading, @NonNull EditText password, @NonNull EditText phone,
      @NonNull TextView registerNowText, @NonNull CardView submitCard, @NonNull TextView submitText,
      @NonNull EditText username) {
    this.rootLayout = rootLayout;
    this.dontHaveAccountText = dontHaveAccountText;
    this.email = email;
    this.errorContainer = errorContainer;
    this.forgetPasswordText = forgetPasswordText;
    this.headerImage = headerImage;
    this.headerTv = headerTv;
    this.loading = loading;
    this.password = password;
    this.phone = phone;
    this.registerNowText = registerNowText;
    this.submitCard = submitCard;
    this.submitText = submitText;
    this.username = username;
  }

  /**
   * parent and attachToParent go straight to LayoutInflater.inflate. With attachToParent false,
   * the parent only supplies layout params, which is what a fragment's onCreateView needs. With
   * true and a non-null parent, the inflater adds the tree to parent and returns parent itself, so
   * root, rootLayout and every lookup would start from parent instead.
   */
  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_login, parent, attachToParent);
    // Holds the id being looked up, so the error path after the block can name the one that
    // failed.
    int id;
    missingId: {
      id = R.id.dont_have_account_text;
      // The cast runs before the null check. A missing view yields null and reaches the error
      // path, while a view of another class throws ClassCastException here.
      TextView dontHaveAccountText = (TextView) ViewFinder.findChildViewById(id, root);
      if (dontHaveAccountText == null) {
        break missingId;
      }
      id = R.id.email;
      EditText email = (EditText) ViewFinder.findChildViewById(id, root);
      if (email == null) {
        break missingId;
      }
      id = R.id.error_container;
      View errorContainer = ViewFinder.findChildViewById(id, root);
      if (errorContainer == null) {
        break missingId;
      }
      id = R.id.forget_password_text;
      TextView forgetPasswordText = (TextView) ViewFinder.findChildViewById(id, root);
      if (forgetPasswordText == null) {
        break missingId;
      }
      id = R.id.header_image;
      View headerImage = ViewFinder.findChildViewById(id, root);
      if (headerImage == null) {
        break missingId;
      }
      id = R.id.header_tv;
      TextView headerTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (headerTv == null) {
        break missingId;
      }
      id = R.id.loading;
      AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, root);
      if (loading == null) {
        break missingId;
      }
      id = R.id.password;
      EditText password = (EditText) ViewFinder.findChildViewById(id, root);
      if (password == null) {
        break missingId;
      }
      id = R.id.phone;
      EditText phone = (EditText) ViewFinder.findChildViewById(id, root);
      if (phone == null) {
        break missingId;
      }
      id = R.id.register_now_text;
      TextView registerNowText = (TextView) ViewFinder.findChildViewById(id, root);
      if (registerNowText == null) {
        break missingId;
      }
      id = R.id.submit_card;
      CardView submitCard = (CardView) ViewFinder.findChildViewById(id, root);
      if (submitCard == null) {
        break missingId;
      }
      id = R.id.submit_text;
      TextView submitText = (TextView) ViewFinder.findChildViewById(id, root);
      if (submitText == null) {
        break missingId;
      }
      // If, say, both header_tv and username were absent, the message would name header_tv, since
      // lookups stop at the first failure.
      id = R.id.username;
      EditText username = (EditText) ViewFinder.findChildViewById(id, root);
      if (username == null) {
        break missingId;
      }
      // root needs no cast here because rootLayout is typed as View, so the layout's root element
      // may be any class.
      return new FragmentAccountLoginBinding(root, dontHaveAccountText, email, errorContainer,
          forgetPasswordText, headerImage, headerTv, loading, password, phone, registerNowText,
          submitCard, submitText, username);
    }
    // Reached only through break missingId. getResourceName converts the saved id to its
    // package:id/name form, and would itself throw Resources.NotFoundException for an id the
    // resources do not know.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the view inflate stored, which is the parent when attachToParent was true and the
   * parent was not null.
   */
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
