/*
 * Receives the outcome of a form request from OnlineDAO and updates the views bundled in a
 * FormScreen.FormHolder. On success it hides the submit loader and passes the returned form, with
 * every holder collection and the submit button, to FormScreen.populateForm for rendering. On
 * failure it hides the main loader and shows the error layout, message and footer.
 */
package ir.almelix.mpapp.libraries;

import android.view.View;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.postitems.FullFormVal;

public final class FormSubmitCallback implements OnlineDAO.FormCallback {

    public final FormScreen.FormHolder holder;

    public FormSubmitCallback(FormScreen.FormHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(FullFormVal form) {
        // A response can arrive after the activity is gone, so both handlers return before
        // touching any view.
        if (holder.screen.activity.isDestroyed()) {
            return;
        }

        holder.submitLoader.setVisibility(View.GONE);

        FormScreen.populateForm(
            holder.screen,
            holder.container,
            form,
            holder.fieldViews,
            holder.inputs,
            holder.labels,
            holder.spinners,
            holder.checkBoxes,
            holder.dates,
            holder.images,
            holder.attachments,
            holder.radios,
            holder.buttons,
            holder.counters,
            holder.hints,
            holder.validators,
            holder.errors,
            holder.submitButton
        );
    }

    @Override
    public void onFailure(
        SimpleError errorMsg
    ) {
        if (holder.screen.activity.isDestroyed()) {
            return;
        }

        holder.loader.setVisibility(View.GONE);
        holder.errorLayout.setVisibility(View.VISIBLE);

        // The headline comes from the app's own localized text, while the server's message goes in
        // the line below it.
        holder.errorText.setText(
            holder.screen.appText.getError()
        );

        holder.errorMessage.setVisibility(View.VISIBLE);
        holder.errorMessage.setText(
            errorMsg.getErrorMessage()
        );

        holder.errorFooter.setVisibility(View.VISIBLE);
    }
}
