/*
 * Restarts the slider's automatic-advance countdown each time c runs. It acts only when the app
 * config's auto-slide flag is "1" and both a runnable and a Handler were supplied. In that case it
 * cancels the pending post of the runnable and posts it again after the configured delay.
 */
package ir.almelix.mpapp.libraries;

import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

public final class AutoSlidePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final FormScreen owner;
    public final Runnable runnable;
    public final Handler handler;

    public AutoSlidePageChangeListener(FormScreen owner, AutoSlideRunnable runnable2, Handler handler) {
        this.owner = owner;
        this.runnable = runnable2;
        this.handler = handler;
    }

    @Override
    public final void c(int position) {
        // Only the exact string "1" enables this. Any other value returns without cancelling a
        // post that is already pending.
        if (owner.appConfig.getSliderAutoSlideActive().equals("1")) {
            if (runnable != null) {
                if (handler != null) {
                    // Restart the timer with the delay clamped to 1-20 seconds
                    handler.removeCallbacks(runnable);
                    int delay = AppUtil.parseInt(owner.appConfig.getSliderAutoSlideDelay());
                    // Example: a configured "500" becomes 1000 ms, "30000" becomes 20000 ms, and
                    // "4000" is posted unchanged.
                    if (delay < 1000) {
                        delay = 1000;
                    }
                    if (delay > 20000) {
                        delay = 20000;
                    }
                    // The removeCallbacks above leaves a single pending post, so repeated calls do
                    // not stack extra advances.
                    handler.postDelayed(runnable, (long) delay);
                }
            }
        }
    }
}
