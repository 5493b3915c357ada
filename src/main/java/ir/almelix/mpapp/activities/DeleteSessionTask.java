/*
 * Handles a tap on one session row's delete card by comparing this device's id with the session's
 * device id. A match shows a snackbar refusing removal. Otherwise a confirmation dialog opens
 * whose positive action is a SessionDeleteAction built with the row's card, the stored tag and the
 * session's numeric id.
 */
package ir.almelix.mpapp.activities;

import binding.SessionItemBinding;
import listeners.ClickAction;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.Session;

import java.util.List;

public final class DeleteSessionTask extends ClickAction {
    public final ActiveSessionsActivity activity;
    /**
     * Raw list shared with the callback that built the rows, and position indexes into it; if the
     * list were reordered or shrunk, position would point at a different session.
     */
    public final List sessions;
    public final int position;
    public final SessionItemBinding holder;
    public final String tag;

    public DeleteSessionTask(ActiveSessionsActivity activity, List sessions, int position, SessionItemBinding sessionItemBinding, String tag) {
        this.activity = activity;
        this.sessions = sessions;
        this.position = position;
        this.holder = sessionItemBinding;
        this.tag = tag;
    }

    @Override
    public final void onAction() {
        ActiveSessionsActivity activity = this.activity;
        if (AppUtil.getDeviceId(activity.contextActivity).equals(((Session) this.sessions.get(this.position)).getDeviceId())) {
            AppUtil.showSnackbar(activity.appConfig, activity.hostActivity, activity.views.rootLayout, activity.appText.getYouCantDeleteYourCurrentDeviceSession());
        } else {
            int sessionId = ((Session) this.sessions.get(this.position)).getId();
            new DialogHelper(activity.views.rootLayout, activity.hostActivity, activity.appStorage, activity.rootConfig)
                    .showDialog(true, activity.appText.getAreYouSure(), activity.appText.getAreYouSureToDeleteThisSession(), activity.appText.getDelete(), activity.appText.getCancel(), "", new SessionDeleteAction(activity, this.holder.card, this.tag, sessionId));
        }
    }
}
