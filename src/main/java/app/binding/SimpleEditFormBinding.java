/*
 * Keeps only the EditText out of the form's eleven constructor arguments; the tenth argument
 * becomes inputField and the rest are not stored.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;

public final class SimpleEditFormBinding {
  public final EditText inputField;

  /**
   * Arguments are matched by position and declared type: addressIcon is declared as TextView and
   * addressTitle as IconicsImageView, so callers must follow these types, not the names.
   */
  public SimpleEditFormBinding(LinearLayout formRoot, CardView addressCard,
      TextView addressIcon, IconicsImageView addressTitle,
      TextView addressInput, LinearLayout addressRow,
      IconicsImageView locationIcon, CardView locationCard,
      TextView locationText, EditText inputField,
      TextView locationTitle) {
    this.inputField = inputField;
  }

}
