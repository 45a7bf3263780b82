/*
 * Derives a Context from the SearchFragment the wrapped provider yields, through
 * SearchFragmentModule, fetching the fragment anew on every get().
 */
package app.di.module;

import android.content.Context;

import com.jalbenia.hindinews.ui.search.SearchFragment;

import java.util.Objects;

import javax.inject.Provider;

public final class SearchContextProvider implements Provider<Context> {
    public final Provider<SearchFragment> provider;

    @Override
    public Context get() {
        // A null return from the module ends in NullPointerException, so callers never receive
        // null.
        return Objects.requireNonNull(SearchFragmentModule.provideSearchContext(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SearchContextProvider(Provider<SearchFragment> provider) {
        this.provider = provider;
    }
}
