/*
 * Plays a post's list of audio items in an Android Service. onStartCommand reads the post id, list
 * and start index from the intent, builds the player with a listener, creates the notification
 * channel and media notification, starts the once-a-second PlaybackProgressUpdater, loads the list
 * and plays the start item. When host is set, it is cast to PostActivity, and its audio rows and
 * sticky bar are updated from the listener and the control methods. These share currentIndex,
 * pausedByService and preparing with the updater. Playback positions are stored in ThemePrefs
 * under "VoiceSeekPos" + postId + "-" + index, so an item can resume where it stopped.
 */
package ir.almelix.mpapp.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.ui.k_2;
import com.google.android.exoplayer2.w_2;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.PostActivity;
import ir.almelix.mpapp.broadcastreceivers.MusicNotificationDismissedReceiver;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.postitems.AudioVal;

import java.util.ArrayList;
import java.util.List;

import playback.NotificationClickListener;
import playback.NotificationDescriptionAdapter;
import playback.ServiceRestartTask;

import storage.SessionManager;
import storage.ThemePrefs;

import strings.StringUtil;

import strings.TextBuilder;

public class BackgroundMusicService extends Service {
    /**
     * Set to this instance in onCreate, and used as the Context for prefs, the player builder,
     * toasts and the notification manager.
     */
    public BackgroundMusicService service;
    public SessionManager app;
    public ThemePrefs prefs;
    public AppConfig appConfig;

    public List<AudioVal> audioList;
    public c0_2 player;

    /**
     * Index into audioList of the current item; it also selects the saved-position key and the
     * activity row to update.
     */
    public int currentIndex = 0;
    /**
     * Set when playback is paused or the player reports it is not playing, and cleared when
     * playback resumes; resumePlayback acts only while this is true.
     */
    public boolean pausedByService = false;
    public boolean preparing = true;
    public boolean finishedPlaying = false;
    /**
     * Static, so it can be read without an instance; set after onStartCommand finishes its setup
     * and cleared in onDestroy.
     */
    public static boolean isRunning = false;
    /**
     * Assigned only from outside this class, where it is only cleared to null; every use casts it
     * to PostActivity, so any other implementation would throw ClassCastException.
     */
    public PostActivityHost host;
    /**
     * Static, and read by PlaybackProgressUpdater through the class for the saved-position key;
     * each start intent overwrites it, with 0 when the extra is absent.
     */
    public static int postId = 0;
    /**
     * Bound to the looper of the thread that creates the service; the progress updater reposts
     * itself on it every second.
     */
    public final Handler handler = new Handler();
    public k_2 notificationManager;


    //==============================================================================================
    // Service Lifecycle
    //==============================================================================================
    @Override
    public void onCreate() {
        super.onCreate();
        service = BackgroundMusicService.this;
        app = new SessionManager(this);
        prefs = new ThemePrefs(service);
        // Read once per service instance; playback code later reads its flags from this object.
        appConfig = app.getRootConfig().getAppConfig();
    }

    @Override
    public void onDestroy() {
        host = null;
        isRunning = false;

        // The notification manager is handed null before the player is stopped and released, and
        // any exception in this teardown is swallowed so super.onDestroy still runs.
        if (player != null) {
            try {
                if (notificationManager != null) {
                    notificationManager.c(null);
                }
                player.stop();
                player.release();
                if (host != null) {
                    ((PostActivity) host).binding.stickyVoiceLayout.setVisibility(View.GONE);
                }
                // With player null, isPlaying returns false, pausePlayback does nothing and playAt
                // only shows a toast.
                player = null;
            } catch (Exception ignore) {
            }
        }

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the single LocalBinder, whose getService gives a bound client this exact
        // instance to drive directly.
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips all setup but still returns START_STICKY.
        if (intent != null) {
            // post_id and current_index fall back to 0 when the extras are missing; audio_list is
            // parsed by AudioVal.fromJsonArray.
            postId = intent.getIntExtra("post_id", 0);
            audioList = AudioVal.fromJsonArray(intent.getStringExtra("audio_list"));
            currentIndex = intent.getIntExtra("current_index", 0);

            j_2.b_2 builder = new j_2.b_2(service);
            n5.a_2.f(!builder.t);
            builder.t = true;
            player = new c0_2(builder);
            // The listener pushes player events to the host's UI and handles auto-advance at the
            // end of an item; its callbacks read currentIndex when they run, not when they are
            // registered.
            player.C(new w_2.c_2() {

                // On an error, this works through the activity's own musicService reference: it
                // detaches the notification, stops and releases that player, sets pausedByService,
                // hides the sticky bar, drops host and schedules ServiceRestartTask after 1500 ms.
                // It then shows the play icon on the current row along with a warning that reads
                // the error message, then " (", the app's no-internet text and ")".
                @Override
                public final void A(ExoPlaybackException error) {
                    if (host != null) {
                        int index = currentIndex;
                        String message = error.getMessage();
                        PostActivity activity = (PostActivity) host;
                        BackgroundMusicService musicService = activity.musicService;
                        // Release the failed player and let the service recover later
                        try {
                            if (musicService.notificationManager != null) {
                                musicService.notificationManager.c(null);
                            }
                            musicService.player.z(false);
                            musicService.player.stop();
                            musicService.player.release();
                            musicService.pausedByService = true;
                            if (musicService.host != null) {
                                ((PostActivity) musicService.host).binding.stickyVoiceLayout.setVisibility(View.GONE);
                            }
                            musicService.host = null;
                            new Handler().postDelayed(new ServiceRestartTask(musicService), 1500L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The only guard is that voicePlayers is not empty, so that list must also
                        // hold an entry at currentIndex.
                        if (activity.voicePlayers.size() > 0) {
                            activity.voicePlayers.get(index).showPlayIcon();
                            activity.binding.stickyVoicePlaypause.setIcon(AppUtil.getIcon("play"));
                            activity.voicePlayers.get(index).viewHolder.loading.setVisibility(View.GONE);
                            activity.voicePlayers.get(index).viewHolder.playpause.setVisibility(View.VISIBLE);
                            ((TextView) activity.voicePlayers.get(index).viewHolder.warn).setVisibility(View.VISIBLE);
                            ((TextView) activity.voicePlayers.get(index).viewHolder.warn)
                                    .setText(TextBuilder.create(message, " (").append(activity.appText.getErrorNoInternet())
                                            .append(")").toString());
                        }
                    }
                }

                // After every call, whatever the reason, the host row and pausedByService are
                // updated from player.isPlaying(); only reason 5 with playWhenReady false also
                // calls player.I() and sets preparing.
                @Override
                public final void G(int reason, boolean playWhenReady) {
                    if (!playWhenReady && reason == 5) {
                        player.I();
                        preparing = true;
                    }

                    if (!player.isPlaying()) {
                        if (host != null) {
                            ((PostActivity) host).updateAudioPlayState(currentIndex, false);
                        }
                        pausedByService = true;
                    } else {
                        if (host != null) {
                            ((PostActivity) host).updateAudioPlayState(currentIndex, true);
                        }
                        pausedByService = false;
                    }
                }

                // For state 3 this enables the seek bar, shows the play-pause control, hides the
                // loading and warning views, and sets the seek bar max and the total time; for
                // state 4 it resets the saved position and may advance.
                @Override
                public final void H(int playbackState) {
                    if (playbackState == 3) {
                        if (host != null) {
                            int index = currentIndex;
                            PostActivity activity = (PostActivity) host;
                            ((SeekBar) activity.voicePlayers.get(index).viewHolder.voiceseek).setEnabled(true);
                            activity.voicePlayers.get(index).viewHolder.loading.setVisibility(View.GONE);
                            activity.voicePlayers.get(index).viewHolder.playpause.setVisibility(View.VISIBLE);
                            ((TextView) activity.voicePlayers.get(index).viewHolder.warn).setVisibility(View.GONE);
                            activity.voicePlayers.get(index).viewHolder.totaltime.setVisibility(View.VISIBLE);
                            // The cast to int happens before the division; for example, 185000 ms
                            // gives 185 s, then 3 minutes and 5 seconds, each passed through
                            // AppUtil.twoDigits.
                            int totalSeconds = (int) activity.musicService.player.getDuration() / 1000;
                            ((SeekBar) activity.voicePlayers.get(index).viewHolder.voiceseek).setMax(totalSeconds);
                            int totalMinutes = totalSeconds / 60;
                            int totalSecondsRemaining = totalSeconds % 60;
                            String totalTimeFormatted = StringUtil.concat(AppUtil.twoDigits(totalMinutes), ":",
                                    AppUtil.twoDigits(totalSecondsRemaining));
                            activity.voicePlayers.get(index).viewHolder.totaltime.setText(totalTimeFormatted);
                        }
                    }
                    if (playbackState == 4) {
                        finishedPlaying = true;
                        // Storing "0" makes the next playAt for this item start from the
                        // beginning, because playAt ignores a saved "0".
                        prefs.putString("VoiceSeekPos" + postId + "-" + currentIndex, String.valueOf(0));
                        // Only the exact string "1" advances to the next item when one finishes.
                        if (appConfig.getAudioPlayerAutoPlayNextAudioOnFinish().equals("1")) {
                            playNext();
                        }
                    }
                }
            });

            // Order matters here: the notification manager takes the player built above, the
            // updater's run is called once directly and then keeps reposting itself, and
            // setPlaylist loads audioList into the player before playAt uses currentIndex.
            createNotificationChannel();
            prepareNotificationManager();
            isRunning = true;
            new PlaybackProgressUpdater(this).run();
            setPlaylist(audioList);
            playAt(currentIndex, false);
            // Any value other than "0", including "1", takes the else branch.
            if (appConfig.getAudioPlayerAutoPlayNextAudioOnFinish().equals("0")) {
                player.g0(true);
            } else {
                player.g0(false);
            }
        }
        // START_STICKY lets the system recreate the service after it is killed, and in that case
        // onStartCommand can receive the null intent handled above.
        return START_STICKY;
    }

    public final class LocalBinder extends Binder {
        public BackgroundMusicService getService() {
            return BackgroundMusicService.this;
        }
    }

    public final LocalBinder binder = new LocalBinder();


    //==============================================================================================
    // Public interface for audio controls
    //==============================================================================================
    public boolean isPlaying() {
        // Returns false when there is no player, as before the first start or after onDestroy.
        return player != null && player.isPlaying();
    }

    /**
     * Does nothing unless there is a player and it is playing, so repeated calls leave the state
     * set by the first call.
     */
    public void pausePlayback() {
        if (player != null && player.isPlaying()) {
            if (host != null) {
                ((PostActivity) host).updateAudioPlayState(currentIndex, false);
            }
            player.z(false);
            pausedByService = true;
        }
    }

    /**
     * Acts only while pausedByService is true, so a stop not recorded in that flag is not undone
     * here; it also clears preparing.
     */
    public void resumePlayback() {
        if (pausedByService) {
            if (host != null) {
                ((PostActivity) host).updateAudioPlayState(currentIndex, true);
            }
            player.z(true);
            pausedByService = false;
            preparing = false;
        }
    }

    /**
     * Stops the player if it is playing, calls c0 and e for index, restores any saved position,
     * resets the host row, starts playback and shows the sticky bar. With saving on and "42"
     * stored for this item, startToBeginning false gives startSeek 42 and passes 42000 to
     * player.d0, while true passes 0. A stored value that is empty, "0" or non-numeric also gives
     * 0.
     */
    public void playAt(int index, boolean startToBeginning) {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }

            player.c0(index, 10, -9223372036854775807L, false);
            player.e();
            int startSeek = 0;

            if (appConfig.getSaveAudioPlayerSeekbar().equals("1")) {
                String timeStr = prefs.getString("VoiceSeekPos" + postId + "-" + index);
                if (!timeStr.equals("") && !timeStr.equals("0") && AppUtil.isNumeric(timeStr)) {
                    int seconds = AppUtil.parseInt(timeStr);
                    startSeek = startToBeginning ? 0 : seconds;
                }
                player.d0(5, startSeek * 1000);
            }

            // Resets the row at currentIndex, which playNext and playIndex set to index before
            // calling; without a host yet, it tries once more after 800 ms.
            if (host != null) {
                ((PostActivity) host).resetAudioRow(currentIndex);
            } else {
                new Handler().postDelayed(() -> {
                    if (host != null) {
                        ((PostActivity) host).resetAudioRow(currentIndex);
                    }
                }, 800);
            }
            player.z(true);
            preparing = false;
            // The activity's voicePlayers list must have an entry at index.
            if (host != null) {
                PostActivity activity = (PostActivity) host;
                ((SeekBar) activity.voicePlayers.get(index).viewHolder.voiceseek).setEnabled(true);
                if (activity.appConfig.getStickyAudio().equals("1")) {
                    activity.binding.stickyVoiceLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Reached when playAt runs before onStartCommand has built a player, or after
            // onDestroy has set it to null.
            AppUtil.showToast(service, "mediaPlayer is NULL!");
        }
    }

    /**
     * Wraps around: with 3 items, index 2 goes to 0. The chosen item always starts from its
     * beginning, and an empty list takes the else branch to playAt(0).
     */
    public void playNext() {
        if (currentIndex < audioList.size() - 1) {
            currentIndex++;
            playAt(currentIndex, true);
        } else {
            currentIndex = 0;
            playAt(currentIndex, true);
        }
    }

    /**
     * Only indexes at or past the end are rejected; unlike playNext, the saved position of the
     * chosen item is kept.
     */
    public void playIndex(int index) {
        if (index >= audioList.size()) {
            AppUtil.showToast(service, "Wrong Music Pos!");
        } else {
            currentIndex = index;
            playAt(currentIndex, false);
        }
    }

    /**
     * Calls player.n() and then passes player.Z one media item per AudioVal, built from its URL in
     * list order, so player item i pairs with audioList index i.
     */
    public void setPlaylist(List<AudioVal> playList) {
        player.n();
        ArrayList mediaItems = new ArrayList<>();
        for (int i = 0; i < playList.size(); i++) {
            mediaItems.add(q_2.b(playList.get(i).getAudioUrl()));
        }
        player.Z(mediaItems);
    }


    //==============================================================================================
    // Notification and Player Control
    //==============================================================================================
    private void createNotificationChannel() {
        // Notification channels exist only from API 26 (O), so on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = BackgroundMusicChannel.create(getString(R.string.app_name));
            ChannelSound.silence(channel);
            ChannelVibration.disable(channel);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void prepareNotificationManager() {
        Intent stopServiceIntent = new Intent(this, MusicNotificationDismissedReceiver.class);
        stopServiceIntent.setAction("STOP_MUSIC_SERVICE_ACTION");
        PendingIntent.getBroadcast(this, 0, stopServiceIntent, PendingIntent.FLAG_IMMUTABLE);

        notificationManager = new k_2(
                service,
                "BackgroundMusicChannel",
                12369,
                new NotificationDescriptionAdapter(this),
                new NotificationClickListener(this),
                com.google.android.exoplayer2.ui.R.drawable.exo_notification_small_icon,
                com.google.android.exoplayer2.ui.R.drawable.exo_notification_play,
                com.google.android.exoplayer2.ui.R.drawable.exo_notification_pause,
                com.google.android.exoplayer2.ui.R.drawable.exo_notification_stop,
                com.google.android.exoplayer2.ui.R.drawable.exo_notification_rewind,
                com.google.android.exoplayer2.ui.R.drawable.exo_notification_fastforward,
                com.google.android.exoplayer2.ui.R.drawable.exo_notification_previous,
                com.google.android.exoplayer2.ui.R.drawable.exo_notification_next
        );

        // Each option is applied only when it changes, then the notification is refreshed
        int smallIcon = R.mipmap.app_icon;
        if (notificationManager.C != smallIcon) {
            notificationManager.C = smallIcon;
            notificationManager.b();
        }
        int color = AppUtil.parseColor(appConfig.getMainAppElementsColor());
        if (notificationManager.B != color) {
            notificationManager.B = color;
            notificationManager.b();
        }
        if (notificationManager.w) {
            notificationManager.w = false;
            notificationManager.b();
        }
        if (notificationManager.v) {
            notificationManager.v = false;
            notificationManager.b();
        }
        if (notificationManager.u) {
            notificationManager.u = false;
            notificationManager.b();
        }
        if (notificationManager.t) {
            notificationManager.t = false;
            notificationManager.b();
        }
        if (!notificationManager.y) {
            notificationManager.y = true;
            notificationManager.b();
        }
        // The player is passed in only after every option above is applied; onDestroy and the
        // error handler pass null here instead.
        notificationManager.c(player);
    }


    /**
     * Declares no methods; every shown use casts a host to PostActivity.
     */
    public interface PostActivityHost {
    }
}
