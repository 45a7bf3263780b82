/*
 * Creates a SearchViewModel on each get() from the application and search callback providers.
 * Construction links searchData to the callback's result but requests no page.
 */
package app.viewmodel;

import android.app.Application;

import app.api.HomeScreenCallback;

import javax.inject.Provider;

public final class SearchViewModelProvider implements Provider<SearchViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<HomeScreenCallback> repositoryProvider;

    public SearchViewModelProvider(Provider<Application> applicationProvider,
                                   Provider<HomeScreenCallback> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SearchViewModel get() {
        return new SearchViewModel(applicationProvider.get(), repositoryProvider.get());
    }
}
