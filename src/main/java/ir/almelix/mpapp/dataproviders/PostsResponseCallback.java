/*
 * Turns the raw body of a Retrofit call into a list of Post for onSuccess, or a SimpleError for
 * onFailure, on a PostListCallback. Post.fromJsonArray parses the 2xx body. Non-2xx answers are
 * sorted into server errors, Bs5-formatted errors or plain HTTP errors, and each is mapped through
 * dao.errorMapper. Every path calls the listener at most once, and none does when the callback is
 * null.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.SimpleError;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers a post list, or a SimpleError built by dao.errorMapper, to the listener via onFailure.
 * A null callback silently drops every outcome.
 */
public final class PostsResponseCallback implements Callback<ResponseBody>{
    
    public final OnlineDAO.PostListCallback callback;
    public final OnlineDAO dao;
    
    /**
     * Takes an OnlineDAO.PostListCallback directly rather than a screen-specific listener. Null is
     * accepted.
     */
    public PostsResponseCallback(OnlineDAO dao, OnlineDAO.PostListCallback callback){
        this.dao = dao;
        this.callback = callback;
    }
    

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){

            String Response = "";
            try {
                // A failure here, of any Exception type, reports readError and returns, so the
                // empty default string is never parsed.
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
                // A JsonParseException from Post.fromJsonArray becomes parseError, and onSuccess
                // is skipped.
                List<Post> posts = Post.fromJsonArray(Response);

                if(callback != null)
                    callback.onSuccess(posts);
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
            // Codes 500 through 598 skip the body and report serverError. Every other non-2xx
            // code, for example 403, reads the error body next.
            if(code >= 500 && code < 599){
                if(callback != null){
                    SimpleError ERROR = dao.errorMapper.serverError();
                    callback.onFailure(ERROR);
                }
            }
            else{
                String errorBody = "";
                try {
                    // If reading the error body throws, the status code alone is reported, for
                    // example httpError(403).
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
                    // A Bs5-shaped body reports its code and fa. Otherwise the catch below falls
                    // back to httpError with the status code.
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
        // No HTTP answer arrived, so the outcome is always connectionError.
        if(callback != null){
            SimpleError ERROR = dao.errorMapper.connectionError();
            callback.onFailure(ERROR);
        }
    }

}
