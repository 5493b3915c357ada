/*
 * Re-enables the quiz's next button when run. Any exception from reaching the binding or button is
 * caught and ignored, so run never throws one.
 */
package ir.almelix.mpapp.activities;

public final class QuizEnableRunnable implements Runnable {
    public final QuizActivity activity;

    public QuizEnableRunnable(QuizActivity quizActivity) {
        this.activity = quizActivity;
    }

    @Override
    public final void run() {
        QuizActivity quizActivity = this.activity;
        try {
            quizActivity.binding.nextButton.setEnabled(true);
        } catch (Exception unused) {
        }
    }
}
