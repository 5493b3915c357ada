/*
 * Runs the quiz and settings screens under Robolectric against a StandInServer that each test
 * starts in signIn and stops in stop. Before each test, the mpapp.server property is set to that
 * server's URL and a token is added to the first user. The AppConfig/get result is stored as the
 * session's root config and the user is saved, and the quiz with id "1" is kept in the quiz field.
 * Tests change or remove that object before opening the quiz screen, drive screens with the open,
 * settle, click and texts helpers of TicketsActivityTest, and then check both the screens and the
 * server's tables.
 */
package ir.almelix.mpapp.activities;

import static ir.almelix.mpapp.activities.TicketsActivityTest.click;
import static ir.almelix.mpapp.activities.TicketsActivityTest.open;
import static ir.almelix.mpapp.activities.TicketsActivityTest.settle;
import static ir.almelix.mpapp.activities.TicketsActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import server.StandInServer;
import storage.SessionManager;
import storage.ThemePrefs;

/** Take a quiz, see its result, compare it with the key, review descriptive answers, and the app settings. */
@RunWith(RobolectricTestRunner.class)
public class QuizAndSettingsTest {
    /**
     * Created fresh for every test and stopped in stop, so rows saved in quiz_answers never carry
     * over between tests.
     */
    StandInServer server;
    /**
     * The server's quiz with id "1"; tests edit its fields (marks, questions, key, time limit) or
     * take it out of the table before the quiz screen asks for it.
     */
    JsonObject quiz;

    @Before
    public void signIn() throws Exception {
        server = StandInServer.start(0);
        // Set before any session or screen is made, so each test works against its own newly
        // started server.
        System.setProperty("mpapp.server", server.baseUrl());
        // The same token is used as user_id below and in saveUserJson, so calls made for the saved
        // user are matched to this first user.
        server.table("users").get(0).getAsJsonObject().getAsJsonArray("tokens").add("test-token");
        JsonObject params = new JsonObject();
        params.addProperty("user_id", "test-token");
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // Runs the AppConfig/get action on the server object directly rather than over HTTP, and
        // stores its JSON as the root config, so the session already holds config and texts when a
        // screen opens.
        session.dbHelper.saveRootConfig(StandInServer.ACTIONS.get("AppConfig/get").run(server, params).toString());
        session.saveUserJson("test-token");
        // The session is closed once written; screens open their own later.
        session.close();
        quiz = server.find("quizzes", "id", "1");
    }

    @After
    public void stop() {
        // Stopping here lets the next test's start begin with untouched tables.
        server.stop();
    }

    /** The user's attempts the server holds, decoded. */
    JsonArray attempt(int index) {
        String key = server.table("quiz_answers").get(index).getAsJsonObject().get("user_answer_key").getAsString();
        return JsonParser.parseString(StandInServer.decode(key)).getAsJsonArray();
    }

    @Test
    public void quizIsTakenSavedOnTheServerAndGraded() throws Exception {
        // an earlier attempt, so the chart has two points
        JsonObject save = new JsonObject();
        save.addProperty("user_id", "test-token");
        save.addProperty("quiz_id", "1");
        // The key is encoded as the server stores it, since attempt decodes every row it reads.
        save.addProperty("user_answer_key", StandInServer.encode("[{\"q\":1,\"a\":1},{\"q\":2,\"a\":1}]"));
        // Saved through the action before the screen opens, so this attempt is row 0 and the
        // screen's attempt becomes row 1.
        StandInServer.ACTIONS.get("Quiz/save_answers").run(server, save);
        QuizActivity activity = open(QuizActivity.class, "125", "1");
        settle();
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).contains("2 + 2 = ?"));
        // a question without audio shows no spinner
        assertFalse(root.findViewById(R.id.loading).isShown());
        click(root, "4");
        // Pressing next on the last question ends the quiz: the answers are saved and the results
        // screen is started, which the checks below rely on.
        activity.binding.nextButton.performClick();
        settle();
        assertTrue(texts(root).contains("Capital of Iran?"));
        click(root, "Tehran");
        activity.binding.nextButton.performClick();
        settle();

        // One row is the seeded attempt and the other is the one just taken.
        assertEquals(2, server.table("quiz_answers").size());
        // "4" was saved as option 2 of question 1 and "Tehran" as option 1 of question 2.
        assertEquals("[{\"a\":2,\"q\":1},{\"a\":1,\"q\":2}]", attempt(1).toString());
        Intent results = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizResultsActivity.class.getName(), results.getComponent().getClassName());
        // Robolectric only records started intents, so the results screen is built by hand from
        // the recorded one.
        QuizResultsActivity result = Robolectric.buildActivity(QuizResultsActivity.class, results).setup().get();
        settle();
        assertTrue(texts(result.getWindow().getDecorView()).toString(), texts(result.getWindow().getDecorView()).contains(result.appText.getQuizPassed()));
        // a full mark is a great result, and both attempts are charted
        assertEquals(View.VISIBLE, result.viewHolder.greatResultLayout.getVisibility());
        assertEquals(View.VISIBLE, result.viewHolder.chart.getVisibility());
    }

    @Test
    public void negativeMarksUnansweredQuestionsAndTimeUpGradeAFail() throws Exception {
        // a wrong answer takes a third of a right one; an unanswered question counts nothing
        quiz.addProperty("negative_mark", 3);
        // Inserts a third question before the closing bracket of the quiz_data array; this relies
        // on the string ending in "]".
        quiz.addProperty("quiz_data", quiz.get("quiz_data").getAsString().replaceFirst("]$",
                ", {\"q_num\": 3, \"question\": \"Largest planet?\", \"img\": \"\", \"voice\": \"\", \"options\": [{\"a_num\": 1, \"title\": \"Jupiter\", \"img\": \"\"}, {\"a_num\": 2, \"title\": \"Mars\", \"img\": \"\"}]}]"));
        // The key counts "4" (option 2) and "Tehran" (option 1) as right, so "Shiraz" below is
        // wrong; question 3's answer is Jupiter.
        quiz.addProperty("quiz_key", "[{\"q\": 1, \"a\": 2}, {\"q\": 2, \"a\": 1}, {\"q\": 3, \"a\": 1}]");
        quiz.addProperty("time_limit", 20);
        QuizActivity activity = open(QuizActivity.class, "125", "1");
        settle();
        View root = activity.getWindow().getDecorView();
        click(root, "4");
        activity.binding.nextButton.performClick();
        settle();
        // Next is not pressed after this choice, yet attempt(0) below still holds it, so the
        // choice is saved when the time runs out.
        click(root, "Shiraz");
        // the time runs out before the third question is answered
        for (int i = 0; i < 10 && Shadows.shadowOf(activity).peekNextStartedActivity() == null; i++) {
            settle();
        }

        // Row 0 because nothing was seeded in this test; question 3 has no entry since it was
        // never answered.
        assertEquals("[{\"a\":2,\"q\":1},{\"a\":2,\"q\":2}]", attempt(0).toString());
        QuizResultsActivity result = Robolectric.buildActivity(QuizResultsActivity.class, Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        // (1 - 1/3) of 3 questions is 22%, 4.40 of 20 and under the 50% to pass
        assertEquals(AppUtil.formatIranGrade(result.appConfig, "4.40"), result.viewHolder.score.getText().toString());
        assertEquals(result.appText.getQuizFailed(), result.viewHolder.resultTableYourStatusData.getText().toString());
        assertEquals(View.GONE, result.viewHolder.greatResultLayout.getVisibility());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(result.appText.getQuizTimeUp()));
    }

    @Test
    public void questionWithoutOptionsShowsItsError() throws Exception {
        quiz.addProperty("quiz_data", "[{\"q_num\": 1, \"question\": \"Empty?\", \"img\": \"\", \"voice\": \"\", \"options\": []}]");
        QuizActivity activity = open(QuizActivity.class, "125", "1");
        // the error bar shows for a few seconds once the question is laid out
        boolean shown = false;
        // Polls up to 40 times, each advancing the main looper by 100 ms and sleeping 25 ms of
        // real time for background work. It stops at the first sight of the message, because the
        // bar only shows for a while.
        for (int i = 0; i < 40 && !shown; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(25);
            shown = texts(activity.getWindow().getDecorView()).toString().contains("No Answer Option");
        }
        assertTrue(shown);
    }

    @Test
    public void aQuizThatFailsToLoadIsAskedForAgainByRetry() throws Exception {
        // Taken out before the screen opens, so the first load fails and the retry dialog appears.
        server.table("quizzes").remove(quiz);
        // The screen is built through a controller from the intent of one opened with open(), so
        // the controller can be asked for the current screen again after the retry.
        ActivityController<QuizActivity> screen = Robolectric.buildActivity(QuizActivity.class, open(QuizActivity.class, "125", "1").getIntent()).setup();
        settle();
        // Put back before retry is tapped, so only the second load succeeds.
        server.table("quizzes").add(quiz);
        QuizActivity first = screen.get();
        PostActivityTest.tapDialogButton(first.appText.getRetry());
        settle();
        // the screen is made anew and this time loads the quiz
        assertTrue(first.isDestroyed() && !first.isFinishing());
        assertTrue(texts(screen.get().getWindow().getDecorView()).contains("2 + 2 = ?"));
    }

    @Test
    public void lastAnswersAreComparedWithTheKey() throws Exception {
        // an earlier attempt with both answers wrong
        JsonObject save = new JsonObject();
        save.addProperty("user_id", "test-token");
        save.addProperty("quiz_id", "1");
        // Both answers are wrong against the key (question 1 expects 2, question 2 expects 1), so
        // this attempt alone would give 0 right and 2 wrong.
        save.addProperty("user_answer_key", StandInServer.encode("[{\"q\":1,\"a\":1},{\"q\":2,\"a\":2}]"));
        StandInServer.ACTIONS.get("Quiz/save_answers").run(server, save);
        // the last attempt: the first question right, the second wrong
        QuizActivity quizActivity = open(QuizActivity.class, "125", "1");
        settle();
        click(quizActivity.getWindow().getDecorView(), "4");
        quizActivity.binding.nextButton.performClick();
        settle();
        click(quizActivity.getWindow().getDecorView(), "Shiraz");
        quizActivity.binding.nextButton.performClick();
        settle();

        // Opened only after the quiz screen has saved the last attempt, which becomes the second
        // row.
        QuizKeyCompareActivity activity = open(QuizKeyCompareActivity.class, "133", "1");
        settle();
        assertEquals(2, activity.views.compareContainer.getChildCount());
        // The expected summary is 1 right ("4"), 1 wrong ("Shiraz") and 0 unanswered, which
        // matches the last attempt and not the seeded one; digits pass through localizeNumbers as
        // the screen shows them.
        assertEquals(AppUtil.localizeNumbers(activity.appConfig, "1 " + activity.appText.getCorrectAnswer() + " 1 "
                + activity.appText.getIncorrectAnswer() + " 0 " + activity.appText.getUnansweredQuestion()), activity.views.summery.getText().toString());
    }

    @Test
    public void descriptiveAnswersAreReviewed() throws Exception {
        // the quiz screen keeps the quiz it loaded in the quiz cache, where the review reads it
        open(QuizActivity.class, "125", "1");
        settle();
        QuizDescriptiveAnswersActivity activity = open(QuizDescriptiveAnswersActivity.class, "134", "1");
        settle();
        View root = activity.getWindow().getDecorView();
        // Clicking a question's text opens its descriptive answer.
        click(root, "2 + 2 = ?");
        settle();
        assertTrue(texts(root).toString(), texts(root).contains("Two and two make four."));
    }

    @Test
    public void settingsAreAppliedAndKeptAfterARestart() throws Exception {
        SettingsActivity activity = open(SettingsActivity.class, "108", "");
        activity.bind.fontLayout.performClick();
        // Takes the second font, so the reopened screen below must show index 1 as selected.
        String font = activity.bind.spinner.items.get(1);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), font);
        activity.bind.nightLayout.performClick();
        activity.bind.keeplightLayout.performClick();
        // Setting progress from code does not call onStopTrackingTouch, so the test fetches the
        // listener and calls it itself, as the end of a drag would.
        SeekBar.OnSeekBarChangeListener size = Shadows.shadowOf(activity.bind.seek).getOnSeekBarChangeListener();
        // The reopened screen is expected to show a font size of 20 for this progress.
        activity.bind.seek.setProgress(8);
        size.onStopTrackingTouch(activity.bind.seek);
        activity.bind.lineSpacingSeek.setProgress(6);
        Shadows.shadowOf(activity.bind.lineSpacingSeek).getOnSeekBarChangeListener().onStopTrackingTouch(activity.bind.lineSpacingSeek);

        // Read through a new ThemePrefs on the application context, so the check proves the
        // choices were stored and not just held by the screen.
        ThemePrefs prefs = new ThemePrefs(RuntimeEnvironment.getApplication());
        assertTrue(prefs.isDarkTheme() && prefs.isKeepScreenOn());
        // A second SettingsActivity opened from scratch plays the part of a restart.
        SettingsActivity again = open(SettingsActivity.class, "108", "");
        assertTrue(again.bind.nightToggle.isChecked() && again.bind.keepLightToggle.isChecked());
        assertEquals(1, again.bind.spinner.selectedIndex);
        // the screens apply them: night resources and the screen kept on
        assertEquals("night", again.getString(ir.almelix.mpapp.R.string.night_mode));
        assertTrue((again.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Accepts 20 in Latin or Persian digits, since the screen may localize numbers.
        assertTrue(again.bind.fontsizeCurrTv.getText().toString(), again.bind.fontsizeCurrTv.getText().toString().matches(".*(20|۲۰).*"));
        assertEquals(6, again.bind.lineSpacingSeek.getProgress());
    }
}
