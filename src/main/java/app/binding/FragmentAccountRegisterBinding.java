/*
 * Wraps an inflated account registration form. The constructor looks up each view once, so callers
 * reuse the references instead of searching the tree again.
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

/**
 * Holds the views of the fragment_account_register layout.
 */
public final class FragmentAccountRegisterBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final EditText identity;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final TextView submitText;

  public FragmentAccountRegisterBinding(@NonNull View root) {
    this.root = root;
    this.headerTv = root.findViewById(R.id.header_tv);
    this.identity = root.findViewById(R.id.identity);
    this.password = root.findViewById(R.id.password);
    this.rulesText = root.findViewById(R.id.rules_text);
    this.loading = root.findViewById(R.id.loading);
    this.submitCard = root.findViewById(R.id.submit_card);
    this.submitText = root.findViewById(R.id.submit_text);
  }

  @NonNull
  public static FragmentAccountRegisterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, LayoutInflater.inflate returns parent rather than the new
    // layout. In that case root becomes parent and the lookups search the whole parent.
    return new FragmentAccountRegisterBinding(inflater.inflate(R.layout.fragment_account_register, parent, attachToParent));
  }
}
