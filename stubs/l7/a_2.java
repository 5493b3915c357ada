// Stand-in for Iconics' set-up (obfuscated name): keeps the context and the registered icon fonts by prefix.
package l7;

import android.content.Context;

import com.mikepenz.iconics.typeface.ITypeface;

import java.util.HashMap;

public final class a_2 {
    public static Context context;
    public static final HashMap<String, ITypeface> fonts = new HashMap<>();

    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean b(ITypeface typeface) {
        fonts.put(typeface.getMappingPrefix(), typeface);
        return true;
    }
}
