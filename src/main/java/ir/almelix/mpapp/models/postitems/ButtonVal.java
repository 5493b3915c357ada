/*
 * Holds a single button's settings read from JSON: background color, color, icon, button data,
 * intent type and data, margins, radius, custom class and visibility. All eleven fields are
 * strings set by JsonModelReader and exposed read-only, and toJson serializes the object with a
 * new JsonMapper.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

public class ButtonVal
{
    @JsonName(value = "background_color")
    private String backgroundColor;
    @JsonName(value = "button_data")
    private String buttonData;
    @JsonName(value = "color")
    private String color;
    @JsonName(value = "custom_class")
    private String customClass;
    @JsonName(value = "icon_code")
    private String iconCode;
    /**
     * Type and data are two independent strings; nothing here checks that a type has matching
     * data, so either may be null on its own.
     */
    @JsonName(value = "intent_data")
    private String intentData;
    @JsonName(value = "intent_type")
    private String intentType;
    @JsonName(value = "margin")
    private String margin;
    @JsonName(value = "margin_bottom")
    private String marginBottom;
    /**
     * Radius is a string here, unlike the int round_corners used by DateVal and AccountVal.
     */
    @JsonName(value = "radius")
    private String radius;
    @JsonName(value = "visible_for")
    private String visibleFor;

    public static ButtonVal fromJson(String json)
    {
        return (ButtonVal) JsonModelReader.read(ButtonVal.class, json);
    }

    public String getBackgroundColor()
    {
        return backgroundColor;
    }

    public String getButtonData()
    {
        return buttonData;
    }

    public String getColor()
    {
        return color;
    }

    public String getCustomClass()
    {
        return customClass;
    }

    public String getIconCode()
    {
        return iconCode;
    }

    public String getIntentData()
    {
        return intentData;
    }

    public String getIntentType()
    {
        return intentType;
    }

    public String getMargin()
    {
        return margin;
    }

    public String getMarginBottom()
    {
        return marginBottom;
    }

    public String getRadius()
    {
        return radius;
    }

    public String getVisibleFor()
    {
        return visibleFor;
    }

    public String toJson()
    {
        return new JsonMapper().toJson(this);
    }
}
