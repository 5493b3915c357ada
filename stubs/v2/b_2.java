// Stand-in for PRDownloader's start-up clean-up task (obfuscated name): the in-memory stand-in database holds
// nothing from an earlier run, so there is nothing to remove.
package v2;

public class b_2 implements Runnable {
    @Override
    public void run() {
    }
}
