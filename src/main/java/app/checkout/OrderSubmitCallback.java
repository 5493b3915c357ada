/*
 * Handles the result of the order submission. On failure it hides the loading indicator and the
 * blocking overlay, shows the submit text again, clears the activity's busy flag and shows the
 * error message in a snackbar. On success it clears the busy flag, saves an empty cart and opens
 * OrderActivity with the returned order id. Both paths do nothing once the cart activity is
 * destroyed, so views of a dead screen are never touched.
 */
package app.checkout;

import android.content.Intent;
import android.view.View;

import ir.almelix.mpapp.activities.OrderActivity;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class OrderSubmitCallback implements OnlineDAO.PostActionCallback {
    public final GotoNextClickListener owner;

    public OrderSubmitCallback(GotoNextClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        if (!this.owner.fragment.cartActivity.isDestroyed()) {
            this.owner.fragment.binding.loadingIndicator.setVisibility(View.GONE);
            this.owner.fragment.binding.submitText.setVisibility(View.VISIBLE);
            this.owner.fragment.binding.blockingOverlay.setVisibility(View.GONE);
            this.owner.fragment.cartActivity.busy = false;
            AppUtil.showSnackbar(0, this.owner.fragment.appConfig, this.owner.fragment.cartActivity, this.owner.fragment.binding.root, simpleError.getErrorMessage());
        }
    }

    @Override
    public final void onSuccess(Bs5Response bs5Response) {
        if (!this.owner.fragment.cartActivity.isDestroyed()) {
            this.owner.fragment.cartActivity.busy = false;
            this.owner.fragment.appData.saveCart("");
            Intent intent = new Intent(this.owner.fragment.cartActivity, OrderActivity.class);
            intent.putExtra("order_id", bs5Response.getData());
            intent.putExtra("auto_redirect", "1");
            this.owner.fragment.startActivity(intent);
            // finish runs after startActivity, so the cart screen leaves the back stack and back
            // from the order screen does not return to the submitted cart.
            this.owner.fragment.cartActivity.finish();
        }
    }
}
