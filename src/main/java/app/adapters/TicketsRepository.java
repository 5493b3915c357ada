/*
 * RecyclerView adapter whose fields are set from outside before use: tickets feeds getItemCount
 * and binding, while appConfig, appText, fontProvider, activity and darkTheme shape each card.
 * onCreateViewHolder inflates item_ticket, and TicketViewHolder looks up its views once.
 * onBindViewHolder then sets fonts, themed colours, the numbered title, the subject, a status
 * badge chosen from the ticket's status, the arrow icon, the card style and a click listener.
 */
package app.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Ticket;
import listeners.ClickAction;

import java.util.List;

/**
 * Lists the user's tickets as cards with their number, subject and status badge; a tapped card is
 * reported to itemClickListener by position.
 */
public final class TicketsRepository extends RecyclerView.Adapter<TicketsRepository.TicketViewHolder> {

    /**
     * Must be set before the list is shown; getItemCount reads its size and binding indexes it by
     * position.
     */
    public List<Ticket> tickets;
    public AppConfig appConfig;
    public AppText appText;
    public FontProvider fontProvider;
    public AppCompatActivity activity;
    public boolean darkTheme;
    /**
     * May stay null; taps are then ignored.
     */
    public TicketsLoadCallback itemClickListener;

    /**
     * Receives the adapter position of a tapped ticket card.
     */
    public interface TicketsLoadCallback {
        /**
         * Called with the position the card was bound at.
         */
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new TicketViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, final int position) {
        Ticket ticket = tickets.get(position);
        // The title and badge use the bold variant of the configured font, the subject the regular
        // one.
        holder.title.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
        holder.titleMini.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        holder.status.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
        holder.title.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), darkTheme, 5));
        holder.titleMini.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), darkTheme, 4));
        // Badge text is always white over the coloured background set below.
        holder.status.setTextColor(Color.WHITE);
        // Example: ticket id "12" becomes the ticket label followed by " #12", with digits
        // localized.
        holder.title.setText(appText.getTicket() + " #" + AppUtil.localizeNumbers(appConfig, ticket.getId()));
        holder.titleMini.setText(ticket.getSubject());

        // The badge follows the ticket screen: a status it does not know is shown as closed.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
        // A null status becomes "" and surrounding spaces are trimmed; matching is case-sensitive,
        // so "Waiting" and "" both get the closed badge.
        String status = ticket.getStatus() == null ? "" : ticket.getStatus().trim();
        if (status.equals("useranswered")) {
            holder.status.setText(appText.getUserAnswered());
            drawable.setColor(AppUtil.parseColor(appConfig.getTicketStatusColorUseranswered()));
        } else if (status.equals("waiting")) {
            holder.status.setText(appText.getWaiting());
            drawable.setColor(AppUtil.parseColor(appConfig.getTicketStatusColorWaiting()));
        } else if (status.equals("answered")) {
            holder.status.setText(appText.getAnswered());
            drawable.setColor(AppUtil.parseColor(appConfig.getTicketStatusColorAnswered()));
        } else if (status.equals("working")) {
            holder.status.setText(appText.getWorking());
            drawable.setColor(AppUtil.parseColor(appConfig.getTicketStatusColorWorking()));
        } else {
            holder.status.setText(appText.getClosed());
            drawable.setColor(AppUtil.parseColor(appConfig.getTicketStatusColorClosed()));
        }
        // The drawable is built fresh on every bind, so recycled rows do not share a badge
        // background.
        holder.status.setBackground(drawable);

        holder.arrow.setIcon(AppUtil.getIcon(appConfig.getInlistCategoryArrowIconCode()));
        holder.arrow.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getInlistCategoryArrowColor(), darkTheme, 1), PorterDuff.Mode.SRC_IN);
        // The card background and arrow tint both come from getThemedColor with the darkTheme
        // flag.
        holder.card.setCardBackgroundColor(AppUtil.getThemedColor(appConfig, activity, darkTheme, appConfig.getAppEnvironmentBoxesBackgroundColor(), 3));
        // The radius is configured in dp and converted to pixels.
        holder.card.setRadius(AppUtil.dpToPx(AppUtil.parseInt(appConfig.getAppEnvironmentCardRadius())));
        // A new listener per bind captures this bind's position.
        holder.card.setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    /**
     * Views are looked up once per inflated row and reused as rows are recycled.
     */
    public static final class TicketViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final TextView title, titleMini, status;
        public final IconicsImageView arrow;

        public TicketViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.card);
            title = view.findViewById(R.id.title);
            titleMini = view.findViewById(R.id.title_mini);
            status = view.findViewById(R.id.status);
            arrow = view.findViewById(R.id.arrow);
        }
    }
}
