package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

/**
 * Hears a list of posts of one type.
 */
public interface PostListByTypeResultCallback extends OnlineDAO.PostListCallback {
}
