/*
 * Handles the reply to the poll request that PollSubmitTask starts, and reaches the screen and
 * views through that task. Both outcomes clear the FormScreen's isLoading flag and swap the
 * spinner back to the load icon. Success then redraws the poll and caches the new result under the
 * poll id, while failure shows the error message as a toast.
 */
package ir.almelix.mpapp.libraries;

import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.postitems.FullPollVal;

public final class PollSubmitCallback implements OnlineDAO.PollCallback {

    public final PollSubmitTask pollScreen;

    public PollSubmitCallback(PollSubmitTask pollScreen) {
        this.pollScreen = pollScreen;
    }

    @Override
    public void onSuccess(FullPollVal pollVal) {
        // When the activity is destroyed the handler returns at once, so isLoading stays true, but
        // the screen is gone anyway.
        if (pollScreen.pollScreen.activity.isDestroyed()) {
            return;
        }

        FormScreen screen = pollScreen.pollScreen;
        screen.isLoading = false;

        pollScreen.loadIcon.setVisibility(View.VISIBLE);
        pollScreen.loader.setVisibility(View.GONE);

        // The cache is read before the put below, so updatePollView receives the previous entry
        // for this poll alongside the new result.
        screen.updatePollView(
            true,
            screen.pollCache.get(pollScreen.poll.getId()),
            pollVal,
            pollScreen.resultText,
            pollScreen.optionViews,
            pollScreen.answerViews,
            pollScreen.resultViews,
            pollScreen.choiceViews,
            pollScreen.loadIcon
        );

        screen.pollCache.put(
            pollScreen.poll.getId(),
            pollVal
        );
    }

    @Override
    public void onFailure(
        SimpleError errorMsg
    ) {
        if (pollScreen.pollScreen.activity.isDestroyed()) {
            return;
        }

        FormScreen screen = pollScreen.pollScreen;
        screen.isLoading = false;

        pollScreen.loadIcon.setVisibility(View.VISIBLE);
        pollScreen.loader.setVisibility(View.GONE);

        AppUtil.showToast(
            screen.activity,
            errorMsg.getErrorMessage()
        );
    }
}
