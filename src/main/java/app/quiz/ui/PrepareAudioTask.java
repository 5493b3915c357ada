/*
 * Starts asynchronous preparation of the activity's media player; any exception, such as one from
 * calling it in the wrong player state, is caught and dropped.
 */
package app.quiz.ui;

public final class PrepareAudioTask implements Runnable {
    public final QuizDescriptiveAnswersFragment parent;

    public PrepareAudioTask(QuizDescriptiveAnswersFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try
        {
            parent.activity.mediaPlayer.prepareAsync();
        }
        catch (Exception e)
        {
            e.getMessage();
        }
    }
}
