/*
 * Maps one choice entry (a code, its text and a condition value) to and from JSON. Single objects
 * are read through JsonModelReader, and lists are read and written through JsonMapper.
 */
package ir.almelix.mpapp.models.postitems.subitems;

import app.util.JsonModelReader;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import json.JsonMapper;

import jsonannotation.JsonName;

public class FormValItem {

    @JsonName("cond_val")
    private String condVal;

    @JsonName("item_code")
    private String itemCode;

    @JsonName("text")
    private String text;

    public String getCondVal() {
        return condVal;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getText() {
        return text;
    }

    public String toJson() {
        return new JsonMapper().toJson(this);
    }

    public static FormValItem fromJson(String json) {
        return (FormValItem) JsonModelReader.read(FormValItem.class, json);
    }

    /**
     * The anonymous TypeToken passes the full generic type List<FormValItem> to the mapper so it
     * can build FormValItem elements; the raw List cast only bridges the return type.
     */
    public static List<FormValItem> fromJsonArray(String jsonArray) {
        return (List) new JsonMapper().fromJson(jsonArray, new TypeToken<List<FormValItem>>() {
        }.getType());
    }

    public static String toJsonArray(List<FormValItem> list) {
        return new JsonMapper().toJson(list);
    }
}
