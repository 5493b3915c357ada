/*
 * Hands the outcome of a Retrofit raw-body call to a PendingPurchaseCallback. A 2xx body is parsed
 * into a Bs5Response and passed to onSuccess. Malformed JSON, server statuses, other rejected
 * statuses and transport failures each reach onFailure as a distinct errorMapper error, and when a
 * non-5xx error body parses, its code and fa text shape the error instead of the bare status.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PurchaseRefreshResponseHandler implements Callback<ResponseBody> {

    /**
     * Optional; null makes every branch skip its callback.
     */
    public final OnlineDAO.PendingPurchaseCallback listener;
    public final OnlineDAO dao;

    public PurchaseRefreshResponseHandler(OnlineDAO dao, OnlineDAO.PendingPurchaseCallback listener) {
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
                // A JsonParseException from fromJson, meaning malformed success JSON, becomes
                // parseError and onSuccess is skipped.
                if (listener != null) listener.onFailure(dao.errorMapper.parseError());
            }
        } else {
            int httpCode = response.code();
            // For example, a 500 maps to serverError and the error body stays unread.
            if (httpCode >= 500 && httpCode < 599) {
                if (listener != null) listener.onFailure(dao.errorMapper.serverError());
            } else {
                String rawError;
                try {
                    rawError = response.errorBody().string();
                } catch (Exception e) {
                    // Catching Exception covers a failed read as well as a missing error body;
                    // both fall back to httpError with the status.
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
        if (listener != null) listener.onFailure(dao.errorMapper.networkError());
    }
}
