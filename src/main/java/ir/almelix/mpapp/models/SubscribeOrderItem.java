package ir.almelix.mpapp.models;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A subscription the user has bought.
 */
public class SubscribeOrderItem {

    /**
     * expireDate and status are plain text as the server sent them. Nothing here parses the date.
     */
    private String expireDate;
    private String status;
    private String subscribeId;

    /**
     * Reads a JSON array of bought subscriptions. It never returns null.
     */
    public static List<SubscribeOrderItem> fromJsonArray(String json) {
        List<SubscribeOrderItem> list = new JsonMapper().fromJson(json, new TypeToken<List<SubscribeOrderItem>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscribeId() {
        return subscribeId;
    }
}
