/*
 * Holds the settings of a text-and-button block (label text, button text and colour, gravity, icon
 * code, an intent pair and layout strings), mapped to JSON by JsonName keys. fromJson creates an
 * instance through JsonModelReader.read, getters return each field as stored, and toJson
 * serialises it with a new JsonMapper. All values are Strings with no parsing or defaults, so a
 * key the reader does not fill reads back as null.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

public class TextButtonVal {
    /**
     * button_color, text_color and root_background_color are separate strings; none falls back to
     * another when missing.
     */
    @JsonName("button_color")
    private String buttonColor;
    @JsonName("button_text")
    private String buttonText;
    @JsonName("custom_class")
    private String customClass;
    @JsonName("gravity")
    private String gravity;
    @JsonName("icon_code")
    private String iconCode;
    @JsonName("inner_root_padding")
    private String innerRootPadding;
    /**
     * intent_type and intent_data are stored apart, and nothing here checks that both are present
     * or that they agree.
     */
    @JsonName("intent_data")
    private String intentData;
    @JsonName("intent_type")
    private String intentType;
    @JsonName("margin")
    private String margin;
    @JsonName("margin_bottom")
    private String marginBottom;
    @JsonName("root_background_color")
    private String rootBackgroundColor;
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
     * Deserialises through JsonModelReader.read and casts the result to TextButtonVal.
     */
    public static TextButtonVal fromJson(String json) {
        // Throws ClassCastException if read returns an object of another class.
        return (TextButtonVal) JsonModelReader.read(TextButtonVal.class, json);
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCustomClass() {
        return customClass;
    }

    public String getGravity() {
        return gravity;
    }

    public String getIconCode() {
        return iconCode;
    }

    public String getInnerRootPadding() {
        return innerRootPadding;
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

    public String getRootBackgroundColor() {
        return rootBackgroundColor;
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
