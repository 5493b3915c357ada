/*
 * Models one category together with the settings for how its posts are shown, and turns a JSON
 * array into a list of them through fromJsonArray. Apart from that factory the class has only
 * getters, so a parsed item never changes after reading. Sizes are split between ints and strings,
 * so callers have to parse the string ones themselves before using them as numbers.
 */
package ir.almelix.mpapp.models;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A category and how its post list is laid out. The layout flags are ints, 0 when the key is
 * absent.
 */
public class CategoriesItem {

    /**
     * These three strings give the action bar icon and the action behind it; they stay null when
     * the reader does not set them.
     */
    private String actionbarIconCode;
    private String actionbarIconIntentData;
    private String actionbarIconIntentType;
    /**
     * The corner radii, grid width and image margin arrive as strings while boxMargin and
     * listImgHeight are ints, so only the int ones can be used in arithmetic without parsing.
     */
    private String boxCornerRadius;
    private int boxMargin;
    private String gridWidth;
    private int id;
    private String image;
    private String imageMargin;
    private String imgCornerRadius;
    private int listImgHeight;
    private int listType;
    private int parentId;
    private int showDates;
    private int showLikes;
    private int showPostviews;
    private String subitemsOrder;
    private String summary;
    private String title;
    private int visibleInList;

    public static List<CategoriesItem> fromJsonArray(String json) {
        // The TypeToken subclass keeps the element type List<CategoriesItem> past erasure, so each
        // element is built as a CategoriesItem.
        List<CategoriesItem> list = new JsonMapper().fromJson(json, new TypeToken<List<CategoriesItem>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public String getActionbarIconCode() {
        return actionbarIconCode;
    }

    public String getActionbarIconIntentData() {
        return actionbarIconIntentData;
    }

    public String getActionbarIconIntentType() {
        return actionbarIconIntentType;
    }

    public String getBoxCornerRadius() {
        return boxCornerRadius;
    }

    public int getBoxMargin() {
        return boxMargin;
    }

    public String getGridWidth() {
        return gridWidth;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageMargin() {
        return imageMargin;
    }

    public String getImgCornerRadius() {
        return imgCornerRadius;
    }

    public int getListImgHeight() {
        return listImgHeight;
    }

    public int getListType() {
        return listType;
    }

    public int getParentId() {
        return parentId;
    }

    public int getShowDates() {
        return showDates;
    }

    public int getShowLikes() {
        return showLikes;
    }

    public int getShowPostviews() {
        return showPostviews;
    }

    public String getSubitemsOrder() {
        return subitemsOrder;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getVisibleInList() {
        return visibleInList;
    }
}
