/*
 * Builds a vertical LinearLayoutManager for the home screen, using the Context that the wrapped
 * provider supplies and passing it through HomeFragmentModule.
 */
package app.di.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

import javax.inject.Provider;

public final class HomeLayoutProvider implements Provider {
    public final Provider<Context> provider;

    @Override
    public Object get() {
        // Nothing is cached, so each get call builds a separate manager.
        return provideLinearLayoutManager(provider.get());
    }

    public static LinearLayoutManager provideLinearLayoutManager(Context context) {
        // A null from the module method would become a NullPointerException with Dagger's standard
        // message.
        return Objects.requireNonNull(HomeFragmentModule.provideLinearLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public HomeLayoutProvider(Provider<Context> provider) {
        this.provider = provider;
    }
}
