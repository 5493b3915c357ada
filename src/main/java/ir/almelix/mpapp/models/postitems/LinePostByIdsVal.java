package ir.almelix.mpapp.models.postitems;

import androidx.activity.result.c_2;

import dialogs.ConfirmDialog;

import annotations.JsonKey;

/**
 * Model for a line-post block whose posts are picked by the ids field, mapped from JSON through
 * the JsonKey names. Every value is kept as the raw string sent, so numbers, flags and colours are
 * parsed elsewhere, and any key absent from the JSON stays null.
 */
public class LinePostByIdsVal {
    @JsonKey("background_color")
    private String backgroundColor;
    @JsonKey("custom_class")
    private String customClass;
    @JsonKey("direction")
    private String direction;
    @JsonKey("grid_width")
    private String gridWidth;
    /**
     * Held as one string, not a list; splitting it into separate ids happens outside this class.
     */
    @JsonKey("ids")
    private String ids;
    @JsonKey("inner_root_padding")
    private String innerRootPadding;
    @JsonKey("line_post_extreme_card_bg_color")
    private String linePostExtremeCardBgColor;
    @JsonKey("line_post_extreme_card_txt_color")
    private String linePostExtremeCardTxtColor;
    @JsonKey("line_post_first_item_as_image")
    private String linePostFirstItemAsImage;
    @JsonKey("line_post_first_item_as_image_intent_data")
    private String linePostFirstItemAsImageIntentData;
    @JsonKey("line_post_first_item_as_image_intent_type")
    private String linePostFirstItemAsImageIntentType;
    /**
     * Limit and order are strings as well, so an empty or non-numeric value reaches the caller
     * unchanged.
     */
    @JsonKey("line_post_limit")
    private String linePostLimit;
    @JsonKey("line_post_order")
    private String linePostOrder;
    @JsonKey("list_divider")
    private String listDivider;
    @JsonKey("margin")
    private String margin;
    @JsonKey("margin_bottom")
    private String marginBottom;
    @JsonKey("root_background_color")
    private String rootBackgroundColor;
    @JsonKey("round_corners")
    private String roundCorners;
    @JsonKey("space_between")
    private String spaceBetween;
    @JsonKey("text_weight")
    private String textWeight;
    @JsonKey("theme")
    private String theme;
    @JsonKey("visible_for")
    private String visibleFor;

    /**
     * Deserialises through c_2.a and casts the result; the JsonKey names above must match the JSON
     * keys exactly or those fields stay null.
     */
    public static LinePostByIdsVal fromJson(String json) {
        return (LinePostByIdsVal) c_2.a(LinePostByIdsVal.class, json);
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
     * Serialises with a fresh ConfirmDialog each call, using the same JsonKey names that fromJson
     * reads.
     */
    public String toJson() {
        return new ConfirmDialog().toJson(this);
    }
}
