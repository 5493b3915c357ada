/*
 * Updates GatewayActivity's upload views when an upload request finishes. The views are captured
 * at construction, so the handler changes only those widgets and reads nothing else from the
 * activity except its context for toasts. On success it shows the returned text and hides the
 * loading indicator. On failure it restores the label, the file icon and the enabled action
 * container, and shows the error as a toast.
 */
package ir.almelix.mpapp.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.SimpleError;

public final class GatewayResultHandler implements OnlineDAO.UploadCallback {

    public final GatewayActivity activity;
    public final TextView messageView;
    public final IconicsImageView checkIcon;
    public final IconicsImageView errorIcon;
    public final AVLoadingIndicatorView loadingView;
    public final LinearLayout actionContainer;
    public final TextView buttonLabel;
    public final IconicsImageView fileIcon;
    public final LinearLayout layoutContainer;

    public GatewayResultHandler(GatewayActivity activity, TextView messageView, IconicsImageView checkIcon, IconicsImageView errorIcon, AVLoadingIndicatorView loadingView, LinearLayout actionContainer, TextView buttonLabel, IconicsImageView fileIcon, LinearLayout layoutContainer) {
        this.activity = activity;
        this.messageView = messageView;
        this.checkIcon = checkIcon;
        this.errorIcon = errorIcon;
        this.loadingView = loadingView;
        this.actionContainer = actionContainer;
        this.buttonLabel = buttonLabel;
        this.fileIcon = fileIcon;
        this.layoutContainer = layoutContainer;
    }

    @Override
    public final void onSuccess(String str) {
        // str is the success text passed by the upload callback, and it replaces the message text.
        this.messageView.setText(str);
        this.checkIcon.setVisibility(View.VISIBLE);
        this.errorIcon.setVisibility(View.VISIBLE);
        this.loadingView.setVisibility(View.GONE);
        // The action container ends disabled after success and enabled after failure.
        this.actionContainer.setEnabled(false);
    }

    @Override
    public final void onFailure(SimpleError simpleError) {
        simpleError.getErrorMessage();
        this.checkIcon.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.GONE);
        // The label gets fixed literal text, whatever the error was.
        this.buttonLabel.setText("انتخاب فایل");
        this.fileIcon.setVisibility(View.VISIBLE);
        AppUtil.showToast(this.activity.context, simpleError.getErrorMessage());
        // The container is re-enabled only on failure, so it accepts input again.
        this.actionContainer.setEnabled(true);
        this.layoutContainer.setGravity(8388611);
    }
}
