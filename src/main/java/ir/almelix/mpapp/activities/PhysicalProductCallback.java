/*
 * Handles the result of a post action sent from the physical-product screen. While selfActivity is
 * not destroyed, both outcomes hide the loading view and show the root layout and price bar again;
 * 8 is View.GONE and 0 is View.VISIBLE. Failure then opens an error dialog, and success branches
 * on the response code.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.SimpleError;

public final class PhysicalProductCallback implements OnlineDAO.PostActionCallback {
    public final PhysicalProductActivity host;

    public PhysicalProductCallback(PhysicalProductActivity host) {
        this.host = host;
    }

    /**
     * Failure hides the loading view, shows content and footer, then shows a modal error dialog.
     */
    @Override
    public final void onFailure(SimpleError error) {
        PhysicalProductActivity activity = host;
        if (!activity.selfActivity.isDestroyed()) {
            activity.binding.loadingView.setVisibility(8);
            activity.binding.rootLayout.setVisibility(0);
            activity.binding.priceLayoutBackground.setVisibility(0);
            PhysicalProductActivity physicalProductActivity = activity;
            // Only the OK text is supplied; the other two labels are empty and no callback is
            // passed.
            new DialogHelper(physicalProductActivity.binding.rootLayout, physicalProductActivity.selfActivity, physicalProductActivity.sessionManager, physicalProductActivity.rootConfig)
                    .showDialog(true, physicalProductActivity.appText.getError(), error.getErrorMessage(), physicalProductActivity.appText.getOk(), "", "", null);
        }
    }

    @Override
    public final void onSuccess(Bs5Response response) {
        PhysicalProductActivity activity = host;
        if (!activity.selfActivity.isDestroyed()) {
            activity.binding.loadingView.setVisibility(8);
            activity.binding.rootLayout.setVisibility(0);
            activity.binding.priceLayoutBackground.setVisibility(0);
            // Code 26202 shows response.getFa() as a plain snackbar and stops, leaving the counter
            // alone. Any other code bumps attemptCount and shows it in variablesError, so 0
            // becomes 1, then shows the message through the overload that takes 1 first.
            if (response.getCode().intValue() == 26202) {
                PhysicalProductActivity physicalProductActivity = activity;
                AppUtil.showSnackbar(physicalProductActivity.appConfig, physicalProductActivity.selfActivity, physicalProductActivity.binding.rootLayout, response.getFa());
                return;
            }
            activity.attemptCount++;
            activity.binding.variablesError.setText(AppUtil.localizeNumbers(activity.appConfig, activity.attemptCount));
            activity.binding.variablesError.setVisibility(0);
            AppUtil.showSnackbar(1, activity.appConfig, activity.selfActivity, activity.binding.rootLayout, response.getFa());
        }
    }
}
