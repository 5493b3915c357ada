/*
 * Carries one user's answer record for a quiz: the record, user and quiz ids as ints, plus an
 * answer key and start and end times as unparsed strings. It converts to and from JSON, both
 * singly and as lists.
 */
package ir.almelix.mpapp.models.quizitems;

import app.util.JsonModelReader;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import jsonannotation.JsonName;

import java.util.List;

public class UserAnswersItem {

    /**
     * Int fields default to 0 for an object built with new or when the reader leaves a key unset,
     * so 0 cannot be told apart from a missing id.
     */
    @JsonName("id")
    private int id;

    @JsonName("user_id")
    private int userId;

    @JsonName("quiz_id")
    private int quizId;

    @JsonName("user_answer_key")
    private String userAnswerKey;

    @JsonName("quiz_start_time")
    private String quizStartTime;

    @JsonName("quiz_end_time")
    private String quizEndTime;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getQuizId() {
        return quizId;
    }

    public String getUserAnswerKey() {
        return userAnswerKey;
    }

    public String getQuizStartTime() {
        return quizStartTime;
    }

    public String getQuizEndTime() {
        return quizEndTime;
    }

    public String toJson() {
        return new JsonMapper().toJson(this);
    }

    public static UserAnswersItem fromJson(String json) {
        return (UserAnswersItem) JsonModelReader.read(UserAnswersItem.class, json);
    }

    /**
     * The TypeToken carries the element type so the mapper can build UserAnswersItem objects, not
     * generic maps.
     */
    public static List<UserAnswersItem> fromJsonArray(String jsonArray) {
        return (List) new JsonMapper().fromJson(jsonArray, new TypeToken<List<UserAnswersItem>>() {}.getType());
    }

    public static String toJsonArray(List<UserAnswersItem> list) {
        return new JsonMapper().toJson(list);
    }
}
