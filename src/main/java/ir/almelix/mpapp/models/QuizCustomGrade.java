package ir.almelix.mpapp.models;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One grade band of a quiz result.
 */
public class QuizCustomGrade {

    private int from;
    private int to;
    private String title;

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads a JSON array of grade bands, in the order given. It never returns null, so callers can
     * loop without checking.
     */
    public static List<QuizCustomGrade> fromJsonArray(String json) {
        List<QuizCustomGrade> list = new JsonMapper().fromJson(json, new TypeToken<List<QuizCustomGrade>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }
}
