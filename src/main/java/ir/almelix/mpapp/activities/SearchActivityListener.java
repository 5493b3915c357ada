package ir.almelix.mpapp.activities;

import app.adapters.SearchResultAdapter;
import ir.almelix.mpapp.models.CategoriesItem;
import ir.almelix.mpapp.models.Post;

import java.util.List;

/**
 * Keeps the search screen and the posts and categories it listed, so a tapped result can be
 * opened by its index.
 */
public final class SearchActivityListener implements SearchResultAdapter.ClickListener {
    /**
     * The lists are held, not copied, so a tapped index must still point into the same lists the
     * results were built from.
     */
    public final SearchActivity activity;
    public final List<Post> posts;
    public final List<CategoriesItem> categories;

    public SearchActivityListener(SearchActivity activity, List<Post> posts, List<CategoriesItem> categories) {
        this.activity = activity;
        this.posts = posts;
        this.categories = categories;
    }
}
