/*
 * Rebuilds an object from a Bundle by reading optional values under keys held as static fields of
 * b5.a_2 and copying each one present into a new b5.a_2.a_3, whose a() gives the result. The class
 * also has two small helpers: a static tint of a card's background from the app config, and an
 * animator callback that copies the animated value into a view's alpha.
 */
package ir.almelix.mpapp.activities;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.Bundleable;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;

public final class CueBundleCreator implements Bundleable.Creator, h6.i_2.a_2 {

    /**
     * Static, so callers need no instance; the color is the config's main element color string,
     * parsed by AppUtil.parseColor.
     */
    public static void tintCardBackground(AppConfig appConfig, CardView cardView) {
        cardView.setCardBackgroundColor(
                AppUtil.parseColor(
                        appConfig.getMainAppElementsColor()));
    }

    @Override
    public void b(ValueAnimator valueAnimator, View view) {
        // The animator must produce Float values; an animator of ints would make this cast throw
        // ClassCastException.
        view.setAlpha(
                (Float) valueAnimator.getAnimatedValue());
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        b5.a_2 ref$Cue = b5.a_2.r;
        b5.a_2.a_3 ref$CueBuilder = new b5.a_2.a_3();
        CharSequence charSequence =
                bundle.getCharSequence(b5.a_2.s);
        // Every value is optional: a missing key leaves that field as new b5.a_2.a_3() set it,
        // rather than writing null or zero.
        if (charSequence != null)
            ref$CueBuilder.a = charSequence;
        Layout.Alignment alignment =
                (Layout.Alignment) bundle.getSerializable(b5.a_2.t);
        if (alignment != null)
            ref$CueBuilder.c = alignment;
        alignment =
                (Layout.Alignment) bundle.getSerializable(b5.a_2.u);
        if (alignment != null)
            ref$CueBuilder.d = alignment;
        Bitmap bitmap =
                (Bitmap) bundle.getParcelable(b5.a_2.v);
        if (bitmap != null)
            ref$CueBuilder.b = bitmap;
        String key =
                b5.a_2.w;
        if (bundle.containsKey(key)) {
            String typeKey =
                    b5.a_2.x;
            // The float and its int type are read as a pair: if either key is absent, both e and f
            // keep their defaults, so a bundle holding only key w changes nothing here.
            if (bundle.containsKey(typeKey)) {
                float line = bundle.getFloat(key);
                int lineType = bundle.getInt(typeKey);
                ref$CueBuilder.e = line;
                ref$CueBuilder.f = lineType;
            }
        }
        key =
                b5.a_2.y;
        if (bundle.containsKey(key))
            ref$CueBuilder.g =
                    bundle.getInt(key);
        key =
                b5.a_2.z;
        if (bundle.containsKey(key))
            ref$CueBuilder.h =
                    bundle.getFloat(key);
        key =
                b5.a_2.A;
        if (bundle.containsKey(key))
            ref$CueBuilder.i =
                    bundle.getInt(key);
        key =
                b5.a_2.C;
        if (bundle.containsKey(key)) {
            String typeKey =
                    b5.a_2.B;
            // Same pairing as above: k takes the float under C and j the int under B, only when
            // both keys are present.
            if (bundle.containsKey(typeKey)) {
                float textSize = bundle.getFloat(key);
                int textSizeType = bundle.getInt(typeKey);
                ref$CueBuilder.k = textSize;
                ref$CueBuilder.j = textSizeType;
            }
        }
        key =
                b5.a_2.D;
        if (bundle.containsKey(key))
            ref$CueBuilder.l =
                    bundle.getFloat(key);
        key =
                b5.a_2.E;
        if (bundle.containsKey(key))
            ref$CueBuilder.m =
                    bundle.getFloat(key);
        key =
                b5.a_2.F;
        if (bundle.containsKey(key)) {
            ref$CueBuilder.o =
                    bundle.getInt(key);
            ref$CueBuilder.n = true;
        }
        // n ends up true only when key F is present and the boolean under G is true; for example F
        // present with G missing gives false, since getBoolean falls back to false.
        if (!bundle.getBoolean(b5.a_2.G, false))
            ref$CueBuilder.n = false;
        key =
                b5.a_2.U;
        if (bundle.containsKey(key))
            ref$CueBuilder.p =
                    bundle.getInt(key);
        key =
                b5.a_2.V;
        if (bundle.containsKey(key))
            ref$CueBuilder.q =
                    bundle.getFloat(key);
        return ref$CueBuilder.a();
    }
}
