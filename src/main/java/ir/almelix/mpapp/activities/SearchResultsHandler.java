package ir.almelix.mpapp.activities;

import app.adapters.PostAdapter2;

import java.util.List;

/**
 * Click target of the content search results.
 */
public final class SearchResultsHandler {

    /**
     * Keeps the callback that listed the posts and the posts themselves, so a tapped result can be
     * opened by its index.
     */
    public static final class SearchResultsListener implements PostAdapter2.PostCallback {
        public final SearchResultsCallback owner;
        public final List posts;

        /**
         * The list is kept as passed; a tapped index must refer to this same list and its order.
         */
        public SearchResultsListener(SearchResultsCallback owner, List posts) {
            this.owner = owner;
            this.posts = posts;
        }
    }
}
