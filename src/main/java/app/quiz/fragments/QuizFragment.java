/*
 * Shows every quiz question as a vertical list inside QuizActivity and switches the activity's
 * controls to list mode. onCreate gathers the config, texts and dark-theme flag from the host,
 * which must be a QuizActivity or the cast fails. onCreateView inflates the layout, stops any
 * audio and binds a QuizQuestionsAdapter over the activity's questions and answers. Row clicks go
 * through QuizQuestionListener, which opens the single-question view.
 */
package app.quiz.fragments;

import app.adapters.QuizQuestionsAdapter;

import app.binding.QuizQuestionListBinding;

import storage.ThemePrefs;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.almelix.mpapp.activities.QuizActivity;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;

public class QuizFragment extends Fragment {
    public FragmentActivity activity;
    public QuizQuestionsAdapter adapter;
    public AppConfig appConfig;
    public AppText appText;
    public QuizQuestionListBinding binding;
    public FontProvider helper;
    public QuizActivity quizActivity;
    /**
     * Holds the result of ThemePrefs.isDarkTheme and is passed on as the theme flag for colours
     * and for the adapter.
     */
    public boolean isLocked;
    public RootConfig rootConfig;

    public ThemePrefs preferences;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.quizActivity = (QuizActivity) getActivity();
        FragmentActivity activity2 = getActivity();
        this.activity = activity2;
        this.preferences = new ThemePrefs(activity2);
        this.helper = new FontProvider(this.activity);
        this.quizActivity.getLayoutInflater();
        // Config and texts come from the activity's session manager, so that manager must be set
        // before this fragment is created.
        this.rootConfig = this.quizActivity.sessionManager.getRootConfig();
        this.appConfig = this.rootConfig.getAppConfig();
        this.appText = this.rootConfig.getAppText();
        this.isLocked = this.preferences.isDarkTheme();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = QuizQuestionListBinding.inflate(layoutInflater, viewGroup);
        QuizActivity quizActivity2 = this.quizActivity;
        // Marks the activity as showing the list, shows the finish button and hides the bottom bar
        // and back button.
        quizActivity2.pageMode = 1;
        quizActivity2.binding.finishQuizButton.setVisibility(View.VISIBLE);
        quizActivity2.binding.bottomBar.setVisibility(View.GONE);
        quizActivity2.questionListShown = true;
        quizActivity2.binding.finishQuizText.setText(quizActivity2.appText.getFinishQuiz());
        quizActivity2.binding.backButton.setVisibility(View.GONE);
        MediaPlayer mediaPlayer = this.quizActivity.mediaPlayer;
        // Reset puts the player back in its idle state, so audio left playing from a question
        // stops when the list opens.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        this.binding.container.setBackgroundColor(AppUtil.getThemedColor(this.appConfig, this.activity, this.isLocked, this.appConfig.getQuizActivityQuizHostingBackgroundColor(), 3));
        QuizActivity quizActivity3 = this.quizActivity;
        this.adapter = new QuizQuestionsAdapter(quizActivity3.questions, quizActivity3.answers, this.activity, this.appText, this.appConfig, this.helper, this.isLocked, false);
        // Vertical and not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, 1, false);
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        this.binding.recyclerView.setVisibility(View.VISIBLE);
        this.binding.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        this.binding.recyclerView.setAdapter(this.adapter);
        // The listener is attached after setAdapter, and row clicks reach QuizQuestionListener.
        this.adapter.listener = new QuizQuestionListener(this);
        return this.binding.rootLayout;
    }
}
