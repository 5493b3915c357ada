/*
 * Click action for the return request form. It reads the entered reason and rejects anything
 * shorter than three characters with a snackbar. It then inflates a confirmation layout, styles it
 * from AppConfig and AppText, and shows it as either a bottom sheet or a plain dialog. The
 * confirmation's cancel text only dismisses it, while its submit text hands this object, the
 * confirmation dialog and the reason to ReturnOrderTask.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.SimpleEditFormBinding;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.DialogDirectionHelper;
import ir.almelix.mpapp.activities.TrackSelectionCreator;
import ir.almelix.mpapp.activities.OrderDialogCallback;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import listeners.ClickAction;
import styling.TextStyler;
import views.ViewFinder;

public final class ReturnOrderDialog extends ClickAction {

    public final DialogHelper host;
    public final SimpleEditFormBinding reasonSource;
    public final AppConfig appConfig;
    public final Dialog dialog;
    public final AppText appText;
    public final String sheetStyle;
    public final int theme;
    public final DialogHelper.DialogOrderListener listener;

    public ReturnOrderDialog(DialogHelper host,
                             SimpleEditFormBinding reasonSource,
                             AppConfig appConfig,
                             Dialog dialog,
                             AppText appText,
                             String sheetStyle,
                             int theme,
                             OrderDialogCallback listener) {
        this.host = host;
        this.reasonSource = reasonSource;
        this.appConfig = appConfig;
        this.dialog = dialog;
        this.appText = appText;
        this.sheetStyle = sheetStyle;
        this.theme = theme;
        this.listener = listener;
    }

    @Override
    public void onAction() {
        // The reason is read once here, and the same string is shown in the confirmation and sent
        // on submit.
        String reason = TrackSelectionCreator.getTrimmedText(reasonSource.inputField);

        // Example: a two-character reason such as "ok" fails this check, the snackbar appears over
        // the form dialog's decor view, and no confirmation opens.
        if (reason.length() < 3) {
            AppUtil.showSnackbar(
                appConfig,
                host.activity,
                (ViewGroup) dialog.getWindow().getDecorView(),
                appText.getPleaseEnterExplainField()
            );
            return;
        }

        // Inflated with no parent and left unattached; the view joins a window only through
        // setContentView below.
        View root = host.activity.getLayoutInflater().inflate(
            R.layout.dialog_return_order_req_confirm,
            null,
            false
        );

        // Every required child is looked up in turn; the first missing one is reported after the block.
        int missingId;
        // missingId is set before each lookup, so a break leaves it holding the id that returned
        // null, and the code after the block builds the exception message from it.
        lookup: {
            missingId = R.id.cancel_btn;
            CardView cancelBtn = (CardView) ViewFinder.findChildViewById(missingId, root);
            if (cancelBtn == null) {
                break lookup;
            }
            missingId = R.id.cancel_btn_text;
            TextView cancelBtnText = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (cancelBtnText == null) {
                break lookup;
            }
            missingId = R.id.desc;
            TextView desc = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (desc == null) {
                break lookup;
            }
            // The layout root must itself be a LinearLayout; any other root type makes this cast
            // throw ClassCastException.
            LinearLayout rootLayout = (LinearLayout) root;
            missingId = R.id.ok_btn;
            CardView okBtn = (CardView) ViewFinder.findChildViewById(missingId, root);
            if (okBtn == null) {
                break lookup;
            }
            missingId = R.id.ok_btn_text;
            TextView okBtnText = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (okBtnText == null) {
                break lookup;
            }
            missingId = R.id.reason_text;
            TextView reasonText = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (reasonText == null) {
                break lookup;
            }
            missingId = R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (title == null) {
                break lookup;
            }

            Dialog confirmDialog;
            // Any sheetStyle other than "bottom" gives a regular Dialog; sheetStyle must not be
            // null, or equals throws.
            if (sheetStyle.equals("bottom")) {
                confirmDialog =
                    new BottomSheetDialog(
                        host.activity,
                        theme
                    );
            } else {
                confirmDialog =
                    new Dialog(
                        host.activity,
                        theme
                    );
            }

            confirmDialog.setContentView(rootLayout);
            confirmDialog.setCancelable(true);
            // Asks the window to keep the soft keyboard hidden when the confirmation appears.
            confirmDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            );
            // Only the plain dialog is stretched to full width with wrapped height; the bottom
            // sheet keeps its own sizing.
            if (!sheetStyle.equals("bottom")) {
                confirmDialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }

            rootLayout.setBackground(
                AppUtil.getDialogBackground(
                    host.activity,
                    appConfig,
                    host.darkMode
                )
            );

            // The boolean passed here is false for both button texts and the description and true
            // for the title; the reason text instead gets its typeface straight from the font
            // provider with true.
            TextStyler.applyFont(
                appConfig,
                host.fontProvider,
                false,
                okBtnText
            );

            TextStyler.applyFont(
                appConfig,
                host.fontProvider,
                false,
                cancelBtnText
            );

            TextStyler.applyFont(
                appConfig,
                host.fontProvider,
                true,
                title
            );

            TextStyler.applyFont(
                appConfig,
                host.fontProvider,
                false,
                desc
            );

            reasonText.setTypeface(
                host.fontProvider.getTypeface(
                    appConfig.getFontOfAppEnvironment(),
                    true
                )
            );

            title.setText(appText.getAreYouSure());
            reasonText.setText(reason);
            desc.setText(
                appText.getAreYouSureToSubmitReturnReqWithBelowExplain()
            );

            // The title uses the dialog header color, and the description and reason use the
            // dialog text color, each passed through getThemedColor with the dark mode flag and a
            // last argument of 5 for the title and 4 for the texts.
            title.setTextColor(
                AppUtil.getThemedColor(
                    host.activity,
                    appConfig.getDialogHeaderColor(),
                    host.darkMode,
                    5
                )
            );

            desc.setTextColor(
                AppUtil.getThemedColor(
                    host.activity,
                    appConfig.getDialogTextColor(),
                    host.darkMode,
                    4
                )
            );

            reasonText.setTextColor(
                AppUtil.getThemedColor(
                    host.activity,
                    appConfig.getDialogTextColor(),
                    host.darkMode,
                    4
                )
            );

            // The confirm card takes the negative button color and the cancel card takes the
            // neutral one.
            okBtn.setCardBackgroundColor(
                AppUtil.parseColor(appConfig.getDialogNegativeBtnColor())
            );
            cancelBtn.setCardBackgroundColor(
                AppUtil.parseColor(appConfig.getDialogNeutralBtnColor())
            );

            okBtn.setRadius(
                AppUtil.dpToPx(AppUtil.dpToPx(appConfig.getAppEnvironmentCardRadius()))
            );
            cancelBtn.setRadius(
                AppUtil.dpToPx(AppUtil.dpToPx(appConfig.getAppEnvironmentCardRadius()))
            );

            okBtnText.setText(appText.getSubmitRequest());
            okBtnText.setTextColor(
                AppUtil.parseColor(appConfig.getAppOnButtonTextColor())
            );

            cancelBtnText.setText(
                appText.getEditExplain()
            );
            cancelBtnText.setTextColor(
                AppUtil.parseColor(appConfig.getAppOnButtonTextColor())
            );

            // The listeners sit on the text views, not on the surrounding cards, so only taps on
            // the text itself react.
            cancelBtnText.setOnClickListener(
                new DialogDismissTask(confirmDialog)
            );

            // ReturnOrderTask receives this object, which gives it the host, config, texts and the
            // original form dialog, along with the confirmation dialog and the already validated
            // reason.
            okBtnText.setOnClickListener(
                new ReturnOrderTask(
                    this,
                    confirmDialog,
                    reason
                )
            );

            if (confirmDialog.getWindow() != null) {
                // A layout direction of "rtl" passes 1 to DialogDirectionHelper, and any other
                // value passes 0.
                if (appConfig.getAppLayoutsDirection().equals("rtl")) {
                    DialogDirectionHelper.setDialogLayoutDirection(
                        confirmDialog,
                        1
                    );
                } else {
                    DialogDirectionHelper.setDialogLayoutDirection(
                        confirmDialog,
                        0
                    );
                }
            }

            confirmDialog.show();
            // This return skips the exception code below, which is reached only through a break.
            return;
        }

        // The id is turned into its resource name for the message; a missing title view, for
        // example, reports the name of R.id.title.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
