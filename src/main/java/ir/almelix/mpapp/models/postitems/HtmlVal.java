/*
 * Carries a block of code text with margin, bottom margin and visibility strings for one post
 * item. It is read by fromJson and written back by toJson under the same snake_case keys.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class HtmlVal {

    @SerializedName("code")
    private String code;

    @SerializedName("margin")
    private String margin;

    @SerializedName("margin_bottom")
    private String marginBottom;

    @SerializedName("visible_for")
    private String visibleFor;

    /**
     * Parsing is delegated to JsonModelReader.read. The cast assumes that call returns an HtmlVal.
     */
    public static HtmlVal fromJson(String json) {
        return (HtmlVal) JsonModelReader.read(HtmlVal.class, json);
    }

    public String getCode() {
        return code;
    }

    public String getMargin() {
        return margin;
    }

    public String getMarginBottom() {
        return marginBottom;
    }

    public String getVisibleFor() {
        return visibleFor;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
