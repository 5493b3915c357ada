// Stand-in for PRDownloader's DownloadRequestQueue (renamed): the downloads by id.
package downloader;

import java.util.concurrent.ConcurrentHashMap;

import task.DownloadTask;

public final class DownloadRegistry {
    private static final DownloadRegistry instance = new DownloadRegistry();

    public final ConcurrentHashMap<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();

    public static DownloadRegistry getInstance() {
        return instance;
    }
}
