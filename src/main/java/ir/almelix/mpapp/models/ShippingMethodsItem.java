/*
 * Describes one shipping method: its code, name, description, logo, payment way, who it is visible
 * for, and its prices.
 */
package ir.almelix.mpapp.models;

/**
 * A shipping method and its price.
 */
public class ShippingMethodsItem {

    /**
     * Every field, price and freeShippingMinimum included, is text; the fields are private and
     * have no setters, so only a reader that sets fields directly can fill them.
     */
    private String description;
    private String freeShippingMinimum;
    private String logo;
    private String methodCode;
    private String name;
    private String paymentWay;
    private String price;
    private String visibleFor;

    public String getDescription() {
        return description;
    }

    public String getFreeShippingMinimum() {
        return freeShippingMinimum;
    }

    public String getLogo() {
        return logo;
    }

    public String getMethodCode() {
        return methodCode;
    }

    public String getName() {
        return name;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public String getPrice() {
        return price;
    }

    public String getVisibleFor() {
        return visibleFor;
    }
}
