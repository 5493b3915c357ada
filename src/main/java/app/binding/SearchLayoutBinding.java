/*
 * Inflates the search screen layout and resolves its child views into one holder with final
 * fields, so the screen code can use typed references instead of repeated lookups. inflate is the
 * entry point: it inflates the layout detached from any parent and looks up views by ID in a fixed
 * order. It stops at the first one that is missing and throws with that ID's resource name. When
 * every lookup succeeds it passes the views to the constructor, and getRoot hands back the
 * inflated root for the caller to place on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;
import ir.almelix.mpapp.R;
import views.ViewFinder;

/**
 * Holds the views of the search_layout layout.
 */
public final class SearchLayoutBinding {
  /**
   * The inflated top-level view that getRoot returns. It is typed as plain View, so this class
   * works whatever element type the layout's root is.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final View actionbar;

  @NonNull
  public final IconicsImageView backIcon;

  @NonNull
  public final View categoriesLayout;

  @NonNull
  public final IconicsImageView cleanUpSearch;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final View emptyIcon;

  @NonNull
  public final View emptyImage;

  @NonNull
  public final View emptyLayout;

  @NonNull
  public final View emptySubtitle;

  @NonNull
  public final View emptyText;

  @NonNull
  public final View emptyTitle;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final IconicsImageView goIcon;

  /**
   * Typed as the third-party loading indicator class, so the view under R.id.loading must be that
   * class or a subclass, or inflate fails on the cast.
   */
  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View mainLayout;

  @NonNull
  public final IconicsImageView nothingFoundIcon;

  @NonNull
  public final TextView nothingFoundText;

  @NonNull
  public final View nothingFoundView;

  @NonNull
  public final View postsLayout;

  @NonNull
  public final View productsLayout;

  @NonNull
  public final View progressView;

  /**
   * recyclerView and resultsList are two distinct RecyclerView fields, filled from the IDs
   * recycler_view and results_list respectively.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View resultsLayout;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final View resultsView;

  @NonNull
  public final View searchBoxView;

  @NonNull
  public final TextView searchButton;

  /**
   * The only EditText in this holder; it is filled from R.id.search_et.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final IconicsImageView searchIcon;

  @NonNull
  public final TextView searchInContents;

  @NonNull
  public final TextView searchInTitles;

  @NonNull
  public final TextView searchInput;

  @NonNull
  public final View searchSwitchBox;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView whereView;

  /**
   * Assigns all 37 arguments to their fields without checks. Most parameters are plain View or
   * TextView, so the compiler only checks types, and the argument order at a call site must match
   * this parameter list exactly.
   */
  public SearchLayoutBinding(@NonNull View rootLayout, @NonNull View actionbar,
      @NonNull IconicsImageView backIcon, @NonNull View categoriesLayout,
      @NonNull IconicsImageView cleanUpSearch, @NonNull TextView clearButton,
      @NonNull View emptyIcon, @NonNull View emptyImage, @NonNull View emptyLayout,
      @NonNull View emptySubtitle, @NonNull View emptyText, @NonNull View emptyTitle,
      @NonNull TextView filterButton, @NonNull IconicsImageView goIcon,
      @NonNull AVLoadingIndicatorView loading, @NonNull View loadingView, @NonNull View mainLayout,
      @NonNull IconicsImageView nothingFoundIcon, @NonNull TextView nothingFoundText,
      @NonNull View nothingFoundView, @NonNull View postsLayout, @NonNull View productsLayout,
      @NonNull View progressView, @NonNull RecyclerView recyclerView, @NonNull View resultsLayout,
      @NonNull RecyclerView resultsList, @NonNull View resultsView, @NonNull View searchBoxView,
      @NonNull TextView searchButton, @NonNull EditText searchEt,
      @NonNull IconicsImageView searchIcon, @NonNull TextView searchInContents,
      @NonNull TextView searchInTitles, @NonNull TextView searchInput,
      @NonNull View searchSwitchBox, @NonNull TextView titleView, @NonNull TextView whereView) {
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.backIcon = backIcon;
    this.categoriesLayout = categoriesLayout;
    this.cleanUpSearch = cleanUpSearch;
    this.clearButton = clearButton;
    this.emptyIcon = emptyIcon;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptySubtitle = emptySubtitle;
    this.emptyText = emptyText;
    this.emptyTitle = emptyTitle;
    this.filterButton = filterButton;
    this.goIcon = goIcon;
    this.loading = loading;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.nothingFoundIcon = nothingFoundIcon;
    this.nothingFoundText = nothingFoundText;
    this.nothingFoundView = nothingFoundView;
    this.postsLayout = postsLayout;
    this.productsLayout = productsLayout;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.resultsLayout = resultsLayout;
    this.resultsList = resultsList;
    this.resultsView = resultsView;
    this.searchBoxView = searchBoxView;
    this.searchButton = searchButton;
    this.searchEt = searchEt;
    this.searchIcon = searchIcon;
    this.searchInContents = searchInContents;
    this.searchInTitles = searchInTitles;
    this.searchInput = searchInput;
    this.searchSwitchBox = searchSwitchBox;
    this.titleView = titleView;
    this.whereView = whereView;
  }

  /**
   * Returns a fully populated binding or throws; it never returns null. Lookups run in a fixed
   * order, and the first null result ends the search, so one call reports at most one missing ID
   * even if several are absent.
   */
  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false gives a detached tree. With no parent, the
    // root's layout width and height attributes are not resolved until the caller adds the view to
    // a container.
    View root = inflater.inflate(R.layout.search_layout, null, false);
    // id is written before every lookup. When a lookup fails and control breaks out of the block,
    // it still holds the ID that was not found, and the error message is built from it.
    int id;
    // The labeled block is a single exit for all failures: break missingId skips the remaining
    // lookups and the return, and lands on the exception after the block.
    missingId: {
      id = R.id.actionbar;
      // A null result from ViewFinder is treated as a missing view; nothing else is checked about
      // the found view.
      View actionbar = ViewFinder.findChildViewById(id, root);
      if (actionbar == null) {
        break missingId;
      }
      id = R.id.back_icon;
      // The cast runs before the null check. A null passes through the cast without error, but a
      // view of another class under this ID throws ClassCastException here instead of the
      // NullPointerException below.
      IconicsImageView backIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (backIcon == null) {
        break missingId;
      }
      id = R.id.categories_layout;
      View categoriesLayout = ViewFinder.findChildViewById(id, root);
      if (categoriesLayout == null) {
        break missingId;
      }
      id = R.id.clean_up_search;
      IconicsImageView cleanUpSearch = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (cleanUpSearch == null) {
        break missingId;
      }
      id = R.id.clear_button;
      TextView clearButton = (TextView) ViewFinder.findChildViewById(id, root);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.empty_icon;
      View emptyIcon = ViewFinder.findChildViewById(id, root);
      if (emptyIcon == null) {
        break missingId;
      }
      id = R.id.empty_image;
      View emptyImage = ViewFinder.findChildViewById(id, root);
      if (emptyImage == null) {
        break missingId;
      }
      id = R.id.empty_subtitle;
      View emptySubtitle = ViewFinder.findChildViewById(id, root);
      if (emptySubtitle == null) {
        break missingId;
      }
      id = R.id.empty_text;
      View emptyText = ViewFinder.findChildViewById(id, root);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.empty_title;
      View emptyTitle = ViewFinder.findChildViewById(id, root);
      if (emptyTitle == null) {
        break missingId;
      }
      id = R.id.filter_button;
      TextView filterButton = (TextView) ViewFinder.findChildViewById(id, root);
      if (filterButton == null) {
        break missingId;
      }
      id = R.id.go_icon;
      IconicsImageView goIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (goIcon == null) {
        break missingId;
      }
      id = R.id.loading;
      // Same rule as the other casts: if the layout declares a different widget class under this
      // ID, inflate throws ClassCastException at this line.
      AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFinder.findChildViewById(id, root);
      if (loading == null) {
        break missingId;
      }
      id = R.id.loading_view;
      View loadingView = ViewFinder.findChildViewById(id, root);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.main_layout;
      View mainLayout = ViewFinder.findChildViewById(id, root);
      if (mainLayout == null) {
        break missingId;
      }
      id = R.id.nothing_found_icon;
      IconicsImageView nothingFoundIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (nothingFoundIcon == null) {
        break missingId;
      }
      id = R.id.nothing_found_text;
      TextView nothingFoundText = (TextView) ViewFinder.findChildViewById(id, root);
      if (nothingFoundText == null) {
        break missingId;
      }
      id = R.id.nothing_found_view;
      View nothingFoundView = ViewFinder.findChildViewById(id, root);
      if (nothingFoundView == null) {
        break missingId;
      }
      id = R.id.posts_layout;
      View postsLayout = ViewFinder.findChildViewById(id, root);
      if (postsLayout == null) {
        break missingId;
      }
      id = R.id.products_layout;
      View productsLayout = ViewFinder.findChildViewById(id, root);
      if (productsLayout == null) {
        break missingId;
      }
      id = R.id.progress_view;
      View progressView = ViewFinder.findChildViewById(id, root);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      // Must be a RecyclerView or a subclass. The list under results_list is looked up separately
      // a few steps later with the same type rule.
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, root);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.results_list;
      RecyclerView resultsList = (RecyclerView) ViewFinder.findChildViewById(id, root);
      if (resultsList == null) {
        break missingId;
      }
      id = R.id.results_view;
      View resultsView = ViewFinder.findChildViewById(id, root);
      if (resultsView == null) {
        break missingId;
      }
      id = R.id.search_box_view;
      View searchBoxView = ViewFinder.findChildViewById(id, root);
      if (searchBoxView == null) {
        break missingId;
      }
      id = R.id.search_button;
      TextView searchButton = (TextView) ViewFinder.findChildViewById(id, root);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.search_et;
      // The view under search_et must be an EditText or a subclass for this cast to succeed.
      EditText searchEt = (EditText) ViewFinder.findChildViewById(id, root);
      if (searchEt == null) {
        break missingId;
      }
      id = R.id.search_icon;
      IconicsImageView searchIcon = (IconicsImageView) ViewFinder.findChildViewById(id, root);
      if (searchIcon == null) {
        break missingId;
      }
      id = R.id.search_in_contents;
      TextView searchInContents = (TextView) ViewFinder.findChildViewById(id, root);
      if (searchInContents == null) {
        break missingId;
      }
      id = R.id.search_in_titles;
      TextView searchInTitles = (TextView) ViewFinder.findChildViewById(id, root);
      if (searchInTitles == null) {
        break missingId;
      }
      id = R.id.search_switch_box;
      View searchSwitchBox = ViewFinder.findChildViewById(id, root);
      if (searchSwitchBox == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = (TextView) ViewFinder.findChildViewById(id, root);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.where_view;
      TextView whereView = (TextView) ViewFinder.findChildViewById(id, root);
      if (whereView == null) {
        break missingId;
      }
      // Reached only when every lookup in the block returned non-null. The inflated root becomes
      // rootLayout, which getRoot later returns.
      return new SearchLayoutBinding(root, actionbar, backIcon, categoriesLayout, cleanUpSearch,
          clearButton, emptyIcon, emptyImage, nothingFoundView, emptySubtitle, emptyText, emptyTitle,
          filterButton, goIcon, loading, loadingView, mainLayout, nothingFoundIcon,
          nothingFoundText, nothingFoundView, postsLayout, productsLayout, progressView,
          recyclerView, recyclerView, resultsList, resultsView, searchBoxView, searchButton,
          searchEt, searchIcon, searchInContents, searchInTitles, searchEt, searchSwitchBox,
          titleView, whereView);
    }
    // getResourceName turns the failing int ID into its full name in package:type/entry form, so
    // the message names the view rather than a number. It throws Resources.NotFoundException
    // itself if the ID is unknown to the resources.
    String missingId = root.getResources().getResourceName(id);
    // The exception is raised during inflate, before any field is used, so a layout lacking a
    // required view fails as soon as the screen is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public View getRoot() {
    // Returns the same View passed in as rootLayout on every call. Because inflate left it
    // detached, the caller must add it to a window or parent for it to be shown.
    return rootLayout;
  }

}
