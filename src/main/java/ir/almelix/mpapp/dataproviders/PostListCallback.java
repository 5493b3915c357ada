/*
 * Delivers a List of Post parsed from a 2xx JSON array to onSuccess, or a SimpleError from the
 * DAO's errorMapper to onFailure. Transport, read and parse failures on the success path each have
 * their own error. Non-2xx replies are split into server errors and client errors. Client-error
 * bodies are parsed as a Bs5Response, so the server's code and message reach the caller when the
 * body allows. A null callback receives nothing.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.PostListByTypeResultCallback;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.SimpleError;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PostListCallback implements Callback<ResponseBody> {
    public final OnlineDAO dao;
    /**
     * The PostListByTypeResultCallback from the constructor, held as OnlineDAO.PostListCallback;
     * may be null.
     */
    public final OnlineDAO.PostListCallback callback;

    public PostListCallback(OnlineDAO dao, PostListByTypeResultCallback callback) {
        this.dao = dao;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // Every transport failure gives the same connection error regardless of the Throwable.
        if (callback != null) {
            SimpleError e = dao.errorMapper.connectionError();
            callback.onFailure(e);
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // ===== success (2xx) =====
        if (response.isSuccessful()) {
            String body = "";
            try {
                // Catches any exception, so a null body also becomes a read error; parsing is then
                // skipped.
                body = response.body().string();
            } catch (Exception e) {
                if (callback != null) {
                    SimpleError errModel = dao.errorMapper.readError();
                    callback.onFailure(errModel);
                }
                return;
            }

            try {
                List<Post> resp = Post.fromJsonArray(body);
                if (callback != null) callback.onSuccess(resp);
            } catch (JsonParseException e) {
                if (callback != null) {
                    SimpleError errModel = dao.errorMapper.parseError();
                    callback.onFailure(errModel);
                }
            }
            // Returning here keeps a 2xx reply out of the status handling below.
            return;
        }

        // ===== error (non-2xx) =====
        int code = response.code();

        // A status from 500 to 598 becomes serverError, and the error body is skipped.
        if (code >= 500 && code < 599) {
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.serverError();
                callback.onFailure(errModel);
            }
            return;
        }

        String errBody = "";
        try {
            errBody = response.errorBody().string();
        } catch (Exception e) {
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.httpError(code);
                callback.onFailure(errModel);
            }
            return;
        }

        try {
            // For example, a 409 whose body parses reports that body's code and fa message; if
            // fromJson throws JsonParseException, httpError(409) is reported instead.
            Bs5Response resp = Bs5Response.fromJson(errBody);
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.fromResponse(resp.getCode(), resp.getFa());
                callback.onFailure(errModel);
            }
        } catch (JsonParseException e) {
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.httpError(code);
                callback.onFailure(errModel);
            }
        }
    }
}
