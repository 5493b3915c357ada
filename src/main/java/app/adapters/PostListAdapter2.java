/*
 * Shows a list of posts as styled cards in a RecyclerView, with every size, colour, font and
 * visibility taken from AppConfig and AppText. For each position, bindPostItem first loads one of
 * two sets of per-page layout values into the holder, chosen by whether pageType starts with
 * "amazing_discount". It then uses those values, together with the global show flags, to lay out
 * the pro tag, discount countdown, prices, counters, image, paddings, texts and dividers. The
 * holder keeps this per-bind state and the running countdown timer, which is cancelled before a
 * reused holder starts a new one. Both getItemCount and the divider rules read posts.size().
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

import androidx.recyclerview.widget.RecyclerView;

import app.binding.IntegratedPostItemBinding;

import com.google.android.gms.internal.ads.a_2;

import ir.almelix.mpapp.activities.FontBindingCallbacks;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.SubscribeOrderItem;

import java.util.List;

/**
 * Every bound view is restyled on each bind, because RecyclerView reuses holders and a view keeps
 * whatever state the previous post left on it unless this code overwrites it.
 */
public final class PostListAdapter2 extends RecyclerView.Adapter<PostListAdapter2.PostViewHolder> {

    /**
     * Backing data for getItemCount and for the divider rules; after changing it, the adapter's
     * notify methods must run so the two sizes stay in agreement.
     */
    public List<Post> posts;
    public boolean darkTheme;
    public AppConfig appConfig;
    public AppText appText;
    public FontProvider fontProvider;
    public Context context;
    /**
     * Only its prefix matters: a value starting with "amazing_discount" selects the
     * amazing-discount set of list settings, and any other value selects the other-types set. It
     * must not be null, or startsWith throws.
     */
    public String pageType;
    /**
     * Columns per row when listType is 2. It is used as a modulus in the divider rule, so it must
     * be above zero whenever dividers are on for that list type.
     */
    public int spanCount;
    /**
     * Passed to AppUtil.isSubscribeIdsMatchedWithSubscribeOrders to choose between the two pro tag
     * styles.
     */
    public List<SubscribeOrderItem> subscribeItems;
    public PostListAdapter2.OnPostSelectedListener listener;

    /**
     * Stores the references as given. Nothing is computed here, so every config value is read
     * again on each bind.
     */
    public PostListAdapter2(List<Post> posts, Context context, AppConfig appConfig, AppText appText, String pageType,
                            FontProvider fontProvider, boolean darkTheme, int spanCount, List<SubscribeOrderItem> subscribeItems) {
        this.posts = posts;
        this.context = context;
        this.appConfig = appConfig;
        this.appText = appText;
        this.pageType = pageType;
        this.fontProvider = fontProvider;
        this.darkTheme = darkTheme;
        this.spanCount = spanCount;
        this.subscribeItems = subscribeItems;
    }

    /**
     * viewType is ignored because every row uses the same item layout. The holder's root view is
     * the binding's rootLayout.
     */
    @Override
    public PostViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        IntegratedPostItemBinding binding = IntegratedPostItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent
        );
        return new PostViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        bindPostItem(holder, position);
    }

    /**
     * Runs in a fixed order: per-page values into the holder, then pro tag, card, discount,
     * prices, counters, image and paddings, texts, dividers, and finally the click listener. Later
     * steps read the holder fields set in the first step.
     */
    private void bindPostItem(
            PostViewHolder viewHolder,
            int position
    ) {
        Post post = posts.get(position);
        IntegratedPostItemBinding binding = viewHolder.binding;
        Context context = this.context;

        // Both branches fill the same nine holder fields. The first argument of each
        // AppUtil.parseIntOrDefault call is the default: 10 for radii and margins, 0 for the three
        // show flags, 1 for list type and 100 for image height.
        if (pageType.startsWith("amazing_discount")) {
            viewHolder.boxRadius = AppUtil.parseIntOrDefault(
                    10,
                    appConfig.getListPageAmazingDiscountBoxRadius()
            );
            viewHolder.imageRadius = AppUtil.parseIntOrDefault(
                    10,
                    appConfig.getListPageAmazingDiscountImgRadius()
            );
            viewHolder.showDates = AppUtil.parseIntOrDefault(
                    0,
                    appConfig.getListPageAmazingDiscountShowDates()
            );
            viewHolder.showLikes = AppUtil.parseIntOrDefault(
                    0,
                    appConfig.getListPageAmazingDiscountShowLikes()
            );
            viewHolder.showViews = AppUtil.parseIntOrDefault(
                    0,
                    appConfig.getListPageAmazingDiscountShowPostViews()
            );
            viewHolder.imageMargin = AppUtil.parseIntOrDefault(
                    10,
                    appConfig.getListPageAmazingDiscountImageMargin()
            );
            viewHolder.boxMargin = AppUtil.parseIntOrDefault(
                    10,
                    appConfig.getListPageAmazingDiscountBoxMargin()
            );
            viewHolder.listType = AppUtil.parseIntOrDefault(
                    1,
                    appConfig.getListPageAmazingDiscountListType()
            );
            viewHolder.listImageHeight = AppUtil.parseIntOrDefault(
                    100,
                    appConfig.getListPageAmazingDiscountListImageHeight()
            );
        } else {
            viewHolder.boxRadius = AppUtil.parseIntOrDefault(
                    10,
                    appConfig.getListPageOtherTypesBoxRadius()
            );
            viewHolder.imageRadius = AppUtil.parseIntOrDefault(
                    10,
                    appConfig.getListPageOtherTypesImgRadius()
            );
            viewHolder.showDates = AppUtil.parseIntOrDefault(
                    0,
                    appConfig.getListPageOtherTypesShowDates()
            );
            viewHolder.showLikes = AppUtil.parseIntOrDefault(
                    0,
                    appConfig.getListPageOtherTypesShowLikes()
            );
            viewHolder.showViews = AppUtil.parseIntOrDefault(
                    0,
                    appConfig.getListPageOtherTypesShowPostViews()
            );
            viewHolder.imageMargin = AppUtil.parseIntOrDefault(
                    10,
                    appConfig.getListPageOtherTypesImageMargin()
            );
            viewHolder.boxMargin = AppUtil.parseIntOrDefault(
                    10,
                    appConfig.getListPageOtherTypesBoxMargin()
            );
            viewHolder.listType = AppUtil.parseIntOrDefault(
                    1,
                    appConfig.getListPageOtherTypesListType()
            );
            viewHolder.listImageHeight = AppUtil.parseIntOrDefault(
                    100,
                    appConfig.getListPageOtherTypesListImageHeight()
            );
        }


        // The pro tag appears only when AppUtil.hasSubscribeIds accepts the post's subscribe ids. AppUtil.isSubscribeIdsMatchedWithSubscribeOrders then
        // chooses between two styles by checking those ids against subscribeItems, and each style
        // has its own icon, icon colour and background colour.
        if (AppUtil.hasSubscribeIds(post.getSubscribeIds())) {
            // The icon and its background are made visible together here. Only the background is
            // hidden in the else branch.
            binding.proTagBackground.setVisibility(View.VISIBLE);
            binding.proTagIcon.setVisibility(View.VISIBLE);

            if (AppUtil.isSubscribeIdsMatchedWithSubscribeOrders(
                    post.getSubscribeIds(),
                    subscribeItems
            )) {
                binding.proTagIcon.setIcon(
                        AppUtil.getIcon(appConfig.getInlistProTagAvailableIconCode())
                );
                binding.proTagIcon.setColorFilter(
                        AppUtil.parseColor(appConfig.getInlistProTagAvailableIconColor()),
                        PorterDuff.Mode.SRC_IN
                );
                // A new GradientDrawable is built for each bind rather than shared, so setting the
                // colour on one card cannot change another card's tag.
                GradientDrawable inListProTagIndicator = new GradientDrawable();
                inListProTagIndicator.setCornerRadius(
                        a_2.a(appConfig)
                );
                inListProTagIndicator.setColor(
                        AppUtil.parseColor(appConfig.getInlistProTagAvailableBackgroundColor())
                );
                binding.proTagBackground.setBackground(inListProTagIndicator);
            } else {
                binding.proTagIcon.setIcon(
                        AppUtil.getIcon(appConfig.getInlistProTagIconCode())
                );
                binding.proTagIcon.setColorFilter(
                        AppUtil.parseColor(appConfig.getInlistProTagIconColor()),
                        PorterDuff.Mode.SRC_IN
                );
                GradientDrawable inListProTagIndicator = new GradientDrawable();
                inListProTagIndicator.setCornerRadius(
                        a_2.a(appConfig)
                );
                inListProTagIndicator.setColor(
                        AppUtil.parseColor(appConfig.getInlistProTagBackgroundColor())
                );
                binding.proTagBackground.setBackground(inListProTagIndicator);
            }
        } else {
            binding.proTagBackground.setVisibility(View.GONE);
        }


        // Both are hidden on every bind, so this layout never shows them in this list.
        binding.arrowIcon.setVisibility(View.GONE);
        binding.labelRow.setVisibility(View.GONE);

        // This is the AppUtil.getThemedColor overload that takes appConfig first. The other calls
        // below use the overload that starts with context.
        binding.card.setCardBackgroundColor(
                AppUtil.getThemedColor(
                        this.appConfig,
                        this.context,
                        this.darkTheme,
                        this.appConfig.getInlistBoxBackgroundColor(),
                        5
                )
        );

        // boxRadius and imageRadius are in dp and converted here, so a configured 10 gives the
        // card's dp-to-pixel value for 10.
        binding.card.setRadius(
                AppUtil.dpToPx(viewHolder.boxRadius)
        );

        binding.cardImg.setRadius(
                AppUtil.dpToPx(viewHolder.imageRadius)
        );


        // getPpIsAmazingDiscount acts as a mode: 0 hides the label and timer, 1 shows the label
        // only, and 2 also runs a countdown. Any other nonzero value shows the label and leaves
        // the timer root's visibility unchanged.
        if (post.getPpIsAmazingDiscount() != 0) {
            // post has amazing discount
            if (viewHolder.countDownTimer != null) {
                // A recycled holder may still have a timer from its previous post. Cancelling it
                // first stops that timer from writing an old deadline into this post's timer text.
                viewHolder.countDownTimer.cancel();
            }
            binding.amazingDiscountLabel.setVisibility(View.VISIBLE);
            binding.amazingDiscountText.setText(this.appText.getAmazingDiscount());
            // The text view gets whatever typeface FontBindingCallbacks.applyFont returns, and
            // that call is given the timer text view along with the environment font.
            binding.amazingDiscountText.setTypeface(
                    FontBindingCallbacks.applyFont(
                            binding.amazingDiscountTime,
                            this.fontProvider.getTypeface(this.appConfig.getFontOfAppEnvironment(), false),
                            this.appConfig,
                            this.fontProvider,
                            true
                    )
            );
            binding.amazingDiscountIcon.setIcon(
                    AppUtil.getIcon(this.appConfig.getAmazingDiscountIconCode())
            );
            // In both themes the label text, icon tint and timer text share one colour: the
            // dark-theme value or the normal value.
            if (this.darkTheme) {
                binding.amazingDiscountText.setTextColor(AppUtil.parseColor(this.appConfig.getAmazingDiscountTextColorDark()));
                binding.amazingDiscountIcon.setColorFilter(
                        AppUtil.parseColor(this.appConfig.getAmazingDiscountTextColorDark()),
                        PorterDuff.Mode.SRC_IN
                );
                binding.amazingDiscountTime.setTextColor(AppUtil.parseColor(this.appConfig.getAmazingDiscountTextColorDark()));
            } else {
                binding.amazingDiscountText.setTextColor(AppUtil.parseColor(this.appConfig.getAmazingDiscountTextColor()));
                binding.amazingDiscountIcon.setColorFilter(
                        AppUtil.parseColor(this.appConfig.getAmazingDiscountTextColor()),
                        PorterDuff.Mode.SRC_IN
                );
                binding.amazingDiscountTime.setTextColor(AppUtil.parseColor(this.appConfig.getAmazingDiscountTextColor()));
            }
            if (post.getPpIsAmazingDiscount() == 1) {
                // no countdown is shown
                binding.amazingDiscountTimerRoot.setVisibility(View.GONE);
            } else if (post.getPpIsAmazingDiscount() == 2) {
                // show a countdown to the discount deadline
                binding.amazingDiscountTimerRoot.setVisibility(View.VISIBLE);
                // The remaining time is read once. The text is set straight away, so the label
                // shows a value before the timer's first tick.
                long intervalTemp = AppUtil.getRemainingMillis(
                        post.getPpAmazingDiscountDeadline()
                );
                binding.amazingDiscountTime.setText(
                        AppUtil.formatCountdown(
                                this.appConfig,
                                intervalTemp
                        )
                );
                // The timer receives the holder and the starting interval, and it is kept on the
                // holder so the next bind of that holder can cancel it.
                viewHolder.countDownTimer = new DiscountCountDownTimer(
                        viewHolder,
                        intervalTemp
                );
                viewHolder.countDownTimer.start();
            }
        } else {
            // post has no amazing discount
            binding.amazingDiscountLabel.setVisibility(View.GONE);
            binding.amazingDiscountTimerRoot.setVisibility(View.GONE);
        }


        // AppUtil.setupPrices fills the whole price row, including old price, discount, currency symbol and
        // out-of-stock state, from this post.
        AppUtil.setupPrices(
                context,
                post,
                this.fontProvider,
                this.appConfig,
                this.appText,
                binding.pricesRow,
                binding.price,
                binding.priceOld,
                binding.outOfStock,
                binding.discount,
                binding.currencySymbol,
                this.darkTheme,
                ""
        );

        // The row is hidden when all three global flags are "0", or when all three per-page flags
        // are 0. Neither check sets it back to visible.
        if (this.appConfig.getShowDateOfPost().equals("0") &&
                this.appConfig.getShowLikesOfPost().equals("0") &&
                this.appConfig.getShowViewsOfPost().equals("0")
        ) {
            binding.viewsLikesDateRow.setVisibility(View.GONE);
        }

        // The per-page flags come from the holder fields loaded at the top of this method.
        if (
                viewHolder.showDates == 0 &&
                        viewHolder.showLikes == 0 &&
                        viewHolder.showViews == 0
        ) {
            binding.viewsLikesDateRow.setVisibility(View.GONE);
        }


        // Each counter needs both the global flag to be "1" and the per-page flag to be 1. For
        // example, a global "1" with a per-page 0 hides the date.
        if (this.appConfig.getShowDateOfPost().equals("1") &&
                viewHolder.showDates == 1
        ) {
            binding.dateText.setVisibility(View.VISIBLE);
            binding.dateText.setTypeface(
                    this.fontProvider.getTypeface(this.appConfig.getFontOfAppEnvironment(), false)
            );
            binding.dateText.setTextColor(
                    AppUtil.getThemedColor(
                            context,
                            this.appConfig.getInlistDateColor(),
                            this.darkTheme,
                            3
                    )
            );
            binding.dateText.setText(
                    AppUtil.formatDate(
                            this.appConfig,
                            post.getDate()
                    )
            );
        } else {
            binding.dateText.setVisibility(View.GONE);
        }

        // The icon tint uses theme level 2 and the text uses level 3, and the views counter below
        // follows the same pattern.
        if (this.appConfig.getShowLikesOfPost().equals("1") &&
                viewHolder.showLikes == 1
        ) {
            binding.likesIcon.setVisibility(View.VISIBLE);
            binding.likesText.setVisibility(View.VISIBLE);
            binding.likesIcon.setColorFilter(
                    AppUtil.getThemedColor(
                            context,
                            this.appConfig.getLikeCounterIconColor(),
                            this.darkTheme,
                            2
                    ),
                    PorterDuff.Mode.SRC_IN
            );
            binding.likesText.setTextColor(
                    AppUtil.getThemedColor(
                            context,
                            this.appConfig.getInlistLikeCounterColor(),
                            this.darkTheme,
                            3
                    )
            );
            binding.likesText.setTypeface(
                    this.fontProvider.getTypeface(this.appConfig.getFontOfAppEnvironment(), false)
            );
            binding.likesText.setText(
                    AppUtil.formatCounter(
                            this.appConfig,
                            post.getLikeCounter()
                    )
            );
        } else {
            binding.likesIcon.setVisibility(View.GONE);
            binding.likesText.setVisibility(View.GONE);
        }

        if (this.appConfig.getShowViewsOfPost().equals("1") &&
                viewHolder.showViews == 1
        ) {
            binding.viewsIcon.setVisibility(View.VISIBLE);
            binding.viewsText.setVisibility(View.VISIBLE);
            binding.viewsIcon.setColorFilter(
                    AppUtil.getThemedColor(
                            context,
                            this.appConfig.getViewCounterIconColor(),
                            this.darkTheme,
                            2
                    ),
                    PorterDuff.Mode.SRC_IN
            );
            binding.viewsText.setTextColor(
                    AppUtil.getThemedColor(
                            context,
                            this.appConfig.getInlistViewCounterColor(),
                            this.darkTheme,
                            3
                    )
            );
            binding.viewsText.setTypeface(
                    this.fontProvider.getTypeface(this.appConfig.getFontOfAppEnvironment(), false)
            );
            binding.viewsText.setText(
                    AppUtil.formatCounter(
                            appConfig,
                            post.getViewCounter()
                    )
            );
        } else {
            binding.viewsIcon.setVisibility(View.GONE);
            binding.viewsText.setVisibility(View.GONE);
        }

        // Any string shorter than two characters counts as no image and hides both the image and
        // its card. getImage must not return null, or length() throws.
        String image = post.getImage();
        if (image.length() < 2) {
            binding.image.setVisibility(View.GONE);
            binding.cardImg.setVisibility(View.GONE);
        } else {
            binding.image.setVisibility(View.VISIBLE);
            binding.cardImg.setVisibility(View.VISIBLE);
            AppUtil.loadImage(
                    context,
                    image,
                    binding.image,
                    this.appConfig,
                    this.darkTheme
            );
        }

        // The image margin is converted once and then applied to a different set of sides for each
        // list type.
        int marginTemp = AppUtil.dpToPx(viewHolder.imageMargin);

        // These casts assume cardImg sits in a LinearLayout and imgConstraint in a FrameLayout.
        // Any other parent throws ClassCastException.
        LinearLayout.LayoutParams imgLayoutParams = (LinearLayout.LayoutParams) binding.cardImg.getLayoutParams();
        FrameLayout.LayoutParams imgLayoutParams2 = (FrameLayout.LayoutParams) binding.imgConstraint.getLayoutParams();
        // listType 2 stacks the image above the content, so it gets start, end and top margins.
        // Every other value lays the two side by side, using start, top and bottom margins.
        if (viewHolder.listType == 2) {
            binding.linearRoot.setOrientation(LinearLayout.VERTICAL);
            imgLayoutParams.setMarginEnd(marginTemp);
            imgLayoutParams.setMarginStart(marginTemp);
            imgLayoutParams.topMargin = marginTemp;
        } else {
            binding.linearRoot.setOrientation(LinearLayout.HORIZONTAL);
            imgLayoutParams.setMarginStart(marginTemp);
            imgLayoutParams.topMargin = marginTemp;
            imgLayoutParams.bottomMargin = marginTemp;
        }
        // For listType 1 the image has a fixed height and wraps its width. A configured height of
        // 0 falls back to 60 before conversion by AppUtil.dpToPx. All other types stretch the image to
        // full width and let its height wrap.
        if (viewHolder.listType == 1) {
            if(viewHolder.listImageHeight == 0){
                imgLayoutParams.height = AppUtil.dpToPx(60);
            }else {
                imgLayoutParams.height = AppUtil.dpToPx(viewHolder.listImageHeight);
            }
            imgLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            imgLayoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            imgLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            imgLayoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            imgLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imgLayoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The params were changed in place. Setting them back makes the views lay out again with
        // the new sizes.
        binding.cardImg.setLayoutParams(imgLayoutParams);
        binding.imgConstraint.setLayoutParams(imgLayoutParams2);

        // marginTemp now holds boxMargin in dp. A value of 0 or 1 leaves the padding as it was.
        marginTemp = viewHolder.boxMargin;
        if (marginTemp > 1) {
            marginTemp = AppUtil.dpToPx(marginTemp);
            // Integer division: a converted margin of 21 px gives 10 px. Grid cells get half on
            // all sides, and other list types get the full margin left and right with half top and
            // bottom.
            int halfMargin = marginTemp / 2;
            if (viewHolder.listType == 2) {
                binding.contentRoot.setPadding(
                        halfMargin,
                        halfMargin,
                        halfMargin,
                        halfMargin
                );
            } else {
                binding.contentRoot.setPadding(
                        marginTemp,
                        halfMargin,
                        marginTemp,
                        halfMargin
                );
            }
        }

        // The title passes true as the second typeface argument, while every other text here
        // passes false.
        binding.title.setText(post.getTitle());
        binding.title.setTextColor(
                AppUtil.getThemedColor(
                        context,
                        this.appConfig.getInlistTitleTextColor(),
                        this.darkTheme,
                        5
                )
        );
        binding.title.setTypeface(
                this.fontProvider.getTypeface(this.appConfig.getFontOfAppEnvironment(), true)
        );
        // The maximum number of title lines comes from config, with 1 as the default argument. The
        // description below follows the same rule.
        binding.title.setMaxLines(
                AppUtil.parseIntOrDefault(
                        1,
                        this.appConfig.getInlistTitleMaxLines()
                )
        );

        // Same short-string rule as the image: a summary shorter than two characters hides the
        // description.
        String description = post.getSummary();
        if (description.length() < 2) {
            binding.description.setVisibility(View.GONE);
        } else {
            binding.description.setVisibility(View.VISIBLE);
            binding.description.setText(description);
            binding.description.setTextColor(
                    AppUtil.getThemedColor(
                            context,
                            this.appConfig.getInlistDescTextColor(),
                            this.darkTheme,
                            3
                    )
            );
            binding.description.setTypeface(
                    this.fontProvider.getTypeface(this.appConfig.getFontOfAppEnvironment(), false)
            );
            binding.description.setMaxLines(
                    AppUtil.parseIntOrDefault(
                            1,
                            this.appConfig.getInlistDescriptionMaxLine()
                    )
            );
        }

        // Both dividers are reset on every bind, so a recycled holder shows only the dividers
        // chosen for its current position.
        binding.dividerVertical.setVisibility(View.GONE);
        binding.dividerHorizontal.setVisibility(View.GONE);
        if (this.appConfig.getListsAndGridsDivider().equals("1")) {
            // In a single-column list every item except the last gets a divider below it.
            if (viewHolder.listType == 1) {
                if ((position + 1) < this.posts.size()) {
                    binding.dividerVertical.setVisibility(View.VISIBLE);
                }
            } else if (viewHolder.listType == 2) {
                // In the grid, items that are not in the last column get a side divider. With
                // spanCount 3, positions 0 and 1 get one and position 2 does not.
                marginTemp = (position + 1) % this.spanCount;
                if (marginTemp != 0) {
                    binding.dividerHorizontal.setVisibility(View.VISIBLE);
                }

                // An item gets a bottom divider only when at least spanCount items follow it. With
                // 7 posts and spanCount 3, position 3 has 3 items after it and gets one, but
                // position 4 has 2 and does not.
                if ((this.posts.size() - (position + 1)) >= this.spanCount) {
                    binding.dividerVertical.setVisibility(View.VISIBLE);
                }

                // The last item never gets a side divider, even when it does not fill its row.
                // With 7 posts and spanCount 3, position 6 would otherwise get one.
                if (this.posts.size() == (position + 1)) {
                    binding.dividerHorizontal.setVisibility(View.GONE);
                }
            }
        }

        // The listener receives the holder and the position as it was at bind time.
        binding.card.setOnClickListener(new PostClickListener(viewHolder, position));
    }

    @Override
    public int getItemCount() {
        return this.posts.size();
    }

    public interface OnPostSelectedListener {
    }

    /**
     * Holds the inflated binding plus the layout values loaded by bindPostItem, so each bind
     * starts by overwriting the values from the previous post.
     */
    public final class PostViewHolder extends RecyclerView.ViewHolder {
        public final IntegratedPostItemBinding binding;
        /**
         * Points to the adapter that created this holder.
         */
        public final PostListAdapter2 adapter = PostListAdapter2.this;

        /**
         * These start values are replaced on every bind before anything reads them.
         */
        public int boxRadius = 0, imageRadius = 0, showDates = 0, showLikes = 0, showViews = 0, imageMargin = 0, boxMargin = 0, listType = 1, listImageHeight = 100;
        public DiscountCountDownTimer countDownTimer;

        public PostViewHolder(IntegratedPostItemBinding binding) {
            // rootLayout becomes the item view that RecyclerView measures and recycles.
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
