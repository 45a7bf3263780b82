/*
 * Factory for the logging interceptor: get delegates to NetworkModule.provideLoggingInterceptor
 * and rejects a null result.
 */
package app.network.di;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Has no inputs, so one shared instance serves every caller.
 */
public final class LoggingLevelProvider implements Provider<HttpLoggingInterceptor> {

    @Override
    public HttpLoggingInterceptor get() {
        return Objects.requireNonNull(NetworkModule.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * INSTANCE is created when this holder class is first used.
     */
    public static final class InstanceHolder {
        public static final LoggingLevelProvider INSTANCE = new LoggingLevelProvider();
    }
}
