/*
 * Supplies StateViewModel instances for dependency injection. get builds a new model from the
 * application and then sets its repository field, because the constructor takes only the
 * application. Each call asks both providers again and returns a new model.
 */
package section;

import android.app.Application;

import data.FeedRepository;

import javax.inject.Provider;

/**
 * Builds a StateViewModel with its repository, as the other view-model providers of the component
 * do.
 */
public final class StateViewModelProvider implements Provider<StateViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<FeedRepository> repositoryProvider;

    public StateViewModelProvider(Provider<Application> applicationProvider,
                                  Provider<FeedRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public StateViewModel get() {
        StateViewModel viewModel = new StateViewModel(applicationProvider.get());
        // Set after construction; a model built any other way keeps a null repository.
        viewModel.repository = repositoryProvider.get();
        return viewModel;
    }
}
