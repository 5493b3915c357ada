/*
 * Builds the read-only review page for one quiz question after submission, inside a
 * QuizDescriptiveAnswersActivity host whose state it reads and changes. onCreate pulls config and
 * theme from the host, and onCreateView then binds the views, sets the host's bottom navigation,
 * and fills in the question text, image and audio box. It also inflates one option card per sorted
 * option and a list of descriptive answer items. Each option's card, text view and icon go into
 * three parallel lists, and updateOptionStyles later reads them by index to colour the correct
 * answer and the user's answer. Audio uses the host's shared MediaPlayer: preparePlayer loads it
 * in the background, its prepared callback enables the seek bar and sets audioPrepared, and
 * playAudio only starts playback once that flag is true.
 */
package app.quiz.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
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

import com.google.android.gms.internal.ads.a_2;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.QuizDescAnswersBinding;

import account.LoadingStyler;

import drawables.BackgroundHelper;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.QuizDescriptiveAnswersActivity;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.QuizDescAnswerModel;
import ir.almelix.mpapp.models.QuizKeyModel;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.quizitems.DescAnswerItem;
import ir.almelix.mpapp.models.quizitems.OptionsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import storage.ThemePrefs;

import strings.StringUtil;

import styling.TextStyler;

import tasks.DelayedPostRunnable;

import views.ViewFinder;

public class QuizDescriptiveAnswersFragment extends Fragment {

    /**
     * Host activity, cast in onCreate; it owns the questions, answer keys, results, the shared
     * MediaPlayer and the bottom navigation views this page drives.
     */
    public QuizDescriptiveAnswersActivity activity;
    public boolean isDarkMode;
    public AppText appText;
    public AppConfig appConfig;
    public ThemePrefs appHelper;
    public FontProvider typefaceLoader;
    public LayoutInflater inflater;
    public Thread audioThread;
    /**
     * Set only by the MediaPlayer prepared callback in preparePlayer and reset to false before
     * each prepare; playAudio starts playback only when it is true.
     */
    public boolean audioPrepared;
    public final Handler handler = new Handler();
    /**
     * Position of this page's question in activity.questions, read but not assigned here, so it
     * must be set before onCreateView. updateOptionStyles also uses it as an index into
     * activity.parsedKeys.
     */
    public int questionIndex;
    public RootConfig rootConfig;
    public QuizDescAnswersBinding binding;
    public FragmentActivity hostActivity;
    /**
     * Track length formatted as minutes and seconds, filled by the prepared callback; empty until
     * the audio is ready.
     */
    public String audioDurationText = "";
    public String audioPath = "";
    /**
     * The current question's options, sorted in place in onCreateView; position i here matches
     * position i in the three view lists below.
     */
    public List<OptionsItem> options;
    /**
     * Descriptive answer entry from activity.resultList whose question number matches this page,
     * or null when none matches.
     */
    public QuizDescAnswerModel currentDescAnswer;
    /**
     * optionTextViews, optionIcons and optionCards are filled together, one entry per option in
     * sorted order, so any index refers to the same option in all three and in options.
     */
    public final ArrayList<TextView> optionTextViews = new ArrayList<>();
    public final ArrayList<IconicsImageView> optionIcons = new ArrayList<>();
    public final ArrayList<CardView> optionCards = new ArrayList<>();

    /**
     * Caches config, theme and fonts before onCreateView runs. The cast requires the hosting
     * activity to be a QuizDescriptiveAnswersActivity, or a ClassCastException is thrown.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (QuizDescriptiveAnswersActivity) this.getActivity();
        this.hostActivity = this.getActivity();
        this.appHelper = new ThemePrefs(this.hostActivity);
        this.typefaceLoader = new FontProvider(this.hostActivity);
        // Option and answer rows are later inflated with this host inflater and a null parent,
        // instead of the inflater passed to onCreateView.
        this.inflater = this.activity.getLayoutInflater();
        this.rootConfig = this.activity.sessionManager.getRootConfig();
        this.appConfig = this.rootConfig.getAppConfig();
        this.appText = this.rootConfig.getAppText();
        this.isDarkMode = this.appHelper.isDarkTheme();

        new StringParser();
    }


    /**
     * Builds the full page in one pass. The order is: bind views, set navigation, style the
     * header, then load the question, image and audio. After that come the options, the answer
     * highlighting that needs the option lists, and finally the descriptive answers.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_single_question_desc_answers, container, false);

        // Every view is required; the first one missing is reported by its resource name
        QuizDescAnswersBinding boundViews = null;
        // Holds the ID of the last lookup tried, so after a break out of the block the exception
        // below can name the exact view that was missing.
        int id;
        lookup:
        {
            id = R.id.audio_box_card;
            CardView audioBoxCard = (CardView) ViewFinder.findChildViewById(id, view);
            if (audioBoxCard == null) {
                break lookup;
            }
            id = R.id.descriptive_answer_button;
            TextView descriptiveAnswerButton = (TextView) ViewFinder.findChildViewById(id, view);
            if (descriptiveAnswerButton == null) {
                break lookup;
            }
            id = R.id.descriptive_answers_container;
            LinearLayout descriptiveAnswersContainer = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (descriptiveAnswersContainer == null) {
                break lookup;
            }
            id = R.id.descriptive_title;
            TextView descriptiveTitle = (TextView) ViewFinder.findChildViewById(id, view);
            if (descriptiveTitle == null) {
                break lookup;
            }
            id = R.id.loading;
            AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, view);
            if (loading == null) {
                break lookup;
            }
            id = R.id.option_container;
            LinearLayout optionContainer = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (optionContainer == null) {
                break lookup;
            }
            id = R.id.pager_current;
            TextView pagerCurrent = (TextView) ViewFinder.findChildViewById(id, view);
            if (pagerCurrent == null) {
                break lookup;
            }
            id = R.id.pager_divider;
            TextView pagerDivider = (TextView) ViewFinder.findChildViewById(id, view);
            if (pagerDivider == null) {
                break lookup;
            }
            id = R.id.pager_total;
            TextView pagerTotal = (TextView) ViewFinder.findChildViewById(id, view);
            if (pagerTotal == null) {
                break lookup;
            }
            id = R.id.pager_view;
            LinearLayout pagerView = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (pagerView == null) {
                break lookup;
            }
            id = R.id.playpause;
            IconicsImageView playpause = (IconicsImageView) ViewFinder.findChildViewById(id, view);
            if (playpause == null) {
                break lookup;
            }
            id = R.id.question_image;
            ImageView questionImage = (ImageView) ViewFinder.findChildViewById(id, view);
            if (questionImage == null) {
                break lookup;
            }
            id = R.id.question_title;
            TextView questionTitle = (TextView) ViewFinder.findChildViewById(id, view);
            if (questionTitle == null) {
                break lookup;
            }
            // The inflated root is cast directly and passed twice to the binding, both as its root
            // and as hostingLayout, so the layout's root must be a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) view;
            id = R.id.totaltime;
            TextView totaltime = (TextView) ViewFinder.findChildViewById(id, view);
            if (totaltime == null) {
                break lookup;
            }
            id = R.id.voiceseek;
            SeekBar voiceseek = (SeekBar) ViewFinder.findChildViewById(id, view);
            if (voiceseek == null) {
                break lookup;
            }
            id = R.id.warn;
            TextView warn = (TextView) ViewFinder.findChildViewById(id, view);
            if (warn == null) {
                break lookup;
            }
            id = R.id.your_answer_status;
            TextView yourAnswerStatus = (TextView) ViewFinder.findChildViewById(id, view);
            if (yourAnswerStatus == null) {
                break lookup;
            }
            // Reached only when every lookup above found its view; any earlier break leaves
            // boundViews null.
            boundViews = new QuizDescAnswersBinding(rootLayout, audioBoxCard, descriptiveAnswerButton,
                    descriptiveAnswersContainer, descriptiveTitle, loading, optionContainer, pagerCurrent,
                    pagerDivider, pagerTotal, pagerView, playpause, questionImage, questionTitle, rootLayout,
                    totaltime, voiceseek, warn, yourAnswerStatus);
        }
        // A missing view throws at once instead of letting a later binding call fail with a less
        // specific error.
        if (boundViews == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        this.binding = boundViews;
        // The lists are cleared because a new view hierarchy is built each time onCreateView runs,
        // and stale entries would break the index match with options.
        this.optionTextViews.clear();
        this.optionIcons.clear();
        this.optionCards.clear();

        // Step 2 with answerSubmitted true marks this page as read-only review for the
        // activity's bottom bar.
        this.activity.views.quizBottomNavigation.setVisibility(View.VISIBLE);
        // These flags live on the host, so each page that creates its view overwrites them for
        // whichever page was built last.
        this.activity.currentStep = 2;
        this.activity.answerSubmitted = true;

        // A middle question, neither first nor last, gets both buttons and the jump-to-next label;
        // this needs at least three questions for such an index to exist.
        if (this.activity.questions.size() > 2) {
            if (this.questionIndex != 0 && this.questionIndex < this.activity.questions.size() - 1) {
                this.activity.isLastQuestion = false;
                this.activity.views.previousButton.setVisibility(View.VISIBLE);
                this.activity.views.nextButton.setVisibility(View.VISIBLE);
                this.activity.views.nextButtonText.setText(this.activity.appText.getJumpToNextQuestion());
                this.activity.views.nextButtonIcon.setVisibility(View.VISIBLE);
            }
        }

        // The first question hides the previous button. For a one-question quiz, index 0 is also
        // the last index, so the block below runs next and overrides this one: previous shown,
        // return label, isLastQuestion true.
        if (this.questionIndex == 0) {
            this.activity.isLastQuestion = false;
            this.activity.views.previousButton.setVisibility(View.GONE);
            this.activity.views.nextButton.setVisibility(View.VISIBLE);
            this.activity.views.nextButtonText.setText(this.activity.appText.getJumpToNextQuestion());
            this.activity.views.nextButtonIcon.setVisibility(View.VISIBLE);
        }

        // The last question keeps the next button but relabels it with the return text and hides
        // its arrow icon; isLastQuestion tells the host what a tap means.
        if (this.questionIndex == this.activity.questions.size() - 1) {
            this.activity.views.nextButton.setVisibility(View.VISIBLE);
            this.activity.views.previousButton.setVisibility(View.VISIBLE);
            this.activity.isLastQuestion = true;
            this.activity.views.nextButtonText.setText(this.activity.appText.getJsonMemberReturn());
            this.activity.views.nextButtonIcon.setVisibility(View.GONE);
        }

        // Stops any audio from an earlier page and puts the shared player back in the Idle state,
        // which setDataSource in preparePlayer requires.
        if (this.activity.mediaPlayer != null) {
            this.activity.mediaPlayer.reset();
        }

        this.binding.hostingLayout.setBackgroundColor(AppUtil.getThemedColor(this.appConfig, this.hostActivity, this.isDarkMode, this.appConfig.getQuizActivityQuizHostingBackgroundColor(), 3));

        TextStyler.applyFont(this.appConfig, this.typefaceLoader, true, this.binding.pagerCurrent);
        TextStyler.applyFont(this.appConfig, this.typefaceLoader, true, this.binding.pagerTotal);
        TextStyler.applyFont(this.appConfig, this.typefaceLoader, false, this.binding.pagerDivider);
        LoadingStyler.applyTextColor(this.appConfig, this.hostActivity, this.isDarkMode, 5, this.binding.pagerCurrent);
        LoadingStyler.applyTextColor(this.appConfig, this.hostActivity, this.isDarkMode, 5, this.binding.pagerTotal);
        this.binding.pagerDivider.setTextColor(AppUtil.getThemedColor(this.hostActivity, this.appConfig.getAppEnvironmentTransparentTextColor(), this.isDarkMode, 1));


        // The pager shows the question's own QNum, not questionIndex + 1, against the total count
        // of questions.
        this.binding.pagerCurrent.setText(AppUtil.localizeNumbers(this.appConfig, this.activity.questions.get(this.questionIndex).getQNum()));
        this.binding.pagerTotal.setText(AppUtil.localizeNumbers(this.appConfig, this.activity.questions.size()));

        // Only a trimmed value of exactly "rtl" switches the divider to a backslash; any other
        // direction value uses a forward slash.
        if (this.appConfig.getAppLayoutsDirection().trim().equals("rtl")) {
            this.binding.pagerDivider.setText("\\");
        } else {
            this.binding.pagerDivider.setText("/");
        }

        TextStyler.applyFont(this.appConfig, this.typefaceLoader, true, this.binding.descriptiveTitle);
        LoadingStyler.applyTextColor(this.appConfig, this.hostActivity, this.isDarkMode, 5, this.binding.descriptiveTitle);
        this.binding.descriptiveTitle.setText(this.appText.getDescriptiveAnswer());

        TextStyler.applyFont(this.appConfig, this.typefaceLoader, false, this.binding.yourAnswerStatus);
        LoadingStyler.applyTextColor(this.appConfig, this.hostActivity, this.isDarkMode, 5, this.binding.yourAnswerStatus);


        TextStyler.applyFont(this.appConfig, this.typefaceLoader, false, this.binding.descriptiveAnswerButton);
        this.binding.descriptiveAnswerButton.setTextColor(AppUtil.parseColor(this.appConfig.getAppOnButtonTextColor()));

        GradientDrawable answerBtnBackground = new GradientDrawable();
        answerBtnBackground.setCornerRadius(a_2.a(this.appConfig));
        BackgroundHelper.applyColor(this.appConfig, answerBtnBackground);
        this.binding.descriptiveAnswerButton.setBackground(answerBtnBackground);
        this.binding.descriptiveAnswerButton.setVisibility(View.GONE);

        GradientDrawable pagerCurrentBg = new GradientDrawable();
        pagerCurrentBg.setCornerRadius(AppUtil.dpToPx(40));
        pagerCurrentBg.setColor(AppUtil.getThemedColor(this.appConfig, this.activity, this.isDarkMode, this.appConfig.getQuizPagerCounterBackgroundColor(), 2));

        GradientDrawable pagerTotalBg = new GradientDrawable();
        pagerTotalBg.setCornerRadius(AppUtil.dpToPx(40));
        pagerTotalBg.setColor(AppUtil.getThemedColor(this.appConfig, this.activity, this.isDarkMode, this.appConfig.getQuizPagerCounterBackgroundColor(), 2));

        this.binding.pagerCurrent.setBackground(pagerCurrentBg);
        this.binding.pagerTotal.setBackground(pagerTotalBg);

        // Pager mode 0 hides the counter, 1 shows current/total, and any other value shows only
        // the current number.
        if (this.activity.questionNumberPager == 0) {
            this.binding.pagerView.setVisibility(View.GONE);
        } else if (this.activity.questionNumberPager == 1) {
            this.binding.pagerView.setVisibility(View.VISIBLE);
        } else {
            this.binding.pagerView.setVisibility(View.VISIBLE);
            this.binding.pagerDivider.setVisibility(View.GONE);
            this.binding.pagerTotal.setVisibility(View.GONE);
        }

        TextStyler.applyFont(this.appConfig, this.typefaceLoader, false, this.binding.questionTitle);
        LoadingStyler.applyTextColor(this.appConfig, this.hostActivity, this.isDarkMode, 5, this.binding.questionTitle);

        // A question whose text is blank after trimming hides the title view instead of showing
        // empty text.
        if (this.activity.questions.get(this.questionIndex).getQuestion().trim().equals("")) {
            this.binding.questionTitle.setVisibility(View.GONE);
        } else {
            this.binding.questionTitle.setVisibility(View.VISIBLE);
            this.binding.questionTitle.setText(this.activity.questions.get(this.questionIndex).getQuestion());
        }

        String quesImg = this.activity.questions.get(this.questionIndex).getImg().trim();
        if (quesImg.equals("")) {
            this.binding.questionImage.setVisibility(View.GONE);
        } else {
            this.binding.questionImage.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.binding.questionImage.getLayoutParams();
            // The image height comes from the host's imageHeightOnQuestion size, converted from dp
            // to pixels before it is applied.
            lp.height = AppUtil.dpToPx((AppUtil.getImageSizeDp(this.activity, this.activity.imageHeightOnQuestion)));
            this.binding.questionImage.setLayoutParams(lp);

            AppUtil.loadImage(this.hostActivity, quesImg, this.binding.questionImage, this.appConfig, this.isDarkMode);
            this.bindImageClick(this.binding.questionImage, quesImg.trim());
        }

        // A blank voice path hides the whole audio box; otherwise the box is styled and the player
        // is prepared without autoplay.
        this.audioPath = this.activity.questions.get(this.questionIndex).getVoice().trim();
        if (this.audioPath.equals("")) {
            this.binding.audioBoxCard.setVisibility(View.GONE);
        } else {
            this.binding.audioBoxCard.setVisibility(View.VISIBLE);
            this.binding.totaltime.setTypeface(this.typefaceLoader.getPreferredTypeface(this.appConfig.getFontDefault(), false));
            this.binding.totaltime.setTextColor(AppUtil.getThemedColor(this.activity, this.appConfig.getAppEnvironmentTextColor(), this.isDarkMode, 5));
            this.binding.warn.setTypeface(this.typefaceLoader.getPreferredTypeface(this.appConfig.getFontDefault(), false));
            this.binding.warn.setTextColor(AppUtil.getThemedColor(this.activity, this.appConfig.getAppEnvironmentTextColor(), this.isDarkMode, 5));
            this.binding.loading.setIndicatorColor(AppUtil.parseColor(this.appConfig.getQuizActivityVoiceMainColor()));
            this.binding.loading.setIndicator(this.appConfig.getLoadingModel());
            this.binding.playpause.setVisibility(View.VISIBLE);
            this.binding.loading.setVisibility(View.INVISIBLE);

            this.binding.audioBoxCard.setRadius(AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, this.appConfig.getAppEnvironmentCardRadius())));
            this.binding.audioBoxCard.setCardBackgroundColor(AppUtil.getThemedColor(this.appConfig, this.activity, this.isDarkMode, this.appConfig.getQuizAudioBoxBackgroundColor(), 2));

            GradientDrawable playback = new GradientDrawable();
            playback.setShape(GradientDrawable.OVAL);
            playback.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f});
            playback.setColor(AppUtil.parseColor(this.appConfig.getQuizActivityVoiceMainColor()));
            this.binding.playpause.setBackground(playback);

            this.binding.voiceseek.setProgressTintList(ColorStateList.valueOf(AppUtil.parseColor(this.appConfig.getQuizActivityVoiceMainColor())));
            this.binding.voiceseek.getThumb().setColorFilter(AppUtil.parseColor(this.appConfig.getQuizActivityVoiceMainColor()), PorterDuff.Mode.SRC_ATOP);

            this.binding.playpause.setIcon(AppUtil.getIcon("play"));
            // The seek bar stays disabled until the prepared callback enables it, so the user
            // cannot seek an unloaded track.
            this.binding.voiceseek.setEnabled(false);

            // Cleared before preparePlayer so that a play tap before preparation finishes does not
            // start the player.
            this.audioPrepared = false;
            this.preparePlayer(this.audioPath, false);

            // All four listeners are set on the host's shared MediaPlayer, so each page that has
            // audio replaces the listeners left by the previous page.
            this.binding.playpause.setOnClickListener(new PlayPauseClickListener(this));
            this.activity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));

            this.activity.mediaPlayer.setOnErrorListener(new PlaybackErrorListener(this));

            this.activity.mediaPlayer.setOnInfoListener(new PlaybackInfoListener());

            this.binding.voiceseek.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        }

        // Three cases: a null list posts ShowNoOptionsError, an empty list posts
        // DelayedPostRunnable with mode 1, and only a non-empty list builds option cards.
        this.options = this.activity.questions.get(this.questionIndex).getOptions();
        if (this.options == null) {
            this.binding.hostingLayout.post(new ShowNoOptionsError(this));
        } else if (this.options.size() <= 0) {
            this.binding.hostingLayout.post(new DelayedPostRunnable(this, 1));
        } else {
            // Sorted before the loop so that option views, the parallel lists and the numbering
            // check below all follow the same order.
            Collections.sort(this.options, new OptionNumberComparator());

            // Custom labels come from one underscore-separated string; for example "A_B_C" gives
            // three labels, and a fourth option falls back to the localized number 4.
            String[] customNums = this.appText.getQuizCustomNumbering().split("_");
            for (int i3 = 0; i3 < this.options.size(); i3++) {
                OptionsItem oi = this.options.get(i3);

                // After sorting, the option at position i should carry number i + 1. For numbers
                // 1, 2, 4, 5 the check fails at positions 2 and 3, posting errors for 3 and 4, but
                // the cards are still built.
                if (i3 + 1 != oi.getANum()) {
                    this.binding.hostingLayout.post(new ShowMissingOptionError(this, i3 + 1));
                }

                // Each option gets its own inflated row, collected into the parallel lists and
                // appended to optionContainer in sorted order.
                View optionView = this.inflater.inflate(R.layout.quiz_item_option, null);

                CardView optionCard = optionView.findViewById(R.id.card);

                TextView tv_num = optionView.findViewById(R.id.option_number_tag);

                TextView optionTv = optionView.findViewById(R.id.option_text);

                IconicsImageView checkBoxIcon = optionView.findViewById(R.id.checkbox_icon);

                ImageView optionImg1 = optionView.findViewById(R.id.option_img1), optionImg2 = optionView.findViewById(R.id.option_img2);

                optionCard.setCardBackgroundColor(AppUtil.getThemedColor(this.appConfig, this.hostActivity, this.isDarkMode, this.appConfig.getQuizOptionNormalBackgroundColor(), 2));
                optionCard.setRadius(a_2.a(this.appConfig));

                tv_num.setTextColor(AppUtil.getThemedColor(this.hostActivity, this.appConfig.getAppEnvironmentTransparentTextColor(), this.isDarkMode, 2));
                LoadingStyler.applyTextColor(this.appConfig, this.hostActivity, this.isDarkMode, 5, optionTv);
                checkBoxIcon.setColorFilter(AppUtil.getThemedColor(this.hostActivity, this.appConfig.getAppEnvironmentTransparentTextColor(), this.isDarkMode, 1), PorterDuff.Mode.SRC_IN);
                checkBoxIcon.setIcon(AppUtil.getIcon("mdi-checkbox-blank-circle-outline"));

                // Numbering type 0 hides the tag, 1 shows the localized position number, and any
                // other value uses the custom labels where one exists for that position.
                if (this.activity.optionNumberingType == 0) {
                    tv_num.setVisibility(View.GONE);
                } else if (this.activity.optionNumberingType == 1) {
                    tv_num.setText(AppUtil.localizeNumbers(this.appConfig, i3 + 1));
                    tv_num.setVisibility(View.VISIBLE);
                } else {
                    if (i3 < customNums.length) {
                        tv_num.setText(customNums[i3]);
                    } else {
                        tv_num.setText(AppUtil.localizeNumbers(this.appConfig, i3 + 1));
                    }

                    tv_num.setVisibility(View.VISIBLE);
                }

                tv_num.setTypeface(this.typefaceLoader.getPreferredTypeface(this.appConfig.getFontOfAppEnvironment(), false));
                optionTv.setTypeface(this.typefaceLoader.getPreferredTypeface(this.appConfig.getFontOfAppEnvironment(), false));
                optionTv.setText(oi.getTitle());


                // Both image slots start hidden. At most one is shown, depending on
                // imageOptionFloatStart.
                optionImg1.setVisibility(View.GONE);
                optionImg2.setVisibility(View.GONE);
                if (!oi.getImg().trim().equals("")) {
                    if (this.activity.imageOptionFloatStart == 1) {
                        optionImg1.setVisibility(View.VISIBLE);

                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) optionImg1.getLayoutParams();
                        lp.height = AppUtil.dpToPx((AppUtil.getImageSizeDp(this.activity, this.activity.imageHeightOnOptions)));
                        optionImg1.setLayoutParams(lp);

                        AppUtil.loadImage(this.hostActivity, oi.getImg().trim(), optionImg1, this.appConfig, this.isDarkMode);
                        this.bindImageClick(optionImg1, oi.getImg().trim());
                    } else {
                        // Any imageOptionFloatStart other than 1 uses the second slot, sized from
                        // imageHeightOnOptions.
                        optionImg2.setVisibility(View.VISIBLE);

                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) optionImg2.getLayoutParams();
                        lp.height = AppUtil.dpToPx((AppUtil.getImageSizeDp(this.activity, this.activity.imageHeightOnOptions)));
                        optionImg2.setLayoutParams(lp);

                        AppUtil.loadImage(this.hostActivity, oi.getImg().trim(), optionImg2, this.appConfig, this.isDarkMode);
                        this.bindImageClick(optionImg2, oi.getImg().trim());
                    }
                }

                // The three lists are added to together for each option so that updateOptionStyles
                // can read all of them with the same index.
                this.optionTextViews.add(optionTv);
                this.optionIcons.add(checkBoxIcon);
                this.optionCards.add(optionCard);


                this.binding.optionContainer.addView(optionView);
            }
        }

        // The user's choice is the A value of the first key model whose Q equals this question's
        // QNum; with no match, userAnswer stays -1 and the question is styled as unanswered.
        if (AppUtil.isAnswered(this.activity.questions.get(this.questionIndex).getQNum(), this.activity.keyModels)) {
            int questionNumber = this.activity.questions.get(this.questionIndex).getQNum();
            int userAnswer = -1;
            for (int i3 = 0; i3 < this.activity.keyModels.size(); i3++) {
                if (this.activity.keyModels.get(i3).getQ() == questionNumber) {
                    userAnswer = this.activity.keyModels.get(i3).getA();
                    break;
                }
            }

            this.updateOptionStyles(userAnswer);
        } else {
            this.updateOptionStyles(-1);
        }


        // Looks up the descriptive answer by the question's QNum, not by position. The loop does
        // not stop at a match, so if several entries match, the last one wins.
        int questionNumber = this.activity.questions.get(this.questionIndex).getQNum();

        this.currentDescAnswer = null;
        for (int i2 = 0; i2 < this.activity.resultList.size(); i2++) {
            if (questionNumber == ((QuizDescAnswerModel) this.activity.resultList.get(i2)).getQNum()) {
                this.currentDescAnswer = (QuizDescAnswerModel) this.activity.resultList.get(i2);
            }
        }

        // With no matching entry, the section title is replaced by the no-answer text, the button
        // stays hidden as set earlier, and no answer items are added.
        if (this.currentDescAnswer == null) {
            this.binding.descriptiveTitle.setText(this.appText.getNoDescriptiveAnswerDefinedForThisQuestion());
        } else {
            // The extra answer button appears only when its label is non-blank; its click handling
            // is in SubscribeItemClickListener.
            if (this.currentDescAnswer.getBtnText().trim().equals("")) {
                this.binding.descriptiveAnswerButton.setVisibility(View.GONE);
            } else {
                this.binding.descriptiveAnswerButton.setVisibility(View.VISIBLE);
                this.binding.descriptiveAnswerButton.setText(this.currentDescAnswer.getBtnText().trim());
                this.binding.descriptiveAnswerButton.setOnClickListener(new SubscribeItemClickListener(this));
            }

            // Each answer item may add a text row, an image row, or both in that order; an item
            // with blank text and a blank image adds nothing.
            List<DescAnswerItem> answers = this.currentDescAnswer.getDescAnswer();
            if (answers.size() > 0) {
                for (int i3 = 0; i3 < answers.size(); i3++) {
                    DescAnswerItem descAnswerItem = answers.get(i3);

                    if (!descAnswerItem.getAnswerText().trim().equals("")) {
                        View ansView = this.inflater.inflate(R.layout.activity_quiz_descriptive_answers_text_item, null);

                        TextView textView = ansView.findViewById(R.id.text);

                        textView.setTypeface(this.typefaceLoader.getPreferredTypeface(this.appConfig.getFontOfAppEnvironment(), false));
                        LoadingStyler.applyTextColor(this.appConfig, this.hostActivity, this.isDarkMode, 5, textView);
                        textView.setText(descAnswerItem.getAnswerText().trim());

                        this.binding.descriptiveAnswersContainer.addView(ansView);
                    }


                    // Answer images use the same height setting as the question image and get the
                    // same zoom-on-tap behaviour.
                    if (!descAnswerItem.getAnswerImage().trim().equals("")) {
                        View ansView = this.inflater.inflate(R.layout.activity_quiz_descriptive_answers_image_item, null);

                        ImageView imageView = ansView.findViewById(R.id.image);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        lp.height = AppUtil.dpToPx((AppUtil.getImageSizeDp(this.activity, this.activity.imageHeightOnQuestion)));
                        imageView.setLayoutParams(lp);

                        AppUtil.loadImage(this.hostActivity, descAnswerItem.getAnswerImage().trim(), imageView, this.appConfig, this.isDarkMode);
                        this.bindImageClick(imageView, descAnswerItem.getAnswerImage().trim());

                        this.binding.descriptiveAnswersContainer.addView(ansView);
                    }
                }
            }
        }

        return view;
    }

    /**
     * Attaches a zoom handler based on the host's imagesZoomType: 1 uses GifDisplayTask, 2 uses
     * ImageOrGifTask, and any other value leaves the image without a click listener.
     */
    public final void bindImageClick(ImageView imgView, String imgUrl) {
        if (this.activity.imagesZoomType == 1) {
            imgView.setOnClickListener(new GifDisplayTask(this, imgUrl));
        } else if (this.activity.imagesZoomType == 2) {
            imgView.setOnClickListener(new ImageOrGifTask(this, imgUrl));
        }
    }

    // -1 marks the question as unanswered: only the correct option is highlighted
    public final void updateOptionStyles(int userOptionNumber) {
        // parsedKeys is indexed by questionIndex, so it must list the correct answers in the same
        // order as activity.questions. If it is null, the method returns early and the cards keep
        // their default look.
        List<QuizKeyModel> answerKey = this.activity.parsedKeys;
        if (answerKey == null) {
            return;
        }

        // Walks the parallel lists, comparing each option's ANum to the correct answer and to the
        // user's choice.
        for (int i = 0; i < this.optionCards.size(); i++) {
            TextView tv = this.optionTextViews.get(i);
            IconicsImageView icon = this.optionIcons.get(i);
            CardView card = this.optionCards.get(i);

            // For an unanswered question, the status line reads unanswered and only the correct
            // option is filled with the selected colour and a checked icon. The status text is set
            // again on each pass but always to the same value.
            if (userOptionNumber == -1) {
                this.binding.yourAnswerStatus.setText(this.appText.getYourAnswerStatus() + " " + this.appText.getUnansweredQuestion());

                // Non-correct options are reset to the normal background, themed text colour and
                // empty circle icon.
                if (answerKey.get(this.questionIndex).getA().intValue() == this.options.get(i).getANum().intValue()) {
                    card.setCardBackgroundColor(AppUtil.parseColor(this.appConfig.getQuizOptionSelectedBackgroundColor()));

                    icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                    icon.setIcon(AppUtil.getIcon("mdi-checkbox-marked-circle-outline"));
                    tv.setTextColor(Color.WHITE);
                } else {
                    card.setCardBackgroundColor(AppUtil.getThemedColor(this.appConfig, this.hostActivity, this.isDarkMode, this.appConfig.getQuizOptionNormalBackgroundColor(), 2));

                    LoadingStyler.applyTextColor(this.appConfig, this.hostActivity, this.isDarkMode, 5, tv);
                    icon.setColorFilter(AppUtil.getThemedColor(this.hostActivity, this.appConfig.getAppEnvironmentTransparentTextColor(), this.isDarkMode, 1), PorterDuff.Mode.SRC_IN);
                    icon.setIcon(AppUtil.getIcon("mdi-checkbox-blank-circle-outline"));
                }
            } else {
                // The option the user picked gets the correct colour and a check if it matches the
                // key, or the wrong colour and a cross if it does not. If the user's number
                // matches no option, this method never sets the status text.
                if (this.options.get(i).getANum() == userOptionNumber) {
                    if (answerKey.get(this.questionIndex).getA() == userOptionNumber) {
                        this.binding.yourAnswerStatus.setText(this.appText.getYourAnswerStatus() + " " + this.appText.getCorrectAnswer());

                        card.setCardBackgroundColor(AppUtil.parseColor(this.appConfig.getQuizOptionCorrectBackgroundColor()));

                        icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        icon.setIcon(AppUtil.getIcon("mdi-checkbox-marked-circle-outline"));
                        tv.setTextColor(Color.WHITE);
                    } else {
                        this.binding.yourAnswerStatus.setText(this.appText.getYourAnswerStatus() + " " + this.appText.getIncorrectAnswer());

                        card.setCardBackgroundColor(AppUtil.parseColor(this.appConfig.getQuizOptionWrongBackgroundColor()));

                        icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        icon.setIcon(AppUtil.getIcon("mdi-close-circle-outline"));
                        tv.setTextColor(Color.WHITE);
                    }
                } else {
                    // When the user chose wrongly, the correct option is still shown in the
                    // correct colour so both answers are visible. For example, with key 2 and
                    // choice 3, option 3 is wrong and option 2 is correct.
                    if (answerKey.get(this.questionIndex).getA().intValue() == this.options.get(i).getANum().intValue()) {
                        card.setCardBackgroundColor(AppUtil.parseColor(this.appConfig.getQuizOptionCorrectBackgroundColor()));

                        icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        icon.setIcon(AppUtil.getIcon("mdi-checkbox-marked-circle-outline"));
                        tv.setTextColor(Color.WHITE);
                    } else {
                        card.setCardBackgroundColor(AppUtil.getThemedColor(this.appConfig, this.hostActivity, this.isDarkMode, this.appConfig.getQuizOptionNormalBackgroundColor(), 2));

                        LoadingStyler.applyTextColor(this.appConfig, this.hostActivity, this.isDarkMode, 5, tv);
                        icon.setColorFilter(AppUtil.getThemedColor(this.hostActivity, this.appConfig.getAppEnvironmentTransparentTextColor(), this.isDarkMode, 1), PorterDuff.Mode.SRC_IN);
                        icon.setIcon(AppUtil.getIcon("mdi-checkbox-blank-circle-outline"));
                    }
                }
            }
        }
    }

    /**
     * Loads audioPath into the shared player and starts a thread running PrepareAudioTask.
     * Completion is handled by the OnPreparedListener set below, and autoPlay decides whether the
     * callback starts playback.
     */
    public final void preparePlayer(String audioPath, boolean autoPlay) {
        this.audioThread = new Thread(new PrepareAudioTask(this));

        try {
            this.activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.activity.mediaPlayer.setDataSource(audioPath);
            this.audioThread.start();
        } catch (Exception ex) {
            ex.printStackTrace();
            this.binding.warn.setText("Error 24");
            this.binding.loading.setVisibility(View.GONE);
            this.binding.playpause.setVisibility(View.VISIBLE);
        }

        // The prepared listener is registered even if setup above threw, and it is what flips
        // audioPrepared and enables the controls.
        this.activity.mediaPlayer.setOnPreparedListener(mp -> {
            this.audioPrepared = true;
            this.binding.loading.setVisibility(View.GONE);
            this.binding.playpause.setVisibility(View.VISIBLE);
            this.binding.warn.setVisibility(View.GONE);
            this.binding.totaltime.setVisibility(View.VISIBLE);
            this.binding.voiceseek.setEnabled(true);

            this.activity.mediaPlayer.setVolume(100f, 100f);

            // The duration is whole seconds, with milliseconds truncated. For example, 125,400 ms
            // gives 125 s, which is minute 2 and second 5, each passed through twoDigits and
            // joined with a colon.
            int duration = this.activity.mediaPlayer.getDuration() / 1000;
            int minute = duration / 60;
            int second = duration % 60;

            // The seek bar range is in seconds, so progress values set elsewhere must be in
            // seconds too, as playAudio does.
            this.binding.voiceseek.setMax(duration);

            this.audioDurationText = StringUtil.concat(AppUtil.twoDigits(minute), ":", AppUtil.twoDigits(second));
            this.binding.totaltime.setText(this.audioDurationText);

            // Autoplay also requires the lifecycle state read from the host to be at least
            // RESUMED. onCreateView passes autoPlay as false, so that call never starts playback
            // here.
            boolean isActivityCreated = this.activity.d.c.isAtLeast(Lifecycle.State.RESUMED);

            if (autoPlay && isActivityCreated) {
                this.playAudio();
            }
        });
    }

    /**
     * Starts or resumes playback, shows the pause icon, syncs the seek bar to the current position
     * and hands periodic updates to AudioProgressUpdater on the UI thread.
     */
    public final void playAudio() {
        // A playing track is paused first, and start then resumes it from the same position, so a
        // call during playback does not restart the track.
        if (this.activity.mediaPlayer.isPlaying()) {
            this.activity.mediaPlayer.pause();
        }

        // If the audio is not prepared yet, nothing starts; apart from the pause above, the call
        // has no effect.
        if (this.audioPrepared) {
            this.activity.mediaPlayer.start();

            this.binding.playpause.setIcon(AppUtil.getIcon("pause"));

            MediaPlayer mPlayer = this.activity.mediaPlayer;
            if (mPlayer != null) {

                // The position is in whole seconds to match the seek bar range set in the prepared
                // callback; if the read throws, the bar is set to 0.
                int playbackPosition = 0;
                try {
                    playbackPosition = (int) (mPlayer.getCurrentPosition() / 1000);
                } catch (Exception ex) {
                    ex.getMessage();
                }

                this.binding.voiceseek.setProgress(playbackPosition);
            }

            // Progress updates after this first sync are left to AudioProgressUpdater, which is
            // posted to run on the UI thread.
            this.activity.runOnUiThread(new AudioProgressUpdater(this));
        }
    }
}
