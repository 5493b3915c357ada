/*
 * Maps one product variable key to the icon and label text shown for it; the class is read-only,
 * with no setters.
 */
package ir.almelix.mpapp.models;

/**
 * A product variable: its icon and text.
 */
public class VariableMapItem {

    private String variable;
    private String icon;
    private String variableText;

    public String getVariable() {
        return variable;
    }

    public String getIcon() {
        return icon;
    }

    public String getVariableText() {
        return variableText;
    }
}
