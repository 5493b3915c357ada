// Stand-in for ExoPlayer 2's BundleableUtil (renamed): read gives the list of bundles stored under a key.
package bundles;

import android.os.Bundle;

import java.util.ArrayList;

public final class BundleHelper {
    public static ArrayList<Bundle> read(Bundle bundle, String key) {
        ArrayList<Bundle> list = bundle.getParcelableArrayList(key);
        return list != null ? list : new ArrayList<>();
    }
}
