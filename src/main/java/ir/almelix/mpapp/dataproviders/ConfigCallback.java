/*
 * Reports a request's outcome to a RegisterCallback: onSignupOtpSent with the parsed Bs5Response
 * for a 2xx body, and onSignupOtpError with a dao.errorMapper value in every other branch. A
 * failed response is checked in order: a status in the 500 range, then reading the error body,
 * then parsing it. Only the parsed-error path reads dao.config, which decides whether the English
 * text is added to the Persian one.
 */
package ir.almelix.mpapp.dataproviders;

import account.RegisterCallback;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that deserializes to {@link ir.almelix.mpapp.models.Bs5Response}
 * and delivers it to a {@link RegisterCallback}. In app debug mode the English error
 * text is appended to the Persian one.
 */
public final class ConfigCallback implements Callback<ResponseBody> {

    /**
     * The listener is stored as OnlineDAO.SignupOtpCallback, but every use casts it back to
     * RegisterCallback. The cast holds because this constructor is the only place the final field
     * is set, and it accepts only a RegisterCallback.
     */
    public ConfigCallback(OnlineDAO dao, RegisterCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    public final OnlineDAO dao;
    public final OnlineDAO.SignupOtpCallback listener;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only a 2xx response reaches onSignupOtpSent. A failure to read or parse its body is
        // reported through onSignupOtpError like any other error.
        if (response.isSuccessful()) {
            String body = "";
            try {
                body = response.body().string();
            } catch (IOException e) {
                if (listener != null) ((RegisterCallback) listener).onSignupOtpError(dao.errorMapper.readError());
                return;
            }
            try {
                Bs5Response result = Bs5Response.fromJson(body);
                if (listener != null) ((RegisterCallback) listener).onSignupOtpSent(result);
            } catch (JsonParseException e) {
                if (listener != null) {
                    try {
                        ((RegisterCallback) listener).onSignupOtpError(dao.errorMapper.parseError());
                    } catch (JsonParseException ex) {
                        ((RegisterCallback) listener).onSignupOtpError(dao.errorMapper.parseError());
                    }
                }
            }
        } else {
            int code = response.code();
            String errorBody = "";
            // Statuses 500 and 502, for example, both report serverError without reading the error
            // body.
            if (code >= 500 && code < 599) {
                if (listener != null) ((RegisterCallback) listener).onSignupOtpError(dao.errorMapper.serverError());
                return;
            }
            try {
                // Any exception thrown while reading the error body falls back to httpError with
                // the bare status.
                errorBody = response.errorBody().string();
            } catch (Exception e) {
                if (listener != null) ((RegisterCallback) listener).onSignupOtpError(dao.errorMapper.httpError(code));
                return;
            }
            try {
                Bs5Response errorResponse = Bs5Response.fromJson(errorBody);
                if (listener != null) {
                    // With a config present and app debug mode "1", fa "A" and en "B" become
                    // "A\nB". A null config or any other mode passes only "A". Checking config for
                    // null first keeps equals from being called on a missing config.
                    String error = dao.config != null && dao.config.getAppDebugMode().equals("1")
                            ? errorResponse.getFa() + "\n" + errorResponse.getEn()
                            : errorResponse.getFa();
                    ((RegisterCallback) listener).onSignupOtpError(dao.errorMapper.create(errorResponse.getCode(), error));
                }
            } catch (JsonParseException parseEx) {
                // An error body that is not JSON yields httpError for the status, for example
                // httpError(403).
                if (listener != null) ((RegisterCallback) listener).onSignupOtpError(dao.errorMapper.httpError(code));
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // There is no response in this case, so no status or server text is available.
        if (listener != null) ((RegisterCallback) listener).onSignupOtpError(dao.errorMapper.connectionError());
    }
}
