/*
 * Shows comments in a RecyclerView, one item_comment row per comment, styled from the app config,
 * fonts and dark-mode flag. onCreateViewHolder finds each required child view and wraps them in a
 * ResponseButtonListener held by CommentViewHolder. onBindViewHolder looks up the display name of
 * the comment being replied to and passes it, with the comment, to bindComment. bindComment
 * applies fonts, themed colors and texts, then shows either a reply button for top-level comments
 * or an "in reply" label for replies. It also wires the reply button to the comment screen reached
 * through the listener. The public fields are read on every bind and are not set anywhere in this
 * class.
 */
package app.adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

import app.binding.ResponseButtonListener;

import views.ViewFinder;

import styling.TextStyler;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.CommentsActivity;
import ir.almelix.mpapp.activities.CommentsDialogListener;
import ir.almelix.mpapp.activities.CommentsListSource;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.DialogHelper;
import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Comment;

import java.util.ArrayList;
import java.util.List;

import listeners.ClickAction;

public final class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public AppCompatActivity activity;
    public AppConfig config;
    public AppText texts;
    /**
     * Raw list whose elements are cast to Comment; it is read by position and also scanned in full
     * to find reply parents.
     */
    public ArrayList comments;
    public boolean darkMode;
    public FontProvider fontProvider;
    /**
     * Read only inside the reply click handler, which casts it to CommentsListSource, so any
     * non-null value must be that type or a click throws ClassCastException; null makes the reply
     * button do nothing.
     */
    public CommentActionListener listener;

    /**
     * Declares no methods; it only gives the listener field a type.
     */
    public interface CommentActionListener { }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final ResponseButtonListener binding;

        public CommentViewHolder(@NonNull ResponseButtonListener view) {
            super(view.root);
            binding = view;
        }

        /**
         * replyOfShowName is used only when the comment is a reply, and position is captured by
         * the reply click handler for use when the button is pressed.
         */
        public void bindComment(String replyOfShowName, Comment comment, int position) {
            TextStyler.applyFont(config, fontProvider, false, binding.date);
            TextStyler.applyFont(config, fontProvider, false, binding.commentText);
            TextStyler.applyFont(config, fontProvider, true, binding.arthur);
            TextStyler.applyFont(config, fontProvider, false, binding.reply);
            TextStyler.applyFont(config, fontProvider, false, binding.replyOf);
            binding.date.setTextColor(AppUtil.getThemedColor(activity, config.getAppEnvironmentTransparentTextColor(),darkMode,2));
            binding.commentText.setTextColor(
                    AppUtil.getThemedColor(activity, config.getAppEnvironmentTextColor(),darkMode,5));
            binding.arthur.setTextColor(
                    AppUtil.getThemedColor(activity, config.getAppEnvironmentTextColor(),darkMode,5));
            binding.reply.setTextColor(AppUtil.getThemedColor(activity, config.getAppEnvironmentClickableTextsColor(),darkMode,5));
            binding.replyOf.setTextColor(AppUtil.getThemedColor(activity, config.getAppEnvironmentTextColor(),darkMode,3));
            binding.icon.setColorFilter(AppUtil.getThemedColor(activity, config.getMainAppElementsColor(),darkMode,1), PorterDuff.Mode.SRC_IN);
            binding.icon.setIcon(AppUtil.getIcon(config.getCommentIconCode()));
            binding.arthur.setText(comment.getShowName());
            binding.commentText.setText(comment.getCommentText());
            binding.date.setText(AppUtil.formatDate(config, comment.getDate() ));
            binding.reply.setText(texts.getReply());
            binding.card.setCardBackgroundColor(AppUtil.getThemedColor(config,activity,darkMode, config.getAppEnvironmentCommentBoxesBackgroundColor(),5));
            binding.card.setRadius(com.google.android.gms.internal.ads.a_2.a(config));
            // The handler reads listener at click time rather than at bind time, so a listener
            // assigned after binding still takes effect.
            binding.reply.setOnClickListener(new ClickAction() {
                @Override
                public final void onAction() {
                    CommentActionListener actionListener = listener;
                    if (actionListener != null) {
                        CommentsListSource source = (CommentsListSource) actionListener;
                        CommentsActivity commentsActivity = source.activity;
                        boolean loggedIn = commentsActivity.sessionManager.isLoggedIn();
                        // Both dialog branches take the show name and id of the reply target from
                        // the source's own comments list at the bind-time position, not from this
                        // adapter's comments field.
                        List commentList = source.comments;
                        // Guests may reply only when the config allows it; otherwise they are asked to log in
                        if (loggedIn) {
                            CommentsActivity.showCommentDialog(commentsActivity, true,
                                    ((Comment) commentList.get(position)).getShowName(),
                                    ((Comment) commentList.get(position)).getId());
                        } else if (commentsActivity.appConfig.getCommentAllowedForGuest().equals("1")) {
                            CommentsActivity.showCommentDialog(commentsActivity, true,
                                    ((Comment) commentList.get(position)).getShowName(),
                                    ((Comment) commentList.get(position)).getId());
                        } else {
                            // The login prompt takes its title, message and button labels from the
                            // activity's appText and passes a CommentsDialogListener wrapping the
                            // same source.
                            new DialogHelper(commentsActivity.binding.rootLayout, commentsActivity.activityRef,
                                    commentsActivity.sessionManager, commentsActivity.rootConfig)
                                    .showDialog(false, commentsActivity.appText.getError(),
                                            commentsActivity.appText.getYouNeedLoginToAccessThis(),
                                            commentsActivity.appText.getLogin(), commentsActivity.appText.getCancel(),
                                            "", new CommentsDialogListener(source));
                        }
                    }
                }
            });
            // A reply-of id of 0 marks a top-level comment: the container padding is zeroed, the
            // "in reply" label is hidden and the reply button is shown. Any other id hides the
            // reply button, so a reply row offers no reply action of its own.
            if(comment.getReplyOfCommentId() == 0) {
                binding.container.setPadding(0,0,0,0);
                binding.replyOf.setVisibility(View.GONE);
                binding.reply.setVisibility(View.VISIBLE);
            } else {
                binding.replyOf.setVisibility(View.VISIBLE);
                // The label is the inReply text, a space, and the parent's name; if no parent was
                // found the name is empty and the label ends with the space.
                binding.replyOf.setText(texts.getInReply()+" "+replyOfShowName);
                binding.reply.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        // id always holds the view being looked up, and lookups stop at the first null, so a
        // failure reports the first missing view rather than the last one tried.
        int id = R.id.arthur;
        TextView arthur = (TextView) ViewFinder.findChildViewById(id, view);
        if (arthur != null) {
            id = R.id.card;
            CardView card = (CardView) ViewFinder.findChildViewById(id, view);
            if (card != null) {
                id = R.id.comment_text;
                TextView commentText = (TextView) ViewFinder.findChildViewById(id, view);
                if (commentText != null) {
                    id = R.id.date;
                    TextView date = (TextView) ViewFinder.findChildViewById(id, view);
                    if (date != null) {
                        id = R.id.icon;
                        IconicsImageView icon = (IconicsImageView) ViewFinder.findChildViewById(id, view);
                        if (icon != null) {
                            id = R.id.reply;
                            TextView reply = (TextView) ViewFinder.findChildViewById(id, view);
                            if (reply != null) {
                                id = R.id.reply_of;
                                TextView replyOf = (TextView) ViewFinder.findChildViewById(id, view);
                                if (replyOf != null) {
                                    // The inflated root must be a LinearLayout, and it is passed
                                    // twice to the binding constructor.
                                    LinearLayout root = (LinearLayout) view;
                                    ResponseButtonListener binding = new ResponseButtonListener(root, root, arthur,
                                            commentText, date, reply, replyOf, card, icon);
                                    return new CommentViewHolder(binding);
                                }
                            }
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;

        // A non-zero reply-of id triggers a linear scan of every comment, and the first one whose
        // id matches supplies the name. For example, a row whose replyOfCommentId is 17 passes on
        // the show name of the comment with id 17. If no comment matches, the name stays empty.
        int replyofcommentid = ((Comment)comments.get(position)).getReplyOfCommentId();
        if(replyofcommentid != 0) {
            String replyOfShowName = "";
            for (int i = 0;i < comments.size();i++) {
                // intValue() makes the ids compare by numeric value rather than by Integer
                // reference.
                if(((Comment)comments.get(i)).getId().intValue() == ((Comment)comments.get(position)).getReplyOfCommentId().intValue()) {
                    replyOfShowName = ((Comment)comments.get(i)).getShowName();
                    break;
                }
            }
            commentViewHolder.bindComment(replyOfShowName, (Comment)comments.get(position), position);
        } else {
            commentViewHolder.bindComment("", (Comment)comments.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
