// Stand-in for PRDownloader's request queue (obfuscated name).
package s2;

import java.util.concurrent.ConcurrentHashMap;

public class b_2 {
    public static b_2 instance;

    public final ConcurrentHashMap<Integer, Object> requests = new ConcurrentHashMap<>();

    public static void a() {
        if (instance == null) {
            instance = new b_2();
        }
    }
}
