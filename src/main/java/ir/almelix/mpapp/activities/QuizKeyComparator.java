/*
 * Orders QuizKeyModel items in ascending order of getQ() using its compareTo. A null getQ() on the
 * first item throws NullPointerException.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.models.QuizKeyModel;

import java.util.Comparator;

public final class QuizKeyComparator
implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        QuizKeyModel quizKeyModel = (QuizKeyModel)object;
        QuizKeyModel quizKeyModel2 = (QuizKeyModel)object2;
        return quizKeyModel.getQ().compareTo(quizKeyModel2.getQ());
    }
}
