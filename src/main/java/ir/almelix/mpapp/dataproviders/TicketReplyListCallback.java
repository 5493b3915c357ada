/*
 * Retrofit callback for a ticket's replies. It parses a 2xx body with TicketReply.fromJsonArray
 * and sends the list to the listener's onSuccess, or sends a SimpleError from the DAO's
 * errorMapper to onFailure. Non-2xx replies are split at the server range: 500 to 598 skip the
 * body, while other codes have their error body parsed as a Bs5Response for the server's code and
 * message. Without a listener, outcomes are dropped.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.TicketReplyListener;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.TicketReply;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * کالبک لیست پاسخ‌های تیکت؛ مبتنی بر خروجی‌ایِ مدلِ محلیِ TicketReply.fromJsonArray.
 */
public final class TicketReplyListCallback implements Callback<ResponseBody> {
    public final OnlineDAO dao;
    /**
     * Held as OnlineDAO.TicketReplyListListener, so every call casts back to TicketReplyListener,
     * the type the constructor accepts; may be null.
     */
    public final OnlineDAO.TicketReplyListListener callback;

    public TicketReplyListCallback(OnlineDAO dao, TicketReplyListener callback) {
        this.dao = dao;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // Any transport failure is reported as the one connection error; the Throwable is not
        // read.
        if (callback != null) {
            SimpleError e = dao.errorMapper.connectionError();
            ((TicketReplyListener) callback).onFailure(e);
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // ===== success (2xx) =====
        if (response.isSuccessful()) {
            String body = "";
            try {
                // On IOException a read error is reported and parsing is skipped.
                body = response.body().string();
            } catch (IOException e) {
                if (callback != null) {
                    SimpleError errModel = dao.errorMapper.readError();
                    ((TicketReplyListener) callback).onFailure(errModel);
                }
                return;
            }

            try {
                // A JsonParseException from the reply parser yields a parse error rather than a
                // list.
                List<TicketReply> list = TicketReply.fromJsonArray(body);
                if (callback != null) {
                    ((TicketReplyListener) callback).onSuccess(list);
                }
            } catch (JsonParseException e) {
                if (callback != null) {
                    SimpleError errModel = dao.errorMapper.parseError();
                    ((TicketReplyListener) callback).onFailure(errModel);
                }
            }
            // The return keeps a 2xx reply from reaching the error-status branches.
            return;
        }

        // ===== error (non-2xx) =====
        int code = response.code();

        // A status from 500 to 598 yields serverError, and the error body stays unread.
        if (code >= 500 && code < 599) {
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.serverError();
                ((TicketReplyListener) callback).onFailure(errModel);
            }
            return;
        }

        String errBody = "";
        try {
            errBody = response.errorBody().string();
        } catch (Exception e) {
            // Catching any exception means a null error body also falls back to httpError with the
            // code.
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.httpError(code);
                ((TicketReplyListener) callback).onFailure(errModel);
            }
            return;
        }

        try {
            // For example, a 400 whose body parses is reported with that body's code and fa text;
            // if parsing throws JsonParseException, httpError(400) is reported.
            Bs5Response resp = Bs5Response.fromJson(errBody);
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.fromResponse(resp.getCode(), resp.getFa());
                ((TicketReplyListener) callback).onFailure(errModel);
            }
        } catch (JsonParseException e) {
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.httpError(code);
                ((TicketReplyListener) callback).onFailure(errModel);
            }
        }
    }
}
