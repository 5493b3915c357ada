/*
 * Carries one image row from JSON under the keys img, text, intent_type and intent_data, and
 * writes it back as JSON. It can also be built directly or changed through setters. Single objects
 * are read through JsonModelReader, lists through JsonMapper with a captured List type, and toJson
 * uses a fresh JsonMapper on each call.
 */
package ir.almelix.mpapp.models.homeitems;

import app.util.JsonModelReader;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import jsonannotation.JsonName;

import java.io.Serializable;
import java.util.List;

public class ImageRow implements Serializable
{
    /**
     * Fixed serialization version: changing it makes previously serialized ImageRow data fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7339911798363630487L;

    @JsonName(value = "img")
    private String img;
    @JsonName(value = "text")
    private String text;
    @JsonName(value = "intent_type")
    private String intentType;
    @JsonName(value = "intent_data")
    private String intentData;

    /**
     * Declared explicitly because the four-argument constructor below removes Java's default
     * no-arg constructor; all four fields start as null.
     */
    public ImageRow()
    {

    }

    public static ImageRow fromJson(String json)
    {
        return (ImageRow) JsonModelReader.read(ImageRow.class, json);
    }

    public static List<ImageRow> fromJsonArray(String json)
    {
        // The anonymous TypeToken subclass records List<ImageRow> as a full generic Type, which a
        // plain List.class cannot express after erasure.
        return new JsonMapper().fromJson(json, new TypeToken<List<ImageRow>>() {}.getType());
    }

    public String getImg()
    {
        return img;
    }

    public String getIntentData()
    {
        return intentData;
    }

    public String getIntentType()
    {
        return intentType;
    }

    public String getText()
    {
        return text;
    }

    public void setImg(String img)
    {
        this.img = img;
    }

    public void setIntentData(String intentData)
    {
        this.intentData = intentData;
    }

    public void setIntentType(String intentType)
    {
        this.intentType = intentType;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String toJson()
    {
        return new JsonMapper().toJson(this);
    }

    public ImageRow(String img, String text, String intentType, String intentData)
    {
        this.img = img;
        this.text = text;
        this.intentType = intentType;
        this.intentData = intentData;
    }
}
