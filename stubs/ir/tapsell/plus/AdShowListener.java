// Stand-in for Tapsell Plus's AdShowListener: told as a shown ad opens, closes, rewards or fails.
package ir.tapsell.plus;

public abstract class AdShowListener {
    public void onOpened() {
    }

    public void onClosed() {
    }

    public void onRewarded() {
    }

    public void onError(String message) {
    }
}
