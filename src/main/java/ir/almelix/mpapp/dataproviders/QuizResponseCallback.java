/*
 * Loads one Quiz from the raw body of a Retrofit call and hands it to onQuizLoaded on a
 * QuizLoadListener. Every failure goes to onError as a SimpleError from dao.errorMapper:
 * transport, reading, parsing or HTTP status. onResponse sorts HTTP answers by status, and
 * onFailure covers the case where no answer arrived. Each path makes at most one listener call.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.QuizLoadCallback;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.Quiz;
import ir.almelix.mpapp.models.SimpleError;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one Quiz. Results go to onQuizLoaded, and all errors go to onError as a SimpleError from
 * dao.errorMapper. A null callback drops them.
 */
public final class QuizResponseCallback implements Callback<ResponseBody> {
    /**
     * Typed as QuizLoadListener but filled from a QuizLoadCallback. Null is allowed and drops
     * every outcome.
     */
    public final OnlineDAO.QuizLoadListener callback;
    public final OnlineDAO dao;
    public QuizResponseCallback(OnlineDAO dao,QuizLoadCallback callback){
        this.dao = dao;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){
            String Response = "";
            try {
                // Catches any Exception while reading, reports readError and returns, so the empty
                // default string is never parsed.
                Response = response.body().string();
            }
            catch (Exception e){
                if(callback != null){
                    SimpleError ERROR = dao.errorMapper.readError();
                    callback.onError(ERROR);
                }
                return;
            }
            try{
                // Quiz.fromJson must succeed before onQuizLoaded runs. A JsonParseException prints
                // its stack trace and then reports parseError.
                Quiz quiz = Quiz.fromJson(Response);
                if(callback != null)
                    callback.onQuizLoaded(quiz);
            }
            catch (JsonParseException e) {
                e.printStackTrace();
                if(callback != null){
                    SimpleError ERROR = dao.errorMapper.parseError();
                    callback.onError(ERROR);
                }
            }
        }
        else{
            int code = response.code();
            // Codes 500 through 598 report serverError. Other non-2xx codes, such as 404, read the
            // error body first.
            if(code >= 500 && code < 599){
                if(callback != null){
                    SimpleError ERROR = dao.errorMapper.serverError();
                    callback.onError(ERROR);
                }
            }
            else{
                //get error body first, than try to parse it as bs5response to get error code and fa
                //if error body is not bs5 format then return http error to developer
                String errorBody = "";
                try {
                    // If the error body cannot be read, only the status code is reported, for
                    // example httpError(404).
                    errorBody = response.errorBody().string();
                }
                catch (Exception e){
                    if(callback != null){
                        SimpleError ERROR = dao.errorMapper.httpError(code);
                        callback.onError(ERROR);
                    }
                    return;
                }
                try {
                    // A Bs5-shaped body reports its code and fa. A body in any other form drops to
                    // the catch and reports httpError with the status code.
                    Bs5Response bs5response = Bs5Response.fromJson(errorBody);
                    if(callback != null){
                        SimpleError ERROR = dao.errorMapper.serverResponseError(bs5response.getCode(), bs5response.getFa());
                        callback.onError(ERROR);
                    }
                }
                catch (JsonParseException e){
                    if(callback != null){
                        SimpleError ERROR = dao.errorMapper.httpError(code);
                        callback.onError(ERROR);
                    }
                }

            }
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // No HTTP answer was received, so the error is always connectionError.
        if(callback != null){
            SimpleError ERROR = dao.errorMapper.connectionError();
            callback.onError(ERROR);
        }
    }
}
