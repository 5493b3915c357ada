/*
 * Handles the reply to a pending-purchase request made from GatewayActivity. On failure it clears
 * the in-progress flag, hides the loader and shows the error. On success it hides the waiting
 * views and splits the reply data on "_##_". It then saves the first piece as the purchase id,
 * together with the purchase type, marks a pending check and opens the second piece as a web link
 * through the system. Both paths do nothing once the activity is destroyed.
 */
package ir.almelix.mpapp.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;
import storage.SessionManager;

public final class GatewayCallback implements OnlineDAO.PendingPurchaseCallback {
    public final GatewayActivity activity;

    public GatewayCallback(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        // A reply can arrive after the screen is destroyed; in that case no view or flag is
        // touched.
        if (!this.activity.context.isDestroyed()) {
            this.activity.inProgress = false;
            this.activity.views.loading.setVisibility(View.GONE);
            this.activity.showPaymentError(simpleError.getErrorMessage());
        }
    }

    @Override
    public final void onSuccess(Bs5Response bs5Response) {
        if (!this.activity.context.isDestroyed()) {
            this.activity.inProgress = false;
            // pendingCheck is cleared here and set again only after the purchase id is stored, so
            // a malformed reply leaves it false.
            this.activity.pendingCheck = false;
            GatewayActivity.setProcessing(this.activity, true);
            this.activity.views.loading.setVisibility(View.GONE);
            this.activity.views.bottomLayoutBackground.setVisibility(View.GONE);
            this.activity.views.loadingText.setVisibility(View.GONE);
            this.activity.views.checkingRetry.setVisibility(View.GONE);
            // Expected data is "<id>_##_<link>"; for example, "77_##_host/path" splits into "77"
            // and "host/path".
            String[] dataPieces = bs5Response.getData().split("_##_");
            // Data without the separator gives a one-element array, so the reply is rejected with
            // an error before index 1 is read.
            if (dataPieces.length < 2) {
                this.activity.showPaymentError("payping response data is not correct");
                return;
            }
            // Id and type go to preferences, so they remain stored after the app hands control to
            // another app for the link.
            this.activity.themePrefs.putString("purchase_id", dataPieces[0]);
            this.activity.themePrefs.putString("purchase_type", this.activity.purchaseType);
            this.activity.pendingCheck = true;
            SessionManager session = this.activity.sessionManager;
            Context context = this.activity.context;
            LinearLayout container = this.activity.views.rootLayout;
            // Obfuscated string lookups whose results are not used.
            strings.StringDecoder.decode(-272396797357L);
            strings.StringDecoder.decode(-319641437613L);
            strings.StringDecoder.decode(-345411241389L);
            strings.StringDecoder.decode(-392655881645L);
            strings.StringDecoder.decode(-427015620013L);
            strings.StringDecoder.decode(-508619998637L);
            strings.StringDecoder.decode(-684713657773L);
            strings.StringDecoder.decode(-723368363437L);
            strings.StringDecoder.decode(-830742545837L);
            strings.StringDecoder.decode(-839332480429L);
            strings.StringDecoder.decode(-847922415021L);
            strings.StringDecoder.decode(-856512349613L);
            strings.StringDecoder.decode(-925231826349L);
            strings.StringDecoder.decode(-1066965747117L);
            strings.StringDecoder.decode(-1260239275437L);
            strings.StringDecoder.decode(-1453512803757L);
            strings.StringDecoder.decode(-1474987640237L);
            strings.StringDecoder.decode(-1496462476717L);
            strings.StringDecoder.decode(-1517937313197L);
            strings.StringDecoder.decode(-1539412149677L);
            strings.StringDecoder.decode(-1560886986157L);
            strings.StringDecoder.decode(-1582361822637L);
            strings.StringDecoder.decode(-1758455481773L);
            strings.StringDecoder.decode(-1767045416365L);
            session.getRootConfig().getAppConfig();
            String gotoLink = dataPieces[1].trim();
            if (!gotoLink.startsWith("http://") && !gotoLink.startsWith("https://")) {
                gotoLink = "http://".concat(gotoLink);
            }
            // ACTION_VIEW with the parsed URI lets the system choose which app opens the link.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(gotoLink));
            context.startActivity(intent);
        }
    }
}
