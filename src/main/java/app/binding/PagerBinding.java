/*
 * Keeps only the ViewPager2 from the four views its constructor receives; the root, dots indicator
 * and layout are accepted and then dropped.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class PagerBinding {
  @NonNull
  public final ViewPager2 viewPager;

  public PagerBinding(@NonNull LinearLayout rootView,
      @NonNull SpringDotsIndicator springDotsIndicator, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout linearLayout) {
    this.viewPager = viewPager;
  }
}
