/*
 * Builds and shows the dialog in which a user writes a reply to a ticket, when this click action
 * fires. onAction inflates the layout, resolves each required child view into a binding stored on
 * the activity, then styles every part from the activity's AppConfig, text source, font manager
 * and theme flag. The dialog is a bottom sheet or a full-width plain dialog, chosen by the
 * configured dialog type. Clicks on the close icon, the attachment area, the delete icon and the
 * submit card go to separate listener objects built with the activity or the dialog. Two random
 * captcha operands are written to the activity before the dialog is shown as the final step.
 */
package ir.almelix.mpapp.activities;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import listeners.ClickAction;
import databinding.DialogAddReplyOnTicketBinding;
import account.LoadingStyler;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.AppConfig;
import styling.TextStyler;
import views.ViewFinder;

/**
 * Holds the ticket screen whose config, texts, fonts, theme flag and view fields onAction reads
 * and writes directly; nothing is kept on this object itself.
 */
public final class TicketReplyDialog extends ClickAction {
    public final TicketShowActivity activity;

    public TicketReplyDialog(TicketShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        final TicketShowActivity activity = this.activity;

        // The dialog type string decides the theme resource here, and further down whether a
        // bottom sheet or a plain dialog is built, whether the window is resized and which corners
        // are rounded.
        String dialogType = activity.appConfig.getDialogType();
        int resourceId = AppUtil.getDialogTheme(dialogType, activity.isDarkTheme);

        //Layout
        View v = activity.getLayoutInflater().inflate(R.layout.dialog_add_reply_on_ticket, null, false);
        DialogAddReplyOnTicketBinding binding = null;
        // id is assigned before each lookup so that, when a view is missing and the block is left
        // early, it still holds the id of the view that failed.
        int id;
        // Each break leaves this labeled block at the first missing view and skips the binding
        // constructor, so binding stays null; for example, if file_loading is absent the lookups
        // stop there with id equal to R.id.file_loading.
        lookup:
        {
            id = R.id.attachment_tv;
            TextView attachmentTv = (TextView) ViewFinder.findChildViewById(id, v);
            if (attachmentTv == null) break lookup;
            id = R.id.captcha_et;
            EditText captchaEt = (EditText) ViewFinder.findChildViewById(id, v);
            if (captchaEt == null) break lookup;
            id = R.id.captcha_tv;
            TextView captchaTv = (TextView) ViewFinder.findChildViewById(id, v);
            if (captchaTv == null) break lookup;
            id = R.id.close;
            IconicsImageView close = (IconicsImageView) ViewFinder.findChildViewById(id, v);
            if (close == null) break lookup;
            id = R.id.file_delete;
            IconicsImageView fileDelete = (IconicsImageView) ViewFinder.findChildViewById(id, v);
            if (fileDelete == null) break lookup;
            id = R.id.file_ic;
            IconicsImageView fileIc = (IconicsImageView) ViewFinder.findChildViewById(id, v);
            if (fileIc == null) break lookup;
            id = R.id.file_limits;
            TextView fileLimits = (TextView) ViewFinder.findChildViewById(id, v);
            if (fileLimits == null) break lookup;
            id = R.id.file_loading;
            AVLoadingIndicatorView fileLoading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, v);
            if (fileLoading == null) break lookup;
            id = R.id.file_text;
            TextView fileText = (TextView) ViewFinder.findChildViewById(id, v);
            if (fileText == null) break lookup;
            id = R.id.file_text_wrapper;
            LinearLayout fileTextWrapper = (LinearLayout) ViewFinder.findChildViewById(id, v);
            if (fileTextWrapper == null) break lookup;
            id = R.id.file_upload_check;
            IconicsImageView fileUploadCheck = (IconicsImageView) ViewFinder.findChildViewById(id, v);
            if (fileUploadCheck == null) break lookup;
            id = R.id.file_val;
            TextView fileVal = (TextView) ViewFinder.findChildViewById(id, v);
            if (fileVal == null) break lookup;
            id = R.id.file_wrapper;
            LinearLayout fileWrapper = (LinearLayout) ViewFinder.findChildViewById(id, v);
            if (fileWrapper == null) break lookup;
            id = R.id.header_box;
            // The header box is only checked for presence; it is not passed to the binding.
            if ((LinearLayout) ViewFinder.findChildViewById(id, v) == null) break lookup;
            id = R.id.header_tv;
            TextView headerTv = (TextView) ViewFinder.findChildViewById(id, v);
            if (headerTv == null) break lookup;
            id = R.id.loading;
            AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, v);
            if (loading == null) break lookup;
            id = R.id.reply_et;
            EditText replyEt = (EditText) ViewFinder.findChildViewById(id, v);
            if (replyEt == null) break lookup;
            id = R.id.reply_tv;
            TextView replyTv = (TextView) ViewFinder.findChildViewById(id, v);
            if (replyTv == null) break lookup;
            // The root is cast without a check, so a layout whose root is not a LinearLayout fails
            // here with a ClassCastException instead of the missing-view message below.
            LinearLayout rootLayout = (LinearLayout) v;
            id = R.id.submit_card;
            CardView submitCard = (CardView) ViewFinder.findChildViewById(id, v);
            if (submitCard == null) break lookup;
            id = R.id.submit_text;
            TextView submitText = (TextView) ViewFinder.findChildViewById(id, v);
            if (submitText == null) break lookup;
            // rootLayout is passed twice, once as the binding's first argument and again in the
            // slot after replyTv.
            binding = new DialogAddReplyOnTicketBinding(rootLayout, attachmentTv, captchaEt, captchaTv,
                    close, fileDelete, fileIc, fileLimits, fileLoading,
                    fileText, fileTextWrapper, fileUploadCheck, fileVal, fileWrapper,
                    headerTv, loading, replyEt, replyTv, rootLayout,
                    submitCard, submitText);
        }
        if (binding == null) {
            // Builds the message from the resource name of the id held when the block was left,
            // e.g. the name of file_loading in the case above, so the failure points at the layout
            // entry that is missing.
            String resourceName = v.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Stored on the activity before any other step uses it; every later line in this method
        // reaches the views through this field rather than through the local binding.
        activity.attachmentViews = binding;

        final Dialog dialog;

        // The comparison is exact and case-sensitive: only "bottom" gives a BottomSheetDialog, and
        // any other value gets a plain Dialog with the same theme resource.
        if (dialogType.equals("bottom")){
            dialog = new BottomSheetDialog(activity.context,resourceId);
        }else{
            dialog = new Dialog(activity.context,resourceId);
        }

        //محتوا
        dialog.setContentView(activity.attachmentViews.rootView);

        //قابل حذف شدن با کلیک خارج از دیو
        dialog.setCancelable(true);

        //سافت کیبرود دیده نشود
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //تعیین اندازه دیوو
        if (!dialogType.equals("bottom")){
            // Plain dialogs are stretched to full width and sized to their content in height; the
            // bottom sheet keeps its own sizing.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        //--------------------------------------------------------------------------------- ایکن بستن
        if (activity.appConfig.getDialogCloseIconCode().trim().equals("")) {
            // A blank or whitespace-only icon code hides the close icon; the icon, tint and click
            // listener below are still applied to the hidden view.
            activity.attachmentViews.close.setVisibility(View.GONE);
        }

        activity.attachmentViews.close.setIcon(AppUtil.getIcon(activity.appConfig.getDialogCloseIconCode()));

        activity.attachmentViews.close.setColorFilter(AppUtil.parseColor(activity.appConfig.getDialogCloseIconColor()), PorterDuff.Mode.SRC_IN);



        // The close listener is given this dialog instance, so it can only be created after the
        // dialog above exists.
        activity.attachmentViews.close.setOnClickListener(new ir.almelix.mpapp.libraries.CloseClickListener(dialog));

        // Rounded corners; a bottom sheet only rounds the top ones
        GradientDrawable gradient = new GradientDrawable();
        if (dialogType.equals("bottom")){
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top two corners are rounded; a configured radius of 16 puts
            // dpToPx(16) in the first four entries and 0 in the last four.
            gradient.setCornerRadii(new float[]{AppUtil.dpToPx(AppUtil.parseIntOrDefault(10,activity.appConfig.getDialogCornerRadius())),AppUtil.dpToPx(AppUtil.parseIntOrDefault(10,activity.appConfig.getDialogCornerRadius())), AppUtil.dpToPx(AppUtil.parseIntOrDefault(10,activity.appConfig.getDialogCornerRadius())),AppUtil.dpToPx(AppUtil.parseIntOrDefault(10,activity.appConfig.getDialogCornerRadius())), 0, 0, 0, 0});
        }else{
            // Plain dialogs get the same converted radius on all four corners.
            gradient.setCornerRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(10,activity.appConfig.getDialogCornerRadius())));
        }
        gradient.setColor(AppUtil.getThemedColor(activity.appConfig, activity.context,activity.isDarkTheme,activity.appConfig.getAccountBackgroundColor(),4));
        // The drawable replaces whatever background the layout root had, so the corner shape and
        // the themed colour apply to the whole dialog content.
        activity.attachmentViews.rootView.setBackground(gradient);

        //اندیکاتور
        // رنگ پیشفرض
        // استایل نمایش
        activity.attachmentViews.loading.setIndicator(activity.appConfig.getLoadingModel());
        // The main loading indicator gets the configured model and colour now and is then hidden,
        // so the dialog opens with no spinner showing.
        LoadingStyler.applyColor(activity.appConfig, activity.attachmentViews.loading);
        activity.attachmentViews.loading.setVisibility(View.GONE);

        // ---------------------------------------------------------------------------------------- متن دیالوگ
        activity.attachmentViews.headerTv.setText(activity.appText.getSendNewTicketReply());
        // The header uses the font call with true, while every other text in this dialog passes
        // false.
        TextStyler.applyFont(activity.appConfig,activity.fontManager,true, activity.attachmentViews.headerTv);
        activity.attachmentViews.headerTv.setTextColor(AppUtil.getThemedColor(activity.hostActivity,activity.appConfig.getAppEnvironmentHeaderTextsColor(),activity.isDarkTheme,5));

        // ---------------------------------------------------------------------------------------- توضیح درباره تیکت
        // فونت پیشفرض در صورت تنظیم فونت سفارشی
        // تعیین استایل متن

        TextStyler.applyFont(activity.appConfig, activity.fontManager,false, activity.attachmentViews.replyTv);

        // تعیین محتوای متنی

        activity.attachmentViews.replyTv.setText(activity.appText.getTicketText());

        // تعیین رنگ
        activity.attachmentViews.replyTv.setTextColor(AppUtil.getThemedColor(activity.hostActivity,activity.appConfig.getAppEnvironmentTextColor(),activity.isDarkTheme,4));

        // ---------------------------------------------------------------------------------------- عنوان ضمیمه پیام
        // تعیین استایل متن

        TextStyler.applyFont(activity.appConfig, activity.fontManager,false, activity.attachmentViews.attachmentTv);

        // تعیین محتوای متنی

        activity.attachmentViews.attachmentTv.setText("فایل ضمیمه (اختیاری)");

        // تعیین رنگ
        activity.attachmentViews.attachmentTv.setTextColor(AppUtil.getThemedColor(activity.hostActivity,activity.appConfig.getAppEnvironmentTextColor(),activity.isDarkTheme,4));

        //تنظیمات افزودن ضمیمه به پیام تیکت
        if (activity.appConfig.getTicketsAttachmentEnable().equals("0")){
            //عدم نمایش ضمیمه
            activity.attachmentViews.attachmentTv.setVisibility(View.GONE);
            // Only the exact value "0" hides the attachment label, picker and limits text; any
            // other value, including an empty string, keeps them shown. The styling below still
            // runs on these views either way.
            activity.attachmentViews.fileWrapper.setVisibility(View.GONE);
            activity.attachmentViews.fileLimits.setVisibility(View.GONE);
        }

        // ---------------------------------------------------------------------------------------- ضمیمه
        GradientDrawable attachmentBackground = new GradientDrawable();
        attachmentBackground.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(activity.appConfig));

        attachmentBackground.setColor(AppUtil.getThemedColor(activity.appConfig, activity.context,activity.isDarkTheme,activity.appConfig.getAppEnvironmentBackgroundOfTextsColor(),3));
        // The 2 dp stroke colour is themed from a fixed hex value rather than a config entry; the
        // same stroke is rebuilt for both input fields further down.
        attachmentBackground.setStroke(AppUtil.dpToPx(2),AppUtil.getThemedColor(activity.appConfig, activity.context,activity.isDarkTheme,"#81818133",1));
        activity.attachmentViews.fileIc.setColorFilter(AppUtil.getThemedColor(activity.context,activity.appConfig.getAppEnvironmentTextColor(),activity.isDarkTheme,5),      PorterDuff.Mode.SRC_IN);
        // The upload-check and delete icons get fixed colours that ignore both the config and the
        // dark-theme flag.
        activity.attachmentViews.fileUploadCheck.setColorFilter(AppUtil.parseColor("#00d004"),                          PorterDuff.Mode.SRC_IN);
        activity.attachmentViews.fileDelete.setColorFilter(AppUtil.parseColor("#e60000"),                          PorterDuff.Mode.SRC_IN);


        TextStyler.applyFont(activity.appConfig, activity.fontManager,false, activity.attachmentViews.fileText);
        activity.attachmentViews.fileText.setTextColor(AppUtil.getThemedColor(activity.context,activity.appConfig.getAppEnvironmentTextColor(),activity.isDarkTheme,4));

        // The attachment area takes the rounded, stroked drawable built above; no other view
        // receives this instance.
        activity.attachmentViews.fileWrapper.setBackground(attachmentBackground);
        // The file loading indicator uses the same model as the main indicator but is tinted with
        // the themed text colour instead of LoadingStyler.
        activity.attachmentViews.fileLoading.setIndicator(activity.appConfig.getLoadingModel());
        activity.attachmentViews.fileLoading.setIndicatorColor(AppUtil.getThemedColor(activity.context,activity.appConfig.getAppEnvironmentTextColor(),activity.isDarkTheme,5));

        TextStyler.applyFont(activity.appConfig, activity.fontManager,false,          activity.attachmentViews.fileLimits);
        activity.attachmentViews.fileLimits.setTextColor(AppUtil.getThemedColor(activity.context,activity.appConfig.getAppEnvironmentTransparentTextColor(),activity.isDarkTheme,1));


        //گزبنه انتخاب فایل
        activity.attachmentViews.fileText.setText("انتخاب فایل");


        //متن محدودیت
        String attachmentLimitText = "حداکثر حجم مجاز " + activity.appConfig.getTicketsAttachmentMaxSize() + " مگابایت";

        // The formats clause is appended only when the formats string is exactly empty-free; with
        // max size 5 and formats "" the text is just the size sentence, while formats "pdf,jpg"
        // adds the clause listing them. A string of spaces is not treated as empty.
        if (!activity.appConfig.getTicketsAttachmentFormats().equals("")){
            attachmentLimitText += " و فرمت مجاز " + activity.appConfig.getTicketsAttachmentFormats();
        }

        activity.attachmentViews.fileLimits.setText(attachmentLimitText);


        //کلیک روی ضمیمه
        activity.attachmentViews.fileWrapper.setOnClickListener(new TicketAttachmentPickAction(activity));
        // Tapping the attachment area and the delete icon is handled by objects built with the
        // activity, so they work on the state this method has stored there, including
        // attachmentViews.
        activity.attachmentViews.fileDelete.setOnClickListener(new FileResetAction(activity));

        //کد امنیتی: دو عدد تصادفی برای سوال ضرب
        activity.scrollPosition = AppUtil.randomInt(2,5);
        // The two captcha operands are kept in the activity's scrollPosition and retryCount
        // fields, and a fresh pair is drawn each time the dialog opens. String.format fills the
        // multiplication template's placeholders with scrollPosition first and retryCount second.
        activity.retryCount = AppUtil.randomInt(1,7);
        TextStyler.applyFont(activity.appConfig, activity.fontManager,false,          activity.attachmentViews.captchaTv);
        // localizeNumbers runs on the already formatted question, so it sees the operand digits in
        // place; with operands 3 and 6 both numbers are inserted first and then passed through
        // together with the rest of the text.
        activity.attachmentViews.captchaTv.setText(AppUtil.localizeNumbers(activity.appConfig,String.format(activity.appText.getMultiplyXInXIs(), activity.scrollPosition, activity.retryCount)));
        activity.attachmentViews.captchaTv.setTextColor(AppUtil.getThemedColor(activity.hostActivity,activity.appConfig.getAppEnvironmentTextColor(),activity.isDarkTheme,4));

        // A separate drawable is built for each input field because a Drawable keeps a callback to
        // a single view; sharing gradient2 with reply_et would tie both fields to one instance.
        GradientDrawable gradient2 = new GradientDrawable();
        gradient2.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(activity.appConfig));

        gradient2.setColor(AppUtil.getThemedColor(activity.appConfig, activity.hostActivity,activity.isDarkTheme,activity.appConfig.getAppEnvironmentBackgroundOfTextsColor(),3));
        gradient2.setStroke(AppUtil.dpToPx(2),AppUtil.getThemedColor(activity.appConfig, activity.context,activity.isDarkTheme,"#81818133",1));

        // ---------------------------------------------------------------------------------------- محل نوشتن کد امنیتی
        RatingBundleFactory.applyFont(activity.appConfig, activity.fontManager,false,         activity.attachmentViews.captchaEt);
        // The captcha field uses the same themed text colour and tint level as the labels above
        // it.
        activity.attachmentViews.captchaEt.setTextColor(AppUtil.getThemedColor(activity.hostActivity,activity.appConfig.getAppEnvironmentTextColor(),activity.isDarkTheme,4));
        activity.attachmentViews.captchaEt.setBackground(gradient2);


        GradientDrawable gradient3 = new GradientDrawable();
        gradient3.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(activity.appConfig));

        gradient3.setColor(AppUtil.getThemedColor(activity.appConfig, activity.hostActivity,activity.isDarkTheme,activity.appConfig.getAppEnvironmentBackgroundOfTextsColor(),3));
        gradient3.setStroke(AppUtil.dpToPx(2),AppUtil.getThemedColor(activity.appConfig, activity.context,activity.isDarkTheme,"#81818133",1));

        // ---------------------------------------------------------------------------------------- متن پیام
        RatingBundleFactory.applyFont(activity.appConfig, activity.fontManager,false,           activity.attachmentViews.replyEt);
        activity.attachmentViews.replyEt.setTextColor(AppUtil.getThemedColor(activity.hostActivity,activity.appConfig.getAppEnvironmentTextColor(),activity.isDarkTheme,4));
        // The reply field gets the third drawable, with the same radius, fill and stroke as the
        // captcha field.
        activity.attachmentViews.replyEt.setBackground(gradient3);

        // ---------------------------------------------------------------------------------------- دکمه تایید
        // دکمه با لبه های گرد

        CueBundleCreator.tintCardBackground(activity.appConfig,          activity.attachmentViews.submitCard);
        // The card radius comes from the same call that sets the radius of the attachment and
        // input drawables, so the button corners match those fields.
        activity.attachmentViews.submitCard.setRadius(com.google.android.gms.internal.ads.a_2.a(activity.appConfig));
        activity.attachmentViews.submitText.setText(activity.appText.getSendReply());
        ButtonStyler.setButtonTextColor(activity.appConfig, activity.attachmentViews.submitText);
        TextStyler.applyFont(activity.appConfig, activity.fontManager,false,activity.attachmentViews.submitText);
        // The submit listener receives both the activity, which holds the binding and the captcha
        // operands, and the dialog; it is attached only after every view has been styled.
        activity.attachmentViews.submitCard.setOnClickListener(new TicketSubmitAction(activity,dialog));

        AppConfig appConfig = activity.appConfig;
        Window window = dialog.getWindow();

        // Layout direction is set only when the dialog has a window; exactly "rtl" passes 1, and
        // every other value, including "ltr" or an empty string, passes 0.
        if (window != null) {
            String direction = appConfig.getAppLayoutsDirection();
            if (direction.equals("rtl")) {
                // RTL
                DialogDirectionHelper.setDialogLayoutDirection(dialog,1);
            } else {
                // LTR
                DialogDirectionHelper.setDialogLayoutDirection(dialog,0);
            }
        }
        //نمایش دیالوگ
        dialog.show();
    }
}
