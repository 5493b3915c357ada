package ir.almelix.mpapp.models;

/**
 * A form order log or a form order response, put in one list so both can be sorted by date. type
 * is "order_log" or "response" and says which of the two is set.
 */
public class FormOrderMergedLogsItem {

    /**
     * type and date are public and mutable. Changing them does not touch the wrapped log or
     * response.
     */
    public String type;
    public String date;
    private FormOrderLogsItem formOrderLog;
    private FormOrderResponsesItem formOrderResponse;

    /**
     * Only formOrderLog is set, so getFormOrderResponse returns null for this item.
     */
    public FormOrderMergedLogsItem(String type, String date, FormOrderLogsItem formOrderLog) {
        this.type = type;
        this.date = date;
        this.formOrderLog = formOrderLog;
    }

    /**
     * Only formOrderResponse is set, so getFormOrderLog returns null for this item.
     */
    public FormOrderMergedLogsItem(String type, String date, FormOrderResponsesItem formOrderResponse) {
        this.type = type;
        this.date = date;
        this.formOrderResponse = formOrderResponse;
    }

    public String getDate() {
        return date;
    }

    public FormOrderLogsItem getFormOrderLog() {
        return formOrderLog;
    }

    public FormOrderResponsesItem getFormOrderResponse() {
        return formOrderResponse;
    }
}
