/*
 * Hands out the ApiService through a Provider rather than an instance, so the service is built
 * only when a caller invokes get().
 */
package data;

import app.network.di.ApiService;

import javax.inject.Provider;

/**
 * The app's feeds as the application component holds them, for code that has no injector of its
 * own (the audio-story service). The ApiService is built on first use.
 */
public class AppRepository {

    public final Provider<ApiService> apiServiceProvider;

    public AppRepository(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }
}
