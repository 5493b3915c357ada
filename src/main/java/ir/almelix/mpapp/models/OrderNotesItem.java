package ir.almelix.mpapp.models;

/**
 * One note in an order history.
 */
public class OrderNotesItem {

    /**
     * data is raw text and is not parsed here.
     */
    private String data;
    private String date;
    private String logType;

    public String getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getLogType() {
        return logType;
    }
}
