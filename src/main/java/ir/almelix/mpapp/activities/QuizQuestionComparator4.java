/*
 * Orders quiz questions by question number, using compareTo on whatever getQNum returns. Both
 * arguments must be QuizQuestionModel, or the casts throw ClassCastException.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.models.QuizQuestionModel;

import java.util.Comparator;

public final class QuizQuestionComparator4 implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        QuizQuestionModel a = (QuizQuestionModel)o1;
        QuizQuestionModel b = (QuizQuestionModel)o2;
        return a.getQNum().compareTo(b.getQNum());
    }
}
