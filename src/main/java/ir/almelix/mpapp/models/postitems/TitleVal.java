package ir.almelix.mpapp.models.postitems;

import androidx.activity.result.c_2;

import dialogs.ConfirmDialog;

import annotations.JsonKey;

/**
 * Model for a heading block. Size and weight are raw strings that are parsed elsewhere.
 */
public class TitleVal {
    @JsonKey("align")
    private String align;
    @JsonKey("color")
    private String color;
    @JsonKey("custom_class")
    private String customClass;
    @JsonKey("icon_code")
    private String iconCode;
    @JsonKey("margin")
    private String margin;
    @JsonKey("margin_bottom")
    private String marginBottom;
    @JsonKey("size")
    private String size;
    @JsonKey("text_weight")
    private String textWeight;
    @JsonKey("title_data")
    private String titleData;
    @JsonKey("visible_for")
    private String visibleFor;

    /**
     * Deserialises through c_2.a and casts the result to TitleVal.
     */
    public static TitleVal fromJson(String json) {
        return (TitleVal) c_2.a(TitleVal.class, json);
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
        return new ConfirmDialog().toJson(this);
    }
}
