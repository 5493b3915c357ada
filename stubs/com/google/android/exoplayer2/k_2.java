// Stand-in for ExoPlayer 2's player (obfuscated name). It decodes no media: it keeps the player's state
// (items, index, prepared, play-when-ready, position) and tells its listeners as the real one would.
// The duration is read from the item with MediaMetadataRetriever; it stays unset where that finds none.
package com.google.android.exoplayer2;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Playback time advances with the wall clock only while the state is ready and play-when-ready is
 * set, capped at the read duration, and the state never reaches ended (4) on its own, unlike the
 * real player.
 */
public class k_2 implements j_2 {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final Listeners l = new Listeners();
    public final j_2.b_2 builder;
    public final ArrayList<q_2> items = new ArrayList<>();
    public int index;
    public int state = 1;
    public int repeatMode;
    public boolean playWhenReady;
    public boolean pauseAtEnd;
    public long duration = TIME_UNSET;
    private long position;
    private long playingSince = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public k_2(j_2.b_2 builder) {
        this.builder = builder;
    }

    // addListener
    public final void C(w_2.c_2 listener) {
        l.a(listener);
    }

    // setMediaItem
    public final void e0(q_2 item) {
        items.clear();
        items.add(item);
        index = 0;
        position = 0;
    }

    // clearMediaItems
    public final void n() {
        items.clear();
        index = 0;
        position = 0;
    }

    // setMediaItems
    public final void Z(List<q_2> list) {
        items.clear();
        items.addAll(list);
        index = 0;
        position = 0;
    }

    // setRepeatMode
    public final void K(int mode) {
        // The repeat mode and pause-at-end flag are only stored and never acted on here, while the
        // real player applies them when an item ends.
        repeatMode = mode;
    }

    // setPauseAtEndOfMediaItems
    public final void g0(boolean pause) {
        pauseAtEnd = pause;
    }

    // prepare: the item's duration is read, then the player becomes ready (state 3) on the main thread
    public final void e() {
        if (state != 1 && state != 4) {
            return;
        }
        state = 2;
        duration = readDuration();
        handler.post(() -> {
            if (state != 2) {
                return;
            }
            setState(3);
        });
    }

    // retry after a pause of reason 5: prepares again
    public final void I() {
        state = 1;
        e();
    }

    // setPlayWhenReady
    public final void z(boolean play) {
        if (playWhenReady == play) {
            return;
        }
        holdPosition();
        playWhenReady = play;
        if (isPlaying()) {
            playingSince = SystemClock.elapsedRealtime();
        }
        for (w_2.c_2 listener : l.copy()) {
            listener.G(1, play);
            listener.a0(state, play);
        }
    }

    // seekTo(mediaItemIndex, positionMs); the middle argument is the seek command of the real player
    public final void c0(int itemIndex, int command, long positionMs, boolean repeat) {
        holdPosition();
        // Switching items silently drops the state to idle without telling listeners, where the
        // real player would go to buffering and report that change.
        if (itemIndex != index && itemIndex >= 0 && itemIndex < items.size()) {
            index = itemIndex;
            duration = TIME_UNSET;
            if (state != 1) {
                state = 1;
            }
        }
        position = positionMs == TIME_UNSET ? 0 : positionMs;
        if (isPlaying()) {
            playingSince = SystemClock.elapsedRealtime();
        }
    }

    // seekTo(positionMs); the first argument is the seek command of the real player
    public final void d0(int command, long positionMs) {
        c0(index, command, positionMs, false);
    }

    @Override
    public final void play() {
        z(true);
    }

    @Override
    public final void pause() {
        z(false);
    }

    @Override
    public final void stop() {
        holdPosition();
        if (state != 1) {
            setState(1);
        }
    }

    @Override
    public final void release() {
        holdPosition();
        state = 1;
        playWhenReady = false;
        l.listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    public final int getPlaybackState() {
        return state;
    }

    @Override
    public final boolean isPlaying() {
        return state == 3 && playWhenReady;
    }

    @Override
    public final long getDuration() {
        return duration;
    }

    @Override
    public final long getCurrentPosition() {
        if (!isPlaying() || playingSince < 0) {
            return position;
        }
        long now = position + SystemClock.elapsedRealtime() - playingSince;
        return duration != TIME_UNSET && now > duration ? duration : now;
    }

    private void holdPosition() {
        position = getCurrentPosition();
        playingSince = -1;
    }

    private void setState(int newState) {
        state = newState;
        if (isPlaying()) {
            playingSince = SystemClock.elapsedRealtime();
        }
        for (w_2.c_2 listener : l.copy()) {
            listener.H(newState);
            listener.a0(newState, playWhenReady);
        }
    }

    private long readDuration() {
        if (index >= items.size()) {
            return TIME_UNSET;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String uri = items.get(index).uri.toString();
            if (uri.startsWith("http")) {
                retriever.setDataSource(uri, new java.util.HashMap<>());
            } else {
                retriever.setDataSource(items.get(index).uri.getPath());
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value != null ? Long.parseLong(value) : TIME_UNSET;
        } catch (RuntimeException e) {
            return TIME_UNSET;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    // the player's listener set (a: add)
    public static final class Listeners {
        public final ArrayList<w_2.c_2> listeners = new ArrayList<>();

        public void a(w_2.c_2 listener) {
            listeners.add(listener);
        }

        ArrayList<w_2.c_2> copy() {
            return new ArrayList<>(listeners);
        }
    }
}
