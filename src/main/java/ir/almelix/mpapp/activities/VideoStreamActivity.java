/*
 * Plays the URL from the intent's extras in a full-screen player view. onCreate sets up the player
 * from that URL, attaches it to the StyledPlayerView and hooks the layout's fullscreen button to
 * OrientationToggleListener. The player is paused in onPause and released in onDestroy, so both
 * rely on onCreate having created it.
 */
package ir.almelix.mpapp.activities;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.binding.VideoPlayerBinding;
import ir.almelix.mpapp.R;

/**
 * Plays a video link (the "url" extra, intent type 127) full screen; the controller's fullscreen
 * button turns the screen between portrait and landscape.
 */
public class VideoStreamActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    public VideoPlayerBinding binding;
    public com.google.android.exoplayer2.k_2 player;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setNavigationBarColor(Color.BLACK);
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_video_stream, null);
        binding = new VideoPlayerBinding(view, (StyledPlayerView) view.findViewById(R.id.player_view), (LinearLayout) view.findViewById(R.id.root));
        setContentView(view);

        // A missing extra becomes an empty string, and spaces around the link are trimmed before
        // Uri.parse.
        String url = getIntent().getStringExtra("url");
        player = new com.google.android.exoplayer2.j_2.b_2(this).a();
        player.e0(com.google.android.exoplayer2.q_2.a(Uri.parse(url == null ? "" : url.trim())));
        player.z(true);
        binding.playerView.setPlayer(player);
        player.e();
        View fullscreenButton = binding.playerView.findViewById(R.id.my_fullscreen);
        // The button is looked up inside the player view and may be absent; then the orientation
        // toggle is simply not wired.
        if (fullscreenButton != null) {
            fullscreenButton.setOnClickListener(new OrientationToggleListener(this));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
