/*
 * Binds a list of posts to styled list rows. Each bind chooses a subscription tag style, picks a
 * type label from the post's fields, and applies themed colours and fonts. It fills prices through
 * AppUtil.setupPrices, shows or hides the date, likes and views row from two sets of config flags,
 * sizes the image, then fills the title, description, divider and click listener. There is no
 * constructor and the fields are public and mutable, so the caller must assign posts,
 * subscribeItems, context, config, fontProvider, texts and darkMode before the RecyclerView first
 * binds. posts also drives getItemCount.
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
import ir.almelix.mpapp.models.SubscribeOrderItem;

import java.util.List;

public final class PostAdapter2 extends RecyclerView.Adapter {

    /**
     * Read by getItemCount and on each bind. Its size also decides whether the divider appears
     * under a row.
     */
    public List<Post> posts;
    /**
     * The subscription orders that a post's subscribe ids are matched against, to choose between
     * the available and the default tag style.
     */
    public List<SubscribeOrderItem> subscribeItems;
    public PostCallback callback;
    public Context context;
    public AppConfig config;
    public FontProvider fontProvider;
    public boolean darkMode;
    public AppText texts;

    public interface PostCallback {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        // The generated binding inflates item_integrated_post into parent and exposes its views as
        // fields.
        IntegratedPostItemBinding binding = IntegratedPostItemBinding.inflate(li, parent);
        return new PostViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PostViewHolder holder = (PostViewHolder) viewHolder;
        // A post with subscribe ids shows the tag background and icon. If one of the ids matches
        // an order in subscribeItems, the icon, tint and rounded background come from the
        // "available" config values; otherwise they come from the default pro-tag values.
        if (AppUtil.hasSubscribeIds(posts.get(position).getSubscribeIds())) {
            holder.binding.proTagBackground.setVisibility(View.VISIBLE);
            holder.binding.proTagIcon.setVisibility(View.VISIBLE);
            if (AppUtil.isSubscribeIdsMatchedWithSubscribeOrders(posts.get(position).getSubscribeIds(), subscribeItems)) {
                holder.binding.proTagIcon.setIcon(AppUtil.getIcon(config.getInlistProTagAvailableIconCode()));
                holder.binding.proTagIcon.setColorFilter(
                        AppUtil.parseColor(config.getInlistProTagAvailableIconColor()),
                        PorterDuff.Mode.SRC_IN);
                // A new GradientDrawable is created per bind, so rows never share one mutable
                // background.
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(config));
                shape.setColor(AppUtil.parseColor(config.getInlistProTagAvailableBackgroundColor()));
                holder.binding.proTagBackground.setBackground(shape);
            } else {
                holder.binding.proTagIcon.setIcon(AppUtil.getIcon(config.getInlistProTagIconCode()));
                holder.binding.proTagIcon.setColorFilter(
                        AppUtil.parseColor(config.getInlistProTagIconColor()),
                        PorterDuff.Mode.SRC_IN);
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(config));
                shape.setColor(AppUtil.parseColor(config.getInlistProTagBackgroundColor()));
                holder.binding.proTagBackground.setBackground(shape);
            }
        } else {
            holder.binding.proTagBackground.setVisibility(View.GONE);
        }

        // Arrow icon
        holder.binding.arrowIcon.setVisibility(View.GONE);

        // Label background
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(config));
        shape.setColor(AppUtil.getThemedColor(config, context, darkMode, config.getSearchLabelBgColor(), 1));
        holder.binding.label.setBackground(shape);

        // Label text
        holder.binding.label.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), false));
        holder.binding.label.setTextColor(AppUtil.getThemedColor(context, config.getSearchLabelTxtColor(), darkMode, 4));
        Post item = posts.get(position);
        int intentOnly = item.getIntentOpenerOnly();
        int singleBuy = item.getSingleBuy();

        int catId = item.getCatId();
        String ppType = item.getPpType();

        // Label priority: intentOnly == 1 overrides everything. With singleBuy 0, catId -1 means a
        // page and any other catId a post. singleBuy 1 is a digital product. Any other singleBuy
        // value falls through to ppType: "object", "duty", or otherwise virtual. For example,
        // intentOnly 0, singleBuy 2 and ppType "duty" gives the service label.
        if (intentOnly == 1) {
            holder.binding.label.setText(texts.getLabelIntentOpener());
        } else if (singleBuy == 0) {
            if (catId == -1) {
                holder.binding.label.setText(texts.getLabelPage());
            } else {
                holder.binding.label.setText(texts.getLabelPost());
            }
        } else if (singleBuy == 1) {
            holder.binding.label.setText(texts.getLabelProductDigital());
        } else {
            if (ppType.equals("object")) {
                holder.binding.label.setText(texts.getLabelProduct());
            } else if (ppType.equals("duty")) {
                holder.binding.label.setText(texts.getLabelProductService());
            }else{
                holder.binding.label.setText(texts.getLabelProductVirtual());
            }
        }
        int bgColor = AppUtil.getThemedColor(config, context, darkMode, config.getInlistBoxBackgroundColor(), 5);
        holder.binding.card.setCardBackgroundColor(bgColor);

        // 10 dp is the fallback passed to parseIntOrDefault for the card radius; the image card
        // below uses the same fallback.
        int radius = AppUtil.parseIntOrDefault(10, config.getSearchActivityBoxCornerRadius());
        holder.binding.card.setRadius(AppUtil.dpToPx(radius));

        int radiusImg = AppUtil.parseIntOrDefault(10, config.getSearchActivityImgCornerRadius());
        holder.binding.cardImg.setRadius(AppUtil.dpToPx(radiusImg));

        // Price, old price, out-of-stock, discount and currency views are all filled by this one
        // shared helper from the post.
        AppUtil.setupPrices(context, posts.get(position),
                fontProvider, config, texts, holder.binding.pricesRow, holder.binding.price,
                holder.binding.priceOld, holder.binding.outOfStock, holder.binding.discount,
                holder.binding.currencySymbol, darkMode,"");


        // 1. Hide the row when date, likes and views are all disabled globally
        boolean dateDisabled = config.getShowDateOfPost().equals("0");
        boolean likesDisabled = config.getShowLikesOfPost().equals("0");
        boolean viewsDisabled = config.getShowViewsOfPost().equals("0");

        if (dateDisabled && likesDisabled && viewsDisabled) {
            holder.binding.viewsLikesDateRow.setVisibility(View.GONE);
        }


        // 2. Hide the row when SearchActivityShowDates, SearchActivityShowLikes and SearchActivityShowPostViews are all 0
        if (config.getSearchActivityShowDates().equals("0") && config.getSearchActivityShowLikes().equals("0") && config.getSearchActivityShowPostViews().equals("0")) {
            holder.binding.viewsLikesDateRow.setVisibility(View.GONE);
        }


//        Date
        if (config.getShowDateOfPost().equals("1") && config.getSearchActivityShowDates().equals("1")) {
            holder.binding.dateText.setVisibility(View.VISIBLE);
            holder.binding.dateText.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), false));

            holder.binding.dateText.setTextColor(AppUtil.getThemedColor(context, config.getInlistDateColor(), darkMode, 3));

            // The post's date string is formatted by AppUtil.formatDate using config settings.
            holder.binding.dateText.setText(AppUtil.formatDate(config, posts.get(position).getDate()));
        } else {
            holder.binding.dateText.setVisibility(View.GONE);
        }


        //        Likes
        if (config.getShowLikesOfPost().equals("1") && config.getSearchActivityShowLikes().equals("1")) {
            holder.binding.likesIcon.setVisibility(View.VISIBLE);
            holder.binding.likesText.setVisibility(View.VISIBLE);
            holder.binding.likesIcon
                    .setColorFilter(AppUtil.getThemedColor(context, config.getLikeCounterIconColor(), darkMode, 2),
                            PorterDuff.Mode.SRC_IN);
            holder.binding.likesText
                    .setTextColor(AppUtil.getThemedColor(context, config.getInlistLikeCounterColor(), darkMode, 3));
            holder.binding.likesText
                    .setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), false));
            // The like count goes through localizeNumbers, so its digits follow the config's
            // locale setting.
            holder.binding.likesText
                    .setText(AppUtil.localizeNumbers(config,posts.get(position).getLikeCounter()));
        } else {
            holder.binding.likesIcon.setVisibility(View.GONE);
            holder.binding.likesText.setVisibility(View.GONE);
        }

//        Views
        if (config.getShowViewsOfPost().equals("1") && config.getSearchActivityShowPostViews().equals("1")) {
            holder.binding.viewsIcon.setVisibility(View.VISIBLE);
            holder.binding.viewsText.setVisibility(View.VISIBLE);
            holder.binding.viewsIcon.setColorFilter(AppUtil.getThemedColor(context, config.getViewCounterIconColor(), darkMode, 2),
                    PorterDuff.Mode.SRC_IN);
            holder.binding.viewsText.setTextColor(AppUtil.getThemedColor(context, config.getInlistViewCounterColor(), darkMode, 3));
            holder.binding.viewsText
                    .setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), false));
            holder.binding.viewsText
                    .setText(AppUtil.localizeNumbers(config,posts.get(position).getViewCounter()));
        } else {
            holder.binding.viewsIcon.setVisibility(View.GONE);
            holder.binding.viewsText.setVisibility(View.GONE);
        }

        String img = posts.get(position).getImage();
        // An image path shorter than two characters hides the image. Otherwise AppUtil.loadImage
        // fills the view.
        if (img.length() < 2) {
            holder.binding.image.setVisibility(View.GONE);
        } else {
            holder.binding.image.setVisibility(View.VISIBLE);
            AppUtil.loadImage(context, img, holder.binding.image,config,darkMode);
        }

        // Image margin on start, top and bottom
        int imgMargin = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, config.getSearchActivityImgMargin()));

// Get the current layout params
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.binding.cardImg.getLayoutParams();

// Set margin for each side
        layoutParams.setMarginStart(imgMargin);  // Left or Start margin
        layoutParams.topMargin = imgMargin;      // Top margin
        layoutParams.bottomMargin = imgMargin;   // Bottom margin

        // The image height falls back to 60 dp and is applied together with the margins in a
        // single setLayoutParams call.
        int imgHeight = AppUtil.dpToPx(AppUtil.parseIntOrDefault(60, config.getSearchActivityListImgHeight()));
        layoutParams.height = imgHeight;

// Apply the updated layout params
        holder.binding.cardImg.setLayoutParams(layoutParams);


//        Setup box margin
        if (AppUtil.parseInt(config.getSearchActivityBoxMargin()) > 1) {
            int margin = AppUtil.dpToPx(AppUtil.parseInt(config.getSearchActivityBoxMargin()));
            holder.binding.contentRoot.setPadding(margin, margin / 2, margin, margin / 2);
        }

//        Load Data
        holder.binding.title.setText(posts.get(position).getTitle());
        holder.binding.title.setTextColor(AppUtil.getThemedColor(context, config.getInlistTitleTextColor(), darkMode, 5));
        holder.binding.title.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), true));
        // The title is bold and limited to 1 line unless the config supplies a parseable count.
        int maxTitleLine = AppUtil.parseIntOrDefault(1, config.getInlistTitleMaxLines());
        holder.binding.title.setMaxLines(maxTitleLine);


        // Description
        String desc = posts.get(position).getSummary();
        // Summaries under two characters hide the description. Otherwise it gets its own colour,
        // regular font and a line limit that defaults to 1.
        if (desc.length() < 2) {
            holder.binding.description.setVisibility(View.GONE);
        } else {
            holder.binding.description.setVisibility(View.VISIBLE);
            holder.binding.description.setText(desc);
            holder.binding.description.setTextColor(AppUtil.getThemedColor(context, config.getInlistDescTextColor(), darkMode, 3));
            holder.binding.description.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), false));
            int maxDescriptionLine = AppUtil.parseIntOrDefault(1, config.getInlistDescriptionMaxLine());
            holder.binding.description.setMaxLines(maxDescriptionLine);
        }


        // Divider
        holder.binding.dividerVertical.setVisibility(View.GONE);
        if (config.getListsAndGridsDivider().equals("1")) {
            // The divider is shown for every row except the last.
            if (position + 1 < posts.size()) {
                holder.binding.dividerVertical.setVisibility(View.VISIBLE);
            }
        }

        // Click listener
        holder.binding.card.setOnClickListener(new SearchItemClickListener(
                holder, position
        ));

    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    public final class PostViewHolder extends RecyclerView.ViewHolder {

        public final IntegratedPostItemBinding binding;
        /**
         * Points back to the outer adapter, so code that only holds the view holder can still
         * reach the adapter's lists and config.
         */
        public final PostAdapter2 adapter = PostAdapter2.this;

        public PostViewHolder(IntegratedPostItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;


        }
    }
}
