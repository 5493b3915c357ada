package ir.almelix.mpapp.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;
import session.SessionManager;

public final class GatewayCallback implements OnlineDAO.PendingPurchaseCallback {
    public final GatewayActivity activity;

    public GatewayCallback(GatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        // On failure, inProgress is cleared so another payment attempt can be made.
        if (!this.activity.context.isDestroyed()) {
            this.activity.inProgress = false;
            this.activity.binding.progressBar.setVisibility(8);
            this.activity.showError(simpleError.getErrorMessage());
        }
    }

    @Override
    public final void onSuccess(Bs5Response bs5Response) {
        if (!this.activity.context.isDestroyed()) {
            this.activity.inProgress = false;
            this.activity.pending = false;
            GatewayActivity.setProcessing(this.activity, true);
            this.activity.binding.progressBar.setVisibility(8);
            this.activity.binding.payButton.setVisibility(8);
            this.activity.binding.messageText.setVisibility(8);
            this.activity.binding.cancelButton.setVisibility(8);
            // The response data is expected as "<purchase id>_##_<link>"; fewer than two pieces is
            // reported as an error.
            String[] dataPieces = bs5Response.getData().split("_##_");
            if (dataPieces.length < 2) {
                this.activity.showError("payping response data is not correct");
                return;
            }
            // The purchase id and type are saved before the browser opens, so the payment can be
            // matched when the app resumes.
            this.activity.preferences.putString("purchase_id", dataPieces[0]);
            this.activity.preferences.putString("purchase_type", this.activity.purchaseType);
            this.activity.paymentStarted = true;
            SessionManager session = this.activity.session;
            Context context = this.activity.context;
            LinearLayout container = this.activity.binding.rootLayout;
            // Obfuscated string lookups whose results are not used.
            ka.a_2.a(-272396797357L);
            ka.a_2.a(-319641437613L);
            ka.a_2.a(-345411241389L);
            ka.a_2.a(-392655881645L);
            ka.a_2.a(-427015620013L);
            ka.a_2.a(-508619998637L);
            ka.a_2.a(-684713657773L);
            ka.a_2.a(-723368363437L);
            ka.a_2.a(-830742545837L);
            ka.a_2.a(-839332480429L);
            ka.a_2.a(-847922415021L);
            ka.a_2.a(-856512349613L);
            ka.a_2.a(-925231826349L);
            ka.a_2.a(-1066965747117L);
            ka.a_2.a(-1260239275437L);
            ka.a_2.a(-1453512803757L);
            ka.a_2.a(-1474987640237L);
            ka.a_2.a(-1496462476717L);
            ka.a_2.a(-1517937313197L);
            ka.a_2.a(-1539412149677L);
            ka.a_2.a(-1560886986157L);
            ka.a_2.a(-1582361822637L);
            ka.a_2.a(-1758455481773L);
            ka.a_2.a(-1767045416365L);
            session.getRootConfig().getAppConfig();
            String gotoLink = dataPieces[1].trim();
            if (!gotoLink.startsWith("http://") && !gotoLink.startsWith("https://")) {
                gotoLink = "http://".concat(gotoLink);
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(gotoLink));
            // Opens the payment link in an external app with the VIEW action.
            context.startActivity(intent);
        }
    }
}
