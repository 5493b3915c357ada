// Stand-in for a value type of androidx.core's ViewCompat map (renamed): holds nothing here.
package viewcompat;

public final class ViewMetadata {
}
