// Stand-in for hellocharts' Axis (renamed): labels, colours and the formatter of the chart's axis.
package chartmodel;

import chartformat.ChartFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChartConfig {
    public List<Object> values = new ArrayList<>();
    public boolean hasLines;
    public boolean hasSeparationLine = true;
    public boolean hasTiltedLabels;
    public int lineColor;
    public int textColor;
    public ChartFormatter formatter = new ChartFormatter();
}
