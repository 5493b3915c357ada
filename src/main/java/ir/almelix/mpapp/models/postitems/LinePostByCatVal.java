/*
 * Holds the settings for a line of posts chosen by a category id. Besides the layout values it
 * shares with LineCatsByCatVal, it adds a theme, an order and a limit, and a three-field group for
 * showing the first item as an image with its own type and data. All fields are strings read from
 * JSON by fromJson and exposed through getters only, with no setters. toJson writes them back with
 * Gson under the annotated snake_case keys.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class LinePostByCatVal {

    /**
     * The category id stays a string, so it can be passed on as is. Any numeric comparison needs
     * parsing first.
     */
    @SerializedName("cat_id")
    private String catId;

    @SerializedName("text_weight")
    private String textWeight;

    @SerializedName("round_corners")
    private String roundCorners;

    @SerializedName("space_between")
    private String spaceBetween;

    @SerializedName("inner_root_padding")
    private String innerRootPadding;

    @SerializedName("background_color")
    private String backgroundColor;

    @SerializedName("root_background_color")
    private String rootBackgroundColor;

    @SerializedName("direction")
    private String direction;

    @SerializedName("margin")
    private String margin;

    @SerializedName("margin_bottom")
    private String marginBottom;

    @SerializedName("theme")
    private String theme;

    @SerializedName("grid_width")
    private String gridWidth;

    /**
     * These three keys form one group. The flag is kept as text, and the matching type and data
     * fields are separate values that may be null.
     */
    @SerializedName("line_post_first_item_as_image")
    private String linePostFirstItemAsImage;

    @SerializedName("line_post_first_item_as_image_intent_type")
    private String linePostFirstItemAsImageIntentType;

    @SerializedName("line_post_first_item_as_image_intent_data")
    private String linePostFirstItemAsImageIntentData;

    @SerializedName("line_post_extreme_card_bg_color")
    private String linePostExtremeCardBgColor;

    @SerializedName("line_post_extreme_card_txt_color")
    private String linePostExtremeCardTxtColor;

    /**
     * Order and limit are strings. A caller that uses the limit as a count must parse it and
     * decide how to handle null, negative or non-numeric values.
     */
    @SerializedName("line_post_order")
    private String linePostOrder;

    @SerializedName("line_post_limit")
    private String linePostLimit;

    @SerializedName("custom_class")
    private String customClass;

    @SerializedName("list_divider")
    private String listDivider;

    @SerializedName("visible_for")
    private String visibleFor;

    /**
     * Parsing is delegated to JsonModelReader.read. The cast assumes that call returns a LinePostByCatVal.
     */
    public static LinePostByCatVal fromJson(String json) {
        return (LinePostByCatVal) JsonModelReader.read(LinePostByCatVal.class, json);
    }

    /**
     * Returns the raw text as parsed, for example "10", with no conversion or bounds check.
     */
    public String getLinePostLimit() {
        return linePostLimit;
    }

    public String getLinePostOrder() {
        return linePostOrder;
    }

    public String getInnerRootPadding() {
        return innerRootPadding;
    }

    public String getTextWeight() {
        return textWeight;
    }

    public String getRoundCorners() {
        return roundCorners;
    }

    public String getSpaceBetween() {
        return spaceBetween;
    }


    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDirection() {
        return direction;
    }

    public String getMargin() {
        return margin;
    }

    public String getCatId() {
        return catId;
    }

    public String getTheme() {
        return theme;
    }

    public String getMarginBottom() {
        return marginBottom;
    }

    public String getGridWidth() {
        return gridWidth;
    }

    public String getCustomClass() {
        return customClass;
    }

    public String getListDivider() {
        return listDivider;
    }

    /**
     * The raw flag string is returned as is. Comparing it to a particular value is left to the
     * caller.
     */
    public String getLinePostFirstItemAsImage() {
        return linePostFirstItemAsImage;
    }

    public String getLinePostFirstItemAsImageIntentType() {
        return linePostFirstItemAsImageIntentType;
    }

    public String getLinePostFirstItemAsImageIntentData() {
        return linePostFirstItemAsImageIntentData;
    }

    public String getLinePostExtremeCardBgColor() {
        return linePostExtremeCardBgColor;
    }

    public String getLinePostExtremeCardTxtColor() {
        return linePostExtremeCardTxtColor;
    }

    public String getRootBackgroundColor() {
        return rootBackgroundColor;
    }

    public String getVisibleFor() {
        return visibleFor;
    }

    /**
     * Default Gson leaves out null fields, so an object parsed from {"cat_id":"5"} serializes back
     * to {"cat_id":"5"}.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
