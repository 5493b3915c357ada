package ir.almelix.mpapp.activities;

/**
 * Click action that sends the categories screen back using navigateBack.
 */
public final class CategoriesReloadAction extends actions.ClickAction {
    public final CategoriesActivity activity;

    public CategoriesReloadAction(CategoriesActivity categoriesActivity) {
        this.activity = categoriesActivity;
    }

    @Override // actions.ClickAction
    public final void perform() {
        this.activity.navigateBack();
    }
}
