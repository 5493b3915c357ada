/*
 * Keeps direct references to five views of a form layout so code can read the input field and
 * change the rows and action text without looking them up again; the constructor is the only place
 * they are set.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

public final class AddressFormBinding {
  public final EditText inputField;

  public final LinearLayout inputRow;

  public final LinearLayout buttonRow;

  public final TextView actionText;

  public final LinearLayout footerRow;

  /**
   * All twelve views arrive already found, but only inputField, inputRow, buttonRow, actionText
   * and footerRow are stored; the root layout and the other arguments cannot be reached through
   * this object afterwards.
   */
  public AddressFormBinding(LinearLayout formRoot, IconicsImageView paymentIcon,
      TextView paymentLabel, EditText inputField,
      LinearLayout inputRow, TextView labelText,
      AVLoadingIndicatorView loader, LinearLayout buttonRow,
      TextView actionText, LinearLayout footerRow,
      CardView summaryCard, TextView orderStatus) {
    this.inputField = inputField;
    this.inputRow = inputRow;
    this.buttonRow = buttonRow;
    this.actionText = actionText;
    this.footerRow = footerRow;
  }

}
