/*
 * Binds a list of categories into reusable post-style cards for a RecyclerView, one card per entry
 * of categories. Each bind hides the post-only fields, styles the card from appConfig and
 * lineConfig, and shows the arrow, image and description only when configured or present. It then
 * sizes the cell from the line's spacing and grid width and attaches a click listener for that
 * position. Nothing in the class assigns its public fields, so the owner must set them before the
 * list first binds. Clicks go to CategoryItemClickListener, which reaches listener through the
 * holder's adapter reference.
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
import ir.almelix.mpapp.models.postitems.LineCatsByCatVal;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final IntegratedPostItemBinding binding;
        // Owning adapter, read by the click listener.
        final CategoryAdapter adapter = CategoryAdapter.this;

        public CategoryViewHolder(IntegratedPostItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
    /**
     * Data source: getItemCount reports its size, and each bind reads title, summary and image at
     * the bound position.
     */
    public List<CategoriesItem> categories;
    public Context context;
    /**
     * Used only to pick the last cell for end padding, separately from the size of categories.
     * With the default 0, itemCount - 1 is -1 and no cell gets that padding.
     */
    public int itemCount;
    public FontProvider fontProvider;
    /**
     * This class only checks it for null, but CategoryItemClickListener casts it to
     * FormScreen.SubCategoryItemListener, so any other implementation makes a click throw
     * ClassCastException.
     */
    public CategoryAdapter.CategoryClickListener listener;
    public LineCatsByCatVal lineConfig;
    public boolean darkMode;
    public AppConfig appConfig;
    public interface CategoryClickListener{}

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @NonNull
    @Override
    public final CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IntegratedPostItemBinding binding = IntegratedPostItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new CategoryViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // RecyclerView calls this raw-typed override. The cast holds because onCreateViewHolder
        // creates only CategoryViewHolder instances.
        onBindViewHolder((CategoryViewHolder) viewHolder, i);
    }

    /**
     * Runs for new and recycled holders alike, so every view whose state it changes is either
     * reset first or set on each branch, to keep an earlier position's state from showing.
     */
    public final void onBindViewHolder(CategoryViewHolder holder, int position) {
        IntegratedPostItemBinding binding = holder.binding;

        // --- Part 1: Universal Reset & Logic ---
        // Reset all interactive or conditional UI elements to a default hidden state.
        // This ensures that no stale data or state from previous views is shown.
        binding.arrowIcon.setVisibility(View.GONE); // Content arrow starts hidden.
        binding.proTagBackground.setVisibility(View.GONE); // Pro tag starts hidden.

        // Centralized hiding of all fields that are irrelevant to categories.
        binding.price.setVisibility(View.GONE);
        binding.priceOld.setVisibility(View.GONE);
        binding.viewsIcon.setVisibility(View.GONE);
        binding.viewsText.setVisibility(View.GONE);
        binding.likesIcon.setVisibility(View.GONE);
        binding.likesText.setVisibility(View.GONE);
        binding.commentsIcon.setVisibility(View.GONE);
        binding.commentsText.setVisibility(View.GONE);
        binding.dateText.setVisibility(View.GONE);

        // --- Part 2: Universal Styling (from AppConfig) ---
        // The line's own background color wins over the app-wide box color.
        if (!this.lineConfig.getBackgroundColor().equals("")) {
            // Only an exactly empty color string falls back to the app-wide color; any other
            // value, even whitespace, is passed on as the color.
            binding.card.setCardBackgroundColor(AppUtil.getThemedColor(this.appConfig, this.context, this.darkMode, this.lineConfig.getBackgroundColor(), 5));
        } else {
            binding.card.setCardBackgroundColor(AppUtil.getThemedColor(this.appConfig, this.context, this.darkMode, this.appConfig.getInlistBoxBackgroundColor(), 5));
        }

        // Both radii are read from config strings with 10 as the parse fallback, then converted
        // from dp to pixels.
        final float cardRadius = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, this.appConfig.getLinePostsBoxCornerRadius()));
        final float imgRadius = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, this.appConfig.getLinePostsImgCornerRadius()));

        binding.card.setRadius(cardRadius);
        binding.cardImg.setRadius(imgRadius);

        // --- Part 3: Visibility Control (Show only what's needed for the Category UI based on AppConfig) ---
        boolean showArrow = this.appConfig.getInlistCategoryArrowActive().equals("1");
        // Only the exact string "1" enables the arrow. The SRC_IN filter replaces the icon's own
        // colors with the configured arrow color.
        if (showArrow) {
            binding.arrowIcon.setVisibility(View.VISIBLE);
            binding.arrowIcon.setIcon(AppUtil.getIcon(this.appConfig.getInlistCategoryArrowIconCode()));
            binding.arrowIcon.setColorFilter(AppUtil.getThemedColor(context, this.appConfig.getInlistCategoryArrowColor(), this.darkMode, 4), PorterDuff.Mode.SRC_IN);
        } else {
            binding.arrowIcon.setVisibility(View.GONE);
        }

        // Control Image visibility based on content.
        String imageUrl = this.categories.get(position).getImage();
        // Strings shorter than two characters count as no image, so "" or "x" hides both the image
        // and its rounded card container.
        if (imageUrl.length() < 2) {
            binding.image.setVisibility(View.GONE);
            binding.cardImg.setVisibility(View.GONE); // Hide container too
        } else {
            binding.image.setVisibility(View.VISIBLE);
            binding.cardImg.setVisibility(View.VISIBLE);
            AppUtil.loadImage(this.context, imageUrl, binding.image, this.appConfig, this.darkMode);
        }

        // --- Part 4: Layout and Margins ---
        int margin = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, this.appConfig.getLinePostsImgMargin()));

        // Set margins for the image container.
        LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) binding.cardImg.getLayoutParams();
        // These casts require cardImg to sit in a LinearLayout and imgConstraint in a FrameLayout;
        // any other parent type throws ClassCastException.
        FrameLayout.LayoutParams imageLayoutParamsRoot = (FrameLayout.LayoutParams) binding.imgConstraint.getLayoutParams();

        // Stacks the image above the text. The image card spans the width, with margin on start,
        // end and top but none at the bottom.
        binding.linearRoot.setOrientation(LinearLayout.VERTICAL); // Always vertical for categories
        imageLayoutParams.setMarginEnd(margin);
        imageLayoutParams.setMarginStart(margin);
        imageLayoutParams.topMargin = margin;

        imageLayoutParams.width = -1; // MATCH_PARENT
        imageLayoutParamsRoot.width = -1;
        imageLayoutParams.height = -2; // WRAP_CONTENT
        imageLayoutParamsRoot.height = -2;

        binding.cardImg.setLayoutParams(imageLayoutParams);
        binding.imgConstraint.setLayoutParams(imageLayoutParamsRoot);

        // Grid/spacing logic; the last item also gets end padding.
        final ViewGroup.LayoutParams params = binding.contentRoot.getLayoutParams();
        // Spacing applies only when spaceBetween parses above 1. Otherwise padding and width keep
        // whatever the layout or an earlier bind set.
        if (AppUtil.parseInt(this.lineConfig.getSpaceBetween()) > 1) {
            int spacing = AppUtil.dpToPx(this.lineConfig.getSpaceBetween());
            // Each cell pads start, top and bottom, so neighbours are one spacing apart; the last
            // cell also pads its end and widens by the same amount. For example, gridWidth 120
            // with spacing 8 gives inner cells 120 dp and the last one 128 dp, each with 120 dp of
            // content width.
            if (position == itemCount - 1) {
                binding.contentRoot.setPaddingRelative(spacing, spacing, spacing, spacing);
                params.width = AppUtil.dpToPx(this.lineConfig.getGridWidth()) + spacing;
                binding.contentRoot.setLayoutParams(params);
            } else {
                binding.contentRoot.setPaddingRelative(spacing, spacing, 0, spacing);
                params.width = AppUtil.dpToPx(this.lineConfig.getGridWidth());
                binding.contentRoot.setLayoutParams(params);
            }
        }

        // --- Part 5: Text Population and Styling ---
        // Title
        binding.title.setText(this.categories.get(position).getTitle());
        binding.title.setTextColor(AppUtil.getThemedColor(context, this.appConfig.getInlistTitleTextColor(), this.darkMode, 5));
        binding.title.setTypeface(fontProvider.getTypeface(this.appConfig.getFontOfAppEnvironment(), true));
        binding.title.setMaxLines(AppUtil.parseIntOrDefault(1, this.appConfig.getInlistTitleMaxLines()));

        // Description
        String descriptionText = this.categories.get(position).getSummary();
        // Same two-character rule as the image, so a one-character summary is hidden.
        if (descriptionText.length() < 2) {
            binding.description.setVisibility(View.GONE);
        } else {
            binding.description.setVisibility(View.VISIBLE);
            binding.description.setText(descriptionText);
            binding.description.setTextColor(AppUtil.getThemedColor(context, this.appConfig.getInlistDescTextColor(), this.darkMode, 3));
            binding.description.setTypeface(fontProvider.getTypeface(this.appConfig.getFontOfAppEnvironment(), false));
            binding.description.setMaxLines(AppUtil.parseIntOrDefault(1, this.appConfig.getInlistDescriptionMaxLine()));
        }

        // Dividers
        binding.dividerHorizontal.setVisibility(View.GONE);
        // Dividers appear only between items. With three categories, positions 0 and 1 show one
        // and position 2 does not; the reset above keeps a recycled last cell from keeping an old
        // divider.
        if (this.lineConfig.getListDivider().equals("1") && position + 1 < this.categories.size()) {
            binding.dividerHorizontal.setVisibility(View.VISIBLE);
        }

        // --- Part 6: Click Listener ---
        binding.card.setOnClickListener(new CategoryItemClickListener(holder, position));
    }
}
