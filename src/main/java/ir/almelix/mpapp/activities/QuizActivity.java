/*
 * Drives one quiz attempt. onCreate reads the session configs and the quiz id, builds the screen
 * and creates the DAO. Only when the DAO reports completion are the string parser built and
 * loadQuiz sent, and its reply goes to QuizLoadCallback. Questions appear by swapping fragments in
 * one host, either a single question or the list. The answers, the current index, the page mode
 * and the timer live in this activity's fields for the fragments and listeners to read. finishQuiz
 * stops the timer, saves the answers on the server or in the cached quiz row, then opens
 * QuizResultsActivity and closes this screen.
 */
package ir.almelix.mpapp.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding.QuizScreenBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.quiz.fragments.QuizFragment;
import app.quiz.fragments.QuizSingleQuestionFragment;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.dataproviders.QuizAnswerCallback;
import ir.almelix.mpapp.dataproviders.QuizResponseCallback;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.Quiz;
import ir.almelix.mpapp.models.QuizKeyModel;
import ir.almelix.mpapp.models.QuizQuestionModel;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import json.JsonMapper;
import listeners.ClickAction;
import storage.SessionManager;
import storage.ThemePrefs;
import styling.TextStyler;
import util.MapBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Runs one quiz (intent type "125", extra "quiz_id"): loads it from the server, shows its
 * questions one at a time or as a list, keeps the chosen options, and on finish saves them (on the
 * server when the quiz asks for it, else in the quiz cache) and opens the results.
 */
public class QuizActivity extends AppCompatActivity {

    /**
     * Points at this instance, so anonymous callbacks can reach it without the outer this.
     */
    public QuizActivity activity;
    public QuizScreenBinding binding;
    public SessionManager sessionManager;
    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    public FontProvider fontProvider;
    public boolean isDarkTheme;
    /**
     * Created in onCreate. Its completion callback is where loading starts, so no request is sent
     * before that.
     */
    public OnlineDAO dao;
    /**
     * Built only after the DAO completes. finishQuiz uses it to encrypt answers that go to the
     * server.
     */
    public NativeStringParser stringParser;
    public MediaPlayer mediaPlayer;

    public int quizId;
    public Quiz quiz;
    public List<QuizQuestionModel> questions;
    /**
     * The answer keys chosen so far. finishQuiz serializes the whole list into one JSON string.
     */
    public List<QuizKeyModel> answers = new ArrayList<>();
    /**
     * Zero-based index of the question shown in single mode. showResultMessage moves it forward,
     * stopping at the last index.
     */
    public int currentQuestionIndex;
    public boolean isLastQuestion;
    // 1 while the question list is shown, 0 for a single question
    public int pageMode;
    public boolean questionListShown;
    // 2 once a question fragment has its data
    public int quizState;
    public boolean imageViewerOpen;
    public boolean answerLocked;
    /**
     * Set only for quizzes with a time limit. It is cancelled in both finishQuiz and onDestroy.
     */
    public CountDownTimer timer;
    public static int couponApplied;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        sessionManager = new SessionManager(this);
        rootConfig = sessionManager.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        fontProvider = new FontProvider(this);
        isDarkTheme = new ThemePrefs(this).isDarkTheme();
        mediaPlayer = new MediaPlayer();
        // A missing or non-numeric quiz_id gives 0.
        quizId = AppUtil.parseIntOrDefault(0, getIntent().getStringExtra("quiz_id"));

        View root = getLayoutInflater().inflate(R.layout.activity_quiz, null, false);
        binding = new QuizScreenBinding(root);
        setContentView(root);
        AppUtil.styleActionBar(this, appConfig, fontProvider, isDarkTheme, binding.backIcon, binding.actionbarTitle, binding.actionbar);
        // The action bar's back icon goes to QuizFinishAction and not through onBackPressed.
        binding.backIcon.setOnClickListener(new QuizFinishAction(this));
        binding.dialogHost.setBackgroundColor(AppUtil.getThemedColor(appConfig, this, isDarkTheme, appConfig.getQuizActivityQuizHostingBackgroundColor(), 3));
        binding.zoomContainer.setBackgroundColor(AppUtil.parseColor(appConfig.getQuizActivityImageZoomBackgroundColor()));
        binding.zoomClose.setIcon(AppUtil.getIcon(appConfig.getDialogCloseIconCode()));
        binding.zoomClose.setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                closeImageViewer();
            }
        });
        // The loading view stays up and the content stays hidden until the loaded quiz is handled.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.contentView.setVisibility(View.GONE);

        // Loading waits for the DAO to finish its setup. On error only a toast shows and the quiz
        // is never requested.
        dao = new OnlineDAO(appText, appConfig, this, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {
                stringParser = new NativeStringParser(activity, dao);
                loadQuiz();
            }

            @Override
            public void onError(String errorMessage) {
                AppUtil.showToast(activity, "Error: " + errorMessage);
            }
        });
    }

    public final void loadQuiz() {
        // Asks the Quiz module's get action for this quiz, with the user, the device name and the
        // device id. The reply is parsed by QuizResponseCallback and handed, along with the quiz
        // id, to QuizLoadCallback.
        HashMap map = MapBuilder.of("packagename", "com.example.app", "user_id", sessionManager.getUserId());
        map.put("id", String.valueOf(quizId));
        map.put("device_name", AppUtil.getDeviceName());
        map.put("device_id", AppUtil.getDeviceId(dao.context));
        MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Quiz", "get", map);
        dao.api.request(json).enqueue(new QuizResponseCallback(dao, new QuizLoadCallback(this, quizId)));
    }

    /**
     * Puts the fragment into the quiz host without a back stack; back presses are handled by
     * onBackPressed.
     */
    public static void showFragment(QuizActivity activity, Fragment fragment, String tag) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Fade in and fade out on enter and exit, with no pop animations, since nothing is added
        // to the back stack.
        transaction.setCustomAnimations(R.anim.fadein, R.anim.fadeout, 0, 0);
        transaction.replace(R.id.quiz_hosting_fragment, fragment, tag);
        transaction.commit();
    }

    /**
     * Forgets the cached copy of the quiz, so the next load starts it afresh from the server.
     */
    public static void resetQuiz(QuizActivity activity) {
        // When the database is not open, the cached row is left as it is.
        if (activity.sessionManager.dbHelper.database.isOpen()) {
            activity.sessionManager.dbHelper.database.delete("quiz_cache", "quiz_id = ?", new String[]{String.valueOf(activity.quizId)});
        }
    }

    /**
     * Shows the current question in single-question mode.
     */
    public final void showQuestion() {
        // A quiz with no questions shows an error message and keeps whatever page is currently
        // shown.
        if (questions == null || questions.isEmpty()) {
            new DialogHelper(binding.dialogHost, this, sessionManager, rootConfig).showMessage(appText.getError(), "Quiz has no questions", false);
            return;
        }
        // Marks single-question mode, which onBackPressed reads to decide whether back returns to
        // the list.
        pageMode = 0;
        questionListShown = false;
        binding.finishQuizButton.setVisibility(View.GONE);
        binding.backButton.setVisibility(View.VISIBLE);
        QuizSingleQuestionFragment fragment = new QuizSingleQuestionFragment();
        // The fragment learns which question to show from this field, which is set before the
        // fragment is attached.
        fragment.currentIndex = currentQuestionIndex;
        showFragment(this, fragment, "SingleQuestion");
    }

    /**
     * Styles the bottom bar and wires its buttons: previous, next (or finish on the last question),
     * the question list and the list's finish button.
     */
    public final void updateNavigation() {
        binding.actionbarTitle.setText(quiz.getTitle());
        binding.previousButton.setBackgroundColor(AppUtil.parseColor(appConfig.getPreviousQuestionBackgroundColor()));
        binding.nextButton.setBackgroundColor(AppUtil.parseColor(appConfig.getNextQuestionBackgroundColor()));
        binding.finishQuizButton.setBackgroundColor(AppUtil.parseColor(appConfig.getNextQuestionBackgroundColor()));
        TextStyler.applyFont(appConfig, fontProvider, true, binding.nextButtonText);
        TextStyler.applyFont(appConfig, fontProvider, true, binding.previousButtonText);
        TextStyler.applyFont(appConfig, fontProvider, true, binding.finishQuizText);
        TextStyler.applyFont(appConfig, fontProvider, false, binding.answeredText);
        ButtonStyler.setButtonTextColor(appConfig, binding.nextButtonText);
        ButtonStyler.setButtonTextColor(appConfig, binding.previousButtonText);
        ButtonStyler.setButtonTextColor(appConfig, binding.finishQuizText);
        binding.answeredText.setTextColor(AppUtil.getThemedColor(this, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4));
        binding.previousButtonText.setText(appText.getJumpToPreviousQuestion());
        binding.nextButtonIcon.setIcon(AppUtil.getIcon(appConfig.getNextQuestionIconCode()));
        binding.previousButtonIcon.setIcon(AppUtil.getIcon(appConfig.getPreviousQuestionIconCode()));
        binding.nextButtonIcon.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()), PorterDuff.Mode.SRC_IN);
        binding.previousButtonIcon.setColorFilter(AppUtil.parseColor(appConfig.getAppOnButtonTextColor()), PorterDuff.Mode.SRC_IN);
        binding.backButton.setIcon(AppUtil.getIcon(appConfig.getBackArrowIconCode()));
        binding.backButton.setColorFilter(AppUtil.getThemedColor(this, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 4), PorterDuff.Mode.SRC_IN);
        binding.nextButton.setOnClickListener(new QuizNextClickListener(this));
        binding.previousButton.setOnClickListener(new QuizPrevClickListener(this));
        binding.backButton.setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                showFragment(activity, new QuizFragment(), "ListOfQuestions");
            }
        });
        binding.finishQuizButton.setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                confirmFinish();
            }
        });
        // a timed quiz shows the time left beside its title and is sent as it is when the time is up
        if (quiz.getTimeLimit() > 0) {
            // The time limit is in seconds, e.g. 90 gives a 90000 ms countdown that ticks every
            // second.
            timer = new CountDownTimer(quiz.getTimeLimit() * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick rewrites the title with the remaining time appended.
                    binding.actionbarTitle.setText(quiz.getTitle() + "  " + AppUtil.formatCountdown(appConfig, millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // When the time runs out, the quiz finishes without confirmation and marks
                    // timeUp for the results screen.
                    finishQuiz(true);
                }
            }.start();
        }
    }

    /**
     * Goes on to the next question; the last one stays.
     */
    public final void showResultMessage() {
        // With 5 questions, index 4 is the last one. At index 4 the index stays 4 and the same
        // question is shown again.
        if (currentQuestionIndex < questions.size() - 1) {
            currentQuestionIndex++;
        }
        showQuestion();
    }

    public final void confirmFinish() {
        new DialogHelper(binding.dialogHost, this, sessionManager, rootConfig).showDialog(true, appText.getFinishQuiz(), appText.getAreYouSure(),
                appText.getFinishQuiz(), appText.getCancel(), "", new DialogHelper.DialogCallback() {
                    @Override
                    public void onPositive() {
                        // Only the positive answer finishes the quiz; cancel and dismiss do
                        // nothing.
                        finishQuiz(false);
                    }

                    @Override
                    public void onNegative() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
    }

    /**
     * Saves the answers, then opens the results. A quiz that saves on the server sends them
     * encrypted first and opens the results once the server has them; otherwise they go into the
     * quiz cache, where the results screen reads them.
     */
    public final void finishQuiz(final boolean timeUp) {
        // The timer is stopped first, so its onFinish cannot call finishQuiz again while the
        // answers are being saved.
        if (timer != null)
            timer.cancel();
        // Next is disabled while saving and enabled again on both failure paths.
        binding.nextButton.setEnabled(false);
        final String answersJson = new JsonMapper().toJson(answers);
        // Only a value of 1 saves on the server; any other value stores the answers locally.
        if (quiz.getSaveResultsOnServer() == 1) {
            stringParser.encryptAsync(answersJson, new NativeStringParser.ResultCallback() {
                @Override
                public void onSuccess(String encrypted) {
                    HashMap map = MapBuilder.of("packagename", "com.example.app", "user_id", sessionManager.getUserId());
                    map.put("quiz_id", String.valueOf(quizId));
                    // The server receives the encrypted answers, not the plain JSON.
                    map.put("user_answer_key", encrypted);
                    MajorRequestJson json = new MajorRequestJson(dao.apiToken, "Quiz", "save_answers", map);
                    dao.api.request(json).enqueue(new QuizAnswerCallback(dao, new QuizAnswerListener() {
                        @Override
                        public void onSuccess(Bs5Response result) {
                            // If the screen closed while waiting, neither the results screen nor
                            // the cache is touched.
                            if (!isDestroyed()) {
                                // openResults reads the cached user answers before keepAttempt
                                // adds the new attempt. The results screen therefore gets the
                                // earlier attempts in allUserAnswers and the new answers in
                                // newUserAnswer.
                                openResults(answersJson, timeUp);
                                keepAttempt(encrypted);
                            }
                        }

                        @Override
                        public void onFailure(SimpleError error) {
                            if (isDestroyed())
                                return;
                            binding.nextButton.setEnabled(true);
                            AppUtil.showSnackbar(appConfig, activity, binding.dialogHost, error.getErrorMessage());
                        }
                    }));
                }

                @Override
                public void onError(String error) {
                    binding.nextButton.setEnabled(true);
                    AppUtil.showSnackbar(appConfig, activity, binding.dialogHost, error);
                }
            });
        } else {
            // The plain answers JSON replaces the quiz's user answers, and the whole quiz is
            // written back to its quiz_cache row before the results open. This way allUserAnswers
            // carries the answers.
            quiz.setUserAnswers(answersJson);
            ContentValues update = new ContentValues();
            update.put("quiz_json", quiz.toJson());
            sessionManager.dbHelper.database.update("quiz_cache", update, "quiz_id = ?", new String[]{String.valueOf(quizId)});
            openResults(answersJson, timeUp);
        }
    }

    public final void openResults(String answersJson, boolean timeUp) {
        Intent intent = new Intent(this, QuizResultsActivity.class);
        intent.putExtra("quizId", quizId);
        intent.putExtra("title", quiz.getTitle());
        intent.putExtra("quizKey", quiz.getQuizKey());
        intent.putExtra("allUserAnswers", quiz.getUserAnswers());
        // newUserAnswer is filled only for quizzes saved on the server. Locally saved answers
        // reach the results through allUserAnswers instead.
        intent.putExtra("newUserAnswer", quiz.getSaveResultsOnServer() == 1 ? answersJson : "");
        intent.putExtra("minGradeToPass", quiz.getMinPercentToPass());
        intent.putExtra("negativeMark", quiz.getNegativeMark());
        intent.putExtra("saveResultOnServer", quiz.getSaveResultsOnServer());
        intent.putExtra("gradeType", quiz.getGradeType());
        intent.putExtra("customGrade", quiz.getCustomGrade());
        // timeup is added only when the timer ran out, so its absence means the user finished the
        // quiz.
        if (timeUp)
            intent.putExtra("timeup", 1);
        startActivity(intent);
        // This screen closes, so back from the results does not return to the finished quiz.
        finish();
    }

    /**
     * Puts the attempt the server now holds first among the cached quiz's attempts, as the server
     * lists them, so the key comparison of the cached quiz reads it.
     */
    public final void keepAttempt(String encryptedAnswers) {
        // The new attempt goes in first, and any earlier attempts parsed from the stored JSON
        // array follow it, e.g. a stored [A,B] becomes [new,A,B].
        JsonArray attempts = new JsonArray();
        JsonObject attempt = new JsonObject();
        attempt.addProperty("user_answer_key", encryptedAnswers);
        attempts.add(attempt);
        // Null or blank stored answers leave the new attempt alone in the array.
        if (quiz.getUserAnswers() != null && !quiz.getUserAnswers().trim().equals(""))
            attempts.addAll(JsonParser.parseString(quiz.getUserAnswers()).getAsJsonArray());
        quiz.setUserAnswers(attempts.toString());
        ContentValues update = new ContentValues();
        update.put("quiz_json", quiz.toJson());
        sessionManager.dbHelper.database.update("quiz_cache", update, "quiz_id = ?", new String[]{String.valueOf(quizId)});
    }

    public final void closeImageViewer() {
        imageViewerOpen = false;
        binding.zoomContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // An open image viewer closes first. Otherwise, in single mode with questions, the list is
        // shown, and in any other case the default back closes the screen.
        if (imageViewerOpen) {
            closeImageViewer();
        } else if (pageMode == 0 && questions != null && !questions.isEmpty()) {
            showFragment(this, new QuizFragment(), "ListOfQuestions");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, stops the timer and closes the session, checking each for null
        // first.
        if (mediaPlayer != null)
            mediaPlayer.release();
        if (timer != null)
            timer.cancel();
        if (sessionManager != null)
            sessionManager.close();
    }
}
