/*
 * Models a text block that can carry a Box, a list of Span items and the text itself, mapped to
 * JSON through JsonName keys. fromJson builds it with JsonModelReader.read, getters expose the
 * fields, and toJson serialises it with a new JsonMapper.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

import ir.almelix.mpapp.models.postitems.subitems.Box;
import ir.almelix.mpapp.models.postitems.subitems.Span;

import java.util.List;

public class TextVal {
    @JsonName("align")
    private String align;
    /**
     * box_active is a separate string from box, so a Box may be present whether or not box_active
     * is set.
     */
    @JsonName("box")
    private Box box;
    @JsonName("box_active")
    private String boxActive;
    @JsonName("color")
    private String color;
    @JsonName("custom_class")
    private String customClass;
    @JsonName("justify")
    private String justify;
    /**
     * line_height and load_with_webview are primitive ints, so if the reader leaves them unset
     * they read as 0, which cannot be told apart from an explicit 0.
     */
    @JsonName("line_height")
    private int lineHeight;
    @JsonName("load_with_webview")
    private int loadWithWebview;
    @JsonName("margin")
    private String margin;
    @JsonName("margin_bottom")
    private String marginBottom;
    @JsonName("spans")
    private List<Span> spans;
    @JsonName("text_data")
    private String textData;
    @JsonName("visible_for")
    private String visibleFor;

    /**
     * Deserialises through JsonModelReader.read and casts the result to TextVal.
     */
    public static TextVal fromJson(String json) {
        return (TextVal) JsonModelReader.read(TextVal.class, json);
    }

    public String getAlign() {
        return align;
    }

    public Box getBox() {
        return box;
    }

    public String getBoxActive() {
        return boxActive;
    }

    public String getColor() {
        return color;
    }

    public String getCustomClass() {
        return customClass;
    }

    public String getJustify() {
        return justify;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getLoadWithWebview() {
        return loadWithWebview;
    }

    public String getMargin() {
        return margin;
    }

    public String getMarginBottom() {
        return marginBottom;
    }

    /**
     * Returns the stored list itself; a caller that changes it changes this object.
     */
    public List<Span> getSpans() {
        return spans;
    }

    public String getTextData() {
        return textData;
    }

    public String getVisibleFor() {
        return visibleFor;
    }

    public String toJson() {
        return new JsonMapper().toJson(this);
    }
}
