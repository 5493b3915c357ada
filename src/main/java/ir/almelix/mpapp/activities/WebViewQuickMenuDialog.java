/*
 * Builds and shows the web view screen's quick menu with three rows: copy link, a second action
 * row, and refresh. onAction inflates the layout, then checks the nine row, icon and text views
 * one by one through ViewFinder. Only when all are found does it create a BottomSheetDialog or
 * plain Dialog by the configured type and store it in the activity's dialog field. It then styles
 * the dialog from AppConfig and the dark flag, wires the rows to ClipboardCopyAction,
 * WebViewMenuAction and WebViewReloadAction, and shows it. If any view is missing, no dialog is
 * made and a NullPointerException names the first missing id.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikepenz.iconics.view.IconicsImageView;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;

/**
 * Holds the WebViewActivity whose config, texts, fonts and dialog field the menu uses.
 */
public final class WebViewQuickMenuDialog extends listeners.ClickAction {
    public final WebViewActivity activity;

    public WebViewQuickMenuDialog(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // listeners.ClickAction
    public final void onAction() {
        // Each call builds a new dialog and replaces the activity's dialog field.
        final WebViewActivity webViewActivity = this.activity;
        String dialogType = webViewActivity.appConfig.getDialogType();
        int dialogTheme = AppUtil.getDialogTheme(dialogType, webViewActivity.darkTheme);
        // Inflated with no parent and not attached; the dialog becomes the owner once
        // setContentView runs.
        View inflate = webViewActivity.getLayoutInflater().inflate(R.layout.activity_webview_quickmenu_dialog, null, false);
        // missingId always holds the id about to be checked and is advanced just before each
        // lookup, so when a lookup returns null the chain falls through with that id. For example,
        // if copy and copy_ic are found but copy_tv is null, missingId is left at R.id.copy_tv.
        int missingId = R.id.copy;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.copy, inflate);
        if (linearLayout != null) {
            missingId = R.id.copy_ic;
            IconicsImageView iconicsImageView = (IconicsImageView) ViewFinder.findChildViewById(R.id.copy_ic, inflate);
            if (iconicsImageView != null) {
                missingId = R.id.copy_tv;
                TextView textView = (TextView) ViewFinder.findChildViewById(R.id.copy_tv, inflate);
                if (textView != null) {
                    missingId = R.id.open_chrome;
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(R.id.open_chrome, inflate);
                    if (linearLayout2 != null) {
                        missingId = R.id.open_chrome_ic;
                        IconicsImageView iconicsImageView2 = (IconicsImageView) ViewFinder.findChildViewById(R.id.open_chrome_ic, inflate);
                        if (iconicsImageView2 != null) {
                            missingId = R.id.open_chrome_tv;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.open_chrome_tv, inflate);
                            if (textView2 != null) {
                                missingId = R.id.refresh;
                                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(R.id.refresh, inflate);
                                if (linearLayout3 != null) {
                                    missingId = R.id.refresh_ic;
                                    IconicsImageView iconicsImageView3 = (IconicsImageView) ViewFinder.findChildViewById(R.id.refresh_ic, inflate);
                                    if (iconicsImageView3 != null) {
                                        missingId = R.id.refresh_tv;
                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.refresh_tv, inflate);
                                        if (textView3 != null) {
                                            // The inflated root itself is the menu's LinearLayout;
                                            // it becomes the dialog content and carries the
                                            // background and direction.
                                            LinearLayout linearLayout4 = (LinearLayout) inflate;
                                            // The same choice as the post menu: exactly "bottom"
                                            // gives a bottom sheet, and anything else gives a
                                            // centred Dialog stretched to full width below.
                                            if (dialogType.equals("bottom")) {
                                                webViewActivity.dialog = new BottomSheetDialog(webViewActivity.activity, dialogTheme);
                                            } else {
                                                webViewActivity.dialog = new Dialog(webViewActivity.activity, dialogTheme);
                                            }
                                            webViewActivity.dialog.setContentView(linearLayout4);
                                            webViewActivity.dialog.setCancelable(true);
                                            // The keyboard stays hidden when the menu opens.
                                            webViewActivity.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                            if (!dialogType.equals("bottom")) {
                                                webViewActivity.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            }
                                            // The three labels use the false font flag and take
                                            // their strings from appText.
                                            styling.TextStyler.applyFont(webViewActivity.appConfig, webViewActivity.fontHelper, false, textView3);
                                            styling.TextStyler.applyFont(webViewActivity.appConfig, webViewActivity.fontHelper, false, textView);
                                            styling.TextStyler.applyFont(webViewActivity.appConfig, webViewActivity.fontHelper, false, textView2);
                                            textView3.setText(webViewActivity.appText.getRefresh());
                                            textView.setText(webViewActivity.appText.getCopyLink());
                                            textView2.setText(webViewActivity.appText.getOpenInChrome());
                                            // Text and icon colors come from the configured
                                            // floating-settings colors resolved against the dark
                                            // flag. One color serves all three labels and one
                                            // serves all three icons.
                                            int textColor = AppUtil.getThemedColor(webViewActivity.context, webViewActivity.appConfig.getFloatingSettingsTextColor(), webViewActivity.darkTheme, 5);
                                            int iconsColor = AppUtil.getThemedColor(webViewActivity.context, webViewActivity.appConfig.getFloatingSettingsIconsColor(), webViewActivity.darkTheme, 3);
                                            textView3.setTextColor(textColor);
                                            textView.setTextColor(textColor);
                                            textView2.setTextColor(textColor);
                                            iconicsImageView2.setColorFilter(iconsColor, PorterDuff.Mode.SRC_IN);
                                            iconicsImageView.setColorFilter(iconsColor, PorterDuff.Mode.SRC_IN);
                                            iconicsImageView3.setColorFilter(iconsColor, PorterDuff.Mode.SRC_IN);
                                            // Any direction value other than "rtl" lays the menu
                                            // out left to right.
                                            if (webViewActivity.appConfig.getAppLayoutsDirection().equals("rtl")) {
                                                linearLayout4.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                            } else {
                                                linearLayout4.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                                            }
                                            GradientDrawable gradientDrawable = new GradientDrawable();
                                            // The bottom sheet rounds only its top-left and
                                            // top-right corners, the first four x/y values, while
                                            // a centred Dialog rounds all four. A radius of 8
                                            // gives 8 dp in pixels, and an unreadable value uses
                                            // 10.
                                            if (dialogType.equals("bottom")) {
                                                float f = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, webViewActivity.appConfig.getDialogCornerRadius()));
                                                gradientDrawable.setCornerRadii(new float[]{f, f, f, f, 0.0f, 0.0f, 0.0f, 0.0f});
                                            } else {
                                                gradientDrawable.setCornerRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, webViewActivity.appConfig.getDialogCornerRadius())));
                                            }
                                            gradientDrawable.setColor(AppUtil.getThemedColor(webViewActivity.appConfig, webViewActivity.activity, webViewActivity.darkTheme, webViewActivity.appConfig.getFloatingSettingsBackgroundColor(), 4));
                                            linearLayout4.setBackground(gradientDrawable);
                                            // The second row, the copy row and the refresh row
                                            // each get a listener that holds only the activity.
                                            linearLayout2.setOnClickListener(new WebViewMenuAction(webViewActivity));
                                            linearLayout.setOnClickListener(new ClipboardCopyAction(webViewActivity));
                                            linearLayout3.setOnClickListener(new WebViewReloadAction(webViewActivity));
                                            // Returning here skips the exception below, which is
                                            // reached only when some lookup returned null.
                                            webViewActivity.dialog.show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name, such as ir.almelix.mpapp:id/copy_tv, which is
        // appended to the message.
        String resName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
