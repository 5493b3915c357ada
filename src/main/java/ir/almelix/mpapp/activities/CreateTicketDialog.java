/*
 * Builds and shows the form for opening a new support ticket when its click action fires, or a
 * login prompt when the session is not logged in. onAction inflates the form layout, looks up each
 * required child view in a fixed order, and throws with the resource name of the first one not
 * found. The found views are bundled into a TicketDialogViews that is stored on the host
 * TicketsActivity. The pick, reset, priority-select and submit actions created here all receive
 * that same host, so they share its state. The dialog kind, colours, fonts, texts, attachment
 * limits, a multiplication captcha and the priority list are then set from the host's
 * configuration before the dialog is shown.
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

import app.binding.TicketDialogViews;

import views.ViewFinder;

import styling.TextStyler;

import account.LoadingStyler;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.AlmelixSpinner;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.AppConfig;

import strings.TextBuilder;

import listeners.ClickAction;

import java.util.ArrayList;

/**
 * Click action whose only behaviour is onAction. It holds no state of its own beyond the host
 * activity, so all values it sets live on that host.
 */
public final class CreateTicketDialog extends ClickAction {
    /**
     * Host activity that supplies the session, configuration, text resources, inflater and theme
     * flag, and that receives the view bundle and captcha numbers built here. It is fixed at
     * construction and read on every click.
     */
    public final TicketsActivity activity;

    /**
     * The host is stored as given. Every later call dereferences it, so a null host only fails
     * when the action runs.
     */
    public CreateTicketDialog(TicketsActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on each click. A logged-in session gets a freshly built ticket form each time,
     * replacing any earlier binding on the host. Otherwise the method falls through to the login
     * prompt at the end. Nothing is returned; the result is the shown dialog plus the fields
     * written on the host.
     */
    @Override
    public final void onAction() {
        // Local alias for the host field, so every lookup below reads the same reference.
        TicketsActivity host = activity;
        // Only this branch builds the form. A session that is not logged in skips straight to the
        // error dialog below the branch.
        if (host.session.isLoggedIn()) {
            // The dialog type string selects the dialog class, the window width and the corner
            // shape below. Only the exact value "bottom" is treated specially; any other value
            // gives a plain centred dialog.
            String dialogType = host.appConfig.getDialogType();
            // The theme resource is chosen from both the dialog type and the host's dark-theme
            // flag, and is passed to whichever dialog constructor runs below.
            int selectedTheme = AppUtil.getDialogTheme(dialogType, host.darkTheme);
            // The view is inflated with no parent and without attaching. Its root is later cast to
            // LinearLayout for the binding, so the layout's root must be a LinearLayout or the
            // cast throws.
            View view = host.layoutInflater.inflate(R.layout.dialog_send_create_new_ticket, null, false);
            // The variable i always holds the id of the view being looked up. When a lookup
            // returns null, control leaves the nested checks with i still set to that id, and the
            // exception at the end uses it to name the missing view.
            int i = R.id.attachment_tv;
            // Each lookup is gated by the previous one. For example, if the captcha field is
            // absent, the lookups for every later view are skipped and the error names the captcha
            // field id.
            TextView textView2 = (TextView) ViewFinder.findChildViewById(i, view);
            if (textView2 != null) {
                i = R.id.captcha_et;
                EditText editText = (EditText) ViewFinder.findChildViewById(i, view);
                if (editText != null) {
                    i = R.id.captcha_tv;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(i, view);
                    if (textView3 != null) {
                        i = R.id.close;
                        IconicsImageView imageView = (IconicsImageView) ViewFinder.findChildViewById(i, view);
                        if (imageView != null) {
                            i = R.id.file_delete;
                            IconicsImageView imageView2 = (IconicsImageView) ViewFinder.findChildViewById(i, view);
                            if (imageView2 != null) {
                                i = R.id.file_ic;
                                IconicsImageView imageView3 = (IconicsImageView) ViewFinder.findChildViewById(i, view);
                                if (imageView3 != null) {
                                    i = R.id.file_limits;
                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(i, view);
                                    if (textView4 != null) {
                                        i = R.id.file_loading;
                                        AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewFinder.findChildViewById(i, view);
                                        if (aVLoadingIndicatorView != null) {
                                            i = R.id.file_text;
                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(i, view);
                                            if (textView5 != null) {
                                                i = R.id.file_text_wrapper;
                                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, view);
                                                if (linearLayout != null) {
                                                    i = R.id.file_upload_check;
                                                    IconicsImageView imageView4 = (IconicsImageView) ViewFinder.findChildViewById(i, view);
                                                    if (imageView4 != null) {
                                                        i = R.id.file_val;
                                                        TextView textView6 = (TextView) ViewFinder.findChildViewById(i, view);
                                                        if (textView6 != null) {
                                                            i = R.id.file_wrapper;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.header_box;
                                                                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                                                                if (linearLayout3 != null) {
                                                                    i = R.id.header_tv;
                                                                    TextView textView7 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                    if (textView7 != null) {
                                                                        i = R.id.loading;
                                                                        AVLoadingIndicatorView aVLoadingIndicatorView2 = (AVLoadingIndicatorView) ViewFinder.findChildViewById(i, view);
                                                                        if (aVLoadingIndicatorView2 != null) {
                                                                            i = R.id.priority_spinner;
                                                                            AlmelixSpinner almelixSpinner = (AlmelixSpinner) ViewFinder.findChildViewById(i, view);
                                                                            if (almelixSpinner != null) {
                                                                                i = R.id.priority_tv;
                                                                                TextView textView8 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                if (textView8 != null) {
                                                                                    i = R.id.reply_et;
                                                                                    EditText editText2 = (EditText) ViewFinder.findChildViewById(i, view);
                                                                                    if (editText2 != null) {
                                                                                        i = R.id.reply_tv;
                                                                                        TextView textView9 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                        if (textView9 != null) {
                                                                                            i = R.id.rootdialog;
                                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(i, view);
                                                                                            if (linearLayout4 != null) {
                                                                                                i = R.id.subject_et;
                                                                                                EditText editText3 = (EditText) ViewFinder.findChildViewById(i, view);
                                                                                                if (editText3!= null) {
                                                                                                i = R.id.subject_tv;
                                                                                                TextView textView10 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                                if (textView10!= null) {
                                                                                                i = R.id.submit_card;
                                                                                                CardView cardView = (CardView) ViewFinder.findChildViewById(i, view);
                                                                                                if (cardView!= null) {
                                                                                                i = R.id.submit_text;
                                                                                                TextView textView11 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                                // This is the last of the required views. Only when
                                                                                                // all of them were found does the code reach the
                                                                                                // binding and dialog setup.
                                                                                                if (textView11!= null) {


                                                                                                // Argument order must match the TicketDialogViews
                                                                                                // constructor exactly, because several arguments
                                                                                                // share a type (many TextViews, EditTexts and
                                                                                                // LinearLayouts) and a swap would still compile. The
                                                                                                // bundle is stored on the host, which is the object
                                                                                                // passed to every listener created below.
                                                                                                host.attachmentBinding = new TicketDialogViews(
                                                                                                        (LinearLayout) view, textView2, editText,
                                                                                                        textView3, imageView, imageView2, imageView3,
                                                                                                        textView4, aVLoadingIndicatorView, textView5,
                                                                                                        linearLayout, imageView4, textView6,
                                                                                                        linearLayout2, textView7,
                                                                                                        aVLoadingIndicatorView2, almelixSpinner,
                                                                                                        textView8, editText2, textView9,
                                                                                                        linearLayout4, editText3, textView10,
                                                                                                        cardView, textView11
                                                                                                );

                                                                                            // Declared final and assigned once in the branch
                                                                                            // below, so the close and submit listeners capture
                                                                                            // the same dialog instance.
                                                                                            final Dialog ticketsDialog;
                                                                                            // The string "bottom" selects a Material bottom
                                                                                            // sheet. Any other value, including an unexpected
                                                                                            // one, creates a standard Dialog with the same
                                                                                            // theme.
                                                                                            if(dialogType.equals("bottom")){
                                                                                                ticketsDialog = new BottomSheetDialog(host.ownerActivity,selectedTheme);
                                                                                            }else{
                                                                                                ticketsDialog = new Dialog(host.ownerActivity, selectedTheme);
                                                                                            }
                                                                                            
                                                                                            // The bundle's root view is the inflated layout
                                                                                            // itself, so the dialog shows the form whose child
                                                                                            // views were just collected.
                                                                                            ticketsDialog.setContentView(host.attachmentBinding.rootView);
                                                                                            // Makes the dialog dismissable by back press or an
                                                                                            // outside touch, in addition to the close icon wired
                                                                                            // below.
                                                                                            ticketsDialog.setCancelable(true);
                                                                                            // Keeps the soft keyboard hidden when the dialog
                                                                                            // opens, even though the form starts with editable
                                                                                            // fields.
                                                                                            ticketsDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                                                                            // Only the plain dialog is stretched to full width
                                                                                            // with content height. The bottom sheet keeps the
                                                                                            // sizing its own class gives it.
                                                                                            if(!dialogType.equals("bottom")){
                                                                                                ticketsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                            }
                                                                                            /**
                                                                                             * --==--==--==--==--==--==--==--==--==--==--==--==--==--==--==--==--
                                                                                             * Dialog Close Settings
                                                                                             */
                                                                                            if(host.appConfig.getDialogCloseIconCode().trim().equals("")){
                                                                                                // A close icon code that is empty after trimming
                                                                                                // hides the close button. The icon, tint and
                                                                                                // listener below are still applied to the hidden
                                                                                                // view, so showing it later needs no extra setup.
                                                                                                host.attachmentBinding.close.setVisibility(View.GONE);
                                                                                            }
                                                                                            // The icon comes from the configured code and is
                                                                                            // tinted with the configured colour using SRC_IN,
                                                                                            // which keeps the icon's shape and replaces its
                                                                                            // colours.
                                                                                            host.attachmentBinding.close.setIcon(AppUtil.getIcon(host.appConfig.getDialogCloseIconCode()));
                                                                                            host.attachmentBinding.close.setColorFilter(AppUtil.parseColor(host.appConfig.getDialogCloseIconColor()), PorterDuff.Mode.SRC_IN);
                                                                                            // Clicking the close icon hands control to
                                                                                            // DialogCloseAction, built around this dialog
                                                                                            // instance.
                                                                                            host.attachmentBinding.close.setOnClickListener(new DialogCloseAction(ticketsDialog));
                                                                                            /**
                                                                                             * Dialog Background Color Settings
                                                                                             */
                                                                                            GradientDrawable d = new GradientDrawable();
                                                                                            // The corner radius is read from configuration with
                                                                                            // 10 passed as the default argument, then converted
                                                                                            // from dp to pixels. The bottom sheet rounds only
                                                                                            // its top edge, while the plain dialog rounds all
                                                                                            // four corners.
                                                                                            if(dialogType.equals("bottom")){
                                                                                                float r = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, host.appConfig.getDialogCornerRadius()));
                                                                                                // The eight values are x/y radius pairs for
                                                                                                // top-left, top-right, bottom-right and bottom-left.
                                                                                                // The first four entries round the two top corners
                                                                                                // and the zeros keep the bottom corners square. For
                                                                                                // example, a configured radius of 16 gives
                                                                                                // dpToPx(16) on the top-left and top-right only.
                                                                                                d.setCornerRadii(new float[] {r,r,r,r,0,0,0,0});
                                                                                            }else{
                                                                                                // A single radius applies to all four corners of the
                                                                                                // centred dialog.
                                                                                                d.setCornerRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, host.appConfig.getDialogCornerRadius())));
                                                                                            }
                                                                                            // Fill colour comes from the account background
                                                                                            // colour, resolved for the current theme through
                                                                                            // getThemedColor with a trailing argument of 4.
                                                                                            d.setColor(AppUtil.getThemedColor(host.appConfig, host.ownerActivity, host.darkTheme, host.appConfig.getAccountBackgroundColor(),4));
                                                                                            // The rounded drawable is set on the inner
                                                                                            // rootdialog layout, not on the dialog window, so
                                                                                            // the shape shows inside whatever frame the theme
                                                                                            // draws.
                                                                                            host.attachmentBinding.rootdialog.setBackground(d);
                                                                                            /**
                                                                                             * Dialog Background Color Settings
                                                                                             * --==--==--==--==--==--==--==--==--==--==--==--==--==--==--==--==--
                                                                                             */
                                                                                            host.attachmentBinding.loading.setIndicator(host.appConfig.getLoadingModel());
                                                                                            // The loading indicator takes the configured style
                                                                                            // and colour but is hidden right away. It stays gone
                                                                                            // until other code makes it visible.
                                                                                            LoadingStyler.applyColor(host.appConfig, host.attachmentBinding.loading);
                                                                                            host.attachmentBinding.loading.setVisibility(View.GONE);
                                                                                            /**
                                                                                             * Message Top Text
                                                                                             */
                                                                                            host.attachmentBinding.headerTv.setText(host.appText.getCreateNewTicket());
                                                                                            // The header uses the emphasised font variant
                                                                                            // (true). All other labels in this dialog pass
                                                                                            // false.
                                                                                            TextStyler.applyFont(host.appConfig, host.helper, true, host.attachmentBinding.headerTv);
                                                                                            // Header and priority labels use the header text
                                                                                            // colour with a trailing argument of 5. The body
                                                                                            // labels below use the general text colour with 4.
                                                                                            host.attachmentBinding.headerTv.setTextColor(AppUtil.getThemedColor(host.activityContext,host.appConfig.getAppEnvironmentHeaderTextsColor(),host.darkTheme, 5));



                                                                                            /**
                                                                                             * Subject
                                                                                             */
                                                                                            TextStyler.applyFont(host.appConfig,host.helper,false,host.attachmentBinding.subjectTv);
                                                                                            // The subject label is styled before its text is
                                                                                            // set. Neither order affects the result, since font,
                                                                                            // text and colour are independent properties.
                                                                                            host.attachmentBinding.subjectTv.setText(host.appText.getSubject());
                                                                                            host.attachmentBinding.subjectTv.setTextColor(AppUtil.getThemedColor(host.activityContext,host.appConfig.getAppEnvironmentTextColor(),host.darkTheme, 4));


                                                                                            // The priority label uses header colouring rather
                                                                                            // than the body text colour used by the subject and
                                                                                            // message labels.
                                                                                            host.attachmentBinding.priorityTv.setText(host.appText.getPriority());
                                                                                            TextStyler.applyFont(host.appConfig, host.helper, false, host.attachmentBinding.priorityTv);
                                                                                            host.attachmentBinding.priorityTv.setTextColor(AppUtil.getThemedColor(host.activityContext, host.appConfig.getAppEnvironmentHeaderTextsColor(), host.darkTheme, 5));

                                                                                            /**
                                                                                             * Ticket Message
                                                                                             */
                                                                                            TextStyler.applyFont(host.appConfig, host.helper, false, host.attachmentBinding.replyTv);
                                                                                            // The label above the message field takes its text
                                                                                            // from the host's text resources, like the subject
                                                                                            // label.
                                                                                            host.attachmentBinding.replyTv.setText(host.appText.getTicketText());
                                                                                            host.attachmentBinding.replyTv.setTextColor(AppUtil.getThemedColor(host.activityContext,host.appConfig.getAppEnvironmentTextColor(),host.darkTheme, 4));



                                                                                            /**
                                                                                             * --==--==--==--==--==--==--==--==--==--==--==--==--==--==--==
                                                                                             * Attachment
                                                                                             */
                                                                                            TextStyler.applyFont(host.appConfig,host.helper,false,host.attachmentBinding.attachmentTv);
                                                                                            // The attachment label uses a fixed literal rather
                                                                                            // than a value from the host's text resources.
                                                                                            // Changing its wording means editing this line.
                                                                                            String s = "فایل ضمیمه (اختیاری)";
                                                                                            host.attachmentBinding.attachmentTv.setText(s);
                                                                                            host.attachmentBinding.attachmentTv.setTextColor(AppUtil.getThemedColor(host.activityContext,
                                                                                                    host.appConfig.getAppEnvironmentTextColor(),
                                                                                                    host.darkTheme, 4));

                                                                                            /**
                                                                                             * If Attachment is Disabled
                                                                                             */
                                                                                            if(host.appConfig.getTicketsAttachmentEnable().equals("0")){
                                                                                                // Exactly "0" hides the attachment label, picker and
                                                                                                // limits line. Any other value, including an empty
                                                                                                // string, leaves them visible. The styling and
                                                                                                // listeners below are still applied, so the hidden
                                                                                                // views stay fully configured.
                                                                                                host.attachmentBinding.attachmentTv.setVisibility(View.GONE);
                                                                                                host.attachmentBinding.fileWrapper.setVisibility(View.GONE);
                                                                                                host.attachmentBinding.fileLimits.setVisibility(View.GONE);
                                                                                            }
                                                                                            /**
                                                                                             * Attachment Background
                                                                                             */
                                                                                            GradientDrawable attachmentBg = new GradientDrawable();
                                                                                            // The corner radius comes from a helper that takes
                                                                                            // the configuration. The same call sets the radius
                                                                                            // of the subject, priority and message backgrounds
                                                                                            // and of the submit card, so all of them share one
                                                                                            // shape.
                                                                                            attachmentBg.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(host.appConfig));
                                                                                            attachmentBg.setColor(AppUtil.getThemedColor(host.appConfig,host.ownerActivity,host.darkTheme,host.appConfig.getAppEnvironmentBackgroundOfTextsColor(),3));
                                                                                            // The border is 2dp wide, with a fixed colour
                                                                                            // literal passed through getThemedColor. The same
                                                                                            // border is repeated on each input background below.
                                                                                            attachmentBg.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(host.appConfig, host.ownerActivity, host.darkTheme, "#81818133",1));

                                                                                            /**
                                                                                             * Attachment Icons Settings
                                                                                             */
                                                                                            host.attachmentBinding.fileIc.setColorFilter(AppUtil.getThemedColor(host.ownerActivity, host.appConfig.getAppEnvironmentTextColor(), host.darkTheme, 5), PorterDuff.Mode.SRC_IN);
                                                                                            // The upload-check and delete icons use fixed
                                                                                            // literal colours that do not follow the theme. Only
                                                                                            // the file icon is tinted from configuration.
                                                                                            host.attachmentBinding.fileUploadCheck.setColorFilter(AppUtil.parseColor("#00d004"), PorterDuff.Mode.SRC_IN);
                                                                                            host.attachmentBinding.fileDelete.setColorFilter(AppUtil.parseColor("#e60000"), PorterDuff.Mode.SRC_IN);
                                                                                            /**
                                                                                             * Attachment field settings
                                                                                             */
                                                                                            TextStyler.applyFont(host.appConfig, host.helper, false, host.attachmentBinding.fileText);
                                                                                            host.attachmentBinding.fileText.setTextColor(AppUtil.getThemedColor(host.ownerActivity,host.appConfig.getAppEnvironmentTextColor(),host.darkTheme,4));
                                                                                            // The picker wrapper gets the rounded attachment
                                                                                            // background. The same wrapper is the click target
                                                                                            // for choosing a file further down.
                                                                                            host.attachmentBinding.fileWrapper.setBackground(attachmentBg);
                                                                                            // The file loading indicator reuses the configured
                                                                                            // loading style but is coloured with the environment
                                                                                            // text colour, whereas the main indicator is
                                                                                            // coloured by LoadingStyler.
                                                                                            host.attachmentBinding.fileLoading.setIndicator(host.appConfig.getLoadingModel());
                                                                                            host.attachmentBinding.fileLoading.setIndicatorColor(AppUtil.getThemedColor(host.ownerActivity,host.appConfig.getAppEnvironmentTextColor(),host.darkTheme,5));

                                                                                            TextStyler.applyFont(host.appConfig,host.helper, false, host.attachmentBinding.fileLimits);
                                                                                            // The limits line uses the configured transparent
                                                                                            // text colour with a trailing argument of 1, so it
                                                                                            // is styled apart from the other body text.
                                                                                            host.attachmentBinding.fileLimits.setTextColor(AppUtil.getThemedColor(host.ownerActivity,host.appConfig.getAppEnvironmentTransparentTextColor(),host.darkTheme, 1));
                                                                                            // Initial picker text is a fixed literal. Other code
                                                                                            // may replace it after a file is chosen.
                                                                                            host.attachmentBinding.fileText.setText("انتخاب فایل");
                                                                                            // The maximum size from configuration is inserted
                                                                                            // between two fixed literals as plain text, so
                                                                                            // whatever string the config holds appears unchanged
                                                                                            // in the message.
                                                                                            String attachmentDesc = "حداکثر حجم مجاز " + host.appConfig.getTicketsAttachmentMaxSize() + " مگابایت";
                                                                                            // The allowed formats are appended only when the
                                                                                            // configured string is non-empty. With an empty
                                                                                            // value the line ends after the size part.
                                                                                            if(!host.appConfig.getTicketsAttachmentFormats().equals("")) {
                                                                                                attachmentDesc = TextBuilder.create(attachmentDesc, " و فرمت مجاز ").append(host.appConfig.getTicketsAttachmentFormats()).toString();
                                                                                            }
                                                                                            // The limits line is filled even when attachments
                                                                                            // are disabled, because hiding happens earlier and
                                                                                            // does not stop this setup.
                                                                                            host.attachmentBinding.fileLimits.setText(attachmentDesc);


                                                                                            // Tapping anywhere on the picker wrapper starts
                                                                                            // AttachmentPickAction with the host, which holds
                                                                                            // the binding just built.
                                                                                            host.attachmentBinding.fileWrapper.setOnClickListener(new AttachmentPickAction(host));

                                                                                            // The delete icon runs TicketsFormResetAction on the
                                                                                            // same host, so picking and resetting work against
                                                                                            // shared host state.
                                                                                            host.attachmentBinding.fileDelete.setOnClickListener(new TicketsFormResetAction(host));


                                                                                            /**
                                                                                             * Generate captcha for the form
                                                                                             */
                                                                                            host.selectedSection = AppUtil.randomInt(2,5);
                                                                                            // The two captcha factors are drawn here and stored
                                                                                            // on the host in the fields selectedSection and
                                                                                            // selectedPriority. Those same host fields are
                                                                                            // available to the submit action created below,
                                                                                            // which also receives the host.
                                                                                            host.selectedPriority = AppUtil.randomInt(1,7);
                                                                                            TextStyler.applyFont(host.appConfig,host.helper,false,host.attachmentBinding.captchaTv);
                                                                                            // The host's multiplication template is filled with
                                                                                            // both stored numbers in order, then numerals are
                                                                                            // localized according to configuration. If the draws
                                                                                            // give 3 and 4, the template receives 3 then 4 and
                                                                                            // the shown question is built from those two values.
                                                                                            host.attachmentBinding.captchaTv.setText(AppUtil.localizeNumbers(host.appConfig,String.format(host.appText.getMultiplyXInXIs(),host.selectedSection,host.selectedPriority)));
                                                                                            host.attachmentBinding.captchaTv.setTextColor(AppUtil.getThemedColor(host.activityContext,host.appConfig.getAppEnvironmentTextColor(),host.darkTheme,4));

                                                                                            /**
                                                                                             * Controlling of priority spinner, subjectET, replyET and captchaET background and style
                                                                                             */

                                                                                            final GradientDrawable subjectBg = new GradientDrawable();
                                                                                            // A fresh rounded background with the shared radius,
                                                                                            // fill and 2dp border. This single drawable is set
                                                                                            // on both the subject and captcha fields below.
                                                                                            subjectBg.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(host.appConfig));
                                                                                            subjectBg.setColor(AppUtil.getThemedColor(host.appConfig, host.activityContext, host.darkTheme, host.appConfig.getAppEnvironmentBackgroundOfTextsColor(),3));
                                                                                            subjectBg.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(host.appConfig, host.ownerActivity, host.darkTheme, "#81818133",1));



                                                                                            // Separate background for the priority spinner,
                                                                                            // built with the same settings as the subject
                                                                                            // background.
                                                                                            final GradientDrawable priorityBg = new GradientDrawable();
                                                                                            priorityBg.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(host.appConfig));
                                                                                            priorityBg.setColor(AppUtil.getThemedColor(host.appConfig, host.activityContext, host.darkTheme, host.appConfig.getAppEnvironmentBackgroundOfTextsColor(),3));
                                                                                            priorityBg.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(host.appConfig, host.ownerActivity, host.darkTheme, "#81818133",1));




                                                                                            /**
                                                                                             * Setting for subjectET
                                                                                             */
                                                                                            RatingBundleFactory.applyFont(host.appConfig,host.helper, false, host.attachmentBinding.subjectEt);
                                                                                            host.attachmentBinding.subjectEt.setTextColor(AppUtil.getThemedColor(host.activityContext,host.appConfig.getAppEnvironmentTextColor(),host.darkTheme, 4));
                                                                                            // The subject field takes the shared subject
                                                                                            // background. The captcha field is given the same
                                                                                            // drawable instance a few lines down.
                                                                                            host.attachmentBinding.subjectEt.setBackground(subjectBg);
                                                                                            /**
                                                                                             * Setting for captchaET
                                                                                             */
                                                                                            RatingBundleFactory.applyFont(host.appConfig,host.helper, false, host.attachmentBinding.captchaEt);
                                                                                            host.attachmentBinding.captchaEt.setTextColor(AppUtil.getThemedColor(host.activityContext,host.appConfig.getAppEnvironmentTextColor(),host.darkTheme, 4));
                                                                                            // The captcha field reuses the subject drawable
                                                                                            // rather than a new one, so any later change to that
                                                                                            // drawable's colour or border affects both fields.
                                                                                            host.attachmentBinding.captchaEt.setBackground(subjectBg);
                                                                                            /**
                                                                                             * Setting for priority spinner
                                                                                             */



                                                                                            host.attachmentBinding.prioritySpinner.setTypeface(host.helper.getTypeface(host.appConfig.getFontOfAppEnvironment(), false));
                                                                                            // The spinner's font is set here and again right
                                                                                            // after initialize below. The later call comes after
                                                                                            // initialization, so it is the one that stands once
                                                                                            // setup runs.
                                                                                            host.attachmentBinding.prioritySpinner.setTextColor(AppUtil.getThemedColor(host.activityContext,host.appConfig.getAppEnvironmentTextColor(),host.darkTheme, 4));
                                                                                            // The spinner uses its own priority background,
                                                                                            // distinct from the subject drawable.
                                                                                            host.attachmentBinding.prioritySpinner.setBackground(priorityBg);
                                                                                            // A third background with the same radius, fill and
                                                                                            // border, used only by the message field.
                                                                                            final GradientDrawable subjectBackground = new GradientDrawable();
                                                                                            subjectBackground.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(host.appConfig));
                                                                                            subjectBackground.setColor(AppUtil.getThemedColor(host.appConfig, host.activityContext, host.darkTheme, host.appConfig.getAppEnvironmentBackgroundOfTextsColor(),3));
                                                                                            subjectBackground.setStroke(AppUtil.dpToPx(2), AppUtil.getThemedColor(host.appConfig, host.ownerActivity, host.darkTheme, "#81818133",1));
                                                                                            /**
                                                                                             * Setting for replyET
                                                                                             */
                                                                                            RatingBundleFactory.applyFont(host.appConfig,host.helper, false, host.attachmentBinding.replyEt);
                                                                                            host.attachmentBinding.replyEt.setTextColor(AppUtil.getThemedColor(host.activityContext,host.appConfig.getAppEnvironmentTextColor(),host.darkTheme, 4));
                                                                                            // The message field gets its own background
                                                                                            // instance, unlike the subject and captcha fields,
                                                                                            // which share one.
                                                                                            host.attachmentBinding.replyEt.setBackground(subjectBackground);

                                                                                            // The two lists run in parallel: the key at each
                                                                                            // index matches the label at that index. The spinner
                                                                                            // receives only the labels, so key positions must
                                                                                            // stay aligned with label order.
                                                                                            final ArrayList<Integer> itemsKey = new ArrayList<>();
                                                                                            final ArrayList<String> itemsValue = new ArrayList<>();
                                                                                            // Keys are 1, 2 and 3 in that order, each paired
                                                                                            // with its label, so list index equals key minus
                                                                                            // one.
                                                                                            itemsKey.add(1);
                                                                                            itemsValue.add(host.appText.getLow());
                                                                                            itemsKey.add(2);
                                                                                            itemsValue.add(host.appText.getMiddle());
                                                                                            itemsKey.add(3);
                                                                                            itemsValue.add(host.appText.getHigh());
                                                                                            // The spinner is initialised with the label list
                                                                                            // only, along with the session, root config, host
                                                                                            // root layout, owner activity, the priority label as
                                                                                            // title, an empty string and the dark-theme flag.
                                                                                            host.attachmentBinding.prioritySpinner.initialize(host.session, host.rootConfig, host.binding.rootLayout, host.ownerActivity, itemsValue, host.appText.getPriority(),"",host.darkTheme);
                                                                                            host.attachmentBinding.prioritySpinner.setTypeface(host.helper.getTypeface(host.appConfig.getFontOfAppEnvironment(), false));
                                                                                            // indexOf(2) on the keys [1, 2, 3] returns 1, so the
                                                                                            // second label, the middle priority, is preselected.
                                                                                            // A key absent from the list would give -1 instead.
                                                                                            host.attachmentBinding.prioritySpinner.setSelectedIndex(itemsKey.indexOf(2));
                                                                                            // The host's currentPage is set to 2, the same key
                                                                                            // that was preselected. This keeps the host value in
                                                                                            // step with the visible default before any selection
                                                                                            // is made.
                                                                                            host.currentPage = 2;
                                                                                            // Later choices in the spinner go to
                                                                                            // TicketTypeSelectListener, which receives the host
                                                                                            // whose fields hold the current selection state.
                                                                                            host.attachmentBinding.prioritySpinner.setOnSpinnerItemSelect(new TicketTypeSelectListener(host));

                                                                                            // The submit card is tinted from configuration and
                                                                                            // given the same corner radius helper used for the
                                                                                            // input backgrounds.
                                                                                            CueBundleCreator.tintCardBackground(host.appConfig, host.attachmentBinding.submitCard);
                                                                                            host.attachmentBinding.submitCard.setRadius(com.google.android.gms.internal.ads.a_2.a(host.appConfig));
                                                                                            host.attachmentBinding.submitText.setText(host.appText.getCreateTicket());
                                                                                            ButtonStyler.setButtonTextColor(host.appConfig, host.attachmentBinding.submitText);
                                                                                            TextStyler.applyFont(host.appConfig,host.helper,false,host.attachmentBinding.submitText);
                                                                                            // Submitting goes through TicketsCaptchaSubmitAction
                                                                                            // with both the host and this dialog. The host
                                                                                            // carries the captcha numbers and form views, and
                                                                                            // the dialog is handed over alongside them.
                                                                                            host.attachmentBinding.submitCard.setOnClickListener(new TicketsCaptchaSubmitAction(host, ticketsDialog));


                                                                                            // Local alias for the configuration used only by the
                                                                                            // direction check.
                                                                                            AppConfig config = host.appConfig;
                                                                                            // Layout direction is applied only when the dialog
                                                                                            // has a window. Earlier lines already called
                                                                                            // getWindow without a check, so this guard covers
                                                                                            // only the direction step.
                                                                                            if (ticketsDialog.getWindow() != null) {
                                                                                                // Only the exact value "rtl" gives right-to-left
                                                                                                // layout. Every other value, including an empty one,
                                                                                                // sets left-to-right explicitly.
                                                                                                if (config.getAppLayoutsDirection().equals("rtl")) {
                                                                                                    DialogDirectionHelper.setDialogLayoutDirection(ticketsDialog, View.LAYOUT_DIRECTION_RTL);
                                                                                                } else {
                                                                                                    DialogDirectionHelper.setDialogLayoutDirection(ticketsDialog, View.LAYOUT_DIRECTION_LTR);
                                                                                                }
                                                                                            }


                                                                                            // The dialog is shown only after every view is
                                                                                            // styled and every listener is attached, so the
                                                                                            // first frame already has the final look.
                                                                                            ticketsDialog.show();
                                                                                            // Returning here skips both the exception and the
                                                                                            // login prompt below. Those are reached only when a
                                                                                            // view is missing or the session is not logged in.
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This line is reached only when some lookup above returned null. The value of i at
            // that point is the id of the missing view, and its resource name is added to the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // A session that is not logged in gets a shared helper dialog with the error title, the
        // login-required message, login and cancel buttons, an empty string argument, and a
        // TicketsDialogListener built from this action to handle the result.
        new DialogHelper(
                host.binding.rootLayout,
                host.ownerActivity,
                host.session,
                host.rootConfig
        ).showDialog(false, host.appText.getError(), host.appText.getYouNeedLoginToAccessThis(), host.appText.getLogin(), host.appText.getCancel(), "", new TicketsDialogListener(this));
    }

}
