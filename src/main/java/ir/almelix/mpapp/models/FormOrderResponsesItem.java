package ir.almelix.mpapp.models;

/**
 * One response of a form order.
 */
public class FormOrderResponsesItem {

    private String date;
    /**
     * response is plain text and is null when the key is missing.
     */
    private String response;

    public String getDate() {
        return date;
    }

    public String getResponse() {
        return response;
    }
}
