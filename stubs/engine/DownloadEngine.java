// Stand-in for PRDownloader's Core (renamed): its executors: downloads, the main thread (callbacks, cancel
// delivery) and background chores (events).
package engine;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadEngine {
    private static final DownloadEngine instance = new DownloadEngine();

    public final ExecutorSupplier executors = new ExecutorSupplier();

    public static DownloadEngine getInstance() {
        return instance;
    }

    public static final class ExecutorSupplier {
        /**
         * Three download threads, where PRDownloader's default executor supplier sizes its
         * download pool from the processor count.
         */
        public final ExecutorService downloadExecutor = Executors.newFixedThreadPool(3, r -> {
            Thread thread = new Thread(r, "prdownloader-download");
            thread.setDaemon(true);
            return thread;
        });
        public final Executor cancelExecutor = new Executor() {
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
        public final ExecutorService eventExecutor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "prdownloader-background");
            thread.setDaemon(true);
            return thread;
        });
    }
}
