/*
 * Declares the root Dagger graph that injects AppController. It combines Android injection support
 * with the application, network and binding modules listed below, and Dagger generates the
 * implementation from this interface.
 */
package app.di.component;

import app.network.di.NetworkModule;

import com.jalbenia.hindinews.AppController;

import app.di.module.ApplicationModule;
import app.di.module.BindingModule;
import app.di.module.BindingsModule;
import app.di.module.EmptyModule;

import dagger.Component;

@Component(modules = {
        dagger.android.AndroidInjectionModule.class,
        EmptyModule.class,
        ApplicationModule.class,
        NetworkModule.class,
        BindingsModule.class,
        BindingModule.class
})
public interface AppComponent extends dagger.android.AndroidInjector<AppController> {


}
