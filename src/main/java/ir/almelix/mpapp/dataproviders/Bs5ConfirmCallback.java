/*
 * Turns the outcome of a Retrofit call into calls on a PendingPurchaseCallback, building each
 * failure value through the owning OnlineDAO's errorMapper. A 2xx body is parsed into a
 * Bs5Response for onSuccess, and a 5xx status becomes serverError. Other error statuses have their
 * body parsed so the server's code and fa text are passed on, and a call that got no response
 * becomes networkError.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;


import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class Bs5ConfirmCallback implements Callback<ResponseBody> {

    public final OnlineDAO dao;

    /**
     * May be null; each notification is guarded, so with no listener all results are dropped.
     */
    public final OnlineDAO.PendingPurchaseCallback listener;

    public Bs5ConfirmCallback(OnlineDAO dao, OnlineDAO.PendingPurchaseCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String body = "";
            try {
                // string() reads the whole body into memory, and an OkHttp body can be consumed
                // only once.
                body = response.body().string();
            } catch (IOException e) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.readError());
                }
            }
            try {
                Bs5Response bs5Response = Bs5Response.fromJson(body);
                if (listener != null) listener.onSuccess(bs5Response);
            } catch (JsonParseException e) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.parseError());
                }
            }
        } else {
            int code = response.code();
            // Covers statuses 500 through 598; a 503, for example, goes to serverError without
            // reading the body.
            if (code >= 500 && code < 599) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.serverError());
                }
            } else {
                String body = "";
                try {
                    // Any Exception here, not only IOException, reports httpError(code) and
                    // returns before parsing.
                    body = response.errorBody().string();
                } catch (Exception e) {
                    // خطای HTTP پیش‌فرض
                    if (listener != null) {
                        listener.onFailure(dao.errorMapper.httpError(code));
                    }
                    return;
                }
                try {
                    Bs5Response bs5Response = Bs5Response.fromJson(body);
                    if (listener != null) {
                        // The server's own error code and fa text become the failure value.
                        listener.onFailure(dao.errorMapper.create(
                                bs5Response.getCode(),
                                bs5Response.getFa()
                        ));
                    }
                } catch (JsonParseException e) {
                    if (listener != null) {
                        listener.onFailure(dao.errorMapper.httpError(code));
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (listener != null) {
            listener.onFailure(dao.errorMapper.networkError());
        }
    }
}
