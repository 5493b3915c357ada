package ir.almelix.mpapp.models.postitems;

import androidx.activity.result.c_2;

import dialogs.ConfirmDialog;

import annotations.JsonKey;

/**
 * Model for a line-post block whose posts are chosen by the type field instead of by ids. It has
 * the same layout keys as LinePostByIdsVal, all kept as raw strings, and keys absent from the JSON
 * stay null.
 */
public class LinePostByTypeVal {
    @JsonKey("background_color")
    private String backgroundColor;
    @JsonKey("custom_class")
    private String customClass;
    @JsonKey("direction")
    private String direction;
    @JsonKey("grid_width")
    private String gridWidth;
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
    /**
     * The only key here that LinePostByIdsVal lacks; it takes the place of ids.
     */
    @JsonKey("type")
    private String type;
    @JsonKey("visible_for")
    private String visibleFor;

    /**
     * Deserialises through c_2.a and casts the result; renaming a JsonKey value breaks the mapping
     * of that field.
     */
    public static LinePostByTypeVal fromJson(String json) {
        return (LinePostByTypeVal) c_2.a(LinePostByTypeVal.class, json);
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

    public String getType() {
        return type;
    }

    public String getVisibleFor() {
        return visibleFor;
    }

    /**
     * Serialises with a new ConfirmDialog each call, using the same keys that fromJson reads.
     */
    public String toJson() {
        return new ConfirmDialog().toJson(this);
    }
}
