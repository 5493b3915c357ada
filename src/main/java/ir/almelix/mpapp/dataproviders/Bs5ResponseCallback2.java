/*
 * Turns the raw body of a Retrofit call into a Bs5Response for onSuccess, or a SimpleError for
 * onFailure, on a PostActionCallback. Retrofit calls onResponse when an HTTP answer arrives and
 * onFailure when none does. Each path ends in at most one listener call. Every error branch takes
 * its SimpleError from the errorMapper of the OnlineDAO held in dao, so that object decides the
 * codes and text the listener sees.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.TicketCloseCallback;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles a call whose success body is itself a Bs5Response, such as a close action. Errors go to
 * onFailure after mapping through dao.errorMapper.
 */
public final class Bs5ResponseCallback2 implements Callback<ResponseBody> {
    /**
     * May be null, in which case every outcome is dropped and no listener method is called.
     */
    public final OnlineDAO.PostActionCallback callback;
    public final OnlineDAO dao;
    /**
     * Accepts a TicketCloseCallback, which must be assignable to PostActionCallback for the field
     * assignment to compile.
     */
    public Bs5ResponseCallback2(OnlineDAO dao, TicketCloseCallback callback){
        this.dao = dao;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){
            String Response = "";
            try {
                // OkHttp's string() reads the whole body into memory and closes it, so the body
                // can be read only once. An IOException here ends in readError, and the return
                // skips parsing the empty default string.
                Response = response.body().string();
            }
            catch (IOException e){
                if(callback != null){
                    SimpleError ERROR = dao.errorMapper.readError();
                    callback.onFailure(ERROR);
                }
                return;
            }
            try{
                // A 2xx body that is not valid Bs5Response JSON throws JsonParseException and is
                // reported as parseError, so onSuccess is not called.
                Bs5Response bs5response = Bs5Response.fromJson(Response);
                if(callback != null)
                    callback.onSuccess(bs5response);
            }
            catch (JsonParseException e){
                if(callback != null){
                    SimpleError ERROR = dao.errorMapper.parseError();
                    callback.onFailure(ERROR);
                }
            }
        }
        else{
            int code = response.code();
            // Codes 500 through 598 report serverError without reading the body. Any other non-2xx
            // code, such as 404 or 401, goes on to inspect the error body.
            if(code >= 500 && code < 599){
                if(callback != null){
                    SimpleError ERROR = dao.errorMapper.serverError();
                    callback.onFailure(ERROR);
                }
            }
            else{
                //get error body first, than try to parse it as bs5response to get error code and fa
                //if error body is not bs5 format then return http error to developer
                String errorBody = "";
                try {
                    // Any exception here, not only IOException, is reported as httpError with the
                    // status code, for example httpError(404).
                    errorBody = response.errorBody().string();
                }
                catch (Exception e){
                    if(callback != null){
                        SimpleError ERROR = dao.errorMapper.httpError(code);
                        callback.onFailure(ERROR);
                    }
                    return;
                }
                try {
                    // If the 4xx body is in Bs5 form, its code and fa are passed to
                    // serverResponseError. Otherwise the catch falls back to the bare HTTP code.
                    Bs5Response bs5response = Bs5Response.fromJson(errorBody);
                    if(callback != null){
                        SimpleError ERROR = dao.errorMapper.serverResponseError(bs5response.getCode(), bs5response.getFa());
                        callback.onFailure(ERROR);
                    }
                }
                catch (JsonParseException e){
                    if(callback != null){
                        SimpleError ERROR = dao.errorMapper.httpError(code);
                        callback.onFailure(ERROR);
                    }
                }

            }
        }

    }
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Reached when no HTTP answer arrived at all, so the outcome is always connectionError.
        if(callback != null){
            SimpleError ERROR = dao.errorMapper.connectionError();
            callback.onFailure(ERROR);
        }
    }
}
