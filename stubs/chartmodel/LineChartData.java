// Stand-in for hellocharts' LineChartData (renamed): the lines and the axis of a line chart.
package chartmodel;

import java.util.ArrayList;
import java.util.List;

public class LineChartData {
    public List<LineSeries> lines = new ArrayList<>();
    public ChartConfig chartConfig;
}
