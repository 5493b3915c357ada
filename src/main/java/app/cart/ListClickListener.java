/*
 * Listener object that CategoryFragment installs on its subcategory adapter, keeping a reference
 * to that fragment.
 */
package app.cart;

import app.adapters.CategoryAdapter2;

public final class ListClickListener implements CategoryAdapter2.CategoryListener {
    public final CategoryFragment owner;

    public ListClickListener(CategoryFragment owner) {
        this.owner = owner;
    }
}
