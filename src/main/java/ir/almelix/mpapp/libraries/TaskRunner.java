package ir.almelix.mpapp.libraries;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a task on a background thread and hands its result, or the error it threw, to the
 * callback on the main thread. An exception thrown by onSuccess itself also ends in onError.
 */
public final class TaskRunner {
    // daemon threads, so pending tasks never keep the process alive
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Bound to the main looper, so both callbacks run on the UI thread whichever thread calls
     * execute.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each call is a separate task on an unbounded cached pool. Results are posted in the order
     * the tasks finish, not the order execute was called.
     */
    public final void execute(Callable callable, TaskCallback callback) {
        EXECUTOR.execute(() -> {
            Object result;
            try {
                result = callable.call();
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null", so onError never
                // receives null.
                handler.post(() -> callback.onError(String.valueOf(e.getMessage())));
                // Returning here means onSuccess is never posted after a failed call.
                return;
            }
            // onSuccess runs inside its own try, so its exception goes to onError rather than out
            // of the main looper.
            handler.post(() -> {
                try {
                    callback.onSuccess(result);
                } catch (Exception e) {
                    callback.onError(String.valueOf(e.getMessage()));
                }
            });
        });
    }

    public interface TaskCallback {
        void onSuccess(Object result);

        void onError(String error);
    }
}
