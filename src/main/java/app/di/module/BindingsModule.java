package app.di.module;

import b.q.x;
import b.q.y;

import app.util.ViewModelFactory;

import app.viewmodel.SplashViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BindingsModule {

    /**
     * Requests for the bound type receive this SplashViewModel directly, with no wrapper.
     */
    @Binds
    public abstract x bindAppSource(SplashViewModel splashViewModel);

    @Binds
    public abstract y.b_2 bindViewModelStore(
            ViewModelFactory viewModelFactory);
}
