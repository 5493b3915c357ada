/*
 * Parses one Ticket from the raw body of a Retrofit call and passes it to onSuccess on a
 * SingleTicketCallback. Every failure ends in a no-argument onFailure. Each error branch still
 * calls the matching dao.errorMapper method first, keeping the same status sorting as the other
 * raw-body callbacks: read, parse, server, Bs5-formatted and plain HTTP errors, plus connection
 * loss. A null callback skips both the mapper call and the listener.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.TicketShowCallback2;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.Ticket;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts a Retrofit body callback to the ticket listener. Every outcome goes through
 * dao.errorMapper first, then onError or onSuccess. A null callback means the outcome is dropped.
 */
public final class TicketResponseCallback implements Callback<ResponseBody> {
    /**
     * Typed as SingleTicketCallback but filled from a TicketShowCallback2. Null is allowed.
     */
    public final OnlineDAO.SingleTicketCallback callback;
    public final OnlineDAO dao;
    public TicketResponseCallback(OnlineDAO dao, TicketShowCallback2 callback){
        this.dao = dao;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){
            String Response = "";
            try {
                // Only IOException is caught here. The return stops the empty default string from
                // reaching Ticket.fromJson.
                Response = response.body().string();
            }
            catch (IOException e){
                if(callback != null){
                    // The mapped error is not passed on, because onFailure takes no arguments.
                    dao.errorMapper.readError();
                    callback.onFailure();
                }
                return;
            }
            try{
                // A body that fails to parse as a Ticket takes the parseError branch instead of
                // onSuccess.
                Ticket ticket = Ticket.fromJson(Response);
                if(callback != null)
                    callback.onSuccess(ticket);
            }
            catch (JsonParseException e){
                if(callback != null){
                    dao.errorMapper.parseError();
                    callback.onFailure();
                }
            }
        }
        else{
            int code = response.code();
            // Codes 500 through 598 go to the serverError branch. Any other non-2xx code, such as
            // 404, reads the error body.
            if(code >= 500 && code < 599){
                if(callback != null){
                    dao.errorMapper.serverError();
                    callback.onFailure();
                }
            }
            else{
                String errorBody = "";
                try {
                    // Any exception while reading the error body takes the httpError branch with
                    // the status code.
                    errorBody = response.errorBody().string();
                }
                catch (Exception e){
                    if(callback != null){
                        dao.errorMapper.httpError(code);
                        callback.onFailure();
                    }
                    return;
                }
                try {
                    // A Bs5-shaped body goes through serverResponseError with its code and fa. Any
                    // other body goes through httpError.
                    Bs5Response bs5response = Bs5Response.fromJson(errorBody);
                    if(callback != null){
                        dao.errorMapper.serverResponseError(bs5response.getCode(), bs5response.getFa());
                        callback.onFailure();
                    }
                }
                catch (JsonParseException e){
                    if(callback != null){
                        dao.errorMapper.httpError(code);
                        callback.onFailure();
                    }
                }

            }
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Reached when no HTTP answer arrived, through the connectionError branch.
        if(callback != null){
            dao.errorMapper.connectionError();
            callback.onFailure();
        }
    }
}
