/*
 * Two static wrappers around Android 10 (API 29) platform calls: one sets mandatory system gesture
 * insets on a WindowInsets builder, the other turns on TLS session tickets for a socket.
 */
package ir.almelix.mpapp.activities;

import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public final class NetworkCompatHelper {
    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setUseSessionTickets(SSLSocket sSLSocket) {
        // SSLSockets accepts only platform-provided sockets and throws IllegalArgumentException
        // for any other socket.
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }
}
