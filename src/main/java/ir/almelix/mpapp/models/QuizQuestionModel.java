package ir.almelix.mpapp.models;

import com.google.gson.reflect.TypeToken;

import ir.almelix.mpapp.models.quizitems.OptionsItem;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One quiz question with its options.
 */
public class QuizQuestionModel {

    private String img;
    /**
     * options stays null when the JSON has no options key. Nothing here swaps it for an empty
     * list.
     */
    private List<OptionsItem> options;
    /**
     * qNum is Integer, so a question without a number gives null, not 0.
     */
    private Integer qNum;
    private String question;
    private String voice;

    /**
     * Reads a JSON array of questions in the order given. It never returns null.
     */
    public static List<QuizQuestionModel> fromJsonArray(String json) {
        List<QuizQuestionModel> list = new JsonMapper().fromJson(json, new TypeToken<List<QuizQuestionModel>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public String getImg() {
        return img;
    }

    public List<OptionsItem> getOptions() {
        return options;
    }

    public Integer getQNum() {
        return qNum;
    }

    public String getQuestion() {
        return question;
    }

    public String getVoice() {
        return voice;
    }
}
