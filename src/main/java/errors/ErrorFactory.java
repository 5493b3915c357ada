package errors;

import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.SimpleError;

/**
 * Builds the errors that request callbacks hand to their listeners; every message comes from the
 * app texts.
 */
public class ErrorFactory {
    public final AppText texts;

    public ErrorFactory(AppText texts) {
        this.texts = texts;
    }

    // The body of a 2xx reply could not be read.
    public SimpleError readError() {
        // Codes 11, 12 and 1023 are below 100 or above 599, so they never match an HTTP status.
        return new SimpleError(11, texts.getErrorTimeoutError());
    }

    // The body is not the JSON the request expects.
    public SimpleError parseError() {
        return new SimpleError(12, texts.getErrorWrongJsonType());
    }

    // HTTP 500 to 598.
    public SimpleError serverError() {
        // The code is always 500, whatever the actual status between 500 and 598 was.
        return new SimpleError(500, texts.getErrorServerOrInternetDown());
    }

    // Any other status whose body is unreadable or not a server error body.
    public SimpleError httpError(int status) {
        // The HTTP status itself becomes the code, paired with the generic unknown-error text.
        return new SimpleError(status, texts.getErrorUnknown());
    }

    // No HTTP response at all.
    public SimpleError connectionError() {
        return new SimpleError(1023, texts.getErrorServerOrInternetDown());
    }

    /**
     * Same as connectionError, code 1023.
     */
    public SimpleError networkError() {
        return connectionError();
    }

    // The server's own code and message from an error body.
    public SimpleError error(int code, String message) {
        return new SimpleError(code, message);
    }

    /**
     * This and the next three pass the server's code and message through unchanged, exactly as
     * error does.
     */
    public SimpleError create(int code, String message) {
        return error(code, message);
    }

    public SimpleError fromResponse(int code, String message) {
        return error(code, message);
    }

    public SimpleError serverMessageError(int code, String message) {
        return error(code, message);
    }

    public SimpleError serverResponseError(int code, String message) {
        return error(code, message);
    }
}
