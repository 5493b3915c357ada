package ir.almelix.mpapp.activities;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient for WebViewActivity: hides the loading cover once a page has loaded and lets
 * pages pick files; the pick returns to the activity with request code 100.
 */
public final class WebChromeClientImpl extends WebChromeClient {
    public final WebViewActivity activity;

    public WebChromeClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The cover is removed only once loading reaches 100; nothing here shows it again for
        // later loads.
        if (newProgress == 100) {
            activity.binding.loading.setVisibility(View.GONE);
            activity.binding.loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A chooser still open from an earlier request is answered with nothing first.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
        }
        activity.filePathCallback = filePathCallback;
        // The chosen files reach filePathCallback through the activity's result under code 100.
        // Returning true tells the WebView that the callback will be answered.
        activity.startActivityForResult(fileChooserParams.createIntent(), 100);
        return true;
    }
}
