package ir.almelix.mpapp.models.postitems.subitems;

import g7.b_2;

/**
 * One field of a form, read from JSON. Numeric limits such as minchar, maxchar, minint and maxint
 * are kept as Strings and must be parsed by the caller.
 */
public class FormDataItem {

    /**
     * The spelling "visiblity" must match the JSON key exactly. Correcting it in the annotation
     * would leave this field null.
     */
    @b_2("visiblity_related_field_id_code")
    private String visiblityRelatedFieldIdCode;

    @b_2("visible_if_field_value_code")
    private String visibleIfFieldValueCode;

    @b_2("conditional_operator")
    private String conditionalOperator;

    @b_2("id_code")
    private String idCode;

    @b_2("title")
    private String title;

    @b_2("description")
    private String description;

    @b_2("type")
    private String type;

    @b_2("hint")
    private String hint;

    @b_2("align")
    private String align;

    @b_2("minchar")
    private String minchar;

    @b_2("maxchar")
    private String maxchar;

    @b_2("default_value")
    private String defaultValue;

    @b_2("allowed_format")
    private String allowedFormat;

    @b_2("max_size")
    private String maxSize;

    @b_2("lines")
    private String lines;

    @b_2("forced")
    private String forced;

    @b_2("visible")
    private String visible;

    /**
     * val is typed as Object, so what it holds at runtime depends on the JSON shape that was
     * parsed.
     */
    @b_2("val")
    private Object val;

    @b_2("multiple_choice")
    private String multipleChoice;

    @b_2("maxint")
    private String maxint;

    @b_2("minint")
    private String minint;

    public String getVisiblityRelatedFieldIdCode() {
        return visiblityRelatedFieldIdCode;
    }

    public String getVisibleIfFieldValueCode() {
        return visibleIfFieldValueCode;
    }

    public String getConditionalOperator() {
        return conditionalOperator;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getHint() {
        return hint;
    }

    public String getAlign() {
        return align;
    }

    public String getMinchar() {
        return minchar;
    }

    public String getMaxchar() {
        return maxchar;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getAllowedFormat() {
        return allowedFormat;
    }

    public String getMaxSize() {
        return maxSize;
    }

    public String getLines() {
        return lines;
    }

    public String getForced() {
        return forced;
    }

    public String getVisible() {
        return visible;
    }

    public Object getVal() {
        return val;
    }


    public String getMultipleChoice() {
        return multipleChoice;
    }

    public String getMaxint() {
        return maxint;
    }

    public String getMinint() {
        return minint;
    }

}
