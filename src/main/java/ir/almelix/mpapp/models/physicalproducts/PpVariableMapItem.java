/*
 * Describes one variable combination with id, price, price_off, quantity, status and a variables
 * string, converting between JSON and objects singly or in lists. Prices are kept as strings while
 * id and quantity are ints, so a caller has to parse the prices before doing arithmetic with them.
 */
package ir.almelix.mpapp.models.physicalproducts;

import app.util.JsonModelReader;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import jsonannotation.JsonName;

import java.util.List;

public class PpVariableMapItem
{
    @JsonName(value = "id")
    private int id;
    @JsonName(value = "default")
    private String jsonMemberDefault;
    @JsonName(value = "price")
    private String price;
    @JsonName(value = "price_off")
    private String priceOff;
    @JsonName(value = "quantity")
    private int quantity;
    @JsonName(value = "status")
    private String status;
    @JsonName(value = "variables")
    private String variables;

    public static PpVariableMapItem fromJson(String json)
    {
        return (PpVariableMapItem) JsonModelReader.read(PpVariableMapItem.class, json);
    }

    public static List<PpVariableMapItem> fromJsonArray(String json)
    {
        return new JsonMapper().fromJson(json, new TypeToken<List<PpVariableMapItem>>() {}.getType());
    }

    public static String toJsonArray(List<PpVariableMapItem> list)
    {
        return new JsonMapper().toJson(list);
    }

    public int getId()
    {
        return id;
    }

    public String getJsonMemberDefault()
    {
        return jsonMemberDefault;
    }

    public String getPrice()
    {
        return price;
    }

    public String getPriceOff()
    {
        return priceOff;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public String getStatus()
    {
        return status;
    }

    public String getVariables()
    {
        return variables;
    }

    public String toJson()
    {
        return new JsonMapper().toJson(this);
    }
}
