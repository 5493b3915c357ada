/*
 * Reports a Retrofit raw-body response to a PendingPurchaseCallback. Success statuses are parsed
 * into a Bs5Response for onSuccess. Each failure kind, whether unparseable JSON, a server status,
 * another rejected status or a transport failure, maps to its own errorMapper value for onFailure,
 * and a parseable error body lends the server's code and fa text.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PurchaseRequestResponseHandler implements Callback<ResponseBody> {

    /**
     * Null is accepted and turns every report into a no-op.
     */
    public final OnlineDAO.PendingPurchaseCallback listener;
    /**
     * Needed only for errorMapper, which builds every error the listener receives.
     */
    public final OnlineDAO dao;

    public PurchaseRequestResponseHandler(OnlineDAO dao, OnlineDAO.PendingPurchaseCallback listener) {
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
                if (listener != null) listener.onFailure(dao.errorMapper.readError());
                rawJson = "";
            }
            try {
                Bs5Response parsed = Bs5Response.fromJson(rawJson);
                if (listener != null) listener.onSuccess(parsed);
            } catch (JsonParseException e) {
                if (listener != null) listener.onFailure(dao.errorMapper.parseError());
            }
        } else {
            int httpCode = response.code();
            if (httpCode >= 500 && httpCode < 599) {
                // A 503 is one such case: it yields serverError and the body is not read.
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
                    // For example, a 401 with a valid Bs5Response body passes that body's code and
                    // fa to fromResponse.
                    if (listener != null) listener.onFailure(dao.errorMapper.fromResponse(parsed.getCode(), parsed.getFa()));
                } catch (JsonParseException e) {
                    if (listener != null) listener.onFailure(dao.errorMapper.httpError(httpCode));
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // Called when the request never produced an HTTP response, such as after a connection
        // failure, so networkError is the only fit.
        if (listener != null) listener.onFailure(dao.errorMapper.networkError());
    }
}
