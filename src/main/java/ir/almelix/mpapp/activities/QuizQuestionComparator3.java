package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.models.QuizQuestionModel;

import java.util.Comparator;

/**
 * Orders quiz questions by comparing their getQNum values with compareTo.
 */
public final class QuizQuestionComparator3 implements Comparator {
    public QuizQuestionComparator3() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Throws if either question has a null number.
        return ((QuizQuestionModel) obj).getQNum().compareTo(((QuizQuestionModel) obj2).getQNum());
    }
}
