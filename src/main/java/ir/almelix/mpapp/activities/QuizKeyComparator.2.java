package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.models.QuizKeyModel;

import java.util.Comparator;

/**
 * Orders quiz keys by the value of getQ, ascending.
 */
public final class QuizKeyComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        QuizKeyModel a = (QuizKeyModel)o1;
        QuizKeyModel b = (QuizKeyModel)o2;
        // Throws if either value is null.
        return a.getQ().compareTo(b.getQ());
    }
}
