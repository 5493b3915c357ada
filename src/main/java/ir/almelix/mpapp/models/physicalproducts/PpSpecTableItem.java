/*
 * Represents one title/value pair of a spec table, read from and written to JSON singly or as a
 * list. Both fields are set only by JSON reading, so an instance made with the default constructor
 * reports null for each.
 */
package ir.almelix.mpapp.models.physicalproducts;

import app.util.JsonModelReader;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import jsonannotation.JsonName;

import java.util.List;

public class PpSpecTableItem
{
    @JsonName(value = "title")
    private String title;
    @JsonName(value = "value")
    private String value;

    public static PpSpecTableItem fromJson(String json)
    {
        return (PpSpecTableItem) JsonModelReader.read(PpSpecTableItem.class, json);
    }

    public static List<PpSpecTableItem> fromJsonArray(String json)
    {
        return new JsonMapper().fromJson(json, new TypeToken<List<PpSpecTableItem>>() {}.getType());
    }

    /**
     * Passes the whole list to the mapper in one call, so the result is a single JSON text for all
     * entries.
     */
    public static String toJsonArray(List<PpSpecTableItem> list)
    {
        return new JsonMapper().toJson(list);
    }

    public String getTitle()
    {
        return title;
    }

    public String getValue()
    {
        return value;
    }

    public String toJson()
    {
        return new JsonMapper().toJson(this);
    }
}
