/*
 * Animation listener that, on each frame, turns the animated float into a rounded,
 * locale-formatted percent label and uses the same unrounded float as the bar's LinearLayout
 * weight.
 */
package ir.almelix.mpapp.libraries;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FormScreen screen;
    public final TextView percentText;
    public final View bar;

    public ProgressAnimatorListener(FormScreen screen, TextView percentText, View bar) {
        this.screen = screen;
        this.percentText = percentText;
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();

        // For example 42.6 rounds to 43 and is shown as the locale's form of 43 followed by %,
        // while the weight stays 42.6.
        int percent = Math.round(value);
        String num = AppUtil.formatPercent(screen.locale, percent);
        percentText.setText(num + "%");

        // The cast requires the bar to sit inside a LinearLayout; other parents give other
        // LayoutParams types and the cast throws.
        LinearLayout.LayoutParams params =
            (LinearLayout.LayoutParams) bar.getLayoutParams();
        params.weight = value;

        bar.setLayoutParams(params);
    }
}
