/*
 * Retrofit callback for the ticket list. It parses a 2xx body with Ticket.fromJsonArray and hands
 * the list to the listener's onSuccess; every failure goes to onError as a SimpleError from the
 * DAO's errorMapper. Failures are ranked as transport, unreadable body, unparsable body, server
 * status, then client status. A client-status body is parsed as a Bs5Response to recover the
 * server's code and message. A null listener is silently skipped.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.TicketsActivity;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.Ticket;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * کالبک لیست تیکت‌ها؛ مبتنی بر خروجی‌ایِ مدلِ محلیِ Ticket.fromJsonArray.
 */
public final class TicketListCallback implements Callback<ResponseBody> {
    public final OnlineDAO dao;
    /**
     * Typed as OnlineDAO.TicketListListener, so each call casts it back to
     * TicketsActivity.TicketsListener, the type the constructor takes, to reach onSuccess and
     * onError.
     */
    public final OnlineDAO.TicketListListener callback;

    public TicketListCallback(OnlineDAO dao, TicketsActivity.TicketsListener callback) {
        this.dao = dao;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // The Throwable is ignored; all transport failures share one connection error.
        if (callback != null) {
            SimpleError e = dao.errorMapper.connectionError();
            ((TicketsActivity.TicketsListener) callback).onError(e);
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // ===== success (2xx) =====
        if (response.isSuccessful()) {
            String body = "";
            try {
                // On a read failure the listener hears a read error and parsing is skipped.
                body = response.body().string();
            } catch (IOException e) {
                if (callback != null) {
                    SimpleError errModel = dao.errorMapper.readError();
                    ((TicketsActivity.TicketsListener) callback).onError(errModel);
                }
                return;
            }

            try {
                // A JsonParseException from the ticket parser becomes a parse error instead of a
                // list.
                List<Ticket> list = Ticket.fromJsonArray(body);
                if (callback != null) {
                    ((TicketsActivity.TicketsListener) callback).onSuccess(list);
                }
            } catch (JsonParseException e) {
                if (callback != null) {
                    SimpleError errModel = dao.errorMapper.parseError();
                    ((TicketsActivity.TicketsListener) callback).onError(errModel);
                }
            }
            // Ends the success path so the error-status code below handles only non-2xx replies.
            return;
        }

        // ===== error (non-2xx) =====
        int code = response.code();

        // Codes 500 through 598 report serverError without touching the error body.
        if (code >= 500 && code < 599) {
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.serverError();
                ((TicketsActivity.TicketsListener) callback).onError(errModel);
            }
            return;
        }

        String errBody = "";
        try {
            errBody = response.errorBody().string();
        } catch (Exception e) {
            // Any exception, including a null error body, falls back to httpError for the status.
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.httpError(code);
                ((TicketsActivity.TicketsListener) callback).onError(errModel);
            }
            return;
        }

        try {
            // For example, a 404 with a parsable body passes its code and fa text through
            // fromResponse; a body fromJson rejects gives httpError(404).
            Bs5Response resp = Bs5Response.fromJson(errBody);
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.fromResponse(resp.getCode(), resp.getFa());
                ((TicketsActivity.TicketsListener) callback).onError(errModel);
            }
        } catch (JsonParseException e) {
            if (callback != null) {
                SimpleError errModel = dao.errorMapper.httpError(code);
                ((TicketsActivity.TicketsListener) callback).onError(errModel);
            }
        }
    }
}
