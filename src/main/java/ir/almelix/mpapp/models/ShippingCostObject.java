/*
 * Holds one shipping quote as five strings fixed at construction: the method code, the cost and
 * its display label, and the final cost and its label. There are no setters, so a changed quote
 * needs a new object.
 */
package ir.almelix.mpapp.models;

/**
 * The shipping cost worked out for a cart.
 */
public class ShippingCostObject {

    private String shippingCode;
    private String shippingCostAmount;
    private String shippingCostLabel;
    private String shippingFinalCostAmount;
    private String shippingFinalCostLabel;

    /**
     * Stores its arguments as given, with no parsing or null check, so the amounts stay text.
     */
    public ShippingCostObject(String shippingCode, String shippingCostAmount, String shippingCostLabel, String shippingFinalCostAmount, String shippingFinalCostLabel) {
        this.shippingCode = shippingCode;
        this.shippingCostAmount = shippingCostAmount;
        this.shippingCostLabel = shippingCostLabel;
        this.shippingFinalCostAmount = shippingFinalCostAmount;
        this.shippingFinalCostLabel = shippingFinalCostLabel;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public String getShippingCostAmount() {
        return shippingCostAmount;
    }

    public String getShippingCostLabel() {
        return shippingCostLabel;
    }

    public String getShippingFinalCostAmount() {
        return shippingFinalCostAmount;
    }

    public String getShippingFinalCostLabel() {
        return shippingFinalCostLabel;
    }
}
