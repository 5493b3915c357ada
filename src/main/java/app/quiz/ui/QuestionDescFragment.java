/*
 * Shows the activity's question list as the first step of the descriptive-answers screen. onCreate
 * gathers the activity, the theme and font helpers, and the root config's app config and text.
 * onCreateView then hides the bottom navigation, resets any player and themes the container. It
 * also binds a question adapter whose taps go to OptionSelectListener, which swaps in the
 * single-answer fragment.
 */
package app.quiz.ui;

import app.adapters.QuizQuestionsAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.QuizQuestionListBinding;

import storage.ThemePrefs;

import ir.almelix.mpapp.activities.QuizDescriptiveAnswersActivity;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;

public class QuestionDescFragment extends Fragment {

    public QuizDescriptiveAnswersActivity activity;
    public FragmentActivity fragmentActivity;
    public QuizQuestionListBinding binding;
    public ThemePrefs appHelper;
    public FontProvider fontProvider;
    public AppConfig appConfig;
    public AppText appText;
    public RootConfig rootConfig;
    public boolean isDarkTheme;
    public QuizQuestionsAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is a QuizDescriptiveAnswersActivity; any other host throws
        // ClassCastException here.
        this.activity = (QuizDescriptiveAnswersActivity) getActivity();
        this.fragmentActivity = getActivity();
        this.appHelper = new ThemePrefs(this.fragmentActivity);
        this.fontProvider = new FontProvider(this.fragmentActivity);
        activity.getLayoutInflater();
        this.rootConfig = this.activity.sessionManager.getRootConfig();
        this.appConfig = this.rootConfig.getAppConfig();
        // These config objects are read once here and shared with the adapter built in
        // onCreateView.
        this.appText = this.rootConfig.getAppText();
        this.isDarkTheme = this.appHelper.isDarkTheme();
    }

    @Override
    public final View onCreateView(LayoutInflater from, ViewGroup container, Bundle savedInstanceState) {
        this.binding = QuizQuestionListBinding.inflate(from, container);
        activity.currentStep = 1;
        activity.views.quizBottomNavigation.setVisibility(View.GONE);
        activity.views.quizBottomNavigation.setVisibility(View.GONE);
        // Reset puts a player left over from an answer page back to idle, which stops its audio
        // while the list is showing.
        if(activity.mediaPlayer != null)
            activity.mediaPlayer.reset();
        // The background colour comes from AppUtil, using the configured hosting colour and the
        // theme flag.
        binding.container.setBackgroundColor(AppUtil.getThemedColor(this.appConfig , this.fragmentActivity,this.isDarkTheme , this.appConfig.getQuizActivityQuizHostingBackgroundColor(),3));
        this.adapter = new QuizQuestionsAdapter(activity.questions , null , fragmentActivity ,this.appText, this.appConfig ,this.fontProvider,this.isDarkTheme , true);
        // An orientation of 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        var layoutManager = new LinearLayoutManager(this.fragmentActivity, 1, false);
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setVisibility(View.VISIBLE);
        this.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.binding.recyclerView.setAdapter(this.adapter);
        // The listener is set after setAdapter; each tap goes through OptionSelectListener to open
        // that question's answer fragment.
        adapter.listener = new OptionSelectListener(this);
        return this.binding.rootLayout;
    }
}
