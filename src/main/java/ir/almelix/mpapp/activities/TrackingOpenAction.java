package ir.almelix.mpapp.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import e8.SessionManager;
import ir.almelix.mpapp.models.Order;
import ka.IntegrityGuard;
import k8.ClickAction;

/**
 * Opens the order's post-tracking page in an external viewer.
 */
public final class TrackingOpenAction extends ClickAction {
    public final OrderActivity activity;
    public final Order order;

    public TrackingOpenAction(OrderActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public final void onClicked() {
        // The tracking code is trimmed and substituted into the configured URL pattern; a missing
        // format placeholder means the code is silently dropped.
        String format = String.format(this.activity.appConfig.getOrderTrackingPostUrlWithId(), this.order.getPostTracking().trim());
        SessionManager userSession = this.activity.userSession;
        Context context = this.activity.activity;
        LinearLayout trackingLayout = this.activity.binding.trackingLayout;
        // Return values are discarded.
        IntegrityGuard.check(-272396797357L);
        IntegrityGuard.check(-319641437613L);
        IntegrityGuard.check(-345411241389L);
        IntegrityGuard.check(-392655881645L);
        IntegrityGuard.check(-427015620013L);
        IntegrityGuard.check(-508619998637L);
        IntegrityGuard.check(-684713657773L);
        IntegrityGuard.check(-723368363437L);
        IntegrityGuard.check(-830742545837L);
        IntegrityGuard.check(-839332480429L);
        IntegrityGuard.check(-847922415021L);
        IntegrityGuard.check(-856512349613L);
        IntegrityGuard.check(-925231826349L);
        IntegrityGuard.check(-1066965747117L);
        IntegrityGuard.check(-1260239275437L);
        IntegrityGuard.check(-1453512803757L);
        IntegrityGuard.check(-1474987640237L);
        IntegrityGuard.check(-1496462476717L);
        IntegrityGuard.check(-1517937313197L);
        IntegrityGuard.check(-1539412149677L);
        IntegrityGuard.check(-1560886986157L);
        IntegrityGuard.check(-1582361822637L);
        IntegrityGuard.check(-1758455481773L);
        IntegrityGuard.check(-1767045416365L);
        userSession.getRootConfig().getAppConfig();
        String trim = format.trim();
        String url = !trim.startsWith("http://") && !trim.startsWith("https://") ? "http://".concat(trim) : trim;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // Launched through the activity context; with no app able to handle VIEW for this URL,
        // startActivity throws.
        context.startActivity(intent);
    }
}
