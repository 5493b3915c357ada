// Stand-in for PRDownloader's cancel delivery (renamed): tells the request's cancel listener.
package task;

public class CancelTask implements Runnable {
    public final DownloadTask task;

    public CancelTask(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.request.cancelListener != null) {
            task.request.cancelListener.onCancel();
        }
    }
}
