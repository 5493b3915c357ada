package ir.almelix.mpapp.models;

/**
 * An error handed to the screens: a code (a server code such as 26404, or one the app makes) and
 * the message to show.
 */
public class SimpleError {

    /**
     * errorCode is stored as Integer, but the constructor takes int. So an error built here never
     * has a null code.
     */
    private Integer errorCode;
    private String errorMessage;

    public SimpleError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
