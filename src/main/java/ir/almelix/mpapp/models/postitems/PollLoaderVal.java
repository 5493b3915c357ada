/*
 * Holds the few settings of a PollLoaderVal block, an id plus layout and visibility strings, read
 * from JSON by fromJson through JsonModelReader and written back by toJson with JsonMapper; the
 * JsonName keys decide which JSON names fill which field.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

public class PollLoaderVal {
    @JsonName("custom_class")
    private String customClass;
    /**
     * The id is kept as a string; any numeric use needs parsing by the caller.
     */
    @JsonName("id")
    private String id;
    @JsonName("margin")
    private String margin;
    @JsonName("margin_bottom")
    private String marginBottom;
    @JsonName("visible_for")
    private String visibleFor;

    /**
     * Deserialises through JsonModelReader.read and casts the result to PollLoaderVal.
     */
    public static PollLoaderVal fromJson(String json) {
        return (PollLoaderVal) JsonModelReader.read(PollLoaderVal.class, json);
    }

    public String getCustomClass() {
        return customClass;
    }

    public String getId() {
        return id;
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
        return new JsonMapper().toJson(this);
    }
}
