/*
 * Receives the result of an online quiz load for QuizActivity. On success it caches the quiz JSON
 * in the quiz_cache table and then shows the content. It parses and sorts the questions, may pin
 * the bottom bar, and calls showQuestion and updateNavigation. On error it shows a dialog whose
 * two actions either reset and recreate the activity or finish it. Both callbacks return at once
 * if the host activity is already destroyed.
 */
package ir.almelix.mpapp.activities;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.Quiz;
import ir.almelix.mpapp.models.QuizQuestionModel;
import ir.almelix.mpapp.models.SimpleError;

import java.util.Collections;

import storage.SessionManager;

public final class QuizLoadCallback implements OnlineDAO.QuizLoadListener {
    public final int quizId;
    public final QuizActivity activity;

    public QuizLoadCallback(QuizActivity activity, int quizId) {
        this.activity = activity;
        this.quizId = quizId;
    }

    @Override
    public void onError(SimpleError simpleError) {
        // The load finishes asynchronously, so the screen may be gone by now; touching its views
        // and dialogs is skipped in that case.
        if (activity.activity.isDestroyed()) {
            return;
        }
        // The loading view stays visible behind the dialog, so no partial content shows.
        activity.binding.loadingView.setVisibility(View.VISIBLE);
        new DialogHelper(
                activity.binding.dialogHost,
                activity.activity,
                activity.sessionManager,
                activity.rootConfig
        ).showDialog(
                false,
                activity.appText.getError(),
                simpleError.getErrorMessage(),
                activity.appText.getJsonMemberReturn(),
                "",
                activity.appText.getRetry(),
                new DialogHelper.DialogCallback() {
                    @Override
                    public void onDismiss() {
                    }

                    // Clears the stored quiz state before recreating, so the new activity instance
                    // does not pick up the failed run.
                    @Override
                    public void onNegative() {
                        QuizActivity.resetQuiz(activity.activity);
                        activity.recreate();
                    }

                    @Override
                    public void onPositive() {
                        activity.finish();
                    }
                }
        );
    }

    @Override
    public void onQuizLoaded(Quiz quiz) {
        if (activity.activity.isDestroyed()) {
            return;
        }
        activity.quiz = quiz;

        final int quizId2 = this.quizId;

        // save .......
        String quizJsonString = quiz.toJson();
        SessionManager dbHelper = activity.sessionManager;
        SQLiteDatabase db = dbHelper.dbHelper.database;

        // If the database is closed the cache write is skipped, but the quiz is still shown.
        if (db.isOpen()) {

            Cursor cursor = db.rawQuery(
                    "select * from quiz_cache where quiz_id = " + quizId2, null
            );

            int count = cursor.getCount();
            cursor.close();

            // Keeps one row per quiz id: for quiz 7 the first load inserts a row, and a later load
            // finds count 1 and overwrites that row's JSON.
            if (count <= 0) {
                ContentValues insert = new ContentValues();
                insert.put("quiz_id", quizId2);
                insert.put("quiz_json", quizJsonString);
                db.insert("quiz_cache", null, insert);
            } else {
                ContentValues update = new ContentValues();
                update.put("quiz_json", quizJsonString);
                db.update("quiz_cache", update, "quiz_id=" + quizId2, null);
            }
        }
        // end of save .........

        activity.binding.loadingView.setVisibility(View.GONE);
        activity.binding.contentView.setVisibility(View.VISIBLE);

        // questions can come back null, hence the check before sorting; the order comes from
        // QuizQuestionComparator2.
        activity.questions = QuizQuestionModel.fromJsonArray(activity.quiz.getQuizData());

        if (activity.questions != null) {
            Collections.sort(activity.questions, new QuizQuestionComparator2());
        }

        // A value of 1 removes the bar's CoordinatorLayout behavior, so the bar is no longer moved
        // by that behavior and the next and previous buttons stay in place.
        if (activity.quiz.getKeepNextPreviousButtonsUp() == 1) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) activity.binding.bottomBar.getLayoutParams();
            params.setBehavior(null);
        }

        // Runs last because it relies on the quiz and sorted questions set above.
        activity.showQuestion();
        activity.updateNavigation();
    }
}
