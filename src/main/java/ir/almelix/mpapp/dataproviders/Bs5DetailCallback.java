/*
 * Handles the reply of a Retrofit call for a FormOrderReplyCallback, held as a PostActionCallback,
 * and reports the result through errorMapper on the shared OnlineDAO. Successful replies are read,
 * parsed into a Bs5Response and handed to onSuccess. Failed statuses are split into server errors
 * (500 to 598) and others; for the others the body is parsed for a server-supplied code and
 * message, with httpError as the fallback.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.FormOrderReplyCallback;
import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class Bs5DetailCallback implements Callback<ResponseBody> {

    public final OnlineDAO dao;

    public final OnlineDAO.PostActionCallback listener;

    /**
     * Neither argument is checked; dao is used only when listener is non-null, since every
     * errorMapper call sits inside the listener guard.
     */
    public Bs5DetailCallback(OnlineDAO dao, FormOrderReplyCallback listener) {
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
                // Returning here stops after the readError report, so the parse step below is
                // skipped.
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
            // A 500 or 502, say, maps to serverError; a 404 or 401 falls to the else branch.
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
                    // Without body text there is nothing to parse, so this fallback is final.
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
                    if (listener != null) {
                        // Reached when the error body is not a Bs5Response, so only the status
                        // code is reported.
                        listener.onFailure(dao.errorMapper.httpError(code));
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (listener != null) {
            // A call with no response maps to networkError whatever the exception type.
            listener.onFailure(dao.errorMapper.networkError());
        }
    }
}
