// Stand-in for PRDownloader's component holder (obfuscated name): the settings every download reads.
package s2;

public class a_2 {
    public static final a_2 f = new a_2();

    public int a;
    public int b;
    public String c;
    public r2.a_2 d;
    public p2.a_2 e;
}
