/*
 * Inflates the settings screen layout and gathers its child views into one holder with final
 * fields. inflate creates the view tree without a parent and finds each child by ID in a fixed
 * order, casting each to the type its field needs. The first missing ID aborts with an exception
 * naming that ID. Otherwise the root, cast to LinearLayout, and all children go to the
 * constructor, and getRoot returns that root for the caller to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AlmelixSpinner;
import views.ViewFinder;

/**
 * Holds the views of the activity_settings layout.
 */
public final class SettingsViews {
  /**
   * Unlike the search binding, the root here is typed LinearLayout, so the layout's top element
   * must be a LinearLayout or a subclass; inflate casts it without checking.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View actionbar;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * backIcon is kept as a plain View, so any widget type under R.id.back_icon is accepted.
   */
  @NonNull
  public final View backIcon;

  @NonNull
  public final ImageView fontIc;

  @NonNull
  public final View fontLayout;

  @NonNull
  public final TextView fontTv;

  @NonNull
  public final TextView fontsizeCurrTv;

  @NonNull
  public final ImageView fontsizeIc;

  @NonNull
  public final View fontsizeLayout;

  @NonNull
  public final TextView fontsizeTv;

  @NonNull
  public final ImageView keepLightIc;

  /**
   * The three toggles are typed CompoundButton, so any checkable widget subclass such as Switch or
   * CheckBox in the layout satisfies the cast.
   */
  @NonNull
  public final CompoundButton keepLightToggle;

  @NonNull
  public final TextView keepLightTv;

  @NonNull
  public final View keeplightLayout;

  @NonNull
  public final TextView lineSpacingCurrTv;

  @NonNull
  public final ImageView lineSpacingIc;

  @NonNull
  public final View lineSpacingLayout;

  @NonNull
  public final SeekBar lineSpacingSeek;

  @NonNull
  public final TextView lineSpacingTv;

  @NonNull
  public final ImageView nightByOsIc;

  @NonNull
  public final View nightByOsLayout;

  @NonNull
  public final CompoundButton nightByOsToggle;

  @NonNull
  public final TextView nightByOsTv;

  @NonNull
  public final ImageView nightIc;

  @NonNull
  public final View nightLayout;

  @NonNull
  public final CompoundButton nightToggle;

  @NonNull
  public final TextView nightTv;

  /**
   * seek is a second SeekBar, separate from lineSpacingSeek, and is filled from R.id.seek.
   */
  @NonNull
  public final SeekBar seek;

  /**
   * Typed as the project's AlmelixSpinner; the view under R.id.spinner must be that class or a
   * subclass.
   */
  @NonNull
  public final AlmelixSpinner spinner;

  @NonNull
  public final TextView versionText;

  /**
   * Stores all 31 arguments in declaration order with no checks. Several parameters share View,
   * TextView or ImageView, so a swapped argument compiles and only appears as the wrong view on
   * screen.
   */
  public SettingsViews(@NonNull LinearLayout rootLayout, @NonNull View actionbar,
      @NonNull TextView actionbarTitle, @NonNull View backIcon, @NonNull ImageView fontIc,
      @NonNull View fontLayout, @NonNull TextView fontTv, @NonNull TextView fontsizeCurrTv,
      @NonNull ImageView fontsizeIc, @NonNull View fontsizeLayout, @NonNull TextView fontsizeTv,
      @NonNull ImageView keepLightIc, @NonNull CompoundButton keepLightToggle,
      @NonNull TextView keepLightTv, @NonNull View keeplightLayout,
      @NonNull TextView lineSpacingCurrTv, @NonNull ImageView lineSpacingIc,
      @NonNull View lineSpacingLayout, @NonNull SeekBar lineSpacingSeek,
      @NonNull TextView lineSpacingTv, @NonNull ImageView nightByOsIc,
      @NonNull View nightByOsLayout, @NonNull CompoundButton nightByOsToggle,
      @NonNull TextView nightByOsTv, @NonNull ImageView nightIc, @NonNull View nightLayout,
      @NonNull CompoundButton nightToggle, @NonNull TextView nightTv, @NonNull SeekBar seek,
      @NonNull AlmelixSpinner spinner, @NonNull TextView versionText) {
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.fontIc = fontIc;
    this.fontLayout = fontLayout;
    this.fontTv = fontTv;
    this.fontsizeCurrTv = fontsizeCurrTv;
    this.fontsizeIc = fontsizeIc;
    this.fontsizeLayout = fontsizeLayout;
    this.fontsizeTv = fontsizeTv;
    this.keepLightIc = keepLightIc;
    this.keepLightToggle = keepLightToggle;
    this.keepLightTv = keepLightTv;
    this.keeplightLayout = keeplightLayout;
    this.lineSpacingCurrTv = lineSpacingCurrTv;
    this.lineSpacingIc = lineSpacingIc;
    this.lineSpacingLayout = lineSpacingLayout;
    this.lineSpacingSeek = lineSpacingSeek;
    this.lineSpacingTv = lineSpacingTv;
    this.nightByOsIc = nightByOsIc;
    this.nightByOsLayout = nightByOsLayout;
    this.nightByOsToggle = nightByOsToggle;
    this.nightByOsTv = nightByOsTv;
    this.nightIc = nightIc;
    this.nightLayout = nightLayout;
    this.nightToggle = nightToggle;
    this.nightTv = nightTv;
    this.seek = seek;
    this.spinner = spinner;
    this.versionText = versionText;
  }

  /**
   * Returns a complete holder or throws. Only the first missing ID in lookup order is reported,
   * and views after it are not looked up.
   */
  @NonNull
  public static SettingsViews inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false yields a detached root. Its own layout
    // width and height attributes take effect only once the caller adds it to a container.
    View root = inflater.inflate(R.layout.activity_settings, null, false);
    // Holds the ID of the lookup in progress, so that after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips both the remaining lookups
    // and the return and falls through to the exception.
    missingId: {
      id = R.id.actionbar;
      // ViewFinder returning null is the only failure tested; the found view is otherwise used as
      // is.
      View actionbar = ViewFinder.findChildViewById(id, root);
      if (actionbar == null) {
        break missingId;
      }
      id = R.id.actionbar_title;
      TextView actionbarTitle = (TextView) ViewFinder.findChildViewById(id, root);
      if (actionbarTitle == null) {
        break missingId;
      }
      id = R.id.back_icon;
      View backIcon = ViewFinder.findChildViewById(id, root);
      if (backIcon == null) {
        break missingId;
      }
      id = R.id.font_ic;
      // Each cast happens before its null check. Null casts cleanly, but a view of the wrong class
      // throws ClassCastException here rather than the NullPointerException at the end.
      ImageView fontIc = (ImageView) ViewFinder.findChildViewById(id, root);
      if (fontIc == null) {
        break missingId;
      }
      id = R.id.font_layout;
      View fontLayout = ViewFinder.findChildViewById(id, root);
      if (fontLayout == null) {
        break missingId;
      }
      id = R.id.font_tv;
      TextView fontTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (fontTv == null) {
        break missingId;
      }
      id = R.id.fontsize_curr_tv;
      TextView fontsizeCurrTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (fontsizeCurrTv == null) {
        break missingId;
      }
      id = R.id.fontsize_ic;
      ImageView fontsizeIc = (ImageView) ViewFinder.findChildViewById(id, root);
      if (fontsizeIc == null) {
        break missingId;
      }
      id = R.id.fontsize_layout;
      View fontsizeLayout = ViewFinder.findChildViewById(id, root);
      if (fontsizeLayout == null) {
        break missingId;
      }
      id = R.id.fontsize_tv;
      TextView fontsizeTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (fontsizeTv == null) {
        break missingId;
      }
      id = R.id.keep_light_ic;
      ImageView keepLightIc = (ImageView) ViewFinder.findChildViewById(id, root);
      if (keepLightIc == null) {
        break missingId;
      }
      id = R.id.keep_light_toggle;
      // The cast needs a CompoundButton or subclass under keep_light_toggle; the same rule holds
      // for night_by_os_toggle and night_toggle below.
      CompoundButton keepLightToggle = (CompoundButton) ViewFinder.findChildViewById(id, root);
      if (keepLightToggle == null) {
        break missingId;
      }
      id = R.id.keep_light_tv;
      TextView keepLightTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (keepLightTv == null) {
        break missingId;
      }
      id = R.id.keeplight_layout;
      View keeplightLayout = ViewFinder.findChildViewById(id, root);
      if (keeplightLayout == null) {
        break missingId;
      }
      id = R.id.line_spacing_curr_tv;
      TextView lineSpacingCurrTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (lineSpacingCurrTv == null) {
        break missingId;
      }
      id = R.id.line_spacing_ic;
      ImageView lineSpacingIc = (ImageView) ViewFinder.findChildViewById(id, root);
      if (lineSpacingIc == null) {
        break missingId;
      }
      id = R.id.line_spacing_layout;
      View lineSpacingLayout = ViewFinder.findChildViewById(id, root);
      if (lineSpacingLayout == null) {
        break missingId;
      }
      id = R.id.line_spacing_seek;
      // line_spacing_seek must be a SeekBar, and so must seek further down; the two are looked up
      // independently.
      SeekBar lineSpacingSeek = (SeekBar) ViewFinder.findChildViewById(id, root);
      if (lineSpacingSeek == null) {
        break missingId;
      }
      id = R.id.line_spacing_tv;
      TextView lineSpacingTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (lineSpacingTv == null) {
        break missingId;
      }
      id = R.id.night_by_os_ic;
      ImageView nightByOsIc = (ImageView) ViewFinder.findChildViewById(id, root);
      if (nightByOsIc == null) {
        break missingId;
      }
      id = R.id.night_by_os_layout;
      View nightByOsLayout = ViewFinder.findChildViewById(id, root);
      if (nightByOsLayout == null) {
        break missingId;
      }
      id = R.id.night_by_os_toggle;
      CompoundButton nightByOsToggle = (CompoundButton) ViewFinder.findChildViewById(id, root);
      if (nightByOsToggle == null) {
        break missingId;
      }
      id = R.id.night_by_os_tv;
      TextView nightByOsTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (nightByOsTv == null) {
        break missingId;
      }
      id = R.id.night_ic;
      ImageView nightIc = (ImageView) ViewFinder.findChildViewById(id, root);
      if (nightIc == null) {
        break missingId;
      }
      id = R.id.night_layout;
      View nightLayout = ViewFinder.findChildViewById(id, root);
      if (nightLayout == null) {
        break missingId;
      }
      id = R.id.night_toggle;
      CompoundButton nightToggle = (CompoundButton) ViewFinder.findChildViewById(id, root);
      if (nightToggle == null) {
        break missingId;
      }
      id = R.id.night_tv;
      TextView nightTv = (TextView) ViewFinder.findChildViewById(id, root);
      if (nightTv == null) {
        break missingId;
      }
      id = R.id.seek;
      SeekBar seek = (SeekBar) ViewFinder.findChildViewById(id, root);
      if (seek == null) {
        break missingId;
      }
      id = R.id.spinner;
      // A view under R.id.spinner that is not an AlmelixSpinner fails this cast with
      // ClassCastException.
      AlmelixSpinner spinner = (AlmelixSpinner) ViewFinder.findChildViewById(id, root);
      if (spinner == null) {
        break missingId;
      }
      id = R.id.version_text;
      TextView versionText = (TextView) ViewFinder.findChildViewById(id, root);
      if (versionText == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded. Casting root to LinearLayout throws
      // ClassCastException if the layout's top element is another ViewGroup type.
      return new SettingsViews((LinearLayout) root, actionbar, actionbarTitle, backIcon, fontIc,
          fontLayout, fontTv, fontsizeCurrTv, fontsizeIc, fontsizeLayout, fontsizeTv, keepLightIc,
          keepLightToggle, keepLightTv, keeplightLayout, lineSpacingCurrTv, lineSpacingIc,
          lineSpacingLayout, lineSpacingSeek, lineSpacingTv, nightByOsIc, nightByOsLayout,
          nightByOsToggle, nightByOsTv, nightIc, nightLayout, nightToggle, nightTv, seek, spinner,
          versionText);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message; for an ID
    // unknown to the resources it throws Resources.NotFoundException itself.
    String missingId = root.getResources().getResourceName(id);
    // Thrown during inflate, so a layout that lacks a required view fails as soon as the settings
    // screen is built rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; it stays detached until the caller attaches it.
    return rootLayout;
  }

}
