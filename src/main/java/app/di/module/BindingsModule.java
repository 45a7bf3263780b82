/*
 * Binds SplashViewModel as the ViewModel and ViewModelFactory as the ViewModelProvider.Factory in
 * the root graph.
 */
package app.di.module;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.util.ViewModelFactory;

import app.viewmodel.SplashViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BindingsModule {

    /**
     * Binds the ViewModel type itself, with no map key or qualifier, to SplashViewModel.
     */
    @Binds
    public abstract ViewModel bindAppSource(SplashViewModel splashViewModel);

    @Binds
    public abstract ViewModelProvider.Factory bindViewModelStore(
            ViewModelFactory viewModelFactory);
}
