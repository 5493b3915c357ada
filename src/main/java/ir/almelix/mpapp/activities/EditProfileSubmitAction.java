/*
 * Validates and submits EditProfileActivity's form. On a tap it hides the keyboard, locks the
 * form, swaps the save label for a loader and reads the trimmed text fields and both spinner
 * selections. It always checks the name, plus each other field whose configured intensity is "2".
 * If every check passes, the name goes to nativeStringParser.encryptAsync with an
 * EditProfileSubmitCallback that carries every value. Otherwise the form is unlocked and all error
 * lines appear together in one snackbar.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

import ir.almelix.mpapp.libraries.AppUtil;

import listeners.ClickAction;

public final class EditProfileSubmitAction extends ClickAction {
    public final EditProfileActivity activity;

    public EditProfileSubmitAction(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AppUtil.hideKeyboard(activity.activityRef);
        // The form and the save card are disabled before the values are read, so they can't be
        // edited or tapped again during the check. The error branch reverses all four of these
        // steps.
        AppUtil.setViewEnabled(activity.binding.formContainer, false);
        activity.binding.saveCard.setEnabled(false);
        activity.binding.saveLoading.setVisibility(View.VISIBLE);
        activity.binding.saveText.setVisibility(View.GONE);
        final String name = TrackSelectionCreator.getTrimmedText(activity.binding.editName);
        final String province = activity.binding.provinceSpinner.getSelectedItemStringData();
        final String city = activity.binding.citySpinner.getSelectedItemStringData();
        final String postalAddress = TrackSelectionCreator.getTrimmedText(activity.binding.editAddress);
        final String postalCode = TrackSelectionCreator.getTrimmedText(activity.binding.editPostalCode);
        final String melliCode = TrackSelectionCreator.getTrimmedText(activity.binding.editMelliCode);
        final String creditCardNumber = TrackSelectionCreator.getTrimmedText(activity.binding.editCreditCard);

        // scenario becomes true once any check fails. errorMessage gathers one line per failed
        // field, and each line ends in a newline.
        boolean scenario = false;
        String errorMessage = "";
        // The name is required whatever the config says.
        if (name.equals("")) {
            errorMessage += activity.appText.getName() + " " + activity.appText.getIsRequired() + "\n";
            scenario = true;
        }

        // Intensity "2" marks a required field
        if (activity.appConfig.getEditProfileProvinceAndCityFieldIntensity().equals("2")) {
            // Province and city count as one check. If either spinner has no selection, one
            // combined line built from the province and city labels is added.
            if (!activity.binding.provinceSpinner.isSelected() || !activity.binding.citySpinner.isSelected()) {
                errorMessage += activity.appText.getProvince() + " - " + activity.appText.getCity() + " " +
                        activity.appText.getIsRequired() + "\n";
                scenario = true;
            }
        }

        if (activity.appConfig.getEditProfileAddressFieldIntensity().equals("2")) {
            if (postalAddress.equals("")) {
                errorMessage += activity.appText.getPostalAddress() + " " + activity.appText.getIsRequired() + "\n";
                scenario = true;
            }
        }

        if (activity.appConfig.getEditProfilePostalCodeFieldIntensity().equals("2")) {
            if (postalCode.equals("")) {
                errorMessage += activity.appText.getPostalCode() + " " + activity.appText.getIsRequired() + "\n";
                scenario = true;
            }
        }

        if (activity.appConfig.getEditProfileMelliCodeFieldIntensity().equals("2")) {
            if (melliCode.equals("")) {
                errorMessage += activity.appText.getMelliCode() + " " + activity.appText.getIsRequired() + "\n";
                scenario = true;
            }
        }

        if (activity.appConfig.getEditProfileCreditCardFieldIntensity().equals("2")) {
            if (creditCardNumber.equals("")) {
                errorMessage += activity.appText.getCreditCardNumber() + " " + activity.appText.getIsRequired() + "\n";
                scenario = true;
            }
        }

        if (!scenario) {
            // Only the name goes through encryptAsync; the callback receives all the other values
            // exactly as they were read here.
            activity.nativeStringParser.encryptAsync(name, new EditProfileSubmitCallback(
                    activity, creditCardNumber, province, city, melliCode,
                    postalAddress, postalCode, name));
        } else {
            AppUtil.setViewEnabled(activity.binding.formContainer, true);
            activity.binding.saveCard.setEnabled(true);
            activity.binding.saveLoading.setVisibility(View.GONE);
            activity.binding.saveText.setVisibility(View.VISIBLE);
            // trim() drops the newline after the last error line. For example, two failures build
            // "A…\nB…\n", which is shown as two lines with no trailing break.
            AppUtil.showSnackbar(0, activity.appConfig, activity.activityRef,
                    activity.binding.errorView, errorMessage.trim());
        }
    }
}
