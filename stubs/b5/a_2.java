// Stand-in for ExoPlayer 2's Cue (obfuscated name): the empty cue r, the bundle keys s..G, U, V and the Builder a_3.
package b5;

import android.graphics.Bitmap;
import android.text.Layout;

import com.google.android.exoplayer2.Bundleable;

public final class a_2 implements Bundleable {
    public static final a_2 r = new a_3().a();
    public static final String s = "0";
    public static final String t = "1";
    public static final String u = "2";
    public static final String v = "3";
    public static final String w = "4";
    public static final String x = "5";
    public static final String y = "6";
    public static final String z = "7";
    public static final String A = "8";
    public static final String B = "9";
    public static final String C = "a";
    public static final String D = "b";
    public static final String E = "c";
    public static final String F = "d";
    public static final String G = "e";
    public static final String U = "f";
    public static final String V = "10";

    public final a_3 values;

    public a_2(a_3 builder) {
        // The cue keeps the builder itself, so later changes to that builder show in this cue;
        // ExoPlayer's build copies each value into the new cue.
        values = builder;
    }

    public static final class a_3 {
        /**
         * Text starts as an empty string here, while ExoPlayer's builder starts it as null.
         */
        public CharSequence a = "";
        public Bitmap b;
        public Layout.Alignment c, d;
        public float e = -3.4028235E38F;
        public int f = Integer.MIN_VALUE;
        public int g = Integer.MIN_VALUE;
        public float h = -3.4028235E38F;
        public int i = Integer.MIN_VALUE;
        public int j = Integer.MIN_VALUE;
        public float k = -3.4028235E38F;
        public float l = -3.4028235E38F;
        public float m = -3.4028235E38F;
        public boolean n;
        public int o = -16777216;
        public int p = Integer.MIN_VALUE;
        public float q;

        public a_2 a() {
            return new a_2(this);
        }
    }
}
