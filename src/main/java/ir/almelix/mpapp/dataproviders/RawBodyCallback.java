/*
 * Delivers a 2xx body as an unparsed string and leaves parsing to the listener. A
 * JsonParseException thrown from the listener's onSuccess is caught and reported back as
 * parseError. On a failed response, the error body is still parsed as Bs5Response so that its code
 * can be checked. That code picks either the listener's onPending, which receives the whole
 * Bs5Response, or onFailure.
 */
package ir.almelix.mpapp.dataproviders;


import com.google.gson.JsonParseException;

import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that passes the raw response body string directly to the listener,
 * without gson deserialization. An error body carrying code 26900 is handed to
 * the listener's onPending instead of being reported as a failure.
 */
public final class RawBodyCallback implements Callback<ResponseBody> {

    /**
     * The listener is the same OnlineDAO.OtpVerifyCallback type as the field. Its onSuccess takes
     * a String, and its onPending takes a Bs5Response.
     */
    public RawBodyCallback(OnlineDAO dao, OnlineDAO.OtpVerifyCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    public final OnlineDAO dao;
    public final OnlineDAO.OtpVerifyCallback listener;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String body = "";
            try {
                body = response.body().string();
            } catch (IOException e) {
                if (listener != null) listener.onFailure(dao.errorMapper.readError());
                return;
            }
            // This class does no parsing on the success path, so the only JsonParseException
            // caught here comes from the listener's own onSuccess.
            if (listener != null) {
                try {
                    listener.onSuccess(body);
                } catch (JsonParseException e) {
                    listener.onFailure(dao.errorMapper.parseError());
                }
            }
        } else {
            int code = response.code();
            String errorBody = "";
            // A status such as 503 reports serverError before any code check, so 26900 can only
            // come from an error body outside that range.
            if (code >= 500 && code < 599) {
                if (listener != null) listener.onFailure(dao.errorMapper.serverError());
                return;
            }
            try {
                errorBody = response.errorBody().string();
            } catch (Exception e) {
                if (listener != null) listener.onFailure(dao.errorMapper.httpError(code));
                return;
            }
            try {
                Bs5Response errorResponse = Bs5Response.fromJson(errorBody);
                // For example, a 400 whose body carries code 26900 calls onPending, while the same
                // status with any other code goes to create(code, fa).
                if (errorResponse.getCode() == 26900) {
                    // Code 26900 goes to onPending rather than to the error path.
                    if (listener != null) listener.onPending(errorResponse);
                } else {
                    if (listener != null) listener.onFailure(dao.errorMapper.create(errorResponse.getCode(), errorResponse.getFa()));
                }
            } catch (JsonParseException parseEx) {
                // An error body that is not JSON cannot carry a code and yields httpError(code).
                if (listener != null) listener.onFailure(dao.errorMapper.httpError(code));
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // This runs when there is no HTTP response, so onPending can never be reached from here.
        if (listener != null) listener.onFailure(dao.errorMapper.connectionError());
    }
}
