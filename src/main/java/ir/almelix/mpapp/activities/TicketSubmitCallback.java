/*
 * Opens a support ticket once the reply text has been parsed, using the subject and attachment
 * captured by the captcha submit action that created this callback. The parsed value is sent as
 * the reply, with the user id and a priority, and the answer comes back through an anonymous
 * listener. Success reloads the tickets, clears the reply field and closes the dialog. Failure and
 * parse errors only turn off the loader and show the message over the dialog, leaving it open with
 * its contents.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import android.view.ViewGroup;

import ir.almelix.mpapp.dataproviders.Bs5ValueCallback;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;

import java.util.HashMap;

public final class TicketSubmitCallback implements NativeStringParser.ResultCallback{

    public final TicketsCaptchaSubmitAction parent;
    public final String subject;
    public final String attachment;

    public TicketSubmitCallback(TicketsCaptchaSubmitAction parent, String subject, String attachment) {
        this.parent = parent;
        this.subject = subject;
        this.attachment = attachment;
    }

    @Override
    public final void onSuccess(String value) {
        // prepare data
        String u = "";
        // u stays empty unless the session is logged in, so a guest's ticket carries an empty user
        // id.
        if (parent.activity.session.isLoggedIn()) {
            u = parent.activity.session.getUserId();
        }
        OnlineDAO onlineDao = parent.activity.onlineDao;
        // The priority sent is the activity's currentPage as read at this moment, e.g. page 2
        // sends "2".
        int priority = parent.activity.currentPage;
        Bs5ValueListener callback = new Bs5ValueListener() {
                    @Override
                    public final void onSuccess(Bs5Response feedback) {
                        // The views belong to the activity, so both branches check that it is not
                        // destroyed before touching them.
                        if (!parent.activity.ownerActivity.isDestroyed()) {
                            // empty ticket submission fields
                            parent.activity.loadTickets();
                            parent.activity.attachmentBinding.replyEt.setText("");
                            parent.activity.attachmentBinding.loading.setVisibility(View.GONE);
                            parent.activity.attachmentBinding.submitCard.setVisibility(View.VISIBLE);
                            parent.dialog.dismiss();
                            // show api response
                            AppUtil.showSnackbar(parent.activity.appConfig,
                                    parent.activity.ownerActivity,
                                    parent.activity.binding.rootLayout,
                                    feedback.getFa());
                        }
                    }

                    @Override
                    public final void onFailure(SimpleError error) {
                        if (!parent.activity.ownerActivity.isDestroyed()) {
                            // loader off
                            parent.activity.attachmentBinding.loading.setVisibility(View.GONE);
                            parent.activity.attachmentBinding.submitCard.setVisibility(View.VISIBLE);
                            // show api response
                            AppUtil.showSnackbar(parent.activity.appConfig,
                                    parent.activity.ownerActivity,
                                    (ViewGroup) parent.dialog.getWindow().getDecorView(),
                                    error.getErrorMessage());
                        }
                    }
                };
        HashMap map = new HashMap();
        map.put("packagename", "com.example.client");
        map.put("user_id", u);
        map.put("subject", subject);
        map.put("reply", value);
        map.put("attachment", attachment);
        map.put("priority", String.valueOf(priority));
        // Module "Ticket", action "open_ticket", signed with the DAO's API token; the listener is
        // handed to Bs5ValueCallback together with the DAO.
        MajorRequestJson json = new MajorRequestJson(onlineDao.apiToken, "Ticket", "open_ticket", map);
        onlineDao.api.majorRequest(json).enqueue(new Bs5ValueCallback(onlineDao, callback));
    }

    /**
     * On a parse error no ticket is sent; the loader is turned off and the message is shown.
     */
    @Override
    public final void onError(String errorMsg) {
        // Mirrors the listener's failure branch, including the destroyed check and the dialog's
        // decor view as the snackbar parent.
        if (!parent.activity.ownerActivity.isDestroyed()) {
            // loader off
            parent.activity.attachmentBinding.loading.setVisibility(View.GONE);
            parent.activity.attachmentBinding.submitCard.setVisibility(View.VISIBLE);
            AppUtil.showSnackbar(parent.activity.appConfig,
                    parent.activity.ownerActivity,
                    (ViewGroup) parent.dialog.getWindow().getDecorView(),
                    errorMsg);
        }
    }
}
