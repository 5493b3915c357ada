// Stand-in for Tapsell Plus's AdRequestCallback: told that an ad is ready (response) or that there is none (error).
package ir.tapsell.plus;

public abstract class AdRequestCallback {
    public void response() {
    }

    public void error(String message) {
    }
}
