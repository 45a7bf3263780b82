/*
 * Creates the okhttp Cache from the directory the wrapped File provider yields, via NetworkModule,
 * calling the module again on each get().
 */
package app.network.di;

import java.io.File;
import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Cache;

public final class CacheProvider implements Provider<Cache> {
    public final Provider<File> cacheDirProvider;

    public CacheProvider(Provider<File> cacheDirProvider) {
        this.cacheDirProvider = cacheDirProvider;
    }

    @Override
    public Cache get() {
        // A null Cache from the module ends in NullPointerException.
        return Objects.requireNonNull(NetworkModule.provideCache(cacheDirProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
