/*
 * Parses a successful body as a list of FormOrder and hands it to onOrdersLoaded. Every failure,
 * whether in reading, parsing, the status or the network, goes to onError with a value from
 * dao.errorMapper. The error body of a failed response is parsed as Bs5Response rather than as
 * orders, so the server's code and Persian text reach the error value. Each listener call is
 * guarded by a null check on the listener.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.FormOrdersCallback;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.FormOrder;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a form order list. Deserializes to a list of {@link FormOrder}
 * and delivers it to {@link FormOrdersCallback}.
 */
public final class FormOrderListCallback implements Callback<ResponseBody> {

    /**
     * The field type is OnlineDAO.FormOrdersListener. Every call casts it back to
     * FormOrdersCallback, which holds because only this constructor sets the final field.
     */
    public FormOrderListCallback(OnlineDAO dao, FormOrdersCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    public final OnlineDAO dao;
    public final OnlineDAO.FormOrdersListener listener;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String body = "";
            try {
                body = response.body().string();
            } catch (IOException e) {
                if (listener != null) ((FormOrdersCallback) listener).onError(dao.errorMapper.readError());
                return;
            }
            try {
                // FormOrder.fromJsonArray takes the whole body as its input. If it throws
                // JsonParseException, onOrdersLoaded is not called and parseError is reported
                // instead.
                List<FormOrder> orders = FormOrder.fromJsonArray(body);
                if (listener != null) ((FormOrdersCallback) listener).onOrdersLoaded(orders);
            } catch (JsonParseException e) {
                if (listener != null) ((FormOrdersCallback) listener).onError(dao.errorMapper.parseError());
            }
        } else {
            int code = response.code();
            String errorBody = "";
            // A status such as 500 or 504 reports serverError without touching the error body.
            if (code >= 500 && code < 599) {
                if (listener != null) ((FormOrdersCallback) listener).onError(dao.errorMapper.serverError());
                return;
            }
            try {
                errorBody = response.errorBody().string();
            } catch (Exception e) {
                if (listener != null) ((FormOrdersCallback) listener).onError(dao.errorMapper.httpError(code));
                return;
            }
            try {
                // A JSON error body with a code and a fa field becomes create(code, fa). A body
                // that does not parse becomes httpError(code).
                Bs5Response errorResponse = Bs5Response.fromJson(errorBody);
                if (listener != null) ((FormOrdersCallback) listener).onError(dao.errorMapper.create(errorResponse.getCode(), errorResponse.getFa()));
            } catch (JsonParseException parseEx) {
                if (listener != null) ((FormOrdersCallback) listener).onError(dao.errorMapper.httpError(code));
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network-level failures have no HTTP status, so they map to connectionError.
        if (listener != null) ((FormOrdersCallback) listener).onError(dao.errorMapper.connectionError());
    }
}
