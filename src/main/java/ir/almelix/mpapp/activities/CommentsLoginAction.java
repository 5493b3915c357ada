package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.DialogHelper;

/**
 * Write button of the comments screen: opens a new comment form for users, and for guests when the
 * config allows it; other guests are asked to log in.
 */
public final class CommentsLoginAction extends listeners.ClickAction {
    public final CommentsActivity activity;

    public CommentsLoginAction(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // The session is checked first. A guest passes only when the config value is exactly "1";
        // any other value leads to the login prompt.
        if (activity.sessionManager.isLoggedIn() || activity.appConfig.getCommentAllowedForGuest().equals("1")) {
            CommentsActivity.showCommentDialog(activity, false, "", 0);
        } else {
            // The prompt's answer is handled by CommentsDialogListener2, which gets this action.
            new DialogHelper(activity.binding.rootLayout, activity.activityRef, activity.sessionManager, activity.rootConfig)
                    .showDialog(false, activity.appText.getError(), activity.appText.getYouNeedLoginToAccessThis(),
                            activity.appText.getLogin(), activity.appText.getCancel(), "", new CommentsDialogListener2(this));
        }
    }
}
