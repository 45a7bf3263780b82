/*
 * Provider that creates a new PhotoDetailCallback on each get(). The ApiService comes from the
 * wrapped provider at call time.
 */
package app.api;

import app.network.di.ApiService;

import javax.inject.Provider;

public final class PhotoDetailCallbackFactory implements Provider<PhotoDetailCallback> {
    public final Provider<ApiService> repositoryProvider;

    public PhotoDetailCallbackFactory(Provider<ApiService> repositoryProvider) {

        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PhotoDetailCallback get() {
        return new PhotoDetailCallback(repositoryProvider.get());
    }

}
