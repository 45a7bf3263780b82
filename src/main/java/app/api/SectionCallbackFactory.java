/*
 * Provider that builds a SectionCallback by the same steps as injection: constructor injection
 * first, then field injection of the Context. Each get() resolves both providers again and returns
 * a new instance.
 */
package app.api;

import android.content.Context;

import app.network.di.ApiService;

import javax.inject.Provider;

public final class SectionCallbackFactory implements Provider<SectionCallback> {
    public final Provider<ApiService> repositoryProvider;
    public final Provider<Context> sectionContextProvider;

    public SectionCallbackFactory(Provider<ApiService> repositoryProvider,
                                  Provider<Context> sectionContextProvider) {

        this.repositoryProvider = repositoryProvider;
        this.sectionContextProvider = sectionContextProvider;
    }

    @Override
    public SectionCallback get() {
        SectionCallback instance = new SectionCallback(repositoryProvider.get());
        // Set after construction to mirror @Inject field injection. Code in the SectionCallback
        // constructor would therefore still see this field as null.
        instance.sectionContext = sectionContextProvider.get();
        return instance;
    }

}
