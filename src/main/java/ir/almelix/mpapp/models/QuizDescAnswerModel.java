package ir.almelix.mpapp.models;

import com.google.gson.reflect.TypeToken;

import ir.almelix.mpapp.models.quizitems.DescAnswerItem;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The descriptive answer of one question.
 */
public class QuizDescAnswerModel {

    private String btnText;
    /**
     * This field is only filled from JSON. getDescAnswer returns it unchanged, so it is null when
     * the JSON leaves it out.
     */
    private List<DescAnswerItem> descAnswer;
    private String intentData;
    private String intentType;
    private int qNum;

    /**
     * Reads a JSON array of descriptive answers. It never returns null, and each entry keeps the
     * qNum the JSON gave it.
     */
    public static List<QuizDescAnswerModel> fromJsonArray(String json) {
        List<QuizDescAnswerModel> list = new JsonMapper().fromJson(json, new TypeToken<List<QuizDescAnswerModel>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public String getBtnText() {
        return btnText;
    }

    public List<DescAnswerItem> getDescAnswer() {
        return descAnswer;
    }

    public String getIntentData() {
        return intentData;
    }

    public String getIntentType() {
        return intentType;
    }

    public int getQNum() {
        return qNum;
    }
}
