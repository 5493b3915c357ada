/*
 * Reports the reply of a Retrofit call to a GatewayVerifyListener, held as a
 * PurchaseVerifyCallback, with every failure value made by the OnlineDAO's errorMapper. A 2xx
 * reply is read, parsed into a Bs5Response and given to onSuccess, and a 500 to 598 status gives
 * serverError. Any other status tries to parse the error body into a server code and fa message
 * before using httpError(code).
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.GatewayVerifyListener;
import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GatewayCallback implements Callback<ResponseBody> {

    public final OnlineDAO dao;

    /**
     * All calls on it are null-guarded, so a missing listener just drops the outcome.
     */
    public final OnlineDAO.PurchaseVerifyCallback listener;

    public GatewayCallback(OnlineDAO dao, GatewayVerifyListener listener) {
        this.dao = dao;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String body = "";
            try {
                // An IOException while reading becomes readError and ends handling.
                body = response.body().string();
            } catch (IOException e) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.readError());
                }
                return;
            }
            try {
                Bs5Response bs5Response = Bs5Response.fromJson(body);
                // onSuccess receives the parsed object without checks on its contents.
                if (listener != null) listener.onSuccess(bs5Response);
            } catch (JsonParseException e) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.parseError());
                }
            }
        } else {
            int code = response.code();
            if (code >= 500 && code < 599) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.serverError());
                }
            } else {
                String body = "";
                try {
                    // Read failures and any other exception here both lead to httpError(code).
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
                        // A readable body overrides the bare status: its code and fa text form the
                        // failure.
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
            // No status or body exists here, so only the generic networkError can be sent.
            listener.onFailure(dao.errorMapper.networkError());
        }
    }
}
