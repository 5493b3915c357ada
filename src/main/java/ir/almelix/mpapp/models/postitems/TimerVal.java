/*
 * Holds a timer block's settings (an ending_date plus colours, icon code and layout strings),
 * mapped to JSON by JsonName keys. fromJson builds it through JsonModelReader.read, getters return
 * the stored strings, and toJson writes it back with a new JsonMapper.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

public class TimerVal {
    @JsonName("background_color")
    private String backgroundColor;
    @JsonName("custom_class")
    private String customClass;
    /**
     * The ending date stays the raw string sent; no date format is parsed or checked here, so
     * callers must handle bad text and null.
     */
    @JsonName("ending_date")
    private String endingDate;
    @JsonName("icon_code")
    private String iconCode;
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
     * Deserialises through JsonModelReader.read and casts the result to TimerVal.
     */
    public static TimerVal fromJson(String json) {
        // The cast throws ClassCastException if read returns another class.
        return (TimerVal) JsonModelReader.read(TimerVal.class, json);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCustomClass() {
        return customClass;
    }

    public String getEndingDate() {
        return endingDate;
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
