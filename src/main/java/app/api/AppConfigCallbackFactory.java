/*
 * Provider that builds a new AppConfigCallback on each get(). It takes an ApiService from the
 * wrapped provider at that moment, not when the factory is constructed.
 */
package app.api;

import app.network.di.ApiService;

import javax.inject.Provider;

public final class AppConfigCallbackFactory implements Provider<AppConfigCallback> {
    public final Provider<ApiService> repositoryProvider;

    public AppConfigCallbackFactory(Provider<ApiService> repositoryProvider) {

        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AppConfigCallback get() {
        return new AppConfigCallback(repositoryProvider.get());
    }

}
