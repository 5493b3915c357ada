/*
 * Routes a Retrofit raw-body response to an OrderSubmitCallback through its PostActionCallback
 * methods. On a success status the body is read and parsed into a Bs5Response for onSuccess.
 * Otherwise onFailure receives an errorMapper error chosen by the kind of failure: read, parse,
 * server status, other status, or transport.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import app.checkout.OrderSubmitCallback;
import ir.almelix.mpapp.models.Bs5Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrderSubmitResponseHandler implements Callback<ResponseBody> {

    /**
     * Held as PostActionCallback while the constructor takes the OrderSubmitCallback subtype; null
     * makes every report a no-op.
     */
    public final OnlineDAO.PostActionCallback listener;
    public final OnlineDAO dao;

    public OrderSubmitResponseHandler(OnlineDAO dao, OrderSubmitCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String rawJson;
            try {
                rawJson = response.body().string();
            } catch (IOException e) {
                if (listener != null) listener.onFailure(dao.errorMapper.readError());
                return;
            }
            try {
                Bs5Response parsed = Bs5Response.fromJson(rawJson);
                if (listener != null) listener.onSuccess(parsed);
            } catch (JsonParseException e) {
                // Malformed success JSON yields parseError, and onSuccess is skipped.
                if (listener != null) listener.onFailure(dao.errorMapper.parseError());
            }
        } else {
            int httpCode = response.code();
            // 5xx codes such as 500 go to serverError without the body being read.
            if (httpCode >= 500 && httpCode < 599) {
                if (listener != null) listener.onFailure(dao.errorMapper.serverError());
            } else {
                String rawError;
                try {
                    rawError = response.errorBody().string();
                } catch (Exception e) {
                    if (listener != null) listener.onFailure(dao.errorMapper.httpError(httpCode));
                    return;
                }
                try {
                    Bs5Response parsed = Bs5Response.fromJson(rawError);
                    // For a 422 whose body parses, for instance, the server's code and fa text
                    // decide the error rather than the status.
                    if (listener != null) listener.onFailure(dao.errorMapper.fromResponse(parsed.getCode(), parsed.getFa()));
                } catch (JsonParseException e) {
                    if (listener != null) listener.onFailure(dao.errorMapper.httpError(httpCode));
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // No response reached the client, so networkError is reported.
        if (listener != null) listener.onFailure(dao.errorMapper.networkError());
    }
}
