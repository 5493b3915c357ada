package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Post;
import listeners.ClickAction;

public final class NextPostAction extends ClickAction {
    public final PostActivity activity;

    public NextPostAction(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction()  {
        int nextIndex = activity.currentPostIndex + 1;
        // For example, index 4 in a list of 5 gives 5, which fails the size check and leads to the
        // snackbar.
        if (nextIndex >= 0 && nextIndex < activity.postList.size()) {
            Post newPost = activity.postList.get(nextIndex);
            AppUtil.openPost(activity.activity, activity.rootConfig,
                    activity.dataManager, activity.binding.rootLayout, newPost, 1,
                    AppUtil.serializePosts(activity.postList));
            activity.finish();
        } else {
            AppUtil.showSnackbar(activity.appConfig, activity.activity, activity.binding.rootLayout, "no post found");
        }
    }
}
