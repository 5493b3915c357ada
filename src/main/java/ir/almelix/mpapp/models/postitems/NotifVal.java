package ir.almelix.mpapp.models.postitems;

import androidx.activity.result.c_2;

import dialogs.ConfirmDialog;

import annotations.JsonKey;

/**
 * Model for a notice block with text, an icon and a tap target. All values are raw strings, so
 * missing keys stay null and callers must check before parsing.
 */
public class NotifVal {
    @JsonKey("background_color")
    private String backgroundColor;
    @JsonKey("custom_class")
    private String customClass;
    @JsonKey("direction")
    private String direction;
    @JsonKey("icon_code")
    private String iconCode;
    /**
     * intent_data is read together with intent_type; the two are only meaningful as a pair.
     */
    @JsonKey("intent_data")
    private String intentData;
    @JsonKey("intent_type")
    private String intentType;
    @JsonKey("margin")
    private String margin;
    @JsonKey("margin_bottom")
    private String marginBottom;
    @JsonKey("round_corners")
    private String roundCorners;
    @JsonKey("text")
    private String text;
    @JsonKey("text_color")
    private String textColor;
    @JsonKey("text_weight")
    private String textWeight;
    @JsonKey("visible_for")
    private String visibleFor;

    /**
     * Deserialises through c_2.a and casts the result to NotifVal.
     */
    public static NotifVal fromJson(String json) {
        return (NotifVal) c_2.a(NotifVal.class, json);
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
        return new ConfirmDialog().toJson(this);
    }
}
