/*
 * Rebuilds a com.google.android.exoplayer2.r_2 object from a Bundle. Each text, byte array, Uri,
 * nested bundle, rating and number stored under r_2's own key constants is copied into a builder.
 * A static helper paints a window's navigation bar in the configured colour. The event callback
 * does nothing, and the four-argument constructor ignores its arguments.
 */
package ir.almelix.mpapp.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import analytics.PlaybackListener;
import events.ListenerSet;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;

public final class PlayerBundleFactory implements com.google.android.exoplayer2.f_2.a_2, ListenerSet.Event
{
    public PlayerBundleFactory(PlaybackListener.EventInfo eventInfo, int value, long firstTime, long secondTime) {}

    /**
     * Parses the configured navigation bar colour string with AppUtil.parseColor and applies the
     * result to the given window, keeping no state.
     */
    public static void applyNavigationBarColor(AppConfig appConfig, Window window)
    {
        int color = AppUtil.parseColor(appConfig.getNavigationbarColor());
        window.setNavigationBarColor(color);
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle)
    {
        com.google.android.exoplayer2.r_2.a_2 builder = new com.google.android.exoplayer2.r_2.a_2();
        // Text fields are read without a containsKey check, because Bundle.getCharSequence returns
        // null for a missing key and the builder field then holds null.
        builder.a = bundle.getCharSequence(com.google.android.exoplayer2.r_2.W);
        builder.b = bundle.getCharSequence(com.google.android.exoplayer2.r_2.X);
        builder.c = bundle.getCharSequence(com.google.android.exoplayer2.r_2.Y);
        builder.d = bundle.getCharSequence(com.google.android.exoplayer2.r_2.Z);
        builder.e = bundle.getCharSequence(com.google.android.exoplayer2.r_2.a0);
        builder.f = bundle.getCharSequence(com.google.android.exoplayer2.r_2.b0);
        builder.g = bundle.getCharSequence(com.google.android.exoplayer2.r_2.c0);


        byte[] artworkData = bundle.getByteArray(com.google.android.exoplayer2.r_2.f0);
        String artworkKey = com.google.android.exoplayer2.r_2.y0;
        Integer artworkDataType = bundle.containsKey(artworkKey) ? Integer.valueOf(bundle.getInt(artworkKey)) : null;

        // The byte array is cloned, so the built object does not share the array held by the
        // bundle. The type is boxed and left null when its key is missing instead of defaulting to
        // 0.
        builder.j = artworkData != null ? artworkData.clone() : null;
        builder.k = artworkDataType;
        builder.l = (Uri) bundle.getParcelable(com.google.android.exoplayer2.r_2.g0);
        builder.x = bundle.getCharSequence(com.google.android.exoplayer2.r_2.r0);
        builder.y = bundle.getCharSequence(com.google.android.exoplayer2.r_2.s0);
        builder.z = bundle.getCharSequence(com.google.android.exoplayer2.r_2.t0);
        builder.C = bundle.getCharSequence(com.google.android.exoplayer2.r_2.w0);
        builder.D = bundle.getCharSequence(com.google.android.exoplayer2.r_2.x0);
        builder.E = bundle.getCharSequence(com.google.android.exoplayer2.r_2.z0);
        // getBundle returns null for an absent key, so G is null in that case.
        builder.G = bundle.getBundle(com.google.android.exoplayer2.r_2.C0);

        // A rating is decoded only when its key exists and holds a non-null bundle. Otherwise h
        // and i keep the builder's own values.
        String smartRatingKey = com.google.android.exoplayer2.r_2.d0;
        if(bundle.containsKey(smartRatingKey)) {
            Bundle ratingBundle = bundle.getBundle(smartRatingKey);
            if (ratingBundle != null)
                builder.h = (com.google.android.exoplayer2.z_2) com.google.android.exoplayer2.z_2.b.c(ratingBundle);
        }

        String placeholderRatingKey = com.google.android.exoplayer2.r_2.e0;
        if(bundle.containsKey(placeholderRatingKey)) {
            Bundle ratingBundle = bundle.getBundle(placeholderRatingKey);
            if (ratingBundle != null)
                builder.i = (com.google.android.exoplayer2.z_2) com.google.android.exoplayer2.z_2.b.c(ratingBundle);
        }


        // Numeric and boolean fields need containsKey guards, because getInt and getBoolean return
        // 0 or false for missing keys, and those would look like stored values. A bundle without
        // this key, for example, leaves m as the builder set it.
        String trackNumberKey = com.google.android.exoplayer2.r_2.h0;
        if (bundle.containsKey(trackNumberKey))
            builder.m = bundle.getInt(trackNumberKey);

        String totalTrackCountKey = com.google.android.exoplayer2.r_2.i0;
        if (bundle.containsKey(totalTrackCountKey))
            builder.n = bundle.getInt(totalTrackCountKey);

        String folderTypeKey = com.google.android.exoplayer2.r_2.j0;
        if (bundle.containsKey(folderTypeKey))
            builder.o = bundle.getInt(folderTypeKey);

        String isPlayableKey = com.google.android.exoplayer2.r_2.B0;
        if (bundle.containsKey(isPlayableKey))
            builder.p = bundle.getBoolean(isPlayableKey);

        String yearKey = com.google.android.exoplayer2.r_2.k0;
        if (bundle.containsKey(yearKey)) {
            builder.q = bundle.getBoolean(yearKey);
        }

        String artistYearKey = com.google.android.exoplayer2.r_2.l0;
        if (bundle.containsKey(artistYearKey))
            builder.r = bundle.getInt(artistYearKey);

        String composerYearKey = com.google.android.exoplayer2.r_2.m0;
        if (bundle.containsKey(composerYearKey))
            builder.s = bundle.getInt(composerYearKey);

        String conductorYearKey = com.google.android.exoplayer2.r_2.n0;
        if (bundle.containsKey(conductorYearKey))
            builder.t = bundle.getInt(conductorYearKey);

        String writerYearKey = com.google.android.exoplayer2.r_2.o0;
        if (bundle.containsKey(writerYearKey))
            builder.u = bundle.getInt(writerYearKey);

        String minYearKey = com.google.android.exoplayer2.r_2.p0;
        if (bundle.containsKey(minYearKey))
            builder.v = bundle.getInt(minYearKey);

        String maxYearKey = com.google.android.exoplayer2.r_2.q0;
        if (bundle.containsKey(maxYearKey))
            builder.w = bundle.getInt(maxYearKey);

        String discNumberKey = com.google.android.exoplayer2.r_2.u0;
        if (bundle.containsKey(discNumberKey))
            builder.A = bundle.getInt(discNumberKey);

        String totalDiscCountKey = com.google.android.exoplayer2.r_2.v0;
        if (bundle.containsKey(totalDiscCountKey))
            builder.B = bundle.getInt(totalDiscCountKey);

        String mediaTypeKey = com.google.android.exoplayer2.r_2.A0;
        if (bundle.containsKey(mediaTypeKey))
            builder.F = bundle.getInt(mediaTypeKey);

        // The filled builder is passed whole to the r_2 constructor, which produces the returned
        // instance.
        return new com.google.android.exoplayer2.r_2(builder);
    }

    @Override
    public void invoke(Object o) {
        // This event needs no handling
    }

    /**
     * The class has no fields, so either constructor gives an equivalent instance.
     */
    public PlayerBundleFactory() {}
}
