/*
 * Joins three strings in order; a null argument appears as "null".
 */
package strings;

public final class StringUtil {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
