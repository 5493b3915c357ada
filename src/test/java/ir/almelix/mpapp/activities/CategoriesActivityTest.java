package ir.almelix.mpapp.activities;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.RootConfig;
import server.StandInServer;
import storage.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Job 11: a category opened through IntentLauncher (type "100") lists its posts from the server. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("mpapp.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void categoryListsItsPosts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the config the start screen stores from AppConfig/get
        JsonObject params = new JsonObject();
        params.addProperty("user_id", "");
        String config = StandInServer.ACTIONS.get("AppConfig/get").run(server, params).toString();
        SessionManager session = new SessionManager(app);
        session.dbHelper.saveRootConfig(config);
        RootConfig rootConfig = session.getRootConfig();

        // the screen the category is opened from (a home block, the drawer, a search result)
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new IntentLauncher(new View(host), host, session, rootConfig).launch("100", "1");
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class, intent).setup().get();
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Every block type"));
        assertTrue(texts.toString(), texts.contains("Second article"));
        assertTrue(texts.toString(), !texts.contains("Members article"));
    }

    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
