/*
 * Renders a single search result list in which every post comes first and every category after it,
 * both drawn with the same item binding. getItemViewType splits positions at posts.size() into
 * type 2 (post) or 3 (category), onCreateViewHolder turns that type into the matching holder, and
 * onBindViewHolder styles each row from config, appText, fontLoader and darkTheme and highlights
 * the search query in titles. Every public field is read on each bind or count, so posts,
 * categories, config, appText, fontLoader, context and query must be assigned before the list is
 * shown, and posts and categories must not be null.
 */
package app.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

/**
 * Holds no list copies of its own: every bind reads the public fields directly, so a change to
 * posts or categories is reflected the next time rows are counted or bound.
 */
public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Declares no methods, and no bind code in this adapter calls the clickListener field.
     */
    public interface ClickListener {
    }

    public Context context;
    public AppConfig config;
    public List<Post> posts;
    public List<CategoriesItem> categories;
    /**
     * Compared with each post's subscribe ids to choose between the available and the default pro
     * tag styling.
     */
    public List<SubscribeOrderItem> subscribeOrders;
    public AppText appText;
    public FontProvider fontLoader;
    /**
     * Passed to every AppUtil.getThemedColor call, so one flag switches the colors of all rows.
     */
    public boolean darkTheme;
    /**
     * Must be non-null, because each bind calls title.contains(query) and, on a miss,
     * query.contains(" ").
     */
    public String query;
    public ClickListener clickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            final int viewType) {

        // 2: post, 3: category
        switch (viewType) {
            // Type numbers 2 and 3 must match what getItemViewType returns; both types inflate the
            // same layout and differ only in the holder class.
            case 2:
                IntegratedPostItemBinding detailHolder = IntegratedPostItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent);
                return new PostViewHolder(detailHolder);
            case 3:
                IntegratedPostItemBinding showMoreHolder = IntegratedPostItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent);
                return new CategoryViewHolder(showMoreHolder);
            default:
                // Any type other than 2 or 3 fails fast instead of returning a holder that no bind
                // branch would handle.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Post rows use position directly as the index into posts, because getItemViewType gives
        // type 2 only to positions below posts.size().
        if (holder instanceof PostViewHolder) {
            IntegratedPostItemBinding b = ((PostViewHolder) holder).binding;

            // The pro tag shows only for posts that have subscribe ids; when the ids match one of
            // subscribeOrders, the available icon, icon color and background color are used, and
            // otherwise the default tag set is used.
            if (AppUtil.isNotEmpty(posts.get(position).getSubscribeIds())) {

                b.proTagBackground.setVisibility(View.VISIBLE);
                b.proTagIcon.setVisibility(View.VISIBLE);

                if (AppUtil.isSubscribeIdsMatchedWithSubscribeOrders(posts.get(position).getSubscribeIds(), subscribeOrders)) {
                    b.proTagIcon.setIcon(AppUtil.getIcon(config.getInlistProTagAvailableIconCode()));
                    b.proTagIcon.setColorFilter(AppUtil.parseColor(config.getInlistProTagAvailableIconColor()), PorterDuff.Mode.SRC_IN);

                    // Each bind builds a new GradientDrawable, so recycled rows never share one
                    // mutable background.
                    GradientDrawable mCardBg = new GradientDrawable();
                    mCardBg.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(config));
                    mCardBg.setColor(AppUtil.parseColor(config.getInlistProTagAvailableBackgroundColor()));

                    b.proTagBackground.setBackground(mCardBg);

                } else {
                    b.proTagIcon.setIcon(AppUtil.getIcon(config.getInlistProTagIconCode()));
                    b.proTagIcon.setColorFilter(AppUtil.parseColor(config.getInlistProTagIconColor()), PorterDuff.Mode.SRC_IN);

                    GradientDrawable mCardBg = new GradientDrawable();
                    mCardBg.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(config));
                    mCardBg.setColor(AppUtil.parseColor(config.getInlistProTagBackgroundColor()));
                    b.proTagBackground.setBackground(mCardBg);
                }
            } else {
                b.proTagBackground.setVisibility(View.GONE);
            }

            // Post rows never show the arrow; only the category branch can make it visible.
            b.arrowIcon.setVisibility(View.GONE);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(config));

            String labelOfPost = config.getSearchLabelBgColor();
            gradientDrawable.setColor(AppUtil.getThemedColor(config, context, darkTheme, labelOfPost, 1));
            b.label.setBackground(gradientDrawable);
            b.label.setTypeface(fontLoader.getTypeface(config.getFontOfAppEnvironment(), false));
            b.label.setTextColor(AppUtil.getThemedColor(context, config.getSearchLabelTxtColor(), darkTheme, 4));

            // The label follows a fixed priority: intent opener first, then singleBuy 0 (post when
            // catId is not -1, otherwise page), then singleBuy 1 (digital product), then ppType.
            // For example, singleBuy 2 with ppType "duty" gives the service label, and any ppType
            // other than "object" or "duty" gives the virtual label.
            boolean isIntentOpenerOnly = posts.get(position).getIntentOpenerOnly() == 1;
            int singleBuy = posts.get(position).getSingleBuy();
            boolean isPost = posts.get(position).getCatId() != -1;
            // ppType is only dereferenced when singleBuy is neither 0 nor 1, so it must be
            // non-null for those posts.
            String ppType = posts.get(position).getPpType();

            if (isIntentOpenerOnly) {
                b.label.setText(appText.getLabelIntentOpener());

            } else if (singleBuy == 0) {
                if (isPost) {
                    b.label.setText(appText.getLabelPost());
                } else {
                    b.label.setText(appText.getLabelPage());
                }
            } else if (singleBuy == 1) {
                b.label.setText(appText.getLabelProductDigital());
            } else if (ppType.equals("object")) {
                b.label.setText(appText.getLabelProduct());
            } else if (ppType.equals("duty")) {
                b.label.setText(appText.getLabelProductService());
            } else {
                //virtual
                b.label.setText(appText.getLabelProductVirtual());
            }

            //inlist Box Background Color
            b.card.setCardBackgroundColor(AppUtil.getThemedColor(config, context, darkTheme, config.getInlistBoxBackgroundColor(), 5));

            // Card and image corner radii are given in dp and converted to pixels, with 10 passed
            // to parseIntOrDefault as the fallback.
            b.card.setRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, config.getSearchActivityBoxCornerRadius())));
            b.cardImg.setRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, config.getSearchActivityImgCornerRadius())));

            // The flag is compared as the string "1"; when it does not match, the whole price row
            // is hidden.
            if (config.getSearchActivityShowPrice().equals("1")) {

                // Post - product - service
                AppUtil.setupPrices(context, posts.get(position), fontLoader, config,
                        appText, b.pricesRow, b.price, b.priceOld, b.outOfStock,
                        b.discount, b.currencySymbol, darkTheme, "");
            } else {
                b.pricesRow.setVisibility(View.GONE);
            }

            // All(date - views - likes) (false)
            if (config.getShowDateOfPost().equals("0") && config.getShowLikesOfPost().equals("0") && config.getShowViewsOfPost().equals("0")) {
                b.viewsLikesDateRow.setVisibility(View.GONE);
            }
            // All(date - views - likes) (search)
            if (config.getSearchActivityShowDates().equals("0")
                    && config.getSearchActivityShowLikes().equals("0")
                    && config.getSearchActivityShowPostViews().equals("0")) {

                b.viewsLikesDateRow.setVisibility(View.GONE);
            }

            // post date
            if (config.getShowDateOfPost().equals("1") && config.getSearchActivityShowDates().equals("1")) {

                b.dateText.setVisibility(View.VISIBLE);
                b.dateText.setTypeface(fontLoader.getTypeface(config.getFontOfAppEnvironment(), false));
                b.dateText.setTextColor(AppUtil.getThemedColor(context, config.getInlistDateColor(), darkTheme, 3));

                String date = posts.get(position).getDate();
                String formattedDate = AppUtil.formatDate(config, date);
                b.dateText.setText(formattedDate);
            } else {
                b.dateText.setVisibility(View.GONE);
            }

            // post like counter
            if (config.getShowLikesOfPost().equals("1") && config.getSearchActivityShowLikes().equals("1")) {

                b.likesIcon.setVisibility(View.VISIBLE);
                b.likesText.setVisibility(View.VISIBLE);
                b.likesIcon.setColorFilter(AppUtil.getThemedColor(context, config.getLikeCounterIconColor(), darkTheme, 2), PorterDuff.Mode.SRC_IN);
                b.likesText.setTextColor(AppUtil.getThemedColor(context, config.getInlistLikeCounterColor(), darkTheme, 3));

                b.likesText.setTypeface(fontLoader.getTypeface(config.getFontOfAppEnvironment(), false));
                b.likesText.setText(AppUtil.formatCounter(config, posts.get(position).getLikeCounter()));
            } else {
                b.likesIcon.setVisibility(View.GONE);
                b.likesText.setVisibility(View.GONE);
            }

            // post view counter
            if (config.getShowViewsOfPost().equals("1") && config.getSearchActivityShowPostViews().equals("1")) {

                b.viewsIcon.setVisibility(View.VISIBLE);
                b.viewsText.setVisibility(View.VISIBLE);
                b.viewsIcon.setColorFilter(AppUtil.getThemedColor(context, config.getViewCounterIconColor(), darkTheme, 2), PorterDuff.Mode.SRC_IN);
                b.viewsText.setTextColor(AppUtil.getThemedColor(context, config.getInlistViewCounterColor(), darkTheme, 3));

                b.viewsText.setTypeface(fontLoader.getTypeface(config.getFontOfAppEnvironment(), false));
                b.viewsText.setText(AppUtil.formatCounter(config, posts.get(position).getViewCounter()));

            } else {
                b.viewsIcon.setVisibility(View.GONE);
                b.viewsText.setVisibility(View.GONE);
            }

            String image = posts.get(position).getImage();
            // An image string shorter than two characters, such as "" or a single character,
            // counts as no image and hides the view.
            if (image.length() < 2) {
                b.image.setVisibility(View.GONE);
            } else {
                b.image.setVisibility(View.VISIBLE);
                AppUtil.loadImage(context, image, b.image, config, darkTheme);
            }

            // The margin goes on the start, top and bottom of the image card but not the end. The
            // height falls back to 60 dp and the margin to 10 dp.
            int mg = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, config.getSearchActivityImgMargin()));

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) b.cardImg.getLayoutParams();
            layoutParams.setMarginStart(mg);
            layoutParams.topMargin = mg;
            layoutParams.bottomMargin = mg;
            int height = AppUtil.dpToPx(AppUtil.parseIntOrDefault(60, config.getSearchActivityListImgHeight()));
            layoutParams.height = height;

            b.cardImg.setLayoutParams(layoutParams);

            // Box spacing applies only when the parsed margin is above 1. Horizontal padding gets
            // the full pixel value and vertical padding gets half of it through integer division,
            // so a margin of 8 dp gives dpToPx(8) on the sides and dpToPx(8)/2 on top and bottom.
            if (AppUtil.parseInt(config.getSearchActivityBoxMargin()) > 1) {

                int margin = AppUtil.dpToPx(AppUtil.parseInt(config.getSearchActivityBoxMargin()));

                b.contentRoot.setPadding(margin, margin / 2, margin, margin / 2);
            }

            String title = posts.get(position).getTitle();
            b.title.setText(title);

            b.title.setTextColor(AppUtil.getThemedColor(context, config.getInlistTitleTextColor(), darkTheme, 5));
            b.title.setTypeface(fontLoader.getTypeface(config.getFontOfAppEnvironment(), true));
            b.title.setMaxLines(AppUtil.parseIntOrDefault(1, config.getInlistTitleMaxLines()));


            // String.contains is case-sensitive. If the whole query appears in the title, it is
            // highlighted as one piece. Otherwise a query with spaces is split and each word of
            // two or more characters is highlighted on its own, so "red car" against the title
            // "car red" highlights both "red" and "car", while one-letter words are skipped.
            if (title.contains(query)) {
                AppUtil.highlightText(config.getSearchActivityHighlightColor(), b.title, query);
            } else if (query.contains(" ")) {
                String[] queries = query.split(" ");
                for (int i = 0; i < queries.length; i++) {
                    if (queries[i].length() > 1) {
                        AppUtil.highlightText(config.getSearchActivityHighlightColor(), b.title, queries[i]);
                    }
                }
            }

            // As with images, a summary shorter than two characters hides the description, and the
            // description line limit falls back to 1.
            String descriptionText = posts.get(position).getSummary();
            int length = (descriptionText).length();
            if (length < 2) {
                b.description.setVisibility(View.GONE);

            } else {
                b.description.setVisibility(View.VISIBLE);

                b.description.setText(descriptionText);
                b.description.setTextColor(AppUtil.getThemedColor(context, config.getInlistDescTextColor(), darkTheme, 3));
                b.description.setTypeface(fontLoader.getTypeface(config.getFontOfAppEnvironment(), false));
                b.description.setMaxLines(AppUtil.parseIntOrDefault(1, config.getInlistDescriptionMaxLine()));
            }
            // The divider is reset to hidden on every bind and then shown only when another row
            // follows in the combined list. With 3 posts and 2 categories, positions 0 to 3 get a
            // divider and position 4 does not.
            b.dividerVertical.setVisibility(View.GONE);
            if (config.getListsAndGridsDivider().equals("1")) {
                if (position + 1 < getItemCount()) {
                    b.dividerVertical.setVisibility(View.VISIBLE);
                }
            }

            // A new click action is attached on each bind with the holder and the post index,
            // replacing the one from the holder's earlier use.
            b.card.setOnClickListener(new PostClickAction((PostViewHolder) holder, position));

        } else if (holder instanceof CategoryViewHolder) {
            // categories are listed after all posts
            int pos = position - posts.size();

            IntegratedPostItemBinding b = ((CategoryViewHolder) holder).binding;

            // Category rows hide the pro tag, prices, counters and date, since those only apply to
            // posts.
            b.proTagBackground.setVisibility(View.GONE);

            b.card.setCardBackgroundColor(AppUtil.getThemedColor(config, context, darkTheme, config.getInlistBoxBackgroundColor(), 5));

            b.card.setRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, config.getSearchActivityBoxCornerRadius())));
            b.cardImg.setRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, config.getSearchActivityImgCornerRadius())));


            b.pricesRow.setVisibility(View.GONE);

            b.viewsIcon.setVisibility(View.GONE);
            b.viewsText.setVisibility(View.GONE);

            b.likesIcon.setVisibility(View.GONE);
            b.likesText.setVisibility(View.GONE);

            b.dateText.setVisibility(View.GONE);

            // The arrow shows only when the config flag is "1", using the configured icon code and
            // a themed color.
            if (config.getInlistCategoryArrowActive().equals("1")) {
                // arrow icon shown on category items

                b.arrowIcon.setVisibility(View.VISIBLE);

                b.arrowIcon.setIcon(AppUtil.getIcon(config.getInlistCategoryArrowIconCode()));
                b.arrowIcon.setColorFilter(AppUtil.getThemedColor(context, config.getInlistCategoryArrowColor(), darkTheme, 4), PorterDuff.Mode.SRC_IN);
            } else {
                b.arrowIcon.setVisibility(View.GONE);
            }


            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(config));

            // The category label background starts from the fixed color "#eeeeee", passed through
            // getThemedColor, rather than from a config value, and its text reuses the description
            // color.
            gradientDrawable.setColor(AppUtil.getThemedColor(config, context, darkTheme, "#eeeeee", 1));

            b.label.setBackground(gradientDrawable);
            b.label.setTypeface(fontLoader.getTypeface(config.getFontOfAppEnvironment(), false));

            b.label.setTextColor(AppUtil.getThemedColor(context, config.getInlistDescTextColor(), darkTheme, 4));
            b.label.setText(appText.getCategory());


            String image = categories.get(pos).getImage();
            if (image.length() < 2) {
                b.image.setVisibility(View.GONE);
            } else {
                b.image.setVisibility(View.VISIBLE);
                AppUtil.loadImage(context, image, b.image, config, darkTheme);
            }

            // Unlike the post branch, the image margin here is read with parseInt, so no fallback
            // of 10 is passed.
            int mg = AppUtil.dpToPx(AppUtil.parseInt(config.getSearchActivityImgMargin()));

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) b.cardImg.getLayoutParams();
            layoutParams.setMarginStart(mg);
            layoutParams.topMargin = mg;
            layoutParams.bottomMargin = mg;
            int height = AppUtil.dpToPx(AppUtil.parseIntOrDefault(60, config.getSearchActivityListImgHeight()));
            layoutParams.height = height;
            b.cardImg.setLayoutParams(layoutParams);

            if (AppUtil.parseInt(config.getSearchActivityBoxMargin()) > 1) {

                int margin = AppUtil.dpToPx(AppUtil.parseInt(config.getSearchActivityBoxMargin()));

                b.contentRoot.setPadding(margin, margin / 2, margin, margin / 2);
            }

            String title = categories.get(pos).getTitle();
            b.title.setText(title);

            b.title.setTextColor(AppUtil.getThemedColor(context, config.getInlistTitleTextColor(), darkTheme, 5));
            b.title.setTypeface(fontLoader.getTypeface(config.getFontOfAppEnvironment(), true));
            b.title.setMaxLines(AppUtil.parseIntOrDefault(1, config.getInlistTitleMaxLines()));

            // Uses the same highlight rule as post titles: the whole query first, then
            // space-separated words of two or more characters.
            if (title.contains(query)) {
                AppUtil.highlightText(config.getSearchActivityHighlightColor(), b.title, query);
            } else if (query.contains(" ")) {
                String[] queries = query.split(" ");
                for (int i = 0; i < queries.length; i++) {
                    if (queries[i].length() > 1) {
                        AppUtil.highlightText(config.getSearchActivityHighlightColor(), b.title, queries[i]);
                    }
                }
            }

            String descriptionText = categories.get(pos).getSummary();
            int length = (descriptionText).length();
            if (length < 2) {
                b.description.setVisibility(View.GONE);

            } else {
                b.description.setVisibility(View.VISIBLE);

                b.description.setText(descriptionText);
                b.description.setTextColor(AppUtil.getThemedColor(context, config.getInlistDescTextColor(), darkTheme, 3));
                b.description.setTypeface(fontLoader.getTypeface(config.getFontOfAppEnvironment(), false));
                b.description.setMaxLines(AppUtil.parseIntOrDefault(1, config.getInlistDescriptionMaxLine()));
            }
            b.dividerVertical.setVisibility(View.GONE);
            if (config.getListsAndGridsDivider().equals("1")) {
                if (position + 1 < getItemCount()) {
                    b.dividerVertical.setVisibility(View.VISIBLE);
                }
            }
            // The click action receives the categories index pos, not the adapter position.
            b.card.setOnClickListener(new CategoryClickAction((CategoryViewHolder) holder, pos));

        }
    }

    @Override
    public int getItemCount() {
        // The total is the sum of both list sizes, which is what puts every category position
        // after the last post.
        return posts.size() + categories.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Positions 0 to posts.size()-1 are posts and the rest are categories; with 3 posts,
        // position 2 is type 2 and position 3 is type 3.
        if (position < posts.size()) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Holds the post row's binding so onBindViewHolder can reach its views without lookups; the
     * item view is the binding's rootLayout.
     */
    public final class PostViewHolder extends RecyclerView.ViewHolder {
        public final IntegratedPostItemBinding binding;
        /**
         * Refers to the enclosing adapter instance that created this holder.
         */
        public final SearchResultAdapter adapter = SearchResultAdapter.this;

        public PostViewHolder(IntegratedPostItemBinding b) {
            super(b.rootLayout);
            binding = b;
        }
    }

    /**
     * Category holder with the same shape as PostViewHolder; the separate class lets
     * onBindViewHolder choose the branch with instanceof.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final IntegratedPostItemBinding binding;
        public final SearchResultAdapter adapter = SearchResultAdapter.this;

        public CategoryViewHolder(IntegratedPostItemBinding b) {
            super(b.rootLayout);
            binding = b;
        }
    }
}
