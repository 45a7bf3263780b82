/*
 * Builds a new vertical LinearLayoutManager for the story-detail graph on each get call. It passes
 * the supplied Context through ContextModule.
 */
package app.di.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

import javax.inject.Provider;

public final class ListLayoutProvider implements Provider {
    public final Provider<Context> provider;

    @Override
    public Object get() {
        LinearLayoutManager manager = ContextModule.provideLinearLayoutManager(provider.get());
        // Enforces Dagger's non-null contract for @Provides methods. The module method constructs
        // a new manager, so this check does not fail today.
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }

    public ListLayoutProvider(Provider<Context> provider) {
        this.provider = provider;
    }
}
