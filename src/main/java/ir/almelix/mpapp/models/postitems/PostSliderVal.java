/*
 * Models a post-slider block whose settings, including a category id, image height, post limit and
 * order, are mapped from JSON keys by JsonName. fromJson builds the object through
 * JsonModelReader.read, the getters return fields unchanged, and toJson serialises it with a new
 * JsonMapper. It shares the line_post_limit and line_post_order keys with the line-post models,
 * and like them stores every value as a String, with null for any key the reader does not set.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

public class PostSliderVal {
    @JsonName("background_color")
    private String backgroundColor;
    /**
     * cat_id and img_height are strings here; a height such as "200" must be parsed by whoever
     * uses it.
     */
    @JsonName("cat_id")
    private String catId;
    @JsonName("custom_class")
    private String customClass;
    @JsonName("direction")
    private String direction;
    @JsonName("img_height")
    private String imgHeight;
    @JsonName("line_post_limit")
    private String linePostLimit;
    @JsonName("line_post_order")
    private String linePostOrder;
    @JsonName("margin")
    private String margin;
    @JsonName("margin_bottom")
    private String marginBottom;
    @JsonName("round_corners")
    private String roundCorners;
    @JsonName("text_color")
    private String textColor;
    @JsonName("text_weight")
    private String textWeight;
    @JsonName("visible_for")
    private String visibleFor;

    /**
     * Deserialises through JsonModelReader.read and casts the result to PostSliderVal.
     */
    public static PostSliderVal fromJson(String json) {
        // The cast fails with ClassCastException if read yields another class.
        return (PostSliderVal) JsonModelReader.read(PostSliderVal.class, json);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCatId() {
        return catId;
    }

    public String getCustomClass() {
        return customClass;
    }

    public String getDirection() {
        return direction;
    }

    public String getImgHeight() {
        return imgHeight;
    }

    public String getLinePostLimit() {
        return linePostLimit;
    }

    public String getLinePostOrder() {
        return linePostOrder;
    }

    public String getMargin() {
        return margin;
    }

    public String getMarginBottom() {
        return marginBottom;
    }

    public String getRoundCorners() {
        return roundCorners;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextWeight() {
        return textWeight;
    }

    public String getVisibleFor() {
        return visibleFor;
    }

    public String toJson() {
        return new JsonMapper().toJson(this);
    }
}
