/*
 * Converts a raw Retrofit reply into the outcome a Bs5ValueListener expects. Success delivers a
 * Bs5Response parsed from a 2xx body, and every failure is delivered as a SimpleError from the
 * DAO's errorMapper. A non-2xx reply outside 500 to 598 has its error body parsed, so the server's
 * own code and message reach the listener when possible. With a null listener, results are
 * dropped.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.Bs5ValueListener;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class Bs5ValueCallback implements Callback<ResponseBody> {
    public final OnlineDAO dao;
    /**
     * The Bs5ValueListener passed in, held under the PostActionCallback type; it may be null.
     */
    public final OnlineDAO.PostActionCallback callback;

    public Bs5ValueCallback(OnlineDAO dao, Bs5ValueListener callback) {
        this.dao = dao;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // Every transport failure is reported as the same connection error, and the Throwable is
        // not examined.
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
                // On IOException a read error is reported and parsing is skipped.
                body = response.body().string();
            } catch (IOException e) {
                if (callback != null) {
                    SimpleError errModel = dao.errorMapper.readError();
                    callback.onFailure(errModel);   // IO error (exception)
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
            // Returning keeps 2xx replies away from the error-status branches.
            return;
        }

        // ===== error (non-2xx) =====
        int code = response.code();

        // Codes 500 through 598 report a server error and leave the error body unread.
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
            // Any exception, a null error body among them, falls back to httpError with the status
            // code.
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.httpError(code);
                callback.onFailure(errModel);
            }
            return;
        }

        try {
            // For example, a 401 whose body parses gives fromResponse(resp code, fa text). If
            // parsing throws JsonParseException, the listener gets httpError(401).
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
