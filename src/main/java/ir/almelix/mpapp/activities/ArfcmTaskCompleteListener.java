/*
 * Holds four unrelated callbacks with no shared state, since neither constructor keeps its
 * arguments. apply reads one long from a Cursor, fromBundle rebuilds an ExoPlayer
 * MediaItem.LiveConfiguration from a Bundle, and invoke only casts its argument to
 * AnalyticsListener. onComplete logs a failed Play services Task under the "Firebase:" tag.
 */
package ir.almelix.mpapp.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ArfcmTaskCompleteListener
implements OnCompleteListener,
p3.u_2.a_2,
Bundleable.Creator,
ListenerSet.Event {
    public ArfcmTaskCompleteListener(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    public ArfcmTaskCompleteListener() {
    }

    @Override
    public Object apply(Object object) {
        // Moves to the next row, which on a fresh cursor is the first. With a row it returns
        // column 0 as a boxed Long, and with no rows it returns 0L, so the result is never null.
        Object result;
        Cursor cursor = (Cursor)object;
        if (cursor.moveToNext()) {
            long value = cursor.getLong(0);
            result = value;
        } else {
            Long zero = 0L;
            result = zero;
        }
        return result;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Each missing key falls back to a sentinel: the long defaults equal Long.MIN_VALUE + 1
        // and the float defaults equal -Float.MAX_VALUE.
        return new MediaItem.LiveConfiguration(bundle.getLong(MediaItem.LiveConfiguration.g, -9223372036854775807L),
                bundle.getLong(MediaItem.LiveConfiguration.h, -9223372036854775807L),
                bundle.getLong(MediaItem.LiveConfiguration.i, -9223372036854775807L),
                bundle.getFloat(MediaItem.LiveConfiguration.j, -3.4028235E38F),
                bundle.getFloat(MediaItem.LiveConfiguration.k, -3.4028235E38F));
    }

    @Override
    public void invoke(Object object) {
        ((AnalyticsListener)object).getClass();
    }

    @Override
    public void onComplete(Task task) {
        int flag = MainActivity.defaultFlag;
        if (!task.isSuccessful()) {
            Log.e("Firebase:", "ARFCM ERROR:", task.getException());
        }
    }
}
