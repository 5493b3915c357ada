package ir.almelix.mpapp.models;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A question number and its answer number.
 */
public class QuizKeyModel {

    /**
     * a and q are Integer, not int, so an absent number stays null instead of reading as 0.
     */
    private Integer a;
    private Integer q;

    /**
     * Never returns null. An empty list means the key has no entries.
     */
    public static List<QuizKeyModel> fromJsonArray(String json) {
        List<QuizKeyModel> list = new JsonMapper().fromJson(json, new TypeToken<List<QuizKeyModel>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public Integer getA() {
        return a;
    }

    public Integer getQ() {
        return q;
    }

    public void setA(Integer a) {
        this.a = a;
    }

    public void setQ(Integer q) {
        this.q = q;
    }
}
