package ir.almelix.mpapp.libraries;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears a list of posts from the server.
 */
public interface PostsListener extends OnlineDAO.PostListCallback {
}
