/*
 * Collects nine views of an audio post item into final public fields, among them a play/pause
 * icon, a seek bar, a total-time label, a loading indicator and a warning text. The constructor is
 * the only way in and stores each argument under its name. There is no inflate, bind or getRoot,
 * so the caller supplies every view.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the post_item_audio layout.
 */
public final class PostItemAudioBinding {
  /**
   * Comes from the first argument, not from the later parameter rootLayout. Both are
   * LinearLayouts, so mixing them up at a call site still compiles.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView caption;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout emphasisLayout;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final IconicsImageView playpause;

  @NonNull
  public final TextView totaltime;

  @NonNull
  public final SeekBar voiceseek;

  @NonNull
  public final TextView warn;

  // the views no caller reads are accepted but not stored
  public PostItemAudioBinding(@NonNull LinearLayout root, @NonNull TextView caption,
      @NonNull CardView card, @NonNull LinearLayout emphasisLayout,
      @NonNull AVLoadingIndicatorView loading, @NonNull IconicsImageView playpause,
      @NonNull LinearLayout rootLayout, @NonNull TextView totaltime, @NonNull SeekBar voiceseek,
      @NonNull TextView warn) {
    this.root = root;
    this.caption = caption;
    this.card = card;
    this.emphasisLayout = emphasisLayout;
    this.loading = loading;
    this.playpause = playpause;
    this.totaltime = totaltime;
    this.voiceseek = voiceseek;
    this.warn = warn;
  }

}
