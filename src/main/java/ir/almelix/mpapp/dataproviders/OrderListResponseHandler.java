/*
 * Turns a Retrofit raw-body response into an order list for an OrdersCallback. A 2xx body is
 * parsed as a JSON array by Order.fromJsonArray and passed to onOrdersLoaded, and every failure
 * path goes to onError with an errorMapper value. Error bodies are still parsed as a Bs5Response,
 * so the server's code and fa text reach onError when a non-5xx error body is well formed.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.OrdersCallback;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.Order;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrderListResponseHandler implements Callback<ResponseBody> {

    /**
     * Stored as OrderListCallback, but the constructor only accepts an OrdersCallback, so the
     * casts below always succeed; null disables all reporting.
     */
    public final OnlineDAO.OrderListCallback listener;
    public final OnlineDAO dao;

    public OrderListResponseHandler(OnlineDAO dao, OrdersCallback listener) {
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
                if (listener != null) ((OrdersCallback) listener).onError(dao.errorMapper.readError());
                return;
            }
            try {
                // If the array text is malformed, fromJsonArray throws JsonParseException,
                // parseError is reported and onOrdersLoaded is not called.
                List<Order> parsed = Order.fromJsonArray(rawJson);
                if (listener != null) ((OrdersCallback) listener).onOrdersLoaded(parsed);
            } catch (JsonParseException e) {
                if (listener != null) ((OrdersCallback) listener).onError(dao.errorMapper.parseError());
            }
        } else {
            int httpCode = response.code();
            // A 500, for instance, becomes serverError and the body stays unread.
            if (httpCode >= 500 && httpCode < 599) {
                if (listener != null) ((OrdersCallback) listener).onError(dao.errorMapper.serverError());
            } else {
                String rawError;
                try {
                    rawError = response.errorBody().string();
                } catch (Exception e) {
                    if (listener != null) ((OrdersCallback) listener).onError(dao.errorMapper.httpError(httpCode));
                    return;
                }
                try {
                    Bs5Response parsed = Bs5Response.fromJson(rawError);
                    if (listener != null) ((OrdersCallback) listener).onError(dao.errorMapper.fromResponse(parsed.getCode(), parsed.getFa()));
                } catch (JsonParseException e) {
                    if (listener != null) ((OrdersCallback) listener).onError(dao.errorMapper.httpError(httpCode));
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure carries no HTTP status, so it can only be reported as networkError.
        if (listener != null) ((OrdersCallback) listener).onError(dao.errorMapper.networkError());
    }
}
