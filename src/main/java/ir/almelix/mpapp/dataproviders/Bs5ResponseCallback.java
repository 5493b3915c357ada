/*
 * Retrofit callback that hands a Bs5ResultListener either a Bs5Response parsed from a 2xx body, or
 * a SimpleError produced by the DAO's errorMapper. Failures are told apart in order: transport,
 * unreadable body, unparsable body, server status, then client status. For a client status, a
 * parsable error body carries the server's own code and message. A null listener makes every
 * outcome silent.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.Bs5ResultListener;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class Bs5ResponseCallback implements Callback<ResponseBody> {
    public final OnlineDAO dao;
    /**
     * Holds the Bs5ResultListener from the constructor under the PostActionCallback type; it may
     * be null.
     */
    public final OnlineDAO.PostActionCallback callback;

    public Bs5ResponseCallback(OnlineDAO dao, Bs5ResultListener callback) {
        this.dao = dao;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // All transport failures share one connection error whatever the Throwable was.
        if (callback != null) {
            SimpleError e = dao.errorMapper.connectionError();
            callback.onFailure(e);
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // ===== success =====
        if (response.isSuccessful()) {
            String body = "";
            try {
                // If reading fails, a read error is reported and parsing is skipped.
                body = response.body().string();
            } catch (IOException e) {
                if (callback != null) {
                    SimpleError errModel = dao.errorMapper.readError();
                    callback.onFailure(errModel);
                }
                return;
            }

            try {
                Bs5Response resp = Bs5Response.fromJson(body);
                if (callback != null) callback.onSuccess(resp);
            } catch (JsonParseException e) {
                if (callback != null) {
                    SimpleError errModel = dao.errorMapper.parseError();
                    callback.onFailure(errModel);
                }
            }
            // Ends the success path so a 2xx reply never reaches the error-code handling.
            return;
        }

        // ===== error (non-2xx) =====
        int code = response.code();

        // A status from 500 to 598 becomes a server error, and the error body is never read.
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
                // Because any exception is caught here, a missing error body also falls back to
                // httpError with the status code.
                callback.onFailure(errModel);
            }
            return;
        }

        try {
            Bs5Response resp = Bs5Response.fromJson(errBody);
            if (callback != null) {
                // Maps the parsed body's code and fa message into the error. A body rejected with
                // JsonParseException falls to httpError(code), e.g. httpError(404).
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
