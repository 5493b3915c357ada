/*
 * Binds a layout whose root is a LinearLayout holding a WebView. inflate builds
 * R.layout.post_item_webview without a parent and treats the root as the LinearLayout. It requires
 * the view under R.id.webView and throws a NullPointerException naming that id if the lookup
 * returns null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import ir.almelix.mpapp.R;
import views.ViewFinder;

public final class PostItemWebViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final WebView webView;

  public PostItemWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.webView = webView;
  }

  @NonNull
  public static PostItemWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.post_item_webview, null, false);
    LinearLayout linearLayout = (LinearLayout) rootView;

    WebView webView = (WebView) ViewFinder.findChildViewById(R.id.webView, rootView);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.webView));
    }
    // The root is passed for both slots, so rootView and linearLayout are one object for an
    // inflated binding.
    return new PostItemWebViewBinding(linearLayout, linearLayout, webView);
  }
}
