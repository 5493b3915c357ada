package ir.almelix.mpapp.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * Dialog button listener that lets a load continue despite its certificate error.
 */
public final class SslProceedListener implements DialogInterface.OnClickListener {
    private final SslErrorHandler handler;

    public SslProceedListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.handler.proceed();
    }
}
