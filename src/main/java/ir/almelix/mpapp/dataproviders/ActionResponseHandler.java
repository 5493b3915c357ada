/*
 * Converts the outcome of a Retrofit call that yields a raw body into PostActionCallback calls. A
 * 2xx body is read as text and parsed into a Bs5Response for onSuccess. Every other path hands
 * onFailure an error built by the DAO's errorMapper, picked by where things broke: reading the
 * body, parsing it, a server status, another status, or the transport.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ActionResponseHandler implements Callback<ResponseBody> {

    /**
     * May be null; each call on it is guarded, so a null listener silently drops every outcome.
     */
    public final OnlineDAO.PostActionCallback listener;
    public final OnlineDAO dao;

    public ActionResponseHandler(OnlineDAO dao, OnlineDAO.PostActionCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String rawJson;
            try {
                rawJson = response.body().string();
            } catch (IOException e) {
                // A body that fails mid-read ends the method here, so no parse is attempted on
                // partial text.
                if (listener != null) listener.onFailure(dao.errorMapper.readError());
                return;
            }
            try {
                Bs5Response parsed = Bs5Response.fromJson(rawJson);
                if (listener != null) listener.onSuccess(parsed);
            } catch (JsonParseException e) {
                if (listener != null) listener.onFailure(dao.errorMapper.parseError());
            }
        } else {
            int httpCode = response.code();
            // A 503, for example, yields serverError without the error body being read.
            if (httpCode >= 500 && httpCode < 599) {
                if (listener != null) listener.onFailure(dao.errorMapper.serverError());
            } else {
                String rawError;
                try {
                    rawError = response.errorBody().string();
                } catch (Exception e) {
                    if (listener != null) listener.onFailure(dao.errorMapper.httpError(httpCode));
                    return;
                }
                try {
                    Bs5Response parsed = Bs5Response.fromJson(rawError);
                    // A rejected request such as a 400 whose body parses reports the server's own
                    // code and fa text rather than the bare status.
                    if (listener != null) listener.onFailure(dao.errorMapper.fromResponse(parsed.getCode(), parsed.getFa()));
                } catch (JsonParseException e) {
                    if (listener != null) listener.onFailure(dao.errorMapper.httpError(httpCode));
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        if (listener != null) listener.onFailure(dao.errorMapper.networkError());
    }
}
