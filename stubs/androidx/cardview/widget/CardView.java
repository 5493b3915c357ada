// Stand-in for androidx.cardview's CardView: a FrameLayout on a rounded, coloured, raised background that clips its children.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    final GradientDrawable mBackground = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the library's defaults: white, 2dp corners, 2dp elevation
        float density = context.getResources().getDisplayMetrics().density;
        mBackground.setColor(Color.WHITE);
        mBackground.setCornerRadius(2 * density);
        setBackground(mBackground);
        setElevation(2 * density);
        setClipToOutline(true);
    }

    public void setRadius(float radius) {
        mBackground.setCornerRadius(radius);
        invalidateOutline();
    }

    public void setCardBackgroundColor(int color) {
        mBackground.setColor(color);
    }
}
