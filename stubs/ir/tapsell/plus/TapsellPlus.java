// Stand-in for Tapsell Plus: no ad network is reached here, so every request answers "no ad" through the
// callback's error, on the main thread, and showing an ad reports the same error.
package ir.tapsell.plus;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class TapsellPlus {
    public static final String NO_AD = "No ad available";

    public static void requestInterstitial(Activity activity, String zoneId, AdRequestCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.error(NO_AD));
    }

    public static void requestRewardedVideo(Activity activity, String zoneId, AdRequestCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.error(NO_AD));
    }

    public static void showAd(Activity activity, String zoneId, AdShowListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_AD));
    }
}
