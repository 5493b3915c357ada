// Stand-in for ExoPlayer 2's DefaultExtractorsFactory: the default extractor order b and the
// loader hook that finds an extension extractor's constructor.
package com.google.android.exoplayer2.extractor;

import java.lang.reflect.Constructor;

public final class DefaultExtractorsFactory {
    public static final int[] b = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};

    public static final class ExtensionLoader {
        public interface ConstructorSupplier {
            Constructor getConstructor() throws Exception;
        }
    }
}
