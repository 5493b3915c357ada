// Stand-in for osmdroid's configuration holder (obfuscated name).
package na;

public final class a_2 {
    private static c_2 instance;

    public static synchronized c_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
