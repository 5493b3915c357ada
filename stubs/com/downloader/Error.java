// Stand-in for PRDownloader's Error: a failed connection (with its exception) or a server error (with its message).
package com.downloader;

public class Error {
    public boolean connectionError;
    public boolean serverError;
    public String serverErrorMessage;
    public Exception connectionException;

    public boolean isConnectionError() {
        return connectionError;
    }

    public boolean isServerError() {
        return serverError;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public Exception getConnectionException() {
        return connectionException;
    }
}
