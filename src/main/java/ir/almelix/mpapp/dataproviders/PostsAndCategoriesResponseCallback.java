/*
 * Handles a search reply whose 2xx body is one JSON object holding a "posts" list and a "cats"
 * list, and passes both lists to showResults on a SearchCallback. Every failure becomes a
 * SimpleError from dao.errorMapper passed to showError: transport, reading, parsing or HTTP
 * status. A null callback drops all outcomes.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.SearchResultListener;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.CategoriesItem;
import ir.almelix.mpapp.models.Post;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PostsAndCategoriesResponseCallback implements Callback<ResponseBody> {
    /**
     * Typed as SearchCallback but filled from a SearchResultListener in the constructor. Null is
     * allowed and silences every report.
     */
    public final OnlineDAO.SearchCallback callback;
    public final OnlineDAO dao;
    public PostsAndCategoriesResponseCallback(OnlineDAO dao, SearchResultListener callback){
        this.dao = dao;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){
            String Response = "";
            try {
                // Catches any Exception, so any error while reading the body is reported as
                // readError, and the return prevents parsing an empty string.
                Response = response.body().string();
            }
            catch (Exception e){
                if(callback != null)
                    callback.showError(dao.errorMapper.readError());
                return;
            }
            try {
                // org.json parses the outer object and the model parsers parse the inner arrays,
                // which is why two exception types are caught below. getString throws
                // JSONException when "posts" or "cats" is missing.
                JSONObject jsonObject = new JSONObject(Response);
                String PostsString = jsonObject.getString("posts");
                String CatsString = jsonObject.getString("cats");
                List<Post> posts = Post.fromJsonArray(PostsString);
                List<CategoriesItem> cats = CategoriesItem.fromJsonArray(CatsString);
                if(callback != null){
                    // Reached only after both lists parse, so the listener never gets posts
                    // without categories.
                    callback.showResults(posts, cats);
                }
            }
            catch (JsonParseException | JSONException e){
                if(callback != null)
                    callback.showError(dao.errorMapper.parseError());
            }
        }
        else{
            int code = response.code();
            // Codes 500 through 598 report serverError. Other non-2xx codes, such as 404, go on to
            // read the error body.
            if(code >= 500 && code < 599){
                if(callback != null)
                    callback.showError(dao.errorMapper.serverError());
            }
            else{
                String errorBody = "";
                try {
                    errorBody = response.errorBody().string();
                }
                catch (Exception e){
                    if(callback != null)
                        callback.showError(dao.errorMapper.httpError(code));
                    return;
                }
                try {
                    // A Bs5-shaped error body reports its own code and fa. A body in any other
                    // form falls back to httpError with the status code.
                    Bs5Response bs5response = Bs5Response.fromJson(errorBody);
                    if(callback != null)
                        callback.showError(dao.errorMapper.serverResponseError(bs5response.getCode(), bs5response.getFa()));
                }
                catch (JsonParseException e){
                    if(callback != null)
                        callback.showError(dao.errorMapper.httpError(code));
                }

            }
        }


    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Runs when no HTTP answer arrived, so the error is connectionError.
        if(callback != null)
            callback.showError(dao.errorMapper.connectionError());
    }
}
