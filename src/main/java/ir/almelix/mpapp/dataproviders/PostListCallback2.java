/*
 * Parses a successful body as a list of Post and hands it to onSuccess. Every failure reaches
 * onFailure with a dao.errorMapper value. A failed response is classified first by a status in the
 * 500 range, then by whether its body can be read, then by whether that body parses as
 * Bs5Response. Each listener call checks the listener for null.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.SearchResultsCallback;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.Post;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a list of posts. Deserializes to List {@link Post}
 * and delivers it to the listener.
 */
public final class PostListCallback2 implements Callback<ResponseBody> {

    /**
     * The SearchResultsCallback is stored as OnlineDAO.PostListCallback and used only through
     * onSuccess and onFailure of that type.
     */
    public PostListCallback2(OnlineDAO dao, SearchResultsCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    public final OnlineDAO dao;
    public final OnlineDAO.PostListCallback listener;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String body = "";
            try {
                // The catch takes any Exception, not only IOException, so every failure to read
                // the body reports readError.
                body = response.body().string();
            } catch (Exception e) {
                if (listener != null) listener.onFailure(dao.errorMapper.readError());
                return;
            }
            try {
                // Post.fromJsonArray reads the whole body. If it throws JsonParseException, no
                // list is delivered and parseError is reported.
                List<Post> result = Post.fromJsonArray(body);
                if (listener != null) listener.onSuccess(result);
            } catch (JsonParseException e) {
                if (listener != null) listener.onFailure(dao.errorMapper.parseError());
            }
        } else {
            int code = response.code();
            String errorBody = "";
            // A 500 or 503, for example, reports serverError without reading the error body.
            if (code >= 500 && code < 599) {
                if (listener != null) listener.onFailure(dao.errorMapper.serverError());
                return;
            }
            try {
                errorBody = response.errorBody().string();
            } catch (Exception e) {
                if (listener != null) listener.onFailure(dao.errorMapper.httpError(code));
                return;
            }
            try {
                // A parseable error body supplies its own code and Persian text. An unparseable
                // one, such as an empty or HTML body on a 404, gives httpError(404).
                Bs5Response errorResponse = Bs5Response.fromJson(errorBody);
                if (listener != null) listener.onFailure(dao.errorMapper.create(errorResponse.getCode(), errorResponse.getFa()));
            } catch (JsonParseException parseEx) {
                if (listener != null) listener.onFailure(dao.errorMapper.httpError(code));
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Retrofit calls this when no response arrived, so only connectionError can be reported.
        if (listener != null) listener.onFailure(dao.errorMapper.connectionError());
    }
}
