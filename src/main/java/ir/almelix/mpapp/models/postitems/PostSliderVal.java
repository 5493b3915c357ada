package ir.almelix.mpapp.models.postitems;

import androidx.activity.result.c_2;

import dialogs.ConfirmDialog;

import annotations.JsonKey;

/**
 * Model for a post slider filled from one category. Limit, order and image height arrive as
 * strings and are parsed elsewhere.
 */
public class PostSliderVal {
    @JsonKey("background_color")
    private String backgroundColor;
    /**
     * cat_id is kept as a string, so it may be null or empty when the key is missing or blank.
     */
    @JsonKey("cat_id")
    private String catId;
    @JsonKey("custom_class")
    private String customClass;
    @JsonKey("direction")
    private String direction;
    @JsonKey("img_height")
    private String imgHeight;
    @JsonKey("line_post_limit")
    private String linePostLimit;
    @JsonKey("line_post_order")
    private String linePostOrder;
    @JsonKey("margin")
    private String margin;
    @JsonKey("margin_bottom")
    private String marginBottom;
    @JsonKey("round_corners")
    private String roundCorners;
    @JsonKey("text_color")
    private String textColor;
    @JsonKey("text_weight")
    private String textWeight;
    @JsonKey("visible_for")
    private String visibleFor;

    /**
     * Deserialises through c_2.a and casts the result to PostSliderVal.
     */
    public static PostSliderVal fromJson(String json) {
        return (PostSliderVal) c_2.a(PostSliderVal.class, json);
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
        return new ConfirmDialog().toJson(this);
    }
}
