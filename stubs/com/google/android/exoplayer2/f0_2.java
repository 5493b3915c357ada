// Stand-in for ExoPlayer 2's track-selection overrides (obfuscated name): bundle keys b, c, d, the
// creators of its two lists and the value c_2 they build.
package com.google.android.exoplayer2;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class f0_2 {
    public static final String b = "0";
    public static final String c = "1";
    public static final String d = "2";

    public static ImmutableList<f_2> a(f_2.a_2 creator, List<Bundle> bundles) {
        ArrayList<f_2> items = new ArrayList<>();
        if (bundles != null) {
            for (Bundle bundle : bundles) {
                items.add(creator.c(bundle));
            }
        }
        return ImmutableList.copyOf(items);
    }

    public static final class b_2 implements f_2 {
        public static final f_2.a_2 m = bundle -> new b_2(bundle.getInt("0", -1));

        public final int groupIndex;

        public b_2(int groupIndex) {
            this.groupIndex = groupIndex;
        }
    }

    public static final class d_2 implements f_2 {
        public static final f_2.a_2 U = bundle -> new d_2(bundle.getInt("0", 0));

        public final int length;

        public d_2(int length) {
            this.length = length;
        }
    }

    public static final class c_2 implements f_2 {
        public final ImmutableList<f_2> groups;
        public final ImmutableList<f_2> overrides;
        public final int[] rendererIndices;

        public c_2(ImmutableList<f_2> groups, ImmutableList<f_2> overrides, int[] rendererIndices) {
            this.groups = groups;
            this.overrides = overrides;
            this.rendererIndices = rendererIndices;
        }
    }
}
