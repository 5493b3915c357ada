/*
 * Lays out posts as list rows with an optional pro tag, thumbnail, title, summary, prices, and
 * date, like and view counters. onBindViewHolder reads the Post at the bound position and drives
 * almost every part from AppConfig strings. These are mostly "1"/"0" flags and dp sizes with
 * fallback defaults, and the general post settings are combined with search-screen settings. Each
 * row's card tap goes to FavoritePostClickAction with the holder and position. The context,
 * config, fonts, posts, text and darkMode fields must be set before binding.
 */
package app.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.IntegratedPostItemBinding;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Post;

import java.util.List;

public final class PostAdapter extends RecyclerView.Adapter {
    public Context context;
    public AppConfig config;
    public FontProvider fontManager;
    /**
     * Backing list. Its size is the item count, and binding reads entries by position.
     */
    public List<Post> posts;
    public PostCallback callback;
    public boolean darkMode;
    public AppText text;


    public interface PostCallback {  }

    public final class PostViewHolder extends RecyclerView.ViewHolder {
        public final IntegratedPostItemBinding binding;
        // adapter that created this holder
        final PostAdapter adapter = PostAdapter.this;

        public PostViewHolder(IntegratedPostItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    @Override
    public final int getItemCount() {
        return posts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PostViewHolder holder = (PostViewHolder) viewHolder;
        PostAdapter adapter = holder.adapter;

        // A post counts as pro when it has subscription ids or getSingleBuy() equals 1. In that
        // case the tag background and icon are shown and tinted from config.
        if (AppUtil.hasSubscribeIds(adapter.posts.get(i).getSubscribeIds()) || adapter.posts.get(i).getSingleBuy() == 1) {
            holder.binding.proTagBackground.setVisibility(View.VISIBLE);
            holder.binding.proTagIcon.setVisibility(View.VISIBLE);
            holder.binding.proTagIcon.setIcon(AppUtil.getIcon(adapter.config.getInlistProTagIconCode()));
            holder.binding.proTagIcon.setColorFilter(AppUtil.parseColor(adapter.config.getInlistProTagIconColor()), PorterDuff.Mode.SRC_IN);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(adapter.config));
            gradientDrawable.setColor(AppUtil.parseColor(adapter.config.getInlistProTagBackgroundColor()));
            holder.binding.proTagBackground.setBackground(gradientDrawable);
        } else {
            holder.binding.proTagBackground.setVisibility(View.GONE);
        }

        // These parts are hidden in this list on every bind.
        holder.binding.arrowIcon.setVisibility(View.GONE);
        holder.binding.labelRow.setVisibility(View.GONE);
        holder.binding.amazingDiscountLabel.setVisibility(View.GONE);
        holder.binding.amazingDiscountTimerRoot.setVisibility(View.GONE);

        holder.binding.card.setCardBackgroundColor(AppUtil.getThemedColor(adapter.config, adapter.context, adapter.darkMode, adapter.config.getInlistBoxBackgroundColor(), 5));
        // Both radii use 10 as the default passed to parseIntOrDefault, which takes the default
        // first, and are converted from dp to pixels.
        holder.binding.card.setRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, adapter.config.getSearchActivityBoxCornerRadius())));
        holder.binding.cardImg.setRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, adapter.config.getSearchActivityImgCornerRadius())));

        // Prices show only when the search screen's price flag is exactly "1". setupPrices then
        // fills the price views and the row.
        if (adapter.config.getSearchActivityShowPrice().equals("1")) {
            AppUtil.setupPrices(adapter.context, adapter.posts.get(i), adapter.fontManager, adapter.config, adapter.text, holder.binding.pricesRow, holder.binding.price, holder.binding.priceOld, holder.binding.outOfStock, holder.binding.discount, holder.binding.currencySymbol, adapter.darkMode, "");
        } else {
            holder.binding.pricesRow.setVisibility(View.GONE);
        }

        // The counter row is hidden when either group of flags is all "0". The two checks are
        // independent, and neither one sets the row visible again.
        if (adapter.config.getShowDateOfPost().equals("0") && adapter.config.getShowLikesOfPost().equals("0") && adapter.config.getShowViewsOfPost().equals("0")) {
            holder.binding.viewsLikesDateRow.setVisibility(View.GONE);
        }


        if (adapter.config.getSearchActivityShowDates().equals("0") && adapter.config.getSearchActivityShowLikes().equals("0") && adapter.config.getSearchActivityShowPostViews().equals("0")) {
            holder.binding.viewsLikesDateRow.setVisibility(View.GONE);
        }

        // Each counter needs both its general flag and its search-screen flag to be "1". For
        // example, dates set to "1" in general but "0" for search hides the date.
        if (adapter.config.getShowDateOfPost().equals("1") && adapter.config.getSearchActivityShowDates().equals("1")) {
            holder.binding.dateText.setVisibility(View.VISIBLE);
            holder.binding.dateText.setTypeface(adapter.fontManager.getTypeface(adapter.config.getFontOfAppEnvironment(), false));
            holder.binding.dateText.setTextColor(AppUtil.getThemedColor(adapter.context, adapter.config.getInlistDateColor(), adapter.darkMode, 3));
            holder.binding.dateText.setText(AppUtil.formatDate(adapter.config, adapter.posts.get(i).getDate()));
        } else {
            holder.binding.dateText.setVisibility(View.GONE);
        }
        if (adapter.config.getShowLikesOfPost().equals("1") && adapter.config.getSearchActivityShowLikes().equals("1")) {
            holder.binding.likesIcon.setVisibility(View.VISIBLE);
            holder.binding.likesText.setVisibility(View.VISIBLE);
            holder.binding.likesIcon.setColorFilter(AppUtil.getThemedColor(adapter.context, adapter.config.getLikeCounterIconColor(), adapter.darkMode, 2), PorterDuff.Mode.SRC_IN);
            holder.binding.likesText.setTextColor(AppUtil.getThemedColor(adapter.context, adapter.config.getInlistLikeCounterColor(), adapter.darkMode, 3));
            holder.binding.likesText.setTypeface(adapter.fontManager.getTypeface(adapter.config.getFontOfAppEnvironment(), false));
            holder.binding.likesText.setText(AppUtil.formatCounter(adapter.config, adapter.posts.get(i).getLikeCounter()));
        } else {
            holder.binding.likesIcon.setVisibility(View.GONE);
            holder.binding.likesText.setVisibility(View.GONE);
        }
        if (adapter.config.getShowViewsOfPost().equals("1") && adapter.config.getSearchActivityShowPostViews().equals("1")) {
            holder.binding.viewsIcon.setVisibility(View.VISIBLE);
            holder.binding.viewsText.setVisibility(View.VISIBLE);
            holder.binding.viewsIcon.setColorFilter(AppUtil.getThemedColor(adapter.context, adapter.config.getViewCounterIconColor(), adapter.darkMode, 2), PorterDuff.Mode.SRC_IN);
            holder.binding.viewsText.setTextColor(AppUtil.getThemedColor(adapter.context, adapter.config.getInlistViewCounterColor(), adapter.darkMode, 3));
            holder.binding.viewsText.setTypeface(adapter.fontManager.getTypeface(adapter.config.getFontOfAppEnvironment(), false));
            holder.binding.viewsText.setText(AppUtil.formatCounter(adapter.config, adapter.posts.get(i).getViewCounter()));
        } else {
            holder.binding.viewsIcon.setVisibility(View.GONE);
            holder.binding.viewsText.setVisibility(View.GONE);
        }

        // Image strings shorter than two characters, such as an empty one, count as no image, and
        // the image view is hidden.
        if (adapter.posts.get(i).getImage().length() < 2) {
            holder.binding.image.setVisibility(View.GONE);
        } else {
            holder.binding.image.setVisibility(View.VISIBLE);
            Context context = adapter.context;
            String image = adapter.posts.get(i).getImage();
            AppUtil.loadImage(context, image, holder.binding.image, adapter.config, adapter.darkMode);
        }
        int margin = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, adapter.config.getSearchActivityImgMargin()));
        // The image card's parent must use LinearLayout params for this cast. Margins go on the
        // start, top and bottom, and the height defaults to 60 dp.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.binding.cardImg.getLayoutParams();
        lp.setMarginStart(margin);
        lp.topMargin = margin;
        lp.bottomMargin = margin;
        lp.height = AppUtil.dpToPx(AppUtil.parseIntOrDefault(60, adapter.config.getSearchActivityListImgHeight()));
        holder.binding.cardImg.setLayoutParams(lp);

        // Padding is applied only for a box margin above 1, and the vertical sides get half. A
        // margin that converts to 25 px gives 25 left and right and 12 top and bottom, through
        // integer division.
        if (AppUtil.parseInt(adapter.config.getSearchActivityBoxMargin()) > 1) {
            int distance = AppUtil.dpToPx(AppUtil.parseInt(adapter.config.getSearchActivityBoxMargin()));
            holder.binding.contentRoot.setPadding(distance, distance / 2, distance, distance / 2);
        }

        holder.binding.title.setText(adapter.posts.get(i).getTitle());
        holder.binding.title.setTextColor(AppUtil.getThemedColor(adapter.context, adapter.config.getInlistTitleTextColor(), adapter.darkMode, 5));
        holder.binding.title.setTypeface(adapter.fontManager.getTypeface(adapter.config.getFontOfAppEnvironment(), true));
        // Title max lines default to 1.
        holder.binding.title.setMaxLines(AppUtil.parseIntOrDefault(1, adapter.config.getInlistTitleMaxLines()));
        // Summaries shorter than two characters hide the description, matching the image rule.
        if (adapter.posts.get(i).getSummary().length() < 2) {
            holder.binding.description.setVisibility(View.GONE);
        } else {
            holder.binding.description.setVisibility(View.VISIBLE);
            holder.binding.description.setText(adapter.posts.get(i).getSummary());
            holder.binding.description.setTextColor(AppUtil.getThemedColor(adapter.context, adapter.config.getInlistDescTextColor(), adapter.darkMode, 3));
            holder.binding.description.setTypeface(adapter.fontManager.getTypeface(adapter.config.getFontOfAppEnvironment(), false));
            holder.binding.description.setMaxLines(AppUtil.parseIntOrDefault(1, adapter.config.getInlistDescriptionMaxLine()));
        }


        // No divider after the last row, e.g. with 3 posts only rows 0 and 1 get one.
        holder.binding.dividerVertical.setVisibility(View.GONE);
        if (adapter.config.getListsAndGridsDivider().equals("1") && i + 1 < adapter.posts.size()) {
            holder.binding.dividerVertical.setVisibility(View.VISIBLE);
        }
        // The click action receives the holder and position i.
        holder.binding.card.setOnClickListener(new FavoritePostClickAction(holder, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new PostViewHolder(IntegratedPostItemBinding.inflate(layoutInflater, parent));
    }

}
