// Stand-in for osmdroid's MapView: a frame with its list of overlays, drawn over one solid colour in place of the
// map tiles; its projection shows the whole world across the view.
package org.osmdroid.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    public final List<Overlay> overlays = new ArrayList<>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE0E0E0);
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public Projection getProjection() {
        return new Projection(getWidth(), getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Overlays are drawn over the child views here, while osmdroid draws them beneath.
        for (Overlay overlay : overlays) {
            overlay.draw(canvas, this, false);
        }
    }
}
