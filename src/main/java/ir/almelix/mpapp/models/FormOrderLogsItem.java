/*
 * Holds one entry of a form order's log as parsed from JSON; there are only getters, so its values
 * change only by parsing again.
 */
package ir.almelix.mpapp.models;

/**
 * One log line of a form order, with an optional response text, file and action button.
 */
public class FormOrderLogsItem {

    private String date;
    /**
     * The button text goes with responseIntentType and responseIntentData, which together describe
     * the button's action; any of the three can be null.
     */
    private String responseBtnText;
    private String responseFile;
    private String responseIntentData;
    private String responseIntentType;
    private String responseText;
    private String roleLabel;

    public String getDate() {
        return date;
    }

    public String getResponseBtnText() {
        return responseBtnText;
    }

    public String getResponseFile() {
        return responseFile;
    }

    public String getResponseIntentData() {
        return responseIntentData;
    }

    public String getResponseIntentType() {
        return responseIntentType;
    }

    public String getResponseText() {
        return responseText;
    }

    public String getRoleLabel() {
        return roleLabel;
    }
}
