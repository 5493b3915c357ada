/*
 * Groups small stateless helpers. A static setter applies the configured button text color, a
 * reflective supplier returns a no-argument extractor constructor, an animator step copies the
 * animated Float into a view's Y translation, and a Bundle reader rebuilds PlaybackParameters.
 */
package ir.almelix.mpapp.activities;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;

import java.lang.reflect.Constructor;

public final class ButtonStyler
implements Bundleable.Creator,
DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
h6.i_2.a_2 {
    public static void setButtonTextColor(AppConfig appConfig, TextView textView) {
        textView.setTextColor(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()));
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        int[] extractorOrder = DefaultExtractorsFactory.b;
        // Reflection throws ClassNotFoundException when the extractor class is absent at runtime,
        // and asSubclass throws ClassCastException if that class is not an Extractor.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    }

    @Override
    public void b(ValueAnimator valueAnimator, View view) {
        view.setTranslationY(((Float)valueAnimator.getAnimatedValue()).floatValue());
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Both values default to 1.0f when their keys are missing, so an empty Bundle yields
        // PlaybackParameters(1.0f, 1.0f).
        float speed = bundle.getFloat(PlaybackParameters.e, 1.0f);
        float pitch = bundle.getFloat(PlaybackParameters.f, 1.0f);
        return new PlaybackParameters(speed, pitch);
    }
}
