package app.adapters;

import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.DialogOwnerCallback;

import listeners.ClickAction;

/**
 * Applies the tapped option to the owning spinner and closes the dialog. The listener must be a
 * DialogOwnerCallback.
 */
public final class SpinnerClickHandler extends ClickAction {
    public final SpinnerAdapter.SpinnerViewHolder holder;
    public final int position;

    public SpinnerClickHandler(SpinnerAdapter.SpinnerViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onAction() {
        SpinnerAdapter.SpinnerListener listener = holder.getAdapter().listener;
        if (listener != null) {
            DialogOwnerCallback callback = (DialogOwnerCallback) listener;
            DialogHelper.SpinnerDialogListener selectionListener = callback.owner.listener;
            if (selectionListener != null) {
                // The position comes from the bind and indexes the displayed list, which a search
                // may have filtered; the spinner's items are the full list (allItems), so the
                // tapped option's index there is reported.
                SpinnerAdapter adapter = holder.getAdapter();
                selectionListener.onSelectIndex(adapter.allItems.indexOf(adapter.items.get(position)));
            }
            // The dialog is dismissed even when no selection listener is set.
            callback.dialog.dismiss();
        }
    }
}
