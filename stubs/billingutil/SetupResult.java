// Stand-in for Myket billing's IabResult as setup reports it: the response code (0 = OK) and its message.
package billingutil;

public class SetupResult {
    public final int responseCode;
    public final String message;

    public SetupResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }
}
