/*
 * Shows one audio post item as a LinearLayout. On construction it inflates the audio layout into
 * itself and keeps the children in a PostItemAudioBinding. bind styles those children from the
 * AudioVal and AppConfig and resets them to the idle look: play icon, seek bar disabled, loader
 * hidden. It then attaches click and seek listeners that receive this view. Both constructors
 * inflate first, so viewHolder is set before bind or getPostRowModel reads it. The play/pause and
 * seek callbacks are stored through setters.
 */
package ir.almelix.mpapp.libraries;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import databinding.PostItemAudioBinding;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.postitems.AudioVal;
import ir.almelix.mpapp.models.postrow.PostRowModel;
import views.ViewFinder;

public class VoicePlayer extends LinearLayout {

    /**
     * Set by bind, like the other styling inputs below; null until bind runs.
     */
    public AppCompatActivity activity;
    /**
     * Null before bind, in which case getCaption and getPostRowModel use an empty title.
     */
    public AudioVal audioVal;
    public AppConfig appConfig;
    public FontProvider typefaceProvider;
    public boolean darkMode;
    /**
     * Assigned only by setPlayPauseCallBack; null until then.
     */
    public PlayPauseCallBack playPauseCallBack;
    /**
     * Assigned only by setSeekChangeCallBack; null until then.
     */
    public SeekChangeCallBack seekChangeCallBack;
    public final Context context;
    public PostItemAudioBinding viewHolder;
    /**
     * Index passed to bind, matching the position parameter of both callback interfaces.
     */
    public int position;

    /**
     * Inflates immediately, so viewHolder exists from construction on.
     */
    public VoicePlayer(AppCompatActivity activity) {
        super(activity);
        this.context = activity;
        inflateViews();
    }

    /**
     * Constructor signature used for inflation from XML; it also inflates immediately.
     */
    public VoicePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateViews();
    }

    /**
     * activity, audioVal, appConfig and typefaceProvider must be non-null, since each is
     * dereferenced without checks. Calling bind again restyles the same children and replaces both
     * listeners.
     */
    public final void bind(AppCompatActivity activity, AudioVal audioVal, boolean isDarkMode, AppConfig appConfig, FontProvider typefaceProvider, int position) {
        this.audioVal = audioVal;
        this.appConfig = appConfig;
        this.typefaceProvider = typefaceProvider;
        this.darkMode = isDarkMode;
        this.activity = activity;
        this.position = position;
        PreferenceManager.getDefaultSharedPreferences(context);

        viewHolder.totaltime.setTypeface(typefaceProvider.getPreferredTypeface(appConfig.getFontDefault(), false));
        ((TextView) viewHolder.warn).setTypeface(typefaceProvider.getPreferredTypeface(appConfig.getFontDefault(), false));
        // A text weight above 499 selects the bold typeface. For example, "500" or "700" is bold
        // and "400" is regular.
        boolean isBold = AppUtil.parseInt(audioVal.getTextWeight()) > 499;
        viewHolder.caption.setTypeface(typefaceProvider.getPreferredTypeface(appConfig.getFontDefault(), isBold));
        ((TextView) viewHolder.warn).setTextColor(AppUtil.getThemedColor(activity, audioVal.getTextColor(), isDarkMode, 5));
        // The warning, total-time and caption texts all share this one themed text color.
        viewHolder.totaltime.setTextColor(AppUtil.getThemedColor(activity, audioVal.getTextColor(), isDarkMode, 5));
        viewHolder.caption.setTextColor(AppUtil.getThemedColor(activity, audioVal.getTextColor(), isDarkMode, 5));
        viewHolder.loading.setIndicatorColor(AppUtil.parseColor(audioVal.getColor()));
        viewHolder.loading.setIndicator(appConfig.getLoadingModel());
        viewHolder.playpause.setVisibility(View.VISIBLE);
        // INVISIBLE hides the loader but keeps its space in the layout.
        viewHolder.loading.setVisibility(View.INVISIBLE);
        ((CardView) viewHolder.card).setRadius(AppUtil.dpToPx(audioVal.getRadius()));
        String backgroundColor = audioVal.getBackgroundColor();
        // An empty background color falls back to a fixed default before theming.
        if (backgroundColor.equals("")) {
            backgroundColor = "#DFE5E8";
        }
        ((CardView) viewHolder.card).setCardBackgroundColor(AppUtil.getThemedColor(appConfig, activity, isDarkMode, backgroundColor, 2));
        viewHolder.emphasisLayout.setBackgroundColor(AppUtil.parseColor(appConfig.getAudioEmphasisColor()));
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        // Corner radii only affect rectangle shapes, so these zero radii leave the oval unchanged.
        shape.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        shape.setColor(AppUtil.parseColor(audioVal.getColor()));
        viewHolder.playpause.setBackground(shape);
        // SRC_IN keeps the icon's shape but paints it in the button text color.
        viewHolder.playpause.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()), PorterDuff.Mode.SRC_IN);
        ((SeekBar)viewHolder.voiceseek).setProgressTintList(ColorStateList.valueOf(AppUtil.parseColor(audioVal.getColor())));
        ((SeekBar)viewHolder.voiceseek).getThumb().setColorFilter(AppUtil.parseColor(audioVal.getColor()), PorterDuff.Mode.SRC_ATOP);
        // A title of only whitespace counts as empty and hides the caption.
        if (audioVal.getTitle().trim().equals(""))
            viewHolder.caption.setVisibility(View.GONE);
        else {
            viewHolder.caption.setVisibility(View.VISIBLE);
            viewHolder.caption.setText(audioVal.getTitle());
        }
        // Every bind starts idle, with the play icon shown and seeking turned off.
        viewHolder.playpause.setIcon(AppUtil.getIcon("play"));
        ((SeekBar)viewHolder.voiceseek).setEnabled(false);
        // New listeners holding this view replace any set by an earlier bind.
        viewHolder.playpause.setOnClickListener(new VoicePlayerClickListener(this));
        ((SeekBar)viewHolder.voiceseek).setOnSeekBarChangeListener(new VoiceSeekBarListener(this));
    }

    /**
     * Changes only the icon; no playback state is touched here.
     */
    public final void showPauseIcon() {
        viewHolder.playpause.setIcon(AppUtil.getIcon("pause"));
    }

    public final void showPlayIcon() { viewHolder.playpause.setIcon(AppUtil.getIcon("play"));
    }

    public final void inflateViews() {
        // The layout is inflated with attachToRoot false and then added, so its root becomes this
        // view's only child.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.post_item_audio, this, false);
        addView(v);
        // Look up every required child; the first missing one is reported by its id
        int id = R.id.caption;
        // Each lookup first stores its id in id, so when a lookup returns null the chain falls
        // through with id naming that view. Example: a missing loading view makes the exception
        // carry the loading id's resource name.
        TextView caption = (TextView) ViewFinder.findChildViewById(id, v);
        if (caption != null) {
            id = R.id.card;
            CardView card = (CardView) ViewFinder.findChildViewById(id, v);
            if (card != null) {
                id = R.id.emphasis_layout;
                LinearLayout emphasisLayout = (LinearLayout) ViewFinder.findChildViewById(id, v);
                if (emphasisLayout != null) {
                    id = R.id.loading;
                    AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, v);
                    if (loading != null) {
                        id = R.id.playpause;
                        IconicsImageView playpause = (IconicsImageView) ViewFinder.findChildViewById(id, v);
                        if (playpause != null) {
                            // The layout root must be a LinearLayout; it fills two slots of the
                            // binding.
                            LinearLayout root = (LinearLayout) v;
                            id = R.id.totaltime;
                            TextView totaltime = (TextView) ViewFinder.findChildViewById(id, v);
                            if (totaltime != null) {
                                id = R.id.voiceseek;
                                SeekBar voiceseek = (SeekBar) ViewFinder.findChildViewById(id, v);
                                if (voiceseek != null) {
                                    id = R.id.warn;
                                    TextView warn = (TextView) ViewFinder.findChildViewById(id, v);
                                    if (warn != null) {
                                        viewHolder = new PostItemAudioBinding(root, caption, card, emphasisLayout, loading,
                                                playpause, root, totaltime, voiceseek, warn);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = v.getResources().getResourceName(id);
        // Thrown from the constructor, so a layout missing any required child fails at creation
        // rather than at bind.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    //region getter
    public String getCaption() {
        // Returns the bound title, or "" before bind.
        if (audioVal != null)
            return audioVal.getTitle();
        else
            return  "";
    }

    /**
     * Builds a new PostRowModel on each call, pairing this view with its title and the caption
     * TextView; before bind the title is "".
     */
    public PostRowModel getPostRowModel() {
        if (audioVal != null) {
            return new PostRowModel(this, audioVal.getTitle(), viewHolder.caption, null, null);
        } else {
            return new PostRowModel(this, "", viewHolder.caption, null, null);
        }
    }
    //endregion

    //region listeners
    public void setPlayPauseCallBack(PlayPauseCallBack playPauseCallBack) {
        // Replaces any earlier callback; passing null clears it.
        this.playPauseCallBack = playPauseCallBack;
    }

    public void setSeekChangeCallBack(SeekChangeCallBack seekChangeCallBack) {
        this.seekChangeCallBack = seekChangeCallBack;
    }

    public interface PlayPauseCallBack {
        void onPlayPause(int position);
    }

    public interface SeekChangeCallBack {
        void onSeekChanged(int position, int newValue);
    }
    //endregion
}
