// Stand-in for ExoPlayer 2's ExoPlayer (obfuscated name) and its Builder b_2 (t: already built; a(): build).
package com.google.android.exoplayer2;

import android.content.Context;

public interface j_2 extends w_2 {
    final class b_2 {
        public final Context context;
        public boolean t;

        public b_2(Context context) {
            this.context = context;
        }

        public k_2 a() {
            n5.a_2.f(!t);
            t = true;
            return new k_2(this);
        }
    }
}
