/*
 * Provider that builds a new CricketMatchesCallback on each get(). Because result starts null per
 * instance, each callback gets its own LiveData.
 */
package app.api;

import app.network.di.ApiService;

import javax.inject.Provider;

public final class CricketMatchesCallbackFactory implements Provider<CricketMatchesCallback> {
    public final Provider<ApiService> repositoryProvider;

    public CricketMatchesCallbackFactory(Provider<ApiService> repositoryProvider) {

        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CricketMatchesCallback get() {
        return new CricketMatchesCallback(repositoryProvider.get());
    }

}
