package ir.almelix.mpapp.libraries;

import listeners.ClickAction;

/**
 * Opens the quiz the post depends on (intent type "125") and leaves the locked post.
 */
public final class OpenQuizClickListener extends ClickAction {
    public final DialogHelper helper;
    public final String quizId;

    public OpenQuizClickListener(DialogHelper helper, String quizId) {
        this.helper = helper;
        this.quizId = quizId;
    }

    @Override
    public void onAction() {
        // Start the quiz before finishing this activity, because the launcher is built from this
        // screen's context. Finishing removes the locked post from the back stack.
        new IntentLauncher(helper.container, helper.context, helper.sessionManager, helper.rootConfig).launch("125", quizId);
        helper.activity.finish();
    }
}
