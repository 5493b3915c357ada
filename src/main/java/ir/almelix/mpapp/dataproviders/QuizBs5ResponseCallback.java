/*
 * Turns the raw body of a Retrofit call for a quiz action into a Bs5Response for onSuccess, or a
 * SimpleError for onFailure, on a PostActionCallback. onResponse sorts each HTTP answer by status.
 * onFailure covers the case where no answer arrived. Each error's SimpleError comes from
 * dao.errorMapper, and each path makes at most one listener call.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.QuizResponseHandler;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bs5 callback for a QuizResponseHandler. Outcomes reach onSuccess or onFailure, and are skipped
 * when the callback is null.
 */
public final class QuizBs5ResponseCallback implements Callback<ResponseBody>{
    /**
     * Null is allowed and makes every outcome a silent no-op.
     */
    public final OnlineDAO.PostActionCallback callback;
    public final OnlineDAO dao;
    /**
     * A QuizResponseHandler is stored as a PostActionCallback, so it must be assignable to that
     * type for this to compile.
     */
    public QuizBs5ResponseCallback(OnlineDAO dao, QuizResponseHandler callback){
        this.dao = dao;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){

            String Response = "";
            try {
                // Catches any Exception, so a read failure reports readError, and the return stops
                // the empty default string from being parsed.
                Response = response.body().string();
            }
            catch (Exception e){
                if(callback != null){
                    SimpleError ERROR = dao.errorMapper.readError();
                    callback.onFailure(ERROR);
                }
                return;
            }
            try{
                // A success body that does not parse as Bs5Response is reported as parseError
                // rather than success.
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
            // code, such as 400, goes on to read the error body.
            if(code >= 500 && code < 599){
                if(callback != null){
                    SimpleError ERROR = dao.errorMapper.serverError();
                    callback.onFailure(ERROR);
                }
            }
            else{
                String errorBody = "";
                try {
                    // Any exception while reading the error body reports httpError with the status
                    // code, for example httpError(400).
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
                    // A Bs5-shaped error body passes its own code and fa to serverResponseError.
                    // Any other body falls back to httpError.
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
        // Runs when Retrofit got no HTTP answer, so the error is connectionError.
        if(callback != null){
            SimpleError ERROR = dao.errorMapper.connectionError();
            callback.onFailure(ERROR);
        }
    }
}
