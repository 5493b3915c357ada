/*
 * Turns the Retrofit result of a comment list request into one call on the listener: onSuccess
 * with the parsed comments, or onFailure with a SimpleError built by the DAO's errorMapper.
 * Transport failures, unreadable or unparseable 2xx bodies, 5xx statuses and other non-2xx
 * statuses each map to their own errorMapper method. For the last group, the error body is first
 * tried as a Bs5Response so the server's own code and fa text can be passed on. When the listener
 * is null, every outcome is dropped silently.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.CommentsLoadCallback;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.Comment;
import ir.almelix.mpapp.models.SimpleError;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/** @noinspection ClassCanBeRecord*/
public final class CommentListCallback implements retrofit2.Callback<ResponseBody> {

    /**
     * Only its errorMapper is used, to build every SimpleError this callback reports.
     */
    public final OnlineDAO dao;
    /**
     * Always holds the CommentsLoadCallback given to the constructor, since the field is final, so
     * the casts back to that type below hold.
     */
    public final OnlineDAO.CommentsCallback listener;

    public CommentListCallback(OnlineDAO dao, CommentsLoadCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    /**
     * Retrofit calls this when no HTTP response arrived at all; the throwable is ignored and only
     * networkError is reported.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (listener != null) {
            SimpleError simpleError = dao.errorMapper.networkError();
            ((CommentsLoadCallback) listener).onFailure(simpleError);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // isSuccessful covers statuses 200 to 299; everything else goes to the error branch.
        if (response.isSuccessful()) {
            // Code is 2xx
            String json = "";
            try {
                // We successfully connected, but maybe the response body is something wrong
                json = response.body().string();
            } catch (IOException e) {
                // Reading the body failed
                if (listener != null) {
                    SimpleError simpleError = dao.errorMapper.readError();
                    ((CommentsLoadCallback) listener).onFailure(simpleError);
                }
                // Returning here keeps the parser off the empty placeholder after a failed read,
                // so the listener hears only once.
                return;
            }
            // A body that reads fine but is not a JSON array of comments yields parseError, not
            // the readError above.
            try {
                // Body read, parse it
                List<Comment> comments = Comment.fromJsonArray(json);
                if (listener != null)
                    ((CommentsLoadCallback) listener).onSuccess(comments);
            } catch (JsonParseException e) {
                if (listener != null) {
                    SimpleError simpleError = dao.errorMapper.parseError();
                    ((CommentsLoadCallback) listener).onFailure(simpleError);
                }
            }
        } else {
            // Response is unsuccessful, parse Http error code here
            int code = response.code();

            // Statuses 500 to 598 skip the error body; e.g. 503 gives serverError, while 404 or
            // 599 goes on to read the body.
            if (code >= 500 && code < 599) {
                // Internal server error
                if (listener != null) {
                    SimpleError simpleError = dao.errorMapper.serverError();
                    ((CommentsLoadCallback) listener).onFailure(simpleError);
                }
            } else {
                final String json;
                // Any exception here, not only IOException, falls back to the bare status, e.g.
                // httpError(404).
                try {
                    json = response.errorBody().string();
                    // else maybe we have an error response with serialized message from server
                } catch (Exception ex) {
                    // We can't retrieve nor stream data from server, reason is unknown
                    if (listener != null) {
                        SimpleError simpleError = dao.errorMapper.httpError(code);
                        ((CommentsLoadCallback) listener).onFailure(simpleError);
                    }
                    return;
                }
                try {
                    // server send error cause
                    Bs5Response bs5Response = Bs5Response.fromJson(json);
                    if (listener != null) {
                        // The error body's code and fa fields become the failure, so the server's
                        // message is passed on instead of the status.
                        SimpleError simpleError = dao.errorMapper.serverMessageError(bs5Response.getCode(), bs5Response.getFa());
                        ((CommentsLoadCallback) listener).onFailure(simpleError);
                    }
                } catch (JsonParseException e) {
                    // Server response is not valid
                    if (listener != null) {
                        // Same result as an unreadable error body: only the status code is
                        // reported.
                        SimpleError simpleError = dao.errorMapper.httpError(code);
                        ((CommentsLoadCallback) listener).onFailure(simpleError);
                    }
                }
            }
        }
    }
}
