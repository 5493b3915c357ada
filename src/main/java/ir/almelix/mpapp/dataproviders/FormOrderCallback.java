/*
 * Converts a Retrofit reply into a FormOrder for a FormOrderListener, held as an
 * OrderResultListener, or into a failure value from the OnlineDAO's errorMapper. Success bodies
 * are parsed with FormOrder.fromJson. Error bodies of non-5xx statuses are parsed as Bs5Response
 * to pass on the server's code and fa text, falling back to httpError(code).
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.FormOrderListener;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.FormOrder;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FormOrderCallback implements Callback<ResponseBody> {

    public final OnlineDAO dao;

    /**
     * Nullable; with no listener the reply is still read but no outcome is reported.
     */
    public final OnlineDAO.OrderResultListener listener;

    public FormOrderCallback(OnlineDAO dao, FormOrderListener listener) {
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
                // Skips the parse once readError has been sent.
                return;
            }
            try {
                // Success and error replies use different models: FormOrder here, Bs5Response for
                // error bodies below.
                FormOrder formOrder = FormOrder.fromJson(body);
                if (listener != null) listener.onSuccess(formOrder);
            } catch (JsonParseException e) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.parseError());
                }
            }
        } else {
            int code = response.code();
            // E.g. 504 reports serverError at once, while 400 goes on to read errorBody().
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
                    // No body text means nothing to parse, so the status-only error stands.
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
                        // An error body that is not valid Bs5Response JSON falls back to httpError
                        // with the original status.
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
