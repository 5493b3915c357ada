// Stand-in for the second hidden-string table (the one NativeStringParser reads): each key gives a distinct,
// non-empty opaque token, never plain text; the native stand-in library is built under the token its name key gives.
package strings;

public final class LookupStrings {
    public static String get(long key) {
        return "s" + Long.toHexString(key);
    }
}
