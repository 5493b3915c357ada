// Stand-in for PRDownloader's Status (renamed): the state of a download.
package status;

public enum DownloadStatus {
    QUEUED, RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED, UNKNOWN
}
