// Stand-in for BigImageViewer's image loader (obfuscated name): keeps the context images are loaded with.
package a3;

import android.content.Context;

public class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context.getApplicationContext();
    }
}
