// Stand-in for PRDownloader's DownloadRequestBuilder: the URL, folder, file name and priority of a download.
package com.downloader.request;

import com.downloader.Priority;

public class DownloadRequestBuilder {
    public String url;
    public String dirPath;
    public String fileName;
    public Priority priority = Priority.MEDIUM;

    public DownloadRequestBuilder() {
    }

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequestBuilder setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
