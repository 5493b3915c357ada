/*
 * Confirm handler for deleting one active session in ActiveSessionsActivity. On confirm it locks
 * and dims the session's card, then queues a "delete_session" request to the "User" service
 * carrying the user item id and the session id. A failure unlocks the card and shows the error in
 * a dialog. A success shows the server's message in a snackbar, flags the sessions as changed and
 * recreates the activity, and both reply paths skip all work if the host activity is destroyed.
 */
package ir.almelix.mpapp.activities;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.dataproviders.ResultCallback;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import storage.SessionManager;

import java.util.HashMap;

public final class SessionDeleteAction implements DialogHelper.DialogCallback {
    public final ActiveSessionsActivity activity;
    /**
     * Card of the session being deleted; it stays locked and dimmed while the request is pending.
     */
    public final CardView cardView;
    /**
     * Sent as "id"; the numeric session id is sent separately as "session_id".
     */
    public final String userItemId;
    public final int sessionId;

    public SessionDeleteAction(ActiveSessionsActivity activity, CardView cardView, String userItemId, int sessionId) {
        this.activity = activity;
        this.cardView = cardView;
        this.userItemId = userItemId;
        this.sessionId = sessionId;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        // Making the card unclickable and dimming it to 30% opacity blocks repeat taps while the
        // request runs; a failure restores both.
        this.cardView.setClickable(false);
        this.cardView.setAlpha(0.3f);
        // The request map holds strings, so the int id is converted first, for example 42 becomes
        // "42".
        String sessionIdString = String.valueOf(this.sessionId);
        ResultListener callback = new ResultListener() {
            @Override
            public final void onFailure(SimpleError simpleError) {
                if (!SessionDeleteAction.this.activity.hostActivity.isDestroyed()) {
                    SessionDeleteAction.this.cardView.setClickable(true);
                    SessionDeleteAction.this.cardView.setAlpha(1.0f);
                    ActiveSessionsActivity host = SessionDeleteAction.this.activity;
                    SessionManager session = host.appStorage;
                    RootConfig config = host.rootConfig;
                    LinearLayout container = host.views.rootLayout;
                    ActiveSessionsActivity activity = host.hostActivity;
                    new DialogHelper(container, activity, session, config).showMessage(host.appText.getError(), simpleError.getErrorMessage(), true);
                }
            }

            @Override
            public final void onSuccess(Bs5Response bs5Response) {
                if (!SessionDeleteAction.this.activity.hostActivity.isDestroyed()) {
                    ActiveSessionsActivity host = SessionDeleteAction.this.activity;
                    // The snackbar shows the reply's getFa text.
                    AppUtil.showSnackbar(host.appConfig, host.hostActivity, host.views.rootLayout, bs5Response.getFa());
                    // The changed flag is set before the activity is recreated.
                    host.prefsManager.setSessionsChanged(true);
                    host.hostActivity.recreate();
                }
            }
        };
        OnlineDAO dao = this.activity.onlineDao;
        HashMap data = new HashMap<>();
        data.put("packagename", "example.app");
        data.put("id", this.userItemId);
        data.put("session_id", sessionIdString);
        // Built from the DAO's api token, service "User", action "delete_session" and the
        // parameter map.
        MajorRequestJson request = new MajorRequestJson(dao.apiToken, "User", "delete_session", data);
        // The call runs asynchronously; the listener above is wrapped in a ResultCallback together
        // with the DAO.
        dao.api.sendRequest(request).enqueue(new ResultCallback(dao, callback));
    }

    @Override
    public final void onDismiss() {
    }
}
