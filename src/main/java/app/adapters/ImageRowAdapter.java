/*
 * Binds a horizontal strip of image cards, one per ImageRow. Text, text weight, colors, corner
 * radius, height and side margins come from sliderConfig, and the image is loaded through
 * AppUtil.loadImage. Each card's tap goes to an ImageRowClickAction that holds the holder and the
 * row.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeSliderItemBinding;

import storage.SessionManager;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.homeitems.ImageRow;
import ir.almelix.mpapp.models.postitems.PostSliderVal;

import java.util.List;

public final class ImageRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public AppCompatActivity activity;
    public AppConfig appConfig;
    /**
     * Passed unchanged as the boolean flag of AppUtil.loadImage.
     */
    public boolean cacheImages;
    public SessionManager decorator;
    public FontProvider fontLoader;
    public List<ImageRow> imageRows;
    public PostSliderVal sliderConfig;
    public RootConfig rootConfig;
    public ViewGroup parentView;

    @Override
    public int getItemCount() {
        return imageRows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageRowViewHolder vh = (ImageRowViewHolder) holder;
        ImageRow item = imageRows.get(position);
        // A caption shorter than two characters, empty included, hides the text view entirely, so
        // no background strip is drawn.
        if (item.getText().length() < 2) {
            vh.binding.text.setVisibility(View.GONE);
        } else {
            vh.binding.text.setVisibility(View.VISIBLE);
            // The weight is read as a number and anything above 499 is bold; for example, "500"
            // and "700" are bold and "400" is regular.
            boolean bold = AppUtil.parseInt(sliderConfig.getTextWeight()) > 499;
            vh.binding.text.setTypeface(fontLoader.getTypeface(appConfig.getFontOfAppEnvironment(), bold));
            vh.binding.text.setText(item.getText());
            vh.binding.text.setTextColor(AppUtil.parseColor(sliderConfig.getTextColor()));
            vh.binding.text.setBackgroundColor(AppUtil.parseColor(sliderConfig.getBackgroundColor()));
        }
        AppUtil.loadImage(activity, item.getImg(), vh.binding.image, appConfig, cacheImages);

        vh.binding.card.setRadius(AppUtil.dpToPx(sliderConfig.getRoundCorners()));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vh.binding.card.getLayoutParams();
        // The configured height goes through AppUtil.getImageSizeDp with the activity before it is
        // converted to pixels, so the final size depends on that helper as well as on the setting.
        int height = AppUtil.parseInt(sliderConfig.getImgHeight());
        params.height = AppUtil.dpToPx(AppUtil.getImageSizeDp(activity, height));
        // The same margin is applied to both left and right, so adjacent cards are separated by
        // twice the setting.
        params.leftMargin = AppUtil.dpToPx(sliderConfig.getMargin());
        params.rightMargin = AppUtil.dpToPx(sliderConfig.getMargin());
        vh.binding.card.setLayoutParams(params);

        // An intent type that is empty or "0" clears the card's foreground; the click listener is
        // still attached either way.
        if (item.getIntentType().equals("") || item.getIntentType().equals("0")) {
            vh.binding.card.setForeground(null);
        }
        vh.binding.card.setOnClickListener(new ImageRowClickAction(vh, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeSliderItemBinding binding = HomeSliderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ImageRowViewHolder(binding);
    }

    public final class ImageRowViewHolder extends RecyclerView.ViewHolder {
        public final HomeSliderItemBinding binding;
        /**
         * Lets code that holds only the holder reach the owning adapter and its settings.
         */
        public final ImageRowAdapter adapter = ImageRowAdapter.this;

        public ImageRowViewHolder(HomeSliderItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
