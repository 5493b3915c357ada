// Stand-in for hellocharts' SimpleAxisValueFormatter (renamed): writes a value with its decimal digits.
package chartformat;

public class DefaultFormatter {
    public int decimalDigits;

    public DefaultFormatter init() {
        decimalDigits = 0;
        return this;
    }

    public String format(float value) {
        return decimalDigits > 0 || value != (int) value ? String.valueOf(value) : String.valueOf((int) value);
    }
}
