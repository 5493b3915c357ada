// Stand-in for osmdroid's storage helper (obfuscated name).
package sa;

import java.io.File;
import java.io.IOException;

public final class c_2 {
    // whether a file can be written in the folder
    public static boolean d(File folder) {
        File probe = new File(folder, ".osmdroid-probe");
        try {
            boolean made = probe.createNewFile();
            probe.delete();
            return made;
        } catch (IOException e) {
            return false;
        }
    }
}
