/*
 * Inflates the quiz question list layout, requires its recycler view, and wraps the layout root in
 * a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.almelix.mpapp.R;
import views.ViewFinder;

public final class QuizQuestionListBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout container;

  public QuizQuestionListBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout container) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @NonNull
  public static QuizQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToParent is false, so the returned rootLayout is not yet added to parent.
    View root = inflater.inflate(R.layout.fragment_quiz_question_list, parent, false);
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, root);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs after the recycler check, so a layout root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      LinearLayout container = (LinearLayout) root;

      // container is passed for both layout parameters, so rootLayout and container are the same
      // object.
      return new QuizQuestionListBinding(container, recyclerView, container);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
