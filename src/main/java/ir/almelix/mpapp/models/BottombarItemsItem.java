/*
 * Holds one bottom bar entry as read from JSON; nothing here assigns its four string fields, so
 * each one stays null unless the reader fills it in.
 */
package ir.almelix.mpapp.models;

/**
 * One bottom bar item: its title, icon and action.
 */
public class BottombarItemsItem {

    private String iconCode;
    private String intentData;
    private String intentType;
    private String title;

    public String getIconCode() {
        return iconCode;
    }

    public String getIntentData() {
        return intentData;
    }

    public String getIntentType() {
        return intentType;
    }

    public String getTitle() {
        return title;
    }
}
