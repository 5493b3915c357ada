package ir.almelix.mpapp.activities;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

/**
 * Completes the close started by TicketCloseAction, reaching the screen through that action's
 * activity field.
 */
public final class TicketCloseCallback implements OnlineDAO.PostActionCallback {

    public final TicketCloseAction action;

    public TicketCloseCallback(TicketCloseAction action) {
        this.action = action;
    }

    @Override
    public void onSuccess(Bs5Response result) {
        // The reply can arrive after the screen is gone, so every view update is skipped once the
        // activity is destroyed.
        if (!action.activity.context.isDestroyed()) {

            action.activity.binding.loadingStatus.setVisibility(View.GONE);

            // Hide Button, Show "Closed" Label
            action.activity.binding.closeTicketCard.setVisibility(View.GONE);
            action.activity.binding.closeExplainText.setVisibility(View.VISIBLE);

            // Show Success Message
            AppUtil.showSnackbar(
                    action.activity.appConfig,
                    action.activity.context,
                    action.activity.binding.rootLayout,
                    result.getFa()
            );

            // Marks the result as OK so the screen that opened this ticket can tell it was closed.
            action.activity.setResult(Activity.RESULT_OK);

            // Update status badge to "Closed"
            GradientDrawable closedBg = new GradientDrawable();
            // A fresh drawable is built instead of editing the old background, so the badge drops
            // its earlier status color and keeps the configured corner radius.
            closedBg.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(action.activity.appConfig));
            action.activity.binding.statusValue.setText(action.activity.appText.getClosed());
            int closedColor = AppUtil.parseColor(action.activity.appConfig.getTicketStatusColorClosed());
            closedBg.setColor(closedColor);

            action.activity.binding.statusValue.setBackground(closedBg);
            action.activity.binding.statusValue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(SimpleError error) {
        // Same destroyed check as on success; the views must not be touched after teardown.
        if (!action.activity.context.isDestroyed()) {
            // Restore visibility of close button if failed
            action.activity.binding.loadingStatus.setVisibility(View.GONE);
            // Puts the close button back so the user can try again, undoing what performAction hid
            // before the request.
            action.activity.binding.closeTicketCard.setVisibility(View.VISIBLE);
            action.activity.binding.statusValue.setVisibility(View.VISIBLE);

            AppUtil.showSnackbar(
                    action.activity.appConfig,
                    action.activity.context,
                    action.activity.binding.rootLayout,
                    error.getErrorMessage()
            );
        }
    }
}
