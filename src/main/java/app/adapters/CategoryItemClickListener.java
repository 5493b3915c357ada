/*
 * Opens the tapped category when onAction runs. It reads the adapter's listener through the holder
 * and does nothing when that is null. Otherwise it builds an IntentLauncher from the form screen's
 * activity, session manager and config, and launches with the category's id.
 */
package app.adapters;

import listeners.ClickAction;

import ir.almelix.mpapp.libraries.FormScreen;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.CategoriesItem;

public final class CategoryItemClickListener extends ClickAction {
    public final CategoryAdapter.CategoryViewHolder holder;
    public final int position;

    public CategoryItemClickListener(CategoryAdapter.CategoryViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onAction() {
        CategoryAdapter.CategoryClickListener listener = holder.adapter.listener;
        if (listener != null) {
            // The listener is the FormScreen's SubCategoryItemListener.
            FormScreen.SubCategoryItemListener fsListener = (FormScreen.SubCategoryItemListener) listener;

            // The id comes from the listener's own categories list, not the adapter's, so position
            // must index both lists alike.
            FormScreen formScreen = fsListener.formScreen;

            // Open the tapped category by its id.
            new IntentLauncher(
                    fsListener.layout,
                    formScreen.activity,
                    formScreen.sessionManager,
                    formScreen.rootConfig
            ).launch("100", String.valueOf(((CategoriesItem) fsListener.categories.get(position)).getId()));
        }
    }


}
