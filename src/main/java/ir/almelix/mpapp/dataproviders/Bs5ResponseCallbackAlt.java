package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.ResponseListener;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bs5 result callback bound to a ResponseListener. Success passes the parsed Bs5Response. Every
 * error passes a SimpleError from dao.errorMapper to onFailure.
 */
public final class Bs5ResponseCallbackAlt implements Callback<ResponseBody> {
    public final OnlineDAO.PostActionCallback callback;
    public final OnlineDAO dao;
    public Bs5ResponseCallbackAlt(OnlineDAO dao, ResponseListener callback){
        this.dao = dao;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){
            //success codes between 200 to 299
            String RESPONSE = "";
            try {
                // Only IOException is caught here. Reading consumes the body, so it cannot be
                // reread.
                RESPONSE = response.body().string();
            }
            catch (IOException e){
                if(callback != null){
                    SimpleError ERROR = dao.errorMapper.readError();
                    callback.onFailure(ERROR);
                }
                return;
            }
            try{
                // A success status does not guarantee a Bs5 body. Bad JSON is reported as a parse
                // error.
                Bs5Response bs5response = Bs5Response.fromJson(RESPONSE);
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
            //error codes other than 200 - 299 mean error arrived from server (http 4-5xx )
            //http 5xx means server error
            //other http codes means app error
            int code = response.code();
            // 500 to 598 are server errors. Their body is not read, since it is not expected to be
            // Bs5.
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
                    // Any exception while reading the error body falls back to the plain HTTP
                    // error for this status.
                    errorBody = response.errorBody().string();
                }
                catch (Exception e){
                    if(callback != null){
                        SimpleError ERROR = dao.errorMapper.httpError(code);
                        callback.onFailure(ERROR);
                    }
                    // Ends handling so the empty errorBody is never parsed.
                    return;
                }
                try {
                    Bs5Response bs5response = Bs5Response.fromJson(errorBody);
                    if(callback != null){
                        // Preferred path. The server explains the failure with its own code and fa
                        // text.
                        SimpleError ERROR = dao.errorMapper.serverResponseError(bs5response.getCode(), bs5response.getFa());
                        callback.onFailure(ERROR);
                    }
                }
                catch (JsonParseException e){
                    if(callback != null){
                        // Non-Bs5 error body. The status code, for example 403, is reported
                        // unchanged.
                        SimpleError ERROR = dao.errorMapper.httpError(code);
                        callback.onFailure(ERROR);
                    }
                }

            }
        }

    }

    /**
     * Retrofit reached no HTTP response, because of network loss, a timeout or a cancelled call.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if(callback != null){
            SimpleError ERROR = dao.errorMapper.connectionError();
            callback.onFailure(ERROR);
        }
    }
}
