/*
 * Adapts a raw Retrofit reply for a Bs5ActionListener. It delivers a Bs5Response parsed from a 2xx
 * body to onSuccess, and delivers each failure to onFailure as a SimpleError from the DAO's
 * errorMapper. Non-2xx replies are split into server errors (500 to 598), which skip the body, and
 * other codes, whose error body is parsed for the server's code and message. A null listener
 * receives nothing.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.Bs5ActionListener;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * کالبک نتیجهٔ عملیّاتِ BS5 متمرکزِ Bs5Response.
 */
public final class Bs5ResultCallback implements Callback<ResponseBody> {
    public final OnlineDAO dao;
    /**
     * Stored under the PostActionCallback type, so each call casts it back to Bs5ActionListener,
     * the type the constructor accepts.
     */
    public final OnlineDAO.PostActionCallback callback;

    public Bs5ResultCallback(OnlineDAO dao, Bs5ActionListener callback) {
        this.dao = dao;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // The Throwable is ignored; any transport failure becomes the one connection error.
        if (callback != null) {
            SimpleError e = dao.errorMapper.connectionError();
            ((Bs5ActionListener) callback).onFailure(e);
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // ===== success (2xx) =====
        if (response.isSuccessful()) {
            String body = "";
            try {
                // If reading fails, the read error is reported and parsing is skipped.
                body = response.body().string();
            } catch (IOException e) {
                if (callback != null) {
                    SimpleError errModel = dao.errorMapper.readError();
                    ((Bs5ActionListener) callback).onFailure(errModel);
                }
                return;
            }

            try {
                Bs5Response resp = Bs5Response.fromJson(body);
                if (callback != null) {
                    ((Bs5ActionListener) callback).onSuccess(resp);
                }
            } catch (JsonParseException e) {
                if (callback != null) {
                    SimpleError errModel = dao.errorMapper.parseError();
                    ((Bs5ActionListener) callback).onFailure(errModel);
                }
            }
            // Stops here so a successful reply does not fall into the error handling below.
            return;
        }

        // ===== error (non-2xx) =====
        int code = response.code();

        // Server statuses 500 to 598 report serverError at once, without reading the error body.
        if (code >= 500 && code < 599) {
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.serverError();
                ((Bs5ActionListener) callback).onFailure(errModel);
            }
            return;
        }

        String errBody = "";
        try {
            errBody = response.errorBody().string();
        } catch (Exception e) {
            // Any exception while reading, including a null error body, yields httpError for the
            // status code.
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.httpError(code);
                ((Bs5ActionListener) callback).onFailure(errModel);
            }
            return;
        }

        try {
            Bs5Response resp = Bs5Response.fromJson(errBody);
            // Turns the parsed error body's code and fa text into the error. For example, a 403
            // with a body that fromJson rejects is reported as httpError(403) by the catch below.
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.fromResponse(resp.getCode(), resp.getFa());
                ((Bs5ActionListener) callback).onFailure(errModel);
            }
        } catch (JsonParseException e) {
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.httpError(code);
                ((Bs5ActionListener) callback).onFailure(errModel);
            }
        }
    }
}
