/*
 * Holds the display settings read from JSON for a date item: colors, icon, direction, margins,
 * corner rounding, text weight, custom class and visibility. Its keys and field types are the same
 * as AccountVal's, so a schema change to one may need mirroring in the other. It is read with
 * JsonModelReader and written with toJson.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

public class DateVal
{
    @JsonName(value = "background_color")
    private String backgroundColor;
    @JsonName(value = "custom_class")
    private String customClass;
    @JsonName(value = "direction")
    private String direction;
    @JsonName(value = "icon_code")
    private String iconCode;
    @JsonName(value = "margin")
    private String margin;
    @JsonName(value = "margin_bottom")
    private String marginBottom;
    /**
     * An int that starts at 0 and reads as 0 when JSON reading leaves it unset; every other field
     * is a String and reads as null in that case.
     */
    @JsonName(value = "round_corners")
    private int roundCorners;
    @JsonName(value = "text_color")
    private String textColor;
    @JsonName(value = "text_weight")
    private String textWeight;
    @JsonName(value = "visible_for")
    private String visibleFor;

    public static DateVal fromJson(String json)
    {
        return (DateVal) JsonModelReader.read(DateVal.class, json);
    }

    public String getBackgroundColor()
    {
        return backgroundColor;
    }

    public String getCustomClass()
    {
        return customClass;
    }

    public String getDirection()
    {
        return direction;
    }

    public String getIconCode()
    {
        return iconCode;
    }

    public String getMargin()
    {
        return margin;
    }

    public String getMarginBottom()
    {
        return marginBottom;
    }

    public int getRoundCorners()
    {
        return roundCorners;
    }

    public String getTextColor()
    {
        return textColor;
    }

    public String getTextWeight()
    {
        return textWeight;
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
