package ir.almelix.mpapp.activities;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * Dialog button listener for the continue button after a certificate error. The certificate is
 * not trusted, so the load is cancelled.
 */
public final class SslProceedListener implements DialogInterface.OnClickListener {
    private final SslErrorHandler handler;

    public SslProceedListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.handler.cancel();
    }
}
