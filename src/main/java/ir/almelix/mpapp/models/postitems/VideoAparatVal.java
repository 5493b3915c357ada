/*
 * Holds a VideoAparatVal block, a video_script string plus height, radius and layout strings,
 * mapped to JSON by JsonName keys; fromJson reads it through JsonModelReader.read and toJson
 * writes it back with a new JsonMapper.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

public class VideoAparatVal {
    @JsonName("custom_class")
    private String customClass;
    /**
     * height and radius are strings; numeric use needs parsing by the caller.
     */
    @JsonName("height")
    private String height;
    @JsonName("margin")
    private String margin;
    @JsonName("margin_bottom")
    private String marginBottom;
    @JsonName("radius")
    private String radius;
    /**
     * The script is kept as the raw text sent; this class neither checks nor changes it.
     */
    @JsonName("video_script")
    private String videoScript;
    @JsonName("visible_for")
    private String visibleFor;

    /**
     * Deserialises through JsonModelReader.read and casts the result to VideoAparatVal.
     */
    public static VideoAparatVal fromJson(String json) {
        return (VideoAparatVal) JsonModelReader.read(VideoAparatVal.class, json);
    }

    public String getCustomClass() {
        return customClass;
    }

    public String getHeight() {
        return height;
    }

    public String getMargin() {
        return margin;
    }

    public String getMarginBottom() {
        return marginBottom;
    }

    public String getRadius() {
        return radius;
    }

    public String getVideoScript() {
        return videoScript;
    }

    public String getVisibleFor() {
        return visibleFor;
    }

    public String toJson() {
        return new JsonMapper().toJson(this);
    }
}
