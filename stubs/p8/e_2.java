// Stand-in for Myket billing's IabHelper (obfuscated name): a() checks it is not disposed, b(operation) that
// setup finished; field b is its service connection. b_2 is the purchase-finished listener.
package p8;

import ir.myket.billingclient.util.IAB;

public class e_2 {
    public IAB b = new IAB();
    public boolean disposed;
    public boolean setupDone;

    public void a() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    public void b(String operation) {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    public interface b_2 {
        void a(q8.g_2 result, q8.h_2 purchase);
    }
}
