/*
 * Describes one cart line as the server sends it, read in bulk through fromJsonArray. Only getters
 * follow, so a parsed item never changes. Counts are ints while prices stay strings, so any sum
 * has to parse price and priceOff first.
 */
package ir.almelix.mpapp.models;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One cart line: the product, its chosen variable and the quantity. Prices are the raw strings
 * sent.
 */
public class CartItem {

    /**
     * Both limits are plain ints, so if the reader leaves them unset they stay 0, which looks the
     * same as a real limit of zero.
     */
    private int maxQuantity;
    private int maxQuantityForUser;
    private String price;
    private String priceOff;
    private String productId;
    private String productImage;
    private String productName;
    private int quantity;
    private String type;
    /**
     * Unlike the flat variables string, this is a parsed list, but nothing here fills it, so it
     * can be null rather than empty.
     */
    private List<VariableDetailListItem> variableDetailList;
    private String variableId;
    private String variableName;
    private String variables;

    public static List<CartItem> fromJsonArray(String json) {
        // The anonymous TypeToken subclass keeps the generic type List<CartItem> at run time,
        // which erasure would otherwise drop, so the elements come back as CartItem objects.
        List<CartItem> list = new JsonMapper().fromJson(json, new TypeToken<List<CartItem>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public int getMaxQuantityForUser() {
        return maxQuantityForUser;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceOff() {
        return priceOff;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getType() {
        return type;
    }

    public List<VariableDetailListItem> getVariableDetailList() {
        return variableDetailList;
    }

    public String getVariableId() {
        return variableId;
    }

    public String getVariableName() {
        return variableName;
    }

    public String getVariables() {
        return variables;
    }
}
