/*
 * Provider that builds a new HomeCallback on each get(). It fetches a fresh ApiService from the
 * wrapped provider every time.
 */
package app.api;

import app.network.di.ApiService;

import javax.inject.Provider;

public final class HomeCallbackFactory implements Provider<HomeCallback> {
    public final Provider<ApiService> repositoryProvider;

    public HomeCallbackFactory(Provider<ApiService> repositoryProvider) {

        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public HomeCallback get() {
        return new HomeCallback(repositoryProvider.get());
    }

}
