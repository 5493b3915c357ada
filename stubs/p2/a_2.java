// Stand-in for PRDownloader's download database (obfuscated name): this stand-in keeps its records in memory.
package p2;

import android.content.Context;

public class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
