/*
 * Holds a video block (a video_url, an autoplay value, height, radius and layout strings), mapped
 * to JSON by JsonName keys. fromJson fills it through JsonModelReader.read, getters return stored
 * strings, and toJson serialises it with a new JsonMapper.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

public class VideoVal {
    /**
     * autoplay is a string rather than a boolean, so callers decide which text counts as on and
     * must handle null.
     */
    @JsonName("autoplay")
    private String autoplay;
    @JsonName("custom_class")
    private String customClass;
    @JsonName("height")
    private String height;
    @JsonName("margin")
    private String margin;
    @JsonName("margin_bottom")
    private String marginBottom;
    @JsonName("radius")
    private String radius;
    /**
     * The URL is stored as sent, with no format check.
     */
    @JsonName("video_url")
    private String videoUrl;
    @JsonName("visible_for")
    private String visibleFor;

    /**
     * Deserialises through JsonModelReader.read and casts the result to VideoVal.
     */
    public static VideoVal fromJson(String json) {
        return (VideoVal) JsonModelReader.read(VideoVal.class, json);
    }

    public String getAutoplay() {
        return autoplay;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVisibleFor() {
        return visibleFor;
    }

    public String toJson() {
        return new JsonMapper().toJson(this);
    }
}
