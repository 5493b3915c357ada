package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.libraries.PostsListener;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.SimpleError;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same flow as the other post list callbacks, but built from a PostsListener. Every result is
 * funnelled through onSuccess or onFailure. Nothing is reported if the callback is null.
 */
public final class PostsListResponseCallback implements Callback<ResponseBody> {
    public final OnlineDAO.PostListCallback callback;
    public final OnlineDAO dao;
    public PostsListResponseCallback(OnlineDAO dao, PostsListener callback){
        this.dao = dao;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){
            //success codes between 200 to 299
            //means posts list returned
            String Response = "";
            try {
                // Buffers the full body as text. The underlying stream cannot be reread afterward.
                Response = response.body().string();

            }
            catch (Exception e){
                // Any exception while reading, not only IOException, is mapped to a read error.
                if(callback != null){
                    SimpleError ERROR = dao.errorMapper.readError();
                    callback.onFailure(ERROR);
                }
                return;
            }
            try{
                // Expects a JSON array of posts. Malformed text becomes a parse error.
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
            //error codes other than 200 - 299 mean error arrived from server (http 4-5xx )
            //http 5xx means server error
            //other http codes means app error
            int code = response.code();
            // The bound is exclusive, so 500 through 598 map to server error. Everything else
            // non-2xx, such as 401 or 404, goes on to the error-body check.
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
                    // The error body is read before classifying, because a Bs5 body carries a more
                    // specific code than the status.
                    errorBody = response.errorBody().string();

                }
                catch (Exception e){
                    if(callback != null){
                        SimpleError ERROR = dao.errorMapper.httpError(code);
                        callback.onFailure(ERROR);
                    }
                    // Without this return the Bs5 parse below would run on an empty string.
                    return;
                }
                try {
                    Bs5Response bs5response = Bs5Response.fromJson(errorBody);
                    if(callback != null){
                        // Example: a 4xx status with a Bs5 body reports the server's code and fa,
                        // not the 4xx itself.
                        SimpleError ERROR = dao.errorMapper.serverResponseError(bs5response.getCode(), bs5response.getFa());
                        callback.onFailure(ERROR);
                    }
                }
                catch (JsonParseException e){
                    if(callback != null){
                        // Fallback when the error body is not Bs5 JSON. The HTTP status code is
                        // passed through.
                        SimpleError ERROR = dao.errorMapper.httpError(code);
                        callback.onFailure(ERROR);
                    }
                }

            }
        }
    }

    /**
     * No HTTP exchange completed, so the only possible mapping is a connection error.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if(callback != null){
            SimpleError ERROR = dao.errorMapper.connectionError();
            callback.onFailure(ERROR);
        }
    }
}
