/*
 * Delivers a Retrofit raw-body response to a PurchaseStatusListener through its
 * PendingPurchaseCallback methods. A successful body is parsed into a Bs5Response and passed to
 * onSuccess. Malformed JSON, server statuses, other rejected statuses and transport failures each
 * reach onFailure as a different errorMapper error, and a parseable error body supplies the
 * server's code and fa text.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.PurchaseStatusListener;
import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PurchaseStatusResponseHandler implements Callback<ResponseBody> {

    /**
     * Typed as PendingPurchaseCallback while the constructor takes the PurchaseStatusListener
     * subtype; null silences every report.
     */
    public final OnlineDAO.PendingPurchaseCallback listener;
    public final OnlineDAO dao;

    public PurchaseStatusResponseHandler(OnlineDAO dao, PurchaseStatusListener listener) {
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
                // Malformed success JSON ends here, and onSuccess is not called.
                if (listener != null) listener.onFailure(dao.errorMapper.parseError());
            }
        } else {
            int httpCode = response.code();
            if (httpCode >= 500 && httpCode < 599) {
                // A 502, for example, yields serverError and the error body is not read.
                if (listener != null) listener.onFailure(dao.errorMapper.serverError());
            } else {
                String rawError;
                try {
                    rawError = response.errorBody().string();
                } catch (Exception e) {
                    // Any exception while reading the error body, including a missing body,
                    // reduces the report to httpError with the status.
                    if (listener != null) listener.onFailure(dao.errorMapper.httpError(httpCode));
                    return;
                }
                try {
                    Bs5Response parsed = Bs5Response.fromJson(rawError);
                    if (listener != null) listener.onFailure(dao.errorMapper.fromResponse(parsed.getCode(), parsed.getFa()));
                } catch (JsonParseException e) {
                    if (listener != null) listener.onFailure(dao.errorMapper.httpError(httpCode));
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // Without an HTTP response there is no status to map, so networkError is reported.
        if (listener != null) listener.onFailure(dao.errorMapper.networkError());
    }
}
