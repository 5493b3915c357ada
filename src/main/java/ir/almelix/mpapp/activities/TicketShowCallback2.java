/*
 * Fills the header and status area of TicketShowActivity once a single ticket loads. On success it
 * maps the ticket status to a localized label and a configured badge color. It puts the ticket
 * number, with localized digits, and the subject in the action bar, then shows or hides the close
 * card depending on whether the ticket is closed. Last, it wires the reply and close cards. On
 * failure it only hides the loader and shows the status view, and both paths do nothing once the
 * activity is destroyed.
 */
package ir.almelix.mpapp.activities;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.Ticket;

public final class TicketShowCallback2 implements OnlineDAO.SingleTicketCallback {
    public final TicketShowActivity activity;

    public TicketShowCallback2(TicketShowActivity ticketShowActivity) {
        this.activity = ticketShowActivity;
    }

    @Override
    public void onFailure() {
        // No message or retry on failure: the status view is only made visible again with whatever
        // it held before.
        TicketShowActivity ticketShowActivity = this.activity;
        if (!ticketShowActivity.context.isDestroyed()) {
            this.activity.binding.loadingStatus.setVisibility(View.GONE);
            this.activity.binding.statusValue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(Ticket ticket) {
        TicketShowActivity ticketShowActivity = this.activity;
        if (!ticketShowActivity.context.isDestroyed()) {
            this.activity.binding.loadingStatus.setVisibility(View.GONE);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Rounded badge shape; its fill color is chosen by status below.
            gradientDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(this.activity.appConfig));
            String status = ticket.getStatus();
            // Matching is exact and case-sensitive; any other value, such as "Closed" or " closed
            // ", falls to default and gets the closed label and color.
            switch (status) {
                case "useranswered":
                    this.activity.binding.statusValue.setText(this.activity.appText.getUserAnswered());
                    gradientDrawable.setColor(AppUtil.parseColor(this.activity.appConfig.getTicketStatusColorUseranswered()));
                    break;
                case "waiting":
                    this.activity.binding.statusValue.setText(this.activity.appText.getWaiting());
                    gradientDrawable.setColor(AppUtil.parseColor(this.activity.appConfig.getTicketStatusColorWaiting()));
                    break;
                case "answered":
                    this.activity.binding.statusValue.setText(this.activity.appText.getAnswered());
                    gradientDrawable.setColor(AppUtil.parseColor(this.activity.appConfig.getTicketStatusColorAnswered()));
                    break;
                case "working":
                    this.activity.binding.statusValue.setText(this.activity.appText.getWorking());
                    gradientDrawable.setColor(AppUtil.parseColor(this.activity.appConfig.getTicketStatusColorWorking()));
                    break;
                case "closed":
                    this.activity.binding.statusValue.setText(this.activity.appText.getClosed());
                    gradientDrawable.setColor(AppUtil.parseColor(this.activity.appConfig.getTicketStatusColorClosed()));
                    break;
                default:
                    this.activity.binding.statusValue.setText(this.activity.appText.getClosed());
                    gradientDrawable.setColor(AppUtil.parseColor(this.activity.appConfig.getTicketStatusColorClosed()));
                    break;
            }
            this.activity.binding.statusValue.setBackground(gradientDrawable);
            // For example, ticket id 15 gives the ticket label followed by " #15", with the digits
            // passed through localizeNumbers.
            this.activity.binding.actionbarTitle.setText(this.activity.appText.getTicket() + " #" + AppUtil.localizeNumbers(this.activity.appConfig, ticket.getId()));
            this.activity.binding.actionbarSubject.setText(ticket.getSubject());
            this.activity.binding.ticketShowBottomRoot.setVisibility(View.VISIBLE);
            // Unlike the switch, this check trims the status, so " closed " still gets the closed
            // layout. An unknown status shows closed colors but keeps the open layout with its
            // close card.
            if (ticket.getStatus().trim().equals("closed")) {
                // A closed ticket shows the explanation text and can still be replied to, but
                // offers no close card.
                this.activity.binding.closeExplainText.setVisibility(View.VISIBLE);
                this.activity.binding.newReplyCard.setVisibility(View.VISIBLE);
                this.activity.binding.closeTicketCard.setVisibility(View.GONE);
            } else {
                this.activity.binding.closeExplainText.setVisibility(View.GONE);
                this.activity.binding.newReplyCard.setVisibility(View.VISIBLE);
                this.activity.binding.closeTicketCard.setVisibility(View.VISIBLE);
            }
            // Both cards get listeners in every case, even when the close card is hidden.
            this.activity.binding.closeTicketCard.setOnClickListener(new TicketCloseAction(this.activity));
            this.activity.binding.newReplyCard.setOnClickListener(new TicketReplyDialog(this.activity));
            // The status view is shown last, after its text and background are set.
            this.activity.binding.statusValue.setVisibility(View.VISIBLE);
        }
    }
}
