/*
 * Supplies SplashViewModel instances built from the application and config callback providers.
 */
package app.viewmodel;

import android.app.Application;

import app.api.AppConfigCallback;

import javax.inject.Provider;

/**
 * Builds a new SplashViewModel on every get(); creating it starts the config fetch.
 */
public final class SplashViewModelProvider implements Provider<SplashViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfigCallback> repositoryProvider;

    public SplashViewModelProvider(Provider<Application> applicationProvider,
                                   Provider<AppConfigCallback> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SplashViewModel get() {
        // Both providers are asked again on each call. The config request is sent from inside this
        // constructor call.
        return new SplashViewModel(applicationProvider.get(), repositoryProvider.get());
    }
}
