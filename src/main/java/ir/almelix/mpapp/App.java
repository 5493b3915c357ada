/*
 * Sets up shared libraries once per process, before any activity starts. onCreate runs a series of
 * StringDecoder calls, initialises Firebase and fills download and storage settings. It then loads
 * the osmdroid map configuration from the "osmdroid" SharedPreferences file or, when no saved base
 * path exists on disk, writes defaults there. Last, it lowers the tile cache limits if the disk
 * cannot hold the configured capacity.
 */
package ir.almelix.mpapp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.firebase.FirebaseApp;
import com.mikepenz.iconics.typeface.library.iconics.MaterialDesignIcon;
import com.mikepenz.iconics.typeface.library.iconics.Phosphor;

import strings.StringDecoder;

import j2.f_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class App extends Application {
    /**
     * Set to this object in onCreate; it is an instance field, so it is reachable only through an
     * App reference.
     */
    public App instance;

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public f_2 prefetcher;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        StringDecoder.decode(-272396797357L);
        StringDecoder.decode(-319641437613L);
        StringDecoder.decode(-345411241389L);
        StringDecoder.decode(-392655881645L);
        StringDecoder.decode(-427015620013L);
        StringDecoder.decode(-508619998637L);
        StringDecoder.decode(-684713657773L);
        StringDecoder.decode(-723368363437L);
        StringDecoder.decode(-830742545837L);
        StringDecoder.decode(-839332480429L);
        StringDecoder.decode(-847922415021L);
        StringDecoder.decode(-856512349613L);
        StringDecoder.decode(-925231826349L);
        StringDecoder.decode(-1066965747117L);
        StringDecoder.decode(-1260239275437L);
        StringDecoder.decode(-1453512803757L);
        StringDecoder.decode(-1474987640237L);
        StringDecoder.decode(-1496462476717L);
        StringDecoder.decode(-1517937313197L);
        StringDecoder.decode(-1539412149677L);
        StringDecoder.decode(-1560886986157L);
        StringDecoder.decode(-1582361822637L);
        StringDecoder.decode(-1758455481773L);
        StringDecoder.decode(-1767045416365L);
        FirebaseApp.initializeApp(this);

        l7.a_2.a(getApplicationContext());
        l7.a_2.b(MaterialDesignIcon.INSTANCE);
        l7.a_2.b(Phosphor.INSTANCE);

        final r2.a_2 httpClientFactory = new r2.a_2();
        // The values are written into the shared static s2.a_2.f object, so any code that reads
        // that object later sees them.
        s2.a_2 downloadConfig = s2.a_2.f;
        downloadConfig.a = 30000;
        downloadConfig.b = 30000;
        downloadConfig.c = "PRDownloader";
        downloadConfig.d = httpClientFactory;
        downloadConfig.e = new p2.a_2(this);

        o2.a_2.a().a.b.execute(new v2.b_2());
        s2.b_2.a();
        App app = instance;
        a3.a_2 appStorage = new a3.a_2(app);

        x2.a_2.c = new x2.a_2(appStorage, 0);

        na.c_2 configProvider = na.a_2.a();
        Context ctx = getApplicationContext();
        SharedPreferences prefs = getSharedPreferences("osmdroid", Context.MODE_PRIVATE);
        // Every map setting below is read from or written to this one provider object through the
        // cast.
        na.b_2 mapConfig = (na.b_2) configProvider;
        // User agent is the package name, followed by the version code when it can be read
        String userAgent;
        // With package name p and version code 42 the agent becomes "p/42"; if the package lookup
        // fails it stays p, and with no context it is null.
        if (ctx == null) {
            userAgent = null;
        } else {
            userAgent = ctx.getPackageName();
            try {
                userAgent = userAgent + "/" + ctx.getPackageManager().getPackageInfo(userAgent, 128).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // keep the bare package name
            }
        }
        mapConfig.D = userAgent;
        String path = prefs.getString("osmdroid.basePath", null);
        HashMap<String, String> additionalHeaders = mapConfig.h;
        // Restore the saved osmdroid settings, or store the defaults when no valid base path is saved
        if (path != null && new File(path).exists()) {
            mapConfig.q = new File(prefs.getString("osmdroid.basePath", mapConfig.c(ctx).getAbsolutePath()));
            mapConfig.r = new File(prefs.getString("osmdroid.cachePath", mapConfig.d(ctx).getAbsolutePath()));
            mapConfig.b = prefs.getBoolean("osmdroid.DebugMode", mapConfig.b);
            mapConfig.e = prefs.getBoolean("osmdroid.DebugDownloading", mapConfig.e);
            mapConfig.c = prefs.getBoolean("osmdroid.DebugMapView", mapConfig.c);
            mapConfig.d = prefs.getBoolean("osmdroid.DebugTileProvider", mapConfig.d);
            mapConfig.f = prefs.getBoolean("osmdroid.HardwareAcceleration", mapConfig.f);
            mapConfig.g = prefs.getString("osmdroid.userAgentValue", ctx.getPackageName());
            // Headers are rebuilt from every key carrying the prefix, with the prefix stripped:
            // "osmdroid.additionalHttpRequestProperty.Referer" becomes header "Referer". Clearing
            // first drops headers whose keys are gone.
            if (additionalHeaders != null) {
                additionalHeaders.clear();
                for (String key : prefs.getAll().keySet()) {
                    String additionalHttpRequestPropertyKey = "osmdroid.additionalHttpRequestProperty.";
                    if (key != null && key.startsWith(additionalHttpRequestPropertyKey)) {
                        additionalHeaders.put(
                                key.substring(additionalHttpRequestPropertyKey.length()),
                                prefs.getString(key, null));
                    }
                }
            }

            mapConfig.a = prefs.getLong("osmdroid.gpsWaitTime", mapConfig.a);
            // These values are stored as ints and narrowed to short, so a stored value above 32767
            // wraps to a negative number.
            mapConfig.j = (short) prefs.getInt("osmdroid.tileDownloadThreads", mapConfig.j);
            mapConfig.k = (short) prefs.getInt("osmdroid.tileFileSystemThreads", mapConfig.k);
            mapConfig.l = (short) prefs.getInt("osmdroid.tileDownloadMaxQueueSize", mapConfig.l);
            mapConfig.m = (short) prefs.getInt("osmdroid.tileFileSystemMaxQueueSize", mapConfig.m);
            long duration = prefs.getLong("osmdroid.ExpirationExtendedDuration", mapConfig.s);
            // A negative saved duration is stored as 0.
            if (duration < 0)
                mapConfig.s = 0L;
            else
                mapConfig.s = duration;

            mapConfig.w = prefs.getBoolean("osmdroid.mapViewRecycler", mapConfig.w);
            mapConfig.u = prefs.getInt("osmdroid.ZoomSpeedDefault", mapConfig.u);
            mapConfig.v = prefs.getInt("osmdroid.animationSpeedShort", mapConfig.v);
            mapConfig.x = (short) prefs.getInt("osmdroid.cacheTileOvershoot", mapConfig.x);
            mapConfig.B = prefs.getBoolean("osmdroid.TileDownloaderFollowRedirects", mapConfig.B);
            // Here a missing key gives false, not the current value.
            mapConfig.C = prefs.getBoolean("osmdroid.enforceTileSystemBounds", false);

            // -1 stands for no expiration override
            if (prefs.contains("osmdroid.ExpirationOverride")) {
                // When the key is absent, mapConfig.t keeps whatever it held.
                Long val = prefs.getLong("osmdroid.ExpirationOverride", -1L);
                mapConfig.t = val != null && val == -1 ? null : val;
            }
        } else {
            // This branch runs on first start or after the saved base path has been deleted.
            File basePath = mapConfig.c(ctx);
            File cachePath = mapConfig.d(ctx);
            // fall back to the app's own files folder when the default one can't be written
            if (!basePath.exists() || !sa.c_2.d(basePath)) {
                basePath = new File(ctx.getFilesDir(), "osmdroid");
                cachePath = new File(basePath, "tiles");
                cachePath.mkdirs();
            }
            // The chosen paths are saved at once with their own editor.
            SharedPreferences.Editor pathEdit = prefs.edit();
            pathEdit.putString("osmdroid.basePath", basePath.getAbsolutePath());
            pathEdit.putString("osmdroid.cachePath", cachePath.getAbsolutePath());
            pathEdit.apply();
            mapConfig.q = basePath;
            mapConfig.r = cachePath;
            mapConfig.g = ctx.getPackageName();

            // A second editor then writes the current configuration under the keys the loading
            // branch reads, plus cacheMapTileCount.
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("osmdroid.basePath", mapConfig.c(null).getAbsolutePath());
            edit.putString("osmdroid.cachePath", mapConfig.d(null).getAbsolutePath());
            edit.putBoolean("osmdroid.DebugMode", mapConfig.b);
            edit.putBoolean("osmdroid.DebugDownloading", mapConfig.e);
            edit.putBoolean("osmdroid.DebugMapView", mapConfig.c);
            edit.putBoolean("osmdroid.DebugTileProvider", mapConfig.d);
            edit.putBoolean("osmdroid.HardwareAcceleration", mapConfig.f);

            edit.putBoolean("osmdroid.TileDownloaderFollowRedirects", mapConfig.B);

            edit.putString("osmdroid.userAgentValue", mapConfig.g);

            // Old header keys are removed so a header dropped from the map does not remain; an
            // Editor applies removals before puts, so the headers put back below survive.
            for (String key : prefs.getAll().keySet()) {
                if (key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                    edit.remove(key);
                }
            }

            for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
                String key = "osmdroid.additionalHttpRequestProperty." + entry.getKey();
                String value = entry.getValue();
                edit.putString(key, value);
            }
            edit.putLong("osmdroid.gpsWaitTime", mapConfig.a);

            edit.putInt("osmdroid.cacheMapTileCount", mapConfig.i);

            edit.putInt("osmdroid.tileDownloadThreads", mapConfig.j);
            edit.putInt("osmdroid.tileFileSystemThreads", mapConfig.k);
            edit.putInt("osmdroid.tileDownloadMaxQueueSize", mapConfig.l);
            edit.putInt("osmdroid.tileFileSystemMaxQueueSize", mapConfig.m);

            edit.putLong("osmdroid.ExpirationExtendedDuration", mapConfig.s);
            Long expirationOverride = mapConfig.t;
            // The override is written only when set, so an unset override leaves no key and the
            // loading branch then leaves mapConfig.t alone.
            if (expirationOverride != null)
                edit.putLong("osmdroid.ExpirationOverride", expirationOverride);

            edit.putInt("osmdroid.ZoomSpeedDefault", mapConfig.u);
            edit.putInt("osmdroid.animationSpeedShort", mapConfig.v);

            edit.putBoolean("osmdroid.mapViewRecycler", mapConfig.w);

            edit.putInt("osmdroid.cacheTileOvershoot", mapConfig.x);

            edit.putBoolean("osmdroid.enforceTileSystemBounds", mapConfig.C);

            edit.apply();
        }

        // Lower the tile cache limits when the disk has less room than the configured capacity
        File cacheFile = new File(mapConfig.d(null).getAbsolutePath() + File.separator + "cache.db");
        // The existing cache.db counts as usable room, because its space stays with the cache.
        long externalDbFile = cacheFile.exists() ? cacheFile.length() : 0L;
        long freeSpace = mapConfig.d(null).getFreeSpace();
        long cacheCapacity = mapConfig.n;
        long availableSpace = freeSpace + externalDbFile;
        // Free space of 1000 MB plus a 200 MB cache.db gives 1200 MB, so a capacity of 1500 MB is
        // cut to n = 1140 MB and o = 1080 MB; when the capacity fits, both stay as they are.
        if (cacheCapacity > availableSpace) {
            double available = availableSpace;
            mapConfig.n = (long) (0.95 * available);
            mapConfig.o = (long) (available * 0.9);
        }
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
    }
}
