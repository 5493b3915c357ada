/*
 * Orders quiz questions in ascending order by the natural compareTo order of their getQNum values.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.models.QuizQuestionModel;

import java.util.Comparator;

public final class QuizQuestionComparator implements Comparator<QuizQuestionModel> {
    @Override
    public int compare(QuizQuestionModel o1, QuizQuestionModel o2) {
        return o1.getQNum().compareTo(o2.getQNum());
    }
}
