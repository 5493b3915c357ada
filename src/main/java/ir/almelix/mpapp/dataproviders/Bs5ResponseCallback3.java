/*
 * Delivers the result of a Retrofit call to a LogOutCallback, kept as a PostActionCallback, with
 * all failure values coming from the OnlineDAO's errorMapper. The success path reads and parses
 * the body into a Bs5Response. The error path separates 5xx statuses from the rest and, for the
 * rest, tries to surface the server's own code and fa message before falling back to the bare
 * status.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.LogOutCallback;
import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class Bs5ResponseCallback3 implements Callback<ResponseBody> {

    public final OnlineDAO dao;

    /**
     * Guarded before each use; a null listener turns the callback into a no-op.
     */
    public final OnlineDAO.PostActionCallback listener;

    /**
     * The dao is kept only for its errorMapper, which each failure branch reads at call time.
     */
    public Bs5ResponseCallback3(OnlineDAO dao, LogOutCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String body = "";
            try {
                body = response.body().string();
            } catch (IOException e) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.readError());
                }
                // Stops after readError so the body is not parsed.
                return;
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
            // Example: 500 gives serverError; 409 continues to the body read below.
            if (code >= 500 && code < 599) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.serverError());
                }
            } else {
                String body = "";
                try {
                    // Catching Exception also covers a failure to obtain the body, not only a read
                    // error.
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
                        listener.onFailure(dao.errorMapper.create(
                                bs5Response.getCode(),
                                bs5Response.getFa()
                        ));
                    }
                } catch (JsonParseException e) {
                    // Falls back to the status alone, e.g. httpError(403) when a 403 body is not
                    // valid Bs5Response JSON.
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
