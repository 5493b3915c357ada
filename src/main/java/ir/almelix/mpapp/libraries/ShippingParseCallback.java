/*
 * Chains the steps that save a user's shipping details. This callback receives a first
 * NativeStringParser result and then runs encryptAsync on url, and the inner ShippingTokenCallback
 * sends both results with the address fields to OnlineDAO.updateUserInfo. ShippingSubmitCallback
 * handles the server reply: it notifies the screen's shipping listener, closes the dialog, and on
 * success also writes the new values into the cached RootConfig. An error from either parser step
 * only shows a toast and ends the chain.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.ShippingDataObject;
import ir.almelix.mpapp.models.SimpleError;

public final class ShippingParseCallback
    implements NativeStringParser.ResultCallback {

    public final DialogHelper screen;
    public final NativeStringParser parser;
    public final String url;
    public final OnlineDAO onlineDao;
    public final String province;
    public final String city;
    public final String district;
    public final String address;
    public final String postalCode;

    public final ShippingDataObject shippingData;
    public final Dialog dialog;
    public final String name;

    public ShippingParseCallback(
        DialogHelper screen,
        NativeStringParser parser,
        String url,
        OnlineDAO onlineDao,
        String province,
        String city,
        String district,
        String address,
        String postalCode,
        ShippingDataObject shippingData,
        Dialog dialog,
        String name) {

        this.screen = screen;
        this.parser = parser;
        this.url = url;
        this.onlineDao = onlineDao;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.postalCode = postalCode;

        this.shippingData = shippingData;
        this.dialog = dialog;
        this.name = name;
    }

    @Override
    public void onSuccess(String result) {
        // The first result is carried forward as the token argument of updateUserInfo.
        parser.encryptAsync(
            url,
            new ShippingTokenCallback(this, result)
        );
    }

    @Override
    public void onError(String error) {
        // A parser error stops the chain here: no request is sent and the dialog stays open.
        AppUtil.showToast(screen.activity, error);
    }

    public final class ShippingTokenCallback
        implements NativeStringParser.ResultCallback {

        /**
         * parent gives the nested callbacks the outer fields they need: screen, onlineDao, the
         * address parts, shippingData, dialog and name.
         */
        public final ShippingParseCallback parent;
        public final String token;

        public ShippingTokenCallback(
            ShippingParseCallback parent,
            String token) {

            this.parent = parent;
            this.token = token;
        }

        @Override
        public void onSuccess(String phone) {
            parent.onlineDao.updateUserInfo(
                parent.screen.sessionManager.getUserId(),
                token,
                parent.province,
                parent.city,
                parent.district,
                parent.address,
                parent.postalCode,
                phone,
                new ShippingSubmitCallback(this)
            );
        }

        @Override
        public void onError(String error) {
            AppUtil.showToast(parent.screen.activity, error);
        }

        public final class ShippingSubmitCallback
            implements OnlineDAO.PostActionCallback {

            public final ShippingTokenCallback tokenCallback;

            public ShippingSubmitCallback(
                ShippingTokenCallback tokenCallback) {

                this.tokenCallback = tokenCallback;
            }

            @Override
            public void onFailure(
                SimpleError errorMsg) {

                // Both reply handlers return when the activity is destroyed, so the toast, the
                // listener call and the dismiss never run against a finished activity.
                if (tokenCallback.parent.screen.activity.isDestroyed()) {
                    return;
                }

                AppUtil.showToast(
                    tokenCallback.parent.screen.activity,
                    errorMsg.getErrorMessage()
                );

                // Even on failure the listener still receives shippingData and the dialog closes,
                // after the error toast.
                if (tokenCallback.parent.screen.shippingListener != null) {
                    tokenCallback.parent.screen.shippingListener.onShippingDataSaved(
                        tokenCallback.parent.shippingData
                    );
                }

                tokenCallback.parent.dialog.dismiss();
            }

            @Override
            public void onSuccess(Bs5Response postResult) {
                if (tokenCallback.parent.screen.activity.isDestroyed()) {
                    return;
                }

                // The listener is optional; when it is null, only the dismiss and the config save
                // happen.
                if (tokenCallback.parent.screen.shippingListener != null) {
                    tokenCallback.parent.screen.shippingListener.onShippingDataSaved(
                        tokenCallback.parent.shippingData
                    );
                }

                tokenCallback.parent.dialog.dismiss();

                // The root config from the session manager has its user object updated with name,
                // province, city, address and postal code, and is then saved as JSON through
                // dbHelper.
                RootConfig config =
                    tokenCallback.parent.screen.sessionManager.getRootConfig();

                config.getUserObject().setName(tokenCallback.parent.name);
                config.getUserObject().setProvince(tokenCallback.parent.province);
                config.getUserObject().setCity(tokenCallback.parent.city);
                config.getUserObject().setAddress(tokenCallback.parent.address);
                config.getUserObject().setPostalCode(tokenCallback.parent.postalCode);

                tokenCallback.parent.screen.sessionManager
                    .dbHelper.saveRootConfig(config.toJson());
            }
        }
    }
}
