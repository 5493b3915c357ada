/*
 * Stateless helpers. A static call sets a dialog's layout direction on its decor view, and a
 * supplier returns a FLAC extractor constructor only when the native library reports itself
 * available. There is also an animator step for X translation, a Bundle reader that rebuilds a
 * PlaybackException, and an event that only casts its listener. Neither constructor keeps its
 * arguments.
 */
package ir.almelix.mpapp.activities;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.util.ListenerSet;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class DialogDirectionHelper
implements Bundleable.Creator,
DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
h6.i_2.a_2,
ListenerSet.Event {
    public DialogDirectionHelper(AnalyticsListener.EventTime eventTime, String name) {
    }

    public DialogDirectionHelper() {
    }

    public static void setDialogLayoutDirection(Dialog dialog, int direction) {
        // The direction is set on the decor view, so child views that inherit their direction
        // follow it. It takes View.LAYOUT_DIRECTION_* values such as LTR or RTL.
        dialog.getWindow().getDecorView().setLayoutDirection(direction);
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        int[] extractorOrder = DefaultExtractorsFactory.b;
        Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary");
        Object object = clazz.getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]);
        Constructor constructor = null;
        // Boolean.TRUE.equals treats a null or non-Boolean result as unavailable, in which case
        // null is returned. When the library is available, the constructor taking one int is
        // returned.
        if (Boolean.TRUE.equals(object)) {
            constructor = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
        }
        return constructor;
    }

    @Override
    public void b(ValueAnimator valueAnimator, View view) {
        view.setTranslationX(((Float)valueAnimator.getAnimatedValue()).floatValue());
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return new PlaybackException(bundle);
    }

    @Override
    public void invoke(Object object) {
        ((AnalyticsListener)object).getClass();
    }
}
