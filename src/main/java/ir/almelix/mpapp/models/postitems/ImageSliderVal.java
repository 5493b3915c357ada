/*
 * Holds slider settings: a list of Slide entries plus height, mobile height, radius, indicator,
 * text and background colours, weight, margins, class and visibility, all kept as strings.
 * Instances are obtained through fromJson and serialized back with toJson. There are no setters,
 * so the scalar settings stay fixed after parsing.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import ir.almelix.mpapp.models.postitems.subitems.Slide;

import java.util.List;

public class ImageSliderVal {
    /**
     * No size is enforced on the list, so it may be empty or null and callers have to allow for
     * both.
     */
    @SerializedName("slider_data")
    private List<Slide> sliderData;

    @SerializedName("height")
    private String height;

    @SerializedName("height_mobile")
    private String heightMobile;

    @SerializedName("radius")
    private String radius;

    /**
     * Stored as text like every other setting here. Any yes/no or numeric reading of it is done by
     * the caller.
     */
    @SerializedName("indicator")
    private String indicator;

    @SerializedName("indicator_color")
    private String indicatorColor;

    @SerializedName("text_color")
    private String textColor;

    @SerializedName("text_weight")
    private String textWeight;

    @SerializedName("text_background_color")
    private String textBackgroundColor;

    @SerializedName("margin")
    private String margin;

    @SerializedName("margin_bottom")
    private String marginBottom;

    @SerializedName("custom_class")
    private String customClass;

    @SerializedName("visible_for")
    private String visibleFor;

    /**
     * Parsing is delegated to JsonModelReader.read. The cast assumes that call returns an ImageSliderVal.
     */
    public static ImageSliderVal fromJson(String json) {
        return (ImageSliderVal) JsonModelReader.read(ImageSliderVal.class, json);
    }

    /**
     * Returns the stored list itself. Changes made to it change this object.
     */
    public List<Slide> getSliderData() {
        return sliderData;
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

    public String getIndicator() {
        return indicator;
    }

    public String getIndicatorColor() {
        return indicatorColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextWeight() {
        return textWeight;
    }

    public String getTextBackgroundColor() {
        return textBackgroundColor;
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
     * Null fields are left out, and the slides are written as a nested JSON array.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
