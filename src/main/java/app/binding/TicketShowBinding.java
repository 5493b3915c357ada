/*
 * Groups seventeen views of the ticket screen as public final fields, each set once by the
 * constructor. A caller that inflates the layout builds one instance and then reaches each view
 * directly. Only references are held here; the views stay mutable and keep their own state.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the activity_ticket_show layout.
 */
public final class TicketShowBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout actionbar;

  @NonNull
  public final TextView actionbarSubject;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final IconicsImageView backIcon;

  @NonNull
  public final TextView closeExplainText;

  @NonNull
  public final CardView closeTicketCard;

  @NonNull
  public final TextView closeTicketText;

  @NonNull
  public final AVLoadingIndicatorView loading;

  /**
   * loadingStatus has the same AVLoadingIndicatorView type as loading, so swapping their arguments
   * still compiles and mixes up which view each field holds.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingStatus;

  @NonNull
  public final CardView newReplyCard;

  @NonNull
  public final TextView newReplyText;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * refresh and backIcon are the two IconicsImageView fields, and only argument position keeps
   * them apart.
   */
  @NonNull
  public final IconicsImageView refresh;

  /**
   * container is one of four LinearLayout fields, with rootLayout, actionbar and
   * ticketShowBottomRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final LinearLayout ticketShowBottomRoot;

  public TicketShowBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout actionbar,
      @NonNull TextView actionbarSubject, @NonNull TextView actionbarTitle,
      @NonNull IconicsImageView backIcon, @NonNull TextView closeExplainText,
      @NonNull CardView closeTicketCard, @NonNull TextView closeTicketText,
      @NonNull AVLoadingIndicatorView loading, @NonNull AVLoadingIndicatorView loadingStatus,
      @NonNull CardView newReplyCard, @NonNull TextView newReplyText,
      @NonNull RecyclerView recyclerview, @NonNull IconicsImageView refresh,
      @NonNull LinearLayout container, @NonNull TextView statusValue,
      @NonNull LinearLayout ticketShowBottomRoot) {
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.actionbarSubject = actionbarSubject;
    this.actionbarTitle = actionbarTitle;
    this.backIcon = backIcon;
    this.closeExplainText = closeExplainText;
    this.closeTicketCard = closeTicketCard;
    this.closeTicketText = closeTicketText;
    this.loading = loading;
    this.loadingStatus = loadingStatus;
    this.newReplyCard = newReplyCard;
    this.newReplyText = newReplyText;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.container = container;
    this.statusValue = statusValue;
    // Every final field must be assigned in the constructor, so a new field needs a line here or
    // the class won't compile.
    this.ticketShowBottomRoot = ticketShowBottomRoot;
  }

}
