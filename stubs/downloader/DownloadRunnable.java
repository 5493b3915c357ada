// Stand-in for PRDownloader's DownloadTask runnable (renamed): downloads the URL into the task's temp file,
// going on from what a paused run left (HTTP Range), tells progress, and stops where the task is paused or
// cancelled. A finished file takes its real name and the task leaves the registry; a failed one stays there
// as FAILED, so that it can be resumed. Listeners are told on the main thread.
package downloader;

import com.downloader.Error;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

import engine.DownloadEngine;
import files.FileNameUtils;
import status.DownloadStatus;
import task.DownloadTask;

public class DownloadRunnable implements Runnable {
    public final DownloadTask task;

    public DownloadRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // a run resumed while the paused one is still ending waits for it
        synchronized (task) {
            if (task.status != DownloadStatus.CANCELLED && task.status != DownloadStatus.PAUSED && task.status != DownloadStatus.COMPLETED) {
                download();
            }
        }
    }

    private void download() {
        task.status = DownloadStatus.RUNNING;
        DownloadRequest request = task.request;
        Executor main = DownloadEngine.getInstance().executors.cancelExecutor;
        main.execute(() -> {
            if (request.startOrResumeListener != null) {
                request.startOrResumeListener.onStartOrResume();
            }
        });
        File temp = new File(FileNameUtils.buildPath(task.directory, task.fileName));
        HttpURLConnection connection = null;
        try {
            new File(task.directory).mkdirs();
            long done = temp.exists() ? temp.length() : 0;
            String address = task.url;
            int code = 0;
            for (int redirects = 0; redirects < 5; redirects++) {
                connection = (HttpURLConnection) new URL(address).openConnection();
                s2.a_2 settings = s2.a_2.f;
                connection.setReadTimeout(settings.a > 0 ? settings.a : 20000);
                connection.setConnectTimeout(settings.b > 0 ? settings.b : 20000);
                if (settings.c != null) {
                    connection.setRequestProperty("User-Agent", settings.c);
                }
                connection.setInstanceFollowRedirects(false);
                if (done > 0) {
                    connection.setRequestProperty("Range", "bytes=" + done + "-");
                }
                code = connection.getResponseCode();
                if (code / 100 == 3 && connection.getHeaderField("Location") != null) {
                    address = new URL(new URL(address), connection.getHeaderField("Location")).toString();
                    connection.disconnect();
                    continue;
                }
                break;
            }
            if (code / 100 != 2) {
                Error error = new Error();
                error.serverError = true;
                error.serverErrorMessage = code + " " + connection.getResponseMessage();
                fail(error);
                return;
            }
            // Appends whenever the server answers 206 to a Range request, with no ETag check,
            // unlike PRDownloader, which starts over from zero when the file's ETag has changed
            // since the pause.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL && done > 0;
            if (!append) {
                done = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : length + done;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(temp, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (task.status == DownloadStatus.CANCELLED) {
                        return;
                    }
                    if (task.status == DownloadStatus.PAUSED) {
                        main.execute(() -> {
                            if (request.pauseListener != null) {
                                request.pauseListener.onPause();
                            }
                        });
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100) {
                        lastReport = now;
                        report(main, request, done, total);
                    }
                }
            }
            if (task.status == DownloadStatus.CANCELLED) {
                return;
            }
            report(main, request, done, total < 0 ? done : total);
            File target = new File(task.directory, task.fileName);
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Can't rename " + temp + " to " + target);
            }
            task.status = DownloadStatus.COMPLETED;
            DownloadRegistry.getInstance().tasks.remove(task.id, task);
            main.execute(() -> {
                if (request.downloadListener != null) {
                    request.downloadListener.onDownloadComplete();
                }
            });
        } catch (IOException | RuntimeException e) {
            if (task.status == DownloadStatus.CANCELLED || task.status == DownloadStatus.PAUSED) {
                return;
            }
            Error error = new Error();
            error.connectionError = true;
            error.connectionException = e;
            fail(error);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void report(Executor main, DownloadRequest request, long done, long total) {
        Progress progress = new Progress(done, total);
        main.execute(() -> {
            if (request.progressListener != null && task.status != DownloadStatus.CANCELLED) {
                request.progressListener.onProgress(progress);
            }
        });
    }

    private void fail(Error error) {
        task.status = DownloadStatus.FAILED;
        DownloadEngine.getInstance().executors.cancelExecutor.execute(() -> {
            if (task.request.downloadListener != null) {
                task.request.downloadListener.onError(error);
            }
        });
    }
}
