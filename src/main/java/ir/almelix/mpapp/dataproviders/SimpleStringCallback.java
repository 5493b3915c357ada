/*
 * Passes a 2xx body as a raw string to LoginCallback.onSignedUp, and routes every failure to
 * onSignupError with a dao.errorMapper value. A JsonParseException thrown by onSignedUp is caught
 * and reported as parseError. A failed response is checked in order: a status in the 500 range,
 * then whether the error body can be read, then whether it parses as Bs5Response.
 */
package ir.almelix.mpapp.dataproviders;

import account.LoginCallback;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that passes the raw response body string to a {@link LoginCallback}.
 * Parsing is the caller's responsibility.
 */
public final class SimpleStringCallback implements Callback<ResponseBody> {

    /**
     * The field is typed OnlineDAO.SignupCallback, but each call casts it back to LoginCallback.
     * The cast holds because only this constructor sets the final field, and it accepts only a
     * LoginCallback.
     */
    public SimpleStringCallback(OnlineDAO dao, LoginCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    public final OnlineDAO dao;
    public final OnlineDAO.SignupCallback listener;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String body = "";
            try {
                body = response.body().string();
            } catch (IOException e) {
                if (listener != null) ((LoginCallback) listener).onSignupError(dao.errorMapper.readError());
                return;
            }
            if (listener != null) {
                // The only parsing on this path happens inside the listener, so the catch turns
                // the listener's own parse failure into parseError.
                try {
                    ((LoginCallback) listener).onSignedUp(body);
                } catch (JsonParseException e) {
                    ((LoginCallback) listener).onSignupError(dao.errorMapper.parseError());
                }
            }
        } else {
            int code = response.code();
            String errorBody = "";
            // A 500 or 504, for example, reports serverError and never reads the error body.
            if (code >= 500 && code < 599) {
                if (listener != null) ((LoginCallback) listener).onSignupError(dao.errorMapper.serverError());
                return;
            }
            try {
                errorBody = response.errorBody().string();
            } catch (Exception e) {
                if (listener != null) ((LoginCallback) listener).onSignupError(dao.errorMapper.httpError(code));
                return;
            }
            try {
                Bs5Response errorResponse = Bs5Response.fromJson(errorBody);
                // A parseable error body carries the server's code and Persian text into create. A
                // non-JSON body on a 403 gives httpError(403).
                if (listener != null) ((LoginCallback) listener).onSignupError(dao.errorMapper.create(errorResponse.getCode(), errorResponse.getFa()));
            } catch (JsonParseException parseEx) {
                if (listener != null) ((LoginCallback) listener).onSignupError(dao.errorMapper.httpError(code));
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // This is called when no HTTP response arrived at all.
        if (listener != null) ((LoginCallback) listener).onSignupError(dao.errorMapper.connectionError());
    }
}
