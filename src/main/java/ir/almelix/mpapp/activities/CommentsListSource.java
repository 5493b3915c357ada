/*
 * Pairs a CommentsActivity with its list of comments as CommentsAdapter's action listener; the
 * constructor keeps both references.
 */
package ir.almelix.mpapp.activities;

import app.adapters.CommentsAdapter;

import java.util.ArrayList;
import java.util.List;

public final class CommentsListSource implements CommentsAdapter.CommentActionListener {
    public final List comments;
    public final CommentsActivity activity;

    public CommentsListSource(CommentsActivity activity, List comments) {
        this.activity = activity;
        this.comments = comments;
    }
}
