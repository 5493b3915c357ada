package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.ContactUsCallback;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bs5 callback for a ContactUsCallback. Shares the flow of the other Bs5 callbacks, reporting
 * through onSuccess or onFailure.
 */
public final class Bs5ActivityResponseCallback implements Callback<ResponseBody> {

    public final OnlineDAO.PostActionCallback callback;
    public final OnlineDAO dao;
    public Bs5ActivityResponseCallback(OnlineDAO dao, ContactUsCallback callback){
        this.dao = dao;

        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){
            //success codes between 200 to 299
            String Response = "";
            try {
                // Consumes the body. Only IOException is caught, and other runtime errors
                // propagate.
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
                // Even a 2xx must parse as Bs5. Otherwise a parse error is reported.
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
            //error codes other than 200 - 299 mean error arrived from server (http 4-5xx )
            //http 5xx means server error
            //other http codes means app error
            int code = response.code();
            // 500 through 598 count as server faults. The Bs5 body is not consulted.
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
                    // Reads the error body for the server's code. Any exception drops back to the
                    // HTTP status.
                    errorBody = response.errorBody().string();
                }
                catch (Exception e){
                    if(callback != null){
                        SimpleError ERROR = dao.errorMapper.httpError(code);
                        callback.onFailure(ERROR);
                    }
                    // Returning avoids parsing the empty default string.
                    return;
                }
                try {
                    Bs5Response bs5response = Bs5Response.fromJson(errorBody);
                    if(callback != null){
                        SimpleError ERROR = dao.errorMapper.serverResponseError(bs5response.getCode(), bs5response.getFa());
                        // Uses the server's own code and fa text instead of the status.
                        callback.onFailure(ERROR);
                    }
                }
                catch (JsonParseException e){
                    if(callback != null){
                        SimpleError ERROR = dao.errorMapper.httpError(code);
                        // Non-Bs5 error body, for example a proxy error page, falls back to the
                        // status.
                        callback.onFailure(ERROR);
                    }
                }

            }
        }

    }

    /**
     * Called when no HTTP response arrived, so a connection error is reported.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if(callback != null){
            SimpleError ERROR = dao.errorMapper.connectionError();
            callback.onFailure(ERROR);
        }
    }
}
