/*
 * Holds one image URL with its type and data pair, heights, radius, size, a text caption with its
 * colour, gravity and background, and margin, class and visibility values, all as strings.
 * fromJson fills it and toJson writes it back with Gson. With no setters or declared constructor,
 * nothing else in the shown code changes the values.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class ImageVal {

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("intent_type")
    private String intentType;

    @SerializedName("intent_data")
    private String intentData;

    /**
     * Height, mobile height, radius and size are strings, so numeric use needs parsing and a
     * fallback for null or non-numeric text.
     */
    @SerializedName("height")
    private String height;

    @SerializedName("height_mobile")
    private String heightMobile;

    @SerializedName("radius")
    private String radius;

    @SerializedName("size")
    private String size;

    /**
     * The caption text is stored as received, with no length or content check.
     */
    @SerializedName("text")
    private String text;

    @SerializedName("text_color")
    private String textColor;

    @SerializedName("text_gravity")
    private String textGravity;

    @SerializedName("text_background")
    private String textBackground;

    @SerializedName("margin")
    private String margin;

    @SerializedName("margin_bottom")
    private String marginBottom;

    @SerializedName("custom_class")
    private String customClass;

    @SerializedName("visible_for")
    private String visibleFor;

    /**
     * Parsing is delegated to JsonModelReader.read. The cast assumes that call returns an ImageVal.
     */
    public static ImageVal fromJson(String json) {
        return (ImageVal) JsonModelReader.read(ImageVal.class, json);
    }

    public String getImageUrl() {
        return imageUrl;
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

    public String getSize() {
        return size;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextGravity() {
        return textGravity;
    }

    public String getTextBackground() {
        return textBackground;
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

    public String toJson() {
        return new Gson().toJson(this);
    }

}
