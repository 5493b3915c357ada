/*
 * Renders a list of inbox-style messages as cards in a RecyclerView. onCreateViewHolder inflates
 * the item layout and collects its required child views into a MessageItemBinding, and it throws
 * if any of them is absent. onBindViewHolder then fills each card from the MessagesItem at that
 * position, styling it from the shared AppConfig, the fonts, the dark-mode flag and the localized
 * AppText. The public fields must all be set before binding, because bind reads them through the
 * holder's reference to its adapter. Read state comes from readMessageIds and the shown name comes
 * from the session, so both change what a card displays.
 */
package app.adapters;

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

import app.binding.MessageItemBinding;

import drawables.BackgroundHelper;
import styling.FontStyler;
import storage.SessionManager;
import views.ViewFinder;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.FontBindingCallbacks;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.MessagesItem;
import ir.almelix.mpapp.models.RootConfig;

import java.util.List;

public final class MessageAdapter extends RecyclerView.Adapter {
    public AppCompatActivity activity;
    public ViewGroup parent;
    public AppConfig config;
    public AppText text;
    public FontProvider fontManager;
    public SessionManager loginManager;
    /**
     * Backing list. Its size is the item count, and each bind reads the entry at the bound
     * position.
     */
    public List<MessagesItem> messages;
    public boolean darkMode;
    /**
     * Ids of read messages, each wrapped in square brackets. A message whose bracketed id occurs
     * here has its "new" tag hidden.
     */
    public String readMessageIds;
    public RootConfig rootConfig;

    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final MessageItemBinding binding;
        // adapter that created this holder
        final MessageAdapter adapter = MessageAdapter.this;

        public MessageViewHolder(MessageItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MessageViewHolder holder = (MessageViewHolder) viewHolder;
        final MessageItemBinding binding = holder.binding;
        MessageAdapter adapter = holder.adapter;
        List<MessagesItem> list = adapter.messages;
        final MessagesItem item = list.get(i);
        // A blank icon code hides the icon. Otherwise the icon is made visible again on rebind.
        if (!item.getIconCode().trim().equals("")) {
            IconicsImageView iconicsImageView = binding.icon;
            iconicsImageView.setVisibility(0);
            iconicsImageView.setIcon(AppUtil.getIcon(item.getIconCode()));
        } else {
            binding.icon.setVisibility(8);
        }
        // The tint is applied even when the icon is hidden. A blank item color falls back to the
        // app's main element color. A null color string would throw on trim here.
        if (item.getColor().trim().equals("")) {
            binding.icon.setColorFilter(AppUtil.parseColor(adapter.config.getMainAppElementsColor()), PorterDuff.Mode.SRC_IN);
        } else {
            binding.icon.setColorFilter(AppUtil.parseColor(item.getColor()), PorterDuff.Mode.SRC_IN);
        }
        FontProvider fontMan = adapter.fontManager;
        AppConfig config = adapter.config;

        // The date font is resolved from FontStyler's result for the environment font, with the
        // bold flag set.
        Typeface defaultFont = fontMan.getTypeface(FontStyler.styleText(
                fontMan, config.getFontOfAppEnvironment(), true,
                binding.date, config), true);

        // Each applyFont call returns a typeface that feeds the next call. The order newTag,
        // title, message text therefore decides which typeface the call-to-action button finally
        // gets.
        Typeface nextFont = FontBindingCallbacks.applyFont(
                binding.newTag, defaultFont, config, fontMan, true
        );

        TextView[] otherTextViews = {
                binding.messageTitle,
                binding.messageText,
        };

        for (TextView textView : otherTextViews) {
            nextFont = FontBindingCallbacks.applyFont(
                    textView, nextFont, config, fontMan, textView != binding.messageTitle
            );
        }
        binding.callToAction.setTypeface(nextFont);

        // Title and body both start from the environment text color but pass different final
        // arguments to getThemedColor. The date uses the transparent text color instead.
        int textColor = AppUtil.getThemedColor(
                adapter.activity, config.getAppEnvironmentTextColor(), adapter.darkMode, 5
        );
        int subtitleColor = AppUtil.getThemedColor(
                adapter.activity,
                config.getAppEnvironmentTransparentTextColor(),
                adapter.darkMode, 2
        );
        int primaryColor = AppUtil.getThemedColor(
                adapter.activity, config.getAppEnvironmentTextColor(), adapter.darkMode, 4
        );

        TextView mainTextColorView = binding.messageText;
        mainTextColorView.setTextColor(textColor);

        TextView dateTextColorView = binding.date;
        dateTextColorView.setTextColor(subtitleColor);

        TextView newTagTextColorView = binding.newTag;
        // -1 is the color int with every bit set, which is opaque white, drawn on the colored
        // "new" bubble.
        newTagTextColorView.setTextColor(-1);

        TextView buttonTextColorView = binding.callToAction;
        buttonTextColorView.setTextColor(AppUtil.parseColor(config.getAppOnButtonTextColor()));

        TextView titleTextColorView = binding.messageTitle;
        titleTextColorView.setTextColor(primaryColor);
        GradientDrawable newTagShape = new GradientDrawable();
        // The bubble uses the corner radius computed from config, the same value applied to the
        // button background below.
        newTagShape.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(config));
        newTagShape.setColor(AppUtil.parseColor(config.getNewMessageBubbleColor()));
        TextView textView2 = binding.newTag;
        textView2.setText(adapter.text.getJsonMemberNew());
        textView2.setBackground(newTagShape);
        // The brackets keep short ids from matching inside longer ones. For id 4 the search is for
        // "[4]", which "[14][42]" does not contain, so message 4 still shows as new.
        if (adapter.readMessageIds.contains("[" + item.getId() + "]")) {
            textView2.setVisibility(8);
        } else {
            textView2.setVisibility(0);
        }

        String text4;
        // Every "[name]" in the text is replaced: by the trimmed user name when logged in,
        // otherwise by the localized generic user text. For example, "Hi [name]" with user name "
        // user1 " gives "Hi user1".
        if (item.getText().contains("[name]")) {
            if (adapter.loginManager.isLoggedIn()) {
                SessionManager sessionManager = adapter.loginManager;
                String text5 = item.getText();
                String trim = sessionManager.getUserName();
                text4 = text5.replace("[name]", trim.trim());
            } else {
                String text6 = item.getText();
                String user = adapter.text.getUser();
                text4 = text6.replace("[name]", user);
            }
        } else {
            text4 = item.getText();
        }
        // A blank title is hidden, but its text is still set below, so a whitespace-only title is
        // assigned yet not shown.
        if (item.getTitle().trim().equals("")) {
            binding.messageTitle.setVisibility(8);
        } else {
            binding.messageTitle.setVisibility(0);
        }
        TextView textView3 = binding.messageTitle;
        textView3.setText(item.getTitle());
        TextView textView4 = binding.messageText;
        textView4.setText(text4);
        // The button follows the same rule, and its click listener is attached even when the
        // button is hidden.
        if (item.getButtonText().trim().equals("")) {
            binding.callToAction.setVisibility(8);
        } else {
            binding.callToAction.setVisibility(0);
        }
        TextView textView5 = binding.callToAction;
        textView5.setText(item.getButtonText());
        TextView textView6 = binding.date;
        textView6.setText(AppUtil.formatDate(config, item.getDate()));
        // The listener receives the item itself rather than the position, so it acts on the
        // message shown by this bind.
        binding.callToAction.setOnClickListener(new MessageClickAction(holder, item));
        GradientDrawable gradient = new GradientDrawable();
        gradient.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(config));
        // As with the icon tint, a blank item color falls back to the configured default, which
        // BackgroundHelper applies.
        if (item.getColor().trim().equals("")) {
            BackgroundHelper.applyColor(config, gradient);
        } else {
            gradient.setColor(AppUtil.parseColor(item.getColor()));
        }
        binding.callToAction.setBackground(gradient);
        CardView cardView = binding.card;
        cardView.setCardBackgroundColor(AppUtil.getThemedColor(config, adapter.activity, adapter.darkMode, config.getAppEnvironmentBoxesBackgroundColor(), 3));
        // The card radius setting is in dp and is converted to pixels.
        cardView.setRadius(AppUtil.dpToPx(AppUtil.parseInt(config.getAppEnvironmentCardRadius())));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        int i2 = R.id.call_to_action;
        TextView button = (TextView) ViewFinder.findChildViewById(i2, v);
        if (button != null) {
            i2 = R.id.card;
            CardView card = (CardView) ViewFinder.findChildViewById(i2, v);
            if (card != null) {
                i2 = R.id.date;
                TextView date = (TextView) ViewFinder.findChildViewById(i2, v);
                if (date != null) {
                    i2 = R.id.icon;
                    IconicsImageView icon = (IconicsImageView) ViewFinder.findChildViewById(i2, v);
                    if (icon != null) {
                        i2 = R.id.message_text;
                        TextView message = (TextView) ViewFinder.findChildViewById(i2, v);
                        if (message != null) {
                            i2 = R.id.message_title;
                            TextView title = (TextView) ViewFinder.findChildViewById(i2, v);
                            if (title != null) {
                                i2 = R.id.new_tag;
                                TextView newTag = (TextView) ViewFinder.findChildViewById(i2, v);
                                if (newTag != null) {
                                    return new MessageAdapter.MessageViewHolder(new MessageItemBinding((LinearLayout) v, button, date, message, title, newTag, card, icon));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i2)));
    }
}
