/*
 * Delivers a single Order parsed from a Retrofit raw-body response to an OrderCallback. A
 * successful body goes through Order.fromJson to onSuccess. Reading or parsing failures, server
 * statuses, rejected statuses and transport failures each become a different errorMapper error for
 * onFailure, and a rejected response whose body is a valid Bs5Response passes on the server's code
 * and fa text.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.Order;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrderResponseHandler implements Callback<ResponseBody> {

    /**
     * May be null; every callback checks it first.
     */
    public final OnlineDAO.OrderCallback listener;
    public final OnlineDAO dao;

    public OrderResponseHandler(OnlineDAO dao, OnlineDAO.OrderCallback listener) {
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
                // Returning here keeps a failed read from also being reported as a parse error.
                return;
            }
            try {
                Order parsed = Order.fromJson(rawJson);
                if (listener != null) listener.onSuccess(parsed);
            } catch (JsonParseException e) {
                if (listener != null) listener.onFailure(dao.errorMapper.parseError());
            }
        } else {
            int httpCode = response.code();
            // A 504, for example, is reported as serverError without touching the body.
            if (httpCode >= 500 && httpCode < 599) {
                if (listener != null) listener.onFailure(dao.errorMapper.serverError());
            } else {
                String rawError;
                try {
                    rawError = response.errorBody().string();
                } catch (Exception e) {
                    // Catching Exception also covers an absent error body, which then maps to
                    // httpError with the status.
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
