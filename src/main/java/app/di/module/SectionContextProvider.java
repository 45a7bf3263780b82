/*
 * Supplies a Context taken from the current SectionItemFragment by SectionItemFragmentModule; the
 * fragment provider is consulted on each get(), and nothing is cached.
 */
package app.di.module;

import android.content.Context;

import com.jalbenia.hindinews.ui.section.fragment.SectionItemFragment;

import java.util.Objects;

import javax.inject.Provider;

public final class SectionContextProvider implements Provider<Context> {
    public final Provider<SectionItemFragment> provider;

    @Override
    public Context get() {
        // Objects.requireNonNull turns a null context into NullPointerException with the given
        // message.
        return Objects.requireNonNull(SectionItemFragmentModule.provideSectionContext(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SectionContextProvider(Provider<SectionItemFragment> provider) {
        this.provider = provider;
    }
}
