/*
 * Holds the display settings for a line of categories selected by a category id: weight, corners,
 * spacing, padding, background and root background colours, direction, margins, grid width, class,
 * divider, card colours and visibility. Every field is a string filled by fromJson and read
 * through getters, and no setters are declared. toJson writes the fields back with Gson under
 * their snake_case keys.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class LineCatsByCatVal {

    /**
     * The id is a string, so it is passed on as text. Any numeric use needs parsing and handling
     * of null.
     */
    @SerializedName("cat_id")
    private String catId;

    @SerializedName("text_weight")
    private String textWeight;

    @SerializedName("round_corners")
    private String roundCorners;

    @SerializedName("space_between")
    private String spaceBetween;

    /**
     * The padding, spacing and width values are text. Converting them to numbers is left to the
     * caller, who must handle null or non-numeric values.
     */
    @SerializedName("inner_root_padding")
    private String innerRootPadding;

    @SerializedName("background_color")
    private String backgroundColor;

    /**
     * Kept apart from backgroundColor, so the root and the inner background can differ.
     */
    @SerializedName("root_background_color")
    private String rootBackgroundColor;

    @SerializedName("direction")
    private String direction;

    @SerializedName("margin")
    private String margin;

    @SerializedName("margin_bottom")
    private String marginBottom;

    @SerializedName("grid_width")
    private String gridWidth;

    @SerializedName("custom_class")
    private String customClass;

    @SerializedName("list_divider")
    private String listDivider;

    /**
     * The card colours come in a background and text pair that share the line_post_extreme_card
     * prefix with LinePostByCatVal, so both classes read the same keys for them.
     */
    @SerializedName("line_post_extreme_card_bg_color")
    private String linePostExtremeCardBgColor;

    @SerializedName("line_post_extreme_card_txt_color")
    private String linePostExtremeCardTxtColor;

    @SerializedName("visible_for")
    private String visibleFor;

    /**
     * Parsing is delegated to JsonModelReader.read. The cast assumes that call returns a LineCatsByCatVal.
     */
    public static LineCatsByCatVal fromJson(String json) {
        return (LineCatsByCatVal) JsonModelReader.read(LineCatsByCatVal.class, json);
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

    public String getInnerRootPadding() {
        return innerRootPadding;
    }

    public String getRootBackgroundColor() {
        return rootBackgroundColor;
    }

    public String getLinePostExtremeCardBgColor() {
        return linePostExtremeCardBgColor;
    }

    public String getLinePostExtremeCardTxtColor() {
        return linePostExtremeCardTxtColor;
    }

    public String getVisibleFor() {
        return visibleFor;
    }

    /**
     * Null fields are left out of the output, so a parsed object whose input lacked a key writes
     * no entry for it.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
