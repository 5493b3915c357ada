/*
 * Describes a table block (colours, header_bold, oddline, layout strings and the cell grid in
 * table_data), mapped to JSON by JsonName. fromJson fills it through JsonModelReader.read, the
 * getters hand fields back, and toJson serialises it with a new JsonMapper. Values such as
 * header_bold stay strings, so their meaning is decided by callers.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

import java.util.List;

public class TableVal {
    @JsonName("background_color")
    private String backgroundColor;
    @JsonName("border_color")
    private String borderColor;
    @JsonName("custom_class")
    private String customClass;
    @JsonName("header_bold")
    private String headerBold;
    @JsonName("margin")
    private String margin;
    @JsonName("margin_bottom")
    private String marginBottom;
    @JsonName("oddline")
    private String oddline;
    /**
     * A list of rows, each a list of cell strings; nothing enforces equal row lengths, so readers
     * must not assume a rectangular grid.
     */
    @JsonName("table_data")
    private List<List<String>> tableData;
    @JsonName("text_color")
    private String textColor;
    @JsonName("text_weight")
    private String textWeight;
    @JsonName("visible_for")
    private String visibleFor;

    /**
     * Deserialises through JsonModelReader.read and casts the result to TableVal.
     */
    public static TableVal fromJson(String json) {
        return (TableVal) JsonModelReader.read(TableVal.class, json);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getCustomClass() {
        return customClass;
    }

    public String getHeaderBold() {
        return headerBold;
    }

    public String getMargin() {
        return margin;
    }

    public String getMarginBottom() {
        return marginBottom;
    }

    public String getOddline() {
        return oddline;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object and in
     * later toJson output.
     */
    public List<List<String>> getTableData() {
        return tableData;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextWeight() {
        return textWeight;
    }

    public String getVisibleFor() {
        return visibleFor;
    }

    public String toJson() {
        return new JsonMapper().toJson(this);
    }
}
