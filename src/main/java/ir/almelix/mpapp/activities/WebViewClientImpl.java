/*
 * Connects a WebViewActivity's WebView to its screen: every visited or finished URL is copied into
 * the address text, and main-frame load failures raise a toast and switch to a bundled error page.
 * The activity's initialized flag is cleared when a page starts and set when such an error is
 * handled, and onPageFinished reads it to decide whether to reveal the WebView. Phone, SMS, MMS
 * and WhatsApp links are sent to other apps; any other URL is loaded in the same view with the
 * loading overlays shown.
 */
package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ir.almelix.mpapp.libraries.AppUtil;

public final class WebViewClientImpl extends WebViewClient {
    public final WebViewActivity activity;

    public WebViewClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Maps the negative WebViewClient error constants to their names, e.g. -8 gives
     * "ERROR_TIMEOUT"; any other value, HTTP status codes such as 404 included, gives "Unknown
     * error".
     */
    public static String errorCodeName(int errorCode) {
        return switch (errorCode) {
            case -15 -> "ERROR_TOO_MANY_REQUESTS";
            case -14 -> "ERROR_FILE_NOT_FOUND";
            case -13 -> "ERROR_FILE";
            case -12 -> "ERROR_BAD_URL";
            case -11 -> "ERROR_FAILED_SSL_HANDSHAKE";
            case -10 -> "ERROR_UNSUPPORTED_SCHEME";
            case -9 -> "ERROR_REDIRECT_LOOP";
            case -8 -> "ERROR_TIMEOUT";
            case -7 -> "ERROR_IO";
            case -6 -> "ERROR_CONNECT";
            case -5 -> "ERROR_PROXY_AUTHENTICATION";
            case -4 -> "ERROR_AUTHENTICATION";
            case -3 -> "ERROR_UNSUPPORTED_AUTH_SCHEME";
            case -2 -> "ERROR_HOST_LOOKUP";
            default -> "Unknown error";
        };
    }

    public final void handleLoadError(WebView webView, int statusCode, String description) {
        // Only the listed codes lead to the error page; any other code, such as ERROR_FILE or an
        // HTTP status like 404, makes this method do nothing.
        boolean shouldShowErrorPage = statusCode == WebViewClient.ERROR_CONNECT ||
                statusCode == WebViewClient.ERROR_HOST_LOOKUP ||
                statusCode == 4 ||
                statusCode == WebViewClient.ERROR_BAD_URL ||
                statusCode == WebViewClient.ERROR_TIMEOUT ||
                statusCode == WebViewClient.ERROR_REDIRECT_LOOP ||
                statusCode == WebViewClient.ERROR_TOO_MANY_REQUESTS ||
                statusCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME;

        if (shouldShowErrorPage) {
            // Setting initialized keeps onPageFinished from revealing the view for the failed
            // page; the next onPageStarted clears it again.
            activity.initialized = true;
            AppUtil.showToast(activity.context, "ERORR: " + description);
            webView.loadUrl("file:///android_asset/webview_error.html");
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // Runs on every history update, so the address text follows redirects and reloads as well
        // as finished pages.
        activity.binding.addressTv.setText(url);
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.binding.addressTv.setText(url);
        // If handleLoadError flagged the page since the last onPageStarted, the view's visibility
        // is left unchanged here.
        if (!activity.initialized) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.initialized = false;
    }

    @Override
    public void onReceivedError(
            WebView view,
            WebResourceRequest request,
            WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Subresource failures are ignored; only a failing main document reaches handleLoadError,
        // with the WebView error code as its name source.
        if (request.isForMainFrame()) {
            int statusCode = error.getErrorCode();
            handleLoadError(view, statusCode, errorCodeName(statusCode));
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (request.isForMainFrame()) {
            // The HTTP status, e.g. 404, is passed as the code, so its name resolves to "Unknown
            // error" and it matches none of the codes in handleLoadError.
            String errorMessage = errorCodeName(errorResponse.getStatusCode());
            handleLoadError(view, errorResponse.getStatusCode(), errorMessage);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // Certificate errors are left to the platform, which cancels the load
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // These schemes are handed to whatever app can view them; the catch keeps a device with no
        // such app from crashing, and returning true keeps the WebView from loading the URL in
        // either case.
        if (
                url.startsWith("tel:") ||
                        url.startsWith("sms:") ||
                        url.startsWith("smsto:") ||
                        url.startsWith("mms:") ||
                        url.startsWith("mmsto:")
        ) {
            try {
                this.activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (android.content.ActivityNotFoundException e) {
                e.getMessage();
            }
            return true;
        }

        if (url.startsWith("whatsapp:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                e.getMessage();
            }
            return true;
        }

        // Other URLs are loaded explicitly in this view with both loading overlays made visible,
        // and the false return tells the WebView the app has not taken over the request.
        view.loadUrl(url);
        activity.binding.loading.setVisibility(View.VISIBLE);
        activity.binding.loadingLayout.setVisibility(View.VISIBLE);
        return false;
    }
}
