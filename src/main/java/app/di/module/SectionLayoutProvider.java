/*
 * Builds a new vertical LinearLayoutManager for the section screen on each get call, from the
 * supplied Context through SectionItemFragmentModule.
 */
package app.di.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

import javax.inject.Provider;

public final class SectionLayoutProvider implements Provider {
    public final Provider<Context> provider;

    @Override
    public Object get() {
        LinearLayoutManager manager = SectionItemFragmentModule.provideLinearLayoutManager(provider.get());
        // Enforces Dagger's non-null rule for @Provides results, failing with its standard
        // message.
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }

    public SectionLayoutProvider(Provider<Context> provider) {
        this.provider = provider;
    }
}
