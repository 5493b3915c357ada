/*
 * Collects the receiver's name, phone and address parts for an order through one setter per field,
 * and toJson then turns the filled object into JSON text. Fields start null and stay that way
 * until they are set, and every setter stores its value without checking it.
 */
package ir.almelix.mpapp.models;

import json.JsonMapper;

/**
 * The receiver and address an order is shipped to.
 */
public class ShippingDataObject {

    private String shippingAddress;
    private String shippingCity;
    private String shippingName;
    private String shippingPhone;
    private String shippingPostalCode;
    private String shippingProvince;

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getShippingCity() {
        return shippingCity;
    }

    public String getShippingName() {
        return shippingName;
    }

    public String getShippingPhone() {
        return shippingPhone;
    }

    public String getShippingPostalCode() {
        return shippingPostalCode;
    }

    public String getShippingProvince() {
        return shippingProvince;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShippingCity(String shippingCity) {
        this.shippingCity = shippingCity;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    /**
     * Stored exactly as passed, with no trimming or format check; the same holds for the other
     * setters here.
     */
    public void setShippingPhone(String shippingPhone) {
        this.shippingPhone = shippingPhone;
    }

    public void setShippingPostalCode(String shippingPostalCode) {
        this.shippingPostalCode = shippingPostalCode;
    }

    public void setShippingProvince(String shippingProvince) {
        this.shippingProvince = shippingProvince;
    }

    /**
     * Serializes the state at the time of the call, so setter calls made later do not change text
     * already returned.
     */
    public String toJson() {
        return new JsonMapper().toJson(this);
    }
}
