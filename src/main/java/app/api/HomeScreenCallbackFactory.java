/*
 * Provider that constructs a new HomeScreenCallback on each get(). The ApiService is resolved from
 * the wrapped provider at that time.
 */
package app.api;

import app.network.di.ApiService;

import javax.inject.Provider;

public final class HomeScreenCallbackFactory implements Provider<HomeScreenCallback> {
    public final Provider<ApiService> repositoryProvider;

    public HomeScreenCallbackFactory(Provider<ApiService> repositoryProvider) {

        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public HomeScreenCallback get() {
        return new HomeScreenCallback(repositoryProvider.get());
    }

}
