// Stand-in for an R8 string outline in androidx.appcompat (obfuscated name): starts a text with a number in it.
package androidx.appcompat.widget;

public final class g_2 {
    public static StringBuilder a(String before, int number, String after) {
        return new StringBuilder().append(before).append(number).append(after);
    }
}
