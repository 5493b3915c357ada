/*
 * Builds and shows FormOrderActivity's reply dialog each time it is clicked. It inflates the reply
 * layout and looks up each required child in turn. The children are bundled into an
 * AttachmentViews that is stored on the activity; if a child is missing, the method throws an
 * exception that names it. The dialog becomes a bottom sheet or a plain dialog depending on the
 * configured dialog type. Every view then gets colors, fonts and labels from the app config and
 * the dark-theme flag. replyType decides which of the text and file inputs are shown. The file
 * box, delete icon and submit card get listeners built with the activity; the submit listener also
 * receives replyType and the dialog.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import views.ViewFinder;
import styling.TextStyler;
import com.google.android.gms.internal.ads.a_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;
import app.binding.AttachmentViews;
import account.LoadingStyler;
import strings.TextBuilder;
import listeners.ClickAction;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;

public final class ReplyDialogAction extends ClickAction {
    public final FormOrderActivity activity;
    /**
     * Compared only against "text" and "file"; any other value shows both the text and the file
     * inputs.
     */
    public final String replyType;

    public ReplyDialogAction(FormOrderActivity activity, String replyType) {
        this.activity = activity;
        this.replyType = replyType;
    }

    /**
     * Each click inflates a fresh layout and creates a new dialog, replacing whatever
     * attachmentViews an earlier click stored on the activity.
     */
    @Override
    public final void onAction() {
        Dialog dialog;
        // dialogType is read once and drives the theme, the dialog class, the window sizing and
        // the corner shape. Only the exact string "bottom" selects the sheet variants.
        String dialogType = this.activity.appConfig.getDialogType();
        int theme = AppUtil.getDialogTheme(dialogType, this.activity.isDarkTheme);
        // Inflated with a null parent and attach set to false, so the view is not added anywhere
        // until setContentView hosts it in the dialog.
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.dialog_add_reply_on_form_order, null, false);
        // missingId is set just before each lookup, so when a lookup returns null it holds that
        // view's id. For example, if attachment_tv and close are found but file_delete is not,
        // missingId is file_delete when control falls out to the throw.
        int missingId = R.id.attachment_tv;
        TextView attachmentTv = (TextView) ViewFinder.findChildViewById(R.id.attachment_tv, inflate);
        if (attachmentTv != null) {
            missingId = R.id.close;
            IconicsImageView close = (IconicsImageView) ViewFinder.findChildViewById(R.id.close, inflate);
            if (close != null) {
                missingId = R.id.file_delete;
                IconicsImageView fileDelete = (IconicsImageView) ViewFinder.findChildViewById(R.id.file_delete, inflate);
                if (fileDelete != null) {
                    missingId = R.id.file_ic;
                    IconicsImageView fileIc = (IconicsImageView) ViewFinder.findChildViewById(R.id.file_ic, inflate);
                    if (fileIc != null) {
                        missingId = R.id.file_limits;
                        TextView fileLimits = (TextView) ViewFinder.findChildViewById(R.id.file_limits, inflate);
                        if (fileLimits != null) {
                            missingId = R.id.file_loading;
                            AVLoadingIndicatorView fileLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(R.id.file_loading, inflate);
                            if (fileLoading != null) {
                                missingId = R.id.file_text;
                                TextView fileText = (TextView) ViewFinder.findChildViewById(R.id.file_text, inflate);
                                if (fileText != null) {
                                    missingId = R.id.file_text_wrapper;
                                    LinearLayout fileTextWrapper = (LinearLayout) ViewFinder.findChildViewById(R.id.file_text_wrapper, inflate);
                                    if (fileTextWrapper != null) {
                                        missingId = R.id.file_upload_check;
                                        IconicsImageView fileUploadCheck = (IconicsImageView) ViewFinder.findChildViewById(R.id.file_upload_check, inflate);
                                        if (fileUploadCheck != null) {
                                            missingId = R.id.file_val;
                                            TextView fileVal = (TextView) ViewFinder.findChildViewById(R.id.file_val, inflate);
                                            if (fileVal != null) {
                                                missingId = R.id.file_wrapper;
                                                LinearLayout fileWrapper = (LinearLayout) ViewFinder.findChildViewById(R.id.file_wrapper, inflate);
                                                if (fileWrapper != null) {
                                                    missingId = R.id.header_box;
                                                    // header_box is only checked for presence; the view
                                                    // is not kept or passed on.
                                                    if (((LinearLayout) ViewFinder.findChildViewById(R.id.header_box, inflate)) != null) {
                                                        missingId = R.id.header_tv;
                                                        TextView headerTv = (TextView) ViewFinder.findChildViewById(R.id.header_tv, inflate);
                                                        if (headerTv != null) {
                                                            missingId = R.id.loading;
                                                            AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(R.id.loading, inflate);
                                                            if (loading != null) {
                                                                missingId = R.id.reply_et;
                                                                EditText replyEt = (EditText) ViewFinder.findChildViewById(R.id.reply_et, inflate);
                                                                if (replyEt != null) {
                                                                    missingId = R.id.reply_tv;
                                                                    TextView replyTv = (TextView) ViewFinder.findChildViewById(R.id.reply_tv, inflate);
                                                                    if (replyTv != null) {
                                                                        // The inflated root itself serves as the root
                                                                        // layout, so the layout's top element must be a
                                                                        // LinearLayout or this cast throws
                                                                        // ClassCastException.
                                                                        LinearLayout rootLayout = (LinearLayout) inflate;
                                                                        missingId = R.id.submit_card;
                                                                        CardView submitCard = (CardView) ViewFinder.findChildViewById(R.id.submit_card, inflate);
                                                                        if (submitCard != null) {
                                                                            missingId = R.id.submit_text;
                                                                            TextView submitText = (TextView) ViewFinder.findChildViewById(R.id.submit_text, inflate);
                                                                            if (submitText != null) {
                                                                                // The inflated root is passed twice, as the first
                                                                                // and the seventeenth argument. Storing the bundle
                                                                                // on the activity lets code holding the activity
                                                                                // reach these views after this method returns.
                                                                                this.activity.attachmentViews = new AttachmentViews(rootLayout, attachmentTv, close, fileDelete, fileIc,
                                                                                        fileLimits, fileLoading, fileText, fileTextWrapper, fileUploadCheck,
                                                                                        fileVal, fileWrapper, headerTv, loading, replyEt, replyTv,
                                                                                        rootLayout, submitCard, submitText);
                                                                                // Any dialogType other than "bottom", including an
                                                                                // empty one, gives a plain Dialog with the same
                                                                                // computed theme.
                                                                                if (dialogType.equals("bottom")) {
                                                                                    dialog = new BottomSheetDialog(this.activity.context, theme);
                                                                                } else {
                                                                                    dialog = new Dialog(this.activity.context, theme);
                                                                                }
                                                                                dialog.setContentView(this.activity.attachmentViews.root);
                                                                                // Cancelable, so a back press can close the dialog
                                                                                // without going through the submit action.
                                                                                dialog.setCancelable(true);
                                                                                // The keyboard does not open on its own when the
                                                                                // dialog appears.
                                                                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                                                                if (!dialogType.equals("bottom")) {
                                                                                    // Plain dialogs are sized full width and wrap their
                                                                                    // content in height; bottom sheets keep their own
                                                                                    // layout.
                                                                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                }
                                                                                // A blank close-icon code, including one of only
                                                                                // spaces, hides the close button. The icon, tint and
                                                                                // click handler below are still set on the hidden
                                                                                // view.
                                                                                if (this.activity.appConfig.getDialogCloseIconCode().trim().equals("")) {
                                                                                    this.activity.attachmentViews.close.setVisibility(View.GONE);
                                                                                }
                                                                                this.activity.attachmentViews.close.setIcon(AppUtil.getIcon(this.activity.appConfig.getDialogCloseIconCode()));
                                                                                // SRC_IN keeps the icon's shape and replaces its
                                                                                // pixels' color with the configured close-icon
                                                                                // color.
                                                                                this.activity.attachmentViews.close.setColorFilter(AppUtil.parseColor(this.activity.appConfig.getDialogCloseIconColor()), PorterDuff.Mode.SRC_IN);
                                                                                // DialogCloseAction is given this exact dialog
                                                                                // instance, so each click's close button acts on its
                                                                                // own dialog.
                                                                                this.activity.attachmentViews.close.setOnClickListener(new DialogCloseAction(dialog));
                                                                                GradientDrawable gradientDrawable = new GradientDrawable();
                                                                                // Bottom sheets round only the top corners. The
                                                                                // eight radii are x,y pairs for top-left, top-right,
                                                                                // bottom-right and bottom-left. With a configured
                                                                                // radius of 16, the first four entries are
                                                                                // dpToPx(16) and the last four stay 0, so the bottom
                                                                                // edge is square. 10 is passed to parseIntOrDefault
                                                                                // as the fallback.
                                                                                if (dialogType.equals("bottom")) {
                                                                                    float dpToPx = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, this.activity.appConfig.getDialogCornerRadius()));
                                                                                    gradientDrawable.setCornerRadii(new float[]{dpToPx, dpToPx, dpToPx, dpToPx, 0.0f, 0.0f, 0.0f, 0.0f});
                                                                                } else {
                                                                                    // Plain dialogs round all four corners with the same
                                                                                    // configured radius, again with 10 as the fallback.
                                                                                    gradientDrawable.setCornerRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, this.activity.appConfig.getDialogCornerRadius())));
                                                                                }
                                                                                gradientDrawable.setColor(AppUtil.getThemedColor(this.activity.appConfig, this.activity.context, this.activity.isDarkTheme, this.activity.appConfig.getAccountBackgroundColor(), 4));
                                                                                // The rounded, themed drawable becomes the
                                                                                // background of the root, so the dialog's visible
                                                                                // shape comes from here.
                                                                                this.activity.attachmentViews.rootLayout.setBackground(gradientDrawable);
                                                                                // The main loading indicator is given its model and
                                                                                // color now but starts hidden.
                                                                                this.activity.attachmentViews.loading.setIndicator(this.activity.appConfig.getLoadingModel());
                                                                                LoadingStyler.applyColor(this.activity.appConfig, this.activity.attachmentViews.loading);
                                                                                this.activity.attachmentViews.loading.setVisibility(View.GONE);
                                                                                // The header, reply label, file label, file prompt
                                                                                // and limit text are fixed Persian strings; only the
                                                                                // submit label comes from appText.
                                                                                this.activity.attachmentViews.headerTv.setText("درج پاسخ");
                                                                                // The header is the only text given true as
                                                                                // applyFont's third argument; every other call here
                                                                                // passes false.
                                                                                TextStyler.applyFont(this.activity.appConfig, this.activity.fontProvider, true, this.activity.attachmentViews.headerTv);
                                                                                this.activity.attachmentViews.headerTv.setTextColor(AppUtil.getThemedColor(this.activity.activity, this.activity.appConfig.getAppEnvironmentHeaderTextsColor(), this.activity.isDarkTheme, 5));
                                                                                TextStyler.applyFont(this.activity.appConfig, this.activity.fontProvider, false, this.activity.attachmentViews.replyTv);
                                                                                this.activity.attachmentViews.replyTv.setText("متن");
                                                                                this.activity.attachmentViews.replyTv.setTextColor(AppUtil.getThemedColor(this.activity.activity, this.activity.appConfig.getAppEnvironmentTextColor(), this.activity.isDarkTheme, 4));
                                                                                TextStyler.applyFont(this.activity.appConfig, this.activity.fontProvider, false, this.activity.attachmentViews.attachmentTv);
                                                                                this.activity.attachmentViews.attachmentTv.setText("فایل");
                                                                                this.activity.attachmentViews.attachmentTv.setTextColor(AppUtil.getThemedColor(this.activity.activity, this.activity.appConfig.getAppEnvironmentTextColor(), this.activity.isDarkTheme, 4));
                                                                                // Only "text" and "file" hide anything. "text" hides
                                                                                // the file label, file box and limits, and "file"
                                                                                // hides the reply label and editor. In those two
                                                                                // cases, the views that are not touched keep the
                                                                                // visibility they have in the layout. Any other
                                                                                // value sets all five views visible explicitly.
                                                                                if (this.replyType.equals("text")) {
                                                                                    this.activity.attachmentViews.attachmentTv.setVisibility(View.GONE);
                                                                                    this.activity.attachmentViews.fileWrapper.setVisibility(View.GONE);
                                                                                    this.activity.attachmentViews.fileLimits.setVisibility(View.GONE);
                                                                                } else if (this.replyType.equals("file")) {
                                                                                    this.activity.attachmentViews.replyTv.setVisibility(View.GONE);
                                                                                    this.activity.attachmentViews.replyEt.setVisibility(View.GONE);
                                                                                } else {
                                                                                    this.activity.attachmentViews.attachmentTv.setVisibility(View.VISIBLE);
                                                                                    this.activity.attachmentViews.fileWrapper.setVisibility(View.VISIBLE);
                                                                                    this.activity.attachmentViews.fileLimits.setVisibility(View.VISIBLE);
                                                                                    this.activity.attachmentViews.replyTv.setVisibility(View.VISIBLE);
                                                                                    this.activity.attachmentViews.replyEt.setVisibility(View.VISIBLE);
                                                                                }
                                                                                // The file box gets a rounded fill from the
                                                                                // text-background color and a 2dp stroke in a fixed
                                                                                // color, with the same corner source as the editor
                                                                                // and submit card.
                                                                                GradientDrawable gradientDrawable2 = new GradientDrawable();
                                                                                gradientDrawable2.setCornerRadius(a_2.a(this.activity.appConfig));
                                                                                gradientDrawable2.setColor(AppUtil.getThemedColor(this.activity.appConfig, this.activity.context, this.activity.isDarkTheme, this.activity.appConfig.getAppEnvironmentBackgroundOfTextsColor(), 3));
                                                                                gradientDrawable2.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(this.activity.appConfig, this.activity.context, this.activity.isDarkTheme, "#81818133", 1));
                                                                                this.activity.attachmentViews.fileIc.setColorFilter(AppUtil.getThemedColor(this.activity.context, this.activity.appConfig.getAppEnvironmentTextColor(), this.activity.isDarkTheme, 5), PorterDuff.Mode.SRC_IN);
                                                                                // The upload-check and delete icons use fixed tints
                                                                                // that ignore the config and the dark-theme flag.
                                                                                this.activity.attachmentViews.fileUploadCheck.setColorFilter(AppUtil.parseColor("#00d004"), PorterDuff.Mode.SRC_IN);
                                                                                this.activity.attachmentViews.fileDelete.setColorFilter(AppUtil.parseColor("#e60000"), PorterDuff.Mode.SRC_IN);
                                                                                TextStyler.applyFont(this.activity.appConfig, this.activity.fontProvider, false, this.activity.attachmentViews.fileText);
                                                                                this.activity.attachmentViews.fileText.setTextColor(AppUtil.getThemedColor(this.activity.context, this.activity.appConfig.getAppEnvironmentTextColor(), this.activity.isDarkTheme, 4));
                                                                                this.activity.attachmentViews.fileWrapper.setBackground(gradientDrawable2);
                                                                                // The file loader reuses the main loader's model but
                                                                                // takes its color from the text color instead of
                                                                                // going through LoadingStyler.
                                                                                this.activity.attachmentViews.fileLoading.setIndicator(this.activity.appConfig.getLoadingModel());
                                                                                this.activity.attachmentViews.fileLoading.setIndicatorColor(AppUtil.getThemedColor(this.activity.context, this.activity.appConfig.getAppEnvironmentTextColor(), this.activity.isDarkTheme, 5));
                                                                                TextStyler.applyFont(this.activity.appConfig, this.activity.fontProvider, false, this.activity.attachmentViews.fileLimits);
                                                                                this.activity.attachmentViews.fileLimits.setTextColor(AppUtil.getThemedColor(this.activity.context, this.activity.appConfig.getAppEnvironmentTransparentTextColor(), this.activity.isDarkTheme, 1));
                                                                                this.activity.attachmentViews.fileText.setText("انتخاب فایل");
                                                                                // The limit text wraps the configured maximum size
                                                                                // between two fixed fragments; for example, a size
                                                                                // of 5 puts 5 between them. The formats clause is
                                                                                // appended only when the formats string is not
                                                                                // exactly empty.
                                                                                String str = "حداکثر حجم مجاز " + this.activity.appConfig.getTicketsAttachmentMaxSize() + " مگابایت";
                                                                                if (!this.activity.appConfig.getTicketsAttachmentFormats().equals("")) {
                                                                                    str = TextBuilder.create(str, " و فرمت مجاز ").append(this.activity.appConfig.getTicketsAttachmentFormats()).toString();
                                                                                }
                                                                                this.activity.attachmentViews.fileLimits.setText(str);
                                                                                // A tap anywhere on the file box starts file
                                                                                // selection, and the delete icon resets the chosen
                                                                                // file. Both actions are constructed with the
                                                                                // activity, not with the views.
                                                                                this.activity.attachmentViews.fileWrapper.setOnClickListener(new FileSelectAction(this.activity));
                                                                                this.activity.attachmentViews.fileDelete.setOnClickListener(new FormFileResetAction(this.activity));
                                                                                // The editor gets its own drawable with the same
                                                                                // style, because a Drawable holds a single set of
                                                                                // bounds. Sharing one instance between the file box
                                                                                // and the editor would make them draw at each
                                                                                // other's size.
                                                                                GradientDrawable gradientDrawable3 = new GradientDrawable();
                                                                                gradientDrawable3.setCornerRadius(a_2.a(this.activity.appConfig));
                                                                                gradientDrawable3.setColor(AppUtil.getThemedColor(this.activity.appConfig, this.activity.activity, this.activity.isDarkTheme, this.activity.appConfig.getAppEnvironmentBackgroundOfTextsColor(), 3));
                                                                                gradientDrawable3.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(this.activity.appConfig, this.activity.context, this.activity.isDarkTheme, "#81818133", 1));
                                                                                // The editor's font is applied through
                                                                                // RatingBundleFactory.applyFont rather than
                                                                                // TextStyler.
                                                                                RatingBundleFactory.applyFont(this.activity.appConfig, this.activity.fontProvider, false, this.activity.attachmentViews.replyEt);
                                                                                this.activity.attachmentViews.replyEt.setTextColor(AppUtil.getThemedColor(this.activity.activity, this.activity.appConfig.getAppEnvironmentTextColor(), this.activity.isDarkTheme, 4));
                                                                                this.activity.attachmentViews.replyEt.setBackground(gradientDrawable3);
                                                                                // The submit card takes its background tint from
                                                                                // CueBundleCreator and uses the same corner radius
                                                                                // as the file box and the editor.
                                                                                CueBundleCreator.tintCardBackground(this.activity.appConfig, this.activity.attachmentViews.submitCard);
                                                                                this.activity.attachmentViews.submitCard.setRadius(a_2.a(this.activity.appConfig));
                                                                                this.activity.attachmentViews.submitText.setText(this.activity.appText.getSendReply());
                                                                                ButtonStyler.setButtonTextColor(this.activity.appConfig, this.activity.attachmentViews.submitText);
                                                                                TextStyler.applyFont(this.activity.appConfig, this.activity.fontProvider, false, this.activity.attachmentViews.submitText);
                                                                                // The submit action receives replyType and this
                                                                                // dialog instance along with the activity.
                                                                                this.activity.attachmentViews.submitCard.setOnClickListener(new FormOrderSubmitAction(this.activity, this.replyType, dialog));
                                                                                AppConfig appConfig = this.activity.appConfig;
                                                                                // Direction is applied only when the dialog has a
                                                                                // window. "rtl" passes 1 and anything else passes 0,
                                                                                // which match View.LAYOUT_DIRECTION_RTL and
                                                                                // LAYOUT_DIRECTION_LTR.
                                                                                if (dialog.getWindow() != null) {
                                                                                    if (appConfig.getAppLayoutsDirection().equals("rtl")) {
                                                                                        DialogDirectionHelper.setDialogLayoutDirection(dialog, 1);
                                                                                    } else {
                                                                                        DialogDirectionHelper.setDialogLayoutDirection(dialog, 0);
                                                                                    }
                                                                                }
                                                                                // The dialog is shown only after every view is
                                                                                // styled and every listener is set; the return skips
                                                                                // the exception below.
                                                                                dialog.show();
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the
        // view's resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
