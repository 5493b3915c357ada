// Stand-in for an R8 outline in androidx.fragment (obfuscated name): adds a colour resource's value to a list.
package androidx.fragment.app;

import android.content.Context;

import java.util.List;

public final class m_2 {
    public static void c(Context context, int colorRes, List<Integer> colors) {
        colors.add(context.getColor(colorRes));
    }
}
