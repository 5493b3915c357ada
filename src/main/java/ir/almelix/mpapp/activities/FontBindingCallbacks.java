/*
 * Groups three callback implementations with one static font helper. apply turns a cursor into the
 * Long in the first column of its next row, fromBundle rebuilds an o5.b_2 from a Bundle, and
 * invoke does nothing. applyFont sets one typeface on a TextView and returns another for the
 * caller to use.
 */
package ir.almelix.mpapp.activities;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.exoplayer2.Bundleable;

import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;

public final class FontBindingCallbacks implements p3.u_2.a_2, Bundleable.Creator, n5.p_2.a_2 {

    public FontBindingCallbacks(u3.b_2.a_2 eventTime, int i) {
    }

    public FontBindingCallbacks() {
    }

    @Override
    public final void invoke(Object obj) {
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Moves to the next row: an empty or exhausted cursor gives null, otherwise the first
        // column read as a long and boxed, so a row holding 42 gives 42L.
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Each missing int key reads as -1 through the getInt default; a missing byte array key
        // yields null.
        return new o5.b_2(bundle.getInt(o5.b_2.g, -1), bundle.getInt(o5.b_2.h, -1), bundle.getInt(o5.b_2.i, -1), bundle.getByteArray(o5.b_2.j));
    }

    /**
     * The typeface passed in is applied to the view at once; the returned one is fetched
     * separately from fontProvider for the app-environment font, bold or regular by the flag, and
     * is not applied here.
     */
    public static Typeface applyFont(TextView textView, Typeface typeface, AppConfig appConfig, FontProvider fontProvider, boolean bold) {
        textView.setTypeface(typeface);
        return fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), bold);
    }
}
