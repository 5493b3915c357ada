/*
 * Handles the reply to an order action started through OrderDialogCallback. Failure shows the
 * error. Success shows the response's getFa() text, sets RESULT_OK, and one second later shows
 * loading and fetches the order again.
 */
package ir.almelix.mpapp.activities;

import android.app.Activity;
import android.os.Handler;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class OrderResultCallback
implements OnlineDAO.PostActionCallback {
    public final OrderDialogCallback holder;

    public OrderResultCallback(OrderDialogCallback orderDialogCallback) {
        this.holder = orderDialogCallback;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        if (!this.holder.activity.activity.isDestroyed()) {
            AppUtil.showSnackbar(0, this.holder.activity.appConfig, this.holder.activity.activity, this.holder.activity.binding.rootLayout, simpleError.getErrorMessage());
        }
    }

    @Override
    public final void onSuccess(Bs5Response bs5Response) {
        if (!this.holder.activity.activity.isDestroyed()) {
            AppUtil.showSnackbar(this.holder.activity.appConfig, this.holder.activity.activity, this.holder.activity.binding.rootLayout, bs5Response.getFa());
            this.holder.activity.setResult(Activity.RESULT_OK);
            // new Handler() binds to the calling thread's Looper, so the delayed reload runs on
            // that thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    OrderResultCallback callback = OrderResultCallback.this;
                    // The destroyed check is repeated because the activity may close during the
                    // 1000 ms delay.
                    if (!callback.holder.activity.activity.isDestroyed()) {
                        callback.holder.activity.showLoading();
                        callback.holder.activity.fetchOrder();
                    }
                }
            }, 1000L);
        }
    }
}
