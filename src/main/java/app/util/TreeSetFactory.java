/*
 * Pairs a TreeSet ObjectFactory with a radix check and a char comparison that can ignore case.
 */
package app.util;

import java.util.TreeSet;

import ranges.IntRange;

public class TreeSetFactory implements ObjectFactory {
    /**
     * The exception message includes the rejected radix and the string form of a range built from
     * 2, 36 and step 1.
     */
    public static void checkRadix(int radix) {
        IntRange intRange = new IntRange(2, 36, 1);
        if (!intRange.b(radix)) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36, 1));
        }
    }

    /**
     * With ignoreCase, two chars match if their uppercase forms match or the lowercase forms of
     * those uppercase forms do. E.g. ('a','A',true) gives true and ('a','A',false) gives false.
     */
    public static final boolean charsEqualIgnoreCase(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        first = Character.toUpperCase(first);
        char upperCase = Character.toUpperCase(second);
        if (!(first == upperCase || Character.toLowerCase(first) == Character.toLowerCase(upperCase))) {
            return false;
        }
        return true;
    }

    @Override
    public Object construct() {
        return new TreeSet();
    }
}
