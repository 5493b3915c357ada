// Stand-in for osmdroid's default configuration (obfuscated name): map settings, paths and the user agent.
package na;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

public class b_2 implements c_2 {
    public long a = 20000L;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean e;
    public boolean f = true;
    public String g = "osmdroid";
    public final HashMap<String, String> h = new HashMap<>();
    public short i = 9;
    public short j = 2;
    public short k = 8;
    public short l = 40;
    public short m = 40;
    public long n = 600L * 1024 * 1024;
    public long o = 500L * 1024 * 1024;
    public File q;
    public File r;
    public long s;
    public Long t;
    public int u = 1000;
    public int v = 500;
    public boolean w = true;
    public short x;
    public boolean B = true;
    public boolean C = true;
    public String D;

    // base path, by default an osmdroid folder on the external storage
    public File c(Context ctx) {
        // Always the external storage root here; osmdroid picks a writable storage location.
        if (q == null) {
            q = new File(Environment.getExternalStorageDirectory(), "osmdroid");
        }
        return q;
    }

    // tile cache path, inside the base path by default
    public File d(Context ctx) {
        if (r == null) {
            r = new File(c(ctx), "tiles");
        }
        return r;
    }
}
