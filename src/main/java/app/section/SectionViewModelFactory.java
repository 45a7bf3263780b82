/*
 * Builds a SectionViewModel by hand, taking the application and the SectionCallback from their
 * providers.
 */
package app.section;

import android.app.Application;

import app.api.SectionCallback;

import javax.inject.Provider;

public final class SectionViewModelFactory implements
        Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<SectionCallback> repositoryProvider;

    public SectionViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<SectionCallback> repositoryProvider) {

        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }




    /**
     * Each call creates a new view model and sets its repository field directly, as field
     * injection would; nothing is cached between calls.
     */
    @Override
    public Object get() {
        SectionViewModel sectionViewModel = new SectionViewModel(applicationProvider.get());
        sectionViewModel.repository = repositoryProvider.get();
        return sectionViewModel;
    }
}
