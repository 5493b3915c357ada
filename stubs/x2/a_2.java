// Stand-in for BigImageViewer's set-up (obfuscated name): the image loader that big image views use.
package x2;

public class a_2 {
    public static a_2 c;

    public final a3.a_2 a;
    public final int b;

    public a_2(a3.a_2 loader, int flags) {
        a = loader;
        b = flags;
    }
}
