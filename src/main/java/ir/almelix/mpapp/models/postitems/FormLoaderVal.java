/*
 * Holds a form reference and its placement settings from JSON: an id, custom class, margins and
 * visibility, all strings, read by JsonModelReader and written by toJson.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

public class FormLoaderVal
{
    @JsonName(value = "custom_class")
    private String customClass;
    /**
     * The id is a String here, while FullFormVal keeps its id as an int, so matching the two needs
     * a conversion.
     */
    @JsonName(value = "id")
    private String id;
    @JsonName(value = "margin")
    private String margin;
    @JsonName(value = "margin_bottom")
    private String marginBottom;
    @JsonName(value = "visible_for")
    private String visibleFor;

    public static FormLoaderVal fromJson(String json)
    {
        return (FormLoaderVal) JsonModelReader.read(FormLoaderVal.class, json);
    }

    public String getCustomClass()
    {
        return customClass;
    }

    public String getId()
    {
        return id;
    }

    public String getMargin()
    {
        return margin;
    }

    public String getMarginBottom()
    {
        return marginBottom;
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
