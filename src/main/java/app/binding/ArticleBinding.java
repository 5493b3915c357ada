/*
 * Holds the views of an article layout: a LinearLayout root, two more LinearLayouts and a WebView.
 * The constructor also receives a CardView, a TextView and a JustifiedTextView but stores none of
 * them. There is no inflate method, so callers pass every view themselves.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.codesgood.views.JustifiedTextView;

public final class ArticleBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final WebView webView;

  public ArticleBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull JustifiedTextView justifiedTextView, @NonNull LinearLayout linearLayout2,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.webView = webView;
  }
}
