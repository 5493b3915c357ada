// Stand-in for PRDownloader's running download (renamed): its id, status, future, folder and file, and the
// request whose listeners are told.
package task;

import com.downloader.request.DownloadRequest;

import java.util.concurrent.Future;

import status.DownloadStatus;

public class DownloadTask {
    public final int id;
    public final DownloadRequest request;
    public final String url;
    public final String directory;
    public final String fileName;
    public volatile DownloadStatus status = DownloadStatus.UNKNOWN;
    public volatile Future future;

    public DownloadTask(int id, DownloadRequest request) {
        this.id = id;
        this.request = request;
        this.url = request.url;
        this.directory = request.dirPath;
        this.fileName = request.fileName;
    }
}
