// Stand-in for hellocharts' ContainerScrollType/zoom direction (renamed).
package chartgesture;

public enum Direction {
    HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL
}
