/*
 * Stores just one view, the EditText passed as the fourth of nine constructor arguments; the root
 * layout, icon, labels, row and card are accepted but not kept.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;

public final class SimpleFormBinding {
  public final EditText inputField;

  public SimpleFormBinding(LinearLayout formRoot, IconicsImageView addressIcon,
      TextView addressTitle, EditText inputField,
      TextView fieldLabel, LinearLayout inputRow,
      CardView customerCard, TextView customerText,
      TextView sectionTitle) {
    this.inputField = inputField;
  }

}
