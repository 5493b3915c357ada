/*
 * Sorts merged form-order log items by date in descending order, by comparing the second item's
 * date against the first.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.models.FormOrderMergedLogsItem;

import java.util.Comparator;

public final class FormOrderDateComparator implements Comparator<FormOrderMergedLogsItem> {
    @Override
    public final int compare(FormOrderMergedLogsItem formOrderMergedLogsItem, FormOrderMergedLogsItem formOrderMergedLogsItem2) {
        int i = FormOrderActivity.NO_FLAG;
        // Swapping the operands reverses the natural order: if A's date compares before B's,
        // compare(A, B) is positive and B is placed first.
        return formOrderMergedLogsItem2.date.compareTo(formOrderMergedLogsItem.date);
    }
}
