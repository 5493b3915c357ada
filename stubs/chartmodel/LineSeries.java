// Stand-in for hellocharts' Line (renamed): its points, colour, point colour (shape) and drawing flags.
package chartmodel;

import java.util.ArrayList;
import java.util.List;

public class LineSeries {
    public int color = 0xFF33B5E5;
    public int shape = 0xFF0099CC;
    public boolean cubic;
    public boolean filled;
    public boolean hasLabels;
    public boolean hasPoints = true;
    public int strokeWidth = 3;
    public List<LinePoint> values = new ArrayList<>();

    public LineSeries setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
        return this;
    }
}
