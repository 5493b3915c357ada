/*
 * Keeps eight views in final fields that the constructor sets once from its same-named parameters;
 * the class has no lookup or logic of its own.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of the category_fragment layout.
 */
public final class CategoryBinding {
  /**
   * rootView and contentFrame are the two FrameLayout fields, the first and last constructor
   * arguments; loadingView and nothingFoundView are the two LinearLayouts, the third and sixth.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final IconicsImageView nothingFoundIcon;

  @NonNull
  public final TextView nothingFoundText;

  @NonNull
  public final LinearLayout nothingFoundView;

  /**
   * The only RecyclerView field; because it is final, it keeps pointing at the same list view for
   * the holder's life.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout contentFrame;

  public CategoryBinding(@NonNull FrameLayout rootView, @NonNull AVLoadingIndicatorView loading,
      @NonNull LinearLayout loadingView, @NonNull IconicsImageView nothingFoundIcon,
      @NonNull TextView nothingFoundText, @NonNull LinearLayout nothingFoundView,
      @NonNull RecyclerView recyclerview, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingView = loadingView;
    this.nothingFoundIcon = nothingFoundIcon;
    this.nothingFoundText = nothingFoundText;
    this.nothingFoundView = nothingFoundView;
    this.recyclerview = recyclerview;
    this.contentFrame = contentFrame;
  }

}
