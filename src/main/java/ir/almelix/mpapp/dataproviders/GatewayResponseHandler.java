/*
 * Reports a Retrofit raw-body response to a GatewayCallback through its PendingPurchaseCallback
 * methods. A readable, parseable 2xx body goes to onSuccess as a Bs5Response. Everything else
 * reaches onFailure as an errorMapper error, and the server's own code and fa text are used when a
 * non-5xx error body parses.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.GatewayCallback;
import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GatewayResponseHandler implements Callback<ResponseBody> {

    /**
     * Null is allowed; each report checks it first, so a handler with no listener consumes the
     * response without effect.
     */
    public final OnlineDAO.PendingPurchaseCallback listener;
    public final OnlineDAO dao;

    public GatewayResponseHandler(OnlineDAO dao, GatewayCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String rawJson;
            try {
                // string() buffers the whole body and closes it; if that throws, readError is sent
                // and the method stops before parsing.
                rawJson = response.body().string();
            } catch (IOException e) {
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
            // For example, a 502 goes straight to serverError.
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
                    if (listener != null) listener.onFailure(dao.errorMapper.fromResponse(parsed.getCode(), parsed.getFa()));
                } catch (JsonParseException e) {
                    // An error body that is not valid Bs5Response JSON falls back to httpError
                    // with the numeric status, for example 404.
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
