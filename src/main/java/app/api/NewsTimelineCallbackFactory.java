/*
 * Provider that builds a new NewsTimelineCallback on each get(). An ApiService is pulled from the
 * wrapped provider each time, not cached by the factory.
 */
package app.api;

import app.network.di.ApiService;

import javax.inject.Provider;

public final class NewsTimelineCallbackFactory implements Provider<NewsTimelineCallback> {
    public final Provider<ApiService> repositoryProvider;

    public NewsTimelineCallbackFactory(Provider<ApiService> repositoryProvider) {

        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public NewsTimelineCallback get() {
        return new NewsTimelineCallback(repositoryProvider.get());
    }

}
