/*
 * Holds a set of string settings, each bound to a snake_case JSON key through @JsonName, and
 * converts them to and from JSON. Instances come from fromJson, which delegates to
 * JsonModelReader, or from convertToCommon, which copies matching keys out of another object by
 * way of a JSON tree. toJson writes the current fields back with JsonMapper. Every value stays
 * text, including counts, colors and flags, so callers parse and validate each one themselves.
 */
package ir.almelix.mpapp.models.postitems.subitems;

import app.util.JsonModelReader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jsonannotation.JsonName;

import json.JsonMapper;

/**
 * No setters are declared, so the fields are filled only by the JSON readers below, and an
 * instance built with new keeps every value null.
 */
public class CommonLinePostVal {
    @JsonName("custom_class")
    private String customClass;

    @JsonName("list_divider")
    private String listDivider;

    @JsonName("space_between")
    private String spaceBetween;

    @JsonName("inner_root_padding")
    private String innerRootPadding;

    @JsonName("root_background_color")
    private String rootBackgroundColor;

    @JsonName("background_color")
    private String backgroundColor;

    @JsonName("round_corners")
    private String roundCorners;

    @JsonName("grid_width")
    private String gridWidth;

    @JsonName("visible_for")
    private String visibleFor;

    @JsonName("margin")
    private String margin;

    @JsonName("margin_bottom")
    private String marginBottom;

    @JsonName("text_weight")
    private String textWeight;

    @JsonName("line_post_first_item_as_image")
    private String linePostFirstItemAsImage;

    @JsonName("line_post_first_item_as_image_intent_type")
    private String linePostFirstItemAsImageIntentType;

    @JsonName("line_post_first_item_as_image_intent_data")
    private String linePostFirstItemAsImageIntentData;

    /**
     * This limit is kept as text like the rest, so a caller needing a number must parse it and
     * decide what null or non-numeric input means.
     */
    @JsonName("line_post_limit")
    private String linePostLimit;

    @JsonName("line_post_extreme_card_bg_color")
    private String linePostExtremeCardBgColor;

    @JsonName("line_post_extreme_card_txt_color")
    private String linePostExtremeCardTxtColor;

    @JsonName("direction")
    private String direction;

    @JsonName("theme")
    private String theme;

    @JsonName("line_post_order")
    private String linePostOrder;

    public String getCustomClass() {
        return customClass;
    }

    public String getListDivider() {
        return listDivider;
    }

    public String getSpaceBetween() {
        return spaceBetween;
    }

    public String getInnerRootPadding() {
        return innerRootPadding;
    }

    public String getRootBackgroundColor() {
        return rootBackgroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getRoundCorners() {
        return roundCorners;
    }

    public String getGridWidth() {
        return gridWidth;
    }

    public String getVisibleFor() {
        return visibleFor;
    }

    public String getMargin() {
        return margin;
    }

    public String getMarginBottom() {
        return marginBottom;
    }

    public String getTextWeight() {
        return textWeight;
    }


    public String getLinePostFirstItemAsImage() {
        return linePostFirstItemAsImage;
    }

    public String getLinePostFirstItemAsImageIntentType() {
        return linePostFirstItemAsImageIntentType;
    }

    public String getLinePostFirstItemAsImageIntentData() {
        return linePostFirstItemAsImageIntentData;
    }

    public String getLinePostLimit() {
        return linePostLimit;
    }

    public String getLinePostExtremeCardBgColor() {
        return linePostExtremeCardBgColor;
    }

    public String getLinePostExtremeCardTxtColor() {
        return linePostExtremeCardTxtColor;
    }

    public String getDirection() {
        return direction;
    }

    public String getTheme() {
        return theme;
    }

    public String getLinePostOrder() {
        return linePostOrder;
    }

    /**
     * A new JsonMapper is built on each call, so no mapper state carries over between calls.
     */
    public String toJson() {
        return new JsonMapper().toJson(this);
    }

    /**
     * The result of JsonModelReader.read is cast, so the reader must return a CommonLinePostVal
     * for this class or the cast throws ClassCastException.
     */
    public static CommonLinePostVal fromJson(String json) {
        return (CommonLinePostVal) JsonModelReader.read(CommonLinePostVal.class, json);
    }

    public static CommonLinePostVal convertToCommon(Object oldValue) {
        JsonMapper gson = new JsonMapper();
        JsonObject oldJsonObject = JsonParser.parseString(gson.toJson(oldValue)).getAsJsonObject();

        // Remove unwanted keys
        oldJsonObject.remove("ids");
        // JsonObject.remove changes nothing when the key is absent, so sources without these keys
        // pass through unchanged.
        oldJsonObject.remove("cat_id");
        oldJsonObject.remove("type");

        // Read the cleaned tree back as a CommonLinePostVal, so the removed keys never reach the
        // result.
        return gson.fromJson(oldJsonObject.toString(), CommonLinePostVal.class);
    }
}
