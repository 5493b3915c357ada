/*
 * Shows a user's orders as cards, each with a date, a colored status pill, a title built from the
 * order id and a trailing arrow icon. onCreateViewHolder inflates the item layout and collects its
 * required children into an OrderItemBinding. onBindViewHolder styles them from the shared
 * AppConfig, the fonts and the dark-mode flag, and fills them from the Order at that position.
 * Tapping a card hands the holder and the position to OrderClickAction, which reaches listener
 * through the holder's adapter reference. All public fields must be set before binding.
 */
package app.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

import app.binding.OrderItemBinding;

import views.ViewFinder;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.FontBindingCallbacks;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Order;

import java.util.List;

public final class OrderAdapter extends RecyclerView.Adapter {
    public AppCompatActivity activity;
    public AppConfig config;
    public AppText text;
    public FontProvider fontManager;
    /**
     * Backing list. Its size is the item count.
     */
    public List<Order> orders;
    /**
     * Read by OrderClickAction on each tap. When it is null, taps do nothing.
     */
    public OrderCallback listener;
    public boolean darkMode;

    /**
     * Declares no methods. OrderClickAction casts the listener to OrdersCallback.OrderCallbackImpl
     * to reach the order list and the activity, so the listener set here must be that class.
     */
    public interface OrderCallback {  }

    public final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final OrderItemBinding binding;
        // adapter that created this holder
        final OrderAdapter adapter = OrderAdapter.this;

        public OrderViewHolder(OrderItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    @Override
    public final int getItemCount() {
        return orders.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        OrderViewHolder holder = (OrderViewHolder) viewHolder;
        Order item = orders.get(index);
        final OrderItemBinding binding = holder.binding;
        OrderAdapter adapter = holder.adapter;

        // The date uses the environment font without bold, while the status and title start from
        // its bold form.
        binding.date.setTypeface(adapter.fontManager.getTypeface(adapter.config.getFontOfAppEnvironment(), false));

        Typeface defaultFont = adapter.fontManager.getTypeface(adapter.config.getFontOfAppEnvironment(), true);
        AppConfig config = adapter.config;
        FontProvider fontMan = adapter.fontManager;

        // applyFont styles the status label and returns the typeface that the title then uses, so
        // the two stay in step.
        Typeface titleFont = FontBindingCallbacks.applyFont(
                binding.status, defaultFont, config, fontMan, true
        );

        binding.title.setTypeface(titleFont);

        int transparentColor = AppUtil.getThemedColor(adapter.activity, adapter.config.getAppEnvironmentTransparentTextColor(), adapter.darkMode, 2);
        binding.date.setTextColor(transparentColor);
        // White sits on the colored status pill.
        binding.status.setTextColor(Color.WHITE);
        binding.title.setTextColor(AppUtil.getThemedColor(adapter.activity, adapter.config.getAppEnvironmentTextColor(), adapter.darkMode, 5));
        binding.arrow.setIcon(AppUtil.getIcon(adapter.config.getInlistCategoryArrowIconCode()));
        // The arrow tint, like the title and date colors, goes through getThemedColor with the
        // dark-mode flag.
        binding.arrow.setColorFilter(AppUtil.getThemedColor(adapter.activity, adapter.config.getInlistCategoryArrowColor(), adapter.darkMode, 1), PorterDuff.Mode.SRC_IN);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(config));
        // Each known status string picks a fixed pill color and its localized label. Matching is
        // exact and case-sensitive, so "Working" takes the fallback branch.
        if (item.getStatus().equals("working")) {
            gradientDrawable.setColor(AppUtil.parseColor("#833BFA"));
            binding.status.setText(adapter.text.getOrderWorking());
        } else if (item.getStatus().equals("finished")) {
            gradientDrawable.setColor(AppUtil.parseColor("#0CAF23"));
            binding.status.setText(adapter.text.getOrderFinished());
        } else if (item.getStatus().equals("waiting")) {
            gradientDrawable.setColor(AppUtil.parseColor("#D8841A"));
            binding.status.setText(adapter.text.getOrderWaiting());
        } else if (item.getStatus().equals("refunded")) {
            gradientDrawable.setColor(AppUtil.parseColor("#E02F89"));
            binding.status.setText(adapter.text.getOrderRefunded());
        } else if (item.getStatus().equals("checking")) {
            gradientDrawable.setColor(AppUtil.parseColor("#6BA91C"));
            binding.status.setText(adapter.text.getOrderChecking());
        } else if (item.getStatus().equals("canceled")) {
            gradientDrawable.setColor(AppUtil.parseColor("#1CA599"));
            binding.status.setText(adapter.text.getOrderCanceled());
        } else if (item.getStatus().equals("canceled_byuser")) {
            gradientDrawable.setColor(AppUtil.parseColor("#E26410"));
            binding.status.setText(adapter.text.getOrderCanceledByuser());
        } else if (item.getStatus().equals("return_req_byuser")) {
            gradientDrawable.setColor(AppUtil.parseColor("#A428B5"));
            binding.status.setText(adapter.text.getOrderReturnReqByuser());
        } else {
            // An unknown status falls back to the configured unpaid color and shows the raw status
            // string untranslated.
            gradientDrawable.setColor(AppUtil.parseColor(adapter.config.getAppEnvironmentUnpaidColor()));
            binding.status.setText(item.getStatus());
        }
        binding.status.setBackground(gradientDrawable);
        binding.date.setText(AppUtil.formatDate(adapter.config, item.getDate()));
        // The title is the localized order word, a space, then the id passed through
        // localizeNumbers. For id 1052 this gives that word followed by " 1052" in the configured
        // digits.
        binding.title.setText(adapter.text.getOrder() + " " + AppUtil.localizeNumbers(adapter.config, item.getId()));
        CardView card = binding.card;
        card.setCardBackgroundColor(AppUtil.getThemedColor(adapter.config, adapter.activity, adapter.darkMode, adapter.config.getAppEnvironmentBoxesBackgroundColor(), 3));
        card.setRadius(AppUtil.dpToPx(AppUtil.parseInt(adapter.config.getAppEnvironmentCardRadius())));
        // OrderClickAction later uses the position captured here to look up the order.
        card.setOnClickListener(new OrderClickAction(holder, index));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        int id = R.id.arrow;
        IconicsImageView arrow = (IconicsImageView) ViewFinder.findChildViewById(id, v);
        if (arrow != null) {
            id = R.id.card;
            CardView card = (CardView) ViewFinder.findChildViewById(id, v);
            if (card != null) {
                id = R.id.date;
                TextView date = (TextView) ViewFinder.findChildViewById(id, v);
                if (date != null) {
                    LinearLayout vio = (LinearLayout) v;
                    id = R.id.status;
                    TextView status = (TextView) ViewFinder.findChildViewById(id, v);
                    if (status != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(id, v);
                        if (title != null) {
                            return new OrderViewHolder(new OrderItemBinding(vio, date, status, title, card, arrow));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }
}
