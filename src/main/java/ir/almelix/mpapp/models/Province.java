package ir.almelix.mpapp.models;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A province.
 */
public class Province {

    /**
     * The only field. A province carries no id of its own, unlike City's provinceId.
     */
    private String name;

    /**
     * Never returns null.
     */
    public static List<Province> fromJsonArray(String json) {
        List<Province> list = new JsonMapper().fromJson(json, new TypeToken<List<Province>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public String getName() {
        return name;
    }
}
