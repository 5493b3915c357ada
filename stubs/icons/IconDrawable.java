// Stand-in for Iconics' IconicsDrawable (renamed): an icon of an icon font, keyed by its name ("mdi_lock").
// The font files are not here, so it draws a round mark in its colour in place of the glyph.
package icons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class IconDrawable extends Drawable {
    public final Context context;
    public final String icon;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IconDrawable(Context context, Enum<?> icon) {
        this(context, icon.name());
    }

    public IconDrawable(Context context, String icon) {
        this.context = context;
        this.icon = icon;
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 3f;
        paint.setStrokeWidth(Math.max(1f, radius / 4f));
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (24 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getIntrinsicHeight() {
        return getIntrinsicWidth();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
