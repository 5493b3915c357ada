/*
 * Exercises the app's media screens under Robolectric against a StandInServer on a free port. Each
 * test opens a screen through IntentLauncher with a type code and data, the way the home screen
 * does, then checks the screen's views and the intents it starts. Downloads come from a local
 * HttpServer that breaks off or stalls mid-file, so retries and pause and resume show up as Range
 * requests. The shadow content resolver routes the media store insert to a real file. PDF tests
 * swap in PageCountingRenderer and BlankPage as shadows, and every test relies on setUp having
 * loaded the home screen and emptied the started-activity queue.
 */
package ir.almelix.mpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.DownloadTaskManager;
import ir.almelix.mpapp.activities.DownloadDialogActivity;
import ir.almelix.mpapp.activities.GalleryActivity;
import ir.almelix.mpapp.activities.GalleryShowActivity;
import ir.almelix.mpapp.activities.MainActivity;
import ir.almelix.mpapp.activities.PDFViewActivity;
import ir.almelix.mpapp.activities.PostActivity;
import ir.almelix.mpapp.activities.PostActivityTest;
import ir.almelix.mpapp.activities.SplashScreen;
import ir.almelix.mpapp.activities.VideoAparatStreamActivity;
import ir.almelix.mpapp.activities.VideoStreamActivity;
import ir.almelix.mpapp.activities.WebViewActivity;
import ir.almelix.mpapp.broadcastreceivers.MusicNotificationDismissedReceiver;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.services.BackgroundMusicService;
import server.StandInServer;
import storage.ThemePrefs;

/** Post audio, video, gallery, in-app web page, PDF and downloads. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * Started in setUp on a free port for each test and stopped in tearDown; tests edit its store
     * and files maps to shape what it answers.
     */
    StandInServer server;
    App app;
    /**
     * The home screen whose drawer, session and root config each launch call reuses.
     */
    MainActivity home;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        // Set before any screen is built, so that every one of them talks to this server.
        System.setProperty("mpapp.server", server.baseUrl());
        app = (App) RuntimeEnvironment.getApplication();
        // the config shows the web page's action bar, keeps audio positions and the sticky audio bar
        JsonObject config = server.store.getAsJsonObject("app_config");
        config.addProperty("webview_options_actionbar", "1");
        config.addProperty("save_audio_player_seekbar", "1");
        config.addProperty("sticky_audio", "1");
        // The splash screen is built and idled before the home screen, so whatever it fetches is
        // done before MainActivity starts.
        Robolectric.buildActivity(SplashScreen.class).setup();
        idle();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home screen finish starting; the loop after it drains every activity started so
        // far, so each test's getNextStartedActivity sees only what the test itself causes.
        idle();
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Thirty passes of 100 ms of simulated main-looper time, each followed by a 20 ms real pause
     * for background threads to post their results: three simulated seconds in a little over half
     * a second of wall time.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    // opens what the server's intent pair points at, from the home screen, as the app does
    <T extends Activity> T launch(String type, String data, Class<T> screen) throws InterruptedException {
        // launch here only starts an intent, so the test takes that intent from the shadow
        // application and builds the screen from it itself.
        new IntentLauncher(home.binding.drawerLayout, home, home.userSession, home.rootConfig).launch(type, data);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails at once if the type code leads to a different screen than the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    // a tiny PDF of the given number of blank pages
    static byte[] pdf(int pages) {
        // Object 1 is the catalog and object 2 the page tree, and pages are numbered from 3. For
        // pages = 2 the kids read "3 0 R 4 0 R " and page objects 3 and 4 follow.
        StringBuilder kids = new StringBuilder();
        StringBuilder objects = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(i + 3).append(" 0 R ");
            objects.append(i + 3).append(" 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 100 100]>> endobj\n");
        }
        // The /Count entry holds the page count that PageCountingRenderer reads back, for example
        // 3 for pdf(3).
        return ("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n2 0 obj <</Type /Pages /Kids [" + kids
                + "] /Count " + pages + ">> endobj\n" + objects + "trailer <</Root 1 0 R>>\n%%EOF\n").getBytes();
    }

    @Test
    public void downloadsAFile_failingMidwayRetries() throws Exception {
        // a file host whose first answer breaks off after half the file, and that serves the rest
        // from where the retry asks for it
        byte[] notes = "some notes on the trip".getBytes();
        // Records each request's Range header, with "null" when there is none, for the check after
        // the retry.
        List<String> ranges = new ArrayList<>();
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/notes.txt", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            // The first request has no Range header. It gets a 200 with a chunked body holding
            // only bytes 0 to 9, then the handler throws, so the client sees the body break off.
            if (range == null) {
                ex.sendResponseHeaders(200, 0);
                ex.getResponseBody().write(notes, 0, 10);
                ex.getResponseBody().flush();
                throw new IOException("connection lost");
            }
            // Strips every non-digit, so "bytes=10-" yields 10; this suits only open-ended ranges
            // like the one asserted below.
            int from = Integer.parseInt(range.replaceAll("\\D", ""));
            // For from = 10 and the 22-byte text, this answers "bytes 10-21/22" and sends the last
            // 12 bytes in a 206.
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (notes.length - 1) + "/" + notes.length);
            ex.sendResponseHeaders(206, notes.length - from);
            ex.getResponseBody().write(notes, from, notes.length - from);
            ex.close();
        });
        host.start();
        String url = "http://127.0.0.1:" + host.getAddress().getPort() + "/notes.txt";
        // The first attempt fails while the dialog starts, so it opens already showing the retry
        // card and the error details.
        DownloadDialogActivity download = launch("120", url, DownloadDialogActivity.class);
        assertEquals(View.VISIBLE, download.viewHolder.retryCard.getVisibility());
        assertEquals(View.VISIBLE, download.viewHolder.errorDetails.getVisibility());

        // the media store puts the copy in the public Downloads folder, as on a device
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "notes.txt");
        // Makes the insert's URI end in /1, the URI the supplier below is registered for, so
        // writes to it land in a real file the test can read.
        shadowOf(app.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(app.getContentResolver()).registerOutputStreamSupplier(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), () -> {
            try {
                return new FileOutputStream(saved);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        // The retry must ask for Range "bytes=10-", that is, only what the broken first answer did
        // not deliver.
        download.viewHolder.retryCard.performClick();
        idle();
        host.stop(0);
        // One request without Range, then one from byte 10; the saved file is the first 10 bytes
        // followed by the 12 resumed ones.
        assertEquals(Arrays.asList("null", "bytes=10-"), ranges);
        assertEquals(View.VISIBLE, download.viewHolder.openFileCard.getVisibility());
        assertEquals("100%", download.viewHolder.percent.getText().toString());
        assertEquals(download.appText.getDownloadComplete(), download.viewHolder.title.getText().toString());
        assertEquals("some notes on the trip", new String(Files.readAllBytes(saved.toPath())));
        download.viewHolder.openFileCard.performClick();
        // Opening the finished file hands a view intent to another app.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void downloadPausesAndResumes_opensFolder_cancels() throws Exception {
        // a file host that sends half the file, then waits until the test lets it go on
        byte[] data = "twenty bytes of data".getBytes();
        // Holds the /data.bin handler after its first 10 bytes until the test has pressed pause.
        java.util.concurrent.CountDownLatch half = new java.util.concurrent.CountDownLatch(1);
        List<String> ranges = new ArrayList<>();
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A thread pool lets one handler block on its latch while other requests are served; the
        // default executor handles exchanges one at a time.
        host.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        host.createContext("/data.bin", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            // Each answer declares the full remaining length but sends at most 10 bytes before
            // waiting. For the resume request from = 10, so that single write sends bytes 10 to 19
            // of the 20.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            ex.sendResponseHeaders(range == null ? 200 : 206, data.length - from);
            ex.getResponseBody().write(data, from, Math.min(10, data.length - from));
            ex.getResponseBody().flush();
            try {
                half.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            // For the first request, bytes 10 to 19 are written only after the latch opens; for
            // the resume, from + 10 = 20 is not below 20, so nothing more is sent.
            if (from + 10 < data.length) {
                ex.getResponseBody().write(data, from + 10, data.length - from - 10);
            }
            ex.close();
        });
        // Keeps /other.bin from ever finishing while cancel is tested: it sends 10 of the 20
        // declared bytes, then waits.
        java.util.concurrent.CountDownLatch stuck = new java.util.concurrent.CountDownLatch(1);
        host.createContext("/other.bin", ex -> {
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data, 0, 10);
            ex.getResponseBody().flush();
            try {
                stuck.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            ex.close();
        });
        host.start();
        String url = "http://127.0.0.1:" + host.getAddress().getPort() + "/data.bin";
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "data.bin");
        shadowOf(app.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(app.getContentResolver()).registerOutputStreamSupplier(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), () -> {
            try {
                return new FileOutputStream(saved);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        DownloadDialogActivity download = launch("120", url, DownloadDialogActivity.class);
        assertEquals(download.appText.getPauseDownload(), download.viewHolder.pauseTv.getText().toString());
        // paused halfway, it goes on from there when resumed
        download.viewHolder.pauseCard.performClick();
        half.countDown();
        idle();
        assertEquals(download.appText.getResumeDownload(), download.viewHolder.pauseTv.getText().toString());
        download.viewHolder.pauseCard.performClick();
        idle();
        // Resuming asked from byte 10, so the file is the first 10 bytes plus the 10 from the
        // second answer.
        assertEquals(Arrays.asList("null", "bytes=10-"), ranges);
        assertEquals("twenty bytes of data", new String(Files.readAllBytes(saved.toPath())));
        download.viewHolder.openFolderCard.performClick();
        // The folder button opens the system's downloads list.
        assertEquals(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(app).getNextStartedActivity().getAction());

        // a download the user cancels stops and the dialog closes
        DownloadDialogActivity other = launch("120", url.replace("data", "other"), DownloadDialogActivity.class);
        // Kept before cancelling, to check afterwards that DownloadTaskManager no longer knows the
        // task.
        int id = other.downloadId;
        other.viewHolder.cancelCard.performClick();
        // The cancel card asks for confirmation in a dialog, whose button carries the
        // cancel-download text.
        StartAndHomeTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), other.appText.getCancelDownload());
        assertTrue(other.isFinishing());
        assertEquals(status.DownloadStatus.UNKNOWN, DownloadTaskManager.getTaskStatus(id));
        // Releases the stalled /other.bin handler before the host stops.
        stuck.countDown();
        host.stop(0);

        // below Android 13 the system may deny the storage permission: the dialog's settings button opens the app's settings page
        DownloadDialogActivity denied = launch("120", url, DownloadDialogActivity.class);
        denied.onRequestPermissionsResult(1197, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // tapDialogButton presses the button with this text in the dialog that the denial opened.
        PostActivityTest.tapDialogButton(denied.appText.getGotoPermissionsSettings());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(denied.isFinishing());
    }

    /** The host has no PDF engine: this renderer reads the page count of the small PDFs made above. */
    @Implements(PdfRenderer.class)
    public static class PageCountingRenderer {
        /**
         * The real PdfRenderer behind this shadow, passed to each page so a PdfRenderer.Page can
         * be built with its owner.
         */
        @RealObject PdfRenderer renderer;
        int pages;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            // Reads the whole file through the descriptor. pdf(3) contains "/Count 3", so pages
            // becomes 3; a file without /Count gives 0.
            String text = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes());
            Matcher count = Pattern.compile("/Count (\\d+)").matcher(text);
            pages = count.find() ? Integer.parseInt(count.group(1)) : 0;
        }

        @Implementation
        protected int getPageCount() {
            return pages;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // Builds the page through its constructor with reflection; with BlankPage active, that
            // constructor does nothing.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class, ClassParameter.from(PdfRenderer.class, renderer), ClassParameter.from(int.class, index));
        }

        /**
         * The shadow holds nothing to release, so close does nothing.
         */
        @Implementation
        protected void close() {
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class BlankPage {
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            // Each page is 100 by 100, the same as the MediaBox that pdf writes.
            return 100;
        }

        @Implementation
        protected int getHeight() {
            return 100;
        }

        /**
         * Leaves the bitmap untouched; these tests check page numbers, not pixels.
         */
        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
        }

        @Implementation
        protected void close() {
        }
    }

    @Test
    @Config(shadows = {PageCountingRenderer.class, BlankPage.class})
    public void pdfDownloadsOnceAndReopensAtLastPage_errorUrlRetries() throws Exception {
        // book.pdf is not in server.files yet, so the first load gets an answer starting with 404.
        String url = server.baseUrl() + "files/book.pdf";
        // the URL answers an error: the error and retry show
        PDFViewActivity pdf = launch("103", url, PDFViewActivity.class);
        assertEquals(View.VISIBLE, pdf.binding.retry.getVisibility());
        assertTrue(pdf.binding.errorText.getText().toString().startsWith("404"));

        // With the file added before the retry, the same URL now answers a three-page PDF.
        server.files.put("book.pdf", pdf(3));
        pdf.binding.retry.performClick();
        idle();
        assertEquals(View.VISIBLE, pdf.binding.pdfViewPager.getVisibility());
        assertEquals(View.GONE, pdf.binding.retry.getVisibility());
        // The label counts pages from 1: the first of three.
        assertEquals("1 / 3", pdf.binding.pageNumText.getText().toString());
        // The down arrow moves one page forward, to page 2 of 3.
        pdf.binding.downArrow.performClick();
        assertEquals("2 / 3", pdf.binding.pageNumText.getText().toString());
        // The download is kept under the app's files/pdf folder, with the name the screen chose.
        File saved = new File(app.getFilesDir(), "pdf/" + pdf.fileName);
        assertTrue(saved.exists());
        pdf.finish();

        // gone from the server, the copy in the app's folder opens at the page last read
        server.files.remove("book.pdf");
        PDFViewActivity again = launch("103", url, PDFViewActivity.class);
        assertEquals(View.VISIBLE, again.binding.pdfViewPager.getVisibility());
        assertEquals(View.GONE, again.binding.errorText.getVisibility());
        // The page reached before finish, 2, was remembered and restored.
        assertEquals("2 / 3", again.binding.pageNumText.getText().toString());
    }

    /**
     * A main-frame GET with a user gesture and no headers, which is enough for the WebViewClient
     * callbacks that take a request.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void aPhoneLinkOnADeviceWithNoDialerKeepsThePageOpen() throws Exception {
        WebViewActivity web = launch("102", server.baseUrl() + "files/page.html", WebViewActivity.class);
        // With activity checking on, starting an intent that no installed activity handles fails,
        // as it would on a device; here that is the dial intent for the tel link.
        shadowOf(app).checkActivities(true);
        WebViewClient client = shadowOf(web.binding.webView).getWebViewClient();
        // The link is still reported as handled, and the page stays open even though no dialer
        // could take it.
        assertTrue(client.shouldOverrideUrlLoading(web.binding.webView, request("tel:0211234")));
        assertFalse(web.isFinishing());
    }

    @Test
    public void webPageLoads_phoneLinksGoOut_quickMenu_errorPage() throws Exception {
        String url = server.baseUrl() + "files/page.html";
        WebViewActivity web = launch("102", url, WebViewActivity.class);
        ShadowWebView page = shadowOf(web.binding.webView);
        // The page loads exactly the URL it was opened with.
        assertEquals(url, page.getLastLoadedUrl());

        // tel and WhatsApp links are handed to other apps
        WebViewClient client = page.getWebViewClient();
        // true means the WebView does not load the link itself; the dial intent carries the tel
        // URI unchanged.
        assertTrue(client.shouldOverrideUrlLoading(web.binding.webView, request("tel:0211234")));
        assertEquals("tel:0211234", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web.binding.webView, request("whatsapp://send?text=hi")));
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());

        // quick menu: copy link, then open in the browser
        web.binding.actionbarOption.performClick();
        // click finds the menu item by its text in the dialog's view tree.
        StartAndHomeTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), web.appText.getCopyLink());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        web.binding.actionbarOption.performClick();
        StartAndHomeTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), web.appText.getOpenInChrome());
        // Open in browser passes the page URL itself in a view intent.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());

        // a page that cannot load shows the error page from the assets
        client.onReceivedError(web.binding.webView, request(url), new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "refused"; }
        });
        // A connection error replaces the page with the error page bundled in the assets.
        assertEquals("file:///android_asset/webview_error.html", page.getLastLoadedUrl());
    }

    @Test
    public void galleryShowsImages_swipes_savesThroughDownload() throws Exception {
        String a = server.baseUrl() + "files/a.png", b = server.baseUrl() + "files/b.png";
        // The title goes to the action bar, and each URL in data becomes one adapter item, two
        // here.
        GalleryActivity gallery = launch("121", "{\"title\":\"Trip\",\"save\":1,\"data\":[\"" + a + "\",\"" + b + "\"]}", GalleryActivity.class);
        assertEquals("Trip", gallery.binding.actionbarTitle.getText().toString());
        assertEquals(2, gallery.imageAdapter.getItemCount());
        // the user taps the second image
        gallery.binding.recyclerview.getChildAt(1).findViewById(R.id.image).performClick();
        Intent show = shadowOf(app).getNextStartedActivity();
        assertEquals(GalleryShowActivity.class.getName(), show.getComponent().getClassName());
        GalleryShowActivity image = Robolectric.buildActivity(GalleryShowActivity.class, show).setup().get();
        idle();
        // The viewer opens at the tapped image, index 1.
        assertEquals(1, image.binding.pager.getCurrentItem());
        // Moving back to the first image makes the save button act on it, so the download intent
        // below carries a, not b.
        image.binding.pager.setCurrentItem(0);
        idle();
        image.binding.saveLayout.performClick();
        Intent save = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadDialogActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(a, save.getStringExtra("url"));

        // share hands the image, loaded and kept in the cache, to the chooser
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A real 4 by 4 PNG, served as a.png, so the share can load and store a valid image.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.files.put("a.png", png.toByteArray());
        image.binding.shareLayout.performClick();
        // While the image loads, the share button shows its spinner.
        assertEquals(View.VISIBLE, image.binding.shareLoading.getVisibility());
        idle();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file sits directly in the app's cache folder and is not empty.
        assertTrue(new File(stream.getPath()).getParentFile().equals(app.getCacheDir()));
        assertTrue(new File(stream.getPath()).length() > 0);
        // The share icon is back once loading has ended.
        assertEquals(View.VISIBLE, image.binding.shareIc.getVisibility());
    }

    @Test
    public void videoPlaysFullScreen_aparatEmbedShows() throws Exception {
        String url = server.baseUrl() + "files/clip.mp4";
        VideoStreamActivity video = launch("127", url, VideoStreamActivity.class);
        // The stream starts playing without a tap.
        assertTrue(video.player.isPlaying());
        video.binding.playerView.findViewById(R.id.my_fullscreen).performClick();
        // The full screen button turns the screen to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());

        // For this type code the data is an embed iframe, and the screen loads it as HTML data
        // rather than by URL.
        VideoAparatStreamActivity aparat = launch("129", "<iframe src=\"https://www.aparat.com/video/video/embed/videohash/x\"></iframe>", VideoAparatStreamActivity.class);
        assertTrue(shadowOf(aparat.binding.webView).getLastLoadDataWithBaseURL().data.contains("aparat"));
    }

    @Test
    public void postAudioPlaysInTheBackground_notificationDismissStopsIt() throws Exception {
        // a second audio block after the first, for the skip buttons
        JsonObject stored = server.find("posts", "id", "1");
        // Copies the post's first audio block, from its opening brace up to the first "}}" after
        // it. The copy, with sample.mp3 renamed to second.mp3, is inserted right after the
        // original, so the post has two tracks.
        String data = stored.get("data").getAsString();
        int at = data.indexOf("{\"audio\"");
        // The + 2 keeps both closing braces inside the block.
        int end = data.indexOf("}}", at) + 2;
        stored.addProperty("data", data.substring(0, end) + ", " + data.substring(at, end).replace("sample.mp3", "second.mp3") + data.substring(end));
        // the post screen reads its post offline, from the copy its refused online load cached
        Intent intent = new Intent(app, PostActivity.class).putExtra("post_id", "1");
        try {
            // A first build with the network still on; the exception it may throw is expected and
            // ignored.
            Robolectric.buildActivity(PostActivity.class, intent).setup();
            idle();
        } catch (IndexOutOfBoundsException refused) {
            // the licence check on the title line
        }
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next build sees the app as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PostActivity post = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        idle();
        while (shadowOf(app).getNextStartedService() != null) ;
        // the post's video block is ready inline (no autoplay); its full screen button plays it in landscape and back
        com.google.android.exoplayer2.ui.StyledPlayerView inline = post.binding.postContainer.findViewWithTag("vpv0");
        com.google.android.exoplayer2.k_2 video = (com.google.android.exoplayer2.k_2) inline.player;
        assertEquals("http://127.0.0.1/media/sample.mp4", video.items.get(0).uri.toString());
        assertEquals(3, video.state);
        assertFalse(video.isPlaying());
        inline.findViewById(R.id.my_fullscreen).performClick();
        assertTrue(video.isPlaying());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, post.getRequestedOrientation());
        // In full screen, the player view itself moves into the full screen container. Leaving
        // full screen hides the container and puts the view back in its row, tagged vrv0.
        assertEquals(inline, post.binding.fullscreenVideoView.getChildAt(0));
        inline.findViewById(R.id.my_fullscreen).performClick();
        assertEquals(View.GONE, post.binding.fullscreenVideoView.getVisibility());
        assertEquals(post.binding.postContainer.findViewWithTag("vrv0"), inline.getParent());

        // the service the post starts and binds to
        ServiceController<BackgroundMusicService> controller = Robolectric.buildService(BackgroundMusicService.class).create();
        BackgroundMusicService service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BackgroundMusicService.class), service.onBind(null));
        // A saved position of 42 for this track; the check below expects play to start between 42
        // and 52 seconds.
        new ThemePrefs(app).putString("VoiceSeekPos1-0", "42");

        // The tap only sends a start intent; the test delivers it to the service itself through
        // onStartCommand.
        post.voicePlayers.get(0).viewHolder.playpause.performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundMusicService.class.getName(), start.getComponent().getClassName());
        service.onStartCommand(start, 0, 1);
        idle();
        assertTrue(service.isPlaying());
        // The service keeps the post screen as its host.
        assertEquals(post, service.host);
        // it goes on where this track was left
        long position = service.player.getCurrentPosition();
        // Anywhere from 42 to 52 seconds, allowing for play during idle.
        assertTrue(position + "", position >= 42000 && position < 52000);
        assertEquals(View.VISIBLE, post.binding.stickyVoiceLayout.getVisibility());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Playing posts exactly one notification.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        // the row's button pauses and plays again
        post.voicePlayers.get(0).viewHolder.playpause.performClick();
        assertFalse(service.isPlaying());
        post.voicePlayers.get(0).viewHolder.playpause.performClick();
        assertTrue(service.isPlaying());

        // the sticky bar skips to the next track, from its start, and its seek bar moves in it
        post.binding.stickyVoiceSkipNext.performClick();
        // Both the service's index and the player's move to the second track.
        assertEquals(1, service.currentIndex);
        assertEquals(1, service.player.index);
        // Under 5 seconds: the next track starts from its beginning, not from a saved position.
        assertTrue(service.player.getCurrentPosition() < 5000);
        android.widget.SeekBar seek = (android.widget.SeekBar) post.voicePlayers.get(1).viewHolder.voiceseek;
        // 30 on the seek bar becomes about 30 seconds in the player, as the range checked below
        // shows.
        seek.setProgress(30);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        position = service.player.getCurrentPosition();
        assertTrue(position + "", position >= 30000 && position < 40000);

        // the user swipes the notification away: the service's receiver stops it (the host
        // registers no manifest receivers, so the test registers it; as on a device, unbinding
        // does not call onServiceDisconnected)
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        app.registerReceiver(new MusicNotificationDismissedReceiver(), new IntentFilter("STOP_MUSIC_SERVICE_ACTION"), Context.RECEIVER_NOT_EXPORTED);
        // Calls the notification's cancel listener as if it had been dismissed; true marks the
        // dismissal as the user's.
        service.notificationManager.listener.onNotificationCancelled(service.notificationManager.notificationId, true);
        // the receiver unbinds and stops the service, which, with no binding left, a device destroys at once
        Intent stopped = null;
        // Runs main-looper tasks one at a time until the stop appears, at most 100, so the
        // broadcast and the receiver's work happen in order.
        for (int i = 0; i < 100 && stopped == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            stopped = shadowOf(app).getNextStoppedService();
        }
        // Destroying the service by hand plays the part of the system destroying a stopped,
        // unbound service.
        controller.destroy();
        assertEquals(BackgroundMusicService.class.getName(), stopped.getComponent().getClassName());
        assertEquals(View.GONE, post.binding.stickyVoiceLayout.getVisibility());
        idle();
        assertFalse(service.isPlaying());
    }

    @Test
    public void postVideoLeavesFullScreenByBackAfterTheScreenWasLocked() throws Exception {
        Intent intent = new Intent(app, PostActivity.class).putExtra("post_id", "1");
        try {
            Robolectric.buildActivity(PostActivity.class, intent).setup();
            idle();
        } catch (IndexOutOfBoundsException refused) {
            // the licence check on the title line
        }
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Kept as a controller so the screen can be taken through the lock and unlock lifecycle
        // below.
        org.robolectric.android.controller.ActivityController<PostActivity> screen = Robolectric.buildActivity(PostActivity.class, intent).setup();
        PostActivity post = screen.get();
        idle();
        com.google.android.exoplayer2.ui.StyledPlayerView inline = post.binding.postContainer.findViewWithTag("vpv0");
        inline.findViewById(R.id.my_fullscreen).performClick();
        // Pause, stop, restart, start and resume are the calls an activity gets when the screen is
        // locked and then unlocked.
        screen.pause().stop().restart().start().resume();
        // Back while in full screen leaves full screen and puts the player back into its row.
        post.onBackPressed();
        assertEquals(View.GONE, post.binding.fullscreenVideoView.getVisibility());
        assertEquals(post.binding.postContainer.findViewWithTag("vrv0"), inline.getParent());
    }
}
