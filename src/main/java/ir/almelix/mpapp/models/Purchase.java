/*
 * Holds one entry of the user's purchase history, and fromJsonArray reads a list of them from a
 * JSON array. Amount, id and date are strings, so sorting or summing them needs parsing first.
 */
package ir.almelix.mpapp.models;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One purchase of the user.
 */
public class Purchase {

    private String amount;
    private String date;
    private String id;
    private String purchaseType;
    private String status;
    private String title;
    private String trackingCode;
    /**
     * typeId is the only int field, so it can be compared as a number, whereas purchaseType is a
     * string.
     */
    private int typeId;

    public static List<Purchase> fromJsonArray(String json) {
        // The TypeToken subclass keeps List<Purchase> as the target type past erasure.
        List<Purchase> list = new JsonMapper().fromJson(json, new TypeToken<List<Purchase>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public int getTypeId() {
        return typeId;
    }
}
