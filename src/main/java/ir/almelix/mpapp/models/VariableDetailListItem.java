package ir.almelix.mpapp.models;

/**
 * One variable of a cart item and its value text.
 */
public class VariableDetailListItem {

    /**
     * text is the value shown for the variable.
     */
    private String text;
    private String variable;

    public String getText() {
        return text;
    }

    public String getVariable() {
        return variable;
    }
}
