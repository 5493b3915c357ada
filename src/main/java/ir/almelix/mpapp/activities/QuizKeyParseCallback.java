/*
 * Receives the key list string for QuizDescriptiveAnswersActivity and stores it as parsed, sorted
 * models. It then loads the user's answers into keyModels, either from the server JSON or from the
 * local cache, and calls parseDescriptiveAnswers. Every branch of onSuccess ends in exactly one
 * call to parseDescriptiveAnswers. When answers are missing or fail to decrypt, that call still
 * happens and keyModels is left as it was.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.QuizKeyModel;
import ir.almelix.mpapp.models.quizitems.UserAnswersItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QuizKeyParseCallback
implements NativeStringParser.ResultCallback {
    public final QuizDescriptiveAnswersActivity activity;

    public QuizKeyParseCallback(QuizDescriptiveAnswersActivity quizDescriptiveAnswersActivity) {
        this.activity = quizDescriptiveAnswersActivity;
    }

    @Override
    public final void onSuccess(String s) {
        List list = QuizKeyModel.fromJsonArray(s);
        QuizDescriptiveAnswersActivity quizActivity = this.activity;
        quizActivity.parsedKeys = list;
        // Sorting happens in place on the list already stored in parsedKeys, so the activity sees
        // the sorted order.
        Collections.sort(list, new QuizKeyComparator());
        // saveResultsOnServer 1 reads answers from the server JSON; any other value reads them
        // from the local quiz cache by quizId.
        if (quizActivity.saveResultsOnServer == 1) {
            // Blank answer JSON and a parsed empty list both show a snackbar and then parse
            // without server answers.
            if (quizActivity.userAnswers.trim().equals("")) {
                AppUtil.showSnackbar(quizActivity.appConfig, quizActivity.activity, quizActivity.views.rootLayout, "User Answer Not Found In Server");
                QuizDescriptiveAnswersActivity.parseDescriptiveAnswers(quizActivity);
            } else {
                List<UserAnswersItem> userAnswers = UserAnswersItem.fromJsonArray(quizActivity.userAnswers);
                if (userAnswers.size() == 0) {
                    AppUtil.showSnackbar(quizActivity.appConfig, quizActivity.activity, quizActivity.views.rootLayout, "There is No User Answer in Server");
                    QuizDescriptiveAnswersActivity.parseDescriptiveAnswers(quizActivity);
                    return;
                }
                // Only the first answers item is used. Its key is decrypted asynchronously, so
                // parseDescriptiveAnswers runs later from one of the two inner callbacks.
                quizActivity.nativeStringParser.decryptAsync(userAnswers.get(0).getUserAnswerKey(), new NativeStringParser.ResultCallback() {
                    @Override
                    public final void onSuccess(String s) {
                        QuizKeyParseCallback callback = QuizKeyParseCallback.this;
                        // The parsed models are copied into a new ArrayList before they are
                        // stored.
                        callback.activity.keyModels = new ArrayList<>(QuizKeyModel.fromJsonArray(s));
                        QuizDescriptiveAnswersActivity.parseDescriptiveAnswers(callback.activity);
                    }

                    @Override
                    public final void onError(String s) {
                        QuizKeyParseCallback callback = QuizKeyParseCallback.this;
                        QuizDescriptiveAnswersActivity quizActivity = callback.activity;
                        // A decryption error is shown to the user, but parsing still goes ahead.
                        AppUtil.showSnackbar(quizActivity.appConfig, quizActivity.activity, quizActivity.views.rootLayout, s);
                        QuizDescriptiveAnswersActivity.parseDescriptiveAnswers(callback.activity);
                    }
                });
            }
        } else {
            quizActivity.keyModels = quizActivity.sessionManager.getQuizAnswers(quizActivity.quizId);
            QuizDescriptiveAnswersActivity.parseDescriptiveAnswers(quizActivity);
        }
    }

    /**
     * An error from the key-list parser is ignored. parseDescriptiveAnswers is not called and
     * parsedKeys keeps its previous value.
     */
    @Override
    public final void onError(String s) {
    }
}
