/*
 * Builds and shows the post screen's quick settings menu. onAction inflates the layout, wraps it
 * in a BottomSheetDialog or a plain Dialog chosen by the configured dialog type, and stores it in
 * the activity's loadingDialog field. It styles every label, icon, bar and switch from the
 * activity's AppConfig, texts and dark flag. It hides the rows the config turns off and hands each
 * row to a listener built with the activity and the views that row needs. The hidden save card is
 * shared by the font, size, spacing and night listeners, and the dialog is shown only after all of
 * this.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.AlmelixSpinner;
import ir.almelix.mpapp.models.AppConfig;

import java.util.ArrayList;

/**
 * The PostActivity supplies everything the menu reads or writes: config, texts, prefs, fonts, the
 * current post, the view binding and the loadingDialog field.
 */
public final class PostQuickMenuDialog extends listeners.ClickAction {
    public final PostActivity activity;

    public PostQuickMenuDialog(PostActivity postActivity) {
        this.activity = postActivity;
    }

    @Override // listeners.ClickAction
    public final void onAction() {
        // Every call creates a fresh dialog and overwrites loadingDialog, so the field refers to
        // the last menu opened.
        final PostActivity postActivity = this.activity;
        // Only the exact value "bottom" gives a bottom sheet; any other value gives a centred
        // Dialog. The same test also picks the window width and the corner shape below.
        final String dialogType = postActivity.appConfig.getDialogType();
        int dialogTheme = AppUtil.getDialogTheme(dialogType, postActivity.isDarkTheme);
        // Inflated with no parent, so the window sizing set below decides the menu's width.
        View view = View.inflate(postActivity.activity, R.layout.activity_post_quickmenu_dialog, null);
        if (dialogType.equals("bottom")) {
            postActivity.loadingDialog = new BottomSheetDialog(postActivity.activity, dialogTheme);
        } else {
            postActivity.loadingDialog = new Dialog(postActivity.activity, dialogTheme);
        }
        postActivity.loadingDialog.setContentView(view);
        // Cancelable, so the back key closes the menu without any row action running.
        postActivity.loadingDialog.setCancelable(true);
        // The keyboard does not open along with the dialog.
        postActivity.loadingDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // A plain Dialog is stretched to full width; the bottom sheet keeps its own sizing.
        if (!dialogType.equals("bottom")) {
            postActivity.loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // These lookups are not null-checked; if the layout lacks one of the ids, the first call
        // on that view throws a NullPointerException.
        final LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.root_dialog);
        final TextView fontText = view.findViewById(R.id.m_font_tv);
        final ImageView fontIcon = view.findViewById(R.id.m_font_ic);
        final TextView fontSizeText = view.findViewById(R.id.m_fontsize_tv);
        final TextView fontSizeValue = view.findViewById(R.id.m_fontsize_curr_tv);
        final ImageView fontSizeIcon = view.findViewById(R.id.m_fontsize_ic);
        final TextView nightText = view.findViewById(R.id.m_night_tv);
        final ImageView nightIcon = view.findViewById(R.id.m_night_ic);
        final TextView shareText = view.findViewById(R.id.m_share_tv);
        final ImageView shareIcon = view.findViewById(R.id.m_share_ic);
        final TextView findInPageText = view.findViewById(R.id.m_findinpage_tv);
        final ImageView findInPageIcon = view.findViewById(R.id.m_findinpage_ic);
        final TextView favText = view.findViewById(R.id.m_fav_tv);
        final IconicsImageView favIcon = view.findViewById(R.id.m_fav_ic);
        final AVLoadingIndicatorView favLoading = view.findViewById(R.id.m_fav_loading);
        final TextView goUpText = view.findViewById(R.id.m_go_up_tv);
        final ImageView goUpIcon = view.findViewById(R.id.m_go_up_ic);
        final TextView goDownText = view.findViewById(R.id.m_go_down_tv);
        final ImageView goDownIcon = view.findViewById(R.id.m_go_down_ic);
        final AlmelixSpinner fontSpinner = view.findViewById(R.id.m_spinner);
        final SeekBar fontSizeSelectBar = view.findViewById(R.id.m_seek);
        final SwitchCompat nightSwitch = view.findViewById(R.id.m_night_toggle);
        final LinearLayout fontSpinnerLayout = view.findViewById(R.id.select_font_layout);
        final LinearLayout fontSizeSeekLayout = view.findViewById(R.id.select_fontsize_layout);
        final LinearLayout lineSpaceSeekLayout = view.findViewById(R.id.m_line_spacing_layout);
        final LinearLayout nightLayout = view.findViewById(R.id.m_night);
        final LinearLayout shareLayout = view.findViewById(R.id.m_share);
        final LinearLayout findInPageLayout = view.findViewById(R.id.m_findinpage);
        final LinearLayout favLayout = view.findViewById(R.id.m_add_to_fav);
        final LinearLayout goUpLayout = view.findViewById(R.id.m_goup);
        final LinearLayout goDownLayout = view.findViewById(R.id.m_godown);
        final CardView saveSettings = view.findViewById(R.id.save_settings_card);
        final TextView saveSettingsText = view.findViewById(R.id.save_settings_tv);
        final ImageView lineSpaceIcon = view.findViewById(R.id.m_line_spacing_ic);
        final TextView lineSpaceText = view.findViewById(R.id.m_line_spacing_tv);
        final TextView lineSpaceValue = view.findViewById(R.id.m_line_spacing_curr_tv);
        final SeekBar lineSpaceSelectBar = view.findViewById(R.id.m_line_spacing_seek);
        // The save label is the only one styled with the true flag; every menu label below passes
        // false.
        styling.TextStyler.applyFont(postActivity.appConfig, postActivity.fontHelper, true, saveSettingsText);
        ButtonStyler.setButtonTextColor(postActivity.appConfig, saveSettingsText);
        saveSettings.setCardBackgroundColor(AppUtil.parseColor(postActivity.appConfig.getMainAppElementsColor()));
        // The save card starts hidden. It is handed to the font, night, size and spacing
        // listeners, and its click goes to PostRefreshAction.
        saveSettings.setVisibility(View.GONE);
        // Every value other than "rtl" gives left-to-right.
        if (postActivity.appConfig.getAppLayoutsDirection().equals("rtl")) {
            rootLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            rootLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        styling.TextStyler.applyFont(postActivity.appConfig, postActivity.fontHelper, false, fontText);
        styling.TextStyler.applyFont(postActivity.appConfig, postActivity.fontHelper, false, fontSizeText);
        styling.TextStyler.applyFont(postActivity.appConfig, postActivity.fontHelper, false, fontSizeValue);
        styling.TextStyler.applyFont(postActivity.appConfig, postActivity.fontHelper, false, nightText);
        styling.TextStyler.applyFont(postActivity.appConfig, postActivity.fontHelper, false, shareText);
        styling.TextStyler.applyFont(postActivity.appConfig, postActivity.fontHelper, false, findInPageText);
        styling.TextStyler.applyFont(postActivity.appConfig, postActivity.fontHelper, false, favText);
        styling.TextStyler.applyFont(postActivity.appConfig, postActivity.fontHelper, false, goUpText);
        styling.TextStyler.applyFont(postActivity.appConfig, postActivity.fontHelper, false, goDownText);
        styling.TextStyler.applyFont(postActivity.appConfig, postActivity.fontHelper, false, lineSpaceText);
        styling.TextStyler.applyFont(postActivity.appConfig, postActivity.fontHelper, false, lineSpaceValue);
        fontText.setText(postActivity.appText.getSelectFont());
        fontSizeText.setText(postActivity.appText.getTextSize());
        lineSpaceText.setText(postActivity.appText.getFontLineSpacing());
        nightText.setText(postActivity.appText.getDarkTheme());
        shareText.setText(postActivity.appText.getShare());
        findInPageText.setText(postActivity.appText.getFindInPage());
        // Only a flag of exactly 1 shows the filled heart with the remove text; any other value
        // shows the outline heart with the add text. FavoriteToggleAction later receives these
        // same views.
        if (postActivity.post.getIsUserFav() == 1) {
            favIcon.setIcon(AppUtil.getIcon("pho-heart-fill"));
            favText.setText(postActivity.appText.getRemoveFromFavorite());
        } else {
            favIcon.setIcon(AppUtil.getIcon("pho-heart"));
            favText.setText(postActivity.appText.getAddToFavorite());
        }
        goUpText.setText(postActivity.appText.getGoToTop());
        goDownText.setText(postActivity.appText.getGoToBottom());
        saveSettingsText.setText(postActivity.appText.getSubmitChanges());
        // One text color and one icon color are resolved here from the configured
        // floating-settings colors and the dark flag. They are reused for every label and icon
        // below.
        int textColor = AppUtil.getThemedColor(postActivity.selfActivity, postActivity.appConfig.getFloatingSettingsTextColor(), postActivity.isDarkTheme, 5);
        int iconColor = AppUtil.getThemedColor(postActivity.selfActivity, postActivity.appConfig.getFloatingSettingsIconsColor(), postActivity.isDarkTheme, 1);
        fontText.setTextColor(textColor);
        fontSizeText.setTextColor(textColor);
        fontSizeValue.setTextColor(textColor);
        lineSpaceText.setTextColor(textColor);
        lineSpaceValue.setTextColor(textColor);
        nightText.setTextColor(textColor);
        shareText.setTextColor(textColor);
        findInPageText.setTextColor(textColor);
        favText.setTextColor(textColor);
        goUpText.setTextColor(textColor);
        goDownText.setTextColor(textColor);
        lineSpaceIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        fontIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        fontSizeIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        nightIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        shareIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        findInPageIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        favIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        // The favourite loading indicator takes the icon color and the configured loading model
        // and starts hidden. It is passed to FavoriteToggleAction together with the favourite
        // row's icon and text.
        favLoading.setIndicatorColor(iconColor);
        goUpIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        goDownIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        favLoading.setIndicator(postActivity.appConfig.getLoadingModel());
        favLoading.setVisibility(View.GONE);
        final GradientDrawable gradientBackground = new GradientDrawable();
        if (dialogType.equals("bottom")) {
            // The bottom sheet rounds only its top corners, because GradientDrawable reads the
            // eight values as x/y pairs for top-left, top-right, bottom-right and bottom-left.
            // With a configured radius of 16, the first four entries become 16 dp in pixels and
            // the bottom pairs stay square. A value parseIntOrDefault cannot read uses the 10
            // passed to it.
            float f = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, postActivity.appConfig.getDialogCornerRadius()));
            gradientBackground.setCornerRadii(new float[]{f, f, f, f, 0.0f, 0.0f, 0.0f, 0.0f});
        } else {
            // A centred Dialog rounds all four corners with the same radius and the same default.
            gradientBackground.setCornerRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, postActivity.appConfig.getDialogCornerRadius())));
        }
        // This background replaces the layout's own, so the rounded shape and the themed color
        // show on the root.
        gradientBackground.setColor(AppUtil.getThemedColor(postActivity.appConfig, postActivity.activity, postActivity.isDarkTheme, postActivity.appConfig.getFloatingSettingsBackgroundColor(), 4));
        rootLayout.setBackground(gradientBackground);
        fontSpinner.setTextColor(textColor);
        fontSizeSelectBar.setProgressTintList(ColorStateList.valueOf(AppUtil.parseColor(postActivity.appConfig.getMainAppElementsColor())));
        fontSizeSelectBar.getThumb().setColorFilter(AppUtil.parseColor(postActivity.appConfig.getMainAppElementsColor()), PorterDuff.Mode.SRC_ATOP);
        // Font size bar positions 0 to 10 stand for sizes 12 to 22, through the offset applied
        // where its progress is set.
        fontSizeSelectBar.setMax(10);
        lineSpaceSelectBar.setProgressTintList(ColorStateList.valueOf(AppUtil.parseColor(postActivity.appConfig.getMainAppElementsColor())));
        lineSpaceSelectBar.getThumb().setColorFilter(AppUtil.parseColor(postActivity.appConfig.getMainAppElementsColor()), PorterDuff.Mode.SRC_ATOP);
        // The line spacing bar runs 0 to 14 and, unlike the size bar, holds the stored spacing
        // value directly with no offset.
        lineSpaceSelectBar.setMax(14);
        // The switch state is set here, before PostToggleListener is attached, so this initial
        // setChecked does not reach that listener.
        if (postActivity.isDarkTheme) {
            nightSwitch.setChecked(true);
            AppUtil.tintSwitch(postActivity.selfActivity, nightSwitch, true, postActivity.appConfig.getMainAppElementsColor());
        } else {
            nightSwitch.setChecked(false);
            AppUtil.tintSwitch(postActivity.selfActivity, nightSwitch, false, postActivity.appConfig.getMainAppElementsColor());
        }
        // The night row is hidden unless the config flag is exactly "1". It is also hidden on API
        // 29 and above when prefs say to follow the system theme.
        if (!postActivity.appConfig.getUserCanChangeDarkTheme().equals("1")) {
            nightLayout.setVisibility(View.GONE);
        }
        if (Build.VERSION.SDK_INT >= 29 && postActivity.prefs.isFollowSystemTheme()) {
            nightLayout.setVisibility(View.GONE);
        }
        // Both the quick-settings flag and the general font flag must be "1". Otherwise the font,
        // size and line spacing rows are all hidden together.
        if (postActivity.appConfig.getFontUserCanChangeFontAndSizeInQuickSettings().equals("1") && postActivity.appConfig.getFontUserCanChangeFontAndSize().equals("1")) {
            // fontValues holds the keys and fontTitles the shown names, filled in step so that
            // spinner position i maps to fontValues entry i. The order is fixed (vazir, shabnam,
            // sahel, sans, yekan, dana), and only fonts whose active flag is "1" are added.
            final ArrayList<String> fontValues = new ArrayList<>();
            final ArrayList<String> fontTitles = new ArrayList<>();
            if (postActivity.appConfig.getFontVazirActive().equals("1")) {
                fontValues.add("vazir");
                fontTitles.add(AppUtil.getFontTitle(postActivity.appText, "vazir"));
            }
            if (postActivity.appConfig.getFontShabnamActive().equals("1")) {
                fontValues.add("shabnam");
                fontTitles.add(AppUtil.getFontTitle(postActivity.appText, "shabnam"));
            }
            if (postActivity.appConfig.getFontSahelActive().equals("1")) {
                fontValues.add("sahel");
                fontTitles.add(AppUtil.getFontTitle(postActivity.appText, "sahel"));
            }
            if (postActivity.appConfig.getFontSansActive().equals("1")) {
                fontValues.add("sans");
                fontTitles.add(AppUtil.getFontTitle(postActivity.appText, "sans"));
            }
            if (postActivity.appConfig.getFontYekanActive().equals("1")) {
                fontValues.add("yekan");
                fontTitles.add(AppUtil.getFontTitle(postActivity.appText, "yekan"));
            }
            if (postActivity.appConfig.getFontDanaActive().equals("1")) {
                fontValues.add("dana");
                fontTitles.add(AppUtil.getFontTitle(postActivity.appText, "dana"));
            }
            fontSpinner.initialize(postActivity.dataManager, postActivity.rootConfig, postActivity.binding.coordinatorRoot, postActivity.activity, fontTitles, postActivity.appText.getSelectFont(), "", postActivity.isDarkTheme);
            fontSpinner.setTypeface(postActivity.fontHelper.getTypeface(postActivity.appConfig.getFontOfAppEnvironment(), false));
            final String selectedFont = postActivity.fontHelper.getPreferredFontName(postActivity.appConfig.getFontDefault());
            // The preferred font is looked up by key: with only shabnam and sahel active and sahel
            // preferred, the index is 1. A preferred font not in the list gives -1.
            fontSpinner.setSelectedIndex(fontValues.indexOf(selectedFont));
            fontSpinnerLayout.setOnClickListener(new SpinnerClearAction(fontSpinner));
            // The listener gets the starting font, the key list for mapping positions back to
            // keys, and the save card.
            fontSpinner.setOnSpinnerItemSelect(new FontSelectionListener(postActivity, selectedFont, fontValues, saveSettings));
        } else {
            fontSpinnerLayout.setVisibility(View.GONE);
            fontSizeSeekLayout.setVisibility(View.GONE);
            lineSpaceSeekLayout.setVisibility(View.GONE);
        }
        // Under the same condition that hid the night row, the switch is also disabled.
        if (Build.VERSION.SDK_INT >= 29 && postActivity.prefs.isFollowSystemTheme()) {
            nightSwitch.setEnabled(false);
        }
        // A tap on the row goes to PostDarkThemeSwitchAction, and changes of the switch itself go
        // to PostToggleListener; both receive the switch.
        nightLayout.setOnClickListener(new PostDarkThemeSwitchAction(postActivity, rootLayout, nightSwitch));
        nightSwitch.setOnCheckedChangeListener(new PostToggleListener(postActivity, nightSwitch, saveSettings));
        // The stored size is read from prefs with the config default passed in. The text shows
        // that size in localized digits, not the bar position.
        final int currentFontSize = postActivity.prefs.getFontSize(postActivity.appConfig.getFontDefaultSize());
        fontSizeValue.setText(AppUtil.localizeNumbers(postActivity.appConfig, currentFontSize));
        // The size bar gets its listener before its progress is set below, so that setProgress
        // call reaches FontSizeSeekListener whenever it moves the bar. The spacing bar is set
        // first and wired after.
        fontSizeSelectBar.setOnSeekBarChangeListener(new FontSizeSeekListener(postActivity, currentFontSize, saveSettings, fontSizeValue));
        final int currentLineSpacing = postActivity.prefs.getLineSpacing(postActivity.appConfig.getFontDefaultLineSpacing());
        lineSpaceValue.setText(AppUtil.localizeNumbers(postActivity.appConfig, currentLineSpacing));
        lineSpaceSelectBar.setProgress(currentLineSpacing);
        lineSpaceSelectBar.setOnSeekBarChangeListener(new LineSpaceSeekListener(postActivity, currentLineSpacing, saveSettings, lineSpaceValue));
        saveSettings.setOnClickListener(new PostRefreshAction(postActivity));
        // Progress 0 of the font size bar stands for size 12
        fontSizeSelectBar.setProgress(currentFontSize - 12);
        // The share, find and favourite rows are only hidden by these flags; their click listeners
        // below are attached either way.
        if (!postActivity.appConfig.getSharePosts().equals("1")) {
            shareLayout.setVisibility(View.GONE);
        }
        if (!postActivity.appConfig.getFindInPages().equals("1")) {
            findInPageLayout.setVisibility(View.GONE);
        }
        if (!postActivity.appConfig.getAddToFavoritePosts().equals("1")) {
            favLayout.setVisibility(View.GONE);
        }
        shareLayout.setOnClickListener(new PostShareAction(postActivity));
        findInPageLayout.setOnClickListener(new CommentFocusAction(postActivity));
        favLayout.setOnClickListener(new FavoriteToggleAction(postActivity, favLayout, favIcon, favLoading, favText));
        // One flag controls both jump rows together.
        if (!postActivity.appConfig.getJumpToBottomTop().equals("1")) {
            goDownLayout.setVisibility(View.GONE);
            goUpLayout.setVisibility(View.GONE);
        }
        goUpLayout.setOnClickListener(new PostRefreshTask2(postActivity));
        goDownLayout.setOnClickListener(new PostDelayedAction(postActivity));
        // The dialog's layout direction is also applied through DialogDirectionHelper, with 1 for
        // "rtl" and 0 otherwise, the values of View.LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR.
        // The window check skips this for a dialog without a window.
        final Dialog dialog = postActivity.loadingDialog;
        AppConfig appConfig = postActivity.appConfig;
        if (dialog.getWindow() != null) {
            if (appConfig.getAppLayoutsDirection().equals("rtl")) {
                DialogDirectionHelper.setDialogLayoutDirection(dialog, 1);
            } else {
                DialogDirectionHelper.setDialogLayoutDirection(dialog, 0);
            }
        }
        // Shown last, after every style, visibility and listener above is in place.
        postActivity.loadingDialog.show();
    }
}
