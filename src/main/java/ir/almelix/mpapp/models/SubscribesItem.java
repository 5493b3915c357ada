/*
 * Describes one subscription plan as read from the server: its name, description, icon, button
 * text, duration in hours and prices.
 */
package ir.almelix.mpapp.models;

/**
 * A subscription plan.
 */
public class SubscribesItem {

    /**
     * active and extendable are ints used as flags, not booleans.
     */
    private int active;
    private String description;
    private int durationHour;
    private int extendable;
    private String iconCode;
    private String iconColor;
    private int id;
    private String intentButtonText;
    private String name;
    /**
     * Prices here are ints, unlike the text prices in ShippingMethodsItem and WalletItem, so code
     * that mixes them must convert one side.
     */
    private int price;
    private int priceOff;

    public int getActive() {
        return active;
    }

    public String getDescription() {
        return description;
    }

    public int getDurationHour() {
        return durationHour;
    }

    public int getExtendable() {
        return extendable;
    }

    public String getIconCode() {
        return iconCode;
    }

    public String getIconColor() {
        return iconColor;
    }

    public int getId() {
        return id;
    }

    public String getIntentButtonText() {
        return intentButtonText;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceOff() {
        return priceOff;
    }
}
