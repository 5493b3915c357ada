/*
 * Holds a single GIF URL with its radius, height and a type and data pair, filled by the
 * constructor, by setters or by fromJson. toJson writes it back with Gson under the annotated
 * snake_case keys.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GifVal implements Serializable {
    /**
     * Java serialization matches on this value, so changing it breaks reading of instances stored
     * earlier. Gson ignores static fields.
     */
    private static final long serialVersionUID = -2048136366992117687L;

    @SerializedName("gif_url")
    private String gifUrl;

    @SerializedName("radius")
    private Integer radius;

    /**
     * A boxed Integer, so an unset height is null rather than 0. Check it before unboxing.
     */
    @SerializedName("height")
    private Integer height;

    @SerializedName("intent_type")
    private String intentType;

    @SerializedName("intent_data")
    private String intentData;

    public GifVal(String gifUrl, Integer radius, Integer height, String intentType, String intentData) {
        this.gifUrl = gifUrl;
        this.radius = radius;
        this.height = height;
        this.intentType = intentType;
        this.intentData = intentData;
    }

    public GifVal() {
    }

    /**
     * Parsing is delegated to JsonModelReader.read. The cast assumes that call returns a GifVal.
     */
    public static GifVal fromJson(String json) {
        return (GifVal) JsonModelReader.read(GifVal.class, json);
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getIntentType() {
        return intentType;
    }

    public void setIntentType(String intentType) {
        this.intentType = intentType;
    }

    public String getIntentData() {
        return intentData;
    }

    public void setIntentData(String intentData) {
        this.intentData = intentData;
    }

    public String toJson() {
        // Default Gson leaves out null fields, so an empty GifVal serializes to {}.
        return new Gson().toJson(this);
    }
}
