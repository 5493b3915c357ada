/*
 * Handles a tap on a category card. If the adapter has a listener, it takes that listener's owning
 * CategoryFragment, expands the breadcrumb app bar when breadcrumbs are enabled, and shows a new
 * CategoryFragment for the tapped subcategory.
 */
package app.adapters;

import app.cart.CategoryFragment;
import app.cart.ListClickListener;

import ir.almelix.mpapp.activities.CategoriesActivity;
import ir.almelix.mpapp.models.CategoriesItem;

import listeners.ClickAction;

public final class CategoryClickHandler extends ClickAction {
    public final CategoryAdapter2.CategoryViewHolder holder;
    public final int position;

    public CategoryClickHandler(CategoryAdapter2.CategoryViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onAction() {
        CategoryAdapter2.CategoryListener listener = holder.getAdapter().listener;
        if (listener != null) {
            CategoryFragment fragment = ((ListClickListener) listener).owner;
            if (fragment.appConfig.getCategoryBreadcrumbActive().equals("1")) {
                fragment.activity.views.breadcrumbRootAppbar.setExpanded(true);
            }
            CategoryFragment nextFragment = new CategoryFragment();
            // The stored adapter position indexes the fragment's subcategories, so that list must
            // line up item for item with the adapter's categories.
            nextFragment.categoryId = ((CategoriesItem) fragment.subcategories.get(position)).getId();
            CategoriesActivity.showCategoryFragment(fragment.appConfig, fragment.activity, nextFragment);
        }
    }
}
