/*
 * Carries a title block's text in title_data together with alignment, colour, size, weight, icon
 * code and layout strings, mapped to JSON by JsonName. fromJson fills it through
 * JsonModelReader.read, getters return each field unchanged, and toJson serialises it with a new
 * JsonMapper.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

public class TitleVal {
    @JsonName("align")
    private String align;
    @JsonName("color")
    private String color;
    @JsonName("custom_class")
    private String customClass;
    @JsonName("icon_code")
    private String iconCode;
    @JsonName("margin")
    private String margin;
    @JsonName("margin_bottom")
    private String marginBottom;
    /**
     * size is a string, so a value such as "18" must be parsed by the caller, who also has to
     * handle null.
     */
    @JsonName("size")
    private String size;
    @JsonName("text_weight")
    private String textWeight;
    @JsonName("title_data")
    private String titleData;
    @JsonName("visible_for")
    private String visibleFor;

    /**
     * Deserialises through JsonModelReader.read and casts the result to TitleVal.
     */
    public static TitleVal fromJson(String json) {
        // The cast throws ClassCastException if read returns an object of another class.
        return (TitleVal) JsonModelReader.read(TitleVal.class, json);
    }

    public String getAlign() {
        return align;
    }

    public String getColor() {
        return color;
    }

    public String getCustomClass() {
        return customClass;
    }

    public String getIconCode() {
        return iconCode;
    }

    public String getMargin() {
        return margin;
    }

    public String getMarginBottom() {
        return marginBottom;
    }

    public String getSize() {
        return size;
    }

    public String getTextWeight() {
        return textWeight;
    }

    public String getTitleData() {
        return titleData;
    }

    public String getVisibleFor() {
        return visibleFor;
    }

    public String toJson() {
        return new JsonMapper().toJson(this);
    }
}
