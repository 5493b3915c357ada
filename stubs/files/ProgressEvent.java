// Stand-in for PRDownloader's temp-file clean-up (renamed): deletes a cancelled download's partial file.
package files;

import java.io.File;

public class ProgressEvent implements Runnable {
    public final int id;
    public final String path;

    public ProgressEvent(int id, String path) {
        this.id = id;
        this.path = path;
    }

    @Override
    public void run() {
        new File(path).delete();
    }
}
