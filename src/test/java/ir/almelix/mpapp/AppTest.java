package ir.almelix.mpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void firstStartStoresMapSettingsAndLaterStartsKeepThem() {
        // Robolectric has already run App.onCreate once: the first start
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("osmdroid", Context.MODE_PRIVATE);
        String basePath = prefs.getString("osmdroid.basePath", null);
        assertTrue(new File(basePath).isDirectory());
        assertEquals(new File(basePath, "tiles").getAbsolutePath(), prefs.getString("osmdroid.cachePath", null));
        assertEquals(app.getPackageName(), prefs.getString("osmdroid.userAgentValue", null));
        // -1 comes back only when the key is absent, so this proves the first start stored a
        // thread count.
        int threads = prefs.getInt("osmdroid.tileDownloadThreads", -1);
        assertNotEquals(-1, threads);

        // a second start keeps the saved values instead of storing the defaults again
        prefs.edit().putInt("osmdroid.tileDownloadThreads", threads + 3).commit();
        // Calling onCreate again on the same preferences acts as a later start of the app.
        app.onCreate();
        assertEquals(threads + 3, prefs.getInt("osmdroid.tileDownloadThreads", -1));

        // a saved base path whose folder is gone is recomputed and saved again
        prefs.edit().putString("osmdroid.basePath", new File(basePath, "gone").getAbsolutePath()).commit();
        app.onCreate();
        // The recomputed path equals the one stored at the first start, so the base path is
        // derived the same way each time.
        assertEquals(basePath, prefs.getString("osmdroid.basePath", null));
    }
}
