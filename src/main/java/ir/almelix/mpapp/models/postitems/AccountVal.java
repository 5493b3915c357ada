/*
 * Holds the display settings read from JSON for this item: colors, icon, direction, margins,
 * corner rounding, text weight, custom class and visibility. JsonModelReader builds it and a new
 * JsonMapper writes it back on each toJson call. Nothing changes the fields after parsing.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

public class AccountVal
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
     * The only numeric field: as an int it begins at 0 and reads as 0 whenever JSON reading leaves
     * it unset, whereas the String settings read as null.
     */
    @JsonName(value = "round_corners")
    private int roundCorners;
    @JsonName(value = "text_color")
    private String textColor;
    @JsonName(value = "text_weight")
    private String textWeight;
    @JsonName(value = "visible_for")
    private String visibleFor;

    public static AccountVal fromJson(String json)
    {
        return (AccountVal) JsonModelReader.read(AccountVal.class, json);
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
