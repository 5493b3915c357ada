/*
 * Dialog button listener that cancels the pending WebView load held by the given SSL error handler
 * whenever its button is clicked.
 */
package ir.almelix.mpapp.activities;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslCancelListener implements DialogInterface.OnClickListener {
    private final SslErrorHandler handler;

    public SslCancelListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.handler.cancel();
    }
}
