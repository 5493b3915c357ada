/*
 * Next button for the intro pager: it moves one page forward, or finishes the intro when the pager
 * already shows the activity's last page index.
 */
package ir.almelix.mpapp.activities;

import androidx.viewpager2.widget.ViewPager2;

import listeners.ClickAction;

public final class IntroNextAction extends ClickAction {
    public final IntroActivity activity;

    public IntroNextAction(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (this.activity.lastPageIndex == this.activity.binding.pager.getCurrentItem()) {
            this.activity.finish();
        } else {
            ViewPager2 viewPager2 = this.activity.binding.pager;
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
        }
    }
}
