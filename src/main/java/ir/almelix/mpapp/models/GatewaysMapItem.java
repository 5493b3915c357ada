package ir.almelix.mpapp.models;

/**
 * Which gateways a purchase type may use in a market build.
 */
public class GatewaysMapItem {

    /**
     * gateways is a single string and is not split in this class.
     */
    private String gateways;
    private String market;
    private String purchaseType;

    public String getGateways() {
        return gateways;
    }

    public String getMarket() {
        return market;
    }

    public String getPurchaseType() {
        return purchaseType;
    }
}
