/*
 * Parses a successful body as Bs5Response for onSuccess. Every other outcome goes to onFailure
 * with a value from dao.errorMapper. A failed response is checked in order: a status in the 500
 * range, then reading the error body, then parsing it to get the server's code and Persian text.
 * Each listener call is guarded by a null check.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.ResultListener;
import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that deserializes to {@link Bs5Response}
 * and delivers it to {@link ResultListener}.
 */
public final class ResultCallback implements Callback<ResponseBody> {

    /**
     * The ResultListener is stored as OnlineDAO.PostActionCallback, so only onSuccess and
     * onFailure are used.
     */
    public ResultCallback(OnlineDAO dao, ResultListener listener) {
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
                body = response.body().string();
            } catch (IOException e) {
                if (listener != null) listener.onFailure(dao.errorMapper.readError());
                return;
            }
            try {
                // The same Bs5Response parser handles both the success body and the error body
                // below.
                Bs5Response result = Bs5Response.fromJson(body);
                if (listener != null) listener.onSuccess(result);
            } catch (JsonParseException e) {
                if (listener != null) listener.onFailure(dao.errorMapper.parseError());
            }
        } else {
            int code = response.code();
            String errorBody = "";
            // For example, a 502 reports serverError at once, without reading the error body.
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
                // A parseable 401 body passes its code and Persian text to create. An unparseable
                // one gives httpError(401).
                Bs5Response errorResponse = Bs5Response.fromJson(errorBody);
                if (listener != null) listener.onFailure(dao.errorMapper.create(errorResponse.getCode(), errorResponse.getFa()));
            } catch (JsonParseException parseEx) {
                if (listener != null) listener.onFailure(dao.errorMapper.httpError(code));
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // There is no status or body here, only the fact that the call failed, so connectionError
        // is reported.
        if (listener != null) listener.onFailure(dao.errorMapper.connectionError());
    }
}
