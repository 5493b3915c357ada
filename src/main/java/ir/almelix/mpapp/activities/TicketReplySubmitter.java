/*
 * Second step of sending a ticket reply from TicketShowActivity. It receives the text that the
 * activity's string parser produced from the reply. It sends that text, with the user id, ticket
 * id and attachment, as an add_ticket_reply request in the Ticket group. On success it reloads the
 * replies and the ticket, sets the activity result to OK and closes the reply dialog. Both failure
 * paths restore the submit card and show the message on the dialog's window.
 */
package ir.almelix.mpapp.activities;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import ir.almelix.mpapp.dataproviders.Bs5ResponseCallbackAlt;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;

import java.util.HashMap;

import util.MapBuilder;

public final class TicketReplySubmitter implements NativeStringParser.ResultCallback {

    public final TicketSubmitAction task;
    public final String attachment;

    public TicketReplySubmitter(TicketSubmitAction task, String attachment) {
        this.task = task;
        this.attachment = attachment;
    }

    @Override
    public final void onSuccess(String res) {
        TicketShowActivity activity = task.activity;
        OnlineDAO dao = activity.onlineDao;
        String userId = activity.session.getUserId();
        String ticketId = activity.ticketId;
        // These callbacks run after the network call, so each one checks again that the activity
        // is still alive.
        ResponseListener callback = new ResponseListener() {
            @Override
            public final void onSuccess(Bs5Response response) {
                if (activity.context.isDestroyed()) {
                    return;
                }
                TicketShowActivity.loadReplies(activity);
                TicketShowActivity.loadTicket(activity);
                // RESULT_OK is delivered to the activity that started this screen when it
                // finishes.
                activity.setResult(Activity.RESULT_OK);
                // Only the captcha field is cleared here; the reply field is not touched.
                activity.attachmentViews.captchaEt.setText("");
                activity.attachmentViews.loading.setVisibility(View.GONE);
                activity.attachmentViews.submitCard.setVisibility(View.VISIBLE);
                task.dialog.dismiss();
                AppUtil.showSnackbar(activity.appConfig, activity.context, activity.binding.rootLayout, response.getFa());
            }

            @Override
            public final void onFailure(SimpleError simpleError) {
                if (activity.context.isDestroyed()) {
                    return;
                }
                activity.attachmentViews.loading.setVisibility(View.GONE);
                activity.attachmentViews.submitCard.setVisibility(View.VISIBLE);
                // The snackbar goes on the dialog's decor view because the dialog stays open after
                // a failed send.
                AppUtil.showSnackbar(activity.appConfig, activity.context, (ViewGroup) task.dialog.getWindow().getDecorView(), simpleError.getErrorMessage());
            }
        };
        // The map starts with the fixed package name and the user id; reply, attachment and
        // ticket_id are added after it.
        HashMap map = MapBuilder.of("packagename", "example.application", "user_id", userId);
        map.put("reply", res);
        map.put("attachment", attachment);
        map.put("ticket_id", ticketId);
        MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Ticket", "add_ticket_reply", map);
        dao.api.majorRequest(json).enqueue(new Bs5ResponseCallbackAlt(dao, callback));
    }

    @Override
    public final void onError(String str) {
        TicketShowActivity activity = task.activity;
        if (activity.context.isDestroyed()) {
            return;
        }
        activity.attachmentViews.loading.setVisibility(View.GONE);
        activity.attachmentViews.submitCard.setVisibility(View.VISIBLE);
        AppUtil.showSnackbar(activity.appConfig, activity.context, (ViewGroup) task.dialog.getWindow().getDecorView(), str);
    }
}
