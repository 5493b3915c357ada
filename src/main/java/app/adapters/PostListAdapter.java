/*
 * Binds posts into cards styled by two layers of settings. App-wide AppConfig values are mostly
 * "0"/"1" string flags and colour codes. Per-category CategoriesItem values give the layout type,
 * corner radii, margins and which counters to show. Each bind styles the subscription tag, the
 * discount label with an optional countdown, prices, date/like/view counters, image, title and
 * summary, then sizes the image card and chooses dividers from the item's place in the list or
 * grid. Holders are recycled, so bind resets many views explicitly and cancels the countdown
 * stored on the holder before starting a new one.
 */
package app.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IntegratedPostItemBinding;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.CategoriesItem;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.SubscribeOrderItem;

import java.util.List;

public final class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.PostViewHolder> {

    public final List<Post> posts;
    public final Context context;
    public final AppText appText;
    public final CategoriesItem category;
    public final AppConfig appConfig;
    public final boolean isDark;
    public final FontProvider fontProvider;
    /**
     * Column count for list type 2. It is used only for divider placement and must be nonzero
     * there, since it is a modulo divisor.
     */
    public final int spanCount;
    /**
     * Orders the user holds. A post whose subscription ids match one of them gets the "available"
     * tag styling.
     */
    public final List<SubscribeOrderItem> subscribeOrders;

    /**
     * Assigned by the owner after construction. While it is null, card clicks are ignored.
     */
    public OnPostClickListener itemClickListener;

    public PostListAdapter(
            List<Post> posts, FragmentActivity context, AppText appText, AppConfig appConfig,
            FontProvider fontProvider, boolean isDark,
            CategoriesItem category, int spanCount,List<SubscribeOrderItem> subscribeOrders) {
        this.posts = posts;
        this.context = context;
        this.isDark = isDark;
        this.appConfig = appConfig;
        this.appText = appText;
        this.category = category;
        this.fontProvider = fontProvider;
        this.spanCount = spanCount;
        this.subscribeOrders = subscribeOrders;
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        IntegratedPostItemBinding binding = IntegratedPostItemBinding.inflate(inflater, parent);
        return new PostViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        Post post = posts.get(position);
        // Posts tied to any subscription show a tag. Matching against subscribeOrders chooses
        // between the available and the plain icon, tint and background sets.
        if (AppUtil.hasSubscribeIds(post.getSubscribeIds())){
            holder.binding.proTagBackground.setVisibility(View.VISIBLE);
            holder.binding.proTagIcon.setVisibility(View.VISIBLE);
            if (AppUtil.isSubscribeIdsMatchedWithSubscribeOrders(post.getSubscribeIds(),subscribeOrders)){
                holder.binding.proTagIcon.setIcon(AppUtil.getIcon(appConfig.getInlistProTagAvailableIconCode()));
                holder.binding.proTagIcon.setColorFilter(AppUtil.parseColor(appConfig.getInlistProTagAvailableIconColor()), PorterDuff.Mode.SRC_IN);
                // A fresh rounded drawable is built on every bind, so no two holders share one
                // drawable and its colour.
                GradientDrawable gdDefaultTabFocus2 = new GradientDrawable();
                gdDefaultTabFocus2.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                gdDefaultTabFocus2.setColor(AppUtil.parseColor(appConfig.getInlistProTagAvailableBackgroundColor()));
                holder.binding.proTagBackground.setBackground(gdDefaultTabFocus2);
            }else {
                holder.binding.proTagIcon.setIcon(AppUtil.getIcon(appConfig.getInlistProTagIconCode()));
                holder.binding.proTagIcon.setColorFilter(AppUtil.parseColor(appConfig.getInlistProTagIconColor()), PorterDuff.Mode.SRC_IN);
                GradientDrawable gdDefaultTabFocus2 = new GradientDrawable();
                gdDefaultTabFocus2.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));
                gdDefaultTabFocus2.setColor(AppUtil.parseColor(appConfig.getInlistProTagBackgroundColor()));
                holder.binding.proTagBackground.setBackground(gdDefaultTabFocus2);
            }
        }else {
            // For posts without subscription ids only the tag background is hidden here.
            holder.binding.proTagBackground.setVisibility(View.GONE);
        }
        // Neither view is used by this list, so both are hidden on every bind.
        holder.binding.arrowIcon.setVisibility(View.GONE);
        holder.binding.labelRow.setVisibility(View.GONE);
        holder.binding.card.setCardBackgroundColor(AppUtil.getThemedBackgroundColor(
                appConfig, context, isDark, appConfig.getInlistBoxBackgroundColor(), 5));
        // Corner radii come from the category in dp and are converted to pixels.
        holder.binding.card.setRadius((AppUtil.dpToPx(category.getBoxCornerRadius())));
        holder.binding.cardImg.setRadius((AppUtil.dpToPx(category.getImgCornerRadius())));
        // ppIsAmazingDiscount 0 hides the label and the timer row. Value 1 shows the label without
        // a countdown, and 2 adds a live countdown. Any other nonzero value shows the label and
        // leaves the timer row as it was.
        if (post.getPpIsAmazingDiscount() != 0) {
            // A recycled holder may still carry a countdown from an earlier post. Cancelling it
            // first stops that old timer before these views are reused.
            if (holder.timer != null) holder.timer.cancel();
            holder.binding.amazingDiscountLabel.setVisibility(View.VISIBLE);
            holder.binding.amazingDiscountText.setText(appText.getAmazingDiscount());
            holder.binding.amazingDiscountText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
            holder.binding.amazingDiscountTime.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
            holder.binding.amazingDiscountIcon.setIcon(AppUtil.getIcon(appConfig.getAmazingDiscountIconCode()));
            // Each mode uses one config colour for the label text, the icon tint and the countdown
            // text.
            if (isDark) {
                holder.binding.amazingDiscountText.setTextColor(AppUtil.parseColor(appConfig.getAmazingDiscountTextColorDark()));
                holder.binding.amazingDiscountIcon.setColorFilter(AppUtil.parseColor(appConfig.getAmazingDiscountTextColorDark()), PorterDuff.Mode.SRC_IN);
                holder.binding.amazingDiscountTime.setTextColor(AppUtil.parseColor(appConfig.getAmazingDiscountTextColorDark()));
            } else {
                holder.binding.amazingDiscountText.setTextColor(AppUtil.parseColor(appConfig.getAmazingDiscountTextColor()));
                holder.binding.amazingDiscountIcon.setColorFilter(AppUtil.parseColor(appConfig.getAmazingDiscountTextColor()), PorterDuff.Mode.SRC_IN);
                holder.binding.amazingDiscountTime.setTextColor(AppUtil.parseColor(appConfig.getAmazingDiscountTextColor()));
            }
            if (post.getPpIsAmazingDiscount() == 1) {
                holder.binding.amazingDiscountTimerRoot.setVisibility(View.GONE);
            } else if (post.getPpIsAmazingDiscount() == 2) {
                holder.binding.amazingDiscountTimerRoot.setVisibility(View.VISIBLE);
                // getRemainingMillis turns the post's deadline into a value that both seeds the
                // shown text and starts the new timer. The timer is kept on the holder so a later
                // bind can cancel it.
                final long deadlineMillis = AppUtil.getRemainingMillis(post.getPpAmazingDiscountDeadline());
                holder.binding.amazingDiscountTime.setText(AppUtil.formatCountdown(appConfig, deadlineMillis));
                holder.timer = new BackClickListener3(holder, deadlineMillis);
                holder.timer.start();
            }
        } else {
            holder.binding.amazingDiscountLabel.setVisibility(View.GONE);
            holder.binding.amazingDiscountTimerRoot.setVisibility(View.GONE);
        }
        AppUtil.setupPrices(
                context, post, fontProvider, appConfig, appText,
                holder.binding.pricesRow, holder.binding.price, holder.binding.priceOld,
                holder.binding.outOfStock, holder.binding.discount, holder.binding.currencySymbol, isDark, "");
        // The counters row is hidden when all three app-wide flags are "0", or when all three
        // category flags are 0 (next check). Each counter below also needs its app flag to be "1"
        // and its category flag to be 1, so app "1" with category showDates 0 still hides the
        // date.
        if (appConfig.getShowDateOfPost().equals("0") &&
                appConfig.getShowLikesOfPost().equals("0") &&
                appConfig.getShowViewsOfPost().equals("0")) {
            holder.binding.viewsLikesDateRow.setVisibility(View.GONE);
        }
        if (category.getShowDates() == 0 && category.getShowLikes() == 0 && category.getShowPostviews() == 0) {
            holder.binding.viewsLikesDateRow.setVisibility(View.GONE);
        }
        if (appConfig.getShowDateOfPost().equals("1") && category.getShowDates() == 1) {
            holder.binding.dateText.setVisibility(View.VISIBLE);
            holder.binding.dateText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
            holder.binding.dateText.setTextColor(AppUtil.getThemedColor(context, appConfig.getInlistDateColor(), isDark, 3));
            holder.binding.dateText.setText(AppUtil.formatDate(appConfig, post.getDate()));
        } else {
            holder.binding.dateText.setVisibility(View.GONE);
        }
        if (appConfig.getShowLikesOfPost().equals("1") && category.getShowLikes() == 1) {
            holder.binding.likesIcon.setVisibility( View.VISIBLE);
            holder.binding.likesText.setVisibility(View.VISIBLE);
            holder.binding.likesIcon.setColorFilter(AppUtil.getThemedColor(context, appConfig.getLikeCounterIconColor(), isDark, 2), PorterDuff.Mode.SRC_IN);
            holder.binding.likesText.setTextColor(AppUtil.getThemedColor(context, appConfig.getInlistLikeCounterColor(), isDark, 3));
            holder.binding.likesText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
            holder.binding.likesText.setText(AppUtil.formatCounter(appConfig, post.getLikeCounter()));
        } else {
            holder.binding.likesIcon.setVisibility( View.GONE);
            holder.binding.likesText.setVisibility(View.GONE);
        }
        if (appConfig.getShowViewsOfPost().equals("1") && category.getShowPostviews() == 1) {
            holder.binding.viewsIcon.setVisibility( View.VISIBLE);
            holder.binding.viewsText.setVisibility(View.VISIBLE);
            holder.binding.viewsIcon.setColorFilter(AppUtil.getThemedColor(context, appConfig.getViewCounterIconColor(), isDark, 2), PorterDuff.Mode.SRC_IN);
            holder.binding.viewsText.setTextColor(AppUtil.getThemedColor(context, appConfig.getInlistViewCounterColor(), isDark, 3));
            holder.binding.viewsText.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
            holder.binding.viewsText.setText(AppUtil.formatCounter(appConfig, post.getViewCounter()));
        } else {
            holder.binding.viewsIcon.setVisibility(View.GONE);
            holder.binding.viewsText.setVisibility(View.GONE);
        }
        // An image string shorter than two characters, such as "", counts as no image and hides
        // both the image and its card.
        if (post.getImage().length() < 2) {
            holder.binding.image.setVisibility(View.GONE);
            holder.binding.cardImg.setVisibility(View.GONE);
        } else {
            holder.binding.image.setVisibility(View.VISIBLE);
            holder.binding.cardImg.setVisibility(View.VISIBLE);
            AppUtil.loadImage(context, post.getImage(), holder.binding.image, appConfig, isDark);
        }
        // In list type 2 the image sits above the text, with start, end and top margins. Every
        // other type places it beside the text, with start, top and bottom margins.
        int margin = AppUtil.dpToPx(category.getImageMargin());
        LinearLayout.LayoutParams paramsImageCard = (LinearLayout.LayoutParams) holder.binding.cardImg.getLayoutParams();
        FrameLayout.LayoutParams paramsImgConstraint = (FrameLayout.LayoutParams) holder.binding.imgConstraint.getLayoutParams();
        if (category.getListType() == 2) {
            holder.binding.linearRoot.setOrientation(LinearLayout.VERTICAL);
            paramsImageCard.setMarginEnd(margin);
            paramsImageCard.setMarginStart(margin);
            paramsImageCard.topMargin = margin;
        } else {
            holder.binding.linearRoot.setOrientation(LinearLayout.HORIZONTAL);
            paramsImageCard.setMarginStart(margin);
            paramsImageCard.topMargin = margin;
            paramsImageCard.bottomMargin = margin;
        }
        // Type 1 gets a fixed-height image, 60 dp when the category gives 0, and a width that
        // follows content. Every other type fills the width and lets the height follow content.
        if (category.getListType() == 1) {
            if (category.getListImgHeight() == 0) {
                paramsImageCard.height = AppUtil.dpToPx(60);
            } else {
                paramsImageCard.height = AppUtil.dpToPx(category.getListImgHeight());
            }
            paramsImageCard.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            paramsImgConstraint.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        } else {
            paramsImageCard.width = LinearLayout.LayoutParams.MATCH_PARENT;
            paramsImgConstraint.width = FrameLayout.LayoutParams.MATCH_PARENT;
            paramsImageCard.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            paramsImgConstraint.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        // The edited params are set back so the views are laid out again with the new sizes.
        holder.binding.cardImg.setLayoutParams(paramsImageCard);
        holder.binding.imgConstraint.setLayoutParams(paramsImgConstraint);
        // A box margin of 0 or 1 dp leaves the padding untouched. Otherwise, if dpToPx returns 16
        // px, type 2 pads 8 px on every side, while other types pad 16 px left and right and 8 px
        // top and bottom.
        if (category.getBoxMargin() > 1) {
            int margin2 = AppUtil.dpToPx(category.getBoxMargin());
            if (category.getListType() == 2) {
                holder.binding.contentRoot.setPadding(margin2 / 2, margin2 / 2, margin2 / 2, margin2 / 2);
            } else {
                holder.binding.contentRoot.setPadding(margin2, margin2 / 2, margin2, margin2 / 2);
            }
        }
        holder.binding.title.setText(post.getTitle());
        holder.binding.title.setTextColor(AppUtil.getThemedColor(context, appConfig.getInlistTitleTextColor(), isDark, 5));
        holder.binding.title.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
        holder.binding.title.setMaxLines(AppUtil.parseIntOrDefault(1, appConfig.getInlistTitleMaxLines()));
        // Summaries shorter than two characters are treated as empty and hidden.
        if (post.getSummary().length() < 2) {
            holder.binding.description.setVisibility(View.GONE);
        } else {
            holder.binding.description.setVisibility(View.VISIBLE);
            holder.binding.description.setText(post.getSummary());
            holder.binding.description.setTextColor(AppUtil.getThemedColor(context, appConfig.getInlistDescTextColor(), isDark, 3));
            holder.binding.description.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
            holder.binding.description.setMaxLines(AppUtil.parseIntOrDefault(1, appConfig.getInlistDescriptionMaxLine()));
        }
        // Both dividers start hidden, so a recycled holder never keeps dividers from its previous
        // position.
        holder.binding.dividerVertical.setVisibility(View.GONE);
        holder.binding.dividerHorizontal.setVisibility(View.GONE);
        if (appConfig.getListsAndGridsDivider().equals("1")) {
            // List type 1 shows dividerVertical under every item except the last.
            if (category.getListType() == 1) {
                if (position + 1 < posts.size()) {
                    holder.binding.dividerVertical.setVisibility(View.VISIBLE);
                }
            } else if (category.getListType() == 2) {
                int currentPosition = position + 1;
                if ((currentPosition % spanCount) != 0) {
                    holder.binding.dividerHorizontal.setVisibility(View.VISIBLE);
                }
                if ((posts.size() - currentPosition) >= spanCount) {
                    holder.binding.dividerVertical.setVisibility(View.VISIBLE);
                }
                if (posts.size() == currentPosition) {
                    holder.binding.dividerHorizontal.setVisibility(View.GONE);
                }
            }
        }
        // A new click action on every bind captures this bind's position.
        holder.binding.card.setOnClickListener(new PostClickAction2(holder,position));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Receives the adapter position of the tapped post card.
     */
    public interface OnPostClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the discount countdown timer, so a later bind on the same holder can cancel it.
     */
    public final class PostViewHolder extends RecyclerView.ViewHolder {
        // The owning adapter, read by the click action.
        public final PostListAdapter adapter = PostListAdapter.this;
        public final IntegratedPostItemBinding binding;
        public BackClickListener3 timer;

        public PostViewHolder(@NonNull IntegratedPostItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
