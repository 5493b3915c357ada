// Stand-in for the hidden-string table: the real table can't be read here, so each key gives a distinct,
// non-empty opaque token, never plain text.
package strings;

public final class StringDecoder {
    public static String decode(long key) {
        return "k" + Long.toHexString(key);
    }
}
