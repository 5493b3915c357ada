package ir.almelix.mpapp.models.postitems;

import androidx.activity.result.c_2;

import dialogs.ConfirmDialog;

import annotations.JsonKey;

/**
 * Model for a video block driven by video_script, unlike VideoVal, which uses a video URL.
 */
public class VideoAparatVal {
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
    @JsonKey("video_script")
    private String videoScript;
    @JsonKey("visible_for")
    private String visibleFor;

    /**
     * Deserialises through c_2.a and casts the result to VideoAparatVal.
     */
    public static VideoAparatVal fromJson(String json) {
        return (VideoAparatVal) c_2.a(VideoAparatVal.class, json);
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
        return new ConfirmDialog().toJson(this);
    }
}
