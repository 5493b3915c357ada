/*
 * Routes a Retrofit reply to a PhysicalProductCallback, typed here as a PostActionCallback,
 * mapping each kind of failure to a value from the OnlineDAO's errorMapper. 2xx replies become a
 * parsed Bs5Response passed to onSuccess, and server statuses become serverError. Other statuses
 * become either a server-described error or httpError(code), and calls that never got a response
 * become networkError.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.PhysicalProductCallback;
import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class Bs5StatusCallback implements Callback<ResponseBody> {

    public final OnlineDAO dao;

    /**
     * Optional: each use checks for null first.
     */
    public final OnlineDAO.PostActionCallback listener;

    public Bs5StatusCallback(OnlineDAO dao, PhysicalProductCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String body = "";
            // Reading happens before parsing, so a read error and a parse error report different
            // values, readError versus parseError.
            try {
                body = response.body().string();
            } catch (IOException e) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.readError());
                }
                return;
            }
            try {
                Bs5Response bs5Response = Bs5Response.fromJson(body);
                // The parsed response goes to onSuccess as is; any meaning of its fields is left
                // to the listener.
                if (listener != null) listener.onSuccess(bs5Response);
            } catch (JsonParseException e) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.parseError());
                }
            }
        } else {
            int code = response.code();
            // Both bounds matter: 500 and 598 are server errors, 404 is not.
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
                    // Parses the error body with the same model as a success, then forwards its
                    // getCode() and getFa() values.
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
            // Any Throwable reported here yields networkError; its message is not shown.
            listener.onFailure(dao.errorMapper.networkError());
        }
    }
}
