/*
 * Handles the server's reply to a vote sent by PollVoteClickTask. Both paths clear the screen's
 * isLoading flag, which lets the next vote through, and hide the spinner. A failure is shown as a
 * toast.
 */
package ir.almelix.mpapp.libraries;

import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.postitems.FullPollVal;

public final class PollVoteCallback implements OnlineDAO.PollCallback {

    public final PollVoteClickTask outerTask;

    public PollVoteCallback(PollVoteClickTask task) {
        this.outerTask = task;
    }

    @Override
    public void onSuccess(FullPollVal poll) {
        if (outerTask.owner.activity.isDestroyed()) return;
        outerTask.owner.isLoading = false;
        outerTask.loadingIndicator.setVisibility(View.GONE);

        // The old poll must be read before put() replaces it, so that updatePollView can compare
        // the cached state with the new one.
        FullPollVal oldPoll = (FullPollVal) outerTask.owner.pollCache
                .get(outerTask.poll.getId());

        outerTask.owner.updatePollView(
                true,
                oldPoll,
                poll,
                outerTask.titleView,
                outerTask.voteLists,
                outerTask.voterLists,
                outerTask.voteLists2,
                outerTask.voteLists3,
                outerTask.statusIcon
        );

        // Caching the new poll means the next click checks its active flag against the fresh data.
        outerTask.owner.pollCache.put(outerTask.poll.getId(), poll);
    }

    @Override
    public void onFailure(SimpleError error) {
        if (outerTask.owner.activity.isDestroyed()) return;
        outerTask.owner.isLoading = false;
        outerTask.loadingIndicator.setVisibility(View.GONE);
        AppUtil.showToast(outerTask.owner.activity, error.getErrorMessage());
    }
}
