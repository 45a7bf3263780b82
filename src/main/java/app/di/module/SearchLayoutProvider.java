/*
 * Builds a new vertical LinearLayoutManager for the search screen on each get call, from the
 * supplied Context through SearchFragmentModule.
 */
package app.di.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

import javax.inject.Provider;

public final class SearchLayoutProvider implements Provider {
    public final Provider<Context> provider;

    @Override
    public Object get() {
        LinearLayoutManager manager = SearchFragmentModule.provideLinearLayoutManager(provider.get());
        // Enforces the non-null rule for @Provides results, failing with Dagger's standard
        // message.
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }

    public SearchLayoutProvider(Provider<Context> provider) {
        this.provider = provider;
    }
}
