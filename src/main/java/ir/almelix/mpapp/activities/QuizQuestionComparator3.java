/*
 * Raw Comparator that orders QuizQuestionModel objects by comparing their getQNum values; other
 * argument types throw ClassCastException.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.models.QuizQuestionModel;

import java.util.Comparator;

public final class QuizQuestionComparator3 implements Comparator {
    public QuizQuestionComparator3() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((QuizQuestionModel) first).getQNum().compareTo(((QuizQuestionModel) second).getQNum());
    }
}
