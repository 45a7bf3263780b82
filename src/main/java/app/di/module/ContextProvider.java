/*
 * Yields the StoryDetailFragment's context for injection by passing the current fragment to
 * ContextModule.provideContext and refusing a null result.
 */
package app.di.module;

import android.content.Context;

import app.story.detail.StoryDetailFragment;

import java.util.Objects;

import javax.inject.Provider;

public final class ContextProvider implements Provider {
    public final Provider<StoryDetailFragment> provider;

    @Override
    public Object get() {
        Context context = ContextModule.provideContext(provider.get());
        // A detached fragment gives a null context, which is turned into a NullPointerException
        // here at injection time.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public ContextProvider(Provider<StoryDetailFragment> provider) {
        this.provider = provider;
    }
}
