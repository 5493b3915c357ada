// Stand-in for PRDownloader's Utils.getTempPath (renamed): the file a download writes to until it completes.
package files;

import java.io.File;

public final class FileNameUtils {
    public static String buildPath(String directory, String fileName) {
        return directory + File.separator + fileName + ".temp";
    }
}
