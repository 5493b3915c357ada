// Stand-in for Myket billing's consume task (obfuscated name): consumes the given purchases through the
// market; with no market here there is nothing to consume, and the helper's async operation ends.
package p8;

import android.os.Handler;

import java.util.List;

public class d_2 implements Runnable {
    public final e_2 helper;
    public final List purchases;
    public final Object listener;
    public final Handler handler;

    public d_2(e_2 helper, List purchases, Object listener, Handler handler) {
        this.helper = helper;
        this.purchases = purchases;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Unlike Myket's consume task, the listener never hears back.
        helper.b.asyncOperation = null;
    }
}
