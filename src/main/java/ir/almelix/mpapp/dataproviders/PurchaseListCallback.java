/*
 * Fetches a purchase history from a Retrofit reply for a PurchaseHistoryLoadCallback, held as a
 * PurchaseListListener, using the OnlineDAO's errorMapper for failures. A 2xx body is parsed as a
 * JSON array of Purchase and passed to onSuccess, and statuses 500 to 598 give serverError. Other
 * statuses parse the error body as a Bs5Response for the server's code and fa text, else
 * httpError(code), and no response at all gives networkError.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.PurchaseHistoryLoadCallback;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.Purchase;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PurchaseListCallback implements Callback<ResponseBody> {

    public final OnlineDAO dao;

    /**
     * May be null; results are then dropped, though the body is still read and parsed.
     */
    public final OnlineDAO.PurchaseListListener listener;

    public PurchaseListCallback(OnlineDAO dao, PurchaseHistoryLoadCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            String body = "";
            try {
                body = response.body().string();
            } catch (IOException e) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.readError());
                }
                // Returns so that only readError is reported for an unreadable body.
                return;
            }
            try {
                // A JsonParseException from fromJsonArray yields parseError instead of a list.
                List<Purchase> purchases = Purchase.fromJsonArray(body);
                if (listener != null) listener.onSuccess(purchases);
            } catch (JsonParseException e) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.parseError());
                }
            }
        } else {
            int code = response.code();
            // 500 and 598 count as server errors; 401 and 404 reach the error-body parse.
            if (code >= 500 && code < 599) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.serverError());
                }
            } else {
                String body = "";
                try {
                    body = response.errorBody().string();
                } catch (Exception e) {
                    // خطای HTTP پیش‌فرض
                    if (listener != null) {
                        listener.onFailure(dao.errorMapper.httpError(code));
                    }
                    // Leaves once httpError(code) has been reported, as there is no text to parse.
                    return;
                }
                try {
                    Bs5Response bs5Response = Bs5Response.fromJson(body);
                    if (listener != null) {
                        listener.onFailure(dao.errorMapper.create(
                                bs5Response.getCode(),
                                bs5Response.getFa()
                        ));
                    }
                } catch (JsonParseException e) {
                    // Example: a 400 whose body is not Bs5Response JSON reports httpError(400).
                    if (listener != null) {
                        listener.onFailure(dao.errorMapper.httpError(code));
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (listener != null) {
            listener.onFailure(dao.errorMapper.networkError());
        }
    }
}
