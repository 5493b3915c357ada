package e8;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to a like or unlike of a post. The like is already stored on the device and shown, so
 * the reply is not read.
 */
public final class LikeCallback implements Callback<ResponseBody> {
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    }

    /**
     * Failures are ignored too, so the local like stays even if the server never records it.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
