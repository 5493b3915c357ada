/*
 * Carries the settings of a NotifVal block (text, colours, icon code, layout values and an intent
 * pair), mapped to and from JSON by the JsonName keys. fromJson fills an instance through
 * JsonModelReader.read, the getters expose the stored strings, and toJson serialises it again with
 * a fresh JsonMapper. All fields are Strings, so a key the reader leaves out reads back as null.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

public class NotifVal {
    @JsonName("background_color")
    private String backgroundColor;
    @JsonName("custom_class")
    private String customClass;
    @JsonName("direction")
    private String direction;
    @JsonName("icon_code")
    private String iconCode;
    /**
     * intent_data and intent_type are held as two independent strings; nothing here requires one
     * when the other is present.
     */
    @JsonName("intent_data")
    private String intentData;
    @JsonName("intent_type")
    private String intentType;
    @JsonName("margin")
    private String margin;
    @JsonName("margin_bottom")
    private String marginBottom;
    @JsonName("round_corners")
    private String roundCorners;
    @JsonName("text")
    private String text;
    @JsonName("text_color")
    private String textColor;
    @JsonName("text_weight")
    private String textWeight;
    @JsonName("visible_for")
    private String visibleFor;

    /**
     * Deserialises through JsonModelReader.read and casts the result to NotifVal.
     */
    public static NotifVal fromJson(String json) {
        // A reader result of another class makes this cast throw ClassCastException.
        return (NotifVal) JsonModelReader.read(NotifVal.class, json);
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

    public String getIconCode() {
        return iconCode;
    }

    public String getIntentData() {
        return intentData;
    }

    public String getIntentType() {
        return intentType;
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

    public String getText() {
        return text;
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
