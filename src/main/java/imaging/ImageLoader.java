package imaging;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import ir.almelix.mpapp.libraries.AppRequestManager;

/**
 * Entry point of the app's generated image API: the request manager of a context, typed as AppRequestManager.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    @NonNull
    public static AppRequestManager with(@NonNull Context context) {
        // The cast throws ClassCastException if the returned manager is not an AppRequestManager.
        return (AppRequestManager) Glide.c(context).c(context);
    }
}
