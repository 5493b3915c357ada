package ir.almelix.mpapp.models.postitems;

import androidx.activity.result.c_2;

import dialogs.ConfirmDialog;

import annotations.JsonKey;

import java.util.List;

/**
 * Model for a table block. The cells are nested string lists, and the style flags stay raw
 * strings.
 */
public class TableVal {
    @JsonKey("background_color")
    private String backgroundColor;
    @JsonKey("border_color")
    private String borderColor;
    @JsonKey("custom_class")
    private String customClass;
    @JsonKey("header_bold")
    private String headerBold;
    @JsonKey("margin")
    private String margin;
    @JsonKey("margin_bottom")
    private String marginBottom;
    @JsonKey("oddline")
    private String oddline;
    /**
     * A list of rows, each row a list of cell strings. Rows can differ in length, and either the
     * whole value or any row can be null if the JSON gives none.
     */
    @JsonKey("table_data")
    private List<List<String>> tableData;
    @JsonKey("text_color")
    private String textColor;
    @JsonKey("text_weight")
    private String textWeight;
    @JsonKey("visible_for")
    private String visibleFor;

    /**
     * Deserialises through c_2.a and casts the result to TableVal.
     */
    public static TableVal fromJson(String json) {
        return (TableVal) c_2.a(TableVal.class, json);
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
     * Returns the stored list itself, so changes made by a caller show up in this object.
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
        return new ConfirmDialog().toJson(this);
    }
}
