/*
 * Controls downloads kept by id in the tasks map of DownloadRegistry: cancel, pause, resume,
 * remove and status lookup. Each method looks up the task by its boxed id and does nothing for an
 * unknown id, except getTaskStatus, which reports UNKNOWN. construct returns a new ArrayList.
 */
package app.util;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

import downloader.DownloadRegistry;
import downloader.DownloadRunnable;
import engine.DownloadEngine;
import files.FileNameUtils;
import files.ProgressEvent;
import status.DownloadStatus;
import task.CancelTask;
import task.DownloadTask;

public final class DownloadTaskManager implements ObjectFactory {
    /**
     * The steps run in this order: status becomes CANCELLED, the running future is interrupted,
     * cleanup runs on cancelExecutor, a ProgressEvent with the id and file path goes to
     * eventExecutor, and only then the entry leaves the registry.
     */
    public static void cancelTask(int downloadId) {
        ConcurrentHashMap concurrentHashMap = DownloadRegistry.getInstance().tasks;
        DownloadTask downloadTask = (DownloadTask) concurrentHashMap.get(Integer.valueOf(downloadId));
        if (downloadTask != null) {
            downloadTask.status = DownloadStatus.CANCELLED;
            Future future = downloadTask.future;
            if (future != null) {
                future.cancel(true);
            }
            DownloadEngine.getInstance().executors.cancelExecutor.execute(new CancelTask(downloadTask));
            String path = FileNameUtils.buildPath(downloadTask.directory, downloadTask.fileName);
            int taskId = downloadTask.id;
            DownloadEngine.getInstance().executors.eventExecutor.execute(new ProgressEvent(taskId, path));
            concurrentHashMap.remove(Integer.valueOf(downloadTask.id));
        }
    }

    public static DownloadStatus getTaskStatus(int downloadId) {
        DownloadTask downloadTask = (DownloadTask) DownloadRegistry.getInstance().tasks.get(Integer.valueOf(downloadId));
        return downloadTask != null ? downloadTask.status : DownloadStatus.UNKNOWN;
    }

    /**
     * Only the status field changes; the stored future is neither cancelled nor replaced here.
     */
    public static void pauseTask(int downloadId) {
        DownloadTask downloadTask = (DownloadTask) DownloadRegistry.getInstance().tasks.get(Integer.valueOf(downloadId));
        if (downloadTask != null) {
            downloadTask.status = DownloadStatus.PAUSED;
        }
    }

    public static void resumeTask(int downloadId) {
        DownloadTask downloadTask = (DownloadTask) DownloadRegistry.getInstance().tasks.get(Integer.valueOf(downloadId));
        if (downloadTask != null) {
            downloadTask.status = DownloadStatus.QUEUED;
            // Each call submits a new DownloadRunnable, and its future replaces the old one, so a
            // later cancelTask interrupts the latest run.
            downloadTask.future = DownloadEngine.getInstance().executors.downloadExecutor.submit(new DownloadRunnable(downloadTask));
        }
    }

    /**
     * Drops a finished task from the registry; its files stay as they are. Unknown ids are ignored.
     */
    public static void removeTask(int downloadId) {
        DownloadRegistry.getInstance().tasks.remove(Integer.valueOf(downloadId));
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }
}
