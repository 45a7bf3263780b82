/*
 * Creates a NewsTimelineViewModel from the application and timeline callback providers. Each get()
 * asks both providers again and returns a new instance, which starts no request.
 */
package app.viewmodel;

import android.app.Application;

import app.api.NewsTimelineCallback;

import javax.inject.Provider;

public final class NewsTimelineViewModelProvider implements Provider<NewsTimelineViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<NewsTimelineCallback> repositoryProvider;

    public NewsTimelineViewModelProvider(Provider<Application> applicationProvider,
                                         Provider<NewsTimelineCallback> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public NewsTimelineViewModel get() {
        return new NewsTimelineViewModel(applicationProvider.get(), repositoryProvider.get());
    }
}
