/*
 * Receives the result of loading a single post in PostActivity. On success it stores the post in
 * the activity and under its id in the session store, then applies its background and sets the
 * action bar title. After that it hides the loader and runs the access check. On failure it shows
 * the error layout and a dialog whose OK button closes the screen, and both paths skip all work
 * once the activity is destroyed.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;
import storage.SessionManager;

import java.util.ArrayList;

public final class PostLoadCallback implements OnlineDAO.PostCallback {
    public final PostActivity activity;
    /**
     * The id the post was requested with; it is the storage key when saving, rather than a value
     * read from the loaded post.
     */
    public final int postId;

    public PostLoadCallback(PostActivity activity, int postId) {
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        if (!this.activity.activity.isDestroyed()) {
            this.activity.binding.errorLayout.setVisibility(View.VISIBLE);
            // Error code 26404 gets the localized post-not-found text; any other code shows the
            // server's message unchanged.
            String errorMessage = simpleError.getErrorCode().intValue() == 26404 ? this.activity.appText.getPostNotFound404Error() : simpleError.getErrorMessage();
            PostActivity postActivity = this.activity;
            SessionManager session = postActivity.dataManager;
            RootConfig rootConfig = postActivity.rootConfig;
            CoordinatorLayout coordinatorLayout = postActivity.binding.coordinatorLayout;
            PostActivity activity = postActivity.activity;
            // Only the OK label is filled, and the two other labels are empty. OK finishes the
            // activity, while onNegative and onDismiss do nothing, so a dismissed dialog leaves
            // the screen open on the error layout.
            new DialogHelper(coordinatorLayout, activity, session, rootConfig).showDialog(false, this.activity.appText.getError(), errorMessage, this.activity.appText.getOk(), "", "", new DialogHelper.DialogCallback() {
                @Override
                public void onNegative() {
                }

                @Override
                public void onPositive() {
                    PostLoadCallback.this.activity.finish();
                }

                @Override
                public void onDismiss() {
                }
            });
        }
    }

    @Override
    public final void onSuccess(Post post) {
        if (!this.activity.activity.isDestroyed()) {
            this.activity.post = post;
            // Saved as JSON under postId before any view is updated.
            this.activity.dataManager.savePost(this.postId, post.toJson());
            this.activity.applyBackground(this.activity.post);
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.activity.post.getTitle());
            this.activity.binding.actionbarTitle.setText((CharSequence) arrayList.get(this.activity.GetPositionById(this.activity.onlineDao.client.api)));
            // Selecting the title is what starts a marquee-ellipsized TextView scrolling, if the
            // view is set up that way.
            this.activity.binding.actionbarTitle.setSelected(true);
            this.activity.binding.loadingView.setVisibility(View.GONE);
            // The access check runs last, after the post is set and the loader is hidden.
            this.activity.checkAccessGate();
        }
    }
}
