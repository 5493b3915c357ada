/*
 * Receives a value from NativeStringParser and checks it against the voters of each poll option.
 * At the first option whose voters string is non-blank and matches through AppUtil.isVoterMatch,
 * it redraws the poll on the FormScreen and stops. If no option matches, or an error comes back,
 * nothing happens.
 */
package ir.almelix.mpapp.libraries;

import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;

import ir.almelix.mpapp.models.postitems.FullPollVal;
import ir.almelix.mpapp.models.postitems.subitems.PollItem;

import java.util.ArrayList;
import java.util.List;

public final class VoterSearchCallback implements NativeStringParser.ResultCallback {

    public final FormScreen screen;
    public final List voterItems;
    public final FullPollVal poll;
    public final TextView textView;
    /**
     * lists1 to lists4 hold voteLists, voterLists, voteLists2 and voteLists3 in that order, which
     * is the order updatePollView takes them.
     */
    public final List lists1;
    public final List lists2;
    public final List lists3;
    public final List lists4;
    public final IconicsImageView statusIcon;

    public VoterSearchCallback(FormScreen screen,
                               List voterItems,
                               FullPollVal poll,
                               TextView textView,
                               ArrayList voteLists,
                               ArrayList voterLists,
                               ArrayList voteLists2,
                               ArrayList voteLists3,
                               IconicsImageView statusIcon) {
        this.screen = screen;
        this.voterItems = voterItems;
        this.poll = poll;
        this.textView = textView;
        this.lists1 = voteLists;
        this.lists2 = voterLists;
        this.lists3 = voteLists2;
        this.lists4 = voteLists3;
        this.statusIcon = statusIcon;
    }

    @Override
    public void onSuccess(String value) {
        for (int i = 0; i < voterItems.size(); i++) {
            // Blank voters strings are skipped before matching. With options whose voters are ""
            // and "x", only the second is tested.
            if (!((PollItem) voterItems.get(i)).getVoters().trim().equals("") &&
                    AppUtil.isVoterMatch(
                            value,
                            ((PollItem) voterItems.get(i)).getVoters()
                    )) {
                // No old poll is passed, so updatePollView gets only the current poll. The loop
                // then breaks, so at most one redraw happens per result.
                screen.updatePollView(
                        true,
                        null,
                        poll,
                        textView,
                        lists1,
                        lists2,
                        lists3,
                        lists4,
                        statusIcon
                );
                break;
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
    }
}
