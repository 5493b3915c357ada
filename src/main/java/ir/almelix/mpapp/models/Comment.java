package ir.almelix.mpapp.models;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment of a post. replyOfCommentId points at the comment it answers.
 */
public class Comment {

    private String commentText;
    private String date;
    /**
     * id is an Integer. Compare two ids with equals, because == only holds inside the small cached
     * range.
     */
    private Integer id;
    /**
     * Integer, so a comment without this key carries null instead of 0. Check for null before
     * unboxing.
     */
    private Integer replyOfCommentId;
    private String showName;

    public static List<Comment> fromJsonArray(String json) {
        List<Comment> list = new JsonMapper().fromJson(json, new TypeToken<List<Comment>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public String getCommentText() {
        return commentText;
    }

    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public Integer getReplyOfCommentId() {
        return replyOfCommentId;
    }

    public String getShowName() {
        return showName;
    }
}
