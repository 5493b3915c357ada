// Stand-in for hellocharts' AbstractChartView: interactive flag, h (zoom enabled) and i (zoom direction).
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import chartgesture.Direction;

public abstract class AbstractChartView extends View {
    public boolean interactive = true;
    public boolean h;
    public Direction i = Direction.HORIZONTAL_AND_VERTICAL;

    public AbstractChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }
}
