// Stand-in for hellocharts' ChartUtils (renamed): the default colour and the darker shade used for points.
package chartutil;

import android.graphics.Color;

public final class ShapeFactory {
    public static final int defaultColor = Color.parseColor("#DFDFDF");

    public static int fromColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] = Math.min(hsv[1] * 1.1f, 1f);
        hsv[2] = hsv[2] * 0.9f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
