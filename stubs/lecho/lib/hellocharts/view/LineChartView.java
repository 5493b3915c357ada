// Stand-in for hellocharts' LineChartView: draws its lines (filled, with points and labels as set) over
// the axis, each point's x and y scaled into the view.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import chartmodel.ChartConfig;
import chartmodel.LineChartData;
import chartmodel.LinePoint;
import chartmodel.LineSeries;

public class LineChartView extends AbstractChartView {
    public LineChartData data = new LineChartData();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineChartData(LineChartData data) {
        this.data = data != null ? data : new LineChartData();
        invalidate();
    }

    /**
     * Unlike hellocharts, the viewport here is always fitted to the data bounds and a single
     * baseline stands for the axes. Touch never zooms or scrolls, whatever interactive, h or i
     * say.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float pad = 16 * density;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineSeries line : data.lines) {
            for (LinePoint p : line.values) {
                minX = Math.min(minX, p.x);
                maxX = Math.max(maxX, p.x);
                minY = Math.min(minY, p.y);
                maxY = Math.max(maxY, p.y);
            }
        }
        if (minX > maxX) {
            return;
        }
        float spanX = maxX > minX ? maxX - minX : 1;
        float spanY = maxY > minY ? maxY - minY : 1;
        float w = getWidth() - 2 * pad;
        float h = getHeight() - 2 * pad;
        ChartConfig axis = data.chartConfig;
        if (axis != null && axis.hasLines) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(axis.lineColor);
            canvas.drawLine(pad, pad + h, pad + w, pad + h, paint);
        }
        paint.setTextSize(12 * density);
        for (LineSeries line : data.lines) {
            Path path = new Path();
            for (int k = 0; k < line.values.size(); k++) {
                LinePoint p = line.values.get(k);
                float x = pad + (p.x - minX) / spanX * w;
                float y = pad + h - (p.y - minY) / spanY * h;
                if (k == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(line.color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.strokeWidth * density);
            canvas.drawPath(path, paint);
            if (line.filled && !line.values.isEmpty()) {
                path.lineTo(pad + (line.values.get(line.values.size() - 1).x - minX) / spanX * w, pad + h);
                path.lineTo(pad + (line.values.get(0).x - minX) / spanX * w, pad + h);
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(64);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            for (LinePoint p : line.values) {
                float x = pad + (p.x - minX) / spanX * w;
                float y = pad + h - (p.y - minY) / spanY * h;
                if (line.hasPoints) {
                    paint.setColor(line.shape);
                    canvas.drawCircle(x, y, 4 * density, paint);
                }
                if (line.hasLabels) {
                    paint.setColor(axis != null ? axis.textColor : line.color);
                    String label = axis != null ? axis.formatter.valueFormatter.format(p.y) : String.valueOf(p.y);
                    canvas.drawText(label, x, y - 6 * density, paint);
                }
            }
        }
    }
}
