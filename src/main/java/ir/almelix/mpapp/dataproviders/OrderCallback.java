package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.OrderChangesCallback;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.Order;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** @noinspection ClassCanBeRecord*/
public final class OrderCallback implements Callback<ResponseBody> {

    /**
     * Callback for a single order. A 2xx body is parsed as an Order, but error bodies are still
     * parsed as Bs5Response.
     */
    public final OnlineDAO dao;
    /**
     * Set from an OrderChangesCallback, which must be an OnlineDAO.OrderCallback.
     */
    public final OnlineDAO.OrderCallback listener;

    public OrderCallback(OnlineDAO dao, OrderChangesCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    /**
     * All transport failures, cancellation included, map to networkError.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (listener != null)
            listener.onFailure(dao.errorMapper.networkError());
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // Code is 2xx
            String json = "";
            try {
                // We successfully connected, but maybe the response body is something wrong
                json = response.body().string();
            } catch (IOException ex) {
                // Reading the body failed
                if (listener != null)
                    listener.onFailure(dao.errorMapper.readError());
                // Return so that Order parsing is skipped when the read failed.
                return;
            }
            try {
                // Body read, parse it
                Order order = Order.fromJson(json);
                // Inside the try, so a JsonParseException from the listener is reported as
                // parseError.
                if (listener != null)
                    listener.onSuccess(order);
            } catch (JsonParseException e) {
                if (listener != null)
                    listener.onFailure(dao.errorMapper.parseError());
            }
        } else {
            // Response is unsuccessful, parse Http error code here
            int code = response.code();

            // Codes from 500 up to but not including 599 are reported without reading the error
            // body.
            if (code >= 500 && code < 599) {
                // Internal server error
                if (listener != null)
                    listener.onFailure(dao.errorMapper.serverError());
            } else {
                final String json;
                try {
                    // Any exception while reading, not only IOException, gives httpError(code).
                    json = response.errorBody().string();
                    // else maybe we have an error response with serialized message from server
                } catch (Exception ex) {
                    // We can't retrieve nor stream data from server, reason is unknown
                    if (listener != null)
                        listener.onFailure(dao.errorMapper.httpError(code));
                    return;
                }
                try {
                    // server send error cause
                    Bs5Response bs5Response = Bs5Response.fromJson(json);
                    // A well-formed error body gives the server's code and fa text through
                    // onFailure.
                    if (listener != null)
                        listener.onFailure(dao.errorMapper.serverMessageError(bs5Response.getCode(), bs5Response.getFa()));
                } catch (JsonParseException e) {
                    // Server response is not valid
                    if (listener != null)
                        listener.onFailure(dao.errorMapper.httpError(code));
                }
            }
        }
    }
}
