/*
 * Nested scroll view whose measured height is capped by a maxHeight read from its XML attributes.
 */
package ir.almelix.mpapp.libraries.thirdparty;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import ir.almelix.mpapp.R;

public class MaxHeightScrollView extends NestedScrollView {
    public int maxHeight;

    public MaxHeightScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // In the layout editor, or without attributes, maxHeight stays 0, so onMeasure caps the
        // height at 0 pixels.
        if (!isInEditMode() && attributeSet != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightScrollView);
            // When the attribute is missing, the default of 200 is taken as raw pixels, not dp, so
            // its size on screen differs across densities.
            this.maxHeight = styledAttributes.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 200);
            styledAttributes.recycle();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST caps the height at maxHeight, ignoring the parent's height limit.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(this.maxHeight, View.MeasureSpec.AT_MOST));
    }
}
