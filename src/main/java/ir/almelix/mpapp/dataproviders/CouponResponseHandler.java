/*
 * Feeds a Retrofit raw-body response to a CouponCallback. Success statuses have their body read
 * and parsed into a Bs5Response for onSuccess. Read and parse failures, server statuses, other
 * rejected statuses and transport failures each become a different errorMapper error for
 * onFailure.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.CouponCallback;
import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CouponResponseHandler implements Callback<ResponseBody> {

    /**
     * Typed as PostActionCallback while the constructor only takes a CouponCallback, so only
     * PostActionCallback methods are called; null turns every report into a no-op.
     */
    public final OnlineDAO.PostActionCallback listener;
    /**
     * Supplies errorMapper, the sole source of the error values handed to the listener.
     */
    public final OnlineDAO dao;

    public CouponResponseHandler(OnlineDAO dao, CouponCallback listener) {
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
            // Server-side statuses such as 500 are reported as serverError, and their body is
            // never looked at.
            if (httpCode >= 500 && httpCode < 599) {
                if (listener != null) listener.onFailure(dao.errorMapper.serverError());
            } else {
                String rawError;
                try {
                    // Catching Exception rather than only IOException also routes a missing error
                    // body to httpError with the status.
                    rawError = response.errorBody().string();
                } catch (Exception e) {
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
