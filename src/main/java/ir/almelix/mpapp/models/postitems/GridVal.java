/*
 * Holds grid layout settings read from JSON: a list of Slide entries plus text, gravity, spacing,
 * width, margin, class, visibility and theme values, all kept as strings. There are no setters and
 * no declared constructor, so an instance made with new keeps every field null; fromJson is how a
 * filled instance is obtained here. toJson writes it back with Gson.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import ir.almelix.mpapp.models.postitems.subitems.Slide;

import java.util.List;

public class GridVal {

    @SerializedName("grid_data")
    private List<Slide> gridData;

    @SerializedName("text_color")
    private String textColor;

    @SerializedName("gravity")
    private String gravity;

    @SerializedName("text_weight")
    private String textWeight;

    @SerializedName("round_corners")
    private String roundCorners;

    /**
     * The sizes are stored as text. A caller that needs a number must parse it and handle null or
     * non-numeric values itself.
     */
    @SerializedName("space_between")
    private String spaceBetween;

    @SerializedName("grid_width")
    private String gridWidth;

    @SerializedName("margin")
    private String margin;

    @SerializedName("margin_bottom")
    private String marginBottom;

    @SerializedName("custom_class")
    private String customClass;

    @SerializedName("visible_for")
    private String visibleFor;

    @SerializedName("theme")
    private String theme;

    /**
     * Parsing is delegated to JsonModelReader.read. The cast assumes that call returns a GridVal.
     */
    public static GridVal fromJson(String json) {
        return (GridVal) JsonModelReader.read(GridVal.class, json);
    }

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to it show up in this
     * object and in later toJson output.
     */
    public List<Slide> getGridData() {
        return gridData;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getGravity() {
        return gravity;
    }

    public String getTextWeight() {
        return textWeight;
    }

    public String getRoundCorners() {
        return roundCorners;
    }

    public String getSpaceBetween() {
        return spaceBetween;
    }

    public String getGridWidth() {
        return gridWidth;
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

    public String getTheme() {
        return theme;
    }

    /**
     * Each Slide in gridData is nested as a JSON array, and null fields are left out.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
