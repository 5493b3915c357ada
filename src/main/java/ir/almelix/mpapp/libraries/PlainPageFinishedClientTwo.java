/*
 * WebView client whose page-finished hook only defers to the WebViewClient default, adding no
 * behavior.
 */
package ir.almelix.mpapp.libraries;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PlainPageFinishedClientTwo extends WebViewClient {

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

}
