/*
 * Builds one card per FormOrder in a RecyclerView, showing its date, localized order number, title
 * and a colored status badge. onCreateViewHolder inflates the row and looks up each required child
 * view, and onBindViewHolder styles those views from AppConfig, AppText, FontProvider and the
 * darkTheme flag. Each card gets a FormOrderClickListener that reports the bound position back
 * through the adapter's FormOrderListener. The adapter has no constructor, so the caller must
 * assign its public fields before the list is laid out.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

import app.binding.ItemFormOrderBinding;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.FontBindingCallbacks;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.FormOrder;

import java.util.List;

public final class FormOrderAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount and onBindViewHolder dereference items, config, text, fontHelper and activity
     * directly, so each must be assigned before the RecyclerView asks for a count or binds a row.
     */
    public List<FormOrder> items;
    public AppConfig config;
    public AppText text;
    public FontProvider fontHelper;
    public AppCompatActivity activity;
    /**
     * Passed into every AppUtil.getThemedColor call in onBindViewHolder, so this one flag switches
     * the themed colors of every row.
     */
    public boolean darkTheme;
    /**
     * May stay null; FormOrderClickListener checks it on each tap, so a tap with no listener does
     * nothing.
     */
    public FormOrderListener listener;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_form_order, parent, false);
        // id holds the view that is looked up, so a missing one can be reported
        int id = R.id.arrow;
        // Lookups are nested in the order arrow, card, date, status, title, title_mini, and the
        // first one that comes back null leaves its ID in id. For example, if arrow is found but
        // card is missing, the exception names the resource of R.id.card.
        IconicsImageView arrow = (IconicsImageView) views.ViewFinder.findChildViewById(id, v);
        if (arrow != null) {
            id = R.id.card;
            CardView card = (CardView) views.ViewFinder.findChildViewById(id, v);
            if (card != null) {
                id = R.id.date;
                TextView date = (TextView) views.ViewFinder.findChildViewById(id, v);
                if (date != null) {
                    // The inflated root itself is cast, so item_form_order must have a
                    // LinearLayout as its root or this throws ClassCastException.
                    LinearLayout rootLayout = (LinearLayout) v;
                    id = R.id.status;
                    TextView status = (TextView) views.ViewFinder.findChildViewById(id, v);
                    if (status != null) {
                        id = R.id.title;
                        TextView title = (TextView) views.ViewFinder.findChildViewById(id, v);
                        if (title != null) {
                            id = R.id.title_mini;
                            TextView titleMini = (TextView) views.ViewFinder.findChildViewById(id, v);
                            if (titleMini != null) {
                                return new FormOrderViewHolder(new ItemFormOrderBinding(rootLayout, date, status, title, titleMini, card, arrow));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views without repeating the lookups.
     */
    public final class FormOrderViewHolder extends RecyclerView.ViewHolder {
        public final ItemFormOrderBinding binding;

        public FormOrderViewHolder(ItemFormOrderBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        // Gives the item's click listener access to the enclosing adapter
        FormOrderAdapter getAdapter() {
            return FormOrderAdapter.this;
        }

    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Safe only because onCreateViewHolder creates no other holder type.
        final FormOrderViewHolder vh = (FormOrderViewHolder) holder;

        FormOrder item = items.get(position);
        // The date uses the typeface requested with false, while status, title and titleMini all
        // start from the one requested with true.
        vh.binding.date.setTypeface(fontHelper.getTypeface(config.getFontOfAppEnvironment(),false));
        Typeface sant = fontHelper.getTypeface(config.getFontOfAppEnvironment(),true);
        // Each applyFont return value replaces sant, so titleMini receives whatever the title call
        // returned rather than necessarily the first typeface.
        sant = FontBindingCallbacks.applyFont(vh.binding.status, sant, config, fontHelper, true);
        sant = FontBindingCallbacks.applyFont(vh.binding.title, sant, config, fontHelper, false);
        vh.binding.titleMini.setTypeface(sant);
        vh.binding.date.setTextColor(AppUtil.getThemedColor(activity, config.getAppEnvironmentTransparentTextColor(), darkTheme, 2));
        // Status text is fixed white because it sits on the colored badge built below.
        vh.binding.status.setTextColor(Color.WHITE);
        vh.binding.title.setTextColor(AppUtil.getThemedColor(activity, config.getAppEnvironmentTextColor(), darkTheme, 5));

        vh.binding.titleMini.setTextColor(AppUtil.getThemedColor(activity, config.getAppEnvironmentTextColor(), darkTheme, 4));

        vh.binding.arrow.setIcon(AppUtil.getIcon(config.getInlistCategoryArrowIconCode()));

        vh.binding.arrow.setColorFilter(AppUtil.getThemedColor(activity, config.getInlistCategoryArrowColor(), darkTheme, 1), PorterDuff.Mode.SRC_IN);

        // A fresh drawable on every bind keeps rows from sharing one mutable background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(config));

        // Status matching is exact and case-sensitive. The first eight branches take their label
        // from AppText, the next four use fixed literals, and any other value reaches the final
        // else. A null status throws on this first equals call.
        if (item.getStatus().equals("working")) {
            drawable.setColor(AppUtil.parseColor("#833BFA"));
            vh.binding.status.setText(text.getOrderWorking());
        } else if (item.getStatus().equals("finished")) {
            drawable.setColor(AppUtil.parseColor("#0CAF23"));
            vh.binding.status.setText(text.getOrderFinished());
        }
        else if (item.getStatus().equals("waiting")) {
            drawable.setColor(AppUtil.parseColor("#D8841A"));
            vh.binding.status.setText(text.getOrderWaiting());
        }
        else if (item.getStatus().equals("refunded")) {
            drawable.setColor(AppUtil.parseColor("#E02F89"));
            vh.binding.status.setText(text.getOrderRefunded());
        }else if (item.getStatus().equals("checking")) {
            drawable.setColor(AppUtil.parseColor("#6BA91C"));
            vh.binding.status.setText(text.getOrderChecking());
        }else if (item.getStatus().equals("canceled")) {
            drawable.setColor(AppUtil.parseColor("#1CA599"));
            vh.binding.status.setText(text.getOrderCanceled());
        }else if (item.getStatus().equals("canceled_byuser")) {
            drawable.setColor(AppUtil.parseColor("#E26410"));
            vh.binding.status.setText(text.getOrderCanceledByuser());
        } else if (item.getStatus().equals("return_req_byuser")) {
            drawable.setColor(AppUtil.parseColor("#A428B5"));
            vh.binding.status.setText(text.getOrderReturnReqByuser());
        } else if (item.getStatus().equals("submitted")) {
            drawable.setColor(AppUtil.parseColor("#c33737"));
            vh.binding.status.setText("ثبت شده");
        } else if (item.getStatus().equals("need_changes")) {
            drawable.setColor(AppUtil.parseColor("#EAA213"));
            vh.binding.status.setText("نیازمند تغییرات");
        } else if (item.getStatus().equals("receiving")) {
            drawable.setColor(AppUtil.parseColor("#06927d"));
            vh.binding.status.setText("در حال دریافت");
        }
        else if (item.getStatus().equals("need_resubmit")) {
            drawable.setColor(AppUtil.parseColor("#f48700"));
            vh.binding.status.setText("نیازمند ثبت مجدد");
        } else {
            // Fallback branch: an unmatched status such as "paused" gets the unpaid color from
            // config and shows its raw text, "paused".
            drawable.setColor(AppUtil.parseColor(config.getAppEnvironmentUnpaidColor()));
            vh.binding.status.setText(item.getStatus());
        }

        vh.binding.status.setBackground(drawable);
        vh.binding.date.setText(AppUtil.formatDate(config, item.getDate()));
        // The title joins the AppText order label, a space and the id after localizeNumbers. For
        // an id of "42", it shows the order label followed by 42 written in the configured number
        // style.
        vh.binding.title.setText(text.getOrder() + " " + AppUtil.localizeNumbers(config, item.getId()));
        vh.binding.titleMini.setText(item.getTitle());



        // This overload takes config as its first argument, unlike the getThemedColor calls above.
        int backColor = AppUtil.getThemedColor(config, activity, darkTheme, config.getAppEnvironmentBoxesBackgroundColor(), 3);

        vh.binding.card.setCardBackgroundColor(backColor);

        // The radius is stored in config as a string, so it is parsed to an int of dp and then
        // converted to pixels.
        vh.binding.card.setRadius(AppUtil.dpToPx(AppUtil.parseInt(config.getAppEnvironmentCardRadius())));

        // The position is fixed at bind time, so a tap reports the index this row had when it was
        // last bound.
        vh.binding.card.setOnClickListener(new FormOrderClickListener(vh, position));
    }

    public interface FormOrderListener {
        void onItemClick(int position);
    }
}
