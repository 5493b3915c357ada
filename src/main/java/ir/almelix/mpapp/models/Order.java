/*
 * Represents one physical-product order with its shipping details, status and notes, read singly
 * by fromJson or as a list by fromJsonArray. All scalar fields are strings, id and shipping cost
 * included, so the caller parses any number it needs.
 */
package ir.almelix.mpapp.models;

import app.util.JsonModelReader;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A physical-product order. cartData is the cart as JSON array text.
 */
public class Order {

    /**
     * Being text, cartData has to be parsed a second time, for example with
     * CartItem.fromJsonArray, before its lines can be listed.
     */
    private String cartData;
    private String date;
    private String id;
    private String orderNote;
    /**
     * orderNotes is parsed as a list here, unlike the single orderNote string, and it can be null
     * if the reader leaves it unset.
     */
    private List<OrderNotesItem> orderNotes;
    private String postTracking;
    private String shippingAddress;
    private String shippingCity;
    /**
     * The cost is a string; a value such as "25000" must go through Integer.parseInt before it can
     * be summed.
     */
    private String shippingMethodCost;
    private String shippingMethodTitle;
    private String shippingName;
    private String shippingPhone;
    private String shippingProvince;
    private String status;

    public static Order fromJson(String json) {
        // The reader's result is cast to Order, which holds only if it builds an instance of the
        // class passed in.
        return (Order) JsonModelReader.read(Order.class, json);
    }

    public static List<Order> fromJsonArray(String json) {
        List<Order> list = new JsonMapper().fromJson(json, new TypeToken<List<Order>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public String getCartData() {
        return cartData;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public List<OrderNotesItem> getOrderNotes() {
        return orderNotes;
    }

    public String getPostTracking() {
        return postTracking;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getShippingCity() {
        return shippingCity;
    }

    public String getShippingMethodCost() {
        return shippingMethodCost;
    }

    public String getShippingMethodTitle() {
        return shippingMethodTitle;
    }

    public String getShippingName() {
        return shippingName;
    }

    public String getShippingPhone() {
        return shippingPhone;
    }

    public String getShippingProvince() {
        return shippingProvince;
    }

    public String getStatus() {
        return status;
    }
}
