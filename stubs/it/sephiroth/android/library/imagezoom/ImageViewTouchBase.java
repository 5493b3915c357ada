// Stand-in for ImageViewTouch's base: an ImageView with a display type (how the image first fits the view).
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public abstract class ImageViewTouchBase extends ImageView {
    public enum DisplayType {
        NONE, FIT_TO_SCREEN, FIT_IF_BIGGER, FIT_WIDTH, FIT_HEIGHT
    }

    public DisplayType displayType = DisplayType.FIT_IF_BIGGER;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        // Unlike the library, FIT_WIDTH and FIT_HEIGHT fit both sides here.
        setScaleType(type == DisplayType.NONE ? ScaleType.CENTER : type == DisplayType.FIT_IF_BIGGER ? ScaleType.CENTER_INSIDE : ScaleType.FIT_CENTER);
    }
}
