/*
 * Adapts a Retrofit call's reply for a Bs5PaymentListener, stored as a PostActionCallback. The
 * reply becomes either onSuccess with a parsed Bs5Response or onFailure with a value built by the
 * OnlineDAO's errorMapper. Control splits first on whether the status is 2xx, then on 5xx versus
 * other errors, and last on whether the body can be read and parsed.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import app.cart.Bs5PaymentListener;

import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class Bs5PaymentCallback implements Callback<ResponseBody> {

    public final OnlineDAO dao;

    /**
     * Null is allowed; results are then silently discarded because every call to it is guarded.
     */
    public final OnlineDAO.PostActionCallback listener;

    public Bs5PaymentCallback(OnlineDAO dao, Bs5PaymentListener listener) {
        this.dao = dao;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String body = "";
            try {
                // Reads the complete body; an IOException while reading is reported as readError.
                body = response.body().string();
            } catch (IOException e) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.readError());
                }
                return;
            }
            try {
                // Only JsonParseException is caught here; any other exception from parsing or from
                // onSuccess propagates out of onResponse.
                Bs5Response bs5Response = Bs5Response.fromJson(body);
                if (listener != null) listener.onSuccess(bs5Response);
            } catch (JsonParseException e) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.parseError());
                }
            }
        } else {
            int code = response.code();
            // Server-side statuses skip the body, since serverError needs no detail from it.
            if (code >= 500 && code < 599) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.serverError());
                }
            } else {
                String body = "";
                try {
                    body = response.errorBody().string();
                } catch (Exception e) {
                    // خطای HTTP پیش‌فرض
                    if (listener != null) {
                        listener.onFailure(dao.errorMapper.httpError(code));
                    }
                    return;
                }
                try {
                    // Error bodies share the Bs5Response shape, so a 422 reply with a readable
                    // body yields create(code, fa) rather than httpError(422).
                    Bs5Response bs5Response = Bs5Response.fromJson(body);
                    if (listener != null) {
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
            // The Throwable is ignored; every transport failure maps to the same networkError
            // value.
            listener.onFailure(dao.errorMapper.networkError());
        }
    }
}
