/*
 * Shows one quiz question, chosen by currentIndex from the hosting QuizActivity's question list,
 * with a number counter, title, optional image with zoom, optional voice clip played through the
 * activity's shared MediaPlayer, and one card per answer option. onCreate caches theme and config
 * from the activity. onCreateView binds and styles the static views and prepares the audio, and it
 * starts an OnlineDAO whose completion callback sets the activity's navigation buttons, prepares
 * the audio again, builds the option cards and replays any saved answer. onAnswerSelected saves or
 * removes the answer in the activity's shared answers list through saveAnswer, recolours the cards
 * and updates the activity's answered-progress bar. currentIndex is read from onCreateView onward,
 * so it has to be assigned before the view is created; if it is left unset it points at the first
 * question.
 */
package app.quiz.fragments;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.QuizSingleQuestionBinding;

import account.LoadingStyler;
import colors.ThemeColors;
import views.ViewFinder;
import styling.TextStyler;
import storage.ThemePrefs;
import listeners.ClickAction;
import strings.StringUtil;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.QuizActivity;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.NativeStringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.QuizKeyModel;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.quizitems.OptionsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A fragment for each single question.
 */
public class QuizSingleQuestionFragment extends Fragment {

    /**
     * The hosting activity as a QuizActivity. It supplies the questions, the quiz settings, the
     * shared answers list, the MediaPlayer and the bottom-bar and zoom views that this fragment
     * changes directly.
     */
    public QuizActivity quizActivity;
    /**
     * The same activity object as quizActivity, held under its FragmentActivity type and used
     * where only a context is passed.
     */
    public FragmentActivity activity;
    public ThemePrefs themeManager;
    /**
     * Assigned in onCreateView only after every required child view has been found, so it is never
     * a partial binding.
     */
    public QuizSingleQuestionBinding binding;
    /**
     * Read once in onCreate and passed to every themed colour lookup, so all views pick the light
     * or dark variant consistently.
     */
    public boolean darkTheme;

    public RootConfig rootConfig;
    public AppConfig appConfig;
    public AppText appText;
    /**
     * The activity's inflater, captured in onCreate. The OnlineDAO callback uses it through
     * QuizSingleQuestionFragment.this.inflater, because the onCreateView parameter of the same
     * name is a different variable.
     */
    public LayoutInflater inflater;

    /**
     * Position in quizActivity.questions of the question shown. Saved answers are keyed by that
     * question's getQNum instead, which need not equal currentIndex + 1.
     */
    public int currentIndex;
    /**
     * Options of the current question after sorting. Position i here matches position i in
     * optionTexts, optionIcons and optionCards.
     */
    public List<OptionsItem> options;

    /**
     * Holds the value last passed to onAnswerSelected, which is compared there against option aNum
     * values. -1 means nothing is selected.
     */
    public int selectedIndex = -1;

    /**
     * Three parallel lists that are filled together for each option card, so index i in each list
     * refers to options.get(i). They are cleared before every rebuild so old views cannot shift
     * the indexes.
     */
    public final ArrayList<TextView> optionTexts = new ArrayList<>();
    public final ArrayList<IconicsImageView> optionIcons = new ArrayList<>();
    public final ArrayList<CardView> optionCards = new ArrayList<>();

    /**
     * Set true only by the OnPreparedListener in prepareAudio, and set back to false before each
     * new preparation. startAudio plays only while it is true.
     */
    public boolean audioPrepared;
    /**
     * Runs an AudioThreadTask for this fragment. It is started in prepareAudio only after the data
     * source has been set without an exception.
     */
    public Thread audioThread;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    public final Handler handler = new Handler();
    /**
     * Clip length as minutes and seconds, built in onPrepared. The completion listener writes it
     * back into totaltime.
     */
    public String audioTime = "";

    public FontProvider fontManager;
    /**
     * Trimmed voice path of the current question. An empty value hides the audio box, and the
     * OnlineDAO callback checks it again before it prepares the player a second time.
     */
    public String voiceUrl = "";

    public NativeStringParser stringParser;
    public OnlineDAO onlineDao;

    /**
     * The framework creates fragments through a public no-argument constructor, so no arguments
     * are passed in here.
     */
    public QuizSingleQuestionFragment() {
        // Required empty public constructor
    }

    /**
     * Caches the host activity, the preference and font helpers, the activity's inflater and the
     * config objects before any view exists. onCreateView and every later callback read these
     * fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws a ClassCastException if the fragment is hosted by anything other than a
        // QuizActivity.
        quizActivity = (QuizActivity) getActivity();
        activity = getActivity();
        themeManager = new ThemePrefs(activity);
        fontManager = new FontProvider(activity);
        inflater = quizActivity.getLayoutInflater();

        // The root config comes from the activity's session manager, so it has to be loaded there
        // before this fragment is created. appConfig and appText are both taken from it.
        rootConfig = quizActivity.sessionManager.getRootConfig();
        appConfig = rootConfig.getAppConfig();
        appText = rootConfig.getAppText();
        darkTheme = themeManager.isDarkTheme();
    }

    /**
     * Inflates and binds the layout and styles the parts that do not depend on remote data:
     * counter, title, image and audio box. Work that needs OnlineDAO, such as navigation state,
     * option cards and the replay of saved answers, is deferred to its completion callback. The
     * root view is returned before those cards exist.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_quiz_single_question, container, false);

        // look up every required child view; the last id tried is reported if one is missing
        QuizSingleQuestionBinding newBinding = null;
        // Because the lookups are nested, newBinding stays null unless all thirteen child lookups
        // succeed. viewId then still holds the id that failed.
        int viewId = R.id.audio_box_card;
        CardView audioBoxCard = (CardView) ViewFinder.findChildViewById(viewId, view);
        if (audioBoxCard != null) {
            viewId = R.id.loading;
            AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(viewId, view);
            if (loading != null) {
                viewId = R.id.option_container;
                LinearLayout optionContainer = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
                if (optionContainer != null) {
                    viewId = R.id.pager_current;
                    TextView pagerCurrent = (TextView) ViewFinder.findChildViewById(viewId, view);
                    if (pagerCurrent != null) {
                        viewId = R.id.pager_divider;
                        TextView pagerDivider = (TextView) ViewFinder.findChildViewById(viewId, view);
                        if (pagerDivider != null) {
                            viewId = R.id.pager_total;
                            TextView pagerTotal = (TextView) ViewFinder.findChildViewById(viewId, view);
                            if (pagerTotal != null) {
                                viewId = R.id.pager_view;
                                LinearLayout pagerView = (LinearLayout) ViewFinder.findChildViewById(viewId, view);
                                if (pagerView != null) {
                                    viewId = R.id.playpause;
                                    IconicsImageView playPause = (IconicsImageView) ViewFinder.findChildViewById(viewId, view);
                                    if (playPause != null) {
                                        viewId = R.id.question_image;
                                        ImageView questionImage = (ImageView) ViewFinder.findChildViewById(viewId, view);
                                        if (questionImage != null) {
                                            viewId = R.id.question_title;
                                            TextView questionTitle = (TextView) ViewFinder.findChildViewById(viewId, view);
                                            if (questionTitle != null) {
                                                // The inflated root itself is cast to LinearLayout
                                                // and passed to the binding constructor in two
                                                // positions.
                                                LinearLayout content = (LinearLayout) view;
                                                viewId = R.id.totaltime;
                                                TextView totalTime = (TextView) ViewFinder.findChildViewById(viewId, view);
                                                if (totalTime != null) {
                                                    viewId = R.id.voiceseek;
                                                    SeekBar voiceSeek = (SeekBar) ViewFinder.findChildViewById(viewId, view);
                                                    if (voiceSeek != null) {
                                                        viewId = R.id.warn;
                                                        TextView warn = (TextView) ViewFinder.findChildViewById(viewId, view);
                                                        if (warn != null) {
                                                            newBinding = new QuizSingleQuestionBinding(content, audioBoxCard, loading,
                                                                    optionContainer, pagerCurrent, pagerDivider, pagerTotal, pagerView,
                                                                    playPause, questionImage, questionTitle, content, totalTime,
                                                                    voiceSeek, warn);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (newBinding == null) {
            // getResourceName turns the failing id into its resource name for the exception
            // message.
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = newBinding;

        binding.rootLayout.setBackgroundColor(AppUtil.getThemedColor(appConfig, activity, darkTheme, appConfig.getQuizActivityQuizHostingBackgroundColor(), 3));

        // The two counters use the boolean true and the divider uses false in the same font
        // helper, so the numbers and the divider can be styled differently.
        TextStyler.applyFont(appConfig, fontManager, true, binding.pagerCurrent);
        TextStyler.applyFont(appConfig, fontManager, true, binding.pagerTotal);
        TextStyler.applyFont(appConfig, fontManager, false, binding.pagerDivider);

        LoadingStyler.applyTextColor(appConfig, activity, darkTheme, 5, binding.pagerCurrent);
        LoadingStyler.applyTextColor(appConfig, activity, darkTheme, 5, binding.pagerTotal);
        binding.pagerDivider.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 1));

        // The counter shows the question's own number from getQNum, not currentIndex + 1, and the
        // total is the size of the question list. Both are passed through localizeNumbers.
        binding.pagerCurrent.setText(AppUtil.localizeNumbers(appConfig, quizActivity.questions.get(currentIndex).getQNum()));
        binding.pagerTotal.setText(AppUtil.localizeNumbers(appConfig, quizActivity.questions.size()));

        // Only an exact trimmed "rtl" (case-sensitive) gets a backslash divider. Any other
        // direction value gets a slash.
        if (appConfig.getAppLayoutsDirection().trim().equals("rtl")) {
            binding.pagerDivider.setText("\\");
        } else {
            binding.pagerDivider.setText("/");
        }

        // Each counter gets its own GradientDrawable instance with the same 40 dp radius and
        // colour, instead of the two views sharing one drawable.
        GradientDrawable d1 = new GradientDrawable();
        d1.setCornerRadius(AppUtil.dpToPx(40));
        d1.setColor(AppUtil.getThemedColor(appConfig, quizActivity, darkTheme, appConfig.getQuizPagerCounterBackgroundColor(), 2));

        GradientDrawable d2 = new GradientDrawable();
        d2.setCornerRadius(AppUtil.dpToPx(40));
        d2.setColor(AppUtil.getThemedColor(appConfig, quizActivity, darkTheme, appConfig.getQuizPagerCounterBackgroundColor(), 2));

        binding.pagerCurrent.setBackground(d1);
        binding.pagerTotal.setBackground(d2);

        //question number type
        if (quizActivity.quiz.getQuestionNumberPager() == 0) {
            // Pager mode 0 hides the whole counter row.
            binding.pagerView.setVisibility(View.GONE);
        } else if (quizActivity.quiz.getQuestionNumberPager() == 1) {
            // Mode 1 shows the full "current / total" counter.
            binding.pagerView.setVisibility(View.VISIBLE);
        } else {
            // Any other mode value, for example 2, keeps the row visible but hides the divider and
            // the total, so only the current question number remains.
            binding.pagerView.setVisibility(View.VISIBLE);
            binding.pagerDivider.setVisibility(View.GONE);
            binding.pagerTotal.setVisibility(View.GONE);
        }


        TextStyler.applyFont(appConfig, fontManager, false, binding.questionTitle);
        LoadingStyler.applyTextColor(appConfig, activity, darkTheme, 5, binding.questionTitle);
        // A blank or whitespace-only question text hides the title instead of leaving an empty
        // line.
        if (quizActivity.questions.get(currentIndex).getQuestion().trim().equals("")) {
            binding.questionTitle.setVisibility(View.GONE);
        } else {
            binding.questionTitle.setVisibility(View.VISIBLE);
            binding.questionTitle.setText(quizActivity.questions.get(currentIndex).getQuestion());
        }


        // The image path is trimmed once here. An empty path hides the image view, and then no
        // zoom listener is attached.
        String questionImg = quizActivity.questions.get(currentIndex).getImg().trim();
        if (questionImg.equals("")) {
            binding.questionImage.setVisibility(View.GONE);
        } else {
            binding.questionImage.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params10 = (LinearLayout.LayoutParams) binding.questionImage.getLayoutParams();
            // Only the height is changed. It comes from the quiz's image-height setting through
            // getImageSizeDp and is converted from dp to pixels, while the width stays as the
            // layout defines it.
            params10.height = AppUtil.dpToPx(AppUtil.getImageSizeDp(quizActivity, quizActivity.quiz.getImageHeightOnQuestion()));
            binding.questionImage.setLayoutParams(params10);

            AppUtil.loadImage(activity, questionImg, binding.questionImage, appConfig, darkTheme);
            setupImageZoom(binding.questionImage, questionImg.trim());
        }


        // A question without a voice path hides the whole audio box, and no player setup or
        // listener registration happens for it.
        voiceUrl = quizActivity.questions.get(currentIndex).getVoice().trim();
        if (voiceUrl.equals("")) {
            binding.audioBoxCard.setVisibility(View.GONE);
        } else {
            //calc more about voice

            binding.audioBoxCard.setVisibility(View.VISIBLE);

            binding.totaltime.setTypeface(fontManager.getPreferredTypeface(appConfig.getFontDefault(), false));
            binding.totaltime.setTextColor(AppUtil.getThemedColor(quizActivity, appConfig.getAppEnvironmentTextColor(), darkTheme, 5));

            binding.warn.setTypeface(fontManager.getPreferredTypeface(appConfig.getFontDefault(), false));
            binding.warn.setTextColor(AppUtil.getThemedColor(quizActivity, appConfig.getAppEnvironmentTextColor(), darkTheme, 5));
            // The quiz voice main colour is parsed for the loading indicator, the play button
            // background, the seek bar progress tint and the thumb.
            binding.loading.setIndicatorColor(AppUtil.parseColor(appConfig.getQuizActivityVoiceMainColor()));
            binding.loading.setIndicator(appConfig.getLoadingModel());

            binding.playpause.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the indicator's space in the layout.
            binding.loading.setVisibility(View.INVISIBLE);

            binding.audioBoxCard.setRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, appConfig.getAppEnvironmentCardRadius())));
            binding.audioBoxCard.setCardBackgroundColor(AppUtil.getThemedColor(appConfig, quizActivity, darkTheme, appConfig.getQuizAudioBoxBackgroundColor(), 2));

            GradientDrawable gradientDrawable = new GradientDrawable();
            // The oval shape gives the play/pause button a round background filled with the voice
            // main colour.
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setCornerRadii(new float[]{
                    0, 0,
                    0, 0,
                    0, 0,
                    0, 0
            });

            gradientDrawable.setColor(AppUtil.parseColor(appConfig.getQuizActivityVoiceMainColor()));
            binding.playpause.setBackground(gradientDrawable);
            binding.voiceseek.setProgressTintList(ColorStateList.valueOf(AppUtil.parseColor(appConfig.getQuizActivityVoiceMainColor())));
            binding.voiceseek.getThumb().setColorFilter(AppUtil.parseColor(appConfig.getQuizActivityVoiceMainColor()), PorterDuff.Mode.SRC_ATOP);
            binding.playpause.setIcon(AppUtil.getIcon("play"));


            // The seek bar stays disabled until onPrepared enables it, so the user cannot seek a
            // player that is not prepared yet.
            binding.voiceseek.setEnabled(false);
            audioPrepared = false;
            prepareAudio(voiceUrl, false);

            // Toggles playback. A playing clip is paused and the play icon is shown. Otherwise
            // startAudio is called, which does nothing until audioPrepared is true.
            binding.playpause.setOnClickListener(v -> {
                if (quizActivity.mediaPlayer.isPlaying()) {
                    quizActivity.mediaPlayer.pause();
                    binding.playpause.setIcon(AppUtil.getIcon("play"));
                } else {
                    startAudio();
                }
            });

            // On completion the seek bar is set to the duration in whole seconds, the same unit as
            // the max set in onPrepared. For example, 95,400 ms gives 95, which fills the bar, and
            // the full length is shown again.
            quizActivity.mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                binding.playpause.setIcon(AppUtil.getIcon("play"));
                binding.voiceseek.setProgress(quizActivity.mediaPlayer.getDuration() / 1000);
                binding.totaltime.setText(audioTime);
            });

            // Returning false marks the error as not handled, and MediaPlayer then also calls the
            // OnCompletionListener registered above.
            quizActivity.mediaPlayer.setOnErrorListener((mediaPlayer, i, i1) -> {
                AppUtil.showSnackbar(appConfig, quizActivity, binding.rootLayout, "Error 35");
                return false;
            });

            quizActivity.mediaPlayer.setOnInfoListener((mediaPlayer, i, i1) -> {
                return false;
            });


            binding.voiceseek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progres, boolean b) {
                    // The last argument is fromUser, so only drags by the user seek the player,
                    // and setProgress calls made from code do not loop back into seekTo. Progress
                    // is in seconds and is converted to milliseconds: 42 becomes seekTo(42000).
                    if (b) {
                        quizActivity.mediaPlayer.seekTo(progres * 1000);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Nothing to do here
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Nothing to do here
                }
            });
        }

        // Everything below waits for this loader's completion callback. If it reports an error,
        // only a toast appears: no option cards are built, the navigation buttons are not set and
        // saved answers are not replayed.
        onlineDao = new OnlineDAO(appText, appConfig, activity, new OnlineDAO.CompletionCallback() {
            @Override
            public void onComplete() {

                // The parser needs the finished onlineDao, and it must exist before the
                // saved-answer replay at the end of this callback, because onAnswerSelected uses
                // it when answers are shown at run time.
                stringParser = new NativeStringParser(quizActivity, onlineDao);

                quizActivity.binding.bottomBar.setVisibility(View.VISIBLE);
                quizActivity.quizState = 2;
                quizActivity.imageViewerOpen = false;

                // The middle-question case only applies to lists of more than two questions. For
                // example, with five questions, indexes 1 to 3 take this branch, index 0 takes the
                // first-question block and index 4 takes the last-question block.
                if (quizActivity.questions.size() > 2) {
                    if (currentIndex != 0 && currentIndex < quizActivity.questions.size() - 1) {
                        quizActivity.isLastQuestion = false;
                        // A setting of 0 shows the previous button. Any other value hides it.
                        if (quizActivity.quiz.getPreventUserToGoBack() == 0) {
                            quizActivity.binding.previousButton.setVisibility(View.VISIBLE);
                        } else {
                            quizActivity.binding.previousButton.setVisibility(View.GONE);
                        }
                        quizActivity.binding.nextButton.setVisibility(View.VISIBLE);
                        quizActivity.binding.nextButtonText.setText(quizActivity.appText.getJumpToNextQuestion());
                        quizActivity.binding.nextButtonIcon.setVisibility(View.VISIBLE);
                    }
                }

                // The first question never shows a previous button, and its next button invites
                // moving on.
                if (currentIndex == 0) {
                    quizActivity.isLastQuestion = false;
                    quizActivity.binding.previousButton.setVisibility(View.GONE);
                    quizActivity.binding.nextButton.setVisibility(View.VISIBLE);
                    quizActivity.binding.nextButtonText.setText(quizActivity.appText.getJumpToNextQuestion());
                    quizActivity.binding.nextButtonIcon.setVisibility(View.VISIBLE);
                }

                // This block runs after the first-question block, so in a one-question quiz it
                // overrides that block: the next button reads finish, its icon is hidden and
                // isLastQuestion ends up true.
                if (currentIndex == quizActivity.questions.size() - 1) {
                    quizActivity.binding.nextButton.setVisibility(View.VISIBLE);

                    quizActivity.isLastQuestion = true;
                    if (quizActivity.quiz.getPreventUserToGoBack() == 0) {
                        quizActivity.binding.previousButton.setVisibility(View.VISIBLE);
                    } else {
                        quizActivity.binding.previousButton.setVisibility(View.GONE);
                    }


                    quizActivity.binding.nextButtonText.setText(quizActivity.appText.getFinishQuiz());
                    quizActivity.binding.nextButtonIcon.setVisibility(View.GONE);
                }

                // The activity's shared player is reset here, after prepareAudio has already been
                // called for this fragment in onCreateView, so its data source and prepared state
                // are cleared and the voice, if any, is prepared again below.
                if (quizActivity.mediaPlayer != null) {
                    quizActivity.mediaPlayer.reset();
                    if (!voiceUrl.equals("")) {
                        binding.voiceseek.setEnabled(false);
                        audioPrepared = false;
                        prepareAudio(voiceUrl, false);
                    }
                }


                // The three lists are cleared before rebuilding, so their positions line up with
                // the options built in this pass.
                optionTexts.clear();
                optionIcons.clear();
                optionCards.clear();
                // Options come from the current question. A null list and an empty list are
                // reported through two different notifier runnables.
                options = quizActivity.questions.get(currentIndex).getOptions();

                if (options == null) {
                    // Both notices are posted to the root view's message queue, so they run after
                    // this callback returns rather than in the middle of building the view.
                    binding.rootLayout.post(new NoOptionsNotifier(QuizSingleQuestionFragment.this));
                } else {
                    if (options.size() <= 0) {
                        binding.rootLayout.post(new NoOptionsNoticeRunnable(QuizSingleQuestionFragment.this, 1));
                    } else {

                        // After sorting with OptionNumberComparator, Collections.sort has
                        // reordered the list that getOptions returned, and position i is expected
                        // to hold aNum i + 1.
                        Collections.sort(options, new app.quiz.ui.OptionNumberComparator());

                        //start add options views...
                        String[] optionNumbers = appText.getQuizCustomNumbering().split("_");
                        for (int i = 0; i < options.size(); i++) {
                            OptionsItem optionItem = options.get(i);

                            // Each gap in the numbering posts a notifier with the expected number,
                            // but the card is still built. For example, sorted aNums 1, 2 and 4
                            // post a notice for 3 at position 2.
                            if (i + 1 != optionItem.getANum()) {
                                binding.rootLayout.post(new WrongNumberingNotifier(QuizSingleQuestionFragment.this, i + 1));
                            }

                            // With a null parent the row is inflated without layout params from a
                            // parent, and addView below gives it the container's default params.
                            View option = QuizSingleQuestionFragment.this.inflater.inflate(R.layout.quiz_item_option, null);

                            CardView card = option.findViewById(R.id.card);
                            TextView number = option.findViewById(R.id.option_number_tag);
                            TextView text = option.findViewById(R.id.option_text);
                            IconicsImageView checkBox = option.findViewById(R.id.checkbox_icon);
                            ImageView img1 = option.findViewById(R.id.option_img1);
                            ImageView img2 = option.findViewById(R.id.option_img2);

                            card.setCardBackgroundColor(AppUtil.getThemedColor(appConfig, activity, darkTheme, appConfig.getQuizOptionNormalBackgroundColor(), 2));
                            card.setRadius(com.google.android.gms.internal.ads.a_2.a(appConfig));

                            number.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 2));
                            LoadingStyler.applyTextColor(appConfig, activity, darkTheme, 5, text);
                            checkBox.setColorFilter(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 1), PorterDuff.Mode.SRC_IN);
                            checkBox.setIcon(AppUtil.getIcon("mdi-checkbox-blank-circle-outline"));

                            // Numbering type 0 hides the tag and type 1 shows localized 1-based
                            // numbers. Any other type uses the custom labels and falls back to
                            // numbers, so with three labels and five options the fourth and fifth
                            // cards show localized 4 and 5.
                            if (quizActivity.quiz.getOptionNumberingType() == 0) {
                                number.setVisibility(View.GONE);
                            } else if (quizActivity.quiz.getOptionNumberingType() == 1) {
                                number.setText(AppUtil.localizeNumbers(appConfig, i + 1));
                                number.setVisibility(View.VISIBLE);
                            } else {
                                //custom numbering
                                if (i < optionNumbers.length) {
                                    number.setText(optionNumbers[i]);
                                } else {
                                    number.setText(AppUtil.localizeNumbers(appConfig, i + 1));
                                }
                                number.setVisibility(View.VISIBLE);
                            }

                            number.setTypeface(fontManager.getPreferredTypeface(appConfig.getFontOfAppEnvironment(), false));
                            text.setTypeface(fontManager.getPreferredTypeface(appConfig.getFontOfAppEnvironment(), false));

                            text.setText(optionItem.getTitle());

                            // Both image slots are hidden first. When the option has an image, the
                            // float setting decides the slot: 1 uses img1 and any other value uses
                            // img2. Both get the same height rule as the question image.
                            img1.setVisibility(View.GONE);
                            img2.setVisibility(View.GONE);

                            if (!optionItem.getImg().trim().equals("")) {
                                if (quizActivity.quiz.getImageOptionFloatStart() == 1) {
                                    img1.setVisibility(View.VISIBLE);

                                    LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) img1.getLayoutParams();
                                    params7.height = AppUtil.dpToPx(AppUtil.getImageSizeDp(quizActivity, quizActivity.quiz.getImageHeightOnOptions()));
                                    img1.setLayoutParams(params7);

                                    AppUtil.loadImage(activity, optionItem.getImg().trim(), img1, appConfig, darkTheme);
                                    setupImageZoom(img1, optionItem.getImg().trim());

                                } else {
                                    img2.setVisibility(View.VISIBLE);

                                    LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) img2.getLayoutParams();
                                    params9.height = AppUtil.dpToPx(AppUtil.getImageSizeDp(quizActivity, quizActivity.quiz.getImageHeightOnOptions()));
                                    img2.setLayoutParams(params9);

                                    AppUtil.loadImage(activity, optionItem.getImg().trim(), img2, appConfig, darkTheme);
                                    setupImageZoom(img2, optionItem.getImg().trim());
                                }
                            }

                            // OptionClickAction receives the option's 0-based position in the
                            // sorted list.
                            final int index = i;
                            card.setOnClickListener(new OptionClickAction(QuizSingleQuestionFragment.this, index));

                            // The three views are added in the same order on every pass, which
                            // keeps the lists parallel for onAnswerSelected.
                            optionTexts.add(text);
                            optionIcons.add(checkBox);
                            optionCards.add(card);

                            // Rows are appended to the container in sorted order, matching the
                            // list positions.
                            binding.optionContainer.addView(option);
                        }
                    }
                }


                //set user answer of this question...
                selectedIndex = -1;
                // The question number, not currentIndex, identifies this question's saved answer.
                // selectedIndex was reset to -1 just before, so replaying a stored answer takes
                // the select branch of onAnswerSelected instead of the unselect branch, which
                // would delete it.
                int qNum = quizActivity.questions.get(currentIndex).getQNum();
                if (quizActivity.answers != null && quizActivity.answers.size() > 0) {
                    for (int i = 0; i < quizActivity.answers.size(); i++) {
                        if (quizActivity.answers.get(i).getQ() == qNum) {
                            onAnswerSelected(quizActivity.answers.get(i).getA());
                        }
                    }
                }

            }

            @Override
            public void onError(String error) {
                // Only a toast with the error text appears, and the options area stays empty.
                AppUtil.showToast(activity, "Error: " + error);
            }
        });


        // The root is returned right away, and the option cards are added to it later when
        // OnlineDAO completes.
        return binding.rootView;
    }


    /**
     * Count used in place of a missing answers or questions list when the progress text is built.
     */
    public static final int ZERO = 0;

    /**
     * Records a choice for the current question, where index is compared against option aNum
     * values and stored as the answer. With run-time answers on (setting 1), the quiz key is
     * decrypted and the chosen, correct and other cards are coloured, and choosing the same value
     * again overwrites the answer rather than clearing it. Otherwise choosing the selected value a
     * second time clears it. In every mode, including failed key checks, the answered-progress
     * text and bar are refreshed at the end.
     */
    public final void onAnswerSelected(int index) {
        if (quizActivity.quiz.getShowCorrectAnswersOnRunTime() == 1) {
            // A blank quiz key shows a snackbar and saves nothing, but the progress refresh below
            // still runs.
            if (quizActivity.quiz.getQuizKey().trim().equals("")) {
                AppUtil.showSnackbar(appConfig, quizActivity, binding.rootLayout, "Immediate answers not working! no Quiz Key defined");
            } else {
                // The decrypted key is parsed as a JSON array of QuizKeyModel. The entry at
                // currentIndex supplies the correct aNum, so the key is looked up by list position
                // rather than by question number. A parse failure shows a snackbar, and a
                // decryption error does nothing.
                stringParser.decryptAsync(quizActivity.quiz.getQuizKey().trim(), new NativeStringParser.ResultCallback() {
                    @Override
                    public void onSuccess(String result) {

                        List<QuizKeyModel> key = null;

                        try {
                            key = QuizKeyModel.fromJsonArray(result);
                        } catch (Exception ex) {
                            AppUtil.showSnackbar(appConfig, quizActivity, binding.rootLayout, "Immediate answers not working! Wrong Quiz Key");
                        }

                        if (key != null) {

                            int quizAnswer = index;

                            saveAnswer(quizAnswer);
                            selectedIndex = index; //this user answer

                            for (int i = 0; i < optionCards.size(); i++) {
                                // The user's card turns the correct or the wrong colour. Among the
                                // other cards, the one matching the key is marked correct and the
                                // rest are reset. For example, key 3 and choice 2 give card 2 the
                                // close icon and card 3 the marked-circle icon.
                                if (options.get(i).getANum() == quizAnswer) {
                                    //this is user answer
                                    if (key.get(currentIndex).getA() == quizAnswer) {
                                        //this is correct answer
                                        CardView myCard = optionCards.get(i);
                                        myCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getQuizOptionCorrectBackgroundColor()));
                                        optionIcons.get(i).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                                        optionIcons.get(i).setIcon(AppUtil.getIcon("mdi-checkbox-marked-circle-outline"));
                                        optionTexts.get(i).setTextColor(Color.WHITE);
                                    } else {
                                        //wrong answer
                                        CardView myCard = optionCards.get(i);
                                        myCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getQuizOptionWrongBackgroundColor()));
                                        optionIcons.get(i).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                                        optionIcons.get(i).setIcon(AppUtil.getIcon("mdi-close-circle-outline"));
                                        optionTexts.get(i).setTextColor(Color.WHITE);
                                    }
                                } else {
                                    //not users answer
                                    if (key.get(currentIndex).getA().intValue() == options.get(i).getANum().intValue()) {
                                        //this is correct answer
                                        CardView myCard = optionCards.get(i);
                                        myCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getQuizOptionCorrectBackgroundColor()));
                                        optionIcons.get(i).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                                        optionIcons.get(i).setIcon(AppUtil.getIcon("mdi-checkbox-marked-circle-outline"));
                                        optionTexts.get(i).setTextColor(Color.WHITE);
                                    } else {
                                        //not this too
                                        CardView myCard = optionCards.get(i);
                                        myCard.setCardBackgroundColor(AppUtil.getThemedColor(appConfig, activity, darkTheme, appConfig.getQuizOptionNormalBackgroundColor(), 2));
                                        LoadingStyler.applyTextColor(appConfig, activity, darkTheme, 5, optionTexts.get(i));
                                        optionIcons.get(i).setColorFilter(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 1), PorterDuff.Mode.SRC_IN);
                                        optionIcons.get(i).setIcon(AppUtil.getIcon("mdi-checkbox-blank-circle-outline"));
                                    }
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            }


        } else {

            // Choosing the value that is already selected clears it: every saved entry for this
            // question number is removed and all cards return to the normal style.
            if (selectedIndex == index) {
                //unselect ...

                selectedIndex = -1;

                //no answer
                int qNum = quizActivity.questions.get(currentIndex).getQNum();

                if (quizActivity.answers == null) {
                    //exception, no save list!
                    AppUtil.showSnackbar(appConfig, quizActivity, binding.rootLayout, "CANT SAVE ANSWER!\nANSWERS LIST ARE NULL, PLEASE REFRESH QUIZ");
                } else {
                    // Entries are matched by question number, the same key that saveAnswer uses.
                    for (int i = 0; i < quizActivity.answers.size(); i++) {
                        if (quizActivity.answers.get(i).getQ() == qNum) {
                            quizActivity.answers.remove(i); //remove old answer
                        }
                    }
                }


                for (int i = 0; i < optionCards.size(); i++) {
                    CardView myCard = optionCards.get(i);
                    myCard.setCardBackgroundColor(AppUtil.getThemedColor(appConfig, activity, darkTheme, appConfig.getQuizOptionNormalBackgroundColor(), 2));
                    LoadingStyler.applyTextColor(appConfig, activity, darkTheme, 5, optionTexts.get(i));
                    optionIcons.get(i).setColorFilter(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 1), PorterDuff.Mode.SRC_IN);
                    optionIcons.get(i).setIcon(AppUtil.getIcon("mdi-checkbox-blank-circle-outline"));
                }

            } else {
                //select answer
                int quizAnswer = index;

                // Saves first and then highlights only the card whose aNum equals the chosen
                // value, with the selected colour and white text and icon. All other cards are
                // reset.
                saveAnswer(quizAnswer);
                selectedIndex = index;

                for (int i = 0; i < optionCards.size(); i++) {
                    if (options.get(i).getANum() == quizAnswer) {
                        CardView myCard = optionCards.get(i);
                        myCard.setCardBackgroundColor(AppUtil.parseColor(appConfig.getQuizOptionSelectedBackgroundColor()));
                        optionIcons.get(i).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        optionIcons.get(i).setIcon(AppUtil.getIcon("mdi-checkbox-marked-circle-outline"));
                        optionTexts.get(i).setTextColor(Color.WHITE);
                    } else {
                        CardView myCard = optionCards.get(i);
                        myCard.setCardBackgroundColor(AppUtil.getThemedColor(appConfig, activity, darkTheme, appConfig.getQuizOptionNormalBackgroundColor(), 2));
                        LoadingStyler.applyTextColor(appConfig, activity, darkTheme, 5, optionTexts.get(i));
                        optionIcons.get(i).setColorFilter(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTransparentTextColor(), darkTheme, 1), PorterDuff.Mode.SRC_IN);
                        optionIcons.get(i).setIcon(AppUtil.getIcon("mdi-checkbox-blank-circle-outline"));
                    }
                }
            }
        }


        //calculate how many quizzes are answered

        int answeredCount = quizActivity.answers != null ? quizActivity.answers.size() : ZERO;
        // The progress is answered over total questions. For example, 3 of 8 gives a ratio of
        // 0.375 and, after truncation, a percentage of 37.
        int totalCount = quizActivity.questions != null ? quizActivity.questions.size() : ZERO;
        float ratio = (float) answeredCount / totalCount;
        int percentage = (int) (ratio * 100);
        // The appText format receives the answered count and then the total, and the digits of the
        // finished string are localized.
        String progressString = String.format(appText.getXOfYQuestionsAnswered(), answeredCount, totalCount);
        String formattedProgress = AppUtil.localizeNumbers(appConfig, progressString);
        quizActivity.binding.answeredText.setText(formattedProgress);
        quizActivity.binding.answeredProgress.setBackgroundColor(AppUtil.parseColor(appConfig.getQuizAnsweredProgressbarColor()));
        // The bar has zero width and a layout weight equal to the percentage, so its share of the
        // row is that weight compared with the weights of the other children in the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = percentage;
        quizActivity.binding.answeredProgress.setLayoutParams(params);

    }

    /**
     * Attaches the zoom behaviour for one image path. Zoom type 1 always opens the GIF view. Type
     * 2 opens the GIF view for paths ending in ".gif", which is case-sensitive, and the zoomable
     * image view otherwise. Any other type attaches no listener. Opening sets imageViewerOpen,
     * which the OnlineDAO callback sets back to false.
     */
    public final void setupImageZoom(ImageView imageView, String imagePath) {

        if (quizActivity.quiz.getImagesZoomType() == 1) {
            imageView.setOnClickListener(new ClickAction() {
                @Override
                public void onAction() {
                    quizActivity.imageViewerOpen = true;
                    quizActivity.binding.zoomImageView.setVisibility(View.GONE);
                    quizActivity.binding.zoomGifView.setVisibility(View.VISIBLE);
                    quizActivity.binding.zoomContainer.setVisibility(View.VISIBLE);
                    AppUtil.loadImage(activity, imagePath, quizActivity.binding.zoomGifView, appConfig, darkTheme);
                }
            });
        } else if (quizActivity.quiz.getImagesZoomType() == 2) {
            imageView.setOnClickListener(new ClickAction() {
                @Override
                public void onAction() {
                    quizActivity.imageViewerOpen = true;
                    if (imagePath.endsWith(".gif")) {
                        quizActivity.binding.zoomImageView.setVisibility(View.GONE);
                        quizActivity.binding.zoomGifView.setVisibility(View.VISIBLE);
                        quizActivity.binding.zoomContainer.setVisibility(View.VISIBLE);
                        AppUtil.loadImage(activity, imagePath, quizActivity.binding.zoomGifView, appConfig, darkTheme);
                    } else {

                        quizActivity.binding.zoomImageView.setVisibility(View.VISIBLE);
                        quizActivity.binding.zoomGifView.setVisibility(View.GONE);
                        quizActivity.binding.zoomContainer.setVisibility(View.VISIBLE);

                        // For the zoomable view, a theme-matched placeholder colour is set as the
                        // failure image, so a path that fails to load still shows a plain
                        // background.
                        ColorDrawable colorDrawable;
                        if (darkTheme) {
                            colorDrawable = new ColorDrawable(ThemeColors.ResourceColors.getColor(quizActivity, R.color.img_placeholder_for_dark_theme));
                        } else {
                            colorDrawable = new ColorDrawable(ThemeColors.ResourceColors.getColor(quizActivity, R.color.img_placeholder_for_light_theme));
                        }

                        quizActivity.binding.zoomImageView.setFailureImage(colorDrawable);
                        quizActivity.binding.zoomImageView.showImage(Uri.parse(imagePath));
                    }
                }
            });
        }

    }

    /**
     * Upserts into the activity's shared answers list, keyed by question number. Every entry with
     * that number is updated, and a new entry is added only if none matched. For example, given
     * {q:4,a:2}, saving 3 for question 4 updates it to a:3, while saving 3 for question 5 appends
     * {q:5,a:3}. A null list only shows a snackbar.
     */
    public final void saveAnswer(int answer) {
        int qNum = quizActivity.questions.get(currentIndex).getQNum();
        if (quizActivity.answers == null) {
            //exception, no save list!
            AppUtil.showSnackbar(appConfig, quizActivity, binding.rootLayout, "CANT SAVE ANSWER!\nANSWERS LIST ARE NULL, PLEASE REFRESH QUIZ");
        } else {
            //save answer here
            boolean update = false;
            for (int i = 0; i < quizActivity.answers.size(); i++) {
                if (quizActivity.answers.get(i).getQ() == qNum) {
                    //its update
                    quizActivity.answers.get(i).setA(answer);
                    update = true;
                }
            }
            if (!update) {
                QuizKeyModel k = new QuizKeyModel();
                k.setQ(qNum);
                k.setA(answer);
                quizActivity.answers.add(k);
            }
        }
    }

    /**
     * Points the shared player at voiceUrl and starts audioThread, and the listener then marks the
     * player prepared and fills in the duration UI. setDataSource is only accepted while
     * MediaPlayer is idle, which is why the OnlineDAO callback resets the player before calling
     * this again. If the stream type or data source throws, the thread is not started, and the
     * warn text, the hidden indicator and the visible button show that.
     */
    public final void prepareAudio(String voiceUrl, boolean autoPlay) {
        audioThread = new Thread(new AudioThreadTask(QuizSingleQuestionFragment.this));
        try {
            quizActivity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            quizActivity.mediaPlayer.setDataSource(voiceUrl);
            audioThread.start();
        } catch (Exception e) {
            e.printStackTrace();
            binding.warn.setText("Error 24");
            binding.loading.setVisibility(View.GONE);
            binding.playpause.setVisibility(View.VISIBLE);
        }

        quizActivity.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                audioPrepared = true;

                binding.loading.setVisibility(View.GONE);
                binding.playpause.setVisibility(View.VISIBLE);

                binding.warn.setVisibility(View.GONE);
                binding.totaltime.setVisibility(View.VISIBLE);

                binding.voiceseek.setEnabled(true);
                quizActivity.mediaPlayer.setVolume(100, 100);

                // The duration is converted from milliseconds to whole seconds, which also serve
                // as the seek bar max. For example, 125,700 ms gives 125, which splits into 2
                // minutes and 5 seconds, joined with a colon through twoDigits.
                int dur = quizActivity.mediaPlayer.getDuration() / 1000;
                binding.voiceseek.setMax(dur);
                int min = dur / 60;
                int sec = dur % 60;
                audioTime = StringUtil.concat(AppUtil.twoDigits(min), ":", AppUtil.twoDigits(sec));
                binding.totaltime.setText(audioTime);

                // Automatic playback happens only when autoPlay is requested and the
                // isAtLeast(RESUMED) check passes. Both calls in this code pass false.
                if (quizActivity.d.c.isAtLeast(Lifecycle.State.RESUMED)) {
                    if (autoPlay) {
                        startAudio();
                    }
                }
            }
        });
    }

    /**
     * Pauses any playback that is already running and restarts it only when the clip is prepared.
     * It then shows the pause icon, moves the seek bar to the current position in seconds and runs
     * AudioProgressTask. If the clip is not prepared, nothing happens after the pause.
     */
    public final void startAudio() {
        if (quizActivity.mediaPlayer.isPlaying()) {
            quizActivity.mediaPlayer.pause();
        }

        if (audioPrepared) {
            quizActivity.mediaPlayer.start();
            binding.playpause.setIcon(AppUtil.getIcon("pause"));

            if (quizActivity.mediaPlayer != null) {
                int currentPosition = 0;
                try {
                    // getCurrentPosition can throw in some player states, and then the bar is set
                    // to 0.
                    currentPosition = quizActivity.mediaPlayer.getCurrentPosition() / 1000;
                } catch (Exception e) {
                }
                binding.voiceseek.setProgress(currentPosition);
            }

            // runOnUiThread runs the task at once when the caller is already on the UI thread, as
            // it is in the click listener.
            quizActivity.runOnUiThread(new AudioProgressTask(QuizSingleQuestionFragment.this));

        }
    }


}
