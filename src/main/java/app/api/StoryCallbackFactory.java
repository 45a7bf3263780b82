/*
 * Provider that builds a new StoryCallback on each get(). The ApiService is resolved from the
 * wrapped provider at that moment.
 */
package app.api;

import app.network.di.ApiService;

import javax.inject.Provider;

public final class StoryCallbackFactory implements Provider<StoryCallback> {
    public final Provider<ApiService> repositoryProvider;

    public StoryCallbackFactory(Provider<ApiService> repositoryProvider) {

        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public StoryCallback get() {
        return new StoryCallback(repositoryProvider.get());
    }

}
