package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.FavoriteResultListener;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.Post;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/** @noinspection ClassCanBeRecord*/
public final class PostListCallback3 implements retrofit2.Callback<ResponseBody> {

    /**
     * Callback for a list of posts. It reports at most one result per response and nothing when
     * the listener is null.
     */
    public final OnlineDAO dao;
    /**
     * Set from a FavoriteResultListener, which must be an OnlineDAO.PostListCallback.
     */
    public final OnlineDAO.PostListCallback listener;

    public PostListCallback3(OnlineDAO dao, FavoriteResultListener listener) {
        this.dao = dao;
        this.listener = listener;
    }

    /**
     * The throwable is ignored, so cancellation also shows up as networkError.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (listener != null)
            listener.onFailure(dao.errorMapper.networkError());
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // Code is 2xx
            String json = "";
            try {
                // We successfully connected, but maybe the response body is something wrong
                json = response.body().string();
            } catch (Exception e) {
                // Unlike the other callbacks, this catch takes any Exception, so unchecked
                // failures while reading the success body also become readError.
                if (listener != null)
                    listener.onFailure(dao.errorMapper.readError());
                // Return so the array parse never runs after a failed read.
                return;
            }
            try {
                // Body read, parse it
                List<Post> posts = Post.fromJsonArray(json);
                // A JsonParseException from onSuccess is caught below and reported as parseError.
                if (listener != null)
                    listener.onSuccess(posts);
            } catch (JsonParseException e) {
                if (listener != null)
                    listener.onFailure(dao.errorMapper.parseError());
            }
        } else {
            // Response is unsuccessful, parse Http error code here
            int code = response.code();

            // Codes from 500 up to but not including 599 skip the error body.
            if (code >= 500 && code < 599) {
                // Internal server error
                if (listener != null)
                    listener.onFailure(dao.errorMapper.serverError());
            } else {
                final String json;
                try {
                    json = response.errorBody().string();
                    // else maybe we have an error response with serialized message from server
                } catch (Exception ex) {
                    // We can't retrieve nor stream data from server, reason is unknown
                    if (listener != null)
                        listener.onFailure(dao.errorMapper.httpError(code));
                    return;
                }
                try {
                    // server send error cause
                    Bs5Response bs5Response = Bs5Response.fromJson(json);
                    if (listener != null)
                        listener.onFailure(dao.errorMapper.serverMessageError(bs5Response.getCode(), bs5Response.getFa()));
                } catch (JsonParseException e) {
                    // Server response is not valid
                    if (listener != null)
                        listener.onFailure(dao.errorMapper.httpError(code));
                }
            }
        }
    }
}
