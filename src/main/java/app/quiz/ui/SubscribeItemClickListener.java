/*
 * On click, builds an IntentLauncher from the fragment's layout, activity, session manager and
 * root config, then launches the current descriptive answer's intent type with its data, both read
 * at click time.
 */
package app.quiz.ui;

import android.view.View;

import ir.almelix.mpapp.libraries.IntentLauncher;

public final class SubscribeItemClickListener implements View.OnClickListener {

    public final QuizDescriptiveAnswersFragment parent;

    public SubscribeItemClickListener(QuizDescriptiveAnswersFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        var f = parent;
        new IntentLauncher(f.binding.hostingLayout, f.activity, f.activity.sessionManager ,f.rootConfig).launch(f.currentDescAnswer.getIntentType(), f.currentDescAnswer.getIntentData());
    }
}
