/*
 * Describes one form field as read from JSON: its id code, label texts, input type, length and
 * integer limits, default value, and a visibility condition that refers to another field by id
 * code and value. Every value is a string except val, typed Object, so whatever JSON shape arrives
 * under that key is kept as the mapper builds it. Only getters are declared, so instances are
 * filled by a JSON reader rather than by code.
 */
package ir.almelix.mpapp.models.postitems.subitems;

import jsonannotation.JsonName;

public class FormDataItem {

    /**
     * Together with the next two fields this holds a visibility condition; the class only stores
     * it, and evaluating it is left to callers.
     */
    @JsonName("visiblity_related_field_id_code")
    private String visiblityRelatedFieldIdCode;

    @JsonName("visible_if_field_value_code")
    private String visibleIfFieldValueCode;

    @JsonName("conditional_operator")
    private String conditionalOperator;

    @JsonName("id_code")
    private String idCode;

    @JsonName("title")
    private String title;

    @JsonName("description")
    private String description;

    @JsonName("type")
    private String type;

    @JsonName("hint")
    private String hint;

    @JsonName("align")
    private String align;

    /**
     * Length and integer limits are strings, so callers must parse them and handle null or
     * non-numeric text.
     */
    @JsonName("minchar")
    private String minchar;

    @JsonName("maxchar")
    private String maxchar;

    @JsonName("default_value")
    private String defaultValue;

    @JsonName("allowed_format")
    private String allowedFormat;

    @JsonName("max_size")
    private String maxSize;

    @JsonName("lines")
    private String lines;

    @JsonName("forced")
    private String forced;

    @JsonName("visible")
    private String visible;

    /**
     * Typed Object so the key can hold a string, number, array or object; callers must check the
     * runtime type before casting.
     */
    @JsonName("val")
    private Object val;

    @JsonName("multiple_choice")
    private String multipleChoice;

    @JsonName("maxint")
    private String maxint;

    @JsonName("minint")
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
