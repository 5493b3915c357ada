// Stand-in for ExoPlayer 2's MediaMetadata (obfuscated name): the bundle keys W..C0 and the Builder a_2.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Bundle;

public final class r_2 implements f_2 {
    public static final String W = "0";
    public static final String X = "1";
    public static final String Y = "2";
    public static final String Z = "3";
    public static final String a0 = "4";
    public static final String b0 = "5";
    public static final String c0 = "6";
    public static final String d0 = "7";
    public static final String e0 = "8";
    public static final String f0 = "9";
    public static final String g0 = "a";
    public static final String h0 = "b";
    public static final String i0 = "c";
    public static final String j0 = "d";
    public static final String k0 = "e";
    public static final String l0 = "f";
    public static final String m0 = "10";
    public static final String n0 = "11";
    public static final String o0 = "12";
    public static final String p0 = "13";
    public static final String q0 = "14";
    public static final String r0 = "15";
    public static final String s0 = "16";
    public static final String t0 = "17";
    public static final String u0 = "18";
    public static final String v0 = "19";
    public static final String w0 = "1a";
    public static final String x0 = "1b";
    public static final String y0 = "1c";
    public static final String z0 = "1d";
    public static final String A0 = "1e";
    public static final String B0 = "1f";
    public static final String C0 = "20";

    public final a_2 values;

    public r_2(a_2 builder) {
        values = builder;
    }

    public static final class a_2 {
        public CharSequence a, b, c, d, e, f, g, x, y, z, C, D, E;
        public z_2 h, i;
        public byte[] j;
        public Integer k, m, n, o, r, s, t, u, v, w, A, B, F;
        public Uri l;
        public Boolean p, q;
        public Bundle G;
    }
}
