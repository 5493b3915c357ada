// Stand-in for osmdroid's Marker: draws one solid dot at its position in place of the marker icon.
package org.osmdroid.views.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public class Marker extends Overlay {
    /**
     * Null until set, so draw throws; osmdroid's Marker starts at 0,0.
     */
    public GeoPoint position;

    public Marker(MapView mapView) {
    }

    public void setPosition(GeoPoint position) {
        this.position = position;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        Point point = mapView.getProjection().toPixels(position, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFE53935);
        canvas.drawCircle(point.x, point.y, 8 * mapView.getResources().getDisplayMetrics().density, paint);
    }
}
