/*
 * Holds the settings for one post item built around two GIF URLs, each with its own type and data
 * pair, plus shared radius, height, share and spacing numbers. An instance is filled in one of
 * three ways: by the ten-argument constructor, by the empty constructor followed by setters, or by
 * fromJson. toJson writes the instance back out with Gson under the snake_case keys set by each
 * @SerializedName. Every field stays null until it is set.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GifDualVal implements Serializable {
    /**
     * Java serialization checks this value when it reads stored instances, so changing it makes
     * objects serialized earlier fail to load. Gson skips static fields, so the value never shows
     * up in toJson output.
     */
    private static final long serialVersionUID = -1738880078196802578L;

    /**
     * The annotation fixes the JSON key. Renaming the Java field leaves the wire format as it is,
     * while editing the string changes which key is read and written.
     */
    @SerializedName("gif1_url")
    private String gif1Url;

    @SerializedName("gif2_url")
    private String gif2Url;

    /**
     * The numeric settings are boxed Integers, so a value that was never set stays null rather
     * than 0. A caller that unboxes one into an int gets a NullPointerException unless it checks
     * for null first.
     */
    @SerializedName("radius")
    private Integer radius;

    @SerializedName("height")
    private Integer height;

    @SerializedName("start_image_share")
    private Integer startImageShare;

    @SerializedName("space_between")
    private Integer spaceBetween;

    @SerializedName("intent1_type")
    private String intent1Type;

    @SerializedName("intent1_data")
    private String intent1Data;

    @SerializedName("intent2_type")
    private String intent2Type;

    @SerializedName("intent2_data")
    private String intent2Data;

    /**
     * Arguments are stored exactly as given, with no checks, so nulls are accepted here.
     */
    public GifDualVal(String gif1Url, String gif2Url,
                      Integer radius, Integer height,
                      Integer startImageShare,
                      Integer spaceBetween,
                      String intent1Type, String intent1Data,
                      String intent2Type, String intent2Data) {
        this.gif1Url = gif1Url;
        this.gif2Url = gif2Url;
        this.radius = radius;
        this.height = height;
        this.startImageShare = startImageShare;
        this.spaceBetween = spaceBetween;
        this.intent1Type = intent1Type;
        this.intent1Data = intent1Data;
        this.intent2Type = intent2Type;
        this.intent2Data = intent2Data;
    }

    public GifDualVal() {
    }

    /**
     * Parsing is delegated to JsonModelReader.read with the target class. The cast relies on
     * JsonModelReader.read returning an instance of that class.
     */
    public static GifDualVal fromJson(String json) {
        return (GifDualVal) JsonModelReader.read(GifDualVal.class, json);
    }

    public String getGif1Url() {
        return gif1Url;
    }

    public void setGif1Url(String gif1Url) {
        this.gif1Url = gif1Url;
    }

    public String getGif2Url() {
        return gif2Url;
    }

    public void setGif2Url(String gif2Url) {
        this.gif2Url = gif2Url;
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

    public Integer getStartImageShare() {
        return startImageShare;
    }

    public void setStartImageShare(Integer startImageShare) {
        this.startImageShare = startImageShare;
    }

    public Integer getSpaceBetween() {
        return spaceBetween;
    }

    public void setSpaceBetween(Integer spaceBetween) {
        this.spaceBetween = spaceBetween;
    }

    public String getIntent1Type() {
        return intent1Type;
    }

    public void setIntent1Type(String intent1Type) {
        this.intent1Type = intent1Type;
    }

    public String getIntent1Data() {
        return intent1Data;
    }

    public void setIntent1Data(String intent1Data) {
        this.intent1Data = intent1Data;
    }

    public String getIntent2Type() {
        return intent2Type;
    }

    public void setIntent2Type(String intent2Type) {
        this.intent2Type = intent2Type;
    }

    public String getIntent2Data() {
        return intent2Data;
    }

    public void setIntent2Data(String intent2Data) {
        this.intent2Data = intent2Data;
    }

    /**
     * A new Gson is built on each call. Default Gson leaves out null fields, so if only gif1Url
     * has been set, the result is just {"gif1_url":"..."}.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
