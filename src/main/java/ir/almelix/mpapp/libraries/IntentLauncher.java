/*
 * Turns a type code and its data into one action: most codes start a screen through the open
 * helper with at most one string extra, a few build their own intent with two extras, and two show
 * a confirmation dialog through DialogHelper. The constructor keeps the view, context, session
 * manager and config; launch reads them, and the dialog callbacks are handed this launcher itself.
 * Quiz review codes first look the quiz up in the session manager and copy its stored fields into
 * the intent. The context given must be a ComponentActivity, or construction fails.
 */
package ir.almelix.mpapp.libraries;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;

import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.activities.ActiveSessionsActivity;
import ir.almelix.mpapp.activities.ActiveSubscribesActivity;
import ir.almelix.mpapp.activities.CartActivity;
import ir.almelix.mpapp.activities.CategoriesActivity;
import ir.almelix.mpapp.activities.CommentsActivity;
import ir.almelix.mpapp.activities.ContactUsActivity;
import ir.almelix.mpapp.activities.DonateActivity;
import ir.almelix.mpapp.activities.DownloadDialogActivity;
import ir.almelix.mpapp.activities.EditProfileActivity;
import ir.almelix.mpapp.activities.FavoriteActivity;
import ir.almelix.mpapp.activities.FormOrdersListActivity;
import ir.almelix.mpapp.activities.GalleryActivity;
import ir.almelix.mpapp.activities.MainActivity;
import ir.almelix.mpapp.activities.MessagesActivity;
import ir.almelix.mpapp.activities.OrdersListActivity;
import ir.almelix.mpapp.activities.PDFViewActivity;
import ir.almelix.mpapp.activities.PhysicalProductActivity;
import ir.almelix.mpapp.activities.PostActivity;
import ir.almelix.mpapp.activities.PostListByTypeActivity;
import ir.almelix.mpapp.activities.PurchaseHistoryActivity;
import ir.almelix.mpapp.activities.QuizActivity;
import ir.almelix.mpapp.activities.QuizDescriptiveAnswersActivity;
import ir.almelix.mpapp.activities.QuizKeyCompareActivity;
import ir.almelix.mpapp.activities.SearchActivity;
import ir.almelix.mpapp.activities.SettingsActivity;
import ir.almelix.mpapp.activities.SubscribesActivity;
import ir.almelix.mpapp.activities.TicketsActivity;
import ir.almelix.mpapp.activities.VideoAparatStreamActivity;
import ir.almelix.mpapp.activities.VideoStreamActivity;
import ir.almelix.mpapp.activities.WalletActivity;
import ir.almelix.mpapp.activities.WebViewActivity;
import ir.almelix.mpapp.models.Quiz;
import ir.almelix.mpapp.models.RootConfig;
import storage.SessionManager;

/**
 * Opens what a server intent pair (type, data) points at: a screen of the app with the data as
 * its extra, a link in the browser, or the log-out and exit confirmations. Unknown types do
 * nothing.
 */
public final class IntentLauncher {
    /**
     * View handed to each DialogHelper built for the log-out and exit confirmations.
     */
    public final View container;
    public final Context context;
    /**
     * The same object as context, seen as a ComponentActivity; it is set by a cast, so any other
     * kind of context throws ClassCastException here.
     */
    public final ComponentActivity activity;
    public final SessionManager sessionManager;
    public final RootConfig rootConfig;

    public IntentLauncher(View container, Context context, SessionManager sessionManager, RootConfig rootConfig) {
        this.container = container;
        this.context = context;
        this.activity = (ComponentActivity) context;
        this.sessionManager = sessionManager;
        this.rootConfig = rootConfig;
    }

    /**
     * Both arguments are trimmed and null becomes an empty string, so " 101 " matches case "101"
     * and a null type falls to default; matching is on exact strings, so "0101" matches nothing.
     */
    public final void launch(String type, String data) {
        // Every data-carrying case gets this trimmed value, so a screen sees "" rather than null
        // when no data was sent.
        String extra = data == null ? "" : data.trim();
        switch (type == null ? "" : type.trim()) {
            case "1":
                // links without a scheme open over http
                String url = extra.startsWith("http://") || extra.startsWith("https://") ? extra : "http://" + extra;
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                break;
            case "100":
                open(CategoriesActivity.class, "cat_id", extra);
                break;
            case "101":
                open(PostActivity.class, "post_id", extra);
                break;
            case "102":
                open(WebViewActivity.class, "url", extra);
                break;
            case "103":
                open(PDFViewActivity.class, "url", extra);
                break;
            case "104":
                open(SubscribesActivity.class, "ids", extra);
                break;
            case "105":
                open(AccountActivity.class, null, null);
                break;
            case "106":
                open(SearchActivity.class, "cat_id", extra);
                break;
            case "107":
                open(MessagesActivity.class, null, null);
                break;
            case "108":
                open(SettingsActivity.class, null, null);
                break;
            case "109":
                open(ContactUsActivity.class, null, null);
                break;
            case "110":
                open(TicketsActivity.class, null, null);
                break;
            case "111":
                open(OrdersListActivity.class, null, null);
                break;
            case "112":
                open(FormOrdersListActivity.class, null, null);
                break;
            case "113":
                // any data asks for the favourite products instead of posts
                open(FavoriteActivity.class, extra.equals("") ? null : "for_products", extra);
                break;
            case "114":
                open(PurchaseHistoryActivity.class, null, null);
                break;
            case "115":
                open(ActiveSubscribesActivity.class, null, null);
                break;
            case "116":
                open(DonateActivity.class, null, null);
                break;
            case "117":
                open(EditProfileActivity.class, null, null);
                break;
            case "118":
                // The data is ignored here; this screen always gets force="1".
                open(ActiveSessionsActivity.class, "force", "1");
                break;
            case "119":
                open(CommentsActivity.class, "post_id", extra);
                break;
            case "120":
                open(DownloadDialogActivity.class, "url", extra);
                break;
            case "121":
                open(GalleryActivity.class, "data", extra);
                break;
            case "122":
                open(PostListByTypeActivity.class, "type", extra);
                break;
            case "123":
                // Log out and exit show the same title, message and button texts from the config;
                // only the callback, which receives this launcher, tells them apart.
                DialogHelper logOut = new DialogHelper(container, context, sessionManager, rootConfig);
                logOut.showDialog(true, rootConfig.getAppText().getExit(), rootConfig.getAppText().getAreYouSure(),
                        rootConfig.getAppText().getYes(), rootConfig.getAppText().getCancel(), "", new LogOutDialogCallback(this));
                break;
            case "124":
                // A fresh DialogHelper is built on each call, the same way as for log out.
                DialogHelper exit = new DialogHelper(container, context, sessionManager, rootConfig);
                exit.showDialog(true, rootConfig.getAppText().getExit(), rootConfig.getAppText().getAreYouSure(),
                        rootConfig.getAppText().getYes(), rootConfig.getAppText().getCancel(), "", new ExitConfirmCallback(this));
                break;
            case "125":
                open(QuizActivity.class, "quiz_id", extra);
                break;
            case "126":
                open(MainActivity.class, null, null);
                break;
            case "127":
                open(VideoStreamActivity.class, "url", extra);
                break;
            case "128":
                open(CartActivity.class, null, null);
                break;
            case "129":
                open(VideoAparatStreamActivity.class, "data", extra);
                break;
            case "131":
                open(PhysicalProductActivity.class, "post_id", extra);
                break;
            case "132":
                open(WalletActivity.class, null, null);
                break;
            case "133":
                // Codes 133 and 134 share one path and differ only in the screen started.
                openQuizReview(QuizKeyCompareActivity.class, extra);
                break;
            case "134":
                openQuizReview(QuizDescriptiveAnswersActivity.class, extra);
                break;
            case "135":
                // Built by hand because it needs a fixed flag plus the id, two extras, and open
                // can put only one.
                Intent form = new Intent(context, PostActivity.class);
                form.putExtra("for_direct_form_present", "1");
                form.putExtra("form_id", extra);
                context.startActivity(form);
                break;
            case "136":
                // Same shape as the form case, with the poll flag and the data as poll_id.
                Intent poll = new Intent(context, PostActivity.class);
                poll.putExtra("for_direct_poll_present", "1");
                poll.putExtra("poll_id", extra);
                context.startActivity(poll);
                break;
            case "137":
                // Unlike code 122, where the data is the list type, the type is fixed here and the
                // data goes in as sub_id.
                Intent subscription = new Intent(context, PostListByTypeActivity.class);
                subscription.putExtra("type", "list_by_subscribe");
                subscription.putExtra("sub_id", extra);
                context.startActivity(subscription);
                break;
            // Any code with no case, including an empty or null type, starts nothing and shows
            // nothing.
            default:
                break;
        }
    }

    /**
     * Opens a review of a quiz that the quiz screen has kept in the quiz cache (the data is its
     * id), with the quiz's key, questions and attempts as its extras.
     */
    private void openQuizReview(Class<?> screen, String data) {
        // The data is read as an int with 0 given as the default; quizId is put on the intent
        // whether or not a quiz is found.
        int quizId = AppUtil.parseIntOrDefault(0, data);
        Intent intent = new Intent(context, screen);
        intent.putExtra("quizId", quizId);
        // Looks the quiz up by that id in the session manager, so it only finds one the app stored
        // there earlier.
        Quiz quiz = sessionManager.getQuiz(quizId);
        // When no quiz is stored under the id, the screen is still started but gets quizId alone
        // and none of the review extras.
        if (quiz != null) {
            intent.putExtra("title", quiz.getTitle());
            intent.putExtra("quizKey", quiz.getQuizKey());
            intent.putExtra("allUserAnswers", quiz.getUserAnswers());
            intent.putExtra("allQuestions", quiz.getQuizData());
            intent.putExtra("negativeMark", quiz.getNegativeMark());
            intent.putExtra("saveResultOnServer", quiz.getSaveResultsOnServer());
        }
        context.startActivity(intent);
    }

    /**
     * Starts the screen from the stored context; a null key means the screen gets no extra, and
     * the value may be the empty string when no data was sent.
     */
    private void open(Class<?> screen, String key, String value) {
        Intent intent = new Intent(context, screen);
        if (key != null) {
            intent.putExtra(key, value);
        }
        context.startActivity(intent);
    }
}
