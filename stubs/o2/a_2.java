// Stand-in for PRDownloader's core (obfuscated name): the executors downloads run on.
package o2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    private static a_2 instance;

    public final ExecutorSupplier a = new ExecutorSupplier();

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public static class ExecutorSupplier {
        /**
         * One thread, so downloads run one at a time, unlike PRDownloader's pool.
         */
        public final ExecutorService b = Executors.newSingleThreadExecutor();
    }
}
