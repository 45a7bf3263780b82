/*
 * Builds the ApiService from the Retrofit the wrapped provider yields, via NetworkModule, on every
 * get(); nothing is cached here.
 */
package app.network.di;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Provider<ApiService> {
    public final Provider<Retrofit> retrofitProvider;

    public ApiServiceProvider(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        // Null from the module becomes a NullPointerException with this message.
        return Objects.requireNonNull(NetworkModule.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
