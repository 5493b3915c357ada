package ir.almelix.mpapp.models;

/**
 * One entry of the account page list: text, icon, badge colours and the action it opens.
 */
public class AccountItemsItem {

    /**
     * There are no setters or initialisers, so any field the incoming data leaves out reads as
     * null.
     */
    private String bubbleColor;
    private String bubbleTextColor;
    private String iconCode;
    private String iconColor;
    /**
     * Read together with intentType. They have the same shape as the type and data passed to
     * IntentLauncher.launch.
     */
    private String intentData;
    private String intentType;
    private String text;

    public String getBubbleColor() {
        return bubbleColor;
    }

    public String getBubbleTextColor() {
        return bubbleTextColor;
    }

    public String getIconCode() {
        return iconCode;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getIntentData() {
        return intentData;
    }

    public String getIntentType() {
        return intentType;
    }

    public String getText() {
        return text;
    }
}
