/*
 * Holds one payment gateway as read from JSON: an id and code to pick it by, and text, icon and
 * logo strings to show it. All seven fields are strings with only getters, so absent keys stay
 * null.
 */
package ir.almelix.mpapp.models;

/**
 * A payment gateway as shown on the payment page.
 */
public class GatewaysItem {

    private String code;
    private String desc;
    private String icon;
    private String iconColor;
    private String id;
    private String logo;
    private String title;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }
}
