/*
 * Renders intro slides in a RecyclerView, one activity_intro_slider_item page per IntroItemsItem.
 * onCreateViewHolder finds the page's required views and wraps them in an
 * ActivityIntroSliderItemBinding held by IntroViewHolder. onBindViewHolder colors the page from
 * its item and shows the title and description when they are long enough. It then shows the
 * loading indicator and loads the image into one of two image views, chosen by config. An enter
 * button appears only on the last slide, and only when config enables it. The public fields are
 * read during binding, so they must be assigned before the first bind.
 */
package app.adapters;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.ActivityIntroSliderItemBinding;

import views.ViewFinder;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppRequestManager;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.IntroItemsItem;

import java.util.List;

public final class IntroSliderAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * List order is slide order, and the last index decides where the enter button may appear.
     */
    public List<IntroItemsItem> items;
    /**
     * Used as the context for the image request and for building its cache options.
     */
    public AppCompatActivity activity;
    public AppConfig config;
    public ViewGroup parent;
    public AppText texts;
    public FontProvider fontProvider;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_intro_slider_item, parent, false);
        // id tracks the view being looked up, so a failure names the first missing view.
        int id = R.id.desc;
        TextView desc = (TextView) ViewFinder.findChildViewById(id, view);
        if (desc != null) {
            id = R.id.enter_btn;
            TextView enterBtn = (TextView) ViewFinder.findChildViewById(id, view);
            if (enterBtn != null) {
                id = R.id.img;
                ImageView img = (ImageView) ViewFinder.findChildViewById(id, view);
                if (img != null) {
                    id = R.id.img_full;
                    ImageView imgFull = (ImageView) ViewFinder.findChildViewById(id, view);
                    if (imgFull != null) {
                        id = R.id.loading;
                        AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, view);
                        if (loading != null) {
                            // The root must be a LinearLayout, and it is passed as both the first
                            // and the seventh constructor argument.
                            LinearLayout root = (LinearLayout) view;
                            id = R.id.title;
                            TextView title = (TextView) ViewFinder.findChildViewById(id, view);
                            if (title != null) {
                                ActivityIntroSliderItemBinding binding = new ActivityIntroSliderItemBinding(root, desc,
                                        enterBtn, img, imgFull, loading, root, title);
                                return new IntroViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        IntroViewHolder introViewHolder = (IntroViewHolder) holder;

        IntroItemsItem v = items.get(position);
        // Each slide's background comes from its own item color string, not from the app config.
        introViewHolder.binding.container.setBackgroundColor(AppUtil.parseColor(v.getBackgroundColor()));
        //title
        if (v.getText().length() < 2) {
            // Visibility is set to GONE here and back to VISIBLE in the other branch, so the
            // title's state does not depend on how the holder was last bound.
            introViewHolder.binding.title.setVisibility(View.GONE);
        } else {
            introViewHolder.binding.title.setVisibility(View.VISIBLE);
            // Title and description both use the environment font and the slide's text color; they
            // differ only in the boolean passed to getTypeface.
            introViewHolder.binding.title.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), true));
            introViewHolder.binding.title.setText(v.getText());
            introViewHolder.binding.title.setTextColor(AppUtil.parseColor(v.getTextColor()));
        }
        //desc
        if (v.getDescription().length() < 2) {
            // Texts shorter than two characters count as absent. An empty string or a single
            // character such as "A" hides the view, while "Hi" is shown, and the title above
            // follows the same rule.
            introViewHolder.binding.desc.setVisibility(View.GONE);
        } else {
            introViewHolder.binding.desc.setVisibility(View.VISIBLE);
            introViewHolder.binding.desc.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), false));
            introViewHolder.binding.desc.setText(v.getDescription());
            introViewHolder.binding.desc.setTextColor(AppUtil.parseColor(v.getTextColor()));
        }
        //loading
        introViewHolder.binding.loading.setIndicator(config.getLoadingModel());
        introViewHolder.binding.loading.setIndicatorColor(AppUtil.parseColor(v.getTextColor()));
        introViewHolder.binding.loading.setVisibility(View.VISIBLE);
        // image

        if (config.getAppIntroFullscreenImage().trim().equals("1")) {

            // When the trimmed fullscreen flag equals "1" (so " 1 " also counts), the image goes
            // into imgFull; any other value, including empty, sends it to img. Both branches apply
            // cache options built from the config's image caching setting before loading.
            AppRequestManager requestManager = (AppRequestManager) Glide.c(activity).c(activity);
            requestManager.applyDefaultOptions(AppUtil.getCacheOptions(activity, config.getImageCaching()));
            requestManager.loadRequest(v.getImg())
                    .K(new ImageLoadListener(introViewHolder))
                    .C(introViewHolder.binding.imgFull);
        } else {

            AppRequestManager requestManager = (AppRequestManager) Glide.c(activity).c(activity);
            requestManager.applyDefaultOptions(AppUtil.getCacheOptions(activity, config.getImageCaching()));
            requestManager.loadRequest(v.getImg())
                    .K(new ImageLoadListener(introViewHolder))
                    .C(introViewHolder.binding.img);
        }
        //enter btn
        introViewHolder.binding.enterBtn.setVisibility(View.GONE);
        // The button was hidden just before this check, so a recycled holder that last showed the
        // final slide does not carry the button to another page. It is shown only when the trimmed
        // flag is "1" and this is the last position, for example position 3 of 4 items.
        if (config.getAppIntroActiveEnterBtnOnEnd().trim().equals("1")) {
            if (position == items.size() - 1) {
                introViewHolder.binding.enterBtn.setVisibility(View.VISIBLE);
                introViewHolder.binding.enterBtn.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), true));
                introViewHolder.binding.enterBtn.setText(texts.getEnterToApp());
                introViewHolder.binding.enterBtn.setTextColor(AppUtil.parseColor(config.getAppOnButtonTextColor()));
                // A new GradientDrawable is built on each bind and filled with the configured
                // enter-button color.
                GradientDrawable rs = new GradientDrawable();
                rs.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(config));
                rs.setColor(AppUtil.parseColor(config.getAppIntroEnterBtnColor()));
                introViewHolder.binding.enterBtn.setBackground(rs);
                introViewHolder.binding.enterBtn.setOnClickListener(new EnterButtonClickAction(introViewHolder));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class IntroViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding's root is the view given to RecyclerView.ViewHolder.
         */
        public final ActivityIntroSliderItemBinding binding;

        public IntroViewHolder(@NonNull ActivityIntroSliderItemBinding b) {
            super(b.root);
            binding = b;
        }
    }

}
