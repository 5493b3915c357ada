/*
 * Lists quiz questions in a RecyclerView, one question_list_item row per QuizQuestionModel.
 * onCreateViewHolder finds the row's required views and wraps them in a QuestionListItemBinding.
 * onBindViewHolder styles the number card and title from the config, shows the localized question
 * number and marks answered questions using the keys list. It also attaches a QuestionClickTask
 * that reports the row position to listener. The constructor sets every field except listener,
 * which is assigned afterwards and may stay null.
 */
package app.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

import app.binding.QuestionListItemBinding;

import views.ViewFinder;

import strings.TextBuilder;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.QuizKeyModel;
import ir.almelix.mpapp.models.QuizQuestionModel;

import java.util.List;

public final class QuizQuestionsAdapter extends RecyclerView.Adapter<QuizQuestionsAdapter.QuizViewHolder> {
    public final Context context;
    public final AppConfig config;
    public final boolean darkMode;
    public final FontProvider fontProvider;
    /**
     * When true, the answered icon stays hidden even for answered questions.
     */
    public final boolean hideAnswered;
    /**
     * May be null, in which case no row is marked as answered.
     */
    public final List<QuizKeyModel> keys;
    public final List<QuizQuestionModel> questions;
    /**
     * Not set by the constructor; QuestionClickTask checks it for null on each click.
     */
    public QuestionClickListener listener;
    public final AppText texts;

    /**
     * Receives the adapter position of the clicked row as captured when the row was bound.
     */
    public interface QuestionClickListener {
        public void onQuestionClick(int position);
    }

    public QuizQuestionsAdapter(
            List<QuizQuestionModel> questions,
            List<QuizKeyModel> keys,
            FragmentActivity context,
            AppText texts,
            AppConfig appConfig,
            FontProvider fontProvider,
            boolean darkMode,
            boolean hideAnswered) {

        this.questions = questions;
        this.keys = keys;
        this.context = context;
        this.darkMode = darkMode;
        this.config = appConfig;
        this.texts = texts;
        this.fontProvider = fontProvider;
        this.hideAnswered = hideAnswered;
    }

    public final class QuizViewHolder extends RecyclerView.ViewHolder {
        public final QuestionListItemBinding binding;
        /**
         * Holds the enclosing adapter so QuestionClickTask can reach listener through the holder.
         */
        final QuizQuestionsAdapter adapter = QuizQuestionsAdapter.this;

        public QuizViewHolder(@NonNull QuestionListItemBinding itemView) {
            super(itemView.root);
            binding = itemView;
        }
    }

    @NonNull
    @Override
    public QuizQuestionsAdapter.QuizViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_list_item, parent, false);
        // id tracks the view being looked up, so a failure names the first missing view.
        int id = R.id.answered_icon;
        IconicsImageView answeredIcon = (IconicsImageView) ViewFinder.findChildViewById(id, view);
        if (answeredIcon != null) {
            id = R.id.divider;
            View divider = ViewFinder.findChildViewById(id, view);
            if (divider != null) {
                id = R.id.num;
                TextView num = (TextView) ViewFinder.findChildViewById(id, view);
                if (num != null) {
                    id = R.id.num_card;
                    CardView numCard = (CardView) ViewFinder.findChildViewById(id, view);
                    if (numCard != null) {
                        // The root must be a LinearLayout, and it is passed twice to the binding
                        // constructor.
                        LinearLayout root = (LinearLayout) view;
                        id = R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(id, view);
                        if (title != null) {
                            QuestionListItemBinding binding = new QuestionListItemBinding(root, answeredIcon, divider,
                                    num, numCard, root, title);
                            return new QuizViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull QuizViewHolder holder, int position) {

        QuestionListItemBinding binding = holder.binding;
        binding.numCard.setCardBackgroundColor(AppUtil.parseColor(config.getQuizQuestionsListNumberBackground()));
        // The configured card radius string is parsed with 10 supplied as the default value, then
        // converted from dp to pixels.
        float finalRadius = AppUtil.dpToPx(AppUtil.parseIntOrDefault(10, config.getAppEnvironmentCardRadius()));
        binding.numCard.setRadius(finalRadius);
        binding.num.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(),true));
        binding.num.setTextColor(AppUtil.getThemedColor(context, config.getInlistTitleTextColor(),darkMode,5));
        // The number shown is the question's own QNum run through localizeNumbers, not the list
        // position.
        binding.num.setText(AppUtil.localizeNumbers(config, questions.get(position).getQNum()));
        // Visible/gone Divider
        if(config.getQuizQuestionsListDivider().trim().equals("1")){
            // Only a trimmed value of "1" shows the divider. Both branches set the visibility, so
            // a recycled row never keeps its previous state.
            binding.divider.setVisibility(View.VISIBLE);
        }
        else {
            binding.divider.setVisibility(View.GONE);
        }
        binding.answeredIcon.setColorFilter(
                AppUtil.getThemedColor(context,
                        config.getInlistTitleTextColor(),
                        darkMode,5),
                PorterDuff.Mode.SRC_IN);
        // The icon is hidden first. It is shown only when keys is non-null, isAnswered reports the
        // question's QNum as answered, and hideAnswered is false.
        binding.answeredIcon.setVisibility(View.GONE);
        if(keys!=null){
            if(AppUtil.isAnswered(questions.get(position).getQNum(), keys)){
                if (hideAnswered) {
                    binding.answeredIcon.setVisibility(View.GONE);
                } else {
                    binding.answeredIcon.setVisibility(View.VISIBLE);
                }
            }
        }
        // The title is built as optional prefixes plus the question text. A question with an image
        // and no voice reads as the image label, a space, then the question. With both present,
        // the image label comes first, then the audio label.
        String txt="";
        if(!questions.get(position).getImg().trim().equals("")){
            txt=txt+texts.getImage()+" ";
        }
        if(!questions.get(position).getVoice().trim().equals("")){
            txt=TextBuilder.create(txt).append(texts.getAudio()).append(" ").toString();
        }
        txt=TextBuilder.create(txt).append(questions.get(position).getQuestion()).toString();
        binding.title.setText(txt);
        binding.title.setTextColor(AppUtil.getThemedColor(context,config.getInlistTitleTextColor(),darkMode,5));
        binding.title.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(),false));
        // The position captured here is the one reported on click.
        binding.container.setOnClickListener(new QuestionClickTask(holder, position));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
