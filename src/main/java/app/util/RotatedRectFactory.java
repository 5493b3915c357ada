/*
 * Builds a ConcurrentHashMap as an ObjectFactory and computes the integer bounding box of a
 * rectangle rotated about a point.
 */
package app.util;

import android.graphics.Rect;

import java.util.concurrent.ConcurrentHashMap;

public final class RotatedRectFactory implements ObjectFactory {
    @Override
    public Object construct() {
        return new ConcurrentHashMap();
    }

    // Writes the bounds of rect turned by the given degrees around (centerX, centerY) into out, or a new Rect.
    public static final void rotateRect(Rect rect, int centerX, int centerY, float degrees, Rect out) {
        Rect result;
        if (out == null) {
            result = new Rect();
        } else {
            result = out;
        }
        // Math.sin and Math.cos take radians, so degrees are scaled by pi/180 first.
        double radians = degrees * 0.017453292519943295;
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);
        // Each corner (x, y) uses offsets dx = centerX - x and dy = centerY - y and maps to x' =
        // centerX - dx·cos + dy·sin and y' = centerY - dx·sin - dy·cos. Shared terms are reused
        // across corners.
        double leftOffset = centerX - rect.left;
        double topOffset = centerY - rect.top;
        double pivotX = centerX;
        double leftX = pivotX - leftOffset * cos;
        double topSin = topOffset * sin;
        double topLeftX = topSin + leftX;
        double pivotY = centerY;
        double leftY = pivotY - leftOffset * sin;
        double topCos = topOffset * cos;
        double topLeftY = leftY - topCos;
        double rightOffset = centerX - rect.right;
        double rightX = pivotX - rightOffset * cos;
        double topRightX = topSin + rightX;
        double rightY = pivotY - rightOffset * sin;
        double topRightY = rightY - topCos;
        double bottomOffset = centerY - rect.bottom;
        double bottomSin = sin * bottomOffset;
        double bottomLeftX = bottomSin + leftX;
        double bottomCos = bottomOffset * cos;
        double bottomRightX = bottomSin + rightX;
        double bottomRightY = rightY - bottomCos;
        // Taking the floor of the minima and the ceiling of the maxima keeps every rotated corner
        // inside result. E.g. (0,0,10,20) turned 90 degrees about (5,10) has corners near x -5..15
        // and y 5..15, so the box becomes about 20 wide and 10 tall.
        result.left = CommentsActivityHost.roundToInt(Math.floor(Math.min(Math.min(topLeftX, topRightX), Math.min(bottomLeftX, bottomRightX))));
        double minTopY = Math.min(topLeftY, topRightY);
        double bottomLeftY = leftY - bottomCos;
        result.top = CommentsActivityHost.roundToInt(Math.floor(Math.min(minTopY, Math.min(bottomLeftY, bottomRightY))));
        result.right = CommentsActivityHost.roundToInt(Math.ceil(Math.max(Math.max(topLeftX, topRightX), Math.max(bottomLeftX, bottomRightX))));
        result.bottom = CommentsActivityHost.roundToInt(Math.ceil(Math.max(Math.max(topLeftY, topRightY), Math.max(bottomLeftY, bottomRightY))));
    }
}
