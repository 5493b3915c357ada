/*
 * Holds an audio item's settings read from JSON: the audio URL, title, icon, colors, margins,
 * radius, sticky value, custom class and visibility, all as strings. Single objects are read by
 * JsonModelReader, and lists are read and written by JsonMapper, with toJsonArray as the list
 * counterpart of toJson.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import com.google.common.reflect.TypeToken;

import json.JsonMapper;

import jsonannotation.JsonName;

import java.util.List;

public class AudioVal
{
    @JsonName(value = "audio_url")
    private String audioUrl;
    @JsonName(value = "background_color")
    private String backgroundColor;
    @JsonName(value = "color")
    private String color;
    @JsonName(value = "custom_class")
    private String customClass;
    @JsonName(value = "icon_code")
    private String iconCode;
    @JsonName(value = "margin")
    private String margin;
    @JsonName(value = "margin_bottom")
    private String marginBottom;
    /**
     * radius and sticky are strings, so any number or yes/no meaning has to be parsed by the
     * caller.
     */
    @JsonName(value = "radius")
    private String radius;
    @JsonName(value = "sticky")
    private String sticky;
    @JsonName(value = "text_color")
    private String textColor;
    @JsonName(value = "text_weight")
    private String textWeight;
    @JsonName(value = "title")
    private String title;
    @JsonName(value = "visible_for")
    private String visibleFor;

    public static AudioVal fromJson(String json)
    {
        return (AudioVal) JsonModelReader.read(AudioVal.class, json);
    }

    public static List<AudioVal> fromJsonArray(String json)
    {
        // Uses Guava's TypeToken where the other list readers here use Gson's. Its anonymous
        // subclass still captures List<AudioVal>, and getType hands the mapper a
        // java.lang.reflect.Type.
        return new JsonMapper().fromJson(json, new TypeToken<List<AudioVal>>() {}.getType());
    }

    public String getAudioUrl()
    {
        return audioUrl;
    }

    public String getBackgroundColor()
    {
        return backgroundColor;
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

    public String getSticky()
    {
        return sticky;
    }

    public String getTextColor()
    {
        return textColor;
    }

    public String getTextWeight()
    {
        return textWeight;
    }

    public String getTitle()
    {
        return title;
    }

    public String getVisibleFor()
    {
        return visibleFor;
    }

    public String toJson()
    {
        return new JsonMapper().toJson(this);
    }

    public static String toJsonArray(List<AudioVal> list)
    {
        return new JsonMapper().toJson(list);
    }
}
