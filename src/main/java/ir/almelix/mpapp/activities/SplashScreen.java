package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import app.binding.SplashScreenBinding;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;
import listeners.ClickAction;
import storage.SessionManager;
import storage.ThemePrefs;
import views.ViewFinder;

/**
 * The launcher. It loads the root config from the server (ConfigCallback saves it and applies
 * force logout, a deprecated panel and error 26409), then opens the home screen, with the intro
 * over it on the first run. The intent_type and intent_data extras a push notification opened it
 * with are handed on to the home screen.
 */
public class SplashScreen extends AppCompatActivity {
    public SplashScreen activity;
    public SplashScreenBinding binding;
    public SessionManager userSession;
    public RootConfig rootConfig;
    public OnlineDAO onlineDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        userSession = new SessionManager(this);
        // The first start has no stored config; an empty one makes ConfigCallback treat every
        // failure as fatal.
        if (userSession.dbHelper.get("root_config").equals("")) {
            rootConfig = new RootConfig();
        } else {
            rootConfig = userSession.getRootConfig();
        }

        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // id always holds the id looked up last, so when a lookup fails the exception names
        // exactly the missing view.
        int id = R.id.loading;
        AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, view);
        if (loading != null) {
            id = R.id.error_text;
            TextView errorText = (TextView) ViewFinder.findChildViewById(id, view);
            if (errorText != null) {
                id = R.id.retry;
                TextView retry = (TextView) ViewFinder.findChildViewById(id, view);
                if (retry != null) {
                    binding = new SplashScreenBinding((ViewGroup) view, loading, errorText, retry);
                }
            }
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        setContentView(binding.rootLayout);
        // Before any config exists there are no texts, and the retry button keeps the layout's own
        // label.
        if (rootConfig.getAppText() != null) {
            binding.retry.setText(rootConfig.getAppText().getRetry());
        }
        // Each retry runs a whole new config request, with a new ConfigCallback and OnlineDAO.
        binding.retry.setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                loadConfig();
            }
        });
        loadConfig();
    }

    /**
     * Asks the server for the config. A failure shows its message with the retry button. Without a
     * stored config there are no texts or colours for ConfigCallback's dialogs, so then the retry
     * is the only way on.
     */
    public final void loadConfig() {
        // Every attempt hides the previous error and retry button and brings the spinner back.
        binding.errorText.setVisibility(View.GONE);
        binding.retry.setVisibility(View.GONE);
        binding.loading.setVisibility(View.VISIBLE);
        ConfigCallback configCallback = new ConfigCallback(this);
        OnlineDAO.RootConfigCallback callback = new OnlineDAO.RootConfigCallback() {
            @Override
            public void onFailure(SimpleError simpleError) {
                // The reply can arrive after the screen has closed; its views are then left alone.
                if (isDestroyed()) {
                    return;
                }
                binding.loading.setVisibility(View.GONE);
                // A null message keeps whatever text the error view had before.
                if (simpleError.getErrorMessage() != null) {
                    binding.errorText.setText(simpleError.getErrorMessage());
                }
                binding.errorText.setVisibility(View.VISIBLE);
                binding.retry.setVisibility(View.VISIBLE);
                if (rootConfig.getAppConfig() != null) {
                    configCallback.onFailure(simpleError);
                }
            }

            @Override
            public void onSuccess(RootConfig rootConfigGot) {
                configCallback.onSuccess(rootConfigGot);
            }
        };
        // Error messages come from the texts, which the first start does not have yet
        AppText texts = rootConfig.getAppText() != null ? rootConfig.getAppText() : new AppText();
        // The config request can only go out once OnlineDAO has finished its setup, so it is made
        // in onComplete. A setup error takes the same failure path as a failed request, with code
        // 1023.
        onlineDao = new OnlineDAO(texts, rootConfig.getAppConfig(), this, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {
                onlineDao.getAppConfig(userSession.getUserId(), callback);
            }

            @Override
            public void onError(String error) {
                callback.onFailure(new SimpleError(1023, error));
            }
        });
    }

    /**
     * Goes on to the home screen with the extras this screen was opened with; on the first run the
     * intro opens over it, so finishing the intro shows home.
     */
    public final void showPendingPayment() {
        Intent intent = new Intent(this, MainActivity.class);
        String intentType = getIntent().getStringExtra("intent_type");
        String intentData = getIntent().getStringExtra("intent_data");
        // intent_data is only passed along with a type; a missing one goes as an empty string.
        if (intentType != null) {
            intent.putExtra("intent_type", intentType);
            intent.putExtra("intent_data", intentData == null ? "" : intentData);
        }
        // Home starts first, so it sits under the intro; swapping the two would leave the intro
        // under home.
        startActivity(intent);
        // The intro is skipped once it was watched ("1"), or when the config has no intro items.
        if (!new ThemePrefs(this).getString("IsUserWatchedIntro").equals("1")
                && rootConfig.getIntroItems() != null && rootConfig.getIntroItems().size() > 0) {
            startActivity(new Intent(this, IntroActivity.class));
        }
        // The splash finishes, so Back from home or the intro doesn't return to it.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (userSession != null) {
            // Closes the session opened in onCreate.
            userSession.close();
        }
    }
}
