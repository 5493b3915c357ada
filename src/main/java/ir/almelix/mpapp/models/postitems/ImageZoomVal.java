/*
 * Holds the settings for a zoomable image: its URL, a zoom-type string, a type and data pair,
 * heights, radius, margins, class and visibility, all as strings. fromJson fills it and toJson
 * writes it back. No setters are declared, so the values stay as parsed.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class ImageZoomVal {

    @SerializedName("image_zoom_url")
    private String imageZoomUrl;

    /**
     * Kept as a string like the other settings. How it is read is up to the caller.
     */
    @SerializedName("insta_type_zoom")
    private String instaTypeZoom;

    @SerializedName("intent_type")
    private String intentType;

    @SerializedName("intent_data")
    private String intentData;

    /**
     * A numeric use of this value needs parsing and a fallback for null or non-numeric text.
     */
    @SerializedName("height")
    private String height;

    @SerializedName("height_mobile")
    private String heightMobile;

    @SerializedName("radius")
    private String radius;

    @SerializedName("margin")
    private String margin;

    @SerializedName("margin_bottom")
    private String marginBottom;

    @SerializedName("custom_class")
    private String customClass;

    @SerializedName("visible_for")
    private String visibleFor;

    /**
     * Parsing is delegated to JsonModelReader.read. The cast assumes that call returns an ImageZoomVal.
     */
    public static ImageZoomVal fromJson(String json) {
        return (ImageZoomVal) JsonModelReader.read(ImageZoomVal.class, json);
    }

    public String getImageZoomUrl() {
        return imageZoomUrl;
    }

    public String getInstaTypeZoom() {
        return instaTypeZoom;
    }

    public String getIntentType() {
        return intentType;
    }

    public String getIntentData() {
        return intentData;
    }

    public String getHeight() {
        return height;
    }

    public String getHeightMobile() {
        return heightMobile;
    }

    public String getRadius() {
        return radius;
    }

    public String getMargin() {
        return margin;
    }

    public String getMarginBottom() {
        return marginBottom;
    }

    public String getCustomClass() {
        return customClass;
    }

    public String getVisibleFor() {
        return visibleFor;
    }

    /**
     * Null fields are left out, so only the keys that hold values appear.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

}
