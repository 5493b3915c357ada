/*
 * Shows a list of slides as sized grid cells in a RecyclerView. onCreateViewHolder inflates the
 * cell layout and collects its child views into a GridItemBinding. If a required view is missing,
 * it throws an exception that names that view's resource. onBindViewHolder sets each cell's width,
 * padding, caption, image and corner radius from the GridVal settings. It also attaches a
 * SlideClickListener2, which reads the adapter's callback field only when the cell is clicked, so
 * the callback can be assigned after binding.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import app.binding.GridItemBinding;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.postitems.GridVal;
import ir.almelix.mpapp.models.postitems.subitems.Slide;

import java.util.List;

public final class GridAdapter extends RecyclerView.Adapter {
    /**
     * Parsed as an integer on every bind: any value above 499 selects the bold typeface for
     * captions. For example, "500" gives bold and "400" gives regular.
     */
    public final String sizeText;
    public final List<Slide> slides;
    public final int columns;
    /**
     * When true, every cell takes the configured grid width. When false, it takes an equal share
     * of the screen width, split by columns.
     */
    public final boolean fixedWidth;
    public final boolean rtl;
    public final FontProvider fontProvider;
    /**
     * Not final and not set by the constructor. SlideClickListener2 reads it at click time, so
     * clicks do nothing while it is null.
     */
    public GridAdapter.GridCallback callback;
    public final Context context;
    public final AppConfig config;
    public final GridVal gridSettings;

    public GridAdapter(String sizeText, AppCompatActivity context, List<Slide> slides,
                               int columns, boolean fixedWidth, boolean rtl,
                               GridVal gridSettings, FontProvider fontProvider, AppConfig config) {
        this.sizeText = sizeText;
        this.context = context;
        this.slides = slides;
        this.columns = columns;
        this.fixedWidth = fixedWidth;
        this.rtl = rtl;
        this.fontProvider = fontProvider;
        this.config = config;
        this.gridSettings = gridSettings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.home_item_grid_item, parent, false);
        // Look up each child view; the id of the first missing one is reported
        int id = R.id.card;
        CardView card = (CardView) ViewFinder.findChildViewById(id, view);
        if (card != null) {
            id = R.id.img;
            ImageView image = (ImageView) ViewFinder.findChildViewById(id, view);
            if (image != null) {
                id = R.id.inner_root;
                LinearLayout innerRoot = (LinearLayout) ViewFinder.findChildViewById(id, view);
                if (innerRoot != null) {
                    // The inflated root must be a LinearLayout. It is passed in two of the
                    // binding's constructor slots.
                    LinearLayout rootLayout = (LinearLayout) view;
                    id = R.id.text;
                    TextView text = (TextView) ViewFinder.findChildViewById(id, view);
                    if (text != null) {
                        GridItemBinding binding = new GridItemBinding(rootLayout, card, image, innerRoot, rootLayout, text);
                        return new GridViewHolder(binding);
                    }
                }
            }
        }
        // id still holds the last id looked up, which is the one that returned null, so the
        // message names the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GridViewHolder holder = (GridViewHolder) viewHolder;
        Slide slide = slides.get(position);

        // Layout adjustments
        int margin = AppUtil.dpToPx(gridSettings.getMargin());
        int col = columns;
        // Example: a 1080 px wide screen with a margin that dpToPx turns into 16 px gives 1080 -
        // 32 = 1048. With 3 columns, 1048 / 3 gives 349 px per column, because integer division
        // drops the remainder.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels - margin * 2;
        int widthSize = AppUtil.dpToPx(gridSettings.getGridWidth());
        int col_content = AppUtil.dpToPx(gridSettings.getSpaceBetween());
        int columnWidth = screenWidth / col;
        int finalWidth = fixedWidth ? widthSize : columnWidth;

        ViewGroup.LayoutParams layoutParams = holder.binding.itemRoot.getLayoutParams();
        // The width is only applied when the root already has layout params; otherwise the cell
        // keeps its inflated size.
        if (layoutParams != null) {
            layoutParams.width = finalWidth;
            holder.binding.itemRoot.setLayoutParams(layoutParams);
        }
        // Each side gets half the configured spacing, so two neighbouring cells add up to the full
        // gap. For example, 12 px of spacing gives 6 px per side.
        holder.binding.innerRoot.setPadding(col_content / 2, col_content / 2, col_content / 2, col_content / 2);
        // Set data
        if (slide.getText().length() < 2) {
            holder.binding.text.setVisibility(View.GONE);
        } else {
            holder.binding.text.setVisibility(View.VISIBLE);
            boolean shouldUseBold = AppUtil.parseInt(sizeText) > 499;
            holder.binding.text.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), shouldUseBold));
            holder.binding.text.setText(slide.getText());
            holder.binding.text.setTextColor(AppUtil.getThemedColor(context, gridSettings.getTextColor(), rtl, 5));
        }
        // The image is loaded whether or not a caption is shown.
        AppUtil.loadImage(context, slide.getImg(), holder.binding.img, config,rtl);

        // Custom adjustments
        float cornerRadiusDp = AppUtil.dpToPx(gridSettings.getRoundCorners());
        holder.binding.card.setRadius(cornerRadiusDp);

        // Click handling
        holder.binding.innerRoot.setOnClickListener(new SlideClickListener2(
                 GridAdapter.this, position, holder
        ));
    }


    @Override
    public int getItemCount() {
        return slides.size();
    }

    // ViewHolder class
    public static final class GridViewHolder extends RecyclerView.ViewHolder {
        public final GridItemBinding binding;

        public GridViewHolder(GridItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    /**
     * Has no methods; SlideClickListener2 casts whatever is stored in callback to
     * FormScreen.GridSlideCallback to reach the slides and screen.
     */
    public interface GridCallback {
    }

}
