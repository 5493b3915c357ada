/*
 * A click handler that reports a quiz row's bind-time position to the adapter's question listener.
 */
package app.adapters;

import listeners.ClickAction;

public final class QuestionClickTask extends ClickAction {
    public final QuizQuestionsAdapter.QuizViewHolder holder;
    public final int position;

    public QuestionClickTask(QuizQuestionsAdapter.QuizViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onAction() {
        // The listener is read at click time; when none is set, the click is ignored.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onQuestionClick(position);
        }
    }
}
