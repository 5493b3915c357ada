/*
 * Shows HTML passed in the intent in a full-screen WebView and tracks whether the screen is in
 * landscape. onCreate builds the binding from the inflated layout, loads the HTML and wires the
 * rotation icon to VideoOrientationAction. isLandscape is set from the current configuration and
 * kept up to date in onConfigurationChanged, and the WebView is destroyed together with the
 * activity.
 */
package ir.almelix.mpapp.activities;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mikepenz.iconics.view.IconicsImageView;

import app.binding.WebPageBinding;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;

/**
 * Shows an Aparat embed (the "data" extra, intent type 129) full screen; the icon turns the screen
 * between portrait and landscape.
 */
public class VideoAparatStreamActivity extends AppCompatActivity {
    public WebPageBinding binding;
    public boolean isLandscape;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FrameLayout view = (FrameLayout) getLayoutInflater().inflate(R.layout.activity_video_aparat_stream, null);
        binding = new WebPageBinding(view, (IconicsImageView) view.findViewById(R.id.icon),
                (FrameLayout) view.findViewById(R.id.container), (WebView) view.findViewById(R.id.web_view));
        setContentView(view);
        // Read at start, since the activity can open already in landscape.
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        String data = getIntent().getStringExtra("data");
        binding.webView.setBackgroundColor(Color.BLACK);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // With a null base URL the string itself is loaded as the HTML document; a missing extra
        // loads an empty page rather than passing null.
        binding.webView.loadDataWithBaseURL(null, data == null ? "" : data, "text/html", "UTF-8", null);
        binding.icon.setIcon(AppUtil.getIcon("mdi-screen-rotation"));
        binding.icon.setColorFilter(Color.WHITE);
        binding.icon.setOnClickListener(new VideoOrientationAction(this));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called only when the system hands the change to this activity instead of recreating it;
        // it keeps isLandscape matching the new orientation.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding.webView.destroy();
    }
}
