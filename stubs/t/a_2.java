// Stand-in for an outlined string join (obfuscated name): appends both strings and returns the text.
package t;

public final class a_2 {
    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
