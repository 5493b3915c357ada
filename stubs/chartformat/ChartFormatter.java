// Stand-in for hellocharts' axis formatter holder (renamed): the value formatter of an axis.
package chartformat;

public class ChartFormatter {
    public DefaultFormatter valueFormatter = new DefaultFormatter();
}
