package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

/**
 * Model for a line-post block whose posts are picked by the ids field, mapped from JSON through
 * the JsonName names. Every value is kept as the raw string sent, so numbers, flags and colours are
 * parsed elsewhere, and any key absent from the JSON stays null.
 */
public class LinePostByIdsVal {
    @JsonName("background_color")
    private String backgroundColor;
    @JsonName("custom_class")
    private String customClass;
    @JsonName("direction")
    private String direction;
    @JsonName("grid_width")
    private String gridWidth;
    /**
     * Held as one string, not a list; splitting it into separate ids happens outside this class.
     */
    @JsonName("ids")
    private String ids;
    @JsonName("inner_root_padding")
    private String innerRootPadding;
    @JsonName("line_post_extreme_card_bg_color")
    private String linePostExtremeCardBgColor;
    @JsonName("line_post_extreme_card_txt_color")
    private String linePostExtremeCardTxtColor;
    @JsonName("line_post_first_item_as_image")
    private String linePostFirstItemAsImage;
    @JsonName("line_post_first_item_as_image_intent_data")
    private String linePostFirstItemAsImageIntentData;
    @JsonName("line_post_first_item_as_image_intent_type")
    private String linePostFirstItemAsImageIntentType;
    /**
     * Limit and order are strings as well, so an empty or non-numeric value reaches the caller
     * unchanged.
     */
    @JsonName("line_post_limit")
    private String linePostLimit;
    @JsonName("line_post_order")
    private String linePostOrder;
    @JsonName("list_divider")
    private String listDivider;
    @JsonName("margin")
    private String margin;
    @JsonName("margin_bottom")
    private String marginBottom;
    @JsonName("root_background_color")
    private String rootBackgroundColor;
    @JsonName("round_corners")
    private String roundCorners;
    @JsonName("space_between")
    private String spaceBetween;
    @JsonName("text_weight")
    private String textWeight;
    @JsonName("theme")
    private String theme;
    @JsonName("visible_for")
    private String visibleFor;

    /**
     * Deserialises through JsonModelReader.read and casts the result; the JsonName names above must match the JSON
     * keys exactly or those fields stay null.
     */
    public static LinePostByIdsVal fromJson(String json) {
        return (LinePostByIdsVal) JsonModelReader.read(LinePostByIdsVal.class, json);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCustomClass() {
        return customClass;
    }

    public String getDirection() {
        return direction;
    }

    public String getGridWidth() {
        return gridWidth;
    }

    public String getIds() {
        return ids;
    }

    public String getInnerRootPadding() {
        return innerRootPadding;
    }

    public String getLinePostExtremeCardBgColor() {
        return linePostExtremeCardBgColor;
    }

    public String getLinePostExtremeCardTxtColor() {
        return linePostExtremeCardTxtColor;
    }

    public String getLinePostFirstItemAsImage() {
        return linePostFirstItemAsImage;
    }

    public String getLinePostFirstItemAsImageIntentData() {
        return linePostFirstItemAsImageIntentData;
    }

    public String getLinePostFirstItemAsImageIntentType() {
        return linePostFirstItemAsImageIntentType;
    }

    public String getLinePostLimit() {
        return linePostLimit;
    }

    public String getLinePostOrder() {
        return linePostOrder;
    }

    public String getListDivider() {
        return listDivider;
    }

    public String getMargin() {
        return margin;
    }

    public String getMarginBottom() {
        return marginBottom;
    }

    public String getRootBackgroundColor() {
        return rootBackgroundColor;
    }

    public String getRoundCorners() {
        return roundCorners;
    }

    public String getSpaceBetween() {
        return spaceBetween;
    }

    public String getTextWeight() {
        return textWeight;
    }

    public String getTheme() {
        return theme;
    }

    public String getVisibleFor() {
        return visibleFor;
    }

    /**
     * Serialises with a fresh JsonMapper each call, using the same JsonName names that fromJson
     * reads.
     */
    public String toJson() {
        return new JsonMapper().toJson(this);
    }
}
