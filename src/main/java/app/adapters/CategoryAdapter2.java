/*
 * Shows a list of category items in a RecyclerView by binding each one onto a shared post-item
 * layout. The post-specific parts of that layout (tag, views, likes, date, prices) are hidden, and
 * the title, summary, image, arrow and dividers are styled from appConfig and categoryConfig. The
 * list type in categoryConfig picks the shape: type 2 stacks image over text as a grid cell, any
 * other type puts them side by side, and type 1 also gets a fixed image height. Each card's click
 * goes to a CategoryClickHandler that holds the holder and bound position, and reaches this
 * adapter's listener through the holder. All fields are public and must be set by the caller
 * before the first bind.
 */
package app.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IntegratedPostItemBinding;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.CategoriesItem;

import java.util.List;

public final class CategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public AppConfig appConfig;
    public List<CategoriesItem> categories;

    /**
     * Per-list layout settings (list type, corner radii, margins, image height), read on every
     * bind; colors, fonts and on/off switches come from appConfig instead.
     */
    public CategoriesItem categoryConfig;
    /**
     * Passed unchanged as the boolean flag of each AppUtil.getThemedColor and AppUtil.loadImage
     * call in the bind.
     */
    public boolean showIcons;
    /**
     * Read by CategoryClickHandler only at click time; while null, taps do nothing, and when set
     * it must be a ListClickListener, because the handler casts it.
     */
    public CategoryListener listener;
    /**
     * Column count for list type 2, used by the divider rules; it is a modulus divisor, so it must
     * not be zero when type 2 and dividers are on.
     */
    public int spanCount;
    public FontProvider fontLoader;

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Each view's visibility is set on every bind, shown or hidden, because recycled holders would
     * otherwise keep the previous row's state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CategoryViewHolder) holder).binding.proTagBackground.setVisibility(View.GONE);

        int backColor = AppUtil.getThemedColor(appConfig, context, showIcons, appConfig.getInlistBoxBackgroundColor(), 5);
        ((CategoryViewHolder) holder).binding.card.setCardBackgroundColor(backColor);
        ((CategoryViewHolder) holder).binding.card.setRadius(AppUtil.dpToPx(categoryConfig.getBoxCornerRadius()));
        ((CategoryViewHolder) holder).binding.cardImg.setRadius(AppUtil.dpToPx(categoryConfig.getImgCornerRadius()));
        ((CategoryViewHolder) holder).binding.labelRow.setVisibility(View.GONE);
        ((CategoryViewHolder) holder).binding.viewsIcon.setVisibility(View.GONE);
        ((CategoryViewHolder) holder).binding.viewsText.setVisibility(View.GONE);
        ((CategoryViewHolder) holder).binding.likesIcon.setVisibility(View.GONE);
        ((CategoryViewHolder) holder).binding.likesText.setVisibility(View.GONE);
        ((CategoryViewHolder) holder).binding.dateText.setVisibility(View.GONE);

        ((CategoryViewHolder) holder).binding.pricesRow.setVisibility(View.GONE);

        // The arrow appears only when the setting is exactly "1"; "0", an empty string or any
        // other value hides it.
        if (appConfig.getInlistCategoryArrowActive().equals("1")) {
            ((CategoryViewHolder) holder).binding.arrowIcon.setVisibility(View.VISIBLE);
            ((CategoryViewHolder) holder).binding.arrowIcon.setIcon(AppUtil.getIcon(appConfig.getInlistCategoryArrowIconCode()));
            int arrowColor = AppUtil.getThemedColor(context, appConfig.getInlistCategoryArrowColor(), showIcons, 4);
            ((CategoryViewHolder) holder).binding.arrowIcon.setColorFilter(arrowColor, PorterDuff.Mode.SRC_IN);
        } else {
            ((CategoryViewHolder) holder).binding.arrowIcon.setVisibility(View.GONE);
        }

        //set image
        String imgUrl = categories.get(position).getImage();
        // An image string shorter than two characters, empty included, counts as no image and
        // hides both the image and its card.
        if (imgUrl.length() < 2) {
            ((CategoryViewHolder) holder).binding.image.setVisibility(View.GONE);
            ((CategoryViewHolder) holder).binding.cardImg.setVisibility(View.GONE);
        } else {
            ((CategoryViewHolder) holder).binding.image.setVisibility(View.VISIBLE);
            ((CategoryViewHolder) holder).binding.cardImg.setVisibility(View.VISIBLE);
            AppUtil.loadImage(context, imgUrl, ((CategoryViewHolder) holder).binding.image, appConfig, showIcons);
        }

        int margin = AppUtil.dpToPx(categoryConfig.getImageMargin());
        // These casts require cardImg to sit in a LinearLayout and imgConstraint in a FrameLayout;
        // any other parent throws ClassCastException.
        LinearLayout.LayoutParams imgCardParams = (LinearLayout.LayoutParams) ((CategoryViewHolder) holder).binding.cardImg.getLayoutParams();
        FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) ((CategoryViewHolder) holder).binding.imgConstraint.getLayoutParams();
        // Type 2 puts the margin on start, end and top, with the image above the text; other types
        // put it on start, top and bottom, with the image beside the text.
        if (categoryConfig.getListType() == 2) {
            ((CategoryViewHolder) holder).binding.linearRoot.setOrientation(LinearLayout.VERTICAL);
            imgCardParams.setMarginEnd(margin);
            imgCardParams.setMarginStart(margin);
            imgCardParams.topMargin = margin;
        } else {
            ((CategoryViewHolder) holder).binding.linearRoot.setOrientation(LinearLayout.HORIZONTAL);
            imgCardParams.setMarginStart(margin);
            imgCardParams.topMargin = margin;
            imgCardParams.bottomMargin = margin;
        }

        // Type 1 uses a fixed image height, where 0 means unset and falls back to 60dp; for
        // example, a setting of 80 gives dpToPx(80). All other types make the image fill the width
        // and wrap its height.
        if (categoryConfig.getListType() == 1) {
            if (categoryConfig.getListImgHeight() == 0) {
                imgCardParams.height = AppUtil.dpToPx(60);
            } else {
                imgCardParams.height = AppUtil.dpToPx(categoryConfig.getListImgHeight());
            }
            imgCardParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            imgParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            imgCardParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            imgParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            imgCardParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        ((CategoryViewHolder) holder).binding.cardImg.setLayoutParams(imgCardParams);
        ((CategoryViewHolder) holder).binding.imgConstraint.setLayoutParams(imgParams);

        // Padding is applied only when boxMargin is above 1. For example, if it converts to 16px,
        // type 2 gets 8px on every side, so two neighbouring cells together add up to 16, while
        // other types get 16, 8, 16, 8.
        if (categoryConfig.getBoxMargin() > 1) {
            int boxMargin = AppUtil.dpToPx(categoryConfig.getBoxMargin());
            if (categoryConfig.getListType() == 2) {
                ((CategoryViewHolder) holder).binding.contentRoot.setPadding(boxMargin / 2, boxMargin / 2, boxMargin / 2, boxMargin / 2);
            } else {
                ((CategoryViewHolder) holder).binding.contentRoot.setPadding(boxMargin, boxMargin / 2, boxMargin, boxMargin / 2);
            }
        }

        String title = categories.get(position).getTitle();
        ((CategoryViewHolder) holder).binding.title.setText(title);

        int titleColor = AppUtil.getThemedColor(context, appConfig.getInlistTitleTextColor(), showIcons, 5);
        ((CategoryViewHolder) holder).binding.title.setTextColor(titleColor);
        ((CategoryViewHolder) holder).binding.title.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), true));
        ((CategoryViewHolder) holder).binding.title.setMaxLines(AppUtil.parseIntOrDefault(1, appConfig.getInlistTitleMaxLines()));

        String desc = categories.get(position).getSummary();
        // The summary follows the same under-two-characters rule as the image, and it is styled
        // only when it is shown.
        if (desc.length() < 2) {
            ((CategoryViewHolder) holder).binding.description.setVisibility(View.GONE);
        } else {
            ((CategoryViewHolder) holder).binding.description.setVisibility(View.VISIBLE);
            ((CategoryViewHolder) holder).binding.description.setText(desc);
            int descColor = AppUtil.getThemedColor(context, appConfig.getInlistDescTextColor(), showIcons, 3);
            ((CategoryViewHolder) holder).binding.description.setTextColor(descColor);
            ((CategoryViewHolder) holder).binding.description.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), false));
            ((CategoryViewHolder) holder).binding.description.setMaxLines(AppUtil.parseIntOrDefault(1, appConfig.getInlistDescriptionMaxLine()));
        }

        ((CategoryViewHolder) holder).binding.dividerVertical.setVisibility(View.GONE);
        ((CategoryViewHolder) holder).binding.dividerHorizontal.setVisibility(View.GONE);
        // Both dividers start hidden and come back only when the shared divider setting is "1".
        if (appConfig.getListsAndGridsDivider().equals("1")) {
            if (categoryConfig.getListType() == 1) {
                // In a type 1 list, every item except the last gets dividerVertical.
                if (position + 1 < categories.size()) {
                    ((CategoryViewHolder) holder).binding.dividerVertical.setVisibility(View.VISIBLE);
                }
            } else if (categoryConfig.getListType() == 2) {
                // The item that ends each grid row gets no dividerHorizontal; with spanCount 3,
                // those are positions 2, 5, 8 and so on.
                if ((position + 1) % spanCount != 0) {
                    ((CategoryViewHolder) holder).binding.dividerHorizontal.setVisibility(View.VISIBLE);
                }
                // dividerVertical appears only if a full row of items follows, meaning there is a
                // cell below. With 7 items and spanCount 3, position 3 has 7 - 4 = 3 and shows it,
                // while position 4 has 2 and does not.
                if (categories.size() - (position + 1) >= spanCount) {
                    ((CategoryViewHolder) holder).binding.dividerVertical.setVisibility(View.VISIBLE);
                }
                // The last item drops dividerHorizontal even in a partial row; with 7 items and
                // spanCount 3, that is position 6.
                if (categories.size() == (position + 1)) {
                    ((CategoryViewHolder) holder).binding.dividerHorizontal.setVisibility(View.GONE);
                }
            }
        }

        ((CategoryViewHolder) holder).binding.card.setOnClickListener(new CategoryClickHandler((CategoryViewHolder) holder, position));
    }

    /**
     * There is a single view type, so viewType is ignored and every row uses the same binding.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IntegratedPostItemBinding binding = IntegratedPostItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new CategoryViewHolder(binding);
    }

    /**
     * Keeps the row's binding and exposes the outer adapter through getAdapter, so a click handler
     * holding only the holder can reach listener.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final IntegratedPostItemBinding binding;

        public CategoryViewHolder(IntegratedPostItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        // the adapter this holder belongs to
        CategoryAdapter2 getAdapter() {
            return CategoryAdapter2.this;
        }
    }

    /**
     * Declares no methods; CategoryClickHandler casts the instance to ListClickListener to reach
     * its owning fragment.
     */
    public interface CategoryListener {
    }
}
