/*
 * Produces the home fragment's context on demand. It pulls the current HomeFragment from the
 * wrapped provider and passes it through HomeFragmentModule.provideHomeContext.
 */
package app.di.module;

import android.content.Context;

import com.jalbenia.hindinews.ui.home.fragment.HomeFragment;

import java.util.Objects;

import javax.inject.Provider;

public final class HomeContextProvider implements Provider {
    public final Provider<HomeFragment> provider;

    @Override
    public Object get() {
        return provideHomeContext(provider.get());
    }

    /**
     * Throws NullPointerException when the fragment returns no context, for example before it is
     * attached.
     */
    public static Context provideHomeContext(HomeFragment fragment) {
        return Objects.requireNonNull(HomeFragmentModule.provideHomeContext(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    public HomeContextProvider(Provider<HomeFragment> provider) {
        this.provider = provider;
    }
}
