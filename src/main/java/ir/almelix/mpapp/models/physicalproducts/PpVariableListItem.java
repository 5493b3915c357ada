/*
 * Models one entry of a variable list with an int id and text, value and variable strings, read
 * from JSON singly or as a list and written back the same way. There are no setters, so values
 * come from JSON reading alone.
 */
package ir.almelix.mpapp.models.physicalproducts;

import app.util.JsonModelReader;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import jsonannotation.JsonName;

import java.util.List;

public class PpVariableListItem
{
    /**
     * Being an int, id starts at 0 and stays 0 if the reader never assigns it, so a missing id
     * cannot be told apart from an id of 0.
     */
    @JsonName(value = "id")
    private int id;
    @JsonName(value = "text")
    private String text;
    @JsonName(value = "value")
    private String value;
    @JsonName(value = "variable")
    private String variable;

    public static PpVariableListItem fromJson(String json)
    {
        return (PpVariableListItem) JsonModelReader.read(PpVariableListItem.class, json);
    }

    public static List<PpVariableListItem> fromJsonArray(String json)
    {
        return new JsonMapper().fromJson(json, new TypeToken<List<PpVariableListItem>>() {}.getType());
    }

    public static String toJsonArray(List<PpVariableListItem> list)
    {
        return new JsonMapper().toJson(list);
    }

    public int getId()
    {
        return id;
    }

    public String getText()
    {
        return text;
    }

    public String getValue()
    {
        return value;
    }

    public String getVariable()
    {
        return variable;
    }

    public String toJson()
    {
        return new JsonMapper().toJson(this);
    }
}
