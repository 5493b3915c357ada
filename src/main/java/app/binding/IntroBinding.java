/*
 * Keeps the intro screen's views: a pager of pages, a spring dots indicator, and a navigation bar
 * with next and skip texts, all handed in by the caller.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Holds the views of the activity_intro layout.
 */
public final class IntroBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SpringDotsIndicator indicator;

  @NonNull
  public final LinearLayout introNavigationBar;

  @NonNull
  public final TextView next;

  /**
   * This is a ViewPager2, which takes a RecyclerView adapter rather than the older ViewPager
   * adapter used by the gallery binding.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView skip;

  // the views no caller reads are accepted but not stored
  public IntroBinding(@NonNull FrameLayout container, @NonNull SpringDotsIndicator indicator,
      @NonNull LinearLayout introNavigationBar, @NonNull TextView next, @NonNull ViewPager2 pager,
      @NonNull FrameLayout root, @NonNull TextView skip) {
    this.container = container;
    this.indicator = indicator;
    this.introNavigationBar = introNavigationBar;
    this.next = next;
    this.pager = pager;
    this.skip = skip;
  }

}
