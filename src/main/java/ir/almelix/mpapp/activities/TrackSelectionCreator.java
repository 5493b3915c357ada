/*
 * Rebuilds an ExoPlayer track-selection object from a Bundle and tests five-int frame ids. It also
 * provides the trimmed-text helper used by the profile dialogs.
 */
package ir.almelix.mpapp.activities;

import android.os.Bundle;
import android.widget.EditText;

import bundles.BundleHelper;
import com.google.common.collect.ImmutableList;
import metadata.FrameDecoder;

public final class TrackSelectionCreator implements com.google.android.exoplayer2.f_2.a_2, FrameDecoder.FramePredicate {
    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        ImmutableList<com.google.android.exoplayer2.f_2> groups = com.google.android.exoplayer2.f0_2.a(com.google.android.exoplayer2.f0_2.d_2.U, BundleHelper.read(bundle, com.google.android.exoplayer2.f0_2.b));
        ImmutableList<com.google.android.exoplayer2.f_2> overrides = com.google.android.exoplayer2.f0_2.a(com.google.android.exoplayer2.f0_2.b_2.m, BundleHelper.read(bundle, com.google.android.exoplayer2.f0_2.c));
        int[] rendererIndices = bundle.getIntArray(com.google.android.exoplayer2.f0_2.d);
        if (rendererIndices == null) {
            rendererIndices = new int[groups.size()];
            for (int i = 0; i < rendererIndices.length; i++) {
                rendererIndices[i] = i;
            }
        }
        return new com.google.android.exoplayer2.f0_2.c_2(groups, overrides, rendererIndices);
    }

    // Accepts the ids "COMM" and "MLLT"; when the first argument is 2 the last letter is not checked
    @Override
    public boolean accepts(int textDisplayFlags, int playerStateFlags, int playbackStateFlags, int modeFlags, int metadataFlags) {
        return (playerStateFlags == 67 && playbackStateFlags == 79 && modeFlags == 77 && (metadataFlags == 77 || textDisplayFlags == 2)) || (playerStateFlags == 77 && playbackStateFlags == 76 && modeFlags == 76 && (metadataFlags == 84 || textDisplayFlags == 2));
    }

    /**
     * Trims the EditText's current text, so input made only of spaces comes back with length 0.
     */
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
