// Stand-in for androidx.core's ViewCompat (obfuscated name): its map of view animators.
package l0;

import android.view.View;

import java.util.WeakHashMap;

public final class x0_2 {
    public static final WeakHashMap<View, h1_2> a = new WeakHashMap<>();
}
