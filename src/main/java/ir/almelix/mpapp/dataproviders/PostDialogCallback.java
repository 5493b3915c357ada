/*
 * Retrofit callback that parses a 2xx body as a JSON array of Post and passes the list to
 * onSuccess. Every failure is passed to onFailure as a SimpleError from the DAO's errorMapper.
 * Error replies are still parsed as a Bs5Response, not as posts, so a client-error body can carry
 * the server's code and message. A null callback means results are discarded.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.PostListByTypeLoadCallback;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.SimpleError;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PostDialogCallback implements Callback<ResponseBody> {
    public final OnlineDAO dao;
    /**
     * Holds the PostListByTypeLoadCallback from the constructor under OnlineDAO.PostListCallback;
     * it may be null.
     */
    public final OnlineDAO.PostListCallback callback;

    public PostDialogCallback(OnlineDAO dao, PostListByTypeLoadCallback callback) {
        this.dao = dao;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // Any transport failure maps to one connection error; the Throwable is not used.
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
                // Any exception here, including a null body, is reported as a read error and
                // parsing is skipped.
                body = response.body().string();
            } catch (Exception e) {
                if (callback != null) {
                    SimpleError errModel = dao.errorMapper.readError();
                    callback.onFailure(errModel);
                }
                return;
            }

            try {
                // Only JsonParseException from fromJsonArray turns into a parse error here.
                List<Post> resp = Post.fromJsonArray(body);
                if (callback != null) callback.onSuccess(resp);
            } catch (JsonParseException e) {
                if (callback != null) {
                    SimpleError errModel = dao.errorMapper.parseError();
                    callback.onFailure(errModel);
                }
            }
            // The success path ends here, so the status checks below see only non-2xx replies.
            return;
        }

        // ===== error (non-2xx) =====
        int code = response.code();

        // Statuses 500 to 598 report serverError without reading the error body.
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
            // For example, a 422 with a parsable body is reported with its code and fa text; an
            // unparsable one gives httpError(422).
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
