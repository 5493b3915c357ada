// Stand-in for PRDownloader's DownloadRequest: its listeners, and start(), which queues the download and gives
// its id (the same URL, folder and file always give the same id).
package com.downloader.request;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Priority;

import java.io.File;

import downloader.DownloadRegistry;
import downloader.DownloadRunnable;
import engine.DownloadEngine;
import status.DownloadStatus;
import task.DownloadTask;

public class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public final Priority priority;
    public OnStartOrResumeListener startOrResumeListener;
    public OnPauseListener pauseListener;
    public OnCancelListener cancelListener;
    public OnProgressListener progressListener;
    public OnDownloadListener downloadListener;

    public DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        priority = builder.priority;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        startOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        pauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        downloadListener = listener;
        // The id is String.hashCode of the joined text, whereas PRDownloader hashes the hex MD5
        // digest of that same text.
        int id = (url + File.separator + dirPath + File.separator + fileName).hashCode();
        DownloadTask task = new DownloadTask(id, this);
        task.status = DownloadStatus.QUEUED;
        DownloadRegistry.getInstance().tasks.put(id, task);
        task.future = DownloadEngine.getInstance().executors.downloadExecutor.submit(new DownloadRunnable(task));
        return id;
    }
}
