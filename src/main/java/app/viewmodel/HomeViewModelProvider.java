/*
 * Builds a HomeViewModel on each get(), pulling the application, the feed callback and the cricket
 * callback from their providers, so every call yields a new view model. Creating it requests
 * nothing; loading waits for loadFeed or loadCricketScore.
 */
package app.viewmodel;

import android.app.Application;

import app.api.CricketMatchesCallback;
import app.api.HomeCallback;

import javax.inject.Provider;

public final class HomeViewModelProvider implements Provider<HomeViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<HomeCallback> repositoryProvider;
    public final Provider<CricketMatchesCallback> cricketRepositoryProvider;

    public HomeViewModelProvider(Provider<Application> applicationProvider,
                                 Provider<HomeCallback> repositoryProvider,
                                 Provider<CricketMatchesCallback> cricketRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.cricketRepositoryProvider = cricketRepositoryProvider;
    }

    @Override
    public HomeViewModel get() {
        return new HomeViewModel(applicationProvider.get(), repositoryProvider.get(), cricketRepositoryProvider.get());
    }
}
