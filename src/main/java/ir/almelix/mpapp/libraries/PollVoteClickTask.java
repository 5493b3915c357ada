/*
 * Click action on a poll option that sends the user's vote. It refuses ended polls and signed-out
 * users. It then checks the FormScreen's shared isLoading flag, so only one vote request is in
 * flight per screen. The request goes through the screen's OnlineDAO, and when it returns
 * PollVoteCallback clears the flag, updates the views and refreshes pollCache.
 */
package ir.almelix.mpapp.libraries;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.dataproviders.PollCallback;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import ir.almelix.mpapp.models.postitems.FullPollVal;
import ir.almelix.mpapp.models.postitems.subitems.Poll;
import ir.almelix.mpapp.models.postitems.subitems.PollItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PollVoteClickTask extends listeners.ClickAction {

    /**
     * owner supplies the activity, session, texts, cache, DAO and loading flag. The lists and
     * views below are passed on unchanged to updatePollView.
     */
    public final FormScreen owner;
    public final Poll poll;
    public final AVLoadingIndicatorView loadingIndicator;

    public final List voteLists;
    public final List voterLists;
    public final List voteLists2;
    public final List voteLists3;
    public final IconicsImageView statusIcon;
    public final PollItem pollItem;
    public final TextView titleView;

    public PollVoteClickTask(FormScreen owner,
                             Poll poll,
                             AVLoadingIndicatorView loadingIndicator,
                             PollItem pollItem,
                             TextView titleView,
                             ArrayList voteLists,
                             ArrayList voterLists,
                             ArrayList voteLists2,
                             ArrayList voteLists3,
                             IconicsImageView statusIcon) {
        this.owner = owner;
        this.poll = poll;
        this.loadingIndicator = loadingIndicator;
        this.pollItem = pollItem;
        this.titleView = titleView;
        this.voteLists = voteLists;
        this.voterLists = voterLists;
        this.voteLists2 = voteLists2;
        this.voteLists3 = voteLists3;
        this.statusIcon = statusIcon;
    }

    @Override
    public void onAction() {
        // pollCache is expected to hold this poll's id. The active flag is read from the cached
        // copy, not from poll.
        FullPollVal cachedPoll = (FullPollVal) owner.pollCache
                .get(poll.getId());

        // An active value of 0 means the poll has ended, so the click only shows a toast.
        if (cachedPoll.getPoll().getActive() == 0) {
            AppUtil.showToast(
                    owner.activity,
                    owner.appText.getPollHasEnded()
            );
            return;
        }

        // A signed-out user gets a login prompt whose positive button runs LoginPromptCallback. No
        // vote is sent in either case.
        if (!owner.sessionManager.isLoggedIn()) {
            new DialogHelper(
                    owner.container,
                    owner.activity,
                    owner.sessionManager,
                    owner.rootConfig
            ).showDialog(
                    false,
                    owner.appText.getError(),
                    owner.appText.getYouNeedLoginToVote(),
                    owner.appText.getLogin(),
                    owner.appText.getCancel(),
                    "",
                    new LoginPromptCallback(this)
            );
            return;
        }

        // A second click while a request is pending is dropped. The flag is set before the request
        // starts and is cleared only in PollVoteCallback.
        if (owner.isLoading) return;
        owner.isLoading = true;
        loadingIndicator.setVisibility(View.VISIBLE);

        // sends the vote request
        OnlineDAO dao = owner.onlineDao;
        // The payload holds the user id, the poll id as id and the chosen option's id as vote, and
        // it is sent as the Poll/vote call.
        HashMap map = new HashMap();
        map.put("packagename", "com.example.client");
        map.put("user_id", owner.sessionManager.getUserId());
        map.put("id", String.valueOf(poll.getId()));
        map.put("vote", String.valueOf(pollItem.getId()));
        MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Poll", "vote", map);
        dao.api.sendRequest(json)
                .enqueue(new PollCallback(dao, new PollVoteCallback(this)));
    }
}
