/*
 * Wraps one gallery URL under the JSON key url and converts single items and lists between JSON
 * and objects in both directions.
 */
package ir.almelix.mpapp.models.physicalproducts;

import app.util.JsonModelReader;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import jsonannotation.JsonName;

import java.util.List;

public class PpGalleryItem
{
    @JsonName(value = "url")
    private String url;

    public PpGalleryItem(String url)
    {
        this.url = url;
    }

    public static PpGalleryItem fromJson(String json)
    {
        return (PpGalleryItem) JsonModelReader.read(PpGalleryItem.class, json);
    }

    public static List<PpGalleryItem> fromJsonArray(String json)
    {
        // The TypeToken gives the mapper List<PpGalleryItem> as its target type instead of a raw
        // List.
        return new JsonMapper().fromJson(json, new TypeToken<List<PpGalleryItem>>() {}.getType());
    }

    public static String toJsonArray(List<PpGalleryItem> list)
    {
        return new JsonMapper().toJson(list);
    }

    public String getUrl()
    {
        return url;
    }

    public String toJson()
    {
        return new JsonMapper().toJson(this);
    }
}
