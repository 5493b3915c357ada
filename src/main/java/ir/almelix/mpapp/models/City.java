package ir.almelix.mpapp.models;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A city and the province it belongs to.
 */
public class City {

    private String name;
    /**
     * provinceId is an int, so a city without the key gets province 0.
     */
    private int provinceId;

    /**
     * Never returns null.
     */
    public static List<City> fromJsonArray(String json) {
        List<City> list = new JsonMapper().fromJson(json, new TypeToken<List<City>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public int getProvinceId() {
        return provinceId;
    }
}
