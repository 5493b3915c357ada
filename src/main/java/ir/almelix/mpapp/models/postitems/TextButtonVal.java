package ir.almelix.mpapp.models.postitems;

import androidx.activity.result.c_2;

import dialogs.ConfirmDialog;

import annotations.JsonKey;

/**
 * Model for a text block with a button. It holds both text and button_text, and the tap target is
 * given by intent_type plus intent_data.
 */
public class TextButtonVal {
    @JsonKey("button_color")
    private String buttonColor;
    @JsonKey("button_text")
    private String buttonText;
    @JsonKey("custom_class")
    private String customClass;
    @JsonKey("gravity")
    private String gravity;
    @JsonKey("icon_code")
    private String iconCode;
    @JsonKey("inner_root_padding")
    private String innerRootPadding;
    @JsonKey("intent_data")
    private String intentData;
    @JsonKey("intent_type")
    private String intentType;
    @JsonKey("margin")
    private String margin;
    @JsonKey("margin_bottom")
    private String marginBottom;
    @JsonKey("root_background_color")
    private String rootBackgroundColor;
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
     * Deserialises through c_2.a and casts the result to TextButtonVal.
     */
    public static TextButtonVal fromJson(String json) {
        return (TextButtonVal) c_2.a(TextButtonVal.class, json);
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
        return new ConfirmDialog().toJson(this);
    }
}
