/*
 * Orders options items by their getANum values in natural order; any element that is not an
 * OptionsItem fails its cast.
 */
package app.quiz.ui;

import ir.almelix.mpapp.models.quizitems.OptionsItem;

import java.util.Comparator;

public final class OptionNumberComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        var left = (OptionsItem) o;
        var right = (OptionsItem) o2;
        return left.getANum().compareTo(right.getANum());
    }
}
