/*
 * Resolves the cache directory File from the Context of the wrapped provider through
 * NetworkModule, asking for the context again on each get().
 */
package app.network.di;

import android.content.Context;

import java.io.File;
import java.util.Objects;

import javax.inject.Provider;

public final class CacheDirProvider implements Provider<File> {
    public final Provider<Context> contextProvider;

    public CacheDirProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public File get() {
        // A null directory throws NullPointerException here instead.
        return Objects.requireNonNull(NetworkModule.provideCacheDir(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
