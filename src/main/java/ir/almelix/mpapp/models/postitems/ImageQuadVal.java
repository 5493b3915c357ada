/*
 * Holds a list of Slide entries for a four-image layout together with background and text colours,
 * padding, weight, direction, image heights, corners, spacing, margins, class and visibility, all
 * as strings. The only ways in and out are fromJson and toJson. With no setters, the values can't
 * be changed after parsing except through the list that getImgQuadData returns.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import ir.almelix.mpapp.models.postitems.subitems.Slide;

import java.util.List;

public class ImageQuadVal {

    /**
     * No size is enforced on the list, so it may hold any number of entries or be null.
     */
    @SerializedName("img_quad_data")
    private List<Slide> imgQuadData;

    @SerializedName("background_color")
    private String backgroundColor;

    @SerializedName("text_color")
    private String textColor;

    @SerializedName("text_padding")
    private String textPadding;

    @SerializedName("text_weight")
    private String textWeight;

    @SerializedName("direction")
    private String direction;

    @SerializedName("img_height")
    private String imgHeight;

    /**
     * Kept separate from imgHeight. Which of the two applies is decided by the reader of these
     * values.
     */
    @SerializedName("img_height_mobile")
    private String imgHeightMobile;

    @SerializedName("round_corners")
    private String roundCorners;

    @SerializedName("space_between")
    private String spaceBetween;

    @SerializedName("margin")
    private String margin;

    @SerializedName("margin_bottom")
    private String marginBottom;

    @SerializedName("custom_class")
    private String customClass;

    @SerializedName("visible_for")
    private String visibleFor;

    /**
     * Parsing is delegated to JsonModelReader.read. The cast assumes that call returns an ImageQuadVal.
     */
    public static ImageQuadVal fromJson(String json) {
        return (ImageQuadVal) JsonModelReader.read(ImageQuadVal.class, json);
    }

    /**
     * Returns the live list, not a copy. Edits made through it change this object and its later
     * toJson output.
     */
    public List<Slide> getImgQuadData() {
        return imgQuadData;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextPadding() {
        return textPadding;
    }

    public String getTextWeight() {
        return textWeight;
    }

    public String getDirection() {
        return direction;
    }

    public String getImgHeight() {
        return imgHeight;
    }

    public String getImgHeightMobile() {
        return imgHeightMobile;
    }

    public String getRoundCorners() {
        return roundCorners;
    }

    public String getSpaceBetween() {
        return spaceBetween;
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
     * Gson writes the Slide list as a nested array and leaves out null fields.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

}
