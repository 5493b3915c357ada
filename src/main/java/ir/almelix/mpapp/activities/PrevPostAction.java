package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Post;
import listeners.ClickAction;

public final class PrevPostAction extends ClickAction {
    public final PostActivity activity;

    public PrevPostAction(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        int prevIndex = activity.currentPostIndex - 1;
        // From index 0, prevIndex is -1 and fails the lower bound; the upper bound matters only
        // when currentPostIndex is past the end of the list.
        if (prevIndex >= 0 && prevIndex < activity.postList.size()) {
            Post newPost = activity.postList.get(prevIndex);
            AppUtil.openPost(activity.activity, activity.rootConfig,
                    activity.dataManager, activity.binding.rootLayout, newPost, 1,
                    AppUtil.serializePosts(activity.postList));
            activity.finish();
        } else {
            AppUtil.showSnackbar(activity.appConfig, activity.activity, activity.binding.rootLayout, "no post found");
        }
    }
}
