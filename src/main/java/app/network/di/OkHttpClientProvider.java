/*
 * Factory that pulls a context, a cache and a logging interceptor from their providers and hands
 * them to NetworkModule.provideOkHttpClient.
 */
package app.network.di;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements Provider<OkHttpClient> {
    public final Provider<Context> contextProvider;
    public final Provider<Cache> cacheProvider;
    public final Provider<HttpLoggingInterceptor> interceptorProvider;

    public OkHttpClientProvider(Provider<Context> contextProvider, Provider<Cache> cacheProvider,
                                Provider<HttpLoggingInterceptor> interceptorProvider) {
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // All three providers are asked on every get, and each call builds a new client; a null
        // result becomes a NullPointerException with this message.
        return Objects.requireNonNull(NetworkModule.provideOkHttpClient(contextProvider.get(), cacheProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
