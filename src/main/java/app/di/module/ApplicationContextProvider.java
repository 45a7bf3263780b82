/*
 * Turns the Application from the wrapped provider into a Context via ApplicationModule, refusing a
 * null result.
 */
package app.di.module;

import android.content.Context;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationContextProvider implements Provider<Context> {
    public final Provider<Application> provider;

    @Override
    public Context get() {
        // A null context throws NullPointerException with this message rather than reaching an
        // injection site.
        return Objects.requireNonNull(ApplicationModule.provideApplicationContext(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ApplicationContextProvider(Provider<Application> provider) {
        this.provider = provider;
    }
}
