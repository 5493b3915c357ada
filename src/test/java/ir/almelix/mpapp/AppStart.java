/*
 * Drives the app from its launcher screen on Robolectric's host and records each screen it
 * reaches. It starts a StandInServer on a free port, points the app at it through the mpapp.server
 * system property, and prints the osmdroid settings the Application stored. It then builds each
 * activity from the intent the previous screen started, beginning with the launcher one. Each
 * screen runs for a few simulated seconds, then show prints its visible texts and draws the window
 * into a PNG. The walk ends when nothing further is started, a class is not in the build, or
 * MAX_SCREENS screens are done.
 */
package ir.almelix.mpapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The program's start, with Robolectric as the host: the Application, then the launcher activity and every
 * screen it opens, each printed with its texts and saved as a PNG under target/screens/. Run by the README's
 * start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Caps the walk so screens that keep starting one another cannot run on forever; the tenth
     * screen is the last one saved.
     */
    static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and the property below is set before any screen
        // is built, so their requests go to this server.
        StandInServer server = StandInServer.start(0);
        System.setProperty("mpapp.server", server.baseUrl());
        System.out.println("== server stand-in at " + server.baseUrl());
        App app = (App) RuntimeEnvironment.getApplication();
        System.out.println("== " + app.getClass().getName() + ".onCreate done; map settings stored:");
        for (Map.Entry<String, ?> entry : app.getSharedPreferences("osmdroid", Context.MODE_PRIVATE).getAll().entrySet()) {
            System.out.println("   " + entry.getKey() + " = " + entry.getValue());
        }
        // Matches only this package's launcher entries; the first match becomes screen 1.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // With no launcher activity declared there is nothing to walk, so the run returns here.
        if (launchers.isEmpty()) {
            System.out.println("== no launcher activity yet");
            return;
        }
        launch.setClassName(app, launchers.get(0).activityInfo.name);
        File screens = new File("target/screens");
        screens.mkdirs();
        // launch becomes null when a screen starts nothing further, which ends the loop; screen
        // numbers the PNG files from 1.
        for (int screen = 1; launch != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> type;
            try {
                // The intent names the class only as a string, so a name missing from the build
                // ends the walk instead of failing the run.
                type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("== " + launch.getComponent().getClassName() + " is not in the build yet");
                break;
            }
            // setup takes the activity through create, start and resume, so its views are laid out
            // before they are drawn.
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            // let the screen load, its timers run and its requests come back
            for (int i = 0; i < 50; i++) {
                // Each pass runs the main-looper tasks due in the next 100 ms of simulated time,
                // and the short real sleep gives background threads time to post back; 50 passes
                // make five simulated seconds.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            show(activity, new File(screens, screen + "-" + type.getSimpleName() + ".png"));
            // Takes the intent this screen started, if any, as the next screen; each call removes
            // it from the queue.
            launch = Shadows.shadowOf(app).getNextStartedActivity();
        }
        server.stop();
    }

    static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== screen " + activity.getClass().getName() + ": " + texts);
        // A view not yet laid out reports 0 by 0, and createBitmap rejects a zero size, so each
        // side is kept at least 1 pixel.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png.getPath());
    }

    /**
     * Walks the tree depth first in child order, so texts come out in layout order; a view that is
     * not visible is skipped together with all its children.
     */
    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses count too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
