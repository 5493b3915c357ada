/*
 * Receives the outcome of a NativeStringParser job for PostActivity. Decoded text goes straight to
 * renderPostJson, and an error message is shown as a toast on the screen's own activity.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.NativeStringParser;

/**
 * Renders the decrypted direct data given to the post screen.
 */
public final class DirectDataDecryptCallback implements NativeStringParser.ResultCallback {
    public final PostActivity activity;

    public DirectDataDecryptCallback(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.renderPostJson(data);
    }

    @Override
    public void onError(String error) {
        AppUtil.showToast(activity.selfActivity, error);
    }
}
