/*
 * Decides what the quiz's next button does. On the last question it briefly disables the button,
 * then either finishes the quiz or asks for confirmation first, depending on the quiz's finish
 * setting. On other questions it either shows a confirmation dialog or calls showResultMessage
 * directly. That choice depends on the next-button setting, on whether going back is prevented and
 * on whether the current question has an answer.
 */
package ir.almelix.mpapp.activities;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.models.RootConfig;
import storage.SessionManager;

public final class QuizNextClickListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizNextClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QuizActivity a = activity;
        if (a.isLastQuestion) {
            a.binding.nextButton.setEnabled(false);
            // The button is disabled here, and QuizEnableRunnable is posted to run 400 ms later
            // through a Handler on the current thread's looper.
            new Handler().postDelayed(new QuizEnableRunnable(a), 400);
            // Finish setting 1 always confirms. Setting 2 confirms only when there are fewer
            // answers than questions: 10 questions with 8 answers confirms, while 10 with 10
            // finishes at once. Any other value calls finishQuiz(false) directly.
            if (a.quiz.getAskUserToConfirmOnFinishQuiz() == 1) {
                a.confirmFinish();
            } else if (a.quiz.getAskUserToConfirmOnFinishQuiz() == 2) {

                if (a.questions.size() > a.answers.size()) {
                    a.confirmFinish();
                } else {
                    a.finishQuiz(false);
                }

            } else {
                a.finishQuiz(false);
            }

        } else {
            // Next setting 1 always asks. The text depends on whether going back is prevented and,
            // if it is, on whether the current question is answered.
            if (a.quiz.getAskUserToConfirmOnNextButton() == 1) {

                String msg = "";
                if (a.quiz.getPreventUserToGoBack() == 1) {

                    if (AppUtil.isAnswered(a.questions.get(a.currentQuestionIndex).getQNum(), a.answers)) {
                        msg = a.appText.getReturnIsNotPossibleAreYouGoingToNextQuestion();
                    } else {
                        msg = a.appText.getReturnIsNotPossibleAndYouNotAnsweredYetAreYouGoingToNextQuestion();
                    }

                } else {

                    msg = a.appText.getAreYouGoingToNextQuestion();

                }

                SessionManager sessionManager = a.sessionManager;
                RootConfig rootConfig = a.rootConfig;
                FrameLayout frameLayout = a.binding.dialogHost;
                QuizActivity activityRef = a.activity;
                DialogHelper dialogHelper = new DialogHelper(
                        frameLayout, activityRef, sessionManager,
                        rootConfig);
                boolean cancelable = true;
                String title = "";
                String message = msg;
                String positive = a.appText.getGotoNext();
                String negative = a.appText.getCancel();
                dialogHelper.showDialog(cancelable, title, message,
                        positive, negative, "", new QuizDialogListener(a) );

            } else {

                // Next setting 2 asks only when the current question is unanswered, using the
                // no-return text if going back is prevented and the plain text otherwise. An
                // answered question skips the dialog and goes to showResultMessage.
                if (a.quiz.getAskUserToConfirmOnNextButton() == 2) {

                    boolean showDialog = true;

                    String msg = "";
                    if (a.quiz.getPreventUserToGoBack() == 1) {

                        if (!AppUtil.isAnswered(a.questions.get(a.currentQuestionIndex).getQNum(), a.answers)) {
                            msg = a.appText.getReturnIsNotPossibleAndYouNotAnsweredYetAreYouGoingToNextQuestion();
                            showDialog = true;
                        } else {
                            showDialog = false;
                        }

                    } else {

                        if (!AppUtil.isAnswered(a.questions.get(a.currentQuestionIndex).getQNum(), a.answers)) {
                            msg = a.appText.getAreYouGoingToNextQuestion();
                            showDialog = true;
                        } else {
                            showDialog = false;
                        }

                    }

                    if (showDialog) {

                        SessionManager sessionManager = a.sessionManager;
                        RootConfig rootConfig = a.rootConfig;
                        FrameLayout frameLayout = a.binding.dialogHost;
                        QuizActivity activityRef = a.activity;
                        DialogHelper dialogHelper = new DialogHelper(
                                frameLayout, activityRef,
                                sessionManager, rootConfig);
                        boolean cancelable = true;
                        String title = "";
                        String message = msg;
                        String positive = a.appText.getGotoNext();
                        String negative = a.appText.getCancel();
                        // This path passes QuizDialogListener2 rather than the QuizDialogListener
                        // used under setting 1.
                        dialogHelper.showDialog(cancelable, title, message,
                                positive, negative, "", new QuizDialogListener2(a) );

                    } else {

                        a.showResultMessage();

                    }


                } else {

                    // Any next setting other than 1 or 2 skips confirmation and goes straight to
                    // showResultMessage.
                    a.showResultMessage();

                }


            }

        }
    }
}
