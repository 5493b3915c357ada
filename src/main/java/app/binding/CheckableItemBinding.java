/*
 * Holds five of the fourteen views its constructor receives: a divider, a title text, a subtitle
 * text, a check icon and a loading indicator.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

public final class CheckableItemBinding {
  public final View dividerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView checkIcon;

  public final AVLoadingIndicatorView loadingIndicator;

  /**
   * Arguments are positional: titleText takes orderTitle (ninth) and subtitleText takes
   * orderSubtitle (eleventh), so reordering parameters changes which views those fields point to;
   * the checkbox, the root row and the rest are not stored.
   */
  public CheckableItemBinding(LinearLayout checkboxRow, AppCompatCheckBox checkBox,
      View dividerView, TextView dividerLabel,
      TextView orderNumberText, IconicsImageView orderIcon,
      ImageView orderImage, TextView orderImageLabel,
      TextView orderTitle, LinearLayout footerRow,
      TextView orderSubtitle, ImageView checkIcon,
      AVLoadingIndicatorView loadingIndicator, LinearLayout rootItemRow) {
    this.dividerView = dividerView;
    this.titleText = orderTitle;
    this.subtitleText = orderSubtitle;
    this.checkIcon = checkIcon;
    this.loadingIndicator = loadingIndicator;
  }

}
