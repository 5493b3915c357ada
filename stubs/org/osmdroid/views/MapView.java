// Stand-in for osmdroid's MapView: a frame with its list of overlays; no map tiles are drawn.
package org.osmdroid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    public final List<Object> overlays = new ArrayList<>();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<Object> getOverlays() {
        return overlays;
    }
}
