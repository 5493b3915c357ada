// Stand-in for osmdroid's Projection: turns view pixels into points and back, the view showing the whole world
// (longitude -180..180 across its width, latitude 90..-90 down its height).
package org.osmdroid.views;

import android.graphics.Point;

import org.osmdroid.util.GeoPoint;

public class Projection {
    public final int width;
    public final int height;

    public Projection(int width, int height) {
        this.width = Math.max(width, 1);
        this.height = Math.max(height, 1);
    }

    public GeoPoint fromPixels(int x, int y) {
        // Linear in latitude, unlike osmdroid's Mercator projection.
        return new GeoPoint(90.0 - 180.0 * y / height, -180.0 + 360.0 * x / width);
    }

    public Point toPixels(GeoPoint point, Point reuse) {
        Point out = reuse == null ? new Point() : reuse;
        out.set((int) Math.round((point.getLongitude() + 180.0) * width / 360.0), (int) Math.round((90.0 - point.getLatitude()) * height / 180.0));
        return out;
    }
}
