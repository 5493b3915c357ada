/*
 * Fills the form orders screen from the loaded order list. An empty list shows the nothing-found
 * views. A non-empty list gets a vertical RecyclerView whose rows open FormOrderActivity for the
 * tapped order. A load error shows a dialog. While the activity is alive, the loading indicator is
 * hidden in each of these cases.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FormOrderAdapter;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.FormOrder;
import ir.almelix.mpapp.models.SimpleError;

import java.util.List;

public final class FormOrdersCallback implements OnlineDAO.FormOrdersListener
{
    public final FormOrdersListActivity activity;

    public FormOrdersCallback(FormOrdersListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onOrdersLoaded(List<FormOrder> orders)
    {
        // Loading can finish after the activity is destroyed, and returning here avoids touching
        // views that are no longer shown.
        if(activity.thisActivity.isDestroyed())return;
        activity.binding.loading.setVisibility(View.GONE);
        // Zero orders hides the list and shows all three nothing-found views.
        if(orders.size()<1)
        {
            activity.binding.nothingFoundView.setVisibility(View.VISIBLE);
            activity.binding.nothingFoundIcon.setVisibility(View.VISIBLE);
            activity.binding.nothingFoundText.setVisibility(View.VISIBLE);
            activity.binding.recyclerview.setVisibility(View.GONE);
        }
        else
        {
            activity.binding.recyclerview.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.thisActivity, RecyclerView.VERTICAL, false);
            activity.binding.recyclerview.setLayoutManager(linearLayoutManager);
            activity.binding.recyclerview.setItemAnimator(new DefaultItemAnimator());
            // The adapter gets its items, config, text, fonts, activity and theme field by field
            // before it is attached to the list.
            FormOrderAdapter adapter = new FormOrderAdapter();
            adapter.items = orders;
            adapter.config = activity.rootConfig.getAppConfig();
            adapter.text = activity.rootConfig.getAppText();
            adapter.fontHelper = activity.fontProvider;
            adapter.activity = activity.thisActivity;
            adapter.darkTheme = activity.darkTheme;
            activity.binding.recyclerview.setAdapter(adapter);
            // The listener is assigned after setAdapter; a tapped row opens its form order.
            adapter.listener = new FormOrderAdapter.FormOrderListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(activity.thisActivity, FormOrderActivity.class);
                    // The position indexes the same orders list given to the adapter, so position
                    // 2 opens the third order. Its id is passed as a string under "form_order_id".
                    intent.putExtra("form_order_id", String.valueOf(orders.get(position).getId()));
                    activity.thisActivity.startActivity(intent);
                }
            };
        }
    }

    @Override
    public final void onError(SimpleError simpleError)
    {
        if(activity.thisActivity.isDestroyed())return;
        activity.binding.loading.setVisibility(View.GONE);
        // OK leaves the screen, as there is no list to show.
        new DialogHelper(activity.binding.rootLayout, activity.thisActivity, activity.sessionManager, activity.rootConfig).showDialog(false,activity.appText.getError(),simpleError.getErrorMessage(),activity.appText.getOk(),"","", new CloseOnOkListener());
    }

    /**
     * Non-static inner class, so it can reach the enclosing callback's activity field. Its
     * negative and dismiss handlers do nothing.
     */
    private class CloseOnOkListener implements DialogHelper.DialogCallback
    {

        @Override
        public void onNegative()
        {

        }

        @Override
        public void onPositive()
        {
            activity.thisActivity.onBackPressed();
        }

        @Override
        public void onDismiss()
        {

        }
    }
}
