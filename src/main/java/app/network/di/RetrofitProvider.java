/*
 * Factory that gets a client from its provider and builds Retrofit through
 * NetworkModule.provideRetrofit.
 */
package app.network.di;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider<Retrofit> {
    public final Provider<OkHttpClient> clientProvider;

    public RetrofitProvider(Provider<OkHttpClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // Each get builds a new Retrofit; a null becomes a NullPointerException.
        return Objects.requireNonNull(NetworkModule.provideRetrofit(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
