/*
 * Receives the result of a poll load started by FormScreen.PollLoadTask and updates that task's
 * views. On success it hides the poll spinner and passes the poll, with all of the task's lists
 * and views, to FormScreen.renderPoll. On failure it shows the error layout with the server's
 * message and a retry button. Both paths return early once the activity is destroyed, so no view
 * of a dead screen is touched.
 */
package ir.almelix.mpapp.libraries;

import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.postitems.FullPollVal;

public final class PollResultCallback implements OnlineDAO.PollCallback {

    public final FormScreen.PollLoadTask task;

    public PollResultCallback(FormScreen.PollLoadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(FullPollVal poll) {
        if (task.screen.activity.isDestroyed()) return;

        task.pollLoadingIndicator.setVisibility(View.GONE);

        FormScreen.renderPoll(
                task.screen,
                poll,
                task.voteLists,
                task.voterLists,
                task.voteLists2,
                task.voteLists3,
                task.voterLists2,
                task.statusLists,
                task.statusIcon,
                task.pollItemViews,
                task.pollTitleViews
        );
    }

    @Override
    public void onFailure(SimpleError error) {
        if (task.screen.activity.isDestroyed()) return;

        // Failure hides loadingIndicator, not pollLoadingIndicator. It uses the app's generic
        // error text as the title and puts the server's message below it.
        task.loadingIndicator.setVisibility(View.GONE);
        task.errorLayout.setVisibility(View.VISIBLE);
        String fallback = task.screen.appText.getError();
        task.errorTitle.setText(fallback);
        task.errorMessage.setVisibility(View.VISIBLE);
        task.errorMessage.setText(error.getErrorMessage());
        task.retryButton.setVisibility(View.VISIBLE);
    }
}
