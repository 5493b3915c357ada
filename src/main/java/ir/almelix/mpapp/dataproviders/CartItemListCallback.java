/*
 * Loads a list of cart items from a Retrofit reply for a CartItemsCallback, used here as a
 * CartItemsListener, with the OnlineDAO supplying errorMapper, config and texts. A 2xx body is
 * parsed as a JSON array of CartItem and passed to onSuccess. Failed statuses are split into
 * server errors and others whose body may carry a Bs5Response code and message. On transport
 * failure the reported text depends on the app's debug mode and may include the exception message.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import app.cart.CartItemsCallback;

import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.CartItem;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CartItemListCallback implements Callback<ResponseBody> {

    public final OnlineDAO dao;

    public final OnlineDAO.CartItemsListener listener;

    public CartItemListCallback(OnlineDAO dao, CartItemsCallback listener) {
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
                return;
            }
            try {
                // The whole list comes from one fromJsonArray call, so a parse failure reports
                // parseError and no partial list.
                List<CartItem> cartItems = CartItem.fromJsonArray(body);
                if (listener != null) listener.onSuccess(cartItems);
            } catch (JsonParseException e) {
                if (listener != null) {
                    listener.onFailure(dao.errorMapper.parseError());
                }
            }
        } else {
            int code = response.code();
            // Statuses 500 to 598 report serverError without touching the body.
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
                    return;
                }
                try {
                    // Error replies use the Bs5Response shape even though success replies here are
                    // arrays.
                    Bs5Response bs5Response = Bs5Response.fromJson(body);
                    if (listener != null) {
                        listener.onFailure(dao.errorMapper.create(
                                bs5Response.getCode(),
                                bs5Response.getFa()
                        ));
                    }
                } catch (JsonParseException e) {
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
            // A null message becomes empty; a 400-character message is then cut to its first 150
            // characters, while a 60-character one is kept whole.
            String errorMsg = t.getMessage() != null ? t.getMessage() : "";
            // کوتاه‌سازی متن خطا به ۱۵۰ نویسه
            final String finalMsg = errorMsg.substring(0, Math.min(errorMsg.length(), 150));
            // در حالت دیباگ متن خطا هم نمایش داده می‌شود
            String displayMessage = (dao.config != null && dao.config.getAppDebugMode().equals("1")) ?
                    dao.texts.getErrorServerOrInternetDown() + "\n\n" + finalMsg :
                    dao.texts.getErrorServerOrInternetDown();
            // Debug mode is on only when config is non-null and getAppDebugMode() equals "1"; the
            // fixed code 1023 goes with either text.
            listener.onFailure(dao.errorMapper.create(1023, displayMessage));
        }
    }
}
