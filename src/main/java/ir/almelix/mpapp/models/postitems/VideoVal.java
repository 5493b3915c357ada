package ir.almelix.mpapp.models.postitems;

import androidx.activity.result.c_2;

import dialogs.ConfirmDialog;

import annotations.JsonKey;

/**
 * Model for a video block played from video_url. autoplay is a string flag, not a boolean.
 */
public class VideoVal {
    @JsonKey("autoplay")
    private String autoplay;
    @JsonKey("custom_class")
    private String customClass;
    @JsonKey("height")
    private String height;
    @JsonKey("margin")
    private String margin;
    @JsonKey("margin_bottom")
    private String marginBottom;
    @JsonKey("radius")
    private String radius;
    @JsonKey("video_url")
    private String videoUrl;
    @JsonKey("visible_for")
    private String visibleFor;

    /**
     * Deserialises through c_2.a and casts the result to VideoVal.
     */
    public static VideoVal fromJson(String json) {
        return (VideoVal) c_2.a(VideoVal.class, json);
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
        return new ConfirmDialog().toJson(this);
    }
}
