/*
 * Receives the comment text from the captcha step and posts it as a "Comment"/"write" request.
 * Success refreshes the comment list and closes the dialog, while a server error is shown inside
 * the dialog. Both outcomes, and a parse error, swap the loading indicator back for the submit
 * button while the activity is alive.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import android.view.ViewGroup;

import ir.almelix.mpapp.dataproviders.ActionResponseHandler;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;

import java.util.HashMap;

public final class CommentSubmitCallback implements NativeStringParser.ResultCallback
{
    /**
     * The captcha action that owns the dialog, its form views and the reply-target index sent with
     * the request.
     */
    public final CommentCaptchaAction holder;
    public final String showName;

    public CommentSubmitCallback(CommentCaptchaAction holder, String showName)
    {
        this.holder = holder;
        this.showName = showName;
    }

    @Override
    public final void onSuccess(String data)
    {
        // Guests send an empty user id, and logged-in users send their session id. The same value
        // goes into both the "user_id" and "id" fields below.
        String userID;
        if(holder.activity.sessionManager.isLoggedIn())
        {
            userID = holder.activity.sessionManager.getUserId();
        }
        else
        {
            userID = "";
        }
        OnlineDAO onlineDao = holder.activity.onlineDao;
        OnlineDAO.PostActionCallback callback = new OnlineDAO.PostActionCallback() {
            @Override
            public void onSuccess(Bs5Response result) {
                // UI work is skipped once the activity is destroyed, because the response can
                // arrive after the screen has gone.
                if (!holder.activity.baseContext.isDestroyed()) {
                    // Comments are refetched so the new one appears. The success snackbar goes on
                    // the activity root because the dialog is dismissed just before it.
                    CommentsActivity.fetchComments(holder.activity,false);
                    holder.form.loading.setVisibility(View.GONE);
                    holder.form.submitCard.setVisibility(View.VISIBLE);
                    holder.dialog.dismiss();
                    AppUtil.showSnackbar(holder.activity.appConfig, holder.activity.baseContext, holder.activity.binding.rootLayout, result.getFa());
                }
            }

            @Override
            public void onFailure(SimpleError softError) {
                if (!holder.activity.baseContext.isDestroyed()) {
                    holder.form.loading.setVisibility(View.GONE);
                    holder.form.submitCard.setVisibility(View.VISIBLE);
                    // The error snackbar is attached to the dialog's decor view, so it shows on
                    // the still-open dialog and the user can retry.
                    ViewGroup dialogView = (ViewGroup)holder.dialog.getWindow().getDecorView();
                    AppUtil.showSnackbar(holder.activity.appConfig, holder.activity.baseContext, dialogView, softError.getErrorMessage());
                }
            }
        };
        HashMap map = new HashMap<>();
        map.put("packagename", "YOUR_PACKAGE_NAME");
        map.put("show_name", showName);
        map.put("user_id", userID);
        map.put("comment", data);
        map.put("post_id", holder.activity.postId);
        map.put("id", userID);
        // holder.index is sent as the parent comment id in string form, so index 0 is sent as "0".
        map.put("reply_of_comment_id", String.valueOf(holder.index));
        MajorRequestJson json = new MajorRequestJson(onlineDao.apiToken, "Comment", "write", map);
        onlineDao.api.request(json).enqueue(new ActionResponseHandler(onlineDao, callback));
    }

    /**
     * A parse failure sends nothing and only restores the submit button, so the dialog stays open
     * for another attempt.
     */
    @Override
    public final void onError(String rawData) {
        if (!holder.activity.baseContext.isDestroyed()) {
            holder.form.loading.setVisibility(View.GONE);
            holder.form.submitCard.setVisibility(View.VISIBLE);
        }
    }
}
