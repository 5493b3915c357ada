// Stand-in for hellocharts' PointValue (renamed): one point of a line.
package chartmodel;

public class LinePoint {
    public float x;
    public float y;

    public LinePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
