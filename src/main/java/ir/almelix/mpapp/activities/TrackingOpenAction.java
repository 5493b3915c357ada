/*
 * Opens an order's postal tracking page in whatever app handles web views when clicked. The URL
 * comes from a format template in the app config, filled with the order's trimmed post tracking
 * code. It is then trimmed again and given an http scheme if it lacks one. The result is sent as
 * an ACTION_VIEW intent from the OrderActivity's activity context.
 */
package ir.almelix.mpapp.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import storage.SessionManager;
import ir.almelix.mpapp.models.Order;
import strings.StringDecoder;
import listeners.ClickAction;

public final class TrackingOpenAction extends ClickAction {
    public final OrderActivity activity;
    public final Order order;

    public TrackingOpenAction(OrderActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public final void onAction() {
        // The template's format specifier receives the tracking code; a template without a
        // specifier leaves the code out. A null tracking code throws on trim before anything is
        // opened.
        String format = String.format(this.activity.appConfig.getOrderTrackingPostUrlWithId(), this.order.getPostTracking().trim());
        SessionManager userSession = this.activity.userSession;
        Context context = this.activity.activity;
        LinearLayout trackingLayout = this.activity.binding.trackingLayout;
        // Return values are discarded.
        StringDecoder.decode(-272396797357L);
        StringDecoder.decode(-319641437613L);
        StringDecoder.decode(-345411241389L);
        StringDecoder.decode(-392655881645L);
        StringDecoder.decode(-427015620013L);
        StringDecoder.decode(-508619998637L);
        StringDecoder.decode(-684713657773L);
        StringDecoder.decode(-723368363437L);
        StringDecoder.decode(-830742545837L);
        StringDecoder.decode(-839332480429L);
        StringDecoder.decode(-847922415021L);
        StringDecoder.decode(-856512349613L);
        StringDecoder.decode(-925231826349L);
        StringDecoder.decode(-1066965747117L);
        StringDecoder.decode(-1260239275437L);
        StringDecoder.decode(-1453512803757L);
        StringDecoder.decode(-1474987640237L);
        StringDecoder.decode(-1496462476717L);
        StringDecoder.decode(-1517937313197L);
        StringDecoder.decode(-1539412149677L);
        StringDecoder.decode(-1560886986157L);
        StringDecoder.decode(-1582361822637L);
        StringDecoder.decode(-1758455481773L);
        StringDecoder.decode(-1767045416365L);
        userSession.getRootConfig().getAppConfig();
        String trim = format.trim();
        String url = !trim.startsWith("http://") && !trim.startsWith("https://") ? "http://".concat(trim) : trim;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // If no installed app handles the VIEW intent, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        context.startActivity(intent);
    }
}
