/*
 * Shows a list of purchase records, each with a title, amount with currency, date, invoice number,
 * tracking code and a coloured status badge. onCreateViewHolder looks up seven child views one by
 * one and throws with the resource name of the first missing one. onBindViewHolder applies the
 * bold font and themed colours to every text, picks the badge colour and text from the status
 * string, and styles the card. The public fields have no constructor, so the caller must set
 * purchases, config, fontProvider, activity, texts and darkMode before binding.
 */
package app.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import app.binding.PurchaseItemBinding;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Purchase;

import java.util.List;

public final class PurchaseAdapter extends RecyclerView.Adapter {

public List<Purchase> purchases;
public AppConfig config;
public FontProvider fontProvider;
public AppCompatActivity activity;
public boolean darkMode;
public AppText texts;

@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated from the parent's context without attaching it; RecyclerView
        // attaches it later.
        View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_purchase, parent, false);
        // Look up each child view; the id of the first missing one is reported
        int id = R.id.card;
        CardView card = (CardView) ViewFinder.findChildViewById(id, view);
        if (card != null) {
            id = R.id.date;
            TextView date = (TextView) ViewFinder.findChildViewById(id, view);
            if (date != null) {
                id = R.id.factor_id;
                TextView factorId = (TextView) ViewFinder.findChildViewById(id, view);
                if (factorId != null) {
                    id = R.id.price_amount;
                    TextView priceAmount = (TextView) ViewFinder.findChildViewById(id, view);
                    if (priceAmount != null) {
                        // The root of item_purchase must be a LinearLayout for this cast to
                        // succeed.
                        LinearLayout rootLayout = (LinearLayout) view;
                        id = R.id.status;
                        TextView status = (TextView) ViewFinder.findChildViewById(id, view);
                        if (status != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewFinder.findChildViewById(id, view);
                            if (title != null) {
                                id = R.id.tracking_code;
                                TextView trackingCode = (TextView) ViewFinder.findChildViewById(id, view);
                                if (trackingCode != null) {
                                    PurchaseItemBinding binding = new PurchaseItemBinding(rootLayout, card, date, factorId,
                                            priceAmount, status, title, trackingCode);
                                    return new PurchaseViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id looked up, which is the one that came back null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

@Override
public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PurchaseViewHolder holder = (PurchaseViewHolder) viewHolder;
        Purchase purchase = purchases.get(position);

        // Set fonts
        holder.binding.priceAmount.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), true));
        holder.binding.date.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), true));
        holder.binding.status.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), true));
        holder.binding.factorId.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), true));
        holder.binding.title.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), true));
        holder.binding.trackingCode.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), true));
        // Set text colors
        holder.binding.priceAmount.setTextColor(AppUtil.getThemedColor(activity, config.getPriceTextColor(), darkMode, 5));
        // Date and tracking code use the muted text colour, while the invoice number and title use
        // the normal text colour.
        holder.binding.date.setTextColor(AppUtil.getThemedColor(activity, config.getAppEnvironmentTransparentTextColor(), darkMode, 2));
        holder.binding.factorId.setTextColor(AppUtil.getThemedColor(activity, config.getAppEnvironmentTextColor(), darkMode, 5));
        holder.binding.title.setTextColor(AppUtil.getThemedColor(activity, config.getAppEnvironmentTextColor(), darkMode, 5));
        holder.binding.trackingCode.setTextColor(AppUtil.getThemedColor(activity, config.getAppEnvironmentTransparentTextColor(), darkMode, 3));

        // Status color and text
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(config));
        // Exact string matches: "paid" uses the active colour and "expired" the inactive colour.
        // "checking" and any unrecognised status both use the unpaid colour but show different
        // texts, checking and not paid.
        if (purchase.getStatus().equals("paid")) {
        shape.setColor(AppUtil.parseColor(config.getAppEnvironmentActiveColor()));
        holder.binding.status.setText(texts.getPaid());
        } else if (purchase.getStatus().equals("expired")) {
        shape.setColor(AppUtil.parseColor(config.getAppEnvironmentInactiveColor()));
        holder.binding.status.setText(texts.getExpired());
        } else if (purchase.getStatus().equals("checking")) {
        shape.setColor(AppUtil.parseColor(config.getAppEnvironmentUnpaidColor()));
        holder.binding.status.setText(texts.getChecking());
        } else {
        shape.setColor(AppUtil.parseColor(config.getAppEnvironmentUnpaidColor()));
        holder.binding.status.setText(texts.getNotPaid());
        }
        holder.binding.status.setBackground(shape);
        // The badge text is white in both light and dark mode; only the badge fill changes.
        holder.binding.status.setTextColor(Color.WHITE);

        // Data binding
        holder.binding.priceAmount.setText(AppUtil.localizeNumbers(config,AppUtil.parseInt(purchase.getAmount())) + " " + texts.getCurrency());
        holder.binding.date.setText(AppUtil.formatDate(config, purchase.getDate()));
        // Shown as "<invoice label>: <localised id>"; the tracking code below uses the same
        // label-colon layout but is not localised.
        holder.binding.factorId.setText(texts.getFactorId() + ": " + AppUtil.localizeNumbers(config, purchase.getId()));
        holder.binding.trackingCode.setText(texts.getTrackingCode() + ": " + purchase.getTrackingCode());
        holder.binding.title.setText(purchase.getTitle());


        // Box background color
        int bgColor = AppUtil.getThemedColor(config, activity, darkMode, config.getAppEnvironmentBoxesBackgroundColor(), 3);
        holder.binding.card.setCardBackgroundColor(bgColor);
        // The card radius comes from parseInt on the config value, converted to pixels.
        holder.binding.card.setRadius(AppUtil.dpToPx(AppUtil.parseInt(config.getAppEnvironmentCardRadius())));

        }



@Override
public int getItemCount() {
        return purchases.size();
        }

/**
 * An inner class, so each holder keeps a reference to this adapter as well as its binding.
 */
public final class PurchaseViewHolder extends RecyclerView.ViewHolder {
    public final PurchaseItemBinding binding;

    public PurchaseViewHolder(PurchaseItemBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
}
