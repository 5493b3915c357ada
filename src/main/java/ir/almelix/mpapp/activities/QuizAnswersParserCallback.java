/*
 * Takes the JSON string from the native parser and appends the decoded descriptive quiz answers to
 * the activity's result list. It then shows the question list fragment.
 */
package ir.almelix.mpapp.activities;

import app.quiz.ui.QuestionDescFragment;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.QuizDescAnswerModel;

public final class QuizAnswersParserCallback implements NativeStringParser.ResultCallback {
    public final QuizDescriptiveAnswersActivity activity;

    public QuizAnswersParserCallback(QuizDescriptiveAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String resultJson) {
        try {
            this.activity.resultList.addAll(QuizDescAnswerModel.fromJsonArray(resultJson));
        } catch (Exception e) {
            // A conversion failure only shows a snackbar; the fragment below is still shown with
            // whatever the list already held.
            AppUtil.showSnackbar(this.activity.appConfig, this.activity.context, this.activity.views.rootLayout, "Cant Convert Quiz Desc Answers to Array");
        }
        QuizDescriptiveAnswersActivity.replaceFragment(this.activity.context, new QuestionDescFragment(), "ListOfQuestionsFragment");
    }

    @Override
    public void onError(String str) {
    }
}
