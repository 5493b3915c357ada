/*
 * Binds image slides for a home slider, with an optional caption, card size and margins taken from
 * the shared ImageSliderVal. The adapter has no constructor, so the caller fills its public
 * fields. onBindViewHolder loads each image through AppUtil, sizes the card, and attaches a
 * SlideClickListener that launches the slide's intent using this adapter's container, activity,
 * host and rootConfig.
 */
package app.adapters;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeSliderItemBinding;

import storage.SessionManager;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.postitems.ImageSliderVal;
import ir.almelix.mpapp.models.postitems.subitems.Slide;

import java.util.List;

public final class SlideAdapter extends RecyclerView.Adapter {

    public List<Slide> slides;
    public AppConfig config;
    public FontProvider fontHelper;
    public AppCompatActivity activity;
    public ViewGroup container;
    public SessionManager host;
    public RootConfig rootConfig;
    /**
     * Passed to AppUtil.loadImage for every slide.
     */
    public boolean cropImages;
    public ImageSliderVal imageSlider;
    /**
     * Applied in dip units to every visible caption.
     */
    public int textSize;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeSliderItemBinding itemBinding = HomeSliderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new SlideViewHolder(itemBinding);
    }

    @Override
    public final int getItemCount() {
        return slides.size();
    }

    public final class SlideViewHolder extends RecyclerView.ViewHolder {
        public final HomeSliderItemBinding binding;

        public SlideViewHolder(HomeSliderItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        // Gives the item's click listener access to the enclosing adapter
        SlideAdapter getAdapter() {
            return SlideAdapter.this;
        }

    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SlideViewHolder vh = (SlideViewHolder) holder;

        Slide item = slides.get(position);

        // Captions shorter than two characters are hidden. For example, "" or "A" is hidden while
        // "Hi" is shown. A null text throws here.
        if (item.getText().length() < 2) {
            // The label is hidden here and shown again below when a slide has a caption.
            vh.binding.text.setVisibility(View.GONE);
        } else {
            // Visibility is set explicitly because a recycled holder may have been hidden by an
            // earlier slide.
            vh.binding.text.setVisibility(View.VISIBLE);
            vh.binding.text.setTypeface(fontHelper.getTypeface(config.getFontOfAppEnvironment(),false));
            vh.binding.text.setText(item.getText());
            vh.binding.text.setTextColor(AppUtil.parseColor(imageSlider.getTextColor()));
            vh.binding.text.setBackgroundColor(AppUtil.parseColor(imageSlider.getTextBackgroundColor()));
            vh.binding.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        AppUtil.loadImage(activity, item.getImg(), vh.binding.image, config, cropImages);
        vh.binding.card.setRadius(AppUtil.dpToPx(imageSlider.getRadius()));
        // The cast requires the card's parent to be a LinearLayout. The params are changed in
        // place and then set again so the new size and margins take effect.
        LinearLayout.LayoutParams pList = (LinearLayout.LayoutParams) vh.binding.card.getLayoutParams();
        // AppUtil.chooseHeight picks between the mobile and general heights for this activity, and
        // the result is converted from dp to pixels. The margins are the same on both sides.
        pList.height = AppUtil.dpToPx(AppUtil.chooseHeight(activity, imageSlider.getHeightMobile(), imageSlider.getHeight()));
        pList.leftMargin = AppUtil.dpToPx(imageSlider.getMargin());
        pList.rightMargin = AppUtil.dpToPx(imageSlider.getMargin());
        vh.binding.card.setLayoutParams(pList);

        // An empty intent type or "0" removes the card's foreground. The click listener is still
        // attached below in every case.
        if (item.getIntentType().equals("") || item.getIntentType().equals("0")) {
            vh.binding.card.setForeground(null);
        }
        // Captures the Slide object itself, so the tap uses this slide's intent fields rather than
        // a position.
        vh.binding.card.setOnClickListener(new SlideClickListener(vh, item));
    }
}
