package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.models.QuizQuestionModel;

import java.util.Comparator;

// Comparator to sort questions by q_num
public final class QuizQuestionComparator2 implements Comparator<QuizQuestionModel> {
    @Override
    public int compare(QuizQuestionModel q1, QuizQuestionModel q2) {
        return q1.getQNum().compareTo(q2.getQNum());
    }
}
