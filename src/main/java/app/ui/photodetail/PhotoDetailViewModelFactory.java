/*
 * Provider that builds a new PhotoDetailViewModel on each get(). It creates the model with the
 * application, then sets its repository and service from their providers, so the model is complete
 * before it is returned. Each call asks all three providers again.
 */
package app.ui.photodetail;

import android.app.Application;

import app.api.PhotoDetailCallback;
import app.api.StoryCallback;

import javax.inject.Provider;

public final class PhotoDetailViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<StoryCallback> repositoryProvider;
    public final Provider<PhotoDetailCallback> serviceProvider;

    public PhotoDetailViewModelFactory(Provider<Application> applicationProvider, Provider<StoryCallback> repositoryProvider, Provider<PhotoDetailCallback> serviceProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        PhotoDetailViewModel photoDetailViewModel = new PhotoDetailViewModel(this.applicationProvider.get());
        photoDetailViewModel.repository = this.repositoryProvider.get();
        photoDetailViewModel.service = this.serviceProvider.get();
        return photoDetailViewModel;
    }
}
