// Stand-in for an R8 string outline: joins two strings in a builder of the given capacity.
package text;

public final class StringFormatter {
    public static String concat(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }
}
