package ir.almelix.mpapp.activities;

import android.view.View;

import ir.almelix.mpapp.dataproviders.Bs5ResponseCallback2;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;

import java.util.HashMap;

import listeners.ClickAction;
import util.MapBuilder;

/**
 * Sends the close_ticket request; TicketCloseCallback then updates the screen when the reply
 * comes.
 */
public final class TicketCloseAction extends ClickAction {

    public final TicketShowActivity activity;

    public TicketCloseAction(TicketShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Show progress
        activity.binding.closeTicketCard.setVisibility(View.GONE);
        activity.binding.loadingStatus.setVisibility(View.VISIBLE);
        activity.binding.statusValue.setVisibility(View.GONE);

        // Call API
        OnlineDAO dao = activity.onlineDao;
        String userId = activity.session.getUserId();
        String ticketId = activity.ticketId;
        // The callback is given this action so it can reach the activity's views.
        TicketCloseCallback callback = new TicketCloseCallback(this);
        HashMap map = MapBuilder.of("packagename", "example.app", "user_id", userId);
        map.put("ticket_id", ticketId);
        MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Ticket", "close_ticket", map);
        dao.api.post(json).enqueue(new Bs5ResponseCallback2(dao, callback));
    }

}
