package app.cart;

import java.util.Comparator;

import ir.almelix.mpapp.models.CategoriesItem;

/**
 * Orders a fragment's subcategories by id, so they are listed in the order they were made.
 */
public final class CategoryComparator implements Comparator<CategoriesItem> {
    public final CategoryFragment owner;

    public CategoryComparator(CategoryFragment owner) {
        this.owner = owner;
    }

    /**
     * Ascending by id, and equal ids compare as 0. Integer.compare cannot overflow, as subtracting
     * two ids could.
     */
    @Override
    public int compare(CategoriesItem a, CategoriesItem b) {
        return Integer.compare(a.getId(), b.getId());
    }
}
