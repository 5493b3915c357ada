/*
 * Receives the result of an OnlineDAO comments request for a CommentsActivity and updates its
 * screen. On success it hides the loading view and splits the comments into top-level ones (reply
 * id 0) and replies. It then gives a CommentsAdapter a flat list in which each top-level comment
 * is followed by its replies. On failure it hides the list and shows either a nothing-found state,
 * possibly with a comment or login dialog, or a plain error message. Both paths first check that
 * the activity's baseContext is not destroyed, so a late response does not touch a finished
 * screen.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CommentsAdapter;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.Comment;
import ir.almelix.mpapp.models.SimpleError;

import java.util.ArrayList;
import java.util.List;

public final class CommentsLoadCallback implements OnlineDAO.CommentsCallback {
    public final CommentsActivity activity;
    /**
     * When true, an error with code 26404 also opens a dialog: the comment dialog for logged-in
     * users or when guests may comment, and otherwise a login prompt.
     */
    public final boolean showLoginPrompt;

    public CommentsLoadCallback(CommentsActivity activity, boolean showLoginPrompt) {
        this.activity = activity;
        this.showLoginPrompt = showLoginPrompt;
    }

    public final void onFailure(SimpleError error) {
        if (!activity.baseContext.isDestroyed()) {
            activity.binding.loading.setVisibility(View.GONE);
            activity.binding.recyclerview.setVisibility(View.GONE);
            // Error code 26404 is handled as an empty result rather than a failure: the
            // nothing-found view and the write-new button are shown with the server's message,
            // whatever the dialog branch did.
            if (error.getErrorCode().intValue() == 26404) {
                if (showLoginPrompt) {
                    if (activity.sessionManager.isLoggedIn()) {
                        CommentsActivity.showCommentDialog(activity, false, "", 0);
                    } else if (activity.appConfig.getCommentAllowedForGuest().equals("1")) {
                        CommentsActivity.showCommentDialog(activity, false, "", 0);
                    } else {
                        // Cancel finishes the activity, the positive button launches intent type
                        // "105" with empty data through IntentLauncher, and dismissing does
                        // nothing.
                        new DialogHelper(activity.binding.rootLayout, activity.baseContext, activity.sessionManager, activity.rootConfig).showDialog(false, activity.appText.getError(), activity.appText.getYouNeedLoginToAccessThis(), activity.appText.getLogin(), activity.appText.getCancel(), "", new DialogHelper.DialogCallback() {
                            @Override
                            public final void onNegative() {
                                activity.finish();
                            }

                            @Override
                            public final void onPositive() {
                                (new IntentLauncher(activity.binding.rootLayout, activity.baseContext, activity.sessionManager, activity.rootConfig)).launch("105", "");
                            }

                            @Override
                            public final void onDismiss() {
                            }
                        });
                    }
                }

                activity.binding.nothingFoundView.setVisibility(View.VISIBLE);
                activity.binding.nothingFoundText.setText(error.getErrorMessage());
                activity.binding.writeNew.setVisibility(View.VISIBLE);
            } else {
                (new DialogHelper(activity.binding.rootLayout, activity.baseContext, activity.sessionManager, activity.rootConfig)).showMessage(activity.appText.getError(), error.getErrorMessage(), false);
            }

        }
    }

    public final void onSuccess(List<Comment> comments) {
        if (!activity.baseContext.isDestroyed()) {
            activity.binding.loading.setVisibility(View.GONE);
            activity.binding.recyclerview.setVisibility(View.VISIBLE);
            // An empty list shows the nothing-found view, and the list stays visible with no
            // adapter set.
            if (comments.size() <= 0) {
                activity.binding.nothingFoundView.setVisibility(View.VISIBLE);
            } else {
                List<Comment> rootComments = new ArrayList<>();
                List<Comment> replies = new ArrayList<>();
                for (int i = 0; i < comments.size(); ++i) {
                    // A reply id of 0 marks a top-level comment; any other value is taken as the
                    // id of the comment being answered.
                    if (comments.get(i).getReplyOfCommentId().intValue() == 0) {
                        rootComments.add(comments.get(i));
                    } else {
                        replies.add(comments.get(i));
                    }
                }

                activity.binding.recyclerview.setVisibility(View.VISIBLE);
                // Orientation 1 is vertical, and false means not reversed.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity.baseContext, 1, false);
                activity.binding.recyclerview.setLayoutManager(layoutManager);
                activity.binding.recyclerview.setItemAnimator(new DefaultItemAnimator());

                CommentsAdapter adapter = new CommentsAdapter();
                adapter.config = activity.rootConfig.getAppConfig();
                adapter.texts = activity.rootConfig.getAppText();
                adapter.fontProvider = activity.typefaceFactory;
                adapter.activity = activity.baseContext;
                adapter.darkMode = activity.isDarkTheme;
                adapter.comments = new ArrayList<>();
                // each root comment is followed by its replies
                for (int i = 0; i < rootComments.size(); ++i) {
                    adapter.comments.add(rootComments.get(i));
                    // Replies are matched only against top-level comments, so a reply to a reply,
                    // or one whose parent is not in the list, is not shown. Replies keep their
                    // received order; for example, roots 5 and 9 with replies to 9 and then 5 give
                    // 5, reply-to-5, 9, reply-to-9.
                    for (int j = 0; j < replies.size(); ++j) {
                        if (rootComments.get(i).getId().intValue() == replies.get(j).getReplyOfCommentId().intValue()) {
                            adapter.comments.add(replies.get(j));
                        }
                    }
                }
                activity.binding.recyclerview.setAdapter(adapter);

                // A second list object is built in the same order for the listener, so the
                // listener and the adapter each hold their own list.
                List<Comment> orderedComments = new ArrayList<>();
                for (int i = 0; i < rootComments.size(); ++i) {
                    orderedComments.add(rootComments.get(i));
                    for (int j = 0; j < replies.size(); ++j) {
                        if (rootComments.get(i).getId().intValue() == replies.get(j).getReplyOfCommentId().intValue()) {
                            orderedComments.add(replies.get(j));
                        }
                    }
                }
                // The CommentsListSource listener gets the activity and the ordered list, and it
                // is assigned after the adapter has been attached.
                adapter.listener = new CommentsListSource(activity, orderedComments);
            }
        }
    }
}
