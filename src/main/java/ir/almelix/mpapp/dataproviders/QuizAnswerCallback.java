/*
 * Parses a successful body as Bs5Response for onSuccess and maps every other outcome to onFailure
 * with a dao.errorMapper value. A failed response goes through the same ordered checks as the
 * package's other callbacks: a status in the 500 range, an unreadable error body, an unparseable
 * error body, and then the server's code and Persian text. Listener calls are skipped when the
 * listener is null.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.QuizAnswerListener;
import ir.almelix.mpapp.models.Bs5Response;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback used by the quiz screen. Deserializes to
 * {@link ir.almelix.mpapp.models.Bs5Response} and delivers it to the listener.
 */
public final class QuizAnswerCallback implements Callback<ResponseBody> {

    /**
     * The QuizAnswerListener is stored as OnlineDAO.PostActionCallback and reached only through
     * onSuccess and onFailure.
     */
    public QuizAnswerCallback(OnlineDAO dao, QuizAnswerListener listener) {
        this.dao = dao;
        this.listener = listener;
    }

    public final OnlineDAO dao;
    public final OnlineDAO.PostActionCallback listener;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String body = "";
            try {
                // Any Exception while reading the body, not only IOException, is reported as
                // readError.
                body = response.body().string();
            } catch (Exception e) {
                if (listener != null) listener.onFailure(dao.errorMapper.readError());
                return;
            }
            try {
                Bs5Response result = Bs5Response.fromJson(body);
                if (listener != null) listener.onSuccess(result);
            } catch (JsonParseException e) {
                if (listener != null) listener.onFailure(dao.errorMapper.parseError());
            }
        } else {
            int code = response.code();
            String errorBody = "";
            // For example, a 500 reports serverError and the error body is left unread.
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
                // A 422 with a JSON body reports the body's code and Persian text through create.
                // A non-JSON body reports httpError(422).
                Bs5Response errorResponse = Bs5Response.fromJson(errorBody);
                if (listener != null) listener.onFailure(dao.errorMapper.create(errorResponse.getCode(), errorResponse.getFa()));
            } catch (JsonParseException parseEx) {
                if (listener != null) listener.onFailure(dao.errorMapper.httpError(code));
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // This is reached only when there is no HTTP response, such as on a network failure.
        if (listener != null) listener.onFailure(dao.errorMapper.connectionError());
    }
}
