// Stand-in for osmdroid's Overlay: something the map view draws over its map.
package org.osmdroid.views.overlay;

import android.graphics.Canvas;

import org.osmdroid.views.MapView;

public abstract class Overlay {
    public abstract void draw(Canvas canvas, MapView mapView, boolean shadow);
}
