/*
 * Supplies lambda-built injector factories for cricket screens that
 * DaggerAppComponent.createInjector registers under their classes. Each provider returns a factory
 * that disregards the object given to create() and returns an injector that fills the object given
 * to inject(). The injectors read component.repositoryProvider only when they run, so the
 * component's constructor must already have finished. NativeCricketActivity, and each
 * NativeCricketFragment, receives a fresh dispatching injector from fragmentInjector whose only
 * key is NativeCricketFragment.
 */
package app.di.component;

import api.CricketApiService;

import com.jalbenia.hindinews.service.StickyNotificationWidgetService;
import com.jalbenia.hindinews.ui.nativecricket.NativeCricketActivity;

import cricket.NativeCricketFragment;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Injectors of the cricket screens outside the home, for DaggerAppComponent's application-level map:
 * the sticky score service gets a CricketApiService; NativeCricketActivity gets an injector for its
 * NativeCricketFragment, which gets the ApiService.
 */
public final class CricketInjectors {

    private CricketInjectors() {
    }

    /**
     * Each injection wraps a new CricketApiService around the component's memoized ApiService, so
     * every service instance gets its own wrapper over the same network service.
     */
    public static Provider<AndroidInjector.Factory<?>> stickyService(final DaggerAppComponent component) {
        return () -> (AndroidInjector.Factory<StickyNotificationWidgetService>) service -> instance ->
                instance.cricketApiService = new CricketApiService(component.repositoryProvider.get());
    }

    public static Provider<AndroidInjector.Factory<?>> nativeCricketActivity(final DaggerAppComponent component) {
        return () -> (AndroidInjector.Factory<NativeCricketActivity>) activity -> instance ->
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, fragmentInjector(component));
    }

    /**
     * The nested fragmentInjector call sits inside the injector lambda, so it runs only when a
     * fragment is injected, not while this map is built. That keeps building the map from
     * recursing.
     */
    static DispatchingAndroidInjector<Object> fragmentInjector(final DaggerAppComponent component) {
        Provider<AndroidInjector.Factory<?>> fragment = () -> (AndroidInjector.Factory<NativeCricketFragment>) created -> instance -> {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector(component));
            instance.apiService = component.repositoryProvider.get();
        };
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = Collections.singletonMap(NativeCricketFragment.class, fragment);
        // No string-keyed factories are registered, so only the class key above can be resolved.
        Map<String, Provider<AndroidInjector.Factory<?>>> none = Collections.emptyMap();
        return DispatchingAndroidInjector_Factory.newInstance(factories, none);
    }
}
