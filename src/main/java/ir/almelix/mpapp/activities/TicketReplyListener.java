/*
 * Receives the result of loading a ticket's replies for TicketShowActivity: on success it swaps
 * the loading view for a list backed by a new TicketReplyAdapter, and on failure it hides the
 * loading view and shows an error dialog.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.TicketReplyAdapter;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.TicketReply;

import java.util.List;

/**
 * Hears the replies of a ticket and shows them in the ticket screen's list.
 */
public final class TicketReplyListener implements OnlineDAO.TicketReplyListListener {
    public final TicketShowActivity activity;

    public TicketReplyListener(TicketShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<TicketReply> replies) {
        // The reply can arrive after the screen has closed; returning here keeps either path from
        // touching views of a destroyed activity.
        if (activity.context.isDestroyed())
            return;
        activity.binding.loading.setVisibility(View.GONE);
        activity.binding.recyclerview.setVisibility(View.VISIBLE);
        activity.binding.recyclerview.setLayoutManager(new LinearLayoutManager(activity.context));
        // A new adapter is built on every success and gets the activity's config, parser, fonts
        // and theme flag before setAdapter, so these fields are set before the list binds its
        // first row.
        TicketReplyAdapter adapter = new TicketReplyAdapter();
        adapter.replies = replies;
        adapter.activity = activity.context;
        adapter.appConfig = activity.appConfig;
        adapter.stringParser = activity.stringParser;
        adapter.fontProvider = activity.fontManager;
        adapter.isDark = activity.isDarkTheme;
        adapter.listener = new TicketShowListener(activity);
        activity.binding.recyclerview.setAdapter(adapter);
    }

    @Override
    public void onFailure(SimpleError error) {
        if (activity.context.isDestroyed())
            return;
        activity.binding.loading.setVisibility(View.GONE);
        new DialogHelper(activity.binding.rootLayout, activity.context, activity.session, activity.rootConfig).showMessage(activity.appText.getError(), error.getErrorMessage(), false);
    }
}
