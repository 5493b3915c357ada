/*
 * Parses a successful body as FullPollVal and passes it to onSuccess. Every other outcome reaches
 * onFailure with a dao.errorMapper value. A failed response is classified in order: a status in
 * the 500 range, then an unreadable error body, then an error body that does not parse as
 * Bs5Response, and finally the server's own code and Persian text. Listener calls are skipped when
 * the listener is null.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.libraries.PollVoteCallback;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.postitems.FullPollVal;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a poll request. Deserializes to FullPollVal
 * and delivers it to the listener.
 */
public final class PollCallback implements Callback<ResponseBody> {

    /**
     * The PollVoteCallback is stored as OnlineDAO.PollCallback and used only through onSuccess and
     * onFailure.
     */
    public PollCallback(OnlineDAO dao, PollVoteCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    public final OnlineDAO dao;
    public final OnlineDAO.PollCallback listener;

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
            try {
                // The success body is parsed as FullPollVal, while error bodies below are parsed
                // as Bs5Response, so the two paths expect different JSON shapes.
                FullPollVal result = FullPollVal.fromJson(body);
                if (listener != null) listener.onSuccess(result);
            } catch (JsonParseException e) {
                if (listener != null) listener.onFailure(dao.errorMapper.parseError());
            }
        } else {
            int code = response.code();
            String errorBody = "";
            // For example, a 502 reports serverError at once and the error body stays unread.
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
                // For a 409 with a JSON body, the body's code and Persian text go to create. If
                // the body does not parse, httpError(409) is reported.
                if (listener != null) listener.onFailure(dao.errorMapper.create(errorResponse.getCode(), errorResponse.getFa()));
            } catch (JsonParseException parseEx) {
                if (listener != null) listener.onFailure(dao.errorMapper.httpError(code));
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // This runs when no HTTP response was received at all.
        if (listener != null) listener.onFailure(dao.errorMapper.connectionError());
    }
}
