/*
 * Click action that, when fired through onAction, calls navigateBack on the CategoriesActivity
 * given to its constructor.
 */
package ir.almelix.mpapp.activities;

public final class CategoriesReloadAction extends listeners.ClickAction {
    public final CategoriesActivity activity;

    public CategoriesReloadAction(CategoriesActivity categoriesActivity) {
        this.activity = categoriesActivity;
    }

    @Override // listeners.ClickAction
    public final void onAction() {
        this.activity.navigateBack();
    }
}
