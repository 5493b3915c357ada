/*
 * Holds two image URLs with their two type and data pairs, together with height, mobile height,
 * radius, share, spacing, margin, class and visibility values, all stored as strings. Fields are
 * private and only getters are declared, so values arrive through fromJson and leave through
 * toJson with Gson.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class ImageDualVal {

    @SerializedName("image1_url")
    private String image1Url;

    @SerializedName("image2_url")
    private String image2Url;

    /**
     * Unlike GifDualVal's Integer fields, the sizes here are strings. Numeric use needs parsing by
     * the caller, who must also handle null or non-numeric text.
     */
    @SerializedName("height")
    private String height;

    /**
     * Kept apart from height. Choosing between the two values is left to the code that reads them.
     */
    @SerializedName("height_mobile")
    private String heightMobile;

    @SerializedName("radius")
    private String radius;

    @SerializedName("start_image_share")
    private String startImageShare;

    @SerializedName("space_between")
    private String spaceBetween;

    @SerializedName("intent1_type")
    private String intent1Type;

    @SerializedName("intent1_data")
    private String intent1Data;

    @SerializedName("intent2_type")
    private String intent2Type;

    @SerializedName("intent2_data")
    private String intent2Data;

    @SerializedName("margin")
    private String margin;

    @SerializedName("margin_bottom")
    private String marginBottom;

    @SerializedName("custom_class")
    private String customClass;

    @SerializedName("visible_for")
    private String visibleFor;

    /**
     * Parsing is delegated to JsonModelReader.read. The cast assumes that call returns an ImageDualVal.
     */
    public static ImageDualVal fromJson(String json) {
        return (ImageDualVal) JsonModelReader.read(ImageDualVal.class, json);
    }

    public String getImage1Url() {
        return image1Url;
    }

    public String getImage2Url() {
        return image2Url;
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

    public String getStartImageShare() {
        return startImageShare;
    }

    public String getSpaceBetween() {
        return spaceBetween;
    }

    public String getIntent1Type() {
        return intent1Type;
    }

    public String getIntent1Data() {
        return intent1Data;
    }

    public String getIntent2Type() {
        return intent2Type;
    }

    public String getIntent2Data() {
        return intent2Data;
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
     * Null fields are left out of the output, so keys missing from the parsed input stay missing
     * after a round trip through toJson.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
