// Stand-in for androidx.interpolator's FastOutSlowInInterpolator (obfuscated name): the framework's fast-out-slow-in curve.
package z0;

import android.view.animation.PathInterpolator;

public final class b_2 extends PathInterpolator {
    public b_2() {
        // Exact curve here, unlike androidx, which interpolates a sampled lookup table.
        super(0.4f, 0f, 0.2f, 1f);
    }
}
