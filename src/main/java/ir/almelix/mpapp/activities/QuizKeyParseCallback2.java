/*
 * Receives parsed quiz keys for QuizKeyCompareActivity. The result string is read as a JSON array
 * of keys, the compare container is shown only when there are at least two keys, and the list
 * always goes to buildCompareRows.
 */
package ir.almelix.mpapp.activities;

import android.view.View;

import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.QuizKeyModel;

import java.util.ArrayList;

public final class QuizKeyParseCallback2 implements NativeStringParser.ResultCallback {
    public final QuizKeyCompareActivity activity;

    public QuizKeyParseCallback2(QuizKeyCompareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        ArrayList keys = new ArrayList<>(QuizKeyModel.fromJsonArray(result));
        if (keys.size() > 1)
            activity.views.compareContainer.setVisibility(View.VISIBLE);
        activity.buildCompareRows(keys);
    }

    @Override
    public void onError(String message) {
    }
}
