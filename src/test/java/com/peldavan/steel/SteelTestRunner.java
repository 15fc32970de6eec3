/*
 * Makes Robolectric leave org.apache.http out of the classes it loads and instruments itself.
 * Those classes then come from the test classpath, where the HttpClient that HttpUtils and
 * BitmapUtils call lives, not from the older copies inside android-all.
 */
package com.peldavan.steel;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Robolectric, with httpclient's org.apache.http classes instead of the old ones android-all holds. */
public class SteelTestRunner extends RobolectricTestRunner {
    public SteelTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Keeps the default configuration for each test method and only adds this package
        // exclusion.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.")
                .build();
    }
}
