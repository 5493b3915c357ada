/*
 * Maps a Retrofit raw-body response onto a PurchaseVerifyCallback. Successful statuses are parsed
 * into a Bs5Response and given to onSuccess. Parse failures, server statuses, rejected statuses
 * and transport failures each produce a distinct errorMapper error for onFailure, and a parseable
 * error body contributes its own code and fa text.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GatewayResultResponseHandler implements Callback<ResponseBody> {

    /**
     * Optional: a null listener makes every branch a no-op.
     */
    public final OnlineDAO.PurchaseVerifyCallback listener;
    public final OnlineDAO dao;

    public GatewayResultResponseHandler(OnlineDAO dao, OnlineDAO.PurchaseVerifyCallback listener) {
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
                // Reached when the success body is not valid Bs5Response JSON.
                if (listener != null) listener.onFailure(dao.errorMapper.parseError());
            }
        } else {
            int httpCode = response.code();
            // Server-side statuses, for example 500, are mapped to serverError without reading the
            // error body.
            if (httpCode >= 500 && httpCode < 599) {
                if (listener != null) listener.onFailure(dao.errorMapper.serverError());
            } else {
                String rawError;
                try {
                    rawError = response.errorBody().string();
                } catch (Exception e) {
                    // Any exception while reading the error body, including the body being absent,
                    // leaves only the status code to report.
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
        // Invoked when no HTTP response arrived, such as after a failed connection or a timeout,
        // so there is no status to map.
        if (listener != null) listener.onFailure(dao.errorMapper.networkError());
    }
}
