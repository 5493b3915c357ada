/*
 * Click action that reloads one poll and holds every view the reply will need. A click swaps the
 * load icon for a spinner and asks the screen's OnlineDAO for the poll by id, passing itself to a
 * new PollSubmitCallback. The isLoading flag lives on the FormScreen and that callback clears it,
 * so while it is set, further clicks on this screen's polls do nothing.
 */
package ir.almelix.mpapp.libraries;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.models.postitems.subitems.Poll;
import listeners.ClickAction;

import java.util.ArrayList;
import java.util.List;

public final class PollSubmitTask extends ClickAction {

    public final FormScreen pollScreen;
    public final Poll poll;
    public final AVLoadingIndicatorView loader;
    public final IconicsImageView loadIcon;
    public final TextView resultText;
    /**
     * Raw lists of the poll's option, answer, result and choice views; they are stored as given
     * and only forwarded to updatePollView by the callback.
     */
    public final List optionViews;
    public final List answerViews;
    public final List resultViews;
    public final List choiceViews;

    public PollSubmitTask(
        FormScreen pollScreen,
        IconicsImageView loadIcon,
        AVLoadingIndicatorView loader,
        Poll poll,
        TextView resultText,
        ArrayList optionViews,
        ArrayList answerViews,
        ArrayList resultViews,
        ArrayList choiceViews) {

        this.pollScreen = pollScreen;
        this.loadIcon = loadIcon;
        this.loader = loader;
        this.poll = poll;
        this.resultText = resultText;
        this.optionViews = optionViews;
        this.answerViews = answerViews;
        this.resultViews = resultViews;
        this.choiceViews = choiceViews;
    }

    @Override
    public void onAction() {
        FormScreen screen = pollScreen;

        // This guard plus setting the flag before the request keeps a double tap from sending two
        // requests.
        if (!screen.isLoading) {
            screen.isLoading = true;
            loadIcon.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);

            screen.onlineDao.getPoll(
                String.valueOf(poll.getId()),
                new PollSubmitCallback(this)
            );
        }
    }
}
