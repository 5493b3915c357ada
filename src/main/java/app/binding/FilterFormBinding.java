/*
 * Holds ten of a filter form's views: four EditText inputs, two AlmelixSpinner fields, a card, a
 * loader, the apply text and the layout stored as rootView. Only these are kept from the
 * twenty-six constructor arguments, which arrive already found.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.libraries.AlmelixSpinner;

public final class FilterFormBinding {
  /**
   * Set from the third constructor argument, not from the first (rootLayout), so it is whatever
   * view the caller passes in that position.
   */
  public final LinearLayout rootView;

  public final EditText searchInput;

  public final EditText minPriceInput;

  public final EditText maxPriceInput;

  public final EditText keywordInput;

  public final CardView filterCard;

  public final AVLoadingIndicatorView filterLoader;

  public final TextView applyText;

  public final AlmelixSpinner sortSpinner;

  public final AlmelixSpinner categorySpinner;

  /**
   * The icons, labels, button row, title and rootLayout are received but not stored, so they
   * cannot be reached through this object.
   */
  public FilterFormBinding(LinearLayout rootLayout, IconicsImageView headerIcon,
      LinearLayout rootView, EditText searchInput, EditText minPriceInput,
      EditText maxPriceInput, EditText keywordInput, IconicsImageView searchIcon,
      IconicsImageView minPriceIcon, IconicsImageView maxPriceIcon,
      IconicsImageView keywordIcon, IconicsImageView sortIcon,
      IconicsImageView categoryIcon, LinearLayout buttonRow,
      CardView filterCard, AVLoadingIndicatorView filterLoader,
      TextView applyText, AlmelixSpinner sortSpinner,
      AlmelixSpinner categorySpinner, TextView searchLabel, TextView minPriceLabel,
      TextView maxPriceLabel, TextView keywordLabel, TextView sortLabel,
      TextView categoryLabel, TextView titleText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.minPriceInput = minPriceInput;
    this.maxPriceInput = maxPriceInput;
    this.keywordInput = keywordInput;
    this.filterCard = filterCard;
    this.filterLoader = filterLoader;
    this.applyText = applyText;
    this.sortSpinner = sortSpinner;
    this.categorySpinner = categorySpinner;
  }

}
