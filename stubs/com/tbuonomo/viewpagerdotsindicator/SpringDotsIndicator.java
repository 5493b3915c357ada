// Stand-in for dotsindicator's SpringDotsIndicator: one stroked dot per page of its ViewPager2, the current
// page's dot filled; it follows the pager's page changes.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class SpringDotsIndicator extends View {
    public int dotColor = 0xFF2196F3;
    public int strokeColor = 0xFF9E9E9E;
    public ViewPager2 pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpringDotsIndicator(Context context) {
        super(context);
    }

    public SpringDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotIndicatorColor(int color) {
        dotColor = color;
        invalidate();
    }

    public void setStrokeDotsIndicatorColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setViewPager2(ViewPager2 viewPager) {
        pager = viewPager;
        viewPager.c.a.add(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void c(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int count = pager != null && pager.getAdapter() != null ? pager.getAdapter().getItemCount() : 0;
        setMeasuredDimension(resolveSize((int) (count * 24 * density), widthMeasureSpec), resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int count = pager.getAdapter().getItemCount();
        float step = 24 * density;
        float start = (getWidth() - count * step) / 2f + step / 2f;
        float radius = 6 * density;
        for (int i = 0; i < count; i++) {
            // The filled dot jumps straight to the current page, without the spring animation of
            // the library's SpringDotsIndicator, whose dot slides as the pager scrolls.
            float x = start + i * step;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(strokeColor);
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
            if (i == pager.getCurrentItem()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(dotColor);
                canvas.drawCircle(x, getHeight() / 2f, radius, paint);
            }
        }
    }
}
