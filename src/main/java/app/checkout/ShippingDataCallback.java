package app.checkout;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;

/**
 * Takes the fresh config (the user's address and the shipping methods) for the shipping step,
 * stores it and fills the step from it.
 */
public final class ShippingDataCallback implements OnlineDAO.RootConfigCallback {
    public final ShippingFragment fragment;

    public ShippingDataCallback(ShippingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(RootConfig rootConfig) {
        // A reply can arrive after the activity is destroyed. It is then dropped, store included.
        if (fragment.cartActivity.isDestroyed()) {
            return;
        }
        // Stored first, so a later failed fetch still has this config to work from.
        fragment.shippingStore.dbHelper.saveRootConfig(rootConfig.toJson());
        fragment.rootConfig = rootConfig;
        ShippingFragment.refresh(fragment);
    }

    @Override
    public final void onFailure(SimpleError error) {
        // The stored config is kept, so the step still works from the last known address.
        if (fragment.cartActivity.isDestroyed()) {
            return;
        }
        AppUtil.showSnackbar(0, fragment.appConfig, fragment.activity, fragment.binding.rootLayout, error.getErrorMessage());
        // Refreshed on failure too, so the step shows the stored data instead of staying empty.
        ShippingFragment.refresh(fragment);
    }
}
