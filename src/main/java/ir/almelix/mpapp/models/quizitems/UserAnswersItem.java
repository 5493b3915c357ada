package ir.almelix.mpapp.models.quizitems;

import androidx.activity.result.c_2;

import com.google.gson.reflect.TypeToken;

import f7.i_2;

import g7.b_2;

import java.util.List;

/**
 * A user's answers to one quiz. The id fields are primitive ints, so a key missing from the JSON
 * leaves them at 0 rather than null.
 */
public class UserAnswersItem {

    @b_2("id")
    private int id;

    @b_2("user_id")
    private int userId;

    @b_2("quiz_id")
    private int quizId;

    @b_2("user_answer_key")
    private String userAnswerKey;

    @b_2("quiz_start_time")
    private String quizStartTime;

    @b_2("quiz_end_time")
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
        return new i_2().j(this);
    }

    public static UserAnswersItem fromJson(String json) {
        return (UserAnswersItem) c_2.a(UserAnswersItem.class, json);
    }

    public static List<UserAnswersItem> fromJsonArray(String jsonArray) {
        // The anonymous TypeToken subclass keeps the element type, so the list holds
        // UserAnswersItem objects.
        return (List) new i_2().e(jsonArray, new TypeToken<List<UserAnswersItem>>() {}.getType());
    }

    public static String toJsonArray(List<UserAnswersItem> list) {
        return new i_2().j(list);
    }
}
