// Stand-in for androidx.core's NestedScrollView: the framework's vertical ScrollView.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView implements l0.v_2 {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // fullScroll (obfuscated name)
    public final boolean e(int direction) {
        return fullScroll(direction);
    }

    // fullScroll (obfuscated name; its one caller jumps to the bottom with FOCUS_DOWN)
    public final boolean f(int direction) {
        return fullScroll(direction);
    }

    // smoothScrollTo(0, y) (obfuscated name)
    public final void q(int y) {
        smoothScrollTo(0, y);
    }

    // stopNestedScroll(type) (obfuscated name)
    @Override
    public void a(int type) {
        stopNestedScroll();
    }
}
