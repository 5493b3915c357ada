package ir.almelix.mpapp.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Returning false keeps every link inside the WebView.
 */
public final class InternalWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
