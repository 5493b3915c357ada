package app.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Scales the text view in both directions by the animated value.
 */
public final class TextScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public TextScaleUpdateListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce floats, for example ValueAnimator.ofFloat. An int animator
        // makes this cast throw.
        float scale = (Float) animation.getAnimatedValue();
        textView.setScaleX(scale);
        textView.setScaleY(scale);
    }
}
