// Stand-in for Material's MultiViewUpdateListener (obfuscated name): only its per-view listener type is used.
package h6;

import android.animation.ValueAnimator;
import android.view.View;

public final class i_2 {
    // applies an animator's value to one view
    public interface a_2 {
        void b(ValueAnimator animator, View view);
    }
}
